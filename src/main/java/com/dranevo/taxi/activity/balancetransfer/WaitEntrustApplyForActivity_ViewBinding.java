/*
 * Connects WaitEntrustApplyForActivity's confirm button to its onClick through a debouncing
 * listener, and removes that listener in unbind. No fields are bound, so unbind only clears the
 * target and the one stored view.
 */
package com.dranevo.taxi.activity.balancetransfer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class WaitEntrustApplyForActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private WaitEntrustApplyForActivity target;

  private View viewBtnConfirm;

  @UiThread
  public WaitEntrustApplyForActivity_ViewBinding(WaitEntrustApplyForActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitEntrustApplyForActivity_ViewBinding(final WaitEntrustApplyForActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is required, so a layout without btn_confirm fails here.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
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
    WaitEntrustApplyForActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listener stops clicks reaching the activity after release.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
