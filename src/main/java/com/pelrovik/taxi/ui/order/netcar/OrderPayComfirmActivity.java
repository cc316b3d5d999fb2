/*
 * Payment confirmation screen for finishing an order. The view model's baseEnableData switches the
 * price editing controls on and off together. An RxBus subscription handles two message codes. A
 * metered-fee message that carries a price triggers loadFinishPrice with its mileage and time. A
 * cancel message for this screen's driver oid returns to MainActivity, posts a schedule refresh
 * and finishes every other activity.
 */
package com.pelrovik.taxi.ui.order.netcar;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.lh.baseutil.entity.MeteredFee;
import com.lh.baseutil.manager.AppManager;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.rxbus.RxBusMessage;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityOrderPayComfirmBinding;
import com.pelrovik.taxi.ui.main.MainActivity;
import com.pelrovik.taxi.ui.order.viewmodel.OrderPayComfirmViewModel;

import io.reactivex.functions.Consumer;

public class OrderPayComfirmActivity extends BaseActivity<ActivityOrderPayComfirmBinding, OrderPayComfirmViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_pay_comfirm;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.initIntentData(getIntent());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The add button, reduce button and price field always share one enabled state.
        viewModel.baseEnableData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                binding.ivAdd.setEnabled(aBoolean);
                binding.ivReduce.setEnabled(aBoolean);
                binding.edPrice.setEnabled(aBoolean);
            }
        });

        // The subscription is keyed by this activity's hashCode().
        RxBus.getDefault().toSubscribe(RxBusMessage.class, hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {
                if (rxBusMessage.getCode() == RxBusFlags.MSG_SN_METERED_FEE) {
                    MeteredFee meteredFee = (MeteredFee) rxBusMessage.getObject();
                    // Fee messages with a null price are ignored. The price itself is not passed
                    // on; only mile and time are.
                    if (meteredFee.getPrice()!=null) {
                        viewModel.loadFinishPrice(meteredFee.getMile(),meteredFee.getTime());
                    }
                }else if (rxBusMessage.getCode() == RxBusFlags.MSG_ORDER_CANCEL){
                    String driverOid=(String) rxBusMessage.getObject();
                    // Cancellations for other orders are ignored. MainActivity is started first,
                    // then the refresh is posted, and last every other activity is finished, so
                    // MainActivity is left on the stack.
                    if (viewModel.getDriverOid().equals(driverOid)){
                        startActivity(MainActivity.class);
                        RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH,null);
                        AppManager.finishOtherAllActivity(MainActivity.class);
                    }
                }
            }
        });
    }
}
