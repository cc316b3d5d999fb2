/*
 * Screen where a user sets or changes the Alipay account used for withdrawals. Name, ID card
 * number and account are entered here, and the phone number comes from UserDb. Once all three text
 * fields are filled, the get-code button is enabled; getCode sends an SMS code with scene
 * "pay_code" and starts a 60 s countdown on the button. Submitting checks that every field is
 * filled, verifies the code on the server, asks AlipaySdkUtils for an auth code and posts a bind
 * request to one of two endpoints. A successful bind announces MSG_UPDATE_WITHDRAW_ACCOUNT on
 * RxBus and closes the screen. The countdown survives pause and resume: its remaining seconds are
 * kept in countdownSeconds and rebuilt into mResumeTimer.
 */
package com.dranevo.taxi.activity.alipaysync;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.taxi.BaseActivity;
import com.example.Util.ClickFilter;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.entity.request.agent.PayAgentRequest;
import com.lh.baseutil.entity.request.agent.WithdrawBindAgent;
import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.entity.respone.agent.BindingInfoBean;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.AgentModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.utils.AlipaySdkUtils;
import com.umeng.analytics.MobclickAgent;

public class AlipaySyncModifyActivity extends BaseActivity {

    /**
     * The bound ids come from two R classes: the fully qualified com.dranevo.taxi.R and the
     * imported com.pelrovik.taxi.R, so each id must exist in the class named on its line.
     */
    @BindView(com.dranevo.taxi.R.id.et_name)             EditText        etName;
    @BindView(R.id.et_idcard)             EditText        etIdcard;
    @BindView(R.id.et_account)             EditText        etAccount;
    /**
     * A read-only TextView, not an EditText. It is filled from UserDb.getPhone() in onCreate, and
     * that is the number getCode sends the SMS code to.
     */
    @BindView(com.dranevo.taxi.R.id.et_phone)           TextView        etPhone;
    @BindView(R.id.et_ver_code)             EditText        etVercode;

    @BindView(com.dranevo.taxi.R.id.tv_getcode)             TextView        tvGetcode;
    @BindView(com.dranevo.taxi.R.id.tv_submit)           TextView       tvSubmit;

    @BindView(com.dranevo.taxi.R.id.top_left_back)           ImageView       topLeftback;
    @BindView(com.dranevo.taxi.R.id.top_left)           TextView       topleft;
    @BindView(com.dranevo.taxi.R.id.top_left_me)           ImageView       topleftme;
    @BindView(com.dranevo.taxi.R.id.top_logo)           ImageView       toplogo;
    @BindView(com.dranevo.taxi.R.id.top_right)           TextView       topright;
    @BindView(com.dranevo.taxi.R.id.top_title)           TextView       toptitle;

    /**
     * Sixty-second countdown, built once in onCreate, started by each successful getCode and
     * cancelled in onPause.
     */
    public CountDownTimer mCountDownTimer;

    /**
     * Replacement countdown created in onResume from the seconds that were left when the screen
     * was paused. It is null until the first such resume.
     */
    private CountDownTimer mResumeTimer;

    /**
     * Whole seconds left on whichever timer last ticked. Both timers write it. A value of 0 means
     * no countdown is running, so onResume starts nothing.
     */
    private long countdownSeconds=0;

    /**
     * Selects the bind endpoint in bindAlipayAccount. Only the exact value "F_free_withdraw"
     * chooses commitBindInfo.
     */
    private String payType;


    /**
     * Sets up the shared title bar: the back button and the title are shown, the other bar items
     * are hidden, and the title reads the modify-Alipay string.
     */
    protected void initViewShow() {
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_more.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_title.setText(getString(com.dranevo.taxi.R.string.string_title_modify_alipay));

    }

