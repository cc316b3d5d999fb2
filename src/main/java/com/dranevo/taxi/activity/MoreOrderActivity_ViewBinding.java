/*
 * Binds MoreOrderActivity's list, empty-state, share and refresh views to its fields through
 * ButterKnife's Utils lookups, and sends clicks on three views to the activity's onClick. Every
 * lookup is required, so the constructor must run after the activity's layout is set. unbind
 * reverses each step and may be called only once.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.swipemenu.MyListView;

public class MoreOrderActivity_ViewBinding implements Unbinder {
  private MoreOrderActivity target;

  private View view1278;

  private View view1496;

  private View view1158;

  @UiThread
  public MoreOrderActivity_ViewBinding(MoreOrderActivity target) {
    // With no explicit root, views are searched under the window's decor view, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreOrderActivity_ViewBinding(final MoreOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change fails here rather than later.
    target.mMyListView = Utils.findRequiredViewAsType(source, R.id.MyListView, "field 'mMyListView'", MyListView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
    target.linCanclShare = Utils.findRequiredViewAsType(source, R.id.lin_cancl_share, "field 'linCanclShare'", LinearLayout.class);
    target.linOkShare = Utils.findRequiredViewAsType(source, R.id.lin_ok_share, "field 'linOkShare'", LinearLayout.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    view1278 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onClick once. All three listeners forward to the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right, "method 'onClick'");
    view1496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toSetOrder, "method 'onClick'");
    view1158 = view;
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
    MoreOrderActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyListView = null;
    target.nodata = null;
    target.linCanclShare = null;
    target.linOkShare = null;
    target.pullToRefreshLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous classes that capture the activity.
    view1278.setOnClickListener(null);
    view1278 = null;
    view1496.setOnClickListener(null);
    view1496 = null;
    view1158.setOnClickListener(null);
    view1158 = null;
  }
}
