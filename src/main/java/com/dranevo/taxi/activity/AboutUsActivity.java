/*
 * initView wires the title bar and both links, and clicks route by view id: the back area
 * finishes, each agreement opens WebActivity with its address in the "url" extra, and any other id
 * goes to the base class.
 */
package com.dranevo.taxi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.R;
import com.dranevo.taxi.constant.Constants;

/**
 * About the app, opened from the settings: the version, and links to the service agreement and
 * the privacy statement.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is in place before the base class's own
        // setup runs.
        setContentView(R.layout.activity_about_us);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        if (top_left_back != null) {
            top_left_back.setVisibility(View.VISIBLE);
        }
        if (tx_title != null) {
            tx_title.setVisibility(View.VISIBLE);
            tx_title.setText(getString(R.string.about_us));
        }
        if (top_left_layout != null) {
            top_left_layout.setOnClickListener(this);
        }
        ((TextView) findViewById(R.id.tv_version)).setText("V" + SystemUtil.getAppVersionName(this));
        findViewById(R.id.tv_service_agreement).setOnClickListener(this);
        findViewById(R.id.tv_private_agreement).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_left_layout) {
            finish();
        } else if (id == R.id.tv_service_agreement) {
            Bundle bundle = new Bundle();
            // Only the service link gets Constants.WEBVIEW_SERIVICE_ID appended; the privacy
            // address is used as configured.
            bundle.putString("url", Config.getInstance().BBX_DRIVER_SERVICE_AGREEMENT_URL + Constants.WEBVIEW_SERIVICE_ID);
            startActivity(WebActivity.class, bundle);
        } else if (id == R.id.tv_private_agreement) {
            Bundle bundle = new Bundle();
            bundle.putString("url", Config.getInstance().BBX_DRIVER_PRIVATE_AGREEMENT_URL);
            startActivity(WebActivity.class, bundle);
        } else {
            // Unmatched ids go to the base class's handler.
            super.onClick(v);
        }
    }
}
