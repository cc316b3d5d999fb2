/*
 * Connects MineSelectCardActivity to its layout. It looks up the three annotated views under a
 * root view and stores them in the activity's fields. It also routes clicks on the back area and
 * the right header area to the activity's onClick. unbind reverses all of this once: it clears the
 * fields, detaches the listeners and drops the kept references.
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

public class MineSelectCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it to detect a second call.
   */
  private MineSelectCardActivity target;

  /**
   * Kept so unbind can detach the click listener it installed here.
   */
  private View topLeftLayoutView;

  private View topRightView;

  @UiThread
  public MineSelectCardActivity_ViewBinding(MineSelectCardActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole window, including
    // the header views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSelectCardActivity_ViewBinding(final MineSelectCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The quoted
    // text names the field in that error.
    target.mMyListView = Utils.findRequiredViewAsType(source, R.id.MyListView, "field 'mMyListView'", MyListView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.nodata = Utils.findRequiredView(source, R.id.nodata, "field 'nodata'");
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    topLeftLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right, "method 'onClick'");
    topRightView = view;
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
    MineSelectCardActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyListView = null;
    target.pullToRefreshLayout = null;
    target.nodata = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // classes.
    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
  }
}
