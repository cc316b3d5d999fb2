/*
 * Binds the activity's list, top-right button and refresh button to their views in the given root,
 * and routes refresh clicks to the activity's onClick. The no-argument-root constructor uses the
 * window's decor view. unbind clears all three so the activity's views can be released.
 */
package com.dranevo.taxi.activity.uadd;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.view.xrecycerview.XRecyclerView;

public class UADDAddOrderlistActivity_ViewBinding implements Unbinder {
  private UADDAddOrderlistActivity target;

  private View refreshView;

  @UiThread
  public UADDAddOrderlistActivity_ViewBinding(UADDAddOrderlistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UADDAddOrderlistActivity_ViewBinding(final UADDAddOrderlistActivity target, View source) {
    this.target = target;

    View view;
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.XRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.topRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'topRightBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    refreshView = view;
    // A debouncing listener drops a click that follows too closely on another, so rapid taps do
    // not start several refreshes.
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
    UADDAddOrderlistActivity target = this.target;
    // A second unbind fails loudly, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.topRightBtn = null;

    // The refresh view is kept only so its listener can be detached here.
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
