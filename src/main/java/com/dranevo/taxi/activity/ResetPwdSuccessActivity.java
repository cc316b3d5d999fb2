/*
 * Shows the screen that confirms a password reset and sends the user back through the logout path.
 * initView registers a connectivity receiver that shows a no-network toast when a change leaves
 * the device offline, and it sets up the inherited title bar. The re-login button, the top-left
 * back area and the hardware back key all end in onBackPressed, which calls LoginUtil.exit before
 * the activity finishes. Page start and end are reported to Umeng in onResume and onPause.
 */
package com.dranevo.taxi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.util.LoginUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 类说明：重置密码成功
 */
public class ResetPwdSuccessActivity extends BaseActivity {

    @BindView(R.id.mReLogin)
    TextView mReLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reset_pwd_success);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Stored in the receiver field inherited from BaseActivity and registered just below.
        receiver = new BaseBroadcast(ResetPwdSuccessActivity.this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                // Ignores every other broadcast action, and only warns when getNetworkStatus
                // reports no connection, not when the network comes back.
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    if (!SystemUtil.getNetworkStatus(context)) {
                        ToastUtil.showToast(context, ResetPwdSuccessActivity.this.getResources().getString(R.string.no_network));
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);

        mRelativeLayout.setBackgroundDrawable(
                getResources().getDrawable(com.pelrovik.taxi.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        top_left_back.setImageResource(R.mipmap.back_ic_black_arrow);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setVisibility(View.GONE);
        // The title reuses the exit dialog title string rather than a text specific to this
        // screen.
        tx_title.setText(getString(R.string.exit_dialog_title));
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onPause() {
        // The page name must match the one passed to onPageStart so Umeng pairs the two calls.
        MobclickAgent.onPageEnd("ResetPwdSuccessActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("ResetPwdSuccessActivity");
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Runs the logout helper first, and super.onBackPressed then closes this screen.
        LoginUtil.exit(this);
        super.onBackPressed();
    }

    @OnClick({R.id.top_left_layout, R.id.mReLogin})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Re-login falls through to the back-area case, so both behave exactly like the
            // hardware back key.
            case R.id.mReLogin:
            case R.id.top_left_layout:
                onBackPressed();
                break;
            default:
                // Any other id is left to BaseActivity's click handling.
                super.onClick(v);
                break;
        }
    }

}
