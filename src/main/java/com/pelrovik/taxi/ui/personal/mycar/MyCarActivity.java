/*
 * Shows the driver's vehicle and the audit state of its two ride types. The vehicle sent in the
 * launch intent goes straight to the view model. Each onResume fetches the audit list again, and
 * the observer sorts its entries by biz_type into the taxi and freight LiveData that
 * MyCarViewModel.jumpToAuth later reads.
 */
package com.pelrovik.taxi.ui.personal.mycar;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.lh.baseutil.entity.bean.DriverVehicle;
import com.lh.baseutil.entity.respone.auth.AuditBean;
import com.lh.baseutil.entity.respone.auth.DriverAuditBean;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityMyCarBinding;

import java.util.List;

public class MyCarActivity extends BaseActivity<ActivityMyCarBinding, MyCarViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_car;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void initView() {
        super.initView();
        // The extra is null when the caller sent no vehicle, and then the view model is left as it
        // was.
        DriverVehicle myCarBean = (DriverVehicle) getIntent().getSerializableExtra("intent_personal_center_car_info");
        if (myCarBean != null) {
            viewModel.initMyCarBaenInfo(myCarBean);
        }
    }
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.driverAuditData.observe(this, new Observer<DriverAuditBean>() {
            @Override
            public void onChanged(DriverAuditBean driverAuditBean) {
                List<AuditBean> auditBeanList = driverAuditBean.getAudit();
                if (auditBeanList != null && auditBeanList.size() > 0) {

                    for (AuditBean auditBean : auditBeanList) {
                        // Type 5 feeds the taxi entry and type 6 the freight entry. Other types
                        // are dropped, and if a type repeats, the later entry wins. postValue
                        // lands on the main thread later, so getValue sees the entry only after
                        // that.
                        if (auditBean.getBiz_type() == 5) {
                            viewModel.driverTaxiBean.postValue(auditBean);
                        } else if (auditBean.getBiz_type() == 6) {
                            viewModel.transportBean.postValue(auditBean);
                        }

                    }

                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs each time the screen comes back, so an audit finished on another screen shows
        // up without reopening this one.
        viewModel.getDriverAudit();
    }

}
