/*
 * Handles a tap on the floating window: when the F_float_window extra is true, it opens the trip
 * screen for a schedule id, else the net-car trip screen for a driver order id, else the main
 * screen, and then closes itself. Without that extra it only shows the entry layout.
 */
package com.pelrovik.taxi.ui.export;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lh.baseutil.utils.LogUtils;
import com.lh.mvvmhabit.base.BaseActivity;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityBbxEntryBinding;
import com.pelrovik.taxi.ui.main.MainActivity;
import com.pelrovik.taxi.ui.order.OrderTripActivity;
import com.pelrovik.taxi.ui.order.netcar.OrderNetTripActivity;

/**
 * 从浮窗点击的跳转页面
 */
public class BbxFloatActivity extends BaseActivity<ActivityBbxEntryBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bbx_entry;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initView() {
        super.initView();
        boolean isFromFloatWin = getIntent().getBooleanExtra("F_float_window", false);
        LogUtils.d("isFromFloatWin =BbxFloatActivity ==  " + isFromFloatWin);
        //需要判断是否是从浮窗跳转进来
        if (isFromFloatWin) {
            String orderId = getIntent().getStringExtra("intent_schedule_id");
            String oId = getIntent().getStringExtra("intent_driver_oid");
            // The schedule id takes priority, so when both ids are present only OrderTripActivity
            // opens.
            if (!TextUtils.isEmpty(orderId)) {
                startActivity(new Intent(this, OrderTripActivity.class).putExtra("intent_schedule_id", orderId));
            } else if (!TextUtils.isEmpty(oId)) {
                Intent intent = new Intent(BbxFloatActivity.this, OrderNetTripActivity.class);
                intent.putExtra("intent_driver_oid", oId);
                startActivity(intent);
            } else {
                startActivity(MainActivity.class);
            }
            // The activity closes only inside the float-window branch; otherwise it stays open
            // showing the entry layout.
            finish();
        }
    }
}
