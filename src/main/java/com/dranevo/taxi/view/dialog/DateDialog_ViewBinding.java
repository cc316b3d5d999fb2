/*
 * ButterKnife view binding for DateDialog. It fills the dialog's tvTitle and picker fields and
 * routes clicks on the cancel and submit buttons to onViewClicked. It keeps the two button views
 * so unbind can detach their listeners and clear every reference it set.
 */
package com.dranevo.taxi.view.dialog;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrovik.taxi.R;

/**
 * DateDialog的视图绑定
 */
public class DateDialog_ViewBinding implements Unbinder {
  private DateDialog target;

  private View cancelView;

  private View submitView;

  @UiThread
  public DateDialog_ViewBinding(DateDialog dateDialog) {
    // The dialog's window decor view is used as the root for all lookups.
    this(dateDialog, dateDialog.getWindow().getDecorView());
  }

  @UiThread
  public DateDialog_ViewBinding(final DateDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, with
    // the quoted name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.picker = Utils.findRequiredViewAsType(source, com.dranevo.taxi.R.id.picker, "field 'picker'", DatePicker.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    cancelView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DateDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.picker = null;

    // Removing the listeners drops the anonymous classes' hold on the dialog before the views are
    // released.
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
