/*
 * Lets the user change the start and end addresses of a schedule. The launch Intent is handed to
 * the view model. Addresses picked on other screens come back as RxBus messages, and each one
 * updates the view model's start or end location. Back navigation is left to the view model.
 */
package com.pelrovik.taxi.ui.order;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.rxbus.RxBusMessage;
import com.lh.baseutil.utils.StatusBarUtil;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityOrderSchduleChangeBinding;
import com.pelrovik.taxi.ui.order.viewmodel.OrderSchduleChangeViewModel;

import io.reactivex.functions.Consumer;

public class OrderSchduleChangeActivity extends BaseActivity<ActivityOrderSchduleChangeBinding, OrderSchduleChangeViewModel> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_schdule_change;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }


    @Override
    public void initView() {
        //将数据传到viewmodel 里
        viewModel.initIntentData(getIntent());
        //设置状态栏透明
        StatusBarUtil.setStatusBarTranslucent(OrderSchduleChangeActivity.this.getWindow());
    }



    /**
     * Subscribes with this activity's hashCode as the tag. Start-address results set
     * orderLocationStart, end-address results set orderLocationEnd, and any other code is ignored;
     * the message object is cast to OrderLocation.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initViewObservable() {
        //订阅起点和终点位置变更消息
        RxBus.getDefault().toSubscribe(RxBusMessage.class,hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage msg) throws Exception {
                if (msg.getCode() == RxBusFlags.MSG_START_ADDRESS_CHANGE_RESULT) {
                    OrderLocation location = (OrderLocation) msg.getObject();
                    viewModel.orderLocationStart.setValue(location);
                }else if(msg.getCode() == RxBusFlags.MSG_END_ADDRESS_CHANGE_RESULT){
                    OrderLocation location = (OrderLocation) msg.getObject();
                    viewModel.orderLocationEnd.setValue(location);
                }
            }
        });
    }




    /**
     * Delegated to the view model instead of finishing directly.
     */
    @Override
    public void onBackPressed() {
        viewModel.onClickBack();
    }


    @Override
    protected boolean isEnableImmerBar() {
        return false;
    }
}
