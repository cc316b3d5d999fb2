/*
 * Binds DriverLogoutActivity's note text and commit button from a root view, failing if either is
 * missing or of the wrong type. Commit clicks are forwarded to the activity's onClick through a
 * debouncing listener. unbind nulls those fields, removes the listener, and throws if it is called
 * a second time.
 */
package com.dranevo.taxi.activity.logout;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class DriverLogoutActivity_ViewBinding implements Unbinder {
  private DriverLogoutActivity target;

  private View viewCommit;

  @UiThread
  public DriverLogoutActivity_ViewBinding(DriverLogoutActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverLogoutActivity_ViewBinding(final DriverLogoutActivity target, View source) {
    this.target = target;

    View view;
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    // Kept only so unbind can remove its click listener.
    viewCommit = view;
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
    DriverLogoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNote = null;
    target.btnCommit = null;

    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
