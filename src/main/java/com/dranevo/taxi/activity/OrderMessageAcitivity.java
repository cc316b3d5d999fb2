/*
 * Shows the locally stored order messages in a pull-to-refresh list, ten at a time. A refresh
 * reads the whole message list from OrderListManager into orderMessages and shows its first page.
 * Each load-more copies the next slice of that same snapshot into mDatas, the list the adapter and
 * item decoration also hold, while loadedCount tracks where the next slice starts. Refreshes
 * happen on creation, on pull-down, on an RxBus message with code 119 and on a broadcast action.
 * After the first load, a posted task marks unshown messages as shown in storage.
 */
package com.dranevo.taxi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.model.driver.port.OrderMessage;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.R;
import com.dranevo.taxi.adapter.OrderMessageAdpater;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.rxbus.RxBusMessage;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.view.xrecycerview.CustomFooterViewCallBack;
import com.dranevo.taxi.baselib.view.xrecycerview.XRecyclerView;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.view.CustomLoadingMoreFooter;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.view.OrderMessageDecoration;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class OrderMessageAcitivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.XRecyclerView)
    XRecyclerView XRecyclerView;

    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    /**
     * Rows currently displayed; shared by reference with the adapter and the decoration, so it is
     * cleared and filled in place and never replaced.
     */
    protected List<OrderMessage> mDatas = new ArrayList<>();

    private OrderMessageAdpater adapter;
    /**
     * Snapshot from the last refresh; load-more pages come from here rather than from storage, so
     * messages stored after a refresh appear only on the next refresh.
     */
    List<OrderMessage> orderMessages;
    private int pageSize = 10;
    /**
     * Count of snapshot items already in mDatas, which is also the index of the first item of the
     * next page.
     */
    private int loadedCount = 0;
    private int loadingMore = 0; // 0:下拉刷新 1:加载更多
    private CustomLoadingMoreFooter loadMoreFooter;


    private void loadData() {
        // Refresh path: reload the snapshot and rebuild mDatas from its start.
        if (loadingMore == 0) {
            orderMessages = OrderListManager.getInstance(mContext).getOrderMessages();
            mDatas.clear();
            XRecyclerView.refreshComplete();
            // With at least pageSize messages only the first ten are copied and more may follow;
            // with fewer, all are shown and the footer goes to its no-more state, e.g. 7 messages
            // give 7 rows and no load-more.
            if (orderMessages.size() >= pageSize) {
                List<OrderMessage> list = new ArrayList<>();
                for (int i = 0; i < pageSize; i++) {
                    list.add(orderMessages.get(i));
                }
                mDatas.addAll(list);
            } else {
                XRecyclerView.setNoMore(true);
                mDatas.addAll(orderMessages);
            }
            // onRefresh zeroes loadedCount first, so after this addition it equals the size of the
            // page just shown.
            loadedCount += mDatas.size();
        } else {
            // Load-more path, e.g. with 23 messages: the refresh shows 0–9, the first load-more
            // adds 10–19 and sets loadedCount to 20, the second adds 20–22 for 23, and the third
            // gets an empty list and marks no more.
            XRecyclerView.loadMoreComplete();
            List<OrderMessage> list = loadNextPage();
            if (list.size() > 0) {
                mDatas.addAll(list);
                loadedCount += list.size();
            } else {
                XRecyclerView.setNoMore(true);
            }
        }
        // Redraws the whole list because mDatas may have been cleared as well as extended.
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the slice starting at loadedCount: a full page when at least pageSize items remain,
     * the remainder when fewer do, and an empty list when none remain or no refresh has loaded a
     * snapshot yet.
     */
    private List<OrderMessage> loadNextPage() {
        List<OrderMessage> list = new ArrayList<OrderMessage>();
        if (orderMessages != null) {
            if (orderMessages.size() > loadedCount && orderMessages.size() >= loadedCount + pageSize) {
                for (int i = loadedCount; i < loadedCount + pageSize; i++) {
                    list.add(orderMessages.get(i));
                }
                return list;
            }
            if (orderMessages.size() > loadedCount && orderMessages.size() <= loadedCount + pageSize) {
                for (int i = loadedCount; i < orderMessages.size(); i++) {
                    list.add(orderMessages.get(i));
                }
            }
        }
        return list;
    }

    @Override
    protected void desotryItems() {
        super.desotryItems();
        // Guarded because the footer is created only in initData.
        if(loadMoreFooter != null){
            loadMoreFooter.destroy();
        }
    }

    @Override
    protected void initData() {
        XRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderMessageAdpater(mContext, mDatas);
        XRecyclerView.setAdapter(adapter);
        XRecyclerView.setEmptyView(layoutNoData);
        //设置刷新监听
        XRecyclerView.setLoadingListener(this);
        XRecyclerView.addItemDecoration(new OrderMessageDecoration(this, mDatas, 1));
        // Footer texts for the loading and no-data states.
        XRecyclerView.setFootViewText(getString(com.pelrovik.taxi.R.string.loading), getString(R.string.no_data));
        loadMoreFooter = new CustomLoadingMoreFooter(this);
        // These callbacks map the list's loading states onto the custom footer: 0 while loading, 1
        // when a load finished or more remains, 2 when no more remains.
        XRecyclerView.setFootView(loadMoreFooter, new CustomFooterViewCallBack() {
            @Override
            public void onLoadingMore(View yourFooterView) {
                if(loadMoreFooter != null){
                    loadMoreFooter.setState(0);
                }
            }

            @Override
            public void onLoadMoreComplete(View yourFooterView) {
                if(loadMoreFooter != null){
                    loadMoreFooter.setState(1);
                }
            }

            @Override
            public void onSetNoMore(View yourFooterView, boolean noMore) {
                if(loadMoreFooter != null){
                    loadMoreFooter.setState(noMore ? 2 : 1);
                }
            }
        });
        // Loads the first page at once; the posted read-marking task runs later from the message
        // queue, so the first page is built before storage is updated.
        onRefresh();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                List<OrderMessage> data = OrderListManager.getInstance(mContext).getOrderMessages();
                for (int i = 0; i < data.size(); i++) {
                    OrderMessage orderMessage = data.get(i);
                    String msg_type = orderMessage.msg_type;
                    // Only messages with a non-empty type and a msg_isshow of 0 are changed; each
                    // is set to 1, its jsonData is rebuilt from the updated model, and it is
                    // written back through OrderListManager.
                    if (msg_type != null && !msg_type.equals("")) {
                        String msg_isshow = orderMessage.msg_isshow;
                        if (msg_isshow != null && !msg_isshow.equals("")) {
                            if (Integer.valueOf(orderMessage.msg_isshow) == 0) {
                                orderMessage.msg_isshow = 1 + "";
                                // Cleared before serializing so the rebuilt JSON is produced from
                                // the model without its previous jsonData value.
                                orderMessage.jsonData = null;
                                orderMessage.jsonData = new JsonBuild().setModel(orderMessage).getJsonString1();
                                OrderListManager.getInstance(mContext).updapteOrderMessage(orderMessage);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        // The subscription is keyed by this activity's hashCode; an RxBusMessage with code 119
        // reloads from the first page.
        RxBus.getDefault().toSubscribe(RxBusMessage.class, hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {
                if (rxBusMessage!=null){
                    if (119==rxBusMessage.getCode()){
                        onRefresh();
                    }
                }
            }
        });
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();
                // A connectivity change only shows a warning when the network is down; it does not
                // reload.
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    boolean networkStatus = SystemUtil.getNetworkStatus(context);
                    if (!networkStatus) {
                        ToastUtil.showToast(context, OrderMessageAcitivity.this.getResources().getString(R.string.no_network));
                    }
                } else if ("action_notify_adapter_bbx".equals(action)) {
                    OrderMessageAcitivity.this.onRefresh();
                }
            }
        };
        // The receiver listens to exactly these two actions.
        IntentFilter intent = new IntentFilter();
        intent.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intent.addAction("action_notify_adapter_bbx");
        registerReceiver(receiver, intent);
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_more.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_title.setText(getString(R.string.message_center));
    }

    @Override
    @OnClick({R.id.top_left_layout})
    public void onClick(View view) {
        if(view.getId() == R.id.top_left_layout){
            finish();
        }else{
            super.onClick(view);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate so the layout is in place when the
        // superclass's creation code runs.
        setContentView(R.layout.activity_order_msg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back is consumed on key-down and closes the screen directly.
            finish();
            return true;
        } else { // 如果不是back键正常响应
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onLoadMore() {
        // Switches loadData to the append path; the flag stays 1 until onRefresh resets it.
        loadingMore = 1;
        loadData();
    }

    @Override
    protected void onPause() {
        // The page name must match the one passed to onPageStart in onResume.
        MobclickAgent.onPageEnd("OrderMessageAcitivity");
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Resetting loadedCount before loadData lets the refresh path count from zero.
        loadedCount = 0;
        loadingMore = 0;
        loadData();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("OrderMessageAcitivity");
        super.onResume();
    }
}
