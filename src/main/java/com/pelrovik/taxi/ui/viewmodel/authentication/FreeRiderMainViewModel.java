/*
 * Drives the main driver-certification screen: six AuditBean LiveData hold the state of each
 * document page, and each click command opens that page's upload activity with an "isedit" extra
 * that is false only when the page's audit_status is -1. onSubmitClick blocks submission in one
 * status combination and otherwise submits through the repository. Success updates the stored
 * user's auth status, reopens the personal centre, posts the new status on RxBus and closes this
 * screen; failure reloads the audit record through getDriverAudit. onBack asks for confirmation
 * only when isContainUnCommit is true, and getListBrandModel caches the brand list.
 */
package com.pelrovik.taxi.ui.viewmodel.authentication;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lh.base.widget.dialog.DialogDoubleBtn;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.entity.bean.auth.AuditSubmitBean;
import com.lh.baseutil.entity.bean.auth.BrandBean;
import com.lh.baseutil.entity.respone.auth.AuditBean;
import com.lh.baseutil.entity.respone.auth.DriverAuditBean;
import com.lh.baseutil.entity.respone.login.LoginBean;
import com.lh.baseutil.manager.AppManager;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.baseutil.utils.manager.CarBrandModelManager;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.model.FreeRiderMainRepository;
import com.pelrovik.taxi.ui.authentication.CarInfoUploadActivity;
import com.pelrovik.taxi.ui.authentication.DriverLienceUploadActivity;
import com.pelrovik.taxi.ui.authentication.DrivingCardUploadActivity;
import com.pelrovik.taxi.ui.authentication.IDCardUploadActivity;
import com.pelrovik.taxi.ui.authentication.InternetDriverCardAuthenticationActivity;
import com.pelrovik.taxi.ui.authentication.TransportAuthencationActivity;
import com.pelrovik.taxi.ui.personal.PersonCenterActivity;

import java.util.List;

public class FreeRiderMainViewModel extends BaseViewModel<FreeRiderMainRepository> {

    //身份证上传页面bean
    public MutableLiveData<AuditBean> idCardBean = new MutableLiveData<>();

    //驾驶证上传页面bean
    public MutableLiveData<AuditBean> driverBean = new MutableLiveData<>();

    //行驶证上传页面bean
    public MutableLiveData<AuditBean> carlicenseBean = new MutableLiveData<>();

    //车辆信息上传页面bean
    public MutableLiveData<AuditBean> carBean = new MutableLiveData<>();

    //网约车资格证上传页面bean
    public MutableLiveData<AuditBean> internetDriverCardBean = new MutableLiveData<>();

    //道路运输证上传页面bean
    public MutableLiveData<AuditBean> transportBean = new MutableLiveData<>();

    //当前是否存在未提交的数据
    public MutableLiveData<Boolean> isContainUnCommit = new MutableLiveData<>(false);

    //获取审核记录
    public MutableLiveData<DriverAuditBean> driverAuditBeanData = new MutableLiveData<>();

    /**
     * Filled by initIntent from the "intent_from" extra.
     */
    private String intentFrom;  //从哪里跳转

    public FreeRiderMainViewModel(Application application) {
        super(application);
        // The repository is set here because onSubmitClick calls model.doSubmit.
        model = new FreeRiderMainRepository();
    }

