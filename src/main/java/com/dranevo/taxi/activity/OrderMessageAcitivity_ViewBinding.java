/*
 * Binds the message list's recycler view and empty-state layout to OrderMessageAcitivity and
 * forwards debounced clicks on the top-left layout to its onClick; unbind clears those fields,
 * detaches the listener, and throws if called twice.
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
import com.dranevo.taxi.baselib.view.xrecycerview.XRecyclerView;

public class OrderMessageAcitivity_ViewBinding implements Unbinder {
  private OrderMessageAcitivity target;

  private View topLeftLayoutView;

  @UiThread
  public OrderMessageAcitivity_ViewBinding(OrderMessageAcitivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMessageAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XRecyclerView = null;
    target.layoutNoData = null;

    // The listener is removed before the reference is dropped so later clicks cannot reach the
    // unbound activity.
    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
  }

  @UiThread
  public OrderMessageAcitivity_ViewBinding(final OrderMessageAcitivity target, View source) {
    this.target = target;

    target.XRecyclerView = Utils.findRequiredViewAsType(source, R.id.XRecyclerView, "field 'XRecyclerView'", XRecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    topLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }
}
