/*
 * Base for background jobs that return a BaseNetwork: it shows a loading dialog only if the work
 * outlasts a short delay, then hands the outcome to the subclass's onSuccess or onFailed, passing
 * the reply data on failure too. onPreExecute sets isLoading and posts showDialog on the handler;
 * onPostExecute clears isLoading, runs exactly one callback and then dismisses the dialog.
 * setIsReturnString has to be called before the result arrives, since onPostExecute reads it then.
 */
package com.dranevo.api.sdk.net.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.util.LoadingDialog;
import com.dranevo.taxi.R;

/**
 * 异步带失败消息的task
 * 
 */
public abstract class BaseAsyncFailMesTask extends AsyncTask<Object, Object, Object>{
	
	private LoadingDialog dialog;
	/**
	 * Delay in milliseconds between onPreExecute and the first point at which the dialog may
	 * appear.
	 */
	public int DELAY_TIME = 500;
	
	private boolean isShow = true;
	
	private boolean isReturnString = false;
	/**判断是否正在加载**/
	public boolean isLoading = false;
	/**loading是否可取消**/
	public boolean isLoadCancel = true;
	
	/**
	 * A single code that stands in for both token time-out codes when they reach onFailed.
	 */
	public static int OUTTIME_TOKEN = 200;
	
	/**
	 * Built along with the task, so its posts run on the looper of the thread that constructs the
	 * task.
	 */
	public Handler handler = new Handler();
	
	public Runnable showDialog = new Runnable() {
		public void run() {
			showDialog();
		}
	};
	/**错误码-超时token**/
	public static final int outTimeTokenCode = -10105;
	public static final int outTimeTokenCode_two = -10108;

	private String msg;
	
	public int type;
	/**Context上下文**/
	protected Context context;
	
	public BaseAsyncFailMesTask(Context context){
		this.context = context;
		initDialog();
	}
	
	public BaseAsyncFailMesTask(Context context,boolean isShow){
		this.context = context;
		this.isShow = isShow;
		initDialog();
	}
	
	public BaseAsyncFailMesTask(Context context,String msg, boolean isShow){
		this.context = context;
		this.msg = msg;
		this.isShow = isShow;
		initDialog();
	}
	public abstract void onSuccess(Object data);
	public abstract void onFailed(int code, String msg, Object data);
	
	private void initDialog(){
		// isLoadCancel is read here; setLoadCancel applies a new setting to this dialog.
		dialog = new LoadingDialog(context, isLoadCancel);
		if (msg == null || TextUtils.isEmpty(msg))
			msg = context.getString(R.string.loading);
	}
	
	/**
	 * 设置loading是否可取消
	 * @param bool
	 */
	public void setLoadCancel(boolean bool){
		isLoadCancel = bool;
		dialog.setCancelTouch(bool);
	}
	private void disDialog(){
		try {
			if (dialog != null)
				dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void showDialog(){
		try {
			// A delayed post that runs after onPostExecute finds isLoading false and does nothing;
			// for example, a job done in 300 ms with the 500 ms delay never shows the dialog.
			if (isLoading){
				if (dialog != null){
					if (!dialog.isShowing()){
						if (isShow){
							dialog.show();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	protected int getType() {
		return type;
	}

	protected void setType(int type) {
		this.type = type;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		isLoading = true;
		//加载等待框
		if (isShow)
			handler.postDelayed(showDialog, DELAY_TIME);
	}

	@Override
	protected void onPostExecute(Object result) {
		isLoading = false;
		if (result instanceof BaseNetwork){
			BaseNetwork net = (BaseNetwork) result;
			if (net != null && net.getSuccess()){
				// When set, the subclass receives the raw reply string instead of the parsed
				// object.
				if(isReturnString){
					onSuccess(net.getString());
				}else{
					onSuccess(net.getData());
				}
			}else {
				int code = net.getCode();
				// For example, code -10108 reaches onFailed as 200 with empty data, whatever the
				// reply carried.
				if (code == outTimeTokenCode || code == outTimeTokenCode_two){
					onFailed(OUTTIME_TOKEN,net.getMsg(), "");
				}else{
					onFailed(code,net.getMsg(), net.getData());
				}
			}
		}else {
			// Any result that is not a BaseNetwork, null included, fails with code 0.
			onFailed(0, "default err msg", "");
		}
		// Dismissed after the callback, so the dialog stays visible while the callback runs.
		disDialog();
		super.onPostExecute(result);
	}
	
	public void finishAct() {
		if (isAct()) {
			Activity act = (Activity) context;
			// Avoids a second finish when the Activity is already closing.
			if (!act.isFinishing()) {
				act.finish();
			}
		}
	}
	
	public boolean isAct() {
		if (context instanceof Activity) {
			return true;
		}
		return false;
	}
	
	public void setIsReturnString(boolean flag){
		isReturnString = flag;
	}
	
}
