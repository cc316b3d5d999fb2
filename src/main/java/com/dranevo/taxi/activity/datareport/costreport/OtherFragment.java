/*
 * Shows the other expense entries passed in as a list. After the view is bound, initData reads the
 * list from the arguments and the fill and detail flags from the presenter. For a new report it
 * renumbers and resets the entries before handing them to the adapter, and getmList returns the
 * adapter's list to the host.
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
import com.dranevo.taxi.activity.datareport.adapter.OtherAdapter;
import com.dranevo.taxi.model.datareport.BeforePic;
import com.dranevo.taxi.model.datareport.OtherData;

import java.io.Serializable;
import java.util.List;

public class OtherFragment extends Fragment {

    private RecyclerView recyclerView;

    private OtherAdapter adapter;

    private List<OtherData> items;

    private boolean fill = false;
    private boolean detail = false;


    public static OtherFragment getInstance(List<OtherData> otherDatas) {
        OtherFragment otherFragment = new OtherFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("otheritem", (Serializable) otherDatas);
        otherFragment.setArguments(bundle);
        return otherFragment;
    }

    private void initData() {
        items = (List<OtherData>) getArguments().getSerializable("otheritem");
        // Both flags are read from the presenter of the hosting CostReportActivity, so the
        // fragment cannot run under another activity.
        fill = ((CostReportPresenter) ((CostReportActivity) getActivity()).getmPresenter()).isFill();
        detail = ((CostReportPresenter) ((CostReportActivity) getActivity()).getmPresenter()).isDetail();

        // Entries are reset only for a new report, when neither flag is set. Each entry gets a
        // 1-based sequence number, cost source 2 and amount -1; for three entries the numbers
        // become 1, 2 and 3. The list is changed in place.
        if (!fill && !detail) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSn(i + 1);
                items.get(i).setCostSource(2);
                items.get(i).setType(items.get(i).getType());
                items.get(i).setAmount(-1);
            }
        }

        adapter.setmList(items);

    }


    public List<OtherData> getmList() {
        return adapter.getmList();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_other_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // initData uses the adapter created in bindViews, so it must run second.
        initData();
    }

    private void bindViews(View view) {

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_other_cost);
        adapter = new OtherAdapter(getContext(), ((CostReportPresenter) ((CostReportActivity) getActivity()).getmPresenter()).isDetail());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    public void setPic(int position, int type, BeforePic pic) {
        adapter.setPic(position, type, pic);
    }

}
