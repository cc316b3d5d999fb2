/*
 * Runs a settings screen whose rows appear or hide based on an "intent_flag" extra, a version type
 * and the stored driver detail, and routes each tap in one onClick switch to another activity, a
 * web page, an update check or a logout confirmation. Dialogs for updating, "already latest" and
 * logout are built lazily on first use and kept in fields for reuse. UpdateTask asks the server
 * for the newest version in the background, and its result goes to showUpdateDialog or
 * onshowNoUpdate. The static instance field lets other code reach the live screen between onCreate
 * and onDestroy.
 */
package com.dranevo.taxi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.passanger.Return.Version;
import com.dranevo.api.sdk.model.passanger.VersionBuild;
import com.dranevo.api.sdk.net.passeger.conn.VersionNet;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.logout.DriverLogoutActivity;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.VersionUtils;
import com.dranevo.taxi.constant.Constants;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.net.base.BaseAsyncTask;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.statusbar.StatusBar;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.DriverInfoUtil;
import com.dranevo.taxi.util.LoginUtil;
import com.dranevo.taxi.util.ServiceUtil;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.pelrovik.taxi.utils.VersionUpdateUtils;
import com.umeng.analytics.MobclickAgent;

public class SetingActivity extends BaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy when it still points at the instance being destroyed.
     */
    public static SetingActivity instance = null;
    /**
     * Built on the first logout tap and reused afterwards, so its title, buttons and confirm
     * listener are set only once.
     */
    private MyAlertDailog logoutDialog;
    @BindView(R.id.wetCat_name)
    TextView wetCatName;
    @BindView(R.id.version_num)
    TextView versionNum;
    @BindView(R.id.btn_login_out)
    Button btnLoginOut;
    @BindView(R.id.ll_wetchat)
    LinearLayout llWetchat;
    @BindView(R.id.view_designated_driver_insurance_fee)
    View viewDesignatedDriverInsuranceFee;
    @BindView(R.id.layout_designated_driver_insurance_fee)
    LinearLayout layoutDesignatedDriverInsuranceFee;
    @BindView(R.id.view_designated_driver_insurance_service)
    View viewDesignatedDriverInsuranceService;
    @BindView(R.id.layout_designated_driver_insurance_service)
    LinearLayout layoutDesignatedDriverInsuranceService;
    @BindView(R.id.view_designated_driver_service)
    View viewDesignatedDriverService;
    @BindView(R.id.layout_designated_driver_service)
    LinearLayout layoutDesignatedDriverService;
    @BindView(R.id.view_dj)
    View viewDj;
    @BindView(R.id.view_designated_driver_question)
    View viewDesignatedDriverQuestion;// 空白线
    @BindView(R.id.layout_designated_driver_question)
    LinearLayout layoutDesignatedDriverQuestion;// 常见问题
    /**
     * Created on the first showUpdateDialog call; every later call reuses it but sets its text,
     * buttons and listeners again.
     */
    private MyAlertDailog updateDialog;
    private MyAlertDailog noUpdateDialog;
    /**
     * Read from the launching intent in initView; it defaults to 0 when the extra is absent and is
     * passed on unchanged to the about and password screens.
     */
    private int intentFlag = 0;// 为1时隐藏登出按钮

    @Override
    protected void initView() {
        // 网络断开时提示
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    if (!SystemUtil.getNetworkStatus(context)) {
                        // A toast is shown only when the change leaves the device without a
                        // network; regaining a connection shows nothing.
                        ToastUtil.showToast(context, getResources().getString(R.string.no_network));
                    }
                }

            }
        };
        // The receiver is registered while the view is set up, so connectivity changes are watched
        // for as long as this screen is registered.
        IntentFilter ftLogin = new IntentFilter();
        ftLogin.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, ftLogin);

        // A value of 1 tints the status bar and top layout and hides the logout button. Any other
        // value, including the default 0, keeps the logout button visible.
        intentFlag = getIntent().getIntExtra("intent_flag", 0);
        if (intentFlag == 1) {
            StatusBar.setTranslucentStatus(SetingActivity.this, true, R.color.top_bg_color);
            mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.color.top_bg_color));
            btnLoginOut.setVisibility(View.GONE);
        } else {
            btnLoginOut.setVisibility(View.VISIBLE);// 显示登出按钮
        }
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setVisibility(View.GONE);

        tx_title.setText(getString(R.string.settings));

        String wetCatText = (String) BaseApplication.getmInstance().get("key_driver_wetcat");
        // TextUtils.isEmpty treats both null and "" as empty, so a missing stored value shows the
        // "unbind" text instead of a blank field.
        wetCatName.setText(TextUtils.isEmpty(wetCatText) ? getString(R.string.unbind) : wetCatText);
        // For a version name of 2.3.1, this shows V2.3.1.
        versionNum.setText("V" + SystemUtil.getAppVersionName(mContext));

        // 根据版本情况，设置布局的显示和隐藏
        VersionUtils.VersionType type = VersionUtils.getVersionType(SetingActivity.this);
        if (type == VersionUtils.VersionType.ningxia) {
            llWetchat.setVisibility(View.GONE);
        }
        DriverDetail info = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        // Both checks must pass. If the driver supports the mode but is not in it, or the stored
        // detail does not qualify, none of these rows are touched here and they keep whatever
        // visibility the layout gives them.
        if (DriverInfoUtil.isSupportDesignateDriver(info) && DriverInfoUtil.isDesignateDriverMode(info)) {
            // 代驾项才显示
            viewDj.setVisibility(View.VISIBLE);
            viewDesignatedDriverInsuranceFee.setVisibility(View.VISIBLE);
            viewDesignatedDriverService.setVisibility(View.VISIBLE);
            viewDesignatedDriverInsuranceService.setVisibility(View.VISIBLE);
            layoutDesignatedDriverInsuranceFee.setVisibility(View.VISIBLE);
            layoutDesignatedDriverInsuranceService.setVisibility(View.VISIBLE);
            layoutDesignatedDriverService.setVisibility(View.VISIBLE);
            viewDesignatedDriverQuestion.setVisibility(View.VISIBLE);
            layoutDesignatedDriverQuestion.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's onCreate already sees the
        // content view. Keep this order.
        setContentView(R.layout.activity_seting);

        super.onCreate(savedInstanceState);
        instance = this;

    }


    @Override
    protected void onPause() {
        // Paired with onPageStart in onResume under the same page name, so the analytics page span
        // covers only the time the screen is in the foreground.
        MobclickAgent.onPageEnd("SetingActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("SetingActivity");
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Another SetingActivity may already have replaced the reference. Checking identity keeps
        // a newer screen from being cleared by an older one being destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void showUpdateDialog(final Version versionInfo) {

        if (updateDialog == null) {
            updateDialog = new MyAlertDailog(mContext);
        }
        String description = versionInfo.description;
        if (!TextUtils.isEmpty(description)) {
            updateDialog.setTitle(getString(R.string.is_download_new_version_install));
            try {
                // replaceAll treats "<br>" as a regex that matches the literal tag, so
                // "Fixes<br>Speed" becomes "Fixes" and "Speed" on two lines.
                description = versionInfo.description.replaceAll("<br>", "\n");
                updateDialog.setContent1("" + description);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            updateDialog.setContent1("" + description);
        } else {
            updateDialog.setContent(getString(R.string.is_download_new_version_install));
        }

        updateDialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
            @Override
            public void onClickLeft() {
                updateDialog.dismiss();
            }
        });
        updateDialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
            @Override
            public void onClickRight() {
                updateDialog.dismiss();
                ServiceUtil.startUploadApk(mContext, versionInfo.download_url, versionInfo.version);
                versionInfo.isForce();
            }
        });
        updateDialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
            @Override
            public void onClickSingle() {
                updateDialog.dismiss();
                ServiceUtil.startUploadApk(mContext, versionInfo.download_url, versionInfo.version);
                versionInfo.isForce();

            }
        });

        // A forced update shows only one "update" button, so no cancel choice is offered. An
        // optional update shows a left Cancel button that just dismisses the dialog and a right
        // Update button that starts the download.
        if (!versionInfo.isForce()) {
            updateDialog.setLeftButtonText(getString(R.string.cancel));
            updateDialog.setRightButtonText(getString(R.string.update));
        } else {
            updateDialog.setSingle(getString(R.string.update));
        }

        // Showing only when the dialog is not already visible keeps a repeated result from calling
        // show on a dialog that is open.
        if (updateDialog != null && !updateDialog.isShowing()) {
            updateDialog.show();
        }

    }


    /**
     * Background check for a newer app version; the base task hands the outcome to onSuccess or
     * onFailed below, and both of them end in a dialog or a toast.
     */
    public class UpdateTask extends BaseBBXTask {

        public UpdateTask(Context cxt) {
            super(cxt, false);
        }

        @Override
        protected Object doInBackground(Object... params) {
            VersionBuild build = new VersionBuild(context);
            // The request carries the installed version name, a fixed platform value and the
            // channel read from the manifest meta-data key UMENG_CHANNEL.
            build.version = SystemUtil.getAppVersionName(context);
            build.platform = 3;
            build.channel = SystemUtil.getMetaValue(context, "UMENG_CHANNEL");
            return new VersionNet(context, build.toJsonStr());
        }

        @Override
        public void onFailed(int httpCode, String errorMsg, Object err) {
            super.onFailed(httpCode, errorMsg, err);
            // Only a network error gets the no-network toast. Any other failure code is shown as
            // the "already latest version" dialog.
            if (httpCode == BaseAsyncTask.NET_ERROR) {
                ToastUtil.showToast(context, getResources().getString(R.string.no_network));
            } else {
                onshowNoUpdate();// 不需要更新 提示当前版本已是最新版本
            }
        }

        @Override
        public void onSuccess(Object object) {
            try {
                // A null result, or one whose isUpdata is false, leads to the "already latest"
                // dialog. If the cast fails, the exception is printed and no dialog appears.
                Version ver = (Version) object;
                if (ver != null) {
                    if (ver.isUpdata()) {
                        showUpdateDialog(ver);
                    } else {
                        onshowNoUpdate();// 不需要更新 提示当前版本已是最新版本
                    }
                } else {
                    onshowNoUpdate();// 不需要更新 提示当前版本已是最新版本
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * The dialog's text is fixed, so it is configured only when first created; later calls just
     * show it again.
     */
    public void onshowNoUpdate() {

        if (noUpdateDialog == null) {
            noUpdateDialog = new MyAlertDailog(SetingActivity.this);
            // 设置标题
            noUpdateDialog.setTitle(getString(R.string.mydailog_title));
            noUpdateDialog.setContent(getString(R.string.mydailog_update_latest));
            noUpdateDialog.setSingle(getString(R.string.ok));
            noUpdateDialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                @Override
                public void onClickSingle() {
                    noUpdateDialog.dismiss();

                }
            });
        }
        // Checking isFinishing avoids showing a dialog on an activity that is closing, which can
        // happen if a task result arrives late.
        if (!isFinishing() && !noUpdateDialog.isShowing()) {
            noUpdateDialog.show();
        }

    }

    @Override
    @OnClick({R.id.btn_update, R.id.btn_aboutus, R.id.btn_reset, R.id.layout_look_bbx_service, R.id.layout_look_bbx_private, R.id.layout_logout,
            R.id.layout_designated_driver_service, R.id.layout_designated_driver_insurance_service, R.id.layout_designated_driver_insurance_fee,
            R.id.layout_designated_driver_question,
            R.id.btn_login_out, R.id.top_left_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update://版本检测更新
                // The version check runs only when BaseApplication.isMode is 0. In any other mode
                // the tap does nothing.
                if (BaseApplication.isMode == 0) {
                    VersionUpdateUtils.init(this).checkVersion(true);
                }
                break;
            case R.id.btn_aboutus://关于我们
                Intent intentAboutUs = new Intent(SetingActivity.this, AboutUsActivity.class);
                // intentFlag is forwarded so the next screen receives the same "intent_flag" value
                // this one was opened with.
                intentAboutUs.putExtra("intent_flag", intentFlag);
                startActivity(intentAboutUs);
                break;
            case R.id.btn_reset://重置密码
                Intent intentReset = new Intent(SetingActivity.this, ModifyPwdActivity.class);
                intentReset.putExtra("intent_flag", intentFlag);
                startActivity(intentReset);
                break;
            // The designated-driver rows put the "url" extra straight on an Intent. The two
            // agreement rows below pass the same "url" key in a Bundle through the base class's
            // startActivity helper.
            case R.id.layout_designated_driver_service:
                Intent intent = new Intent(SetingActivity.this, WebActivity.class);
                intent.putExtra("url", Config.getInstance().URL_DESIGNATED_DRIVER_SERVICE);// 代驾服务
                startActivity(intent);
                break;
            case R.id.layout_designated_driver_insurance_service:
                Intent intent2 = new Intent(SetingActivity.this, WebActivity.class);
                intent2.putExtra("url", Config.getInstance().URL_DESIGNATED_DRIVER_INSURANCE_SERVICE);// 代驾保险政策
                startActivity(intent2);
                break;
            case R.id.layout_designated_driver_insurance_fee:
                Intent intent3 = new Intent(SetingActivity.this, WebActivity.class);
                intent3.putExtra("url", Config.getInstance().URL_DESIGNATED_DRIVER_INSURANCE_FEE);// 代驾保险费率
                startActivity(intent3);
                break;
            case R.id.layout_designated_driver_question:
                Intent intent4 = new Intent(SetingActivity.this, WebActivity.class);
                intent4.putExtra("url", Config.getInstance().URL_DESIGNATED_DRIVER_QUESTION);// 常见问题
                startActivity(intent4);
				break;
            case R.id.layout_look_bbx_service://服务协议
                Bundle bundleService = new Bundle();
                // The service agreement address is the configured base URL with
                // Constants.WEBVIEW_SERIVICE_ID appended. The privacy address is used as
                // configured.
                bundleService.putString("url", Config.getInstance().BBX_DRIVER_SERVICE_AGREEMENT_URL + Constants.WEBVIEW_SERIVICE_ID);
                startActivity(WebActivity.class, bundleService);
                break;
            case R.id.layout_look_bbx_private://隐私声明
                Bundle bundlePrivate = new Bundle();
                bundlePrivate.putString("url", Config.getInstance().BBX_DRIVER_PRIVATE_AGREEMENT_URL);
                startActivity(WebActivity.class, bundlePrivate);
                break;
            case R.id.layout_logout:
                startActivity(new Intent(SetingActivity.this, DriverLogoutActivity.class));
                break;
            case R.id.btn_login_out://点击登出按钮，退到登录页面
                // Only the right (confirm) button has a listener, and it calls LoginUtil.exit. The
                // cancel button relies on the dialog's own default behaviour.
                if (logoutDialog == null) {
                    logoutDialog = new MyAlertDailog(SetingActivity.this);
                    logoutDialog.setTitle(getString(R.string.mydailog_title));
                    logoutDialog.setContent(getString(R.string.personal_loginout));
                    logoutDialog.setLeftButtonText(getString(R.string.cancel));
                    logoutDialog.setRightButtonText(getString(R.string.ok));

                    // 设置点击触发的事件
                    logoutDialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                        @Override
                        public void onClickRight() {
                            LoginUtil.exit(mContext);
                        }
                    });
                }

                // The voice prompt plays only when the dialog actually opens, so repeated taps
                // while it is showing do not replay it.
                if (!logoutDialog.isShowing() && !isFinishing()) {
                    logoutDialog.show();
                    BaiduTTSUtil.play(mContext, getString(R.string.personal_loginout_voice));
                }
                break;
            case R.id.top_left_layout:
                finish();
                break;
            default:
                // Any id not handled here falls through to the base class's onClick.
                super.onClick(v);
                break;
        }
    }
}
