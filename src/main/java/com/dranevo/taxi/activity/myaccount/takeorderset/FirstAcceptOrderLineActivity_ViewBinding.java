/*
 * Connects the activity's annotated fields and click handler to views found under a given root
 * view, and undoes that on unbind. The one-argument constructor uses the window's decor view as
 * the root. Every lookup is required, so a missing id fails while the binding is being built. The
 * two button views are kept so that unbind can remove their listeners.
 */
package com.dranevo.taxi.activity.myaccount.takeorderset;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrovik.taxi.R;

public class FirstAcceptOrderLineActivity_ViewBinding implements Unbinder {
  private FirstAcceptOrderLineActivity target;

  /**
   * Held only so unbind can clear the listener set on this view.
   */
  private View btnConfirmView;

  private View btnNoSettingView;

  @UiThread
  public FirstAcceptOrderLineActivity_ViewBinding(FirstAcceptOrderLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstAcceptOrderLineActivity_ViewBinding(final FirstAcceptOrderLineActivity target,
      View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'list'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.dranevo.taxi.R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, com.dranevo.taxi.R.id.btn_confirm, "field 'mBtnConfirm'", TextView.class);
    btnConfirmView = view;
    // Both buttons route to the same activity onClick, which tells them apart by view id; the
    // debouncing listener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLlContent = Utils.findRequiredViewAsType(source, com.dranevo.taxi.R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, com.dranevo.taxi.R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.dranevo.taxi.R.id.btn_no_setting, "method 'onClick'");
    btnNoSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstAcceptOrderLineActivity target = this.target;
    // The first unbind sets target to null, so any later call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.mBtnConfirm = null;
    target.mLlContent = null;
    target.mLlEmpty = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnNoSettingView.setOnClickListener(null);
    btnNoSettingView = null;
  }
}
