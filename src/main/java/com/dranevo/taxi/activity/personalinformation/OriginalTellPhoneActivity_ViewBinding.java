/*
 * Connects the original-phone screen's layout to OriginalTellPhoneActivity. It fills the
 * area-code, input and Next fields from a root view. Clicks on the area code, Next and the
 * top-left layout go to the activity's onClick. Lookups use Butter Knife's Utils and fail at bind
 * time on a missing id or wrong type. unbind clears the fields and listeners and may run only
 * once.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class OriginalTellPhoneActivity_ViewBinding implements Unbinder {
  private OriginalTellPhoneActivity target;

  private View tvAreaCodeView;

  private View tvToNextView;

  private View topLeftLayoutView;

  @UiThread
  public OriginalTellPhoneActivity_ViewBinding(OriginalTellPhoneActivity target) {
    // Uses the decor view as the root, so the lookups cover the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginalTellPhoneActivity_ViewBinding(final OriginalTellPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // The area code is fetched once, then cast, so the listener and the field share one view.
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tvAreaCode' and method 'onClick'");
    target.tvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    tvAreaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The input field gets no click listener. The activity watches its text instead.
    target.editTellPhone = Utils.findRequiredViewAsType(source, R.id.edit_tell_phone, "field 'editTellPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_to_next, "field 'tvToNext' and method 'onClick'");
    target.tvToNext = Utils.castView(view, R.id.tv_to_next, "field 'tvToNext'", TextView.class);
    tvToNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The top-left layout has no activity field and is bound only for clicks.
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
    OriginalTellPhoneActivity target = this.target;
    // After the first unbind target is null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAreaCode = null;
    target.editTellPhone = null;
    target.tvToNext = null;

    // Removing the listeners drops their hold on the activity.
    tvAreaCodeView.setOnClickListener(null);
    tvAreaCodeView = null;
    tvToNextView.setOnClickListener(null);
    tvToNextView = null;
    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
  }
}
