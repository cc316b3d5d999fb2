/*
 * Runs the startup splash screen. On create it shows an agreement dialog until the user has
 * accepted it once, then stores a device identifier, initialises marker and speech helpers and
 * starts a version check. If the server reports an update, a dialog offers to download the new
 * package once storage permission is granted; otherwise control passes to checkLoginAndNavigate.
 * With a saved uid and token and a working network, a token login task runs and opens the
 * scheduling plan or home page depending on driver type; otherwise LoginActivity opens after a
 * delay. Each navigation posts to a Handler that starts the target and finishes this activity.
 */
package com.dranevo.taxi.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.passanger.Return.Version;
import com.dranevo.api.sdk.model.passanger.Token;
import com.dranevo.api.sdk.model.passanger.VersionBuild;
import com.dranevo.api.sdk.net.base.HttpComm;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.sdk.net.driver.conn.TokenNet;
import com.dranevo.api.sdk.net.passeger.conn.VersionNet;
import com.dranevo.api.util.LogUtils;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.baselib.constant.CommonValue;
import com.dranevo.taxi.baselib.listener.OnCustomPermissions;
import com.dranevo.taxi.db.UserDb;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.scheduleplan.SchedulingPlanActivity;
import com.dranevo.taxi.fastbus.utils.StatusBarUtil;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.pay.wechat.MD5;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.PermissionsUtils;
import com.dranevo.taxi.util.ServiceUtil;
import com.dranevo.taxi.util.Util;
import com.dranevo.taxi.view.dialog.BbxAgreementDialog;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.dranevo.taxi.view.marker.MarkerUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 欢迎页面，用于检车一些必要的信息和处理一些逻辑
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class WelcomeActivity extends BaseActivity implements CommValues, HttpComm {

    public Context mContext;
    /**
     * Set at the end of onCreate and cleared in onDestroy only while it still points at the
     * instance being destroyed.
     */
    public static WelcomeActivity instance;
    public boolean isShow = false;
    /**
     * Static so dissRunningDialog and onDestroy can reach the download dialog created by
     * showDownloadDialog; it stays null until a download starts.
     */
    private static MyAlertDailog mRunningDialog;

    @Override
    protected void initView() {

    }

    /**
     * Tries four identifier sources in order and keeps the first non-empty one, falling back to a
     * fixed literal. The result is stored under "imei", which TokenLoginTask later reads for both
     * imei and device_code. An exception in any lookup skips the store, but the helpers below
     * still run.
     */
    private void initDeviceInfo() {
        try {
            String imei = SystemUtil.getMac(mContext);
            if (TextUtils.isEmpty(imei)) {
                imei = SystemUtil.getMac();
                if (TextUtils.isEmpty(imei)) {
                    imei = SystemUtil.getLocalMacAddress();
                    if (TextUtils.isEmpty(imei)) {
                        imei = Util.getWifiManager(mContext);
                        if (TextUtils.isEmpty(imei)) {
                            imei = "00:16:E8:3E:DF:67";
                        }
                    }
                }
            }
            SharedPreUtil.putStringValue(mContext, "imei", imei);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MarkerUtil.init();
        new BaiduTTSUtil();
        // Starts the version check; its callbacks decide every later screen change.
        new UpdateTask(mContext).start();
    }

    /**
     * 验证签名.
     */
    private void verifySignature() {
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signs = info.signatures;
            if (signs == null || signs.length == 0 || signs.length >= 2) {
                finish();
                System.exit(0);
                return;
            }
            String sign = MD5.getMessageDigest(signs[0].toByteArray());
            if (sign == null || !sign.equals(getString(R.string.sign))) {
                finish();
                System.exit(0);
            } else {
                initDeviceInfo();
            }
        } catch (Exception e) {
            initDeviceInfo();
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // NotificationChannel exists only from API 26, so older devices skip channel creation
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0以上需要添加通道
            NotificationChannel channel = new NotificationChannel(
                    "bbxdrivernotify", getString(R.string.notify_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        // Clears the stop-service flag on every launch before anything else runs.
        SharedPreUtil.putBooleanValue(this, "key_is_stop_service", false);
        setContentView(R.layout.activity_welcome);
        // The agreement dialog is shown until acceptance has been saved once. Declining finishes
        // the activity and exits the process; accepting pre-initialises the SDK, runs
        // initDeviceInfo and saves the flag so later launches go straight to initDeviceInfo.
        if (!UserDb.getIsShowNotice(this)) {
            BbxAgreementDialog bbxAgreementDialog = new BbxAgreementDialog(mContext);
            bbxAgreementDialog.show();
            bbxAgreementDialog.setOnDialogCliclListener(new BbxAgreementDialog.OnDialogCliclListener() {

                @Override
                public void clickLeft() {
                    WelcomeActivity.this.finish();
                    System.exit(0);
                }

                @Override
                public void clickRight() {
                    // The SDK is pre-initialised before initDeviceInfo, so the version check
                    // starts only after the SDK is prepared.
                    BaseApplication.getmInstance().preInitSdk(WelcomeActivity.this);
                    initDeviceInfo();
                    UserDb.saveIsShowNotice(WelcomeActivity.this, true);

                }
            });
        } else {
            initDeviceInfo();

        }
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarTranslucent(this);
        if (BaseApplication.getmInstance() != null) {
            BaseApplication.getmInstance().addAppObserve();
        }
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // The guard keeps an older instance, destroyed late, from clearing a newer instance's
        // reference.
        if (instance == this) {
            instance = null;
        }
        // Dismisses any download dialog before the static reference is dropped, so it is not left
        // attached to a finished activity.
        dissRunningDialog();
        mRunningDialog = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Umeng page timing ends here and restarts in onResume under the same page name, so each
        // visible period is counted once.
        MobclickAgent.onPageEnd("WelcomeActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("WelcomeActivity");
        super.onResume();
    }

    /**
     * 检查版本更新.
     */
    public class UpdateTask extends BaseBBXTask {

        public UpdateTask(Context context) {
            super(context, false);
        }

        @Override
        protected Object doInBackground(Object... params) {
            // Sends the app version name, a platform code and the UMENG_CHANNEL meta value from
            // the manifest to VersionNet.
            VersionBuild versionBuild = new VersionBuild(mContext);
            versionBuild.version = SystemUtil.getAppVersionName(mContext);
            versionBuild.platform = 3;
            versionBuild.channel = SystemUtil.getMetaValue(mContext, "UMENG_CHANNEL");
            return new VersionNet(mContext, versionBuild.toJsonStr());
        }

        @Override
        public void onFailed(int errorCode, String msg, Object obj) {
            // Error code -10000 passes true, so the token login is skipped and LoginActivity opens
            // after 2000 ms; any other error still tries the saved token.
            super.onFailed(errorCode, msg, obj);
            // 错误码 -10000 时不做自动登录，直接跳转登录页
            checkLoginAndNavigate(errorCode == -10000);
        }


        @Override
        public void onSuccess(Object result) {
            // A null result, a version with no update, or a failed cast all end in toLogin, so the
            // splash never stalls on a bad response.
            try {
                Version version = (Version) result;
                if (version != null) {
                    if (version.isUpdata()) {
                        showUpdateDialog(version);
                    } else {
                        toLogin();
                    }
                } else {
                    toLogin();
                }
            } catch (Exception e) {
                e.printStackTrace();
                toLogin();
            }
        }

        /**
         * Builds the update prompt. When a description exists, each "<br>" becomes a newline and
         * the text is left-aligned; otherwise a default update message is shown.
         */
        private void showUpdateDialog(final Version version) {
            final MyAlertDailog dialog = new MyAlertDailog(mContext);
            String content = version.description;
            if (!TextUtils.isEmpty(content)) {
                dialog.setTitle(getString(R.string.mydailog_update_content));
                try {
                    content = version.description.replaceAll("<br>", "\n");
                    dialog.setContent1("" + content);
                    dialog.setContentGravity(Gravity.LEFT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.setContent1("" + content);
            } else {
                dialog.setContent(
                        getString(R.string.mydailog_update_content));
            }
            // Cancel, available only for a non-forced update, closes the dialog and continues to
            // login.
            dialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {

                @Override
                public void onClickLeft() {
                    dialog.dismiss();
                    toLogin();
                }
            });
            // Update on a non-forced dialog asks for storage permission. If granted, it starts the
            // download service and shows the progress dialog without navigating; if denied, it
            // continues to login.
            dialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {

                @Override
                public void onClickRight() {
                    dialog.dismiss();
                    PermissionsUtils.permission(WelcomeActivity.this, PermissionsUtils.needSdcardPermissions,
                            false, "permission_storage_type", new OnCustomPermissions() {

                                @Override
                                public void onGranted() {
                                    ServiceUtil.startUploadApk(mContext, version.download_url, version.version);
                                    showDownloadDialog();
                                }

                                @Override
                                public void onDenied() {
                                    toLogin();
                                }
                            });

                }
            });
            // The single button appears only for a forced update. Denying storage permission
            // re-shows this same dialog instead of continuing to login, so the user stays on the
            // update prompt.
            dialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {

                @Override
                public void onClickSingle() {
                    dialog.dismiss();
                    PermissionsUtils.permission(WelcomeActivity.this, PermissionsUtils.needSdcardPermissions,
                            false, "permission_storage_type", new OnCustomPermissions() {

                                @Override
                                public void onGranted() {
                                    ServiceUtil.startUploadApk(mContext, version.download_url, version.version);
                                    showDownloadDialog();
                                }

                                @Override
                                public void onDenied() {
                                    if (!dialog.isShowing()) {
                                        dialog.show();
                                    }
                                }
                            });
                }
            });

            // For example, isForce() false gives Cancel and Update buttons; isForce() true gives
            // only the single Update button.
            if (!version.isForce()) {
                dialog.setLeftButtonText(getString(R.string.cancel));
                dialog.setRightButtonText(getString(R.string.update));
            } else {
                dialog.setSingle(getString(R.string.update));
            }

            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

    }

    public void toLogin() {
        checkLoginAndNavigate(false);
    }

    /**
     * The parameter is true only for the -10000 version-check failure. With a missing uid or
     * token, no network, or that flag set, LoginActivity opens after 2000 ms; otherwise
     * TokenLoginTask refreshes the session.
     */
    private void checkLoginAndNavigate(boolean isNetwrokException) {
        Login login = OrderListManager.getInstance(mContext).getUserMessage2();
        String uid = "";
        String token = "";
        if (login != null) {
            uid = login.uid;
            token = login.access_token;
        }
        LogUtils.e("xxx", "sha_uid ==" + uid);
        // The token is logged only as "***" when present, or as an empty string when absent.
        LogUtils.e("xxx", "sha_token ==" + (TextUtils.isEmpty(token) ? "" : "***"));
        OrderListManager.getInstance(mContext).getFirstMessage();
        // For example, uid "12" with an empty token goes straight to the login branch, even with a
        // network connection.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(uid)) {
            jumpToActivity(LoginActivity.class, 2000);
        } else {
            if (SystemUtil.getNetworkStatus(mContext) && !isNetwrokException) {
                new TokenLoginTask(mContext, uid, token).start();
            } else {
                jumpToActivity(LoginActivity.class, 2000);
            }
        }
    }

    /**
     * The dialog has no buttons, so it stays open until dissRunningDialog or onDestroy dismisses
     * it; it is kept in the static field for that purpose.
     */
    final void showDownloadDialog() {
        mRunningDialog = new MyAlertDailog(this.mContext);
        mRunningDialog.setNoBtn();
        mRunningDialog.setContent(getString(R.string.apk_is_downloading));
        mRunningDialog.show();
    }

    private class TokenLoginTask extends BaseBBXTask {
        String uid;
        String accessToken;
        private long startTime;
        private long endTime;

        public TokenLoginTask(Context context, String uid, String token) {
            super(context, false);
            this.uid = uid;
            this.accessToken = token;
            // The start time is taken at construction, so the elapsed time measured in onFailed
            // includes the whole network request.
            startTime = System.currentTimeMillis();
        }

        @Override
        protected Object doInBackground(Object... params) {
            Token token = new Token(mContext);
            token.access_token = accessToken;
            token.uid = uid;
            // Reads the identifier stored by initDeviceInfo and falls back to an all-zero MAC
            // string when it was never saved.
            token.imei = SharedPreUtil.getStringValue(context, "imei",
                    "00:00:00:00:00:00");
            token.device_code = SharedPreUtil.getStringValue(context, "imei", "00:00:00:00:00:00");
            String json = new JsonBuild().setModel(token).getJson();
            return new TokenNet(mContext, json);
        }

        @Override
        public void onSuccess(Object result) {
            endTime = System.currentTimeMillis();
            if (result != null && result instanceof Token) {
                Token token = (Token) result;
                // A stored token is replaced only when the response is a Token with a non-empty
                // access_token; otherwise the saved token stays as it was.
                if (!TextUtils.isEmpty(token.access_token)) {
                    OrderListManager.getInstance(mContext).insert(uid, token.access_token);
                }
            }
            OrderListManager.getInstance(mContext).getFirstMessage();
            // Defaults to 0 when no driver type is stored, which selects the home page unless 0
            // equals FASTBUS_DRIVER_TYPE.
            int driverType = SharedPreUtil.getIntValue(context, "driver_type", 0);
            // The fast-bus branch opens the scheduling plan at once and finishes this activity.
            // Other drivers reach the home page through startActivityDelayed with zero delay and
            // key_is_firstuser set to 1. Neither branch waits for the two-second splash minimum.
            if (driverType == CommonValue.FASTBUS_DRIVER_TYPE) {
                startActivity(SchedulingPlanActivity.class);
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("key_is_firstuser", 1);
                startActivityDelayed(HomePageActivity.class, 0, bundle);
            }
        }

        @Override
        public void onFailed(int errorCode, String msg, Object obj) {
            super.onFailed(errorCode, msg, obj);
            endTime = System.currentTimeMillis();
            OrderListManager.getInstance(mContext).getFirstMessage();
            // A failed token login still waits out the splash minimum before opening
            // LoginActivity.
            jumpAfterSplash(startTime, endTime, LoginActivity.class);
        }

    }

    private void jumpAfterSplash(long startTime, long endTime,
                                 Class<?> cls) {
        // For example, 500 ms elapsed gives a delay of 1500 ms, and 2500 ms elapsed gives a 100 ms
        // delay. Exactly 2000 ms takes the else branch with a delay of 0.
        long time = endTime - startTime;
        // 启动页至少停留 2 秒
        if (time > 2000) {
            jumpToActivity(cls, 100);
        } else {
            jumpToActivity(cls, 2000 - time);
        }
    }

    private void jumpToActivity(Class<?> cls, long time) {
        startActivityDelayed(cls, time, null);
    }

    private void startActivityDelayed(final Class<?> cls, long delay, final Bundle bundle) {
        // The Handler is bound to the looper of the calling thread, and the Runnable runs after
        // the delay even if the activity has finished in the meantime.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent intent = new Intent(mContext, cls);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                startActivity(intent);
                // The slide animation must be set right after startActivity to apply to this
                // transition, and finish() removes the splash from the back stack.
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                finish();
            }

        }, delay);
    }

    /**
     * Does nothing when no download has started or the dialog is already hidden.
     */
    public void dissRunningDialog() {
        if (mRunningDialog != null && mRunningDialog.isShowing()) {
            mRunningDialog.dismiss();
        }
    }

}
