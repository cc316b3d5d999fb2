/*
 * Wires the detail screen's twelve view fields to views found by id, and clears them again. The
 * one-argument constructor searches from the window's decor view, while the two-argument one takes
 * any root view. Each lookup is required, so a missing id or a view of another type fails at bind
 * time with a message naming the field. unbind may run only once per binding.
 */
package com.dranevo.taxi.activity.zx.myProfit.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyProfitDetailActivity_ViewBinding implements Unbinder {
    private MyProfitDetailActivity target;

    @UiThread
    public MyProfitDetailActivity_ViewBinding(MyProfitDetailActivity target) {
        // The window's whole decor view serves as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyProfitDetailActivity_ViewBinding(MyProfitDetailActivity target, View source) {
        this.target = target;

        // The quoted strings only name the field in the failure message when a lookup fails.
        target.rvProfitDetail = Utils.findRequiredViewAsType(source, R.id.rvProfitDetail, "field 'rvProfitDetail'", RecyclerView.class);
        target.tvThisMonth = Utils.findRequiredViewAsType(source, R.id.tvThisMonth, "field 'tvThisMonth'", TextView.class);
        target.tvLastMonth = Utils.findRequiredViewAsType(source, R.id.tvLastMonth, "field 'tvLastMonth'", TextView.class);
        target.tvThisYear = Utils.findRequiredViewAsType(source, R.id.tvThisYear, "field 'tvThisYear'", TextView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
        target.iv_top_back = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'iv_top_back'", ImageView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
        target.flThisMonth = Utils.findRequiredViewAsType(source, R.id.flThisMonth, "field 'flThisMonth'", FrameLayout.class);
        target.flLastMonth = Utils.findRequiredViewAsType(source, R.id.flLastMonth, "field 'flLastMonth'", FrameLayout.class);
        target.flThisYear = Utils.findRequiredViewAsType(source, R.id.flThisYear, "field 'flThisYear'", FrameLayout.class);
        target.flAll = Utils.findRequiredViewAsType(source, R.id.flAll, "field 'flAll'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target reference is cleared before the fields, so a second unbind finds null and
        // throws.
        MyProfitDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references after unbind stops the activity from holding its views.
        target.rvProfitDetail = null;
        target.tvThisMonth = null;
        target.tvLastMonth = null;
        target.tvThisYear = null;
        target.tvAll = null;
        target.iv_top_back = null;
        target.smartRefreshLayout = null;
        target.ll_nodata = null;
        target.flThisMonth = null;
        target.flLastMonth = null;
        target.flThisYear = null;
        target.flAll = null;
    }
}
