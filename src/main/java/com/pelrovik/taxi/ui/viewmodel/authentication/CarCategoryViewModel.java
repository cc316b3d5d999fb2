/*
 * Holds two list adapters for the car brand picker, one for brands and one for brand types. Each
 * is created on its first request with the same item layout and then reused, so later calls return
 * the same instance along with any data it already holds.
 */
package com.pelrovik.taxi.ui.viewmodel.authentication;

import android.app.Application;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.base.adapter.BrandAdapter;
import com.lh.base.adapter.BrandTypeAdapter;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.pelrovik.taxi.R;

public class CarCategoryViewModel extends BaseViewModel {
    private BrandAdapter brandAdapter;
    private BrandTypeAdapter brandTypeAdapter;

    public CarCategoryViewModel(@NonNull Application application) {
        super(application);
    }

    public BaseQuickAdapter initBrandAdapter() {
        if (brandAdapter == null) {
            brandAdapter = new BrandAdapter(R.layout.city_tv_item);
        }
        return brandAdapter;
    }

    public BaseQuickAdapter initBrandTypeAdapter() {
        if (brandTypeAdapter == null) {
            brandTypeAdapter = new BrandTypeAdapter(R.layout.city_tv_item);
        }
        return brandTypeAdapter;
    }
}
