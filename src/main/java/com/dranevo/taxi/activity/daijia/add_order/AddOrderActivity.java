/*
 * Shows the order-creation screen: onCreate sets the layout, lets the base activity initialize and
 * sets the title, while initView and initData are empty and getmPresenter returns null, so no
 * presenter backs this screen.
 */
package com.dranevo.taxi.activity.daijia.add_order;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;

public class AddOrderActivity extends BaseAppCompatActivity {

    public  final static String CITY_INFO_KEY = "city_info_key";

    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_order);
        super.onCreate(savedInstanceState);
        setTopTitle(getString(R.string.order_get_create));
    }


    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

}
