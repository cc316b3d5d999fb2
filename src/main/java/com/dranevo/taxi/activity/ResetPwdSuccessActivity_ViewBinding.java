/*
 * Binds the re-login TextView of a ResetPwdSuccessActivity to its field and routes clicks on it
 * and on the top-left back area to the activity's onClick. The constructor looks each view up
 * under a source view, which by default is the window's decor view. unbind nulls the field,
 * removes both listeners and throws if it is called again.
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

public class ResetPwdSuccessActivity_ViewBinding implements Unbinder {
  private ResetPwdSuccessActivity target;

  private View viewMReLogin;

  private View viewTopLeftLayout;

  @UiThread
  public ResetPwdSuccessActivity_ViewBinding(ResetPwdSuccessActivity target) {
    // Uses the decor view, so this must run after the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdSuccessActivity_ViewBinding(final ResetPwdSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mReLogin, "field 'mReLogin' and method 'onClick'");
    target.mReLogin = Utils.castView(view, R.id.mReLogin, "field 'mReLogin'", TextView.class);
    viewMReLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the click is bound here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    viewTopLeftLayout = view;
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
    ResetPwdSuccessActivity target = this.target;
    // Clearing target first makes any later unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReLogin = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    viewMReLogin.setOnClickListener(null);
    viewMReLogin = null;
    viewTopLeftLayout.setOnClickListener(null);
    viewTopLeftLayout = null;
  }
}
