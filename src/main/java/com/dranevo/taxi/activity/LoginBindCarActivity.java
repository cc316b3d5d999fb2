/*
 * Screen where a driver enters a real name and a car number to bind a car, then submits them
 * together with the phone, uid, token and password passed in the launching intent. The intent
 * extras are read in onCreate, and the submit button is enabled only while both text fields are
 * non-empty. The click handler builds a BingCarInfoBean, sends it through the Retrofit API service
 * on an IO-to-main scheduler, and on a zero status hands the returned driver info to LoginUtil. A
 * connectivity receiver shows a toast when the network drops, and page start and end are reported
 * to the analytics agent.
 */
package com.dranevo.taxi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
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
import com.umeng.analytics.MobclickAgent;

public class LoginBindCarActivity extends BaseActivity {

    @BindView(R.id.edit_realname)
    EditText editRealname;
    @BindView(R.id.edit_car_num)
    EditText editCarNum;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    private String phone;
    private String uid;
    private String accessToken;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the extras are read before super.onCreate, so whatever
        // super.onCreate triggers already finds the content view and these four fields filled.
        setContentView(R.layout.activity_login_bind_car);

        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("pwd");
        accessToken = getIntent().getStringExtra("access_token");
        uid = getIntent().getStringExtra("uid");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Assigned to the inherited receiver field and registered only for connectivity changes;
        // it only shows a warning and does not block submission.
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();
                if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                    if (!SystemUtil.getNetworkStatus(context)) {
                        ToastUtil.showToast(context, getResources().getString(R.string.no_network));
                    }
                }
            }
        };
        IntentFilter netStatus = new IntentFilter();
        netStatus.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(receiver, netStatus);
    }

    @Override
    protected void initView() {
        tx_title.setText(getString(R.string.car_message));
        tx_title.setVisibility(View.VISIBLE);
        top_left_back.setVisibility(View.VISIBLE);
        top_logo.setVisibility(View.GONE);
        tx_mine.setVisibility(View.GONE);
        tx_more.setVisibility(View.GONE);
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
        mRelativeLayout.setBackgroundResource(R.color.transparent);
        // Each field gets its own watcher, but each watcher checks both fields, so editing either
        // one re-evaluates the button.
        editRealname.addTextChangedListener(new ButtonStateWatcher());
        editCarNum.addTextChangedListener(new ButtonStateWatcher());
    }

    @OnClick({R.id.btn_login, R.id.top_left_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left_layout:
                onBackPressed();
                break;
            case R.id.btn_login:
                // Both values are sent as typed, without trimming, so surrounding spaces reach the
                // server.
                String carNum = editCarNum.getText().toString();
                String realName = editRealname.getText().toString();
                BingCarInfoBean bingCarInfoBean = new BingCarInfoBean(this);
                bingCarInfoBean.carno = carNum;
                bingCarInfoBean.name = realName;
                // Falls back to the given default string when no imei has been stored.
                bingCarInfoBean.imei = SharedPreUtil.getStringValue(this, "imei", "00:00:00:00:00:00");
                bingCarInfoBean.phone = phone;
                bingCarInfoBean.uid = uid;
                // The password from the intent is sent as its MD5 digest, and the WeChat-related
                // fields are sent as empty strings.
                bingCarInfoBean.passwd = MD5Util.MD5Encode(password, "UTF-8");
                bingCarInfoBean.access_token = accessToken;
                bingCarInfoBean.wxname = "";
                bingCarInfoBean.openid = "";
                bingCarInfoBean.unionid = "";


                // addDisposable registers the subscription with the base activity; compose runs
                // the request on IO and delivers the result on the main thread.
                addDisposable(RetrofitClient.getInstance().getApiService().bindCarInfo(bingCarInfoBean)
                        .compose(RxSchedulersHelper.io_main())
                        .subscribeWith(new BaseObserver<Login>(this, true) {
                            @Override
                            protected void onError(int code, String msg) {

                            }

                            @Override
                            public void onNext(Login loginBean) {
                                // Status 0 means success. Any other status that has a non-empty
                                // message is both spoken aloud and shown as a toast. A null
                                // response or an empty message does nothing.
                                if (loginBean != null) {
                                    if (loginBean.status == 0) {
                                        LoginUtil.loginSuccessToMain(mContext, uid, accessToken, phone, loginBean.driver_info);
                                    } else {
                                        if (!TextUtils.isEmpty(loginBean.message)) {
                                            BaiduTTSUtil.play(mContext, loginBean.message);
                                            ToastUtil.showToast(mContext, loginBean.message);
                                        }
                                    }
                                }
                            }
                        }));
                break;
            default:
                break;
        }
    }




    class ButtonStateWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: name "Li" with an empty car number gives lengths 2 and 0, so the button is
            // disabled and grey. Typing one car-number character enables it with the pressed
            // style.
            if (editRealname.length() > 0 && editCarNum.length() > 0) {
                btnLogin.setEnabled(true);
                btnLogin.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
                btnLogin.setBackgroundResource(R.drawable.login_getcode_shape_pre);
            } else {
                btnLogin.setEnabled(false);
                btnLogin.setTextColor(getResources().getColor(R.color.notecolor2));
                btnLogin.setBackgroundResource(R.drawable.btn_shape_gray);
            }
        }
    }

    @Override
    protected void onResume() {
        // The page name passed to onPageStart must match the one passed to onPageEnd in onPause,
        // so the analytics agent can pair them.
        MobclickAgent.onPageStart("LoginBindCarActivity");
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("LoginBindCarActivity");
        super.onPause();
    }

}
