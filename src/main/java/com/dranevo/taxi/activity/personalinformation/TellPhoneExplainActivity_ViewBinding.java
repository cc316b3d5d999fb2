/*
 * Binds the current-phone TextView field of TellPhoneExplainActivity and sends clicks on the
 * top-left layout and the change-phone button to the activity's onClick(View), which tells them
 * apart by id. Both clickable views are kept here, so unbind can detach their listeners and null
 * the activity's field, and it may run only once.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class TellPhoneExplainActivity_ViewBinding implements Unbinder {
  private TellPhoneExplainActivity target;

  /**
   * These two views have no field in the activity. The binder keeps them only so unbind can remove
   * their listeners.
   */
  private View viewTopLeftLayout;

  private View viewChangePhone;

  @UiThread
  public TellPhoneExplainActivity_ViewBinding(TellPhoneExplainActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before this runs or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TellPhoneExplainActivity_ViewBinding(final TellPhoneExplainActivity target, View source) {
    this.target = target;

    View view;
    target.tvNowTellPhone = Utils.findRequiredViewAsType(source, R.id.tv_now_tell_phone, "field 'tvNowTellPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    viewTopLeftLayout = view;
    // The debouncing listener drops a second click that arrives before clicks are re-enabled, so a
    // double tap does not close the screen or start the change flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_phone, "method 'onClick'");
    viewChangePhone = view;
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
    TellPhoneExplainActivity target = this.target;
    // A second unbind throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNowTellPhone = null;

    // Each listener captures the activity, so each is cleared before its view reference is
    // dropped.
    viewTopLeftLayout.setOnClickListener(null);
    viewTopLeftLayout = null;
    viewChangePhone.setOnClickListener(null);
    viewChangePhone = null;
  }
}
