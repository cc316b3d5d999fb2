/*
 * Connects StatisticsActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view under the given root, casts it to the field's type and stores it on
 * the activity. It also wires three views to forward clicks to the activity's onClick. Those
 * clickable views are kept in this object's own fields, so unbind can detach their listeners after
 * clearing the activity's references. The binding is single-use: unbind clears target, and a
 * second call throws.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class StatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that bindings were already cleared.
   */
  private StatisticsActivity target;

  private View tvScancodeView;
  private View tvRecommendView;
  private View topLeftLayoutView;

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsActivity_ViewBinding(final StatisticsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under the root; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_scancode, "field 'tv_scancode' and method 'onClick'");
    target.tv_scancode = Utils.castView(view, R.id.tv_scancode, "field 'tv_scancode'", TextView.class);
    tvScancodeView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled. It passes the clicked view to onClick so the activity's switch can tell the views
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tv_recommend' and method 'onClick'");
    target.tv_recommend = Utils.castView(view, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    tvRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step; a view of a different type
    // makes the cast fail.
    target.mLinear_ScancodeNum = Utils.findRequiredViewAsType(source, R.id.mLinear_ScancodeNum, "field 'mLinear_ScancodeNum'", LinearLayout.class);
    target.tv_todayScancodeNum = Utils.findRequiredViewAsType(source, R.id.tv_todayScancodeNum, "field 'tv_todayScancodeNum'", TextView.class);
    target.tv_monthScancodeNum = Utils.findRequiredViewAsType(source, R.id.tv_monthScancodeNum, "field 'tv_monthScancodeNum'", TextView.class);
    target.tv_totalScancodeNum = Utils.findRequiredViewAsType(source, R.id.tv_totalScancodeNum, "field 'tv_totalScancodeNum'", TextView.class);
    target.mLinear_RecmomendNum = Utils.findRequiredViewAsType(source, R.id.mLinear_RecmomendNum, "field 'mLinear_RecmomendNum'", LinearLayout.class);
    target.tv_todayRecmomendNum = Utils.findRequiredViewAsType(source, R.id.tv_todayRecmomendNum, "field 'tv_todayRecmomendNum'", TextView.class);
    target.tv_monthRecmomendNum = Utils.findRequiredViewAsType(source, R.id.tv_monthRecmomendNum, "field 'tv_monthRecmomendNum'", TextView.class);
    target.tv_totalRecmomendNum = Utils.findRequiredViewAsType(source, R.id.tv_totalRecmomendNum, "field 'tv_totalRecmomendNum'", TextView.class);
    // top_left_layout has no matching field, so only its listener and the reference needed to
    // detach it later are kept.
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
    StatisticsActivity target = this.target;
    // Copying target to a local and nulling the field first makes a repeated unbind fail fast
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_scancode = null;
    target.tv_recommend = null;
    target.mLinear_ScancodeNum = null;
    target.tv_todayScancodeNum = null;
    target.tv_monthScancodeNum = null;
    target.tv_totalScancodeNum = null;
    target.mLinear_RecmomendNum = null;
    target.tv_todayRecmomendNum = null;
    target.tv_monthRecmomendNum = null;
    target.tv_totalRecmomendNum = null;

    // The clickable views are reached through this object's own references, because the activity's
    // fields were nulled just above.
    tvScancodeView.setOnClickListener(null);
    tvScancodeView = null;
    tvRecommendView.setOnClickListener(null);
    tvRecommendView = null;
    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
  }
}
