/*
 * Shows the passengers of one dispatch (identified by the dispatched and flight ids read from the
 * launching intent) in a RecyclerView, acting as the view half of a presenter pair. Every refresh
 * goes through the presenter's fetchPassengerDetail with those two ids, and results come back
 * through showDetails, showLoading, showNoData, showNetworkErr and complete. A refresh starts on
 * first display, on the reload button, on an RxBus message with code 7, or on any of three
 * broadcast actions. Leaving by the back key or the top-left button posts a code 7 message of its
 * own. The passenger list instance is shared with the adapter and the item decoration.
 */
package com.dranevo.taxi.fastbus.passenger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.rxbus.RxBusMessage;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.NetworkLoadingUtils;
import com.dranevo.taxi.fastbus.utils.UpdateCachaUtil;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.util.CommonUtil;
import com.dranevo.taxi.view.dialog.NaviMapListDialog;
import com.pelrovik.taxi.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Model: 合同用车乘客细则
 */
public class ContractPassengerListActivity extends BaseAppCompatActivity implements ContractPassengerListContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private NetworkLoadingUtils networkLoadingUtils;

    private ContractPassengerListAdapter passengerAdapter;

    private ContractPassengerListPresenter listPresenter;

    public BroadcastReceiver onlineCarReceiver;

    /**
     * The adapter and the decoration both hold this same instance, so showDetails refills it in
     * place rather than assigning a new list; a fresh list would leave both looking at stale data.
     */
    private List<Object> passengerList = new ArrayList<>();

    private String dispatchedId; //调单ID
    private String flightId; //航班ID
    private NaviMapListDialog naviMapDialog;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both ids may be null if the extras are absent; they are passed unchanged to every fetch.
        dispatchedId = getIntent().getStringExtra("dispatched_id_key");
        flightId = getIntent().getStringExtra("flight_id_key");
        listPresenter = new ContractPassengerListPresenter(this, this);

        // The subscription is keyed by this activity's hashCode and reloads the list whenever a
        // code 7 message arrives.
        RxBus.getDefault().toSubscribe(RxBusMessage.class, this.hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {
                if (rxBusMessage != null && 7 == rxBusMessage.getCode()) {
                    listPresenter.fetchPassengerDetail(dispatchedId, flightId);
                }
            }
        });
    }

    @Override
    protected void initView() {
        setTopTitle(getString(com.dranevo.taxi.R.string.tv_passenger_details_title));
        setTopLeftBtn(com.dranevo.taxi.R.mipmap.btn_top_back);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ContractPassengerListDecoration(this, passengerList));
        // The adapter receives the dispatched id, which onTellPhone also uses to key the call
        // cache.
        passengerAdapter = new ContractPassengerListAdapter(this, passengerList, dispatchedId);
        recyclerView.setAdapter(passengerAdapter);

        networkLoadingUtils = new NetworkLoadingUtils(this);
        networkLoadingUtils.setReloadCallback(new NetworkLoadingUtils.ReloadCallback() {
            @Override
            public void reload() {
                listPresenter.fetchPassengerDetail(dispatchedId, flightId);
            }
        });

        // The first load starts here, after the adapter and loading helper exist, so the
        // presenter's callbacks have something to update.
        listPresenter.fetchPassengerDetail(dispatchedId, flightId);
        passengerAdapter.setOnContractPassengerListener(new ContractPassengerListAdapter.OnContractPassengerListener() {
            @Override
            public void onStartNavi(double startLat, double startLng, String endAddress) {
                List<String> naviPackageList = CommonUtil.getInstallNaviAppList(ContractPassengerListActivity.this);
                // A null or empty list of installed navigation apps falls through to the toast
                // instead of opening the chooser.
                if (naviPackageList != null && naviPackageList.size() > 0){
                    // The dialog is created once and reused; setData refreshes its content before
                    // each show.
                    if (naviMapDialog == null){
                        naviMapDialog = new NaviMapListDialog(ContractPassengerListActivity.this);
                    }
                    naviMapDialog.setData(naviPackageList, true, startLat, startLng, endAddress);
                    // Showing a dialog on a finishing activity would fail, and a dialog already
                    // showing is left as it is.
                    if (!ContractPassengerListActivity.this.isFinishing() && !naviMapDialog.isShowing()){
                        naviMapDialog.show();
                    }
                } else {
                    ToastUtil.showToast(ContractPassengerListActivity.this, "您未安装地图APP，无法导航");
                }
            }

            @Override
            public void onTellPhone(String passengerId, String phoneNumber) {
                // The number is recorded in the adapter's call map and the rows are redrawn before
                // the presenter is told about the call.
                UpdateCachaUtil.updateTellPhoneNumber(passengerAdapter.getTellMap(), phoneNumber, dispatchedId);
                passengerAdapter.notifyDataSetChanged();

                listPresenter.fetchPassengers(passengerId, phoneNumber);
            }
        });
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // Posting code 7 lets other screens subscribed to that code reload their data.
        RxBus.getDefault().post(new RxBusMessage(7, null));
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate so its views already exist during the base
        // class's creation work.
        setContentView(com.dranevo.taxi.R.layout.activity_passenger_caryards_list);
        super.onCreate(savedInstanceState);

        onlineCarReceiver = new BaseBroadcast(ContractPassengerListActivity.this){
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                if ("action_notify_adapter_bbx".equals(intent.getAction())
                        || "action_notify_adapter_bbx1".equals(intent.getAction())
                        || "action_notify_offcar".equals(intent.getAction())) {
                    listPresenter.fetchPassengerDetail(dispatchedId, flightId);
                }
            }
        };
        IntentFilter myFilter = new IntentFilter();
        myFilter.addAction("action_notify_adapter_bbx");
        myFilter.addAction("action_notify_adapter_bbx1");
        myFilter.addAction("action_notify_offcar");
        // This receiver is unregistered in onDestroy, so every exit path pairs the registration
        // with its removal.
        registerReceiver(onlineCarReceiver, myFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The receiver is created in onCreate, so the null check only matters if creation did not
        // get that far.
        if (onlineCarReceiver != null){
            unregisterReceiver(onlineCarReceiver);
        }
    }

    @Override
    protected void onTopLeftBtnClick() {
        RxBus.getDefault().post(new RxBusMessage(7, null));
        finish();
    }

    @Override
    protected BasePresenter getmPresenter() {
        return listPresenter;
    }

    @Override
    public void showDetails(List<Object> passengerList) {
        // The contents are replaced, so a fetch that returns fewer rows drops the old ones.
        this.passengerList.clear();
        this.passengerList.addAll(passengerList);
        passengerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNetworkErr(boolean refreshFinishedInd) {
        // The refresh flag is not used by any of these view callbacks.
        networkLoadingUtils.showNetwrokErr();
    }

    @Override
    public void showNoData(boolean refreshFinishedInd) {
        networkLoadingUtils.showNoData(getString(com.dranevo.taxi.R.string.no_data));
        // The list is hidden here and made visible again only by complete, so a later successful
        // load restores it.
        recyclerView.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showLoading(boolean refreshFinishedInd) {
        networkLoadingUtils.showLoading();
    }

    @Override
    public void complete(boolean refreshFinishedInd) {
        networkLoadingUtils.complete();
        recyclerView.setVisibility(android.view.View.VISIBLE);
    }
}
