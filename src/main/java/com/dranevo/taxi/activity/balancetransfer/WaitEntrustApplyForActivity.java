/*
 * Shows a fixed waiting screen after an entrustment request is submitted, with one button that
 * closes it. The layout is set before super.onCreate, and initData has nothing to load.
 */
package com.dranevo.taxi.activity.balancetransfer;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;

public class WaitEntrustApplyForActivity extends BaseAppCompatActivity implements View.OnClickListener {


    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTopBgColor(R.color.online_car_top_bg_color);
        setTopTitle("委托申请");
    }

    @OnClick({R.id.btn_confirm})
    @Override
    public void onClick(View view) {
        // Closing returns to whatever screen lies below, because the form finished itself when it
        // opened this one.
        if (view.getId() == R.id.btn_confirm){
            finish();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wait_entrust_apply_for);
        super.onCreate(savedInstanceState);
    }
}
