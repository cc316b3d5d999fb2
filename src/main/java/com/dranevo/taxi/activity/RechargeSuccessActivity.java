/*
 * Shows the recharge-success page with the amount taken from the "price" intent extra. Every way
 * out, whether the back arrow, the mineYE text or the hardware back key, does the same three steps
 * in order. It asks AppAcitvityManager to finish RechargeActivity, sends the
 * "action_RechargeActivity" broadcast, and then finishes this screen.
 */
package com.dranevo.taxi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.manager.AppAcitvityManager;
import com.dranevo.taxi.util.FormatUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 充值成功
 */
public class RechargeSuccessActivity extends BaseActivity {

    @BindView(R.id.mTVRecharge)
    TextView mTVRecharge;
    @BindView(R.id.mineYE)
    TextView mineYE;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The price comes in as a string. When it is null or empty the amount TextView keeps its
        // layout text.
        String price = intent.getStringExtra("price");
        if (!TextUtils.isEmpty(price)) {
            // The string is parsed to a double and then passed to FormatUtil. For example, "12.5"
            // becomes 12.5 before formatting. A value that is not a number makes Double.valueOf
            // throw NumberFormatException.
            mTVRecharge.setText(FormatUtil.onDoubleFormat(Double.valueOf(price)));
        }
    }

    @Override
    protected void initView() {
        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(com.pelrovik.taxi.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        top_left_back.setImageResource(R.mipmap.back_ic_black_arrow);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_more.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
        tx_title.setText(getString(R.string.recharge_success));
    }

    @OnClick({R.id.top_left_layout, R.id.mineYE})
    @Override
    public void onClick(View v) {
        // Both ids run the same exit steps; other ids go to the base class.
        switch (v.getId()) {
            case R.id.top_left_layout:
                // RechargeActivity is closed before the broadcast and before this screen finishes.
                AppAcitvityManager.finishActivity(RechargeActivity.class);
                // Sends a broadcast with the "action_RechargeActivity" action. Any matching
                // receiver gets it.
                sendBroadcast(new Intent("action_RechargeActivity"));
                finish();
                break;
            case R.id.mineYE:
                AppAcitvityManager.finishActivity(RechargeActivity.class);
                sendBroadcast(new Intent("action_RechargeActivity"));
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recharge_success);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key runs the same steps as the on-screen exits and returns true, so the
                // base class does not handle the key a second time.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    AppAcitvityManager.finishActivity(RechargeActivity.class);
                    sendBroadcast(new Intent("action_RechargeActivity"));
                    finish();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Uses the same page name as onResume so the analytics service can pair each start with
        // its end.
        MobclickAgent.onPageEnd("RechargeSuccessActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("RechargeSuccessActivity");
        super.onResume();
    }
}
