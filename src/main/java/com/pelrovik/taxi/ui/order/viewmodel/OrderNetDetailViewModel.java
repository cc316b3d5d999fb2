/*
 * Shows the detail of one online order, fetched by the driver oid passed in the intent, with a
 * status label, price rows and call and pay actions. initIntentData reads the oid and the source
 * page, then loadOrderDetail runs. On success it fills orderData first, and the status text,
 * call-button check and price rows are all derived from it. Payment asks the repository for a URL
 * and opens it in an external browser. Back navigation either just finishes or resets to
 * MainActivity, depending on the stored source page.
 */
package com.pelrovik.taxi.ui.order.viewmodel;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dranevo.taxi.baselib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.base.app.LhBaseAplication;
import com.lh.base.listener.OnPhoneCallback;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.PayOrderBean;
import com.lh.baseutil.manager.AppManager;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.utils.FormatUtil;
import com.lh.baseutil.utils.StringUtils;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.model.OrderRepository;
import com.pelrovik.taxi.ui.main.MainActivity;
import com.pelrovik.taxi.ui.order.adapter.PriceDetailAdapter;
import com.pelrovik.taxi.ui.personal.service.ServiceActivity;
import com.pelrovik.taxi.utils.AppForegroundChecker;
import com.pelrovik.taxi.utils.OrderUtils;
import com.pelrovik.taxi.utils.WXMiniUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderNetDetailViewModel extends BaseViewModel<OrderRepository> {
    public MutableLiveData<Order> orderData = new MutableLiveData<>();
    public MutableLiveData<String> orderStatusData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isNeedRefresh = new MutableLiveData<>(false);
    /**
     * Stays false until the asynchronous number check in loadOrderDetail reports that a virtual
     * call is possible.
     */
    public MutableLiveData<Boolean> showCallPhone = new MutableLiveData<>(false);
    private PriceDetailAdapter priceAdapter;
    private String driverOid;
    /**
     * Only the value f_personal_order_list changes back behaviour, in onBackClickPress.
     */
    private String fromPage;

    /**
     * Normal back; whether it only finishes depends on fromPage.
     */
    public BindingCommand onBackClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onBackClickPress(false);
        }
    });

    public BindingCommand callService = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(ServiceActivity.class);
        }
    });
    public BindingCommand jumpToPay = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            requestAlipayUrl();
        }
    });
    public BindingCommand callPhone = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            callNetPhone();
        }
    });

    /**
     * Passes true so navigation always goes to MainActivity, whatever fromPage holds.
     */
    public BindingCommand jumpToHome = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onBackClickPress(true);
        }
    });

    public OrderNetDetailViewModel(@NonNull Application application) {
        super(application);
        model = new OrderRepository();
    }

    /**
     * Ignored until an order with an id has loaded; OrderUtils places the call for that order id.
     */
    private void callNetPhone() {
        if (orderData.getValue() == null || TextUtils.isEmpty(orderData.getValue().getOrder_id())) {
            return;
        }
        OrderUtils.getNetVphone(getActivity(), orderData.getValue().getOrder_id());
    }


    /**
     * Maps order_status to a label: 20 is cancelled, 100 is complete, and every other value, for
     * example 50, gets the off-car label.
     */
    private void updateOrderStatus() {
        Order order = orderData.getValue();
        if (order == null) {
            return;
        }
        switch (order.getOrder_status()) {
            case 20:
                orderStatusData.setValue(getActivity().getString(R.string.order_status_cancel));
                break;
            case 100:
                orderStatusData.setValue(getActivity().getString(R.string.order_status_complete));

                break;
            default:
                orderStatusData.setValue(getActivity().getString(R.string.order_status_offcar));
                break;

        }
    }

    /**
     * Reads orderData without a null check; loadOrderDetail calls this only after setting a
     * non-null order.
     */
    private void showPriceDetail() {
        Order order = orderData.getValue();
        if (order.getPrice_detail() == null) {
            return;
        }
        List<PayOrderBean> orderedPriceList = new ArrayList<>();
        // Only order_type 3 gets a base row, picked by billing_type: 2 uses metered_fee, 3 uses
        // mile_price, and any other value uses combo_total. For example, type 3 with billing 2 and
        // a highway fee of 0 yields one row.
        if (order.getOrder_type() == 3) {
            if (order.getPrice_detail().getBilling_type() == 2) {
                PayOrderBean firstSectionBean = new PayOrderBean(getActivity().getString(R.string.order_detail_price_taxi), FormatUtil.onFormatDoublePriceRoundingCeil(order.getPrice_detail().getMetered_fee()) + getActivity().getString(R.string.string_price_unit_zh), 1);
                orderedPriceList.add(firstSectionBean);
            } else if (order.getPrice_detail().getBilling_type() == 3) {
                PayOrderBean firstSBean = new PayOrderBean(getActivity().getString(R.string.order_detail_price_base), FormatUtil.onFormatDoublePriceRoundingCeil(order.getPrice_detail().getMile_price()) + getActivity().getString(R.string.string_price_unit_zh), 1);
                orderedPriceList.add(firstSBean);
            } else {
                PayOrderBean firstsBean = new PayOrderBean(getActivity().getString(R.string.order_detail_price_base), FormatUtil.onFormatDoublePriceRoundingCeil(order.getPrice_detail().getCombo_total()) + getActivity().getString(R.string.string_price_unit_zh), 1);
                orderedPriceList.add(firstsBean);
            }

        }

        // The highway row is added only for a positive fee, so a zero fee leaves no row.
        if (order.getPrice_detail().getHighway_fee() > 0) {
            PayOrderBean fourthSectionBean = new PayOrderBean(getActivity().getString(R.string.order_detail_price_high_speed), FormatUtil.onFormatDoublePriceRoundingCeil(order.getPrice_detail().getHighway_fee()) + getActivity().getString(R.string.string_price_unit_zh), 4);
            orderedPriceList.add(fourthSectionBean);
        }
        // Replaces the adapter contents, so repeated loads do not append duplicate rows.
        getAdapter().setNewData(orderedPriceList);
    }

    private void jumpWxMiniPay() {
        getActivity().showLoadingDialog();
        String url = StringUtils.jointStr("pages/packageA/proxyPay2/main?",
                "order_id=", orderData.getValue().getOrder_id(),
                "&type=taxi",
                "&price=", String.valueOf(orderData.getValue().getPrice_detail().getTotal()));
        isNeedRefresh.setValue(true);
        WXMiniUtils.getInstance().jumpWXMiniProgram(getActivity(), url, new WXMiniUtils.OnJumpCallback() {
            @Override
            public void onFail(String msg) {
                getActivity().dismissLoadingDialog();
            }

            @Override
            public void onSuccess() {
                getActivity().dismissLoadingDialog();
            }
        });
    }

    /**
     * Created lazily on first use and then reused.
     */
    public BaseQuickAdapter getAdapter() {
        if (priceAdapter == null) {
            priceAdapter = new PriceDetailAdapter();
        }
        return priceAdapter;
    }

    public String getDriver_oid() {
        return driverOid;
    }

    /**
     * Both extras are stored before loading, because loadOrderDetail returns early without an oid
     * and back handling reads fromPage.
     */
    public void initIntentData(Intent intent) {
        driverOid = intent.getStringExtra("intent_driver_oid");
        fromPage = intent.getStringExtra("intent_from");
        loadOrderDetail();
    }

    /**
     * Without an oid it does nothing and shows no dialog.
     */
    public void loadOrderDetail() {
        if (TextUtils.isEmpty(driverOid)) {
            return;
        }
        getActivity().showLoadingDialog();
        model.getNetOrderTripDetail(driverOid).observe(getActivity(), new Observer<BaseResponse<Order>>() {
            @Override
            public void onChanged(BaseResponse<Order> orderBaseResponse) {
                getActivity().dismissLoadingDialog();
                if (orderBaseResponse.getCode() == 0 && orderBaseResponse.getResult() != null) {
                    // orderData must be set before updateOrderStatus and showPriceDetail, since
                    // both read it. The call-button check runs in parallel and sets showCallPhone
                    // from its own callback.
                    orderData.setValue(orderBaseResponse.getResult());
                    updateOrderStatus();

                    OrderUtils.getCheckNetCallVphone(orderBaseResponse.getResult().getOrder_id(), new OnPhoneCallback() {
                        @Override
                        public void callVphone(boolean netVPhone) {
                            showCallPhone.setValue(netVPhone);
                        }
                    });
                    showPriceDetail();
                }
            }
        });
    }

    public void onBackClickPress(boolean backToHomePage) {
        // A plain finish happens only when the screen was opened from the personal order list and
        // home was not requested. Otherwise MainActivity is started before every other activity is
        // closed, and a refresh is broadcast with no schedule id.
        if ("f_personal_order_list".equals(fromPage) && !backToHomePage) {
            finish();
        } else {
            startActivity(MainActivity.class);
            RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH, null);
            AppManager.finishOtherAllActivity(MainActivity.class);
        }
    }

    /**
     * 浏览器打开指定url
     */
    public void openUrlInBrowser(String url) {
        // Null or empty URLs are ignored silently. Other non-http(s) values show a toast and open
        // nothing.
        if (url == null || url.isEmpty()) {
            return;
        }
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            ToastUtil.showToast(LhBaseAplication.getInstance().context, "未能获得支付链接");
            return;
        }

        Uri imageUri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, imageUri);
        // The intent is started from the application context rather than an activity, which
        // Android allows only with FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            LhBaseAplication.getInstance().context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(LhBaseAplication.getInstance().context, "没有找到可打开链接的应用");
        }
    }

    public void requestAlipayUrl() {
        // Does nothing until orderData holds an order with an id.
        if (orderData.getValue() == null || TextUtils.isEmpty(orderData.getValue().getOrder_id())) {
            return;
        }
        getActivity().showLoadingDialog();
        // Fetches a payment URL for the loaded order id; a non-zero code or null result only
        // closes the dialog.
        model.getAlipayUrl(orderData.getValue().getOrder_id()).observe(getActivity(), new Observer<BaseResponse<String>>() {
            @Override
            public void onChanged(BaseResponse<String> stringBaseResponse) {
                getActivity().dismissLoadingDialog();
                if (stringBaseResponse.getCode() == 0 && stringBaseResponse.getResult() != null) {
                    String url = stringBaseResponse.getResult();
                    openUrlInBrowser(url);
                    // Set whenever a URL was returned, even when openUrlInBrowser rejected it for
                    // its scheme.
                    AppForegroundChecker.getInstance().needToHome = true;
                }
            }
        });
    }
}
