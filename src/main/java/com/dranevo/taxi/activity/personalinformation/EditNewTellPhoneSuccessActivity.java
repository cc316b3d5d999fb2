/*
 * Confirmation screen shown after a phone number change, displaying the new number received under
 * EditNewTellPhoneActivity.NEW_TELL_PHONE. It sets up the shared title bar and records page time
 * with analytics between onResume and onPause. It closes when either the back area or the
 * acknowledge button is tapped.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 修改新号码成功页面
 */
public class EditNewTellPhoneSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_tellphone)
    TextView tvTellphone;

    @Override
    protected void initView() {
        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.color.online_car_top_bg_color));
        tx_title.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setVisibility(View.GONE);
        tx_title.setText(getString(R.string.information_change_tell_phone));
        // getStringExtra returns null when the extra is absent, leaving the number text empty.
        tvTellphone.setText(getIntent().getStringExtra(EditNewTellPhoneActivity.NEW_TELL_PHONE));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the base class's setup can find these views.
        setContentView(R.layout.activity_edit_new_tell_phone_success);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("EditNewTellPhoneSuccessActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("EditNewTellPhoneSuccessActivity");
        super.onResume();
    }

    @OnClick({R.id.top_left_layout, R.id.tv_i_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This case has no break and falls through, so both the back area and the acknowledge
            // button finish the page.
            case R.id.top_left_layout:
                //返回按钮
            case R.id.tv_i_know:
                //知道了退出页面
                finish();
                break;
            default:
                break;
        }
    }
}
