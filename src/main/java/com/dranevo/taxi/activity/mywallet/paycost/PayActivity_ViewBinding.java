/*
 * Connects PayActivity's annotated view fields and its onClick handler to the inflated layout,
 * then undoes that in unbind. The constructor looks up each view by id and casts it to its field
 * type. It hooks the three checkboxes and the pay button to onClick through a debouncing listener
 * and keeps those four views so that unbind can detach the listeners. unbind may run once; a
 * second call throws.
 */
package com.dranevo.taxi.activity.mywallet.paycost;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrovik.taxi.R;

public class PayActivity_ViewBinding implements Unbinder {

    /**
     * Set while the bindings are live and cleared first in unbind. A null value is how a repeated
     * unbind is detected.
     */
    private PayActivity activity;
    /**
     * The four clickable views are kept only so that unbind can remove their listeners.
     */
    private View aliView;
    private View wechatView;
    private View bbxView;
    private View payView;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        // Uses the window's decor view as the root to search, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View view) {
        activity = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // description string goes into that error message.
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(view, com.dranevo.taxi.R.id.tv_price, "field 'tvPrice'", TextView.class);
        View viewRef = Utils.findRequiredView(view, com.dranevo.taxi.R.id.cb_ali, "field 'cbAli' and method 'onClick'");
        target.cbAli = Utils.castView(viewRef, com.dranevo.taxi.R.id.cb_ali, "field 'cbAli'", CheckBox.class);
        aliView = viewRef;
        // Taps on any of the four views are sent to the same onClick, which uses the view id to
        // tell them apart.
        viewRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewRef2 = Utils.findRequiredView(view, com.dranevo.taxi.R.id.cb_wechat, "field 'cbWechat' and method 'onClick'");
        target.cbWechat = Utils.castView(viewRef2, com.dranevo.taxi.R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
        wechatView = viewRef2;
        viewRef2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewRef3 = Utils.findRequiredView(view, com.dranevo.taxi.R.id.cb_bbx, "field 'cbBbx' and method 'onClick'");
        target.cbBbx = Utils.castView(viewRef3, com.dranevo.taxi.R.id.cb_bbx, "field 'cbBbx'", CheckBox.class);
        bbxView = viewRef3;
        viewRef3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewRef4 = Utils.findRequiredView(view, com.dranevo.taxi.R.id.btn_pay, "field 'btnPay' and method 'onClick'");
        target.btnPay = Utils.castView(viewRef4, com.dranevo.taxi.R.id.btn_pay, "field 'btnPay'", Button.class);
        payView = viewRef4;
        viewRef4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The binding reference is cleared before the fields, so that a second call throws even if
        // a later step fails.
        PayActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        target.tvName = null;
        target.tvPrice = null;
        target.cbAli = null;
        target.cbWechat = null;
        target.cbBbx = null;
        target.btnPay = null;

        // Each listener is removed before the view reference is dropped, so the views no longer
        // call back into the activity.
        aliView.setOnClickListener(null);
        aliView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        bbxView.setOnClickListener(null);
        bbxView = null;
        payView.setOnClickListener(null);
        payView = null;
    }
}
