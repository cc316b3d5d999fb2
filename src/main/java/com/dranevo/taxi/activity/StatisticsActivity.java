/*
 * Shows a statistics screen with today, month and total counts. initView styles the shared title
 * bar. initData registers a connectivity receiver, reads the channel id from the launching intent
 * and calls setViews. setViews starts a SacnListTask and writes the counts it returns into three
 * text views. Analytics page timing brackets each visible period through onResume and onPause, and
 * a click on the title-bar back area finishes the activity.
 */
package com.dranevo.taxi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.model.driver.returns.SacnList;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.SacnListTask;
import com.umeng.analytics.MobclickAgent;

public class StatisticsActivity extends BaseActivity {

	@BindView(R.id.tv_scancode)
	TextView tv_scancode;
	@BindView(R.id.tv_recommend)
	TextView tv_recommend;
	@BindView(R.id.mLinear_ScancodeNum)
	LinearLayout mLinear_ScancodeNum;
	@BindView(R.id.tv_todayScancodeNum)
	TextView tv_todayScancodeNum;
	@BindView(R.id.tv_monthScancodeNum)
	TextView tv_monthScancodeNum;
	@BindView(R.id.tv_totalScancodeNum)
	TextView tv_totalScancodeNum;
	@BindView(R.id.mLinear_RecmomendNum)
	LinearLayout mLinear_RecmomendNum;
	@BindView(R.id.tv_todayRecmomendNum)
	TextView tv_todayRecmomendNum;
	@BindView(R.id.tv_monthRecmomendNum)
	TextView tv_monthRecmomendNum;
	@BindView(R.id.tv_totalRecmomendNum)
	TextView tv_totalRecmomendNum;

	/**
	 * Filled from the "channel_id" intent extra in initData; getStringExtra gives null when that
	 * extra is absent, and the value is passed to the task unchanged.
	 */
	private String channelId;

	@Override
	protected void desotryItems() {
		super.desotryItems();
	}

	@Override
	@OnClick({ R.id.top_left_layout, R.id.tv_scancode, R.id.tv_recommend })
	public void onClick(View v) {
		// Only the back area has a case here; the scan-code and recommend ids reach this switch
		// and match nothing.
		switch (v.getId()) {
		case R.id.top_left_layout:
			finish();
			break;
		}
	}

	@Override
	protected void initView() {
		mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.color.shenlan));
		tx_mine.setVisibility(View.GONE);
		top_left_back.setVisibility(View.VISIBLE);
		top_logo.setVisibility(View.GONE);
		tx_more.setVisibility(View.GONE);
		tx_title.setText(getString(R.string.statistics));
		tx_title.setVisibility(View.VISIBLE);
		
	}

	@Override
	protected void initData() {
		receiver = new BaseBroadcast(this) {
			@Override
			public void onReceive(Context context, Intent intent) {
				super.onReceive(context, intent);
				// The action is checked before acting, and a toast appears only when the network
				// status reports no connection, not when it returns.
				if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
					// 网络不可用时提示
					if (!SystemUtil.getNetworkStatus(context)) {
						ToastUtil.showToast(context,StatisticsActivity.this.getResources().getString(R.string.no_network));
					}
				}
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(receiver, filter);
		
		Intent intent=getIntent();
		channelId = intent.getStringExtra("channel_id");
		// Must follow the read of channelId, because setViews hands channelId to the task when it
		// constructs it.
		setViews();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before the base onCreate is called, so the content view already exists
		// when that call runs.
		setContentView(R.layout.activity_statistics);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd("StatisticsActivity");
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onPageStart("StatisticsActivity");
		super.onResume();
	}

	public void setViews() {
		// The success callback is the only path that writes the count views; fail is empty, so a
		// failed request leaves them as laid out.
		SacnListTask sacnListTask = new SacnListTask(mContext, channelId, new BaseBBXTask.Back() {
			@Override
			public void success(Object data) {
				// instanceof already rejects null; a payload of another type, or one whose list is
				// null, leaves the views unchanged.
				if(data!= null && data instanceof SacnList) {
					SacnList sacnBean = (SacnList) data;
					if (sacnBean.list != null) {
						// Appending an empty string turns each count into text, so a today count
						// of 5 shows as "5".
						tv_todayScancodeNum.setText(sacnBean.list.today + "");
						tv_monthScancodeNum.setText(sacnBean.list.month + "");
						tv_totalScancodeNum.setText(sacnBean.list.total + "");
					}
				}
			}

			@Override
			public void fail(int status, String msg, Object data) {
			}

		});
		// The request only starts here; results arrive later through the callback above.
		sacnListTask.start();
	}
}
