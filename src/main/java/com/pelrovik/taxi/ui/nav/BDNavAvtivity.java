/*
 * Drives the in-trip navigation screen for one schedule. The view model loads the schedule's order
 * list, and refreshOrderState renders each new list into the shown order's time, contact, address
 * and slide-button texts, or switches to the trip detail once every order is over. The list is
 * reloaded on resume, on matching Publisher notifications while resumed, and after an OK activity
 * result. Leaving needs two back presses within 5 seconds. Face-auth messages from RxBus open the
 * face capture page while the screen is resumed.
 */
package com.pelrovik.taxi.ui.nav;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.lh.base.notify.Publisher;
import com.lh.base.utils.PickerViewDateUtil;
import com.lh.base.utils.RxSchedulersHelper;
import com.lh.base.widget.LeftSileRelativeLayout;
import com.lh.baseutil.entity.bean.GMsgDataBean;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.face.FaceResult;
import com.lh.baseutil.gclient.GMsg;
import com.lh.baseutil.manager.AppManager;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.rxbus.RxBusMessage;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.StatusBarUtil;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityBdNavBinding;
import com.pelrovik.taxi.ui.order.OrderTripActivity;
import com.pelrovik.taxi.ui.order.OrderTripDetailActivity;
import com.pelrovik.taxi.utils.FaceTakeUtils;
import com.pelrovik.taxi.utils.OrderUtils;
import com.pelrovik.taxi.utils.map.BDTTS;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BDNavAvtivity extends BaseActivity<ActivityBdNavBinding, BDNavViewModel> implements Publisher.MyObserver {

    private static final int DEFAULT_LIMIT = 3;
    private Handler mainHandler = null;

    /**
     * This is true from onResume until onPause; Publisher notifications and face-auth requests are
     * ignored while it is false.
     */
    private boolean resumed = false;

    private Context context;
    private View mapView;    //地图view

    @Override
    public void initParam() {
        super.initParam();
        prepareParams();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bd_nav;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void initView() {
        super.initView();
        // Registered here and removed in onDestroy.
        Publisher.addOb(this);
        //透明状态栏
        StatusBarUtil.setStatusBarTranslucent(getWindow());

        // This is read by showTimeDown to look up the exit button colors.
        context = this;
        initMainHandler();
        if (mapView != null) {
            binding.layoutMapview.removeAllViews();
            binding.layoutMapview.addView(mapView);
        }
        binding.leftSlide.setOnSlideListener(new LeftSileRelativeLayout.OnNewSlideListener() {
            @Override
            public void onSile() {

            }

        });
        viewModel.initIntentData(getIntent());
    }

    @Override
    protected boolean isEnableImmerBar() {
        return false;
    }

    private void initMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                }
            };
        }
    }

    private void prepareParams() {
        Bundle params = new Bundle();
    }

    private void refreshOrderState() {
        // The slide button is reset first. The shown order is the current order from the list,
        // unless the view model holds a different order id; then the order with that id is shown
        // and the slide button is locked. With no current order, the last order id goes to
        // openOrderDetail.
        binding.leftSlide.reset();
        Order order = OrderUtils.getCurrentOrder(viewModel.orderListData.getValue());
        if (null != order) {
            if (!TextUtils.isEmpty(viewModel.getOrder_id()) && !order.getOrder_id().equals(viewModel.getOrder_id())) {
                order = OrderUtils.getOrderById(viewModel.orderListData.getValue(), viewModel.getOrder_id());
                binding.leftSlide.setEnabledTouch(false);
            }
            int status = order.getOrder_action_status();
            int passenger_status = order.getPassenger_order_action_status();
            viewModel.orderTime.setValue(PickerViewDateUtil.getAppointTimeToPageShowNoWeek(order.getEstimated_arrival_time()));
            viewModel.contractName.setValue(order.getContact_name());
            viewModel.address.setValue(OrderUtils.getOrderAddress(order));
            viewModel.addressStatusOncar.setValue(OrderUtils.getOrderAddressStatusOncar(order));
            binding.leftSlide.setPrice(OrderUtils.getOrderContractName(order));

            // A passenger status below 5 maps the order status to the slide button's current and
            // next step texts. For example, status 1 shows the arrive-at-pickup text with
            // passenger-on-car as the next step, and status 3 or any unlisted status sets no text.
            // A passenger status of 5 or above goes to openOrderDetail.
            if (passenger_status < 5) {
                switch (status) {
                    case 0:
                        binding.leftSlide.setDefaultText(order.getOrder_action_status(), getString(R.string.order_trip_start_to_get_passenger), getString(R.string.order_trip_arrive_passenger_point));
                        break;
                    case 1:
                        binding.leftSlide.setDefaultText(order.getOrder_action_status(), getString(R.string.order_trip_arrive_passenger_point), getString(R.string.order_trip_passenger_oncar));
                        break;
                    case 2:
                        binding.leftSlide.setDefaultText(order.getOrder_action_status(), getString(R.string.order_trip_passenger_oncar), getString(R.string.order_trip_passenger_offcar));
                        break;
                    case 4:
                        // With passenger status 3 or 4 the slide works and shows the drop-off
                        // text. Below 3 it is locked and shows the passenger-confirm text, with an
                        // empty next step.
                        String offcarText = getString(R.string.order_trip_passenger_offcar);
                        binding.leftSlide.setEnabledTouch(passenger_status >= 3);
                        if (passenger_status < 3) {
                            offcarText = getString(R.string.string_passenger_oncar_comfirm);
                        }
                        binding.leftSlide.setDefaultText(order.getOrder_action_status(), offcarText, "");
                        break;
                }
            } else {
                openOrderDetail(order.getOrder_id());
            }

        } else {
            String orderId = OrderUtils.getLastOrderId(viewModel.orderListData.getValue());
            openOrderDetail(orderId);
        }

    }

    private void openOrderDetail(String lastOrderListId) {
        // This navigates only when isOrderAllFinish holds for the whole list. It closes any open
        // OrderTripActivity, opens the trip detail with the given order id, the schedule id and a
        // from tag, and then finishes this screen. Otherwise it does nothing.
        if (OrderUtils.isOrderAllFinish(viewModel.orderListData.getValue())) {//订单都已结束
            Bundle bundle = new Bundle();
            bundle.putString("intent_from", "f_trip_order_off_car");
            bundle.putString("intent_order_id", lastOrderListId);
            bundle.putString("intent_schedule_id", viewModel.getSchdule_id());
            AppManager.getAppManager().finishActivityIsContain(OrderTripActivity.class);
            startActivity(OrderTripDetailActivity.class, bundle);
            finish();
        }

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.tvNavExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown starts only while exitEnabled is true, but onBackPressed runs on
                // every tap, so a second tap within 5 seconds of the first reaches onBackClick.
                if (exitEnabled) {
                    showTimeDown();
                }
                onBackPressed();
            }
        });

        //订单数据返回监听
        viewModel.orderListData.observe(this, new Observer<List<Order>>() {
            @Override
            public void onChanged(List<Order> orders) {
                // Every new order list re-renders the whole screen state.
                refreshOrderState();
            }
        });

        viewModel.uc.changeNav.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

            }
        });
        // The subscription is tagged with hashCode(). Face-auth requests open the capture page
        // only while the screen is resumed, and a result that is not a success only shows a toast.
        RxBus.getDefault().toSubscribe(RxBusMessage.class, hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {
                if (rxBusMessage.getCode() == RxBusFlags.MSG_GLOBAL_FACE_AUTH) {
                    if (resumed) {
                        FaceTakeUtils.init().startFaceTakePage(BDNavAvtivity.this, viewModel.getSchdule_id());
                    }
                } else if (rxBusMessage.getCode() == RxBusFlags.MSG_GLOBAL_FACE_AUTH_RESULT) {
                    FaceResult result = (FaceResult) rxBusMessage.getObject();
                    if (!result.isSuccess()) {//人脸检测未通过
                        ToastUtils.showShort(getString(R.string.string_face_auth_fail));
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the order list when the screen started with REQUEST_CODE_OFFCAR returns
        // RESULT_OK.
        if (requestCode == BDNavViewModel.REQUEST_CODE_OFFCAR && resultCode == RESULT_OK) {
            viewModel.loadSchduleOrderList(viewModel.getSchdule_id(), true);
        }
    }

    /**
     * This holds the time of the last back press that showed the exit hint. A value of 0 makes the
     * next press show the hint again.
     */
    private long oldTime;

    @Override
    public void onBackPressed() {
        LogUtils.e("System.currentTimeMillis() - oldTime ===" + (System.currentTimeMillis() - oldTime));
        // For example, with oldTime at 0, a press at 10000 ms shows the hint and stores 10000. A
        // press at 13000 is within 5000 ms and calls onBackClick, while one at 16000 shows the
        // hint again.
        if (System.currentTimeMillis() - oldTime > 5000) {
            oldTime = System.currentTimeMillis();
            ToastUtils.showShort("再按一次结束本次导航");
        } else {
            viewModel.onBackClick();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BDTTS.getInstance(this).stop();
        Publisher.removeOb(this);
    }

    @Override
    public void onNotify(int code, Object data) {
        // Notifications are dropped while paused; onResume reloads the list itself when a schedule
        // id is known.
        if (!resumed) {
            return;
        }
        switch (code) {
            // All three codes are cast to GMsgDataBean, and the list is reloaded only when the
            // payload's schedule id matches this screen's schedule.
            case 100003:
            case 100004:
            case GMsg.ONLINE_ORDER_STATUS_CHANGE:
                GMsgDataBean gMsgDataBean = (GMsgDataBean) data;
                if (viewModel.getSchdule_id().equals(gMsgDataBean.getSchedule_id())) {
                    viewModel.loadSchduleOrderList(gMsgDataBean.getSchedule_id(), false);
                }

                break;
        }
    }

    /**
     * This becomes false from the first countdown tick until the countdown ends, so further exit
     * taps do not restart the timer.
     */
    private boolean exitEnabled = true;

    // 定时器
    public void showTimeDown() {
        // Turns the exit button red and ticks once a second, five times. The first tick comes
        // after one second, so exitEnabled stays true during that second. Each tick keeps the
        // button red. Completion or an error turns it black again and sets exitEnabled back to
        // true, and the error path also clears oldTime.
        binding.tvNavExit.setTextColor(context.getResources().getColor(R.color.red_f76161));
        binding.ivNavExit.setImageResource(R.drawable.icon_nav_exit_red);
        Observable.interval(1, 1, TimeUnit.SECONDS)
                //设置循环次数
                .take(5)
                //线程调度
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new io.reactivex.Observer<Long>() {

                    @Override
                    public void onNext(Long aLong) {
                        exitEnabled = false;
                        binding.tvNavExit.setTextColor(context.getResources().getColor(R.color.red_f76161));
                        binding.ivNavExit.setImageResource(R.drawable.icon_nav_exit_red);
                    }

                    @Override
                    public void onError(Throwable e) {
                        exitEnabled = true;
                        oldTime = 0;
                        binding.tvNavExit.setTextColor(context.getResources().getColor(R.color.black_333));
                        binding.ivNavExit.setImageResource(R.drawable.icon_nav_exit_black);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onComplete() {
                        exitEnabled = true;
                        binding.tvNavExit.setTextColor(context.getResources().getColor(R.color.black_333));
                        binding.ivNavExit.setImageResource(R.drawable.icon_nav_exit_black);
                    }
                });
    }

    /**
     * 忽略屏幕方向的设置
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }

    /**
     * Clearing resumed and the keep-screen-on flag lets the screen sleep while another page is in
     * front.
     */
    @Override

    protected void onPause() {
        super.onPause();
        resumed = false;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen stays on while this activity is resumed. The reload's result reaches
        // refreshOrderState through the orderListData observer.
        resumed = true;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (!TextUtils.isEmpty(viewModel.getSchdule_id())) {
            viewModel.loadSchduleOrderList(viewModel.getSchdule_id(), false);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
