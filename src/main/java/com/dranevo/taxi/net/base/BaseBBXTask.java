/*
 * Adds account-expiry handling to the base task. Its onFailed ignores every code except
 * OUTTIME_TOKEN and -11, and for those shows the expired-account alert unless the guide or login
 * screen is running. An optional ProgressDialog, created only by initProgress, is closed before
 * the base result handling runs. A Back callback passed to the constructors is kept in a protected
 * field for subclasses.
 */
package com.dranevo.taxi.net.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.R;
import com.dranevo.taxi.guide.GuideActivity;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.LoginUtil;
import com.dranevo.taxi.util.OrderNotifyUtils;
import com.dranevo.taxi.util.ThreadPoolManager;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.pelrovik.taxi.ui.login.LoginActivity;

public abstract class BaseBBXTask extends BaseAsyncTask implements CommValues {
    protected ProgressDialog progressDialog;
    protected Back back;

    public BaseBBXTask(Context act, boolean isShow, Back bcac) {
        super(act, isShow);
        back = bcac;
    }

    public BaseBBXTask(Context context, Back bcac) {
        super(context);
        back = bcac;
    }

    public BaseBBXTask(Context act, boolean isShow)
    {
        super(act, isShow);
    }

    public BaseBBXTask(Context act) {
        super(act);
    }



    public void initProgress()
    {
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(true);

    }

    @Override
    public void onFailed(int code, String msg, Object object)
    {
        // Only OUTTIME_TOKEN (200) and -11 go on. For example, a server code of -10105, which the
        // base class maps to 200, reaches the alert.
        if (code != OUTTIME_TOKEN && code != -11) {
            return;
        }
        if (!SystemUtil.isActRunning(context, GuideActivity.class.getName()) &&
                !SystemUtil.isActRunning(context, LoginActivity.class.getName())) {
            showD();
        }
    }

    public void start()
    {
        execute(ThreadPoolManager.getInstance().getExecutor());
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        // progressDialog is null unless initProgress was called first.
        if (progressDialog != null)
            progressDialog.dismiss();
        super.onPostExecute(obj);
    }

    public interface Back {
        public void success(Object object);

        public void fail(int code, String msg, Object object);
    }

    /**
     * The alert and its spoken login_re prompt appear only when
     * OrderNotifyUtils.isRunningAct(context) holds, but LoginUtil.exit runs every time, so the
     * session is cleared even when nothing is shown. Both buttons only dismiss.
     */
    public void showD() {
        final MyAlertDailog dialog = new MyAlertDailog(context);
        dialog.setTitle("提醒");
        dialog.setContent("您的账号已过期，请重新登陆");
        dialog.setSingle("确定");
        if (OrderNotifyUtils.isRunningAct(context) && !dialog.isShowing()) {
            dialog.show();
            BaiduTTSUtil.playRemoveEqual(context.getString(R.string.login_re));
        }
        LoginUtil.exit(context);
        dialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {

            @Override
            public void onClickLeft() {
                dialog.dismiss();
            }
        });
        //单按钮模式
        dialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {

            @Override
            public void onClickSingle() {
                dialog.dismiss();
            }
        });
    }

    public void showDialog(String message, boolean cancelable, final boolean finishOnClick) {
        // Returns without showing when the context is a BaseActivity that is finishing; any other
        // context goes straight to building the dialog.
        if (context != null && context instanceof BaseActivity) {
            Activity act = (Activity) context;
            if (act != null && act.isFinishing())
                return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message).setCancelable(cancelable);
        builder.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // With finishOnClick true, the OK button also finishes the context through
                // finishAct, which does nothing for a non-Activity context.
                if (finishOnClick)
                    finishAct();
            }
        });
        builder.create().show();
    }
}
