/*
 * Runs the startup screen: it checks a stored agreement flag, and if the flag is unset it shows an
 * agreement dialog whose decline button exits the process and whose accept button stores the flag,
 * runs the application's lazy init and fetches a splash ad. The ad's dismissal or failure calls
 * jumpPage, which waits for the application's SDK init, queues an upload of stored error logs and,
 * when a user with uid and token is stored, refreshes the token before routing. navigateNext
 * routes only once per instance, after 100 ms: mode 2 goes through loginToBbx, otherwise to the
 * main screen or the login prompt, and then the activity finishes.
 */
package com.pelrovik.taxi.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.dranevo.api.sdk.model.driver.returns.ErrorLogBeanBuild;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BasePageResponse;
import com.dranevo.taxi.db.manager.LogListManager;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.entity.respone.login.LoginBean;
import com.lh.baseutil.utils.MMkvUtils;
import com.lh.mvvmhabit.base.BaseActivity;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityWelcomeBinding;
import com.pelrovik.taxi.listener.OnLoadListener;
import com.pelrovik.taxi.ui.login.JumpLoginPromptActivity;
import com.pelrovik.taxi.ui.main.MainActivity;
import com.pelrovik.taxi.utils.LoginUtil;
import com.pelrovik.taxi.widget.dialog.BbxAgreementDialog;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding, BaseViewModel> implements CancelAdapt {
    /**
     * Static and shared, and assigned only when jumpPage runs, so it holds the last activity that
     * reached that point.
     */
    public static WelcomeActivity instance;
    private SplashAD splashAd;
    private FrameLayout splashContainer;
    /**
     * Shared by every instance; navigateNext posts its delayed routing here.
     */
    private static Handler delayHandler = new Handler();
    /**
     * Set by navigateNext and never cleared, so a second call on the same instance returns at
     * once, whichever ad callback or token response triggered it.
     */
    private boolean jumpScheduled = false; // 防止重复跳转
    private boolean agreementAccepted = false; // 标记协议是否已接受
    /**
     * Read by both the fetch step and the show step in loadSplashAd, so both use the same
     * full-screen or normal path.
     */
    private boolean fullScreenAd = false;      // 是否使用全屏开屏广告

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    BbxAgreementDialog agreementDialog;

    @Override
    protected boolean containFragment() {
        return true;
    }

    @Override
    protected boolean useTransparentStatusBar() {
        return true;
    }

    @Override
    public int initVariableId() {
        return 0;
    }


    @Override
    public void initView() {
        super.initView();
        try {
            MyApplication.netHasInit = false;
            splashContainer = binding.splashContainer;
            // 检查用户协议同意状态
            boolean hasAgreed = MMkvUtils.getBooleanValue("bbx_agreement_status", false);
            if (!hasAgreed) {
                // 显示协议对话框
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                agreementDialog = new BbxAgreementDialog(this);
                agreementDialog.show();
                agreementDialog.setOnDialogCliclListener(new BbxAgreementDialog.OnDialogCliclListener() {
                    @Override
                    public void clickLeft() {
                        // Declining closes the screen and ends the process, so no ad, init or
                        // navigation runs.
                        finish();
                        System.exit(0);
                    }

                    @Override
                    public void clickRight() {
                        // 标记已同意
                        MMkvUtils.putBooleanValue("bbx_agreement_status", true);
                        MyApplication.mIns.lazyInit();
                        agreementAccepted = true;
                        // 同意后加载广告
                        loadSplashAd();
                    }
                });
            } else {
                // 已同意，直接加载广告
                agreementAccepted = true;
                loadSplashAd();
            }
        } catch (Exception e) {
        }
    }


    private void loadSplashAd() {
        // Only onADDismissed and onNoAD move on to jumpPage; the other callbacks only log.
        SplashADListener adListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                jumpPage();
            }

            @Override
            public void onNoAD(AdError error) {
                Log.e("WelcomeActivity", "开屏广告加载失败: " + error.getErrorMsg());
                // A failed ad fetch still continues to routing, so startup does not wait on a
                // missing ad.
                jumpPage();
            }

            @Override
            public void onADPresent() {
                Log.e("WelcomeActivity", "开屏广告展示成功");
            }

            @Override
            public void onADClicked() {
                Log.e("WelcomeActivity", "开屏广告被点击");
            }

            @Override
            public void onADTick(long l) {
                Log.e("WelcomeActivity", "开屏广告倒计时: " + l);
            }

            @Override
            public void onADExposure() {
                Log.e("WelcomeActivity", "开屏广告已曝光");
            }

            @Override
            public void onADLoaded(long l) {
                Log.i("AD_DEMO", "SplashADFetch expireTimestamp: " + l
                        + ", eCPMLevel = " + splashAd.getECPMLevel()
                        + ", ECPM: " + splashAd.getECPM()
                        + ", testExtraInfo:" + splashAd.getExtraInfo().get("mp") + ", request_id:"
                        + splashAd.getExtraInfo().get("request_id"));
                // The ad was fetched without being shown, so it is placed into the container here,
                // on the path that matches how it was fetched.
                if (fullScreenAd) {
                    splashAd.showFullScreenAd(splashContainer);
                } else {
                    splashAd.showAd(splashContainer);
                }
            }
        };
        splashAd = new SplashAD(this, "YOUR_SPLASH_POS_ID", adListener, 3000);
        if (fullScreenAd) {
            // Fetch only; the ad is shown later from onADLoaded.
            splashAd.fetchFullScreenAdOnly();
        } else {
            splashAd.fetchAdOnly();
        }
    }

    public void jumpPage() {
        instance = this;

        // Log upload and routing run only in loadComplete, after the application reports its SDK
        // init is done.
        MyApplication.mIns.initSdkTime(new OnLoadListener() {
            @Override
            public void loadComplete() {
                // The upload is asynchronous and routing does not wait for its result.
                uploadErrorLogs();
                // With no stored user, uid or token there is nothing to refresh, so routing starts
                // at once.
                if (UserDb.getUser() == null || TextUtils.isEmpty(UserDb.getUid()) || TextUtils.isEmpty(UserDb.getToken())) {
                    navigateNext();
                } else {
                    // The observer removes itself on its first emission.
                    // jumpScheduled still turns any repeat navigateNext calls into no-ops.
                    final LiveData<BaseResponse<LoginBean>> refreshToken = CommonModel.getInstance().getRefreshToken();
                    refreshToken.observeForever(new Observer<BaseResponse<LoginBean>>() {
                        @Override
                        public void onChanged(BaseResponse<LoginBean> response) {
                            // Removed before handling, so a later emission on the same LiveData
                            // cannot route a second time.
                            refreshToken.removeObserver(this);
                            // Code 0 replaces the stored user with the refreshed one; any other
                            // code or a null response keeps the old record, and routing goes ahead
                            // either way.
                            if (response != null && response.getCode() == 0) {
                                LoginBean loginBean = response.getResult();
                                UserDb.updateUser(loginBean);
                            }
                            navigateNext();
                        }
                    });
                }
            }
        });
    }

    /**
     * 单一导航方法，防止重复跳转
     */
    private void navigateNext() {
        if (jumpScheduled) return; // 防止重复执行
        jumpScheduled = true;

        // The 100 ms delay means the activity may already be closing when this runs, so its state
        // is checked again first.
        delayHandler.postDelayed(() -> {
            if (!jumpScheduled || isFinishing() || isDestroyed()) return; // 避免activity 已销毁时跳转

            // 1. 优先判断BBX用户
            if (UserDb.getMode() == 2) {
                LoginUtil.loginToBbx(this, false);
                // 注意：BBX登录跳转后，WelcomeActivity 执行 finish()
                finish();
                return; // 直接结束此方法
            }

            // 2. 判断普通用户登录状态
            if (UserDb.getUser() != null
                    && !TextUtils.isEmpty(UserDb.getUid())
                    && !TextUtils.isEmpty(UserDb.getToken())) {
                startActivity(MainActivity.class);
            } else {
                startActivity(JumpLoginPromptActivity.class);
            }
            // 普通用户登录或登录提示页跳转后，WelcomeActivity 执行 finish()
            finish();
        }, 100);
    }

    /**
     * 上传错误日志，发送到后台。
     */
    private void uploadErrorLogs() {
        // Reads the logs saved locally; nothing is sent when the list is null or empty.
        List<ErrorLogBeanBuild.ErrorLogBean> orderMessages = LogListManager.getInstance(WelcomeActivity.this).getOrderMessages();
        if (orderMessages != null && orderMessages.size() > 0) {
            ErrorLogBeanBuild errorLogBeanBuild = new ErrorLogBeanBuild();
            errorLogBeanBuild.setLogs(orderMessages);
            try {
                RetrofitEncryptClient.getInstance().getGatewayApiService().doErrorLogUpdate(errorLogBeanBuild)
                        .compose(RxSchedulersHelper.io_main())
                        .subscribeWith(new BaseObserver<BasePageResponse>(this, false) {
                            @Override
                            public void onNext(BasePageResponse response) {
                                // Status 0 clears the stored logs; any other status keeps them for
                                // a later launch.
                                if (response.getStatus() == 0) {
                                    LogListManager.getInstance(WelcomeActivity.this).deletedAll();
                                }
                            }

                            @Override
                            protected void onError(int code, String message) {
                                Log.d("111", "111");

                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away, so it is not left attached to a
        // window that no longer exists.
        if (agreementDialog != null && agreementDialog.isShowing()) {
            agreementDialog.dismiss();
            agreementDialog = null;
        }
        super.onDestroy();
    }
}
