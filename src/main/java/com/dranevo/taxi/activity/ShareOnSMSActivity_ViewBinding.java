/*
 * Wires ShareOnSMSActivity's bound fields and click handlers to views found under a root view, and
 * detaches them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. Each of the three click targets forwards to the activity's single onclick, which switches
 * on the view id. unbind nulls the target first and throws on a second call.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class ShareOnSMSActivity_ViewBinding implements Unbinder {
  private ShareOnSMSActivity target;

  private View viewSenMsg;

  private View viewTopLeft;

  private View viewMailList;

  @UiThread
  public ShareOnSMSActivity_ViewBinding(ShareOnSMSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareOnSMSActivity_ViewBinding(final ShareOnSMSActivity target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // The send button is both a field and a click target, so one lookup serves both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_sen_msg, "field 'btnSenMsg' and method 'onclick'");
    target.btnSenMsg = Utils.castView(view, R.id.btn_sen_msg, "field 'btnSenMsg'", Button.class);
    viewSenMsg = view;
    // DebouncingOnClickListener drops repeat clicks arriving in quick succession, so a double tap
    // does not open the messaging app twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onclick'");
    viewTopLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mail_list, "method 'onclick'");
    viewMailList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareOnSMSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.btnSenMsg = null;

    // Listeners are detached so the views no longer hold references back into the activity.
    viewSenMsg.setOnClickListener(null);
    viewSenMsg = null;
    viewTopLeft.setOnClickListener(null);
    viewTopLeft = null;
    viewMailList.setOnClickListener(null);
    viewMailList = null;
  }
}
