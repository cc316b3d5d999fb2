/*
 * Connects an AddOrderListActivity to its layout. The constructor finds a prompt text, a recycler
 * list and a refresh icon, stores them in the activity's fields, and attaches click listeners to
 * three views that all forward to the activity's single onClick. The views that carry listeners
 * are also kept in this object's fields so unbind can detach them later. unbind may run only once;
 * it clears both the activity's fields and the stored views.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.baselib.view.xrecycerview.XRecyclerView;
import com.lh.base.R;

public class AddOrderListActivity_ViewBinding implements Unbinder {
  private AddOrderListActivity target;

  private View ivRefreshView;

  private View topLeftLayoutView;

  private View topRightView;

  @UiThread
  public AddOrderListActivity_ViewBinding(AddOrderListActivity target) {
    // With no source view, the window's decor view is the search root, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrderListActivity_ViewBinding(final AddOrderListActivity target, View source) {
    this.target = target;

    View view;
    // This id comes from com.lh.base.R, while the others come from com.dranevo.taxi.R. Each id must
    // exist in the layout, or binding throws.
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, com.dranevo.taxi.R.id.XRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, com.dranevo.taxi.R.id.iv_refresh, "field 'ivRefresh' and method 'onClick'");
    target.ivRefresh = Utils.castView(view, com.dranevo.taxi.R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshView = view;
    // Butter Knife's debouncing listener ignores a click that follows another too quickly. The
    // clicked view is passed on, so onClick tells the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for its listener only; the activity has no field for this view.
    view = Utils.findRequiredView(source, com.dranevo.taxi.R.id.top_left_layout, "method 'onClick'");
    topLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.dranevo.taxi.R.id.top_right, "method 'onClick'");
    topRightView = view;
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
    AddOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the check above instead of touching
    // views that are already null.
    this.target = null;

    target.tvPrompt = null;
    target.mXRecyclerView = null;
    target.ivRefresh = null;

    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
  }
}
