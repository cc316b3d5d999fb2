/*
 * Base for background jobs whose result can be any object: non-null means success and null means
 * failure, with no BaseNetwork handling. The loading dialog follows the same delayed path, with
 * onPreExecute posting showDialog and onPostExecute clearing isLoading, but it is off unless a
 * constructor turns it on, and it is dismissed before the callback runs.
 */
package com.dranevo.api.sdk.net.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.dranevo.api.util.LoadingDialog;
import com.dranevo.taxi.R;

/**
 * 异步task
 * 
 */
public abstract class BaseAsyncTask2 extends AsyncTask<Object, Object, Object>{
	
	private LoadingDialog dialog;
	/**
	 * Milliseconds between onPreExecute and the first moment the dialog may appear.
	 */
	public int DELAY_TIME = 500;
	/**loading是否可取消**/
	public boolean isLoadCancel = true;
	
	/**
	 * False by default, so the single-argument constructor never shows the dialog.
	 */
	private boolean isShow = false;
	
	private boolean isReturnString = false;
	/**判断是否正在加载**/
	public boolean isLoading = false;

	/**
	 * Posts to the looper of the thread that constructs the task.
	 */
	public Handler handler = new Handler();
	
	public Runnable showDialog = new Runnable() {
		public void run() {
			showDialog();
		}
	};

	private String msg;
	
	public int type;
	/**Context上下文**/
	protected Context context;
	
	public BaseAsyncTask2(Context context){
		this.context = context;
		initDialog();
	}
	
	public BaseAsyncTask2(Context context,boolean isShow){
		this.context = context;
		this.isShow = isShow;
		initDialog();
	}

	public BaseAsyncTask2(Context context,String msg, boolean isShow){
		this.context = context;
		this.msg = msg;
		this.isShow = isShow;
		initDialog();
	}
	public abstract void onSuccess(Object data);
	public abstract void onFailed(int code, String msg);
	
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
			// A post running after onPostExecute sees isLoading false and stays hidden; a job done
			// in 100 ms with the 500 ms delay shows nothing.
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
		// Dismissed before the callback, so the callback runs with the dialog already gone.
		disDialog();
		// Any non-null result is passed on as it is; null gives code 0 and an empty message.
		if(result != null){
			onSuccess(result);
		}else{
			onFailed(0, "");
		}
	}
	
	public void finishAct() {
		if (isAct()) {
			Activity act = (Activity) context;
			if (!act.isFinishing()) {
				// Skipped when the Activity is already finishing, so finish is not called twice.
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
