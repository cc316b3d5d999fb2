/*
 * Runs one network request per instance as an AsyncTask and turns its BaseNetwork result into an
 * onSuccess or onFailed call that subclasses implement. onPreExecute checks connectivity: when
 * online it sets isLoading and posts showDialog through handler; when offline it sends message 1,
 * so handler dismisses the dialog and reports -10000. onPostExecute decodes the result, then
 * dismisses the loading dialog. isLoading and isCancel decide whether the delayed show may still
 * display the dialog.
 */
package com.dranevo.taxi.net.base;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.util.LoadingDialog;
import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.R;

/**
 * 正式的Task类
 * 
 */
public abstract class BaseAsyncTask extends AsyncTask<Object, Object, Object> {
    /** 网络错误code */
    public static int NET_ERROR = 1000007;
    /** 登录失效code */
    public static int OUTTIME_TOKEN = 200;
    /** loading框延迟弹出时间 */
    public int DELAY_TIME = 1;
    /**
     * The true default matters because the one-argument constructor never sets it, so that form
     * always builds the loading dialog.
     */
    private boolean isShowDialog = true;
    /**
     * When true, a successful result reaches onSuccess as network.getString() instead of
     * network.getData().
     */
    private boolean isReturnString = false;
    /** 是否正在Loading(每一次执行task都会重置) */
    public boolean isLoading = false;
    /**
     * Read only when initLoadingDialog builds the dialog; later changes reach the dialog through
     * setLoadCancel.
     */
    public boolean isLoadCancel = true;
    /**
     * Every dismiss sets this to true and the show checks it first, so once a run has dismissed,
     * the delayed show can no longer display the dialog.
     */
    public boolean isCancel = false;

