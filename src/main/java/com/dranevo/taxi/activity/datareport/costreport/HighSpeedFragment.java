/*
 * Shows the high-speed expense entries in a list. getInstance stores the expense item in the
 * arguments. When the view is created, bindViews builds the adapter with the presenter's detail
 * flag, and initData fills it with the item's values, or with one starting entry when there are
 * none. The hosting activity reads the edited entries back through getmList and passes pictures in
 * through setPic.
 */
package com.dranevo.taxi.activity.datareport.costreport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.datareport.adapter.HighSpeedAdapter;
import com.dranevo.taxi.model.datareport.BeforePic;
import com.dranevo.taxi.model.datareport.HighSpeedExpensesBean;
import com.dranevo.taxi.model.response.DataInitResponse;

import java.util.ArrayList;
import java.util.List;

public class HighSpeedFragment extends Fragment {

    private RecyclerView recyclerView;

    private HighSpeedAdapter adapter;
    private DataInitResponse.HighSpeedExpensesItem highSpeedExpensesItem;


    public static HighSpeedFragment getInstance(DataInitResponse.HighSpeedExpensesItem highSpeedExpensesItem) {
        HighSpeedFragment highSpeedFragment = new HighSpeedFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("highspeedexpensesitem", highSpeedExpensesItem);
        highSpeedFragment.setArguments(bundle);
        return highSpeedFragment;
    }

    private void initData() {
        // A null item skips setting the hint text and max sequence number and falls through to the
        // default entry.
        highSpeedExpensesItem = (DataInitResponse.HighSpeedExpensesItem) getArguments().getSerializable("highspeedexpensesitem");

        if (highSpeedExpensesItem != null) {
            adapter.setHintText(highSpeedExpensesItem.getHintText());
            adapter.setMaxSn(highSpeedExpensesItem.getMaxSn());
        }
        if (highSpeedExpensesItem != null && highSpeedExpensesItem.getValues() != null && highSpeedExpensesItem.getValues().size() > 0) {
            adapter.setmList(highSpeedExpensesItem.getValues());
        } else {

            // The default list holds one entry with sequence number 1, cost source 2 and amount 0,
            // so an empty or missing value list still leaves one row to fill in.
            List<HighSpeedExpensesBean> highSpeedExpensesBeans = new ArrayList<>();

            HighSpeedExpensesBean highSpeedExpensesBean = new HighSpeedExpensesBean();
            highSpeedExpensesBean.setSn(1);
            highSpeedExpensesBean.setTitle("第1边");
            highSpeedExpensesBean.setCostSource(2);
            highSpeedExpensesBean.setAmount(0);
            highSpeedExpensesBeans.add(highSpeedExpensesBean);

            adapter.setmList(highSpeedExpensesBeans);
        }


    }


    /**
     * Returns the adapter's current list, which holds the user's edits; the view must have been
     * created first.
     */
    public List<HighSpeedExpensesBean> getmList() {
        return adapter.getmList();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_high_speed_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
        // initData needs the adapter that bindViews creates, so this order matters.
        initData();
    }

    private void bindViews(View view) {
        recyclerView= (RecyclerView) view.findViewById(R.id.rv_high_speed_cost);
        // Requires the host to be CostReportActivity with a CostReportPresenter; detail mode is
        // fixed when the adapter is built.
        adapter = new HighSpeedAdapter(getContext(), ((CostReportPresenter) ((CostReportActivity) getActivity()).getmPresenter()).isDetail());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

    }

    public void setPic(int position, int type, BeforePic pic) {
        adapter.setPic(position, type, pic);
    }

}
