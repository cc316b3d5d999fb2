/*
 * Binds the passenger screen's views into the activity's fields and routes six clickable views to
 * the activity's single onClick handler. The constructor looks up each required view by id and
 * casts it to the field's type. It keeps its own reference to every clicked view. unbind clears
 * the activity fields and detaches those listeners, and it may run only once per binding.
 */
package com.dranevo.taxi.activity.authentication;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

/**
 * Holds the activity until unbind, and a null target marks the binding as already cleared.
 */
public class PassengersActivity_ViewBinding implements Unbinder {
    private PassengersActivity target;

    /**
     * These references let unbind remove the click listeners, including those on views that have
     * no activity field.
     */
    private View viewFlAddPassenger;
    private View viewTvAddPassenger;
    private View viewIvChildSubtract;
    private View viewIvChildAdd;
    private View viewTvBack;
    private View viewTvComfirm;

    @UiThread
    public PassengersActivity_ViewBinding(PassengersActivity target) {
        // When no source view is given, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PassengersActivity_ViewBinding(final PassengersActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted text names the field in that error.
        target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_passengers, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fl_add_passenger, "field 'flAddPassenger' and method 'onClick'");
        target.flAddPassenger = Utils.castView(view, R.id.fl_add_passenger, "field 'flAddPassenger'", FrameLayout.class);
        viewFlAddPassenger = view;
        // The debouncing listener drops a repeat click that lands before the previous one has been
        // handled. Every handler forwards the view to target.onClick, so the activity tells the
        // buttons apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_passenger, "field 'tvAddPassenger' and method 'onClick'");
        target.tvAddPassenger = Utils.castView(view, R.id.tv_add_passenger, "field 'tvAddPassenger'", TextView.class);
        viewTvAddPassenger = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvChildCount = Utils.findRequiredViewAsType(source, R.id.tv_child_num, "field 'tvChildCount'", TextView.class);
        target.tvChildCount1 = Utils.findRequiredViewAsType(source, R.id.tv_child_num1, "field 'tvChildCount1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_child_subtract, "field 'ivChildSubtract' and method 'onClick'");
        target.ivChildSubtract = Utils.castView(view, R.id.iv_child_subtract, "field 'ivChildSubtract'", ImageView.class);
        viewIvChildSubtract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llChildRvFoot = Utils.findRequiredViewAsType(source, R.id.ll_child_rv_foot, "field 'llChildRvFoot'", LinearLayout.class);
        target.llChildBottom = Utils.findRequiredViewAsType(source, R.id.ll_child_bottom, "field 'llChildBottom'", LinearLayout.class);
        // The add-child, back and confirm views are looked up only to attach a click listener and
        // are never stored on the activity.
        view = Utils.findRequiredView(source, R.id.iv_child_add, "method 'onClick'");
        viewIvChildAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        viewTvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comfirm, "method 'onClick'");
        viewTvComfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PassengersActivity target = this.target;
        // Calling unbind a second time fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContentTitle = null;
        target.recyclerView = null;
        target.flAddPassenger = null;
        target.tvAddPassenger = null;
        target.tvChildCount = null;
        target.tvChildCount1 = null;
        target.ivChildSubtract = null;
        target.llChildRvFoot = null;
        target.llChildBottom = null;

        // Removing each listener stops the views from keeping the anonymous handlers, and through
        // them the activity, reachable after unbind.
        viewFlAddPassenger.setOnClickListener(null);
        viewFlAddPassenger = null;
        viewTvAddPassenger.setOnClickListener(null);
        viewTvAddPassenger = null;
        viewIvChildSubtract.setOnClickListener(null);
        viewIvChildSubtract = null;
        viewIvChildAdd.setOnClickListener(null);
        viewIvChildAdd = null;
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewTvComfirm.setOnClickListener(null);
        viewTvComfirm = null;
    }
}
