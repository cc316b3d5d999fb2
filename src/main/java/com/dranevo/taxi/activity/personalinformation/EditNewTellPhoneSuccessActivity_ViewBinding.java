/*
 * Connects EditNewTellPhoneSuccessActivity's number text field and sends taps on the back area and
 * the acknowledge button to onViewClicked. The two clickable views are stored only so unbind can
 * remove their listeners. unbind clears everything once and throws on a second call.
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

public class EditNewTellPhoneSuccessActivity_ViewBinding implements Unbinder {
  private EditNewTellPhoneSuccessActivity target;

  private View viewTopLeftLayout;

  private View viewIKnow;

  @UiThread
  public EditNewTellPhoneSuccessActivity_ViewBinding(EditNewTellPhoneSuccessActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNewTellPhoneSuccessActivity_ViewBinding(final EditNewTellPhoneSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks this id or the view is not a TextView.
    target.tvTellphone = Utils.findRequiredViewAsType(source, R.id.tv_tellphone, "field 'tvTellphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onViewClicked'");
    viewTopLeftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onViewClicked'");
    viewIKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNewTellPhoneSuccessActivity target = this.target;
    // A null target means unbind already ran, so a second call throws rather than clearing views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTellphone = null;

    viewTopLeftLayout.setOnClickListener(null);
    viewTopLeftLayout = null;
    viewIKnow.setOnClickListener(null);
    viewIKnow = null;
  }
}
