/*
 * Collects a driver's car number, real name and six-digit password after a WeChat sign-in, and
 * submits them with the WeChat identity passed in the launching intent. onCreate reads the openid,
 * wxname, unionid, phone, access_token and uid extras before the base onCreate. Text watchers on
 * the three inputs and clicks on the agreement checkbox both call getOrderBtnEnable. Submitting
 * builds a BingCarInfoBean and sends it through the Retrofit API service. Status 0 hands off to
 * LoginUtil to finish login; other statuses surface the server message.
 */
package com.dranevo.taxi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.share.BingCarInfoBean;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitClient;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.LoginUtil;
import com.dranevo.taxi.util.MD5Util;
import com.dranevo.taxi.util.StringUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 填写微信登录信息界面
 */
public class WeChatSetMsgActivity extends BaseActivity {

    @BindView(R.id.edit_car_num)
    EditText editCarNum;
    @BindView(R.id.edit_realname)
    EditText editRealname;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.btn_get_order)
    TextView btnGetOrder;
    @BindView(R.id.btn_agree)
    CheckBox btnAgree;

    private String openId;
    private String wxName;
    private String unionId;
    private String phone;
    private String accessToken;
    private String userId;

    /**
     * These empty defaults last only until onCreate overwrites them with intent extras, which come
     * back null when an extra is missing.
     */
    public WeChatSetMsgActivity() {
        this.openId = "";
        this.wxName = "";
        this.unionId = "";
    }

    /**
     * Recomputes the submit button's state on each call. It is enabled, with white text and the
     * pressed-style background, when car number and name are non-empty, the password is exactly
     * six characters and the agreement is checked. Otherwise it is disabled and grey. Example: a
     * five-character password keeps it disabled even when every other condition holds.
     */
    public void getOrderBtnEnable() {
        if (this.editCarNum.length() > 0 && this.editPwd.length() == 6 && this.editRealname.length() > 0 && this.btnAgree.isChecked()) {
            this.btnGetOrder.setEnabled(true);
            this.btnGetOrder.setTextColor(this.getResources().getColor(com.pelrovik.taxi.R.color.white));
            this.btnGetOrder.setBackgroundResource(R.drawable.login_getcode_shape_pre);
            return;
        }
        this.btnGetOrder.setEnabled(false);
        this.btnGetOrder.setTextColor(this.getResources().getColor(R.color.notecolor2));
        this.btnGetOrder.setBackgroundResource(R.drawable.btn_shape_gray);
    }

    protected void initData() {
        receiver = new BaseBroadcast(this) {
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                // A toast appears only on a connectivity change that leaves no network.
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && !SystemUtil.getNetworkStatus(context)) {
                    ToastUtil.showToast(context, WeChatSetMsgActivity.this.getResources().getString(R.string.no_network));
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(this.receiver, filter);
    }

    protected void initView() {
        this.tx_title.setText(this.getString(R.string.supply_personal_info));
        this.tx_title.setVisibility(View.VISIBLE);
        this.top_left_back.setVisibility(View.VISIBLE);
		this.top_left_back.setImageResource(R.mipmap.back_ic_black_arrow);
        this.mTop_lin.setVisibility(View.VISIBLE);
        this.top_logo.setVisibility(View.GONE);
        this.tx_mine.setVisibility(View.GONE);
        this.tx_more.setVisibility(View.GONE);
        this.mRelativeLayout.setBackgroundResource(com.pelrovik.taxi.R.color.white);
        this.tx_title.setTextColor(this.getResources().getColor(R.color.contentcolor));
        // Starts disabled because the fields begin empty; the watchers added next keep the state
        // in step as text changes.
        this.btnGetOrder.setEnabled(false);
        // Each field gets its own watcher instance, and all of them run the same check.
        this.editCarNum.addTextChangedListener(new OrderFormWatcher());
        this.editPwd.addTextChangedListener(new OrderFormWatcher());
        this.editRealname.addTextChangedListener(new OrderFormWatcher());
    }

    protected void onCreate(Bundle bundle) {
        // Pan mode shifts the window when the keyboard opens rather than resizing it.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.setContentView(R.layout.activity_wetchat_setmsg);
        // Binding and the extra reads happen ahead of super.onCreate, so view fields and intent
        // values are set by the time the base onCreate runs.
        ButterKnife.bind(this);
        this.openId = this.getIntent().getStringExtra("openid");
        this.wxName = this.getIntent().getStringExtra("wxname");
        this.unionId = this.getIntent().getStringExtra("unionid");
        this.phone = this.getIntent().getStringExtra("phone");
        this.accessToken = this.getIntent().getStringExtra("access_token");
        this.userId = this.getIntent().getStringExtra("uid");
        super.onCreate(bundle);
    }

    protected void onPause() {
        MobclickAgent.onPageEnd("WeChatSetMsgActivity");
        super.onPause();
    }

    protected void onResume() {
        MobclickAgent.onPageStart("WeChatSetMsgActivity");
        super.onResume();
    }

    @OnClick(value = {R.id.top_left_layout, R.id.btn_get_order, R.id.btn_bbx_agreement, R.id.btn_agree})
    public void onclick(View view) {
        switch (view.getId()) {

            default: {
                break;
            }
            case R.id.top_left_layout: {
                this.onBackPressed();
                break;
            }
            case R.id.btn_get_order:
                String pwd = this.editPwd.getText().toString();
                String carNo = this.editCarNum.getText().toString();
                String name = this.editRealname.getText().toString();
                // The enable check counted only characters, so this pattern also demands digits.
                // "12a456" has six characters yet stops here, while "123456" goes on.
                if (!StringUtil.isRule(this.mContext, "^\\d{6}$", pwd, R.string.err_mima)) {
                    return;
                }
                BingCarInfoBean bingCar = new BingCarInfoBean(this);
                bingCar.carno = carNo;
                // The bean carries the MD5 hash of the password's UTF-8 bytes rather than the
                // typed text.
                bingCar.passwd = MD5Util.MD5Encode(pwd, "UTF-8");
                bingCar.name = name;
                // Uses the given default when no "imei" value is stored in shared preferences.
                bingCar.imei = SharedPreUtil.getStringValue(this, "imei", "00:00:00:00:00:00");
                // Phone, uid and the WeChat fields come straight from the launch intent and may be
                // null.
                bingCar.phone = phone;
                bingCar.uid = userId;
                bingCar.wxname = wxName;
                bingCar.openid = openId;
                bingCar.unionid = unionId;
                bingCar.access_token = accessToken;

                // The subscription is registered through addDisposable. io_main runs the request
                // off the main thread and delivers the result on it.
                addDisposable(RetrofitClient.getInstance().getApiService().bindCarInfo(bingCar)
                        .compose(RxSchedulersHelper.io_main())
                        .subscribeWith(new BaseObserver<Login>(this, true) {
                            @Override
                            public void onNext(Login result) {
                                if (result != null) {
                                    // Status 0 passes the returned driver_info, along with the
                                    // intent's uid, token and phone, to LoginUtil. Any other
                                    // status speaks and toasts the message, and nothing happens if
                                    // the message is empty.
                                    if(result.status == 0){
                                        LoginUtil.loginSuccessToMain(WeChatSetMsgActivity.this.mContext,userId, accessToken, phone, result.driver_info);
                                    }else if(!TextUtils.isEmpty(result.message)){
                                        BaiduTTSUtil.play(WeChatSetMsgActivity.this.mContext,result.message);
                                        ToastUtil.showToast(WeChatSetMsgActivity.this.mContext,result.message);
                                    }
                                }
                            }

                            @Override
                            protected void onError(int code, String msg) {
                            }
                        }));
                break;
            case R.id.btn_agree:
                // Toggling the checkbox fires none of the text watchers, so the enable check is
                // rerun here.
                this.getOrderBtnEnable();
                break;
        }
    }

    /**
     * Only afterTextChanged acts, rerunning the button check after each edit to any of the three
     * fields.
     */
    class OrderFormWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            WeChatSetMsgActivity.this.getOrderBtnEnable();
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        }
    }

}