    @Override
    @OnClick({com.dranevo.taxi.R.id.top_left_back,com.dranevo.taxi.R.id.tv_getcode,com.dranevo.taxi.R.id.tv_submit})
    public void onClick(View v) {
        // A click that the ClickFilter rejects is dropped before any id is checked.
        if(!ClickFilter.filter())
            return;
        switch (v.getId()){
            case com.dranevo.taxi.R.id.tv_getcode://获取验证码
                getCode();
                break;
            case com.dranevo.taxi.R.id.tv_submit://提交验证
                submit();
                break;

            case com.dranevo.taxi.R.id.top_left_back:
                finish();

                break;


            // Ids not handled here, such as top_left_back, go to the base activity's onClick.
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_alipaysync_modify);
        super.onCreate(savedInstanceState);
        etPhone.setText(UserDb.getPhone());

        // Both buttons start disabled. The text watchers below enable them: get-code once the
        // three text fields are filled, and submit once the code field changes.
        tvSubmit.setEnabled(false);
        tvSubmit.setClickable(false);

        tvGetcode.setEnabled(false);
        tvGetcode.setClickable(false);

        initViewShow();
        // Counts down 60 000 ms with a 1 000 ms interval. Each tick disables the button and shows
        // the whole seconds left; onFinish re-enables it and resets the saved seconds to 0.
        mCountDownTimer = new CountDownTimer(60*1000, 1000) {
            @Override
            public void onFinish() {
                tvGetcode.setEnabled(true);

                tvGetcode.setText("获取验证码");
                countdownSeconds = 0;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                tvGetcode.setEnabled(false);
                // Integer division floors the value: 59 500 ms left gives 59, and the label reads
                // "59s". The value is saved on every tick so that onResume can continue from it.
                countdownSeconds = millisUntilFinished / 1000;
                tvGetcode.setText(millisUntilFinished / 1000+"s");
            }
        };
        // Name, ID card and account each recheck the get-code button after every edit through
        // setCodeShow, so clearing any one of them disables it again.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("EditText", "afterTextChanged: "+editable.toString());
                setCodeShow();

            }
        });
        etIdcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("EditText", "afterTextChanged: "+editable.toString());
                setCodeShow();

            }
        });
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("EditText", "afterTextChanged: "+editable.toString());
                setCodeShow();

            }
        });
        etVercode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("EditText", "afterTextChanged: "+editable.toString());
                // Any change to the code field enables submit, even one that leaves it empty.
                // submit() then rejects an empty code with a toast.
                tvSubmit.setEnabled(true);
                tvSubmit.setClickable(true);

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the button label and the saved seconds when the activity is destroyed. The
        // running timer is not cancelled here.
        tvGetcode.setText("获取验证码");
        countdownSeconds=0;

    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("AlipaySyncModifyActivity");
        super.onPause();
        // Cancelling stops the ticks while the screen is paused. countdownSeconds keeps the last
        // ticked value for onResume to rebuild from.
        mCountDownTimer.cancel();
        if(mResumeTimer!=null){
            mResumeTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("AlipaySyncModifyActivity");
        super.onResume();

        // resume the countdown that was cancelled in onPause
        if(countdownSeconds>0){
            // The timer is rebuilt from the saved seconds: 37 s left at pause gives a 37 000 ms
            // timer. It is kept apart from mCountDownTimer, so a later getCode still starts the 60 s one.
            mResumeTimer = new CountDownTimer(countdownSeconds*1000, 1000) {
                @Override
                public void onFinish() {
                    tvGetcode.setEnabled(true);

                    tvGetcode.setText("获取验证码");
                    countdownSeconds = 0;
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    tvGetcode.setEnabled(false);
                    countdownSeconds = millisUntilFinished / 1000;
                    tvGetcode.setText(millisUntilFinished / 1000+"s");
                }
            }.start();
        }

    }

    /**
     * Enables get-code only when name, ID card and account are all non-empty. TextUtils.isEmpty
     * counts a field holding only spaces as filled.
     */
    public void setCodeShow(){
        String name = etName.getText().toString();
        String idcard = etIdcard.getText().toString();
        String account = etAccount.getText().toString();
        if(!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(idcard)&&!TextUtils.isEmpty(account)){
            tvGetcode.setEnabled(true);
            tvGetcode.setClickable(true);
        }else{
            tvGetcode.setEnabled(false);
            tvGetcode.setClickable(false);
        }

    }

    //提交验证
    public void submit(){

        // Fields are checked in order: name, ID card, account, phone, code. The first empty one
        // shows its toast and stops the submit, so at most one message appears per tap.
        String name = etName.getText().toString();
        String idcard = etIdcard.getText().toString();
        String account = etAccount.getText().toString();
        String phone = etPhone.getText().toString();
        String vercode = etVercode.getText().toString();
        if(TextUtils.isEmpty(name)){
            ToastUtils.showShort("姓名不能为空");
            return;
        }
        if(TextUtils.isEmpty(idcard)){
            ToastUtils.showShort("身份证号不能为空");
            return;
        }
        if(TextUtils.isEmpty(account)){
            ToastUtils.showShort("支付宝账号不能为空");
            return;
        }
        if(TextUtils.isEmpty(phone)){
            ToastUtils.showShort("手机号不能为空");
            return;
        }

        if(TextUtils.isEmpty(vercode)){
            ToastUtils.showShort("验证码不能为空");
            return;
        }
        checkCode();

    }
    //验证 这个是检查验证码
    public void checkCode(){
        // Verifies the entered code on the server using the same "pay_code" scene that getCode
        // sent it under. Only response code 0 moves on to Alipay authorisation; any other code
        // leads to no action in this method.
        String vercode = etVercode.getText().toString();

        if(!TextUtils.isEmpty(vercode)){
            CommonModel.getInstance().checkCode(vercode,"pay_code").observe(this, new Observer<BaseResponse<CommonResponeBean>>() {
                @Override
                public void onChanged(BaseResponse<CommonResponeBean> baseResponse) {
                    if (baseResponse.getCode() == 0){

                        requestAlipayAuth();

                    }
                }
            });
        }

    }

    /**
     * The auth code that AlipaySdkUtils returns is passed unchanged to bindAlipayAccount, where it
     * becomes the request's auth_token.
     */
    private void requestAlipayAuth() {
        AlipaySdkUtils.getAlipayAuth(this, new AlipaySdkUtils.AlipayAuthCallback() {
            @Override
            public void onResult(String authCode) {
                bindAlipayAccount(authCode);
            }
        });
    }

    /**
     * Reads the current field values again at callback time, so edits made after submit are the
     * ones that get sent.
     */
    private void bindAlipayAccount(String authCode) {
        String name = etName.getText().toString();
        String idcard = etIdcard.getText().toString();
        String account = etAccount.getText().toString();
        etPhone.getText().toString();
        etVercode.getText().toString();

        // "F_free_withdraw" goes to the /openAcct endpoint through commitBindInfo. A null or any
        // other payType goes to /openDc through commitBindInfoNet. Both paths handle the reply in
        // onBindResult.
        if(!TextUtils.isEmpty(payType)&&"F_free_withdraw".equals(payType)){
            commitBindInfo(name,account,authCode,idcard).observe(this, new Observer<BaseResponse<BindingInfoBean>>() {
                @Override
                public void onChanged(BaseResponse<BindingInfoBean> baseResponse) {
                    onBindResult(baseResponse);
                }
            });
        }else {
            commitBindInfoNet(name,account,authCode,idcard).observe(this, new Observer<BaseResponse<BindingInfoBean>>() {
                @Override
                public void onChanged(BaseResponse<BindingInfoBean> baseResponse) {
                    onBindResult(baseResponse);
                }
            });
        }
    }

    private void onBindResult(BaseResponse<BindingInfoBean> baseResponse) {
        // Success needs code 0, a non-null result and status "0". It then posts
        // MSG_UPDATE_WITHDRAW_ACCOUNT on RxBus with no payload and closes the screen. When there is
        // no result, nothing is shown.
        if(baseResponse.getCode()==0&&baseResponse.getResult()!=null&&"0".equals(baseResponse.getResult().getStatus())){
            RxBus.getDefault().post(RxBusFlags.MSG_UPDATE_WITHDRAW_ACCOUNT,null);
            finish();
        }else if(baseResponse.getResult()!=null){
            ToastUtils.showShort(baseResponse.getResult().getMessage());
        }
    }





    //获取验证码
    public void getCode(){
        // Sends a code only when the phone text is non-empty. The countdown starts only after the
        // server replies with code 0, so a failed send leaves the button usable.
        String phone = etPhone.getText().toString();
        if(!TextUtils.isEmpty(phone)){
            CommonModel.getInstance().sendCode(phone,"pay_code").observe(this, new Observer<BaseResponse<CommonResponeBean>>() {
                @Override
                public void onChanged(BaseResponse<CommonResponeBean> baseResponse) {
                    if (baseResponse.getCode() == 0) {
                        ToastUtils.showShort("验证码已发送");
                        // Stops any resumed countdown first, so two timers never write to the
                        // button at the same time. The fresh 60 s timer then takes over.
                        if(mResumeTimer!=null){
                            mResumeTimer.cancel();
                        }
                        mCountDownTimer.start();
                    }
                }
            });
        }

    }

    //实名认证
    public MutableLiveData<BaseResponse<BindingInfoBean>> commitBindInfo(String user_name,String acct_no,String auth_token,String bind_card_no){
        // Builds an ALIPAY bind request for the current driver id from UserDb. The ID card number
        // goes in bind_card_no, the Alipay account in acct_no and the Alipay auth code in
        // auth_token. The returned SingleLiveEvent is handed to commonRequest, and the caller
        // observes it for the response.
        final MutableLiveData<BaseResponse<BindingInfoBean>> liveData = new SingleLiveEvent<>();
        WithdrawBindAgent withdrawBindAgent = new WithdrawBindAgent();
        withdrawBindAgent.setDriver_id(UserDb.getUid());
        withdrawBindAgent.setAcct_type("ALIPAY");
        withdrawBindAgent.setAcct_no(acct_no);
        withdrawBindAgent.setUser_name(user_name);
        withdrawBindAgent.setAuth_token(auth_token);
        withdrawBindAgent.setAppid("YOUR_ALIPAY_APP_ID");
        withdrawBindAgent.setBind_card_no(bind_card_no);
        PayAgentRequest request = new PayAgentRequest();
        // The domain field carries the endpoint path "/openAcct/acctBind" inside the
        // PayAgentRequest body sent through commitBindingInfo.
        request.setDomain("/openAcct/acctBind");
        request.setBody(withdrawBindAgent);

        CommonModel.getInstance().mDataSource.commonRequest(AgentModel.getInstance().getRequest().commitBindingInfo(request),liveData, BindingInfoBean.class,true );
        return liveData;
    }

    //实名认证
    public MutableLiveData<BaseResponse<BindingInfoBean>> commitBindInfoNet(String userName,String acct_no,String auth_token,String bind_card_no){
        // Builds the same body as commitBindInfo. It differs only in the "/openDc/acctBind" domain
        // and in sending through commitBindingInfoNet.
        final MutableLiveData<BaseResponse<BindingInfoBean>> liveData = new SingleLiveEvent<>();
        WithdrawBindAgent withdrawBindAgent = new WithdrawBindAgent();
        withdrawBindAgent.setDriver_id(UserDb.getUid());
        withdrawBindAgent.setAcct_type("ALIPAY");
        withdrawBindAgent.setAcct_no(acct_no);
        withdrawBindAgent.setUser_name(userName);
        withdrawBindAgent.setAuth_token(auth_token);
        withdrawBindAgent.setAppid("YOUR_ALIPAY_APP_ID");
        withdrawBindAgent.setBind_card_no(bind_card_no);
        PayAgentRequest request = new PayAgentRequest();
        request.setDomain("/openDc/acctBind");
        request.setBody(withdrawBindAgent);

        CommonModel.getInstance().mDataSource.commonRequest(AgentModel.getInstance().getRequest().commitBindingInfoNet(request),liveData, BindingInfoBean.class,true );
        return liveData;
    }

}
