/*
 * Wires CostReportActivity to its layout in the manner of ButterKnife: the constructor finds each
 * annotated view by id, checks its type and assigns it to the activity's field, failing if a
 * required view is missing. The three buttons each get a debounced click listener that calls
 * onClock, which tells them apart by view id. Those button views are kept so unbind can remove
 * their listeners; unbind also clears every field and may run only once.
 */
package com.dranevo.taxi.activity.datareport.costreport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

/**
 * Holds the activity only until unbind, and keeps the three button views separately so their
 * listeners can be removed later.
 */
public class CostReportActivity_ViewBinding implements Unbinder {
  private CostReportActivity target;

  private View beforeView;

  private View nextView;

  private View saveView;

  @UiThread
  public CostReportActivity_ViewBinding(CostReportActivity target) {
    // For an activity, the whole window's decor view is the root that views are looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostReportActivity_ViewBinding(final CostReportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.listenerLinearLayout = Utils.findRequiredViewAsType(source, R.id.listenerLinearLayout, "field 'listenerLinearLayout'", IMMListenerLinearLayout.class);
    target.constraintlayout3 = Utils.findRequiredViewAsType(source, R.id.constraintlayout3, "field 'constraintlayout3'", ConstraintLayout.class);
    target.tv_type_one3 = Utils.findRequiredViewAsType(source, R.id.tv_type_one_3, "field 'tv_type_one3'", TextView.class);
    target.tv_type_two3 = Utils.findRequiredViewAsType(source, R.id.tv_type_two_3, "field 'tv_type_two3'", TextView.class);
    target.tv_type_three3 = Utils.findRequiredViewAsType(source, R.id.tv_type_three_3, "field 'tv_type_three3'", TextView.class);
    target.constraintlayout2 = Utils.findRequiredViewAsType(source, R.id.constraintlayout2, "field 'constraintlayout2'", ConstraintLayout.class);
    target.tv_type_one2 = Utils.findRequiredViewAsType(source, R.id.tv_type_one_2, "field 'tv_type_one2'", TextView.class);
    target.tv_type_two2 = Utils.findRequiredViewAsType(source, R.id.tv_type_two_2, "field 'tv_type_two2'", TextView.class);
    target.constraintlayout1 = Utils.findRequiredViewAsType(source, R.id.constraintlayout1, "field 'constraintlayout1'", ConstraintLayout.class);
    target.tv_type_one1 = Utils.findRequiredViewAsType(source, R.id.tv_type_one_1, "field 'tv_type_one1'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // Both the field and the click method are named in the description, since this view serves
    // both.
    view = Utils.findRequiredView(source, R.id.tv_before, "field 'tv_before' and method 'onClock'");
    target.tv_before = Utils.castView(view, R.id.tv_before, "field 'tv_before'", TextView.class);
    beforeView = view;
    // Debouncing drops a click that comes right after another, so a quick double tap on Next or
    // Save does not run onClock twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClock(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClock'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClock(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClock'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClock(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CostReportActivity target = this.target;
    // A second unbind throws instead of running against a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, which is what makes a later unbind fail the check
    // above.
    this.target = null;

    target.listenerLinearLayout = null;
    target.constraintlayout3 = null;
    target.tv_type_one3 = null;
    target.tv_type_two3 = null;
    target.tv_type_three3 = null;
    target.constraintlayout2 = null;
    target.tv_type_one2 = null;
    target.tv_type_two2 = null;
    target.constraintlayout1 = null;
    target.tv_type_one1 = null;
    target.linearLayout = null;
    target.tv_before = null;
    target.tv_next = null;
    target.tv_save = null;

    // Removing the listeners drops the anonymous classes' references to the activity once the
    // views are released.
    beforeView.setOnClickListener(null);
    beforeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
