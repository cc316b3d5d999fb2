/*
 * Binds LoginBindCarActivity's two text fields and its submit button from a root view, and sends
 * clicks on the submit button and on the top-left layout to the activity's onClick. unbind clears
 * all of this again. The top-left layout has no activity field, so its private reference is the
 * only way unbind can remove its listener.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class LoginBindCarActivity_ViewBinding implements Unbinder {
  private LoginBindCarActivity target;

  private View btnLoginView;

  private View topLeftLayoutView;

  @UiThread
  public LoginBindCarActivity_ViewBinding(LoginBindCarActivity target) {
    // Searching from the decor view covers every view in the window, not only the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginBindCarActivity_ViewBinding(final LoginBindCarActivity target, View source) {
    this.target = target;

    View view;
    target.editRealname = Utils.findRequiredViewAsType(source, R.id.edit_realname, "field 'editRealname'", EditText.class);
    target.editCarNum = Utils.findRequiredViewAsType(source, R.id.edit_car_num, "field 'editCarNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    topLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginBindCarActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editRealname = null;
    target.editCarNum = null;
    target.btnLogin = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
  }
}
