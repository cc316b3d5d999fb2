/*
 * Shows a screen titled with the order-detail string and a back control that closes the activity.
 * The layout is set before the base creation runs, and initView then shows the back control and
 * title and hides the other title-bar items.
 */
package com.dranevo.taxi.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.R;

public class ExtractionDescriptionActivity extends BaseActivity {

    @Override
    protected void initView() {
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_more.setVisibility(View.GONE);

        tx_title.setText(getString(R.string.order_detail));
        tx_title.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.top_left_layout})
    public void onClick(View view) {
        // Clicks on anything other than the back layout fall through to the base class handler.
        switch (view.getId()) {
            case R.id.top_left_layout:
                finish();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_extraction_description);
        super.onCreate(savedInstanceState);
    }
}
