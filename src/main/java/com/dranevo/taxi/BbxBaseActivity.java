/*
 * Older base activity without data binding: onCreate calls super, stores the context and runs
 * initView then initData. Subclasses must supply desotryItems, which onDestroy calls after
 * super.onDestroy and before dropping bus subscriptions keyed by this hashCode. They must also
 * supply onAppExit, run after a double-back exit finishes every activity. A main activity needs
 * two back presses within two seconds.
 */
package com.dranevo.taxi;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.manager.AppAcitvityManager;

public abstract class BbxBaseActivity extends AppCompatActivity implements View.OnClickListener {

	/**
	 * log调试
	 */
	private static final String activityClassName = BbxBaseActivity.class.getName();

	// 监听返回关闭此activity的view id
	int closeViewId;

	protected boolean isMainActivity = false;
	private long lastBackPressTime = 0;

	protected TextView textView_title;
	protected Button btn_back;
	protected Button btn_right;

	protected ProgressDialog progressDialog;

	protected void init() {

		initView();
		initData();
	}

	public boolean isMainActivity() {
		return isMainActivity;
	}

	@Override
	public void onClick(View v) {
		// Closes the screen only when the clicked view's id equals closeViewId, which a subclass
		// must set.
		if (v.getId() == closeViewId) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mContext is set before init so subclass code and the exit toast in press2TimesToExit
		// have a context.
		mContext = this;
		init();

	}

	protected abstract void desotryItems();

	@Override
	protected void onDestroy() {
		super.onDestroy();
		desotryItems();
		RxBus.getDefault().unSubscribe(hashCode());
	}

	/**
	 * 监听返回按钮，处理主页面二次提醒退出
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (isMainActivity) {
				press2TimesToExit();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 按2次返回退出
	 */
	protected void press2TimesToExit() {
		//当前系统时间大于最后按键返回时间+2秒，则提示再按一次退出应用
		if (System.currentTimeMillis() > lastBackPressTime + 2000) {
			// The first press, or one more than 2000 ms after the last toast, shows the toast and
			// starts a new window; a press inside that window exits.
			ToastUtil.showToast(mContext, getString(R.string.exit_again));
			lastBackPressTime = System.currentTimeMillis();
		} else {
			exitApp();
		}
	}

	/**
	 * 如果需要退出应用，而不需要二次提醒，可以在此退出应用
	 */
	private void exitApp() {
		ToastUtil.cancelToast();

		AppAcitvityManager.finishAllActivity();
		//移除其他监听器
		onAppExit();
	}

	protected abstract void onAppExit();


	protected abstract void initData();

	protected abstract void initView();

	protected Context mContext;

}
