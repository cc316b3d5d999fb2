/*
 * Connects EditNewTellPhoneActivity's annotated view fields to views found under a root view. It
 * routes clicks on the area-code, get-code, submit and back views to the activity's onClick. Each
 * clickable view is kept in a field so unbind can detach its listener. unbind also clears the
 * activity's view fields and may run only once.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class EditNewTellPhoneActivity_ViewBinding implements Unbinder {
  private EditNewTellPhoneActivity target;

  private View viewAreaCode;

  private View viewGetSmsCode;

  private View viewToNext;

  private View viewTopLeftLayout;

  @UiThread
  public EditNewTellPhoneActivity_ViewBinding(EditNewTellPhoneActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNewTellPhoneActivity_ViewBinding(final EditNewTellPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTellPhoneType = Utils.findRequiredViewAsType(source, R.id.tv_tell_phone_type, "field 'tvTellPhoneType'", TextView.class);
    // findRequiredView fails with the quoted description when the id is absent from the layout;
    // castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tvAreaCode' and method 'onClick'");
    target.tvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    viewAreaCode = view;
    // DebouncingOnClickListener ignores taps that follow too quickly, which limits duplicate
    // requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editTellPhone = Utils.findRequiredViewAsType(source, R.id.edit_tell_phone, "field 'editTellPhone'", EditText.class);
    target.editSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'editSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "field 'tvGetSmsCode' and method 'onClick'");
    target.tvGetSmsCode = Utils.castView(view, R.id.tv_get_sms_code, "field 'tvGetSmsCode'", TextView.class);
    viewGetSmsCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_next, "field 'tvToNext' and method 'onClick'");
    target.tvToNext = Utils.castView(view, R.id.tv_to_next, "field 'tvToNext'", TextView.class);
    viewToNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linSmsCode = Utils.findRequiredViewAsType(source, R.id.lin_sms_code, "field 'linSmsCode'", LinearLayout.class);
    // The back area is bound only for its click; no activity field receives it.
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
    EditNewTellPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw instead of touching nulled views.
    this.target = null;

    target.tvTellPhoneType = null;
    target.tvAreaCode = null;
    target.editTellPhone = null;
    target.editSmsCode = null;
    target.tvGetSmsCode = null;
    target.tvToNext = null;
    target.linSmsCode = null;

    viewAreaCode.setOnClickListener(null);
    viewAreaCode = null;
    viewGetSmsCode.setOnClickListener(null);
    viewGetSmsCode = null;
    viewToNext.setOnClickListener(null);
    viewToNext = null;
    viewTopLeftLayout.setOnClickListener(null);
    viewTopLeftLayout = null;
  }
}