    /**
     * 在子线程运行前<br>
     * 以下代码就不应在在这里面运行，需要写在 {@code doInBackground}里进行处理：<br>
     * 1、尽可能少写复杂的逻辑,避免大量处理,这样交给Doback处理<br>
     * 2、尽可能少写安卓本地资源的调用，比如资源<br>
     * 3、尽可能少写网络处理的逻辑，判断网络等逻辑，Doback会返回通知<br>
     * 4、尽可能少写UI界面的处理，就弹出dailog这类的操作，交给子线程处理
     */
    @Override
    protected void onPreExecute()
    {
        // When offline, super is skipped and isLoading stays false; the background work still
        // runs, and if the network is still down in onPostExecute, the isLoading check there stops
        // a second failure report.
        boolean state = SystemUtil.getNetworkStatus(context);
        if (state)
        {
            super.onPreExecute();
            isLoading = true;
            // Posted with a DELAY_TIME (1 ms) delay, so it runs after this method returns; if the
            // task has dismissed by then, isCancel blocks it.
            if (isShowDialog)
                handler.postDelayed(showDialog, DELAY_TIME);
        } else
        {
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    /**
     * 在子线程执行后触发，在doInBackground之后执行。<br>
     * 在这里处理网络结果，并回调onSuccess或onFailed<br>
     */
    @Override
    protected void onPostExecute(Object result) {
        // The network is checked again after the work. If it is now offline, the result is ignored
        // and NET_ERROR (1000007) is reported, unless onPreExecute already reported the offline state.
        boolean state = SystemUtil.getNetworkStatus(context);
        if (state) {
            isLoading = false;
            // Anything other than a BaseNetwork, including null, is reported as -10000 with the
            // no_network text.
            if (result instanceof BaseNetwork) {
                BaseNetwork network = (BaseNetwork) result;
                LogUtils.e("NetworkRequest", "ResponseBody -->" + network.url + "\n" + network.getJson());
                //第一次兼容 resultresponse和List的返回
                if (network != null && !TextUtils.isEmpty(network.getState())) {
                    // This branch handles responses carrying a state string, where "ok" means
                    // success; responses without one fall to the else branch below, where
                    // getSuccess() decides.
                    if (network.getState().equals("ok")) {
                        if (isReturnString) {
                            // 以String的方式进行返回
                            onSuccess(network.getString());
                        } else {
                            // 已自己的解析方式进行
                            onSuccess(network.getData());
                        }
                    } else {
                        // An empty result or the literal "error!!!" means the server code and msg
                        // are used, with code 0 becoming -300: state "no", an empty result and
                        // code 0 give onFailed(-300, msg, null). Any other result text becomes the
                        // message with code -1.
                        if (TextUtils.isEmpty(network.getResult()) || network.getResult().equals("error!!!")) {
                            int code = network.getCode();
                            if (code == 0)
                                onFailed(-300, network.getMsg(), null);
                            else
                                onFailed(code, network.getMsg(), null);
                        } else
                            onFailed(-1, network.getResult(), null);
                    }
                } else {
                    if (network != null && network.getSuccess()) {
                        if (isReturnString) {
                            // 以String的方式进行返回
                            onSuccess(network.getString());
                        } else {
                            // 已自己的解析方式进行
                            onSuccess(network.getData());
                        }
                    } else {
                        int code = network.getCode();
                        // These two codes are reported as OUTTIME_TOKEN (200), which BaseBBXTask
                        // answers with its account-expired alert. -10000 gets the local no_network
                        // text, and other codes pass getData() as the third argument.
                        if (code == -10105 || code == -10108) {
                            onFailed(OUTTIME_TOKEN, network.getMsg(), null);
                            //弹窗
                        } else if(code == -10000){
                            //网络断开
                            onFailed(code, context.getResources().getString(R.string.no_network), null);
                        }else
                            onFailed(code, network.getMsg(), network.getData());
                    }
                }
            } else {
                onFailed(-10000, context.getResources().getString(R.string.no_network), null);
            }
            dismissLoadingDialog();
            super.onPostExecute(result);
        } else {
            dismissLoadingDialog();
            if (context != null && isLoading)
                onFailed(NET_ERROR, context.getResources().getString(R.string.no_network), null);
            isLoading = false;
        }
    }

    protected Context context;
    private String loadingMsg;
    private LoadingDialog loadingDialog;
    public int type;

    protected void setType(int type) {
        this.type = type;
    }

    protected int getType() {
        return this.type;
    }

    /**
     * The dialog is built here using isLoadCancel's current value (true); setLoadCancel applies a
     * later setting to it.
     */
    public BaseAsyncTask(Context _context, String msg, boolean isDialog)
    {
        context = _context;
        loadingMsg = msg;
        isShowDialog = isDialog;
        if (isShowDialog)
            initLoadingDialog();
    }

    public BaseAsyncTask(Context _context, boolean isDialog)
    {
        context = _context;
        isShowDialog = isDialog;
        if (isShowDialog)
            initLoadingDialog();
    }

    public BaseAsyncTask(Context _context)
    {
        context = _context;
        if (isShowDialog)
            initLoadingDialog();
    }

    public void setIsReturnString(boolean isReturnString) {
        this.isReturnString = isReturnString;
    }

    /**
     * 任务成功，这个处理结果
     * 
     * @param result
     */
    public abstract void onSuccess(Object result);

    /**
     * 任务失败的回调，如果不想处理可以不做任何操作。<br>
     * 
     * @param code
     *            错误码
     * @param msg
     *            提示信息
     */
    public abstract void onFailed(int code, String msg, Object object);

    /**
     * 设置loading框是否可取消
     * 
     * @param isCancel
     */
    public void setLoadCancel(boolean isCancel) {
        this.isLoadCancel = isCancel;
        if (loadingDialog != null)
            loadingDialog.setCancelTouch(isCancel);
    }

    private void initLoadingDialog()
    {
        loadingDialog = new LoadingDialog(context, isLoadCancel);
        if (loadingMsg == null || TextUtils.isEmpty(loadingMsg))
            loadingMsg = context.getString(com.pelrovik.taxi.R.string.loading);
        loadingDialog.setTextMsg(loadingMsg);
    }

    private void dismissLoadingDialog()
    {
        try {
            if (loadingDialog != null) {
                isCancel = true;
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLoadingDialog2()
    {
        try {
            if (!isCancel && isLoading && loadingDialog != null) {
                if (!loadingDialog.isShowing()) {
                    if (isShowDialog) {
                        isCancel = false;
                        loadingDialog.show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是Activity，需要结束这个Activity的操作
     */
    public void finishAct()
    {
        if (isAct()) {
            Activity act = (Activity) context;
            if (!act.isFinishing())
                act.finish();
        }
    }

    /**
     * 是否为Activity
     * 
     * @return
     */
    public boolean isAct()
    {
        if (context instanceof Activity)
            return true;
        return false;
    }

    @Override
    protected void onCancelled()
    {
        // AsyncTask calls this instead of onPostExecute after a cancel; it is always reported as
        // NET_ERROR with the no_network text, whatever the reason for cancelling.
        super.onCancelled();
        dismissLoadingDialog();
        onFailed(NET_ERROR, context.getResources().getString(
                R.string.no_network), null);
    }

    /**
     * 延迟弹出loading
     */
    public Runnable showDialog = new Runnable() {

        @Override
        public void run()
        {
            showLoadingDialog2();
        }
    };

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the task, so the
     * offline message and the delayed show run on that thread.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 1) {
                dismissLoadingDialog();
                if (context != null)
                    onFailed(-10000, context.getResources().getString(
                            R.string.no_network), null);
            }
            super.handleMessage(msg);
        }
    };
}
