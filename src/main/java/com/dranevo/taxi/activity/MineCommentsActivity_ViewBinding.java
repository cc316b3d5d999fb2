/*
 * Binds the activity's views and its back-button click, and later releases them. The constructor
 * looks up the three annotated fields in the given root view and attaches a debounced listener to
 * top_left_layout that forwards clicks to onClick. unbind clears the fields and the listener, and
 * may run only once.
 */
package com.dranevo.taxi.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.swipemenu.MyListView;

public class MineCommentsActivity_ViewBinding implements Unbinder {
  private MineCommentsActivity target;

  private View topLeftLayoutView;

  @UiThread
  public MineCommentsActivity_ViewBinding(MineCommentsActivity target) {
    // Uses the window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCommentsActivity_ViewBinding(final MineCommentsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or, for typed lookups, if the view has
    // another type.
    target.mMyListView = Utils.findRequiredViewAsType(source, R.id.MyListView, "field 'mMyListView'", MyListView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.nodata = Utils.findRequiredView(source, R.id.nodata, "field 'nodata'");
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    topLeftLayoutView = view;
    // Debouncing drops clicks that arrive quickly after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCommentsActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyListView = null;
    target.pullToRefreshLayout = null;
    target.nodata = null;

    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
  }
}
