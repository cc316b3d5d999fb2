/*
 * Shows the recharge-failed result page with a white header and black back arrow. The back arrow,
 * the retry text and the hardware back key each just close this screen, so the user returns to
 * whatever screen lies below it in the task.
 */
package com.dranevo.taxi.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 充值失败
 */
public class RechargeFailActivity extends BaseActivity {

    @BindView(R.id.mReRecharge)
    TextView mReRecharge;

    @Override
    protected void initData() {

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
        tx_title.setText(getString(R.string.recharge_fail));
    }

    /**
     * Both the retry text and the back layout finish this screen; any other id goes to the base
     * class.
     */
    @OnClick({R.id.top_left_layout, R.id.mReRecharge})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mReRecharge:
                finish();
                break;
            case R.id.top_left_layout:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base onCreate already sees this screen's
        // views.
        setContentView(R.layout.activity_recharge_fail);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // On a back key press the screen finishes and returns true, so the base class does
                // not also handle the key. Any other key goes to super.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    finish();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The name string matches the one in onResume so the analytics service can pair start and
        // end.
        MobclickAgent.onPageEnd("RechargeFailActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("RechargeFailActivity");
        super.onResume();
    }
}
