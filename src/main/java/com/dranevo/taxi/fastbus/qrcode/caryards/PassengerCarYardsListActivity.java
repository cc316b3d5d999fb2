/*
 * Shows the passengers due to board as a list grouped under station headers, and lets the driver
 * check each one's ticket. initData builds the loading helper, the presenter and an adapter over
 * one shared list, which initView also hands to the decoration. initView uses the presenter and
 * adapter built in initData, so initData must run first. The presenter fills the list through
 * setCarYardList and reports checked passengers through passCheckTicketSuccess, and each change is
 * followed by a full adapter refresh.
 */
package com.dranevo.taxi.fastbus.qrcode.caryards;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;
import com.dranevo.taxi.fastbus.utils.NetworkLoadingUtils;
import com.pelrovik.taxi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 乘客码
 */
public class PassengerCarYardsListActivity extends BaseAppCompatActivity implements PassengerCarYardsListContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PassengerCarYardsListPresenter presenter;
    private PassengerCarYardsListAdapter adapter;
    /**
     * The adapter and the decoration read this list directly. It is only changed in place, so both
     * always see the current rows.
     */
    private List<PassengerBean> carYards = new ArrayList<>();

    private NetworkLoadingUtils loadingUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(com.dranevo.taxi.R.layout.activity_passenger_caryards_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadingUtils = new NetworkLoadingUtils(this);
        presenter = new PassengerCarYardsListPresenter(this, this);
        adapter = new PassengerCarYardsListAdapter(this, carYards);
    }

    @Override
    protected void initView() {

        setTopTitle(getString(com.dranevo.taxi.R.string.check_code));

        // The presenter reads the list from local storage and calls setCarYardList before
        // returning, so the list is already filled when the adapter is attached below.
        presenter.loadCarYardList();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new PassengerCaryardsDecoration(this, carYards));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemBtnClickListener(new PassengerCarYardsListAdapter.OnItemBtnClickListener() {
            @Override
            public void onItemBtnClick(int position) {
                // The position comes from the clicked row's last bind; the passenger at it is
                // handed back on success.
                presenter.checkTicket(carYards.get(position));
            }
        });
    }

    @Override
    public void complete(boolean result) {
        // Clears the loading state. The result flag is not used.
        loadingUtils.complete();
    }

    @Override
    protected BasePresenter getmPresenter() {
        return presenter;
    }

    @Override
    public void passCheckTicketSuccess(PassengerBean passengerBean) {
        // Removing from the shared list drops the row from the adapter and the decoration
        // together. The full refresh lets the decoration recompute station headers. The passenger
        // is removed, not a row index: another check may have removed a row above it meanwhile.
        carYards.remove(passengerBean);
        // An empty list after a removal shows the same no-data state that the presenter shows
        // after an empty first load.
        if(carYards.size() == 0){
            showNoData(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setCarYardList(List<PassengerBean> carYardList) {
        // Rows are appended in place rather than the list being replaced, so the adapter and
        // decoration keep working on the same object.
        carYards.addAll(carYardList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(boolean isCancel) {

    }

    @Override
    public void showNetworkErr(boolean isCancel) {

    }

    @Override
    public void showNoData(boolean isCancel) {
        // The cancel flag is not used. The no-data message always comes from the no_data string.
        loadingUtils.showNoData(getString(com.dranevo.taxi.R.string.no_data));
    }
}
