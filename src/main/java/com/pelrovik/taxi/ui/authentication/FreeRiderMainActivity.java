/*
 * Shows the review status of each driver audit item and keeps it current. The activity registers
 * with Publisher in initView and unregisters in onDestroy. It reloads audit data in onResume and
 * whenever an ONLINE_AUTHENTICATION_RESULT notice arrives while it is resumed. The
 * driverAuditBeanData observer routes each AuditBean by biz_type into its own view model LiveData
 * and colors that item's status label by audit_status.
 */
package com.pelrovik.taxi.ui.authentication;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.lh.base.notify.Publisher;
import com.lh.baseutil.entity.respone.auth.AuditBean;
import com.lh.baseutil.entity.respone.auth.DriverAuditBean;
import com.lh.baseutil.gclient.GMsg;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityFreeRiderMainBinding;
import com.pelrovik.taxi.ui.viewmodel.authentication.FreeRiderMainViewModel;

import java.util.List;

public class FreeRiderMainActivity extends BaseActivity<ActivityFreeRiderMainBinding, FreeRiderMainViewModel> implements Publisher.MyObserver{
    @Override
    public void initView() {
        super.initView();
        Publisher.addOb(this);
        // The intent is handed to the view model before any data is requested.
        viewModel.initIntent(getIntent());
        viewModel.getListBrandModel();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.driverAuditBeanData.observe(this, new Observer<DriverAuditBean>() {
            @Override
            public void onChanged(DriverAuditBean driverAuditBean) {
                // A null or empty list leaves every item unchanged. Items with a biz_type outside
                // 1 to 6 are skipped. Any item with audit_status 0 sets isContainUnCommit to true,
                // and nothing here sets it back to false. postValue delivers each bean to its
                // LiveData through the main thread.
                List<AuditBean> driverAuditBeanList = driverAuditBean.getAudit();
                if (driverAuditBeanList != null && driverAuditBeanList.size() > 0) {
                    for (AuditBean auditBean : driverAuditBeanList) {
                        if (auditBean.getAudit_status()==0){
                            viewModel.isContainUnCommit.setValue(true);
                        }
                        if (auditBean.getBiz_type() == 1) {//身份证
                            viewModel.idCardBean.postValue(auditBean);
                            applyStatusStyle(auditBean,binding.tvIdcardStatus);
                        } else if (auditBean.getBiz_type() == 2) {//驾驶证
                            viewModel.driverBean.postValue(auditBean);
                            applyStatusStyle(auditBean,binding.tvDrivingStatus);
                        } else if (auditBean.getBiz_type() == 3) {//行驶证
                            viewModel.carlicenseBean.postValue(auditBean);
                            applyStatusStyle(auditBean,binding.tvCarLicenseStatus);
                        } else if (auditBean.getBiz_type() == 4) {//车辆信息
                            viewModel.carBean.postValue(auditBean);
                            applyStatusStyle(auditBean,binding.tvCarInfoStatus);
                        } else if (auditBean.getBiz_type() == 5) {//网约司机证
                            viewModel.internetDriverCardBean.postValue(auditBean);
                            applyStatusStyle(auditBean,binding.tvInterDriverStatus);
                        } else if (auditBean.getBiz_type() == 6) {//网约运输证
                            viewModel.transportBean.postValue(auditBean);
                            applyStatusStyle(auditBean,binding.tvTransportStatus);
                        }
                    }
                }
            }
        });
    }

    /**
     * Status 0 gets the green style, statuses 1 and 2 share the orange style, and every other
     * value gets a blue background with white text.
     */
    private void applyStatusStyle(AuditBean auditBean,TextView tvStatus) {
        switch (auditBean.getAudit_status()){
            case 0:
                tvStatus.setBackgroundResource(R.drawable.bg_solid_16b596_tran20_r16);
                tvStatus.setTextColor(getResources().getColor(R.color.green_16b596));
                break;
            case 1:
            case 2:
                tvStatus.setBackgroundResource(R.drawable.bg_solid_ff9602_tran20_r16);
                tvStatus.setTextColor(getResources().getColor(R.color.orange_ff9602));
                break;
            default:
                tvStatus.setBackgroundResource(R.drawable.btn_bg_blue_arc);
                tvStatus.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Publisher.removeOb(this);
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_free_rider_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.getDriverAudit();
    }
    @Override
    public void onNotify(int type, Object data) {
        // Notices that arrive while the activity is not resumed are dropped. onResume reloads the
        // audit data anyway, so the list catches up when the activity returns.
        if (!onResume)
            return;
        switch (type) {
            // audit data changed
            case GMsg.ONLINE_AUTHENTICATION_RESULT:
                viewModel.getDriverAudit();
                break;
        }
    }
}
