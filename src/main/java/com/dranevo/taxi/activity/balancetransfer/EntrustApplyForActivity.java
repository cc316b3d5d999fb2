/*
 * Drives a form in which the driver enters another driver's phone number, attaches a photo and
 * confirms an SMS code to request an entrustment. A chosen photo is previewed and uploaded at
 * once, and the URL the server returns is kept in imageUrl. The confirm button is enabled only
 * while imageUrl, the phone and the code are all non-empty. Requesting a code first asks the
 * server whether the entered phone's account is authorised, then sends the code and runs a
 * 60-second countdown on the verify button. Confirming checks the code with the server and, only
 * on status 0, submits the phone, image URL and any earlier approval id, then opens the waiting
 * screen.
 */
package com.dranevo.taxi.activity.balancetransfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.api.sdk.model.driver.CiticInfoBuild;
import com.dranevo.api.sdk.model.driver.CiticWhiteUpdateBuild;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver_account.PayAgentBuild;
import com.dranevo.api.sdk.model.share.BaseModelRespBean;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.sdk.net.driver.conn.CodeNet;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.exception.BaseJavaResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.model.CodeBuild;
import com.dranevo.taxi.model.request.CheckCodeBean;
import com.dranevo.taxi.model.response.CiticInfoResonse;
import com.dranevo.taxi.model.response.CiticWhiteInfo;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitClient;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.SelectPhotoUtlis;
import com.dranevo.taxi.view.dialog.SingleHintTemplateDilaog;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EntrustApplyForActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_take)
    ImageView ivTake;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_confirm)
    TextView btnOk;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * URL of the uploaded photo as returned by the server, empty until an upload succeeds. A later
     * failed upload leaves the previous value in place.
     */
    private String imageUrl = "";

    /**
     * Earlier application passed in the "data" extra, or null when the screen is opened without
     * it. When present, its remark is shown and its approval id goes into the submitted update.
     */
    private CiticWhiteInfo whiteInfo = null;
    /**
     * Cached driver record, read once in initData and used only to reject the driver's own phone
     * number. When it is null that check is skipped.
     */
    private DriverDetail driverDetail = null;

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent().getParcelableExtra("data") != null){
            whiteInfo = getIntent().getParcelableExtra("data");
            // A non-empty remark is shown after a label meaning "rejection reason"; otherwise
            // tvRemark keeps the visibility set in the layout.
            if (!TextUtils.isEmpty(whiteInfo.getRemark())){
                tvRemark.setVisibility(View.VISIBLE);
                tvRemark.setText("驳回原因:" + whiteInfo.getRemark());
            }
        }

        // Looked up in the application-wide store under "key_info". The cast assumes whatever is
        // stored there is a DriverDetail.
        driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");

    }

    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTopBgColor(R.color.online_car_top_bg_color);
        setTopTitle("委托申请");
        // Both fields re-evaluate the confirm button after every edit, so the button follows
        // typing without a separate check; only afterTextChanged does any work.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setBtnEnable();
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setBtnEnable();
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: 选择图片的请求码
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Only the first selected item and its compressed path are used. If compression
            // produced no path, nothing is previewed or uploaded.
            List<LocalMedia> imageList = PictureSelector.obtainMultipleResult(data);
            if (imageList != null && imageList.get(0) != null && !TextUtils.isEmpty(imageList.get(0).getCompressPath())) {
                // The preview is drawn before the upload answers, so the image shows even while
                // imageUrl is still empty.
                Glide.with(this).load(imageList.get(0).getCompressPath()).into(ivTake);
                uploadImage(imageList.get(0).getCompressPath());
            }

        }
    }

    /**
     * Handles all four bound views, and also serves as the View.OnClickListener this class
     * declares.
     */
    @OnClick({R.id.tv_settment_hint, R.id.iv_take, R.id.tv_verify, R.id.btn_confirm})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_settment_hint){
            SingleHintTemplateDilaog dialog = new SingleHintTemplateDilaog(this);
            // The hint dialog is dismissed through the close-button listener set here.
            dialog.setBtnCloseListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (view.getId() == R.id.iv_take){
            // The picked image comes back through onActivityResult.
            SelectPhotoUtlis.getPic(EntrustApplyForActivity.this, 1, 1, 3, true);
        } else if (view.getId() == R.id.tv_verify){
            // Phone checks run in this order: non-empty, then at least 11 characters (so a
            // 12-character entry passes), then not the driver's own phone when the driver record
            // is known.
            if (TextUtils.isEmpty(etPhone.getText())) {
                ToastUtil.showToast(this, "手机号不能为空");
                return;
            }
            if (etPhone.getText().length() < 11) {
                ToastUtil.showToast(this, "手机号必须11位");
                return;
            }
            if (driverDetail != null && etPhone.getText().toString().equals(driverDetail.phone)){
                ToastUtil.showToast(this, "不可输入本人手机号");
                return;
            }
            // No code is sent here directly; queryCiticInfo starts the code request only when the
            // target account is authorised.
            queryCiticInfo();
        } else if (view.getId() == R.id.btn_confirm){
            verifyCodeThenSubmit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the superclass onCreate runs, so any setup the base class does
        // there already sees these views.
        setContentView(R.layout.activity_entrust_apply_for);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running countdown so its ticks no longer touch tvVerify.
        cancelCountDown();
    }

    /**
     * Called from both text watchers and after each upload response. Example: with a phone and
     * code typed but no uploaded photo yet, imageUrl is empty and the button stays disabled.
     */
    public void setBtnEnable() {
        if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(etPhone.getText()) ||
                TextUtils.isEmpty(etCode.getText())) {
            btnOk.setEnabled(false);
        } else {
            btnOk.setEnabled(true);
        }
    }

    /**
     * The confirm button only needs non-empty fields, so the full phone checks from the verify
     * click are repeated here before the code itself is checked.
     */
    private void verifyCodeThenSubmit(){
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtils.s(EntrustApplyForActivity.this, "手机号不能为空!");
            return;
        }
        if (etPhone.getText().length() < 11) {
            ToastUtils.s(EntrustApplyForActivity.this, "手机号必须11位!");
            return;
        }
        if (driverDetail != null && etPhone.getText().toString().equals(driverDetail.phone)){
            ToastUtil.showToast(this, "不可输入本人手机号");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText())) {
            ToastUtils.s(EntrustApplyForActivity.this, "验证码不能为空!");
            return;
        }

        CheckCodeBean checkCodeBean = new CheckCodeBean(EntrustApplyForActivity.this);
        checkCodeBean.setPhone(etPhone.getText().toString());
        checkCodeBean.setCode(etCode.getText().toString());
        // Submission goes ahead only when the check returns status 0. Any other status, and any
        // error, ends here without further action.
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().userCheckCode(checkCodeBean)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseModelRespBean>(EntrustApplyForActivity.this, true, true) {
                    @Override
                    public void onNext(BaseModelRespBean baseModelRespBean) {
                        if (baseModelRespBean != null && baseModelRespBean.getStatus() == 0) {
                            submitWhiteUpdate();
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                    }
                }));
    }


    private void submitWhiteUpdate(){

        // Re-reads the driver record instead of using the field, and returns without any request
        // if it is missing or has no om_code.
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        if (driverDetail == null || TextUtils.isEmpty(driverDetail.om_code)){
            return;
        }

        // The loading dialog shown here is dismissed in both onNext and onError.
        showLoadingDialog();
        Login user = BaseSDK.getUser(EntrustApplyForActivity.this);
        PayAgentBuild payAgentBuild = new PayAgentBuild(EntrustApplyForActivity.this);
        CiticWhiteUpdateBuild updateBuild = new CiticWhiteUpdateBuild(EntrustApplyForActivity.this);

        // The endpoint path travels in the request's domain field along with the user's token and
        // uid; the update data goes in params.
        payAgentBuild.domain = "/openAcct/citicWhiteUpdate";
        payAgentBuild.access_token = user.access_token;
        payAgentBuild.uid = user.uid;

        // A resubmission carries the earlier application's appro_id; a first application sends an
        // empty string.
        if (whiteInfo !=null && !TextUtils.isEmpty(whiteInfo.getAppro_id())) updateBuild.appro_id = whiteInfo.getAppro_id();
        else updateBuild.appro_id = "";

        updateBuild.to_driver_phone = etPhone.getText().toString();
        updateBuild.img_src = imageUrl;
        payAgentBuild.params = updateBuild;
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().getCiticWhiteInfo(payAgentBuild)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<CiticWhiteInfo>(EntrustApplyForActivity.this){

                    @Override
                    public void onNext(CiticWhiteInfo citicWhiteInfo) {
                        dismissLoadingDialog();
                        // On status 0 the waiting screen opens and this one finishes, so Back does
                        // not return to the form. Otherwise the server's message is shown.
                        if (citicWhiteInfo != null && citicWhiteInfo.getStatus() == 0) {
                            startActivity(new Intent(EntrustApplyForActivity.this, WaitEntrustApplyForActivity.class));
                            finish();
                        } else {
                            ToastUtils.s(EntrustApplyForActivity.this, citicWhiteInfo.getMessage() );
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                        dismissLoadingDialog();
                    }
                }));
    }

    /**
     * Sends the file as one multipart part named "file", labelled image/jpeg whatever the actual
     * format.
     */
    private void uploadImage(String path){
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part vBody = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        //异步请求
        addDisposable(RetrofitClient.getInstance().getApiService().doUpdateImg(vBody)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseJavaResponse<List<String>>>(EntrustApplyForActivity.this, true, false) {
                    @Override
                    public void onNext(BaseJavaResponse<List<String>> basebean) {
                        // Success needs a non-empty first entry in the data list and status 0;
                        // that first entry becomes imageUrl.
                        if (basebean != null && basebean.getData() != null && basebean.getData().size() > 0 && !TextUtils.isEmpty(basebean.getData().get(0))) {
                            if (basebean.getStatus() == 0) {
                                imageUrl = basebean.getData().get(0);
                                ToastUtil.showToast(EntrustApplyForActivity.this, "上传成功");
                            } else {
                                ToastUtil.showToast(EntrustApplyForActivity.this, "上传失败,请重新上传");
                            }
                        } else {
                            ToastUtil.showToast(EntrustApplyForActivity.this, "上传失败,请重新上传");
                        }

                        // Runs after every response, so the button reflects a newly set imageUrl
                        // at once.
                        setBtnEnable();
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                        ToastUtil.showToast(EntrustApplyForActivity.this, "上传失败,请重新上传");
                    }
                }));
    }

    /**
     * Requests the SMS code for the given phone and drives the countdown from the outcome. It is
     * started only from queryCiticInfo.
     */
    public class GetCodeTask extends BaseBBXTask {
        public GetCodeTask(Context context, String phone) {
            super(context);
            this.phone = phone;
        }

        public String phone;

        @Override
        protected Object doInBackground(Object... params) {
            CodeBuild codeBuild = new CodeBuild(context);
            codeBuild.phone = phone;
            // app_version and code_type are fixed values sent with every request.
            codeBuild.app_version = "2.0";
            codeBuild.code_type = "11";
            String json = new JsonBuild().setModel(codeBuild).getJson();
            // The CodeNet built from the JSON body is the result returned by the background step.
            return new CodeNet(context, json);
        }

        @Override
        public void onFailed(int errorCode, String errorMsg, Object data) {
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtil.showToast(context, errorMsg);
            } else {
                ToastUtil.showToast(context, R.string.get_verify_fail);
            }
            // Cancelling also resets and re-enables the verify button so the user can ask again.
            cancelCountDown();
        }

        @Override
        public void onSuccess(Object result) {
            ToastUtil.showToast(context, R.string.get_verify);
            // The verify button stays disabled from here until the countdown finishes or is
            // cancelled.
            startCountDown();
        }
    }

    //获取验证码倒计时
    private EntrustApplyForActivity.VerifyCountDownTimer verifyTimer;

    //获取验证码倒计时的动画
    private class VerifyCountDownTimer extends CountDownTimer {
        /**
         * Counts down 60000 ms in 1000 ms steps. It disables the verify button as soon as it is
         * built, before start is called.
         */
        public VerifyCountDownTimer() {
            super(60000, 1000);
            tvVerify.setEnabled(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvVerify.setTextColor(getResources().getColor(R.color.gray_666));
            // Integer division floors the remaining time; for example, 59500 ms shows as 59.
            int times = (int) (millisUntilFinished / 1000);
            tvVerify.setText(times + getString(com.pelrovik.taxi.R.string.pickerview_seconds));
        }

        @Override
        public void onFinish() {
            // Restores the same text, colour and enabled state that cancelCountDown sets.
            tvVerify.setText(R.string.get_verify);
            tvVerify.setTextColor(getResources().getColor(R.color.blue_3395FF));
            tvVerify.setEnabled(true);
        }
    }

    //启动验证码倒计时，并禁用获取验证码按键
    private void startCountDown() {
        // Any previous timer is cancelled first so that two timers never update the button at the
        // same time.
        if (verifyTimer != null) {
            cancelCountDown();
        }
        verifyTimer = new EntrustApplyForActivity.VerifyCountDownTimer();
        verifyTimer.start();
    }

    //关闭验证码倒计时，并启用获取验证码按键
    private void cancelCountDown() {
        // The finally block resets the button text, colour and enabled state even when no timer
        // was running; onDestroy and failed code requests rely on this.
        try {
            if (verifyTimer != null) {
                verifyTimer.cancel();
                verifyTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            tvVerify.setTextColor(getResources().getColor(R.color.blue_3395FF));
            tvVerify.setText(R.string.get_verify);
            tvVerify.setEnabled(true);
        }
    }

    /**
     * Checks the entered phone's account with the server before any code is sent, and returns
     * silently if the driver record is missing or has no om_code.
     */
    private void queryCiticInfo(){

        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        if (driverDetail == null || TextUtils.isEmpty(driverDetail.om_code)){
            return;
        }

        showLoadingDialog();
        Login user = BaseSDK.getUser(EntrustApplyForActivity.this);
        PayAgentBuild payAgentBuild = new PayAgentBuild(EntrustApplyForActivity.this);
        CiticInfoBuild citicInfoBuild = new CiticInfoBuild(EntrustApplyForActivity.this);

        payAgentBuild.domain = "/openCitic/driverCiticInfo";
        payAgentBuild.access_token = user.access_token;
        payAgentBuild.uid = user.uid;
        citicInfoBuild.driver_phone = etPhone.getText().toString();
        payAgentBuild.params = citicInfoBuild;
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().driverCiticInfo(payAgentBuild)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<CiticInfoResonse>(EntrustApplyForActivity.this) {
                    @Override
                    public void onNext(CiticInfoResonse citicInfoResonse) {
                        dismissLoadingDialog();
                        if (citicInfoResonse != null && citicInfoResonse.status == 0) {
                            // An isAuth of 1 starts the code task. Any other value shows a toast
                            // saying the entrusted driver's account is not opened or not verified.
                            if (citicInfoResonse.isAuth == 1){
                                new EntrustApplyForActivity.GetCodeTask(EntrustApplyForActivity.this, etPhone.getText().toString()).start();
                            } else{
                                ToastUtils.s(EntrustApplyForActivity.this, "受托司机中信账户未开通或未实名");
                            }
                        } else {
                            ToastUtils.s(EntrustApplyForActivity.this, citicInfoResonse.message );
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                        dismissLoadingDialog();
                    }
                }));
    }
}
