/*
 * Shows the confirmation screen after a password change. initView styles the shared title bar and
 * registers a connectivity receiver that shows a toast when the network drops, and initData fills
 * in the message and button text. The OK button and the back arrow both call onBackPressed, which
 * runs LoginUtil.exit before the inherited back handling, so both ways out of the screen go
 * through that call. onResume and onPause report page start and end to MobclickAgent under one
 * fixed page name.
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
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.util.LoginUtil;
import com.umeng.analytics.MobclickAgent;

public class ModifyPwdSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.mReLogin)
    TextView mReLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so its views already exist when the base
        // class's onCreate runs.
        setContentView(R.layout.activity_reset_pwd_success);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        tv_msg.setText(getString(R.string.modify_pwd_success));
        mReLogin.setText(getString(R.string.ok));
    }

    @Override
    protected void initView() {
        // The receiver is kept in the inherited field receiver. Only a connectivity change with no
        // network produces a toast; every other broadcast stops at the base onReceive.
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                      if (!SystemUtil.getNetworkStatus(context)) {
                          ToastUtil.showToast(context, getResources().getString(R.string.no_network));
                      }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);

        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(com.pelrovik.taxi.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        top_left_back.setImageResource(R.mipmap.back_ic_black_arrow);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setVisibility(View.GONE);
        tx_title.setText(getString(R.string.modify_success));
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
        // Stores 0 under key_mima_easy through BaseApplication's put, where other screens can read
        // it.
        BaseApplication.getmInstance().put("key_mima_easy",0);
    }


    @Override
    @OnClick({R.id.mReLogin,R.id.top_left_layout})
    public void onClick(View view) {
        // Both ids fall through to onBackPressed, and any other view goes to the base handler.
        switch (view.getId()){
            case R.id.top_left_layout:
            case R.id.mReLogin:
                onBackPressed();
                break;
            default:
                super.onClick(view);
        }
    }
    @Override
    public void onBackPressed() {
        // exit runs before the inherited back handling, so it happens whether the user taps OK,
        // the arrow or the system back key.
        LoginUtil.exit(this);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("ModifyPwdSuccessActivity"); //统计页面
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The name passed to onPageEnd matches the one given to onPageStart, so the two calls pair
        // up for this page.
        MobclickAgent.onPageEnd("ModifyPwdSuccessActivity");
        super.onPause();
    }

}
