/*
 * Base RxJava observer for API calls that manages an optional loading dialog and funnels errors
 * into one reporting path. onStart shows the dialog, and onComplete and onError both hide it. A
 * CustomException logs the user out and skips the subclass callback. Any other error is converted
 * by ApiException.handleException, given a generic message, optionally toasted, and handed to
 * onError(int, String).
 */
package com.dranevo.taxi.net.rxtrofit;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.returns.ErrorLogBeanBuild;
import com.dranevo.api.util.LoadingDialog;
import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.retrofit.exception.ApiException;
import com.dranevo.taxi.baselib.net.retrofit.exception.CustomException;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.crash.CustomActivityOnCrash;
import com.dranevo.taxi.db.manager.LogListManager;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.LoginUtil;
import com.lh.baseutil.db.OaidDb;
import com.lh.baseutil.manager.AppManager;
import com.lh.baseutil.utils.Utils;
import com.pelrovik.taxi.ui.login.LoginActivity;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseObserver<T> extends DisposableObserver<T>
{
    private Context context;
    private LoadingDialog loadingDialog;
    /**
     * Off by default, so only the two- and three-argument constructors can turn the dialog on.
     */
    private boolean isShowDialog = false;
    /**
     * Stays true unless the three-argument constructor turns it off; it controls only the toast,
     * not the onError callback.
     */
    private boolean isToastError = true;

    public BaseObserver(Context context, boolean isShowDialog, boolean isToastError)
    {
        this(context, isShowDialog);
        this.isToastError = isToastError;
    }

    public BaseObserver(Context context, boolean isShowDialog)
    {
        this.context = context;
        this.isShowDialog = isShowDialog;
    }

    public BaseObserver(Context context)
    {
        this.context = context;
    }

    protected abstract void onError(int code, String errorMsg);

    @Override
    protected void onStart()
    {
        showLoadingDialog();
    }

    @Override
    public void onComplete()
    {
        hideLoadingDialog();
    }

    @Override
    public void onError(Throwable e)
    {
        hideLoadingDialog();
        if (e instanceof CustomException)
        {
            // While LoginActivity is the current screen, the exception is dropped; otherwise the
            // login_re prompt is spoken and LoginUtil.exit clears the session. In both cases
            // onError(int, String) is not called.
            if (!AppManager.getAppManager().isCurrentActivity(LoginActivity.class))
            {
                {
                    BaiduTTSUtil.playRemoveEqual(Utils.getContext().getString(R.string.login_re));
                }
                LoginUtil.exit(Utils.getContext());
            }
        } else
        {
            ApiException apiException = ApiException.handleException(e);
            // Codes 1005 and 1002 get the timeout text. Every other code is written to the local
            // log and gets the server-error text, so the original message survives only in that
            // log.
            if (apiException.getCode() != 1005 && apiException.getCode() != 1002)
            {
                //服务异常
                LogUtils.e("服务器异常:" + e.getMessage());
                crashErrorMsg(e.getMessage());
                apiException.setMessage(Utils.getContext().getString(R.string.pub_server_error));
            } else
            {
                //请求超时
                apiException.setMessage(Utils.getContext().getString(R.string.pub_request_time_out));
            }
            if (isToastError)
            {
                ToastUtil.showToast(Utils.getContext(), apiException.getMessage());
            }
            onError(apiException.getCode(), apiException.getMessage());
        }
    }

    /**
     * 显示dialog
     */
    private void showLoadingDialog()
    {
        // Used only with an Activity that is not finishing; the dialog is created lazily and
        // nulled on hide, so each run builds a fresh one.
        if (isShowDialog && context != null && context instanceof Activity && !((Activity)context).isFinishing())
        {
            if (loadingDialog == null)
            {
                loadingDialog = new LoadingDialog(context, false);
            }
            if (!loadingDialog.isShowing())
            {
                loadingDialog.show();
            }
        }
    }

    /**
     * 隐藏dialog
     */
    private void hideLoadingDialog()
    {
        if (loadingDialog != null && context != null && context instanceof Activity && !((Activity)context).isFinishing())
        {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void crashErrorMsg(String msg)
    {
        // Builds an Error-level record with the user's uid, the device id (empty when none is
        // stored), origin "3" and the current time in milliseconds, and stores it locally through
        // LogListManager.
        Login user = BaseSDK.getUser(Utils.getContext());
        ErrorLogBeanBuild.ErrorLogBean item = new ErrorLogBeanBuild.ErrorLogBean(Utils.getContext());
        item.setLevel("Error");
        item.setUid(user.uid);
        item.setMessage(msg);
        item.setDevice_id(TextUtils.isEmpty(OaidDb.getOaid()) ? "" : OaidDb.getOaid());
        item.setOrigin("3");
        // The result reads versionName-model-brand-Android release-SDK level, joined with these
        // literal separators.
        String str = StringUtils.jointStr(CustomActivityOnCrash.getVersionName(Utils.getContext()), "-",
                CustomActivityOnCrash.getDeviceModelName(), "-", Build.BRAND,
                "-Android ", Build.VERSION.RELEASE, "-SDK ", Build.VERSION.SDK_INT + "");
        item.app = str;
        item.setCreate_time(System.currentTimeMillis() + "");
        LogListManager.getInstance(Utils.getContext()).insert(item);
    }
}
