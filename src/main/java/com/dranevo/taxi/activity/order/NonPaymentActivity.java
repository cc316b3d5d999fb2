/*
 * Lists the driver's unpaid orders in a pull-to-refresh list whose rows can be slid sideways.
 * NonPaymentPresenter loads the orders and pushes them back through setOrderList. A broadcast
 * action reloads the list when another screen reports a completed payment. dispatchTouchEvent
 * follows horizontal drags on the row the adapter last reported as touched, and blocks
 * pull-to-refresh while that row is sliding.
 */
package com.dranevo.taxi.activity.order;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.adapter.UnpayOrderAdapter;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.model.response.OrderResponse;
import com.dranevo.taxi.view.widget.OrderListLeftSileRelativeLayout;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.swipemenu.MyListView;

import java.util.List;

/**
 * description: 未支付订单
 */
public class NonPaymentActivity extends BaseAppCompatActivity implements NonPaymentContract.NonPaymentView, PullToRefreshLayout.OnRefreshListener {

    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.MyListView)
    MyListView myListView;
    @BindView(R.id.nodata)
    LinearLayout llNodata;
    private UnpayOrderAdapter adapter;
    private FrameLayout footerView;

    private NonPaymentPresenter presenter;
    private List<OrderResponse> orders;

    /**
     * X of the last ACTION_DOWN; a drag only moves the row while the finger stays right of this
     * point.
     */
    private float downX;
    /**
     * X of the previous move event, so each move passes only the change since the last one.
     */
    private float lastX;
    /**
     * Row the adapter reported as touched; null when no slide is in progress.
     */
    private OrderListLeftSileRelativeLayout swipedLayout;

    private BaseBroadcast receiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is in place before the base class's
        // onCreate runs.
        setContentView(R.layout.activity_non_payment);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTopTitle("未支付订单");
        pullToRefreshLayout.setOnRefreshListener(this);
        myListView.setBackgroundLoadingRelative(android.R.color.transparent);
        myListView.setCacheColorHint(0);
        myListView.setMargin();
        myListView.hideLoad();
        myListView.setTextColorStateTextView(com.pelrovik.taxi.R.color.white);
        myListView.hideStateTextView(true);
        myListView.setIsSwipe(false);
        myListView.setOnSwipeListener(new MyListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                pullToRefreshLayout.setIsProhibitPull(true);

            }

            @Override
            public void onSwipeEnd(int position) {
                pullToRefreshLayout.setIsProhibitPull(false);

            }
        });
        // orders is still null here, because the presenter is created later in initData.
        adapter = new UnpayOrderAdapter(this, null);
        adapter.setData(orders);
        myListView.setAdapter(adapter);
        // Driver details cached in the application under "key_info" set which buttons and car
        // class the adapter uses; without them the adapter keeps its defaults.
        DriverDetail info = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        if (null != info) {
            adapter.sethideChangeButtonStatus(info.hide_change_button);
            adapter.setDriver_type(info.driver_type);
            adapter.setDriverCarClassId(info.car_class_id);
        }
        footerView = new FrameLayout(this);
        myListView.addFooterView(footerView);
        myListView.setAdapter(adapter);
        adapter.setOnSildeListener(new UnpayOrderAdapter.OnSlideListener() {
            @Override
            public void onTouchView(OrderListLeftSileRelativeLayout swipedLayout) {
                NonPaymentActivity.this.swipedLayout = swipedLayout;

            }

            @Override
            public void callPhone(OrderResponse response, String phone) {
                if (presenter != null) {
                    presenter.callPhone(response, phone);
                }

            }

            @Override
            public void onSile(int position) {
                // The slid order is handed to the presenter, then the list is reloaded so the row
                // reflects the change.
                presenter.swipeOrder(orders.get(position));
                presenter.requestOrders(false);
            }

        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new NonPaymentPresenter(this, this);
        // The first load passes true; refreshes from the broadcast, a slide and pull-down pass
        // false.
        presenter.requestOrders(true);

        // 收到广播后刷新列表
        receiver = new BaseBroadcast(NonPaymentActivity.this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                if ("replace_pay_success".equals(intent.getAction())) {
                    presenter.requestOrders(false);
                    LogUtils.e("未支付订单 ----onReceive -----replace_pay_success");
                }
            }
        };

        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("replace_pay_success");
        registerReceiver(receiver, myIntentFilter);
    }

    /**
     * Example: down at x=100 records 100. A move to 130 calls setActionMoving(30) and sets lastX
     * to 130. A move to 120 calls setActionMoving(-10). A move to 90 is left of downX and moves
     * nothing. On up the row settles through setActionUp. Any other action, such as a cancel,
     * resets the row. Either way the tracked row is cleared. The event always goes on to the
     * normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //判断若在侧滑中，则屏蔽listview的下拉刷新事件
        if (swipedLayout != null) {
            pullToRefreshLayout.setIsProhibitPull(true);
        } else {
            pullToRefreshLayout.setIsProhibitPull(false);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = downX;
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                if (swipedLayout != null && moveX > downX) {
                    swipedLayout.setActionMoving((int) (moveX - lastX));
                    lastX = moveX;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (swipedLayout != null) {
                    swipedLayout.setActionUp();
                }
                swipedLayout = null;
                break;
            default:
                if (swipedLayout != null) {
                    swipedLayout.reset();
                }
                swipedLayout = null;
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        if (this.presenter != null)
            this.presenter.requestOrders(false);
    }

    @Override
    protected BasePresenter getmPresenter() {
        return this.presenter;
    }

    @Override
    public void showLoading(boolean must) {
        showLoadingDialog();
    }

    @Override
    public void showNetworkErr(boolean is) {

    }

    @Override
    public void complete(boolean success) {
        dismissLoadingDialog();
    }

    @Override
    public void showNoData(boolean is) {

    }

    @Override
    public void setNoData(boolean isNoData) {
        if (isNoData) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOrderList(List<OrderResponse> orders) {
        if (orders != null) {
            updateData(orders);
        }

    }

    /**
     * 订单数据更新
     *
     * @param orders
     */
    public void updateData(List<OrderResponse> orders) {
        // The list reference is stored before the view check, so onSile indexes the same list the
        // adapter shows. refreshFinish(0) closes any pull-down in progress.
        this.orders = orders;
        if (this.myListView != null) {
            this.pullToRefreshLayout.refreshFinish(0);
            this.adapter.setData(orders);
        }
    }

}
