/*
 * Drives the driver sign-in screen: the user picks a mainland or Hong Kong number format, types a
 * phone number and a six-digit password, and the login button is enabled only when both pass
 * validation. Tapping login asks for the phone-state permission, then doLogin validates again and
 * runs LoginTask in the background. Success goes through setLoginSuccess, which records the login
 * type and hands uid and token to LoginUtil before finishing. WeChat login uses the UMeng share
 * SDK to fetch openid, name and unionid, then WetChatLoginTask, whose result codes lead to
 * success, verification or setup screens. The phone, password and phoneType fields are state
 * shared by the watchers, the tasks and setLoginSuccess.
 */
package com.dranevo.taxi.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.DensityUtil;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.port.LoginBuild;
import com.dranevo.api.sdk.model.driver.port.ULoginBuild;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.sdk.net.driver.port.LoginNet;
import com.dranevo.api.sdk.net.driver.port.ULoginNet;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.register.RegisterActivity;
import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.VersionUtils;
import com.dranevo.taxi.baselib.util.permission.acp.Acp;
import com.dranevo.taxi.baselib.util.permission.acp.AcpListener;
import com.dranevo.taxi.baselib.util.permission.acp.AcpOptions;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.adapter.PhoneTypeAdapter;
import com.dranevo.taxi.fastbus.entity.PhoneTypeBean;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.view.dialog.PhoneTypeDialog;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.WetChatLoginTask;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.LoginUtil;
import com.dranevo.taxi.util.MD5Util;
import com.dranevo.taxi.util.StringUtil;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.pelrovik.taxi.MyApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class LoginActivity extends BaseActivity implements PhoneTypeAdapter.PhoneTypeClickCallBack {
    private static final String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.et_usernumMima)
    EditText et_usernumMima;
    @BindView(R.id.et_userpwdMima)
    EditText et_userpwdMima;
    @BindView(R.id.forgetPwd)
    TextView forgetPwd;
    @BindView(R.id.login_tx_btn)
    TextView login_tx_btn;
    @BindView(R.id.iv_et_clear)
    View ivEtClear;
    //微信登录按钮
    @BindView(R.id.btnWetCatLogin)
    ImageButton btnWetCatLogin;
    @BindView(R.id.tv_phone_type)
    TextView tvPhoneType;
    /**
     * Built on first use by showPhoneTypeDialog and reused afterwards; selected() is its callback.
     */
    private PhoneTypeDialog phoneTypeDialog;

    /**
     * Last values read from the inputs; doLogin and updateLoginButton refresh them, and ULoginTask
     * and setLoginSuccess read them later.
     */
    private String phone;
    private String password;
    private int phoneType;//0 内地；1香港

    @BindView(R.id.login_agreement)
    TextView login_agreement;

    /**
     * 根据手机号码和密码输入框来控制登录按钮状态，从而限制登录动作
     * 手机号码正确和密码正确时，按钮激活
     */
    private void updateLoginButton() {
        phone = et_usernumMima.getText().toString();
        // The phone must pass the checker for the selected region (type 0 uses the mainland rule,
        // type 1 the Hong Kong rule), then the password must be exactly 6 characters; e.g. a valid
        // 11-digit mainland number with a 5-character password still gives the gray disabled
        // button.
        if (!((phoneType == 0 && StringUtils.isChinaPhoneLegal(phone)) || (phoneType == 1 && StringUtils.isHKPhoneLegal(phone)))) {
            login_tx_btn.setEnabled(false);
            login_tx_btn.setTextColor(getResources().getColor(R.color.notecolor2));
            login_tx_btn.setBackgroundResource(R.drawable.btn_shape_gray);
        } else if (et_userpwdMima.length() != 6) {
            login_tx_btn.setEnabled(false);
            login_tx_btn.setTextColor(getResources().getColor(R.color.notecolor2));
            login_tx_btn.setBackgroundResource(R.drawable.btn_shape_gray);
        } else {
            login_tx_btn.setEnabled(true);
            login_tx_btn.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
            login_tx_btn.setBackgroundResource(R.drawable.login_getcode_shape_pre);
        }
    }

    private void updateForgetPwdVisibility() {
        // Password reset is offered only for mainland numbers; INVISIBLE rather than GONE keeps
        // the link's space in the layout.
        if (0 == phoneType) {
            forgetPwd.setVisibility(View.VISIBLE);
        } else {
            forgetPwd.setVisibility(View.INVISIBLE);
        }
    }

    private void showPhoneTypeDialog() {
        // The dialog is built once and reused; the isShowing and isFinishing checks avoid showing
        // it twice or on a closing activity.
        if (phoneTypeDialog == null) {
            phoneTypeDialog = new PhoneTypeDialog(this);
            phoneTypeDialog.setmPhoneTypeClickCallBack(this);
        }
        if (!phoneTypeDialog.isShowing() && !isFinishing()) {
            phoneTypeDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and layoutWx and main are used right after it
        // returns, so the views must already exist by then.
        this.setContentView(R.layout.activity_login2);
        super.onCreate(savedInstanceState);
        isMainActivity = true;
        // Runs after the first layout pass, when view heights are known; the listener removes
        // itself so later relayouts don't resize main again.
        layoutWx.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The non-deprecated removal method exists from API 16; older devices use the
                // older name.
                if (Build.VERSION.SDK_INT >= 16) {
                    layoutWx.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else{
                    layoutWx.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // main fills what is left of the window after a 60dp margin and the WeChat block,
                // e.g. window 1920px, main top 300px, 60dp at density 3 = 180px, layoutWx 240px
                // gives 1920-300-180-240 = 1200px.
                int height = DeviceUtil.getWindowHeight(LoginActivity.this) - main.getTop() - DensityUtil.dip2px(LoginActivity.this, 60) - layoutWx.getHeight();
                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) main.getLayoutParams();
                params.height = height;
                main.setLayoutParams(params);
            }
        });
    }

    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.layout_wx)
    View layoutWx;

    @Override
    protected void initView() {
        // The saved phone decides the starting region: a number passing the Hong Kong check gives
        // type 1, anything else type 0.
        String phone = OrderListManager.getInstance(mContext).getPhoneMessage();
        if (StringUtils.isHKPhoneLegal(phone)) {
            phoneType = 1;
            tvPhoneType.setText(getResources().getString(com.pelrovik.taxi.R.string.phone_type_china_hk));
        } else {
            phoneType = 0;
            tvPhoneType.setText(getResources().getString(com.pelrovik.taxi.R.string.phone_type_china));
        }
        updateForgetPwdVisibility();
        et_usernumMima.setSelection(et_usernumMima.getText().toString().length());
        // Watchers are attached before the saved phone is filled in, so setText runs the phone
        // watcher, which trims it, shows the clear icon and updates the button.
        et_usernumMima.addTextChangedListener(new InputWatcher(true));
        et_usernumMima.setText(phone);
        et_userpwdMima.addTextChangedListener(new InputWatcher(false));
        // Stays disabled until the watchers see a valid phone and password pair.
        login_tx_btn.setEnabled(false);
        //设置微信登录按钮的状态
        setWetCatLogoStatus();
        // The ningxia build hides the WeChat block; INVISIBLE keeps its height, which the layout
        // pass in onCreate still subtracts from main.
        if (VersionUtils.getVersionType(this) == VersionUtils.VersionType.ningxia) {
            layoutWx.setVisibility(View.INVISIBLE);
            layoutWx.setEnabled(false);
        }
    }

    /**
     * One watcher class serves both inputs: the phone instance also enforces length and the clear
     * icon, and both re-evaluate the login button on every edit.
     */
    class InputWatcher implements TextWatcher {
        private boolean isPhoneInput = false;

        public InputWatcher(boolean isPhoneInput) {
            this.isPhoneInput = isPhoneInput;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isPhoneInput) {
                String phoneTextContent = et_usernumMima.getText().toString();
                // Maximum length follows the region: 11 digits for mainland, 8 for Hong Kong;
                // pasting 12 characters in mainland mode keeps the first 11.
                final int maxPhoneCount = phoneType == 0 ? 11 : 8;
                if (phoneTextContent.length() > maxPhoneCount) {
                    phoneTextContent = phoneTextContent.substring(0, maxPhoneCount);
                    // setText here re-enters this watcher; on that pass the text is at the limit,
                    // so no further trimming happens and the recursion stops.
                    et_usernumMima.setText(phoneTextContent);
                    et_usernumMima.setSelection(phoneTextContent.length());
                }
                // The clear icon shows only when there is text to clear.
                if (!s.toString().isEmpty()) {
                    ivEtClear.setVisibility(View.VISIBLE);
                } else {
                    ivEtClear.setVisibility(View.GONE);
                }
            }
            updateLoginButton();
        }

    }

    @Override
    protected void initData() {
        MyApplication.mIns.lazyInitNetSdk();
        // Listens for connectivity changes and warns with a toast only when the connection is
        // lost; regaining it shows nothing.
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                    boolean network = SystemUtil.getNetworkStatus(context);
                    if (!network) {
                        ToastUtil.showToast(context, getResources().getString(R.string.no_network));
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.registerReceiver(receiver, filter);
    }

    @Override
    @OnClick({2131299262, 2131298398, 2131299260, 2131297615, 2131297617, 2131298979, 2131298749})
    public void onClick(View v) {
        // Each branch handles one clickable view; super.onClick runs afterwards for every click,
        // including ids not handled here.
        switch (v.getId()) {
            case R.id.forgetPwd:
                // The reset page opens only in mainland mode, matching updateForgetPwdVisibility.
                if (phoneType == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("intent_jump_from_is_login", false);
                    startActivity(ResetPwdActivity.class, bundle);
                }
                break;
            case R.id.iv_et_clear:
                et_usernumMima.setText("");
                break;
            case R.id.layout_phone_type:
                showPhoneTypeDialog();
                break;
            case R.id.login_tx_btn:
                // Login asks for the phone-state permission first; doLogin runs from both the
                // granted and denied callbacks, so the request only delays login until the user
                // answers.
                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                .setPermissions("android.permission.READ_PHONE_STATE")
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                doLogin();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean isPermanent) {
                                doLogin();
                            }
                        });
                break;
            //跳转注册页面
            case R.id.btnRegister:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.btnWetCatLogin:
                // WeChat user info is fetched with authorization forced on, and the result map
                // supplies openid, name and unionid.
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(this).setShareConfig(config);
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        if (data != null) {
                            // Kept in fields because the fail callback needs them later to forward
                            // to the verification and setup screens.
                            openId = data.get("openid");
                            wxName = data.get("name");
                            unionId = data.get("unionid");
                            new WetChatLoginTask(mContext, openId, wxName, unionId, new BaseBBXTask.Back() {
                                @Override
                                public void success(Object results) {
                                    disLoadingDialog();
                                    // The result must be a Login; it is passed with isWeChat true
                                    // so setLoginSuccess takes the phone from the server.
                                    if (results != null && results instanceof Login) {
                                        Login login = (Login) results;
                                        setLoginSuccess(login, true);
                                    }
                                }

                                @Override
                                public void fail(int code, String message, Object data) {
                                    disLoadingDialog();
                                    // The code chooses the next step; only -1 and unknown codes
                                    // are treated as errors and spoken and toasted.
                                    switch (code) {
                                        case 1://登录成功
                                            if (data != null && data instanceof Login) {
                                                Login login = (Login) data;
                                                setLoginSuccess(login, true);
                                            }
                                            break;
                                        case 2://跳转到微信验证页面
                                            Intent intent = new Intent();
                                            intent.setClass(LoginActivity.this, WeChatVerificationActivity.class);
                                            intent.putExtra("openid", openId);
                                            intent.putExtra("wxname", wxName);
                                            intent.putExtra("unionid", unionId);
                                            startActivity(intent);
                                            break;
                                        case 3://手机已注册未绑定微信，跳入设置登录密码页面
                                        case 4://手机未注册，跳入设置登录密码页面
                                            // Both cases pass the WeChat ids plus the server's
                                            // phone, uid and token to the setup screen; without a
                                            // Login payload nothing happens.
                                            if (data != null && data instanceof Login) {
                                                Login login = (Login) data;
                                                Intent intent1 = new Intent();
                                                intent1.setClass(LoginActivity.this, WeChatSetMsgActivity.class);
                                                intent1.putExtra("openid", openId);
                                                intent1.putExtra("wxname", wxName);
                                                intent1.putExtra("unionid", unionId);
                                                intent1.putExtra("phone", login.phone);
                                                intent1.putExtra("uid", login.uid);
                                                intent1.putExtra("access_token", login.access_token);
                                                startActivity(intent1);
                                            }
                                            break;
                                        case -1://登录失败
                                        default:
                                            BaiduTTSUtil.play(mContext, message);
                                            ToastUtil.showToast(mContext, message);
                                            break;
                                    }
                                }
                            }).start();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        // Error and cancel both close the loading dialog opened in onStart before
                        // telling the user.
                        disLoadingDialog();
                        ToastUtil.showToast(mContext, getString(R.string.authorize_fail));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        disLoadingDialog();
                        ToastUtil.showToast(mContext, getString(R.string.authorize_cancel));
                    }
                });
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    private void doLogin() {
        // Inputs are re-read and re-validated here, so the checks hold even when doLogin is
        // reached from the permission callbacks.
        phone = et_usernumMima.getText().toString();
        password = et_userpwdMima.getText().toString();
        if (!StringUtils.isRulePhone(mContext, phoneType, phone))
            return;
        // The password must be exactly six digits; e.g. 12345a or 1234567 stop here.
        if (!StringUtil.isRule(mContext, "^\\d{6}$", password, R.string.err_mima)) {
            return;
        }
        // Without a connection the user gets a spoken message and a toast, and no task starts.
        boolean network = SystemUtil.getNetworkStatus(mContext);
        if (network) {
            new LoginTask(mContext, phone, password).start();
        } else {
            BaiduTTSUtil.play(mContext, R.string.no_network);
            ToastUtil.showToast(mContext, R.string.no_network);
        }
    }

    /**
     * Alternate login request posting phone, hashed password and device id; its failure codes
     * retry with LoginTask, show an alert, or continue to vehicle binding.
     */
    public class ULoginTask extends BaseBBXTask {

        public ULoginTask(Context mContext) {
            super(mContext);
        }

        @Override
        protected Object doInBackground(Object... arg) {
            ULoginBuild domain = new ULoginBuild(context);
            domain.phone = phone;
            // The password is sent as its MD5 digest rather than as typed.
            domain.passwd = MD5Util.MD5Encode(password, "UTF-8");
            // The device id comes from shared preferences under imei, with a fixed default when
            // none was stored.
            domain.imei = SharedPreUtil.getStringValue(context, "imei",
                    "00:00:00:00:00:00");
            return new ULoginNet(context, domain.toJsonStr());
        }

        @Override
        public void onFailed(int code, String message, Object data) {
            switch (code) {
                // Code 1 retries with the regular LoginTask using the same phone and password.
                case 1:
                    new LoginTask(mContext, phone, password).start();
                    break;
                case 2:
                    final MyAlertDailog a = new MyAlertDailog(context);
                    a.setTitle(getString(R.string.mydailog_title));
                    a.setContent(message);
                    a.setSingle(getString(R.string.ok));
                    if (!a.isShowing()) {
                        a.show();
                    }

                    a.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {

                        @Override
                        public void onClickSingle() {
                            a.dismiss();
                        }
                    });
                    BaiduTTSUtil.play(context, message);
                    break;
                // Code 3 forwards phone, password, uid and token to LoginBindCarActivity so the
                // account can continue there.
                case 3://{uid access_token}
                    if (data != null && data instanceof Login) {
                        Login login = (Login) data;
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", login.phone);
                        bundle.putString("pwd", password);
                        bundle.putString("uid", login.uid);
                        bundle.putString("access_token", login.access_token);
                        startActivity(LoginBindCarActivity.class, bundle);
                    }
                    break;
                case -1:
                default:
                    BaiduTTSUtil.play(context, message);
                    ToastUtil.showToast(context, message);
                    break;

            }
        }

        @Override
        public void onSuccess(Object result) {
            if (result != null && result instanceof Login) {
                Login domain = (Login) result;
                setLoginSuccess(domain, false);
            }
        }

    }

    /**
     * Main login request; phone and password are copied at construction, so edits made while it
     * runs do not change what is sent.
     */
    public class LoginTask extends BaseBBXTask {
        String phone;
        String password;

        public LoginTask(Context mContext, String phone, String password) {
            super(mContext);
            this.password = password;
            this.phone = phone;
        }

        @Override
        protected Object doInBackground(Object... arg) {
            LoginBuild builder = new LoginBuild(context);
            builder.login_mode = 2;
            builder.phone = phone;
            builder.code = MD5Util.MD5Encode(password, "UTF-8");
            builder.type = Config.getInstance().APP_ACCOUNT_DRIVER;
            // imei and device_code both come from the same stored imei value.
            builder.imei = SharedPreUtil.getStringValue(context, "imei", "00:00:00:00:00:00");
            builder.device_code = SharedPreUtil.getStringValue(context, "imei",
                    "00:00:00:00:00:00");
            builder.city = MyApplication.mIns.getMapLocationData().getCityNoEmpty();
            return new LoginNet(context, new JsonBuild()
                    .setModel(builder).getJson());
        }

        @Override
        public void onFailed(int code, String message, Object data) {
            // Every failure first records login type 2 with an empty password, before the code
            // decides what the user sees.
            OrderListManager.getInstance(LoginActivity.this.mContext).insertLoginType(2, "");
            switch (code) {
                case 2:
                    final MyAlertDailog a = new MyAlertDailog(context);
                    a.setTitle(getString(R.string.mydailog_title));
                    a.setContent(message);
                    a.setSingle(getString(R.string.ok));
                    if (!a.isShowing()) {
                        a.show();
                    }

                    a.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {

                        @Override
                        public void onClickSingle() {
                            a.dismiss();
                        }
                    });
                    BaiduTTSUtil.play(context, message);
                    break;
                case 3:
                    if (data != null && data instanceof Login) {
                        Login login = (Login) data;
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", login.phone);
                        // The bind screen gets the activity's password field, which doLogin set
                        // from the same input this task was built with.
                        bundle.putString("pwd", LoginActivity.this.password);
                        bundle.putString("uid", login.uid);
                        bundle.putString("access_token", login.access_token);
                        startActivity(LoginBindCarActivity.class, bundle);
                    }
                    break;
                case -1:
                default:
                    BaiduTTSUtil.play(context, message);
                    ToastUtil.showToast(context, message);
                    break;

            }
        }

        @Override
        public void onSuccess(Object result) {
            if (result != null && result instanceof Login) {
                Login domain = (Login) result;
                setLoginSuccess(domain, false);
            }

        }

    }

    /**
     * Finishes any login path; without a uid and access token nothing happens and the screen stays
     * open.
     */
    public void setLoginSuccess(Login domain, boolean isWeChat) {
        if (domain != null
                && !TextUtils.isEmpty(domain.uid)
                && !TextUtils.isEmpty(domain.access_token)) {
            if (isWeChat)
                phone = domain.phone;
            // The password's MD5 is compared with a stored resource value; on a match the
            // easy-password flag is 1 and the password is saved with the login type, otherwise the
            // flag is 0 and an empty string is saved. An empty password, as when nothing was
            // typed, takes the else branch.
            if (!TextUtils.isEmpty(password) && MD5Util.MD5Encode(password, "UTF-8").equals(getString(R.string.easy_pwd))) {
                BaseApplication.getmInstance().put("key_mima_easy", 1);
                OrderListManager.getInstance(mContext).insertLoginType(2, password);
            } else {
                BaseApplication.getmInstance().put("key_mima_easy", 0);
                OrderListManager.getInstance(mContext).insertLoginType(2, "");
            }
            // Hands uid, token, phone and driver info to LoginUtil, then finishes so this screen
            // leaves the back stack.
            LoginUtil.loginSuccessToMain(mContext, domain.uid, domain.access_token, phone, domain.driver_info);
            finish();
        }
    }


    @Override
    protected void onAppExit() {
        super.onAppExit();
        BaseApplication.getmInstance().onAppExit();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // UMShareAPI must receive the activity result so the WeChat auth callbacks set up in
        // onClick fire.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Filled from the WeChat auth result and reused when routing to the follow-up screens.
     */
    private String openId = "";
    private String wxName = "";
    private String unionId = "";
    private IWXAPI wxApi;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases UMeng share resources held for this activity; the dialog reference is dropped
        // with it.
        UMShareAPI.get(this).release();
        if (phoneTypeDialog != null) {
            phoneTypeDialog = null;
        }
    }

    //微信登录按钮的状态设置
    public void setWetCatLogoStatus() {
        // IWXAPI is created once and reused; the check runs in initView and on every resume, so
        // installing or removing WeChat while away updates the button.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        }
        if (wxApi.isWXAppInstalled()) {
            btnWetCatLogin.setBackgroundResource(R.mipmap.icon_loadin_wx);
            btnWetCatLogin.setEnabled(true);
        } else {
            btnWetCatLogin.setBackgroundResource(R.mipmap.icon_loadin_wx_not);
            btnWetCatLogin.setEnabled(false);
        }
    }

    @Override
    protected void onPause() {
        //友盟数据分析
        MobclickAgent.onPageEnd("LoginActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Page start here and page end in onPause use the same name so analytics pair them into
        // one visit.
        MobclickAgent.onPageStart("LoginActivity");
        super.onResume();
        //设置微信登录按钮的状态
        setWetCatLogoStatus();
    }

    @Override
    public void selected(PhoneTypeBean result) {
        // The picker is dismissed first, then the phone is cleared only when the region actually
        // changes.
        if (phoneTypeDialog.isShowing() && !isFinishing()) {
            phoneTypeDialog.dismiss();
        }
        if (phoneType != result.getType()) {
            // Clearing runs the phone watcher while phoneType still holds the old value, which is
            // harmless because the text is empty.
            et_usernumMima.setText("");
        }
        // With the new type stored, the label, reset link and login button are refreshed to match
        // it.
        phoneType = result.getType();
        tvPhoneType.setText(StringUtils.parseEmpty(result.getContent()));
        updateForgetPwdVisibility();
        updateLoginButton();
    }
}
