/*
 * Holds the state of the trip insurance screen. It takes the appointment time, contract name and
 * location from the launching intent. It loads the insurance detail by order id, then builds the
 * fixed list of rows shown by the adapter. It also acts as the adapter's click listener and opens
 * the insurance detail URL in a web page. Intent reading has to come first, because the row list
 * reads the contract name and insurance number held in LiveData.
 */
package com.pelrovik.taxi.ui.order.safe;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.baseutil.Config;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderSafeBean;
import com.lh.baseutil.entity.respone.order.InsuranceBean;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.listener.IOrderSafeClick;
import com.pelrovik.taxi.model.InsuranceRepository;
import com.pelrovik.taxi.ui.webview.GeneralWebActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderSafeViewModel extends BaseViewModel<InsuranceRepository> implements IOrderSafeClick {
    private OrderSafeAdapter adapter;
    public MutableLiveData<String> appointTimeData = new MutableLiveData<>("");
    public MutableLiveData<String> contractNameData = new MutableLiveData<>("");
    public MutableLiveData<String> insuranceNoData = new MutableLiveData<>("");
    public MutableLiveData<InsuranceBean> insuranceBeanData = new MutableLiveData<>();
    /**
     * Starts with the configured detail URL and is replaced by the URL from the insurance response
     * once it loads.
     */
    public MutableLiveData<String> insuranceUrlData = new MutableLiveData<>(Config.URL_ORDER_INSURANCE_DETAIL);

    public MutableLiveData<Order.OrderLocationBean> orderLocationBeanData = new MutableLiveData<>();

    public OrderSafeViewModel(@NonNull Application application) {
        super(application);
        this.model = new InsuranceRepository();
    }

    //  获取保险详情
    private void loadInsuranceDetail(String orderId) {
        getActivity().showLoadingDialog();
        // Observing with the activity ties the request callback to the activity's lifecycle.
        model.getInsuranceDetail(orderId).observe(getActivity(), new Observer<BaseResponse<InsuranceBean>>() {
            @Override
            public void onChanged(BaseResponse<InsuranceBean> insuranceBeanBaseResponse) {
                // The loading dialog is dismissed before the code checks, so it closes on error
                // responses too.
                getActivity().dismissLoadingDialog();
                // A code of 0 is treated as success, and only then, with a result present, is any
                // state updated.
                if (insuranceBeanBaseResponse.getCode() == 0) {
                    if (insuranceBeanBaseResponse.getResult() != null) {
                        // The insurance number must be set before initOrderSafeData, which reads
                        // it for the first row.
                        insuranceNoData.setValue(insuranceBeanBaseResponse.getResult().getInsure_no());
                        insuranceUrlData.setValue(insuranceBeanBaseResponse.getResult().getUrl());
                        // Setting the bean triggers the activity's observer, which builds the
                        // tappable phone description.
                        insuranceBeanData.setValue(insuranceBeanBaseResponse.getResult());
                        initOrderSafeData();
                    }
                }
            }
        });
    }

    /**
     * This creates the adapter lazily, so the activity and initOrderSafeData work on the same
     * instance.
     */
    public BaseQuickAdapter getAdapter() {
        if (adapter == null) {
            adapter = new OrderSafeAdapter(getActivity(),this);
        }
        return adapter;
    }

    // 上车时间 合同名称
    public void initIntentData(Intent intent) {
        String appoint_time = intent.getStringExtra("intent_appoint_time");
        String order_id = intent.getStringExtra("intent_order_id");
        String contract_name = intent.getStringExtra("intent_contract_name");
        Order.OrderLocationBean bean = (Order.OrderLocationBean) intent.getSerializableExtra("intent_order_location");
        appointTimeData.setValue(appoint_time);
        contractNameData.setValue(contract_name);
        orderLocationBeanData.setValue(bean);
        // The request starts last, after the contract name is stored, because the row list built
        // on its response reads that name.
        loadInsuranceDetail(order_id);
    }

    /**
     * Builds seven label and value rows. Only the last, built with the extra true flag, is blue
     * and opens the insurance detail. The list replaces any earlier data in the adapter.
     */
    public void initOrderSafeData() {
        List<OrderSafeBean> list = new ArrayList<>();
        list.add(new OrderSafeBean(getActivity().getString(R.string.string_safe_no), insuranceNoData.getValue()));
        list.add(new OrderSafeBean(getActivity().getString(R.string.string_safe_start_time), "确认上车后"));
        list.add(new OrderSafeBean(getActivity().getString(R.string.string_safe_end_time), "确认到达目的地"));
        list.add(new OrderSafeBean(getActivity().getString(R.string.string_safe_used), "示例出行"));
        list.add(new OrderSafeBean(getActivity().getString(R.string.string_safe_type), "顺风车"));
        list.add(new OrderSafeBean(getActivity().getString(R.string.string_safe_on_car), contractNameData.getValue()));
        list.add(new OrderSafeBean(getActivity().getString(R.string.string_safe_check), "保险详情",true));
        getAdapter().setNewData(list);
    }

    @Override
    public void onCheck() {
        Bundle bundle = new Bundle();
        // The URL comes from the last successful response, or otherwise the configured default.
        bundle.putString("intent_url", insuranceUrlData.getValue());
        bundle.putString("intent_title", getActivity().getString(R.string.string_safe_insurance_detail));
        startActivity(GeneralWebActivity.class,bundle);
    }
}