    /**
     * 身份证上传
     */
    public BindingCommand onIDCardUploadClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Intent intent = new Intent(getActivity(), IDCardUploadActivity.class);
            // idCardBean must already hold a value, since getValue() is dereferenced without a
            // check; the same holds for the next three commands.
            intent.putExtra("isedit", idCardBean.getValue().getAudit_status() != -1);
            getActivity().startActivity(intent);
        }
    });


    /**
     * 驾驶证上传
     */
    public BindingCommand onDriverUploadClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Intent intent = new Intent(getActivity(), DriverLienceUploadActivity.class);
            intent.putExtra("isedit", driverBean.getValue().getAudit_status() != -1);
            getActivity().startActivity(intent);
        }
    });


    /**
     * 行驶证上传
     */
    public BindingCommand onCarLicenseUploadClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Intent intent = new Intent(getActivity(), DrivingCardUploadActivity.class);
            intent.putExtra("isedit", carlicenseBean.getValue().getAudit_status() != -1);
            getActivity().startActivity(intent);
        }
    });


    /**
     * 车辆信息上传
     */
    public BindingCommand onCarInfoUploadClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Intent intent = new Intent(getActivity(), CarInfoUploadActivity.class);
            intent.putExtra("isedit", carBean.getValue().getAudit_status() != -1);
            getActivity().startActivity(intent);
        }
    });


    /**
     * 网约车资格证上传
     */
    public BindingCommand onInternetDriverUploadClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Intent intent = new Intent(getActivity(), InternetDriverCardAuthenticationActivity.class);
            // With no bean the extra is left out, so the opened activity sees whatever default it
            // reads for "isedit".
            if (internetDriverCardBean.getValue() != null) {
                intent.putExtra("isedit", internetDriverCardBean.getValue().getAudit_status() != -1);
            }
            getActivity().startActivity(intent);
        }
    });

    /**
     * 道路运输证上传
     */
    public BindingCommand onTransportUploadClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Intent intent = new Intent(getActivity(), TransportAuthencationActivity.class);
            // Same rule as the internet-driver command: no bean means no "isedit" extra.
            if(transportBean.getValue()!=null) {
                intent.putExtra("isedit", transportBean.getValue().getAudit_status() != -1);
            }
            getActivity().startActivity(intent);
        }
    });

    /**
     * 退出
     */
    public void onBack() {
        // A null flag counts as false, so the screen finishes without asking.
        if (isContainUnCommit.getValue() != null && isContainUnCommit.getValue()) {
            showExitDialog();
        } else {
            getActivity().finish();
        }
    }

    /**
     * 提交
     */
    public BindingCommand onSubmitClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Submission stops with a toast when the first four pages have status 3 and the
            // internet-driver and transport pages are still -1; all six beans must be set for this
            // check.
            if (idCardBean.getValue().getAudit_status() == 3 &&
                    driverBean.getValue().getAudit_status() == 3 &&
                    carlicenseBean.getValue().getAudit_status() == 3 &&
                    carBean.getValue().getAudit_status() == 3 &&
                    internetDriverCardBean.getValue().getAudit_status() == -1 &&
                    transportBean.getValue().getAudit_status() == -1) {
                ToastUtils.showShort(R.string.string_netcar_auth);
                return;
            }

            getActivity().showLoadingDialog();
            model.doSubmit().observe(getActivity(), new Observer<BaseResponse<AuditSubmitBean>>() {
                @Override
                public void onChanged(BaseResponse<AuditSubmitBean> baseResponse) {
                    getActivity().dismissLoadingDialog();
                    // Success needs only code 0; getResult() is then used directly, so a success
                    // reply must carry a result.
                    if (baseResponse != null && baseResponse.getCode() == 0) {
                        LoginBean user = UserDb.getUser();
                        // The new auth_status is copied into the stored user's extra and persisted
                        // through UserDb.updateUserExtra.
                        user.getExtra().setAuth_status(baseResponse.getResult().getAuth_status());
                        UserDb.updateUserExtra(user.getExtra());
                        // The personal-centre activity is closed if present before a new one is
                        // started.
                        AppManager.getAppManager().finishActivityIsContain(PersonCenterActivity.class);
                        startActivity(PersonCenterActivity.class);
                        // Posts the new auth status under MSG_COMMIT_AUTH for RxBus subscribers.
                        RxBus.getDefault().post(RxBusFlags.MSG_COMMIT_AUTH, baseResponse.getResult().getAuth_status());
                        getActivity().finish();
                    } else {
                        // On any failed or null reply the audit record is fetched again.
                        getDriverAudit();
                    }
                }
            });
        }
    });


    /**
     * 退出提交弹窗
     */
    private void showExitDialog() {
        // The left button finishes the activity; the right button's handler is empty.
        DialogDoubleBtn dialogDoubleBtn = new DialogDoubleBtn(getActivity());
        dialogDoubleBtn.setDialogTitle(getActivity().getString(R.string.kind_remind))
                .setDialogContent(getActivity().getString(R.string.auth_exit_hint2))
                .setDialogBtnLeftStr(getActivity().getString(R.string.confirm_exit2))
                .setDialogBtnLeftColor(getActivity().getResources().getColor(R.color.black_333))
                .setDialogBtnRightStr(getActivity().getString(R.string.confirm_commit))
                .setDialogBtnRightColor(getActivity().getResources().getColor(R.color.blue_4977ff))
                .show();
        dialogDoubleBtn.setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
            @Override
            public void onClickLeft() {
                getActivity().finish();
            }

            @Override
            public void onClickRight() {

            }
        });


    }

    /**
     * 获取数据
     */
    public void getDriverAudit(){
        // Only a reply with code 0 updates driverAuditBeanData; otherwise the previous value
        // stays.
        getActivity().showLoadingDialog();
        CommonModel.getInstance().getDriverAudit().observe(getActivity(), new Observer<BaseResponse<DriverAuditBean>>() {
            @Override
            public void onChanged(BaseResponse<DriverAuditBean> baseResponse) {
                getActivity().dismissLoadingDialog();
                if(baseResponse!=null&&baseResponse.getCode()==0){
                    driverAuditBeanData.setValue(baseResponse.getResult());
                }
            }
        });
    }

    public void getListBrandModel(){
        // observeForever has no lifecycle owner, so this observer stays registered until removed;
        // a null or empty list leaves the cached brands unchanged.
        CommonModel.getInstance().getListAllBrand().observeForever(new Observer<List<BrandBean>>() {
            @Override
            public void onChanged(List<BrandBean> brandBeans) {
                if(brandBeans!=null&&brandBeans.size()>0){
                    CarBrandModelManager.getInstance().saveAllBrandModel(brandBeans);
                }
            }
        });
    }

    /**
     * Must be called with the launching intent before intentFrom is read.
     */
    public void initIntent(Intent intent){
        intentFrom = intent.getStringExtra("intent_from");
    }

}
