/*
 * Connects ModifyPwdSuccessActivity to its layout in ButterKnife's form. The constructor looks up
 * tv_msg and mReLogin and stores them in the activity's fields. It also attaches debouncing click
 * listeners to mReLogin and top_left_layout that forward to the activity's onClick, and unbind
 * reverses all of this.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class ModifyPwdSuccessActivity_ViewBinding  implements Unbinder {
    private ModifyPwdSuccessActivity target;

    private View  reLoginView;
    private View  leftBackView;

    @UiThread
    public ModifyPwdSuccessActivity_ViewBinding(ModifyPwdSuccessActivity target) {
        // With only the activity given, views are searched from its window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPwdSuccessActivity_ViewBinding(final ModifyPwdSuccessActivity target, View source) {
        this.target = target;

        target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'",
                TextView.class);
        // findRequiredView throws if the id is absent; the description string appears only in that
        // error message.
        View view = Utils.findRequiredView(source, R.id.mReLogin,
                "field 'mReLogin' and method 'onClick'");
        target.mReLogin = Utils.castView(view, R.id.mReLogin, "field 'mReLogin'",
                TextView.class);
        reLoginView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.top_left_layout,
                "method 'onClick'");
        leftBackView = view;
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
        ModifyPwdSuccessActivity  target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_msg = null;
        target.mReLogin = null;

        reLoginView.setOnClickListener(null);
        reLoginView = null;
        leftBackView.setOnClickListener(null);
        leftBackView = null;
    }
}
