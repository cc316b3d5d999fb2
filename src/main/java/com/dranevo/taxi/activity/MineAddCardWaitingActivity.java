/*
 * Shows the waiting-for-confirmation screen after a card is added: it styles the shared title bar,
 * warns with a toast when a connectivity change leaves no network, and offers a help link. Leaving
 * by the Back key, the top-left control or mineB1 takes one path: finish MineAddCardActivity,
 * finish this screen, then broadcast action_MineAddCardWaitingActivity. Page start and end are
 * reported to Umeng analytics from onResume and onPause.
 */
package com.dranevo.taxi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.manager.AppAcitvityManager;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.umeng.analytics.MobclickAgent;

public class MineAddCardWaitingActivity extends BaseActivity {

    @BindView(R.id.mineB1)
    TextView mineB1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before delegating to the base onCreate, so the views initView styles
        // are already inflated if the base class reaches it from there.
        setContentView(R.layout.activity_addcard_waiting);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mRelativeLayout
                .setBackgroundDrawable(getResources().getDrawable(com.pelrovik.taxi.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        top_left_back.setImageResource(R.mipmap.back_ic_black_arrow);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_more.setTextColor(getResources().getColor(R.color.maincolor));
        tx_more.setText(getString(R.string.help));
        tx_more.setVisibility(View.VISIBLE);
        tx_title.setVisibility(View.VISIBLE);
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
        tx_title.setText(getString(R.string.wait_confirm));
    }

    @Override
    protected void initData() {
        receiver = new BaseBroadcast(this){

            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();
                // Only connectivity changes are handled; a toast appears just when the check
                // reports no network, and regaining a connection is silent.
                if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                    if (!SystemUtil.getNetworkStatus(context)) {
                        ToastUtil.showToast(context, getResources().getString(R.string.no_network));
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(receiver, filter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is intercepted; returning true consumes it so the default back
        // handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Close the add-card screen as well and notify listeners
            AppAcitvityManager.finishActivity(MineAddCardActivity.class);
            finish();
            sendBroadcast(new Intent("action_MineAddCardWaitingActivity"));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.top_left_layout, R.id.top_right, R.id.mineB1})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left_layout:
            // Falls through: the top-left control and mineB1 close both screens exactly as the
            // Back key does.
            case R.id.mineB1:
                AppAcitvityManager.finishActivity(MineAddCardActivity.class);
                finish();
                sendBroadcast(new Intent("action_MineAddCardWaitingActivity"));
                break;
            case R.id.top_right:
                Bundle bundle = new Bundle();
                // The help page opens in WebActivity with its address and title passed under the
                // keys url and title.
                bundle.putString("url", Config.getInstance().USER_HELP_API);
                bundle.putString("title", getString(R.string.use_help));
                startActivity(WebActivity.class, bundle);
                break;
            default:
                super.onClick(v);
        }
    }


    @Override
    protected void onPause() {
        // Ends the analytics page before the base pause; the name must match the one given to
        // onPageStart in onResume for the visit to be paired.
        MobclickAgent.onPageEnd("MineAddCardWaitingActivity");
        super.onPause();

    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("MineAddCardWaitingActivity");
        super.onResume();

    }
}
