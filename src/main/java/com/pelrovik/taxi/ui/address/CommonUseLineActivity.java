/*
 * Edits or creates a common route. When the intent carries a line under "intent_line_edit_data",
 * the screen is in edit mode: delete is enabled and the start, end and time are copied from it
 * into the view model. Start and end can then be replaced by map picks that arrive over RxBus.
 */
package com.pelrovik.taxi.ui.address;

import android.os.Bundle;
import android.text.TextUtils;

import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.entity.bean.address.CommonLineBean;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.rxbus.RxBusMessage;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityCommonUseLineBinding;
import com.pelrovik.taxi.ui.viewmodel.CommonUseLineViewModel;

import io.reactivex.functions.Consumer;

public class CommonUseLineActivity extends BaseActivity<ActivityCommonUseLineBinding, CommonUseLineViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_common_use_line;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void initView() {
        super.initView();
        // A null extra means a new line, and the view model keeps its defaults.
        viewModel.commonLineBean = (CommonLineBean) getIntent().getSerializableExtra("intent_line_edit_data");
        if(viewModel.commonLineBean!=null){
            // False enables the delete control, which happens only for an existing line.
            viewModel.isNoShowDelete.setValue(false);
            // Null or empty fields are skipped so those view-model values keep their defaults.
            if(viewModel.commonLineBean.getStart_location()!=null){
                viewModel.startAddress.setValue(viewModel.commonLineBean.getStart_location());
            }
            if(viewModel.commonLineBean.getEnd_location()!=null){
                viewModel.endAddress.setValue(viewModel.commonLineBean.getEnd_location());
            }
            if(!TextUtils.isEmpty(viewModel.commonLineBean.getDispatched_time())){
                viewModel.time.setValue(viewModel.commonLineBean.getDispatched_time());
            }
        }

        // The subscription is keyed by this activity's hashCode; only the start and end result
        // codes are handled.
        RxBus.getDefault().toSubscribe(RxBusMessage.class, hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {
                 // 12：地图选择的起点，13：地图选择的终点
                 if (rxBusMessage.getCode() == RxBusFlags.MSG_EDIT_MANAGER_START_ADDRESS_RESULT) {
                     // The payload is cast to OrderLocation and replaces the start address as a
                     // whole.
                     OrderLocation orderLocation = (OrderLocation) rxBusMessage.getObject();
                     viewModel.startAddress.setValue(orderLocation);
                 }else  if (rxBusMessage.getCode() == RxBusFlags.MSG_EDIT_MANAGER_END_ADDRESS_RESULT) {
                     OrderLocation orderLocation = (OrderLocation) rxBusMessage.getObject();
                     viewModel.endAddress.setValue(orderLocation);
                 }

            }
        });
    }
}
