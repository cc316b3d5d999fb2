/*
 * Shows the driver's current phone number, taken from a personal-info record passed in the intent
 * extra "info_key", and starts the phone-change flow. Tapping the change button hands the same
 * record to OriginalTellPhoneActivity under request code 1. When that screen returns RESULT_OK,
 * this screen passes the result data on to its own caller and closes, so the change result flows
 * back through both screens. Page start and end analytics events are sent from onResume and
 * onPause.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.response.GetPersonalInfoResponse;
import com.umeng.analytics.MobclickAgent;

public class TellPhoneExplainActivity extends BaseActivity {
    @BindView(R.id.tv_now_tell_phone)
    TextView tvNowTellPhone;

    private GetPersonalInfoResponse personalInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view work the base class does in
        // onCreate finds the layout already inflated.
        setContentView(R.layout.activity_change_tell_phone_explain);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The top bar fields come from BaseActivity; this setup leaves only the back button and
        // the title visible.
        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.color.online_car_top_bg_color));
        tx_title.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setVisibility(View.GONE);
        tx_title.setText(getString(R.string.information_tell_phone));

        // If the extra is missing, personalInfo stays null: the number text keeps its layout
        // default and the change button does nothing.
        personalInfo = getIntent().getParcelableExtra("info_key");
        if (personalInfo != null) {
            // The formatted number fills the format argument of the "now tell phone" string
            // resource.
            tvNowTellPhone.setText(getString(R.string.information_now_tell_phone, StringUtils.formatPhone(personalInfo.getTelphone())));
        }
    }

    @OnClick({R.id.top_left_layout, R.id.tv_change_phone})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left_layout:
                finish();
                break;
            case R.id.tv_change_phone:
                // The change flow starts only when a record with a non-empty phone number is
                // present; otherwise the tap is ignored.
                if (personalInfo != null && !TextUtils.isEmpty(personalInfo.getTelphone())) {
                    Intent intent = new Intent(TellPhoneExplainActivity.this, OriginalTellPhoneActivity.class);
                    intent.putExtra("info_key", personalInfo);
                    startActivityForResult(intent, 1);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 closes this screen; a cancel leaves the user
        // here to try again.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK,data);
            finish();
        }
    }

    @Override
    protected void onResume() {
        // The page name must be the same string in onPageStart and onPageEnd so the two events
        // pair up.
        MobclickAgent.onPageStart("TellPhoneExplainActivity");
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("TellPhoneExplainActivity");
        super.onPause();
    }
}
