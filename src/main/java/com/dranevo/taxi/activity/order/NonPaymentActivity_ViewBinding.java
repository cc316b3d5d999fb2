/*
 * Binds NonPaymentActivity's list, pull-to-refresh container and empty-data layout by id from the
 * window's decor view or a given root. The findRequiredViewAsType calls fail if a view is missing
 * or has the wrong type. unbind nulls those fields and can run only once.
 */
package com.dranevo.taxi.activity.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.swipemenu.MyListView;

public class NonPaymentActivity_ViewBinding implements Unbinder {
  private NonPaymentActivity target;

  @UiThread
  public NonPaymentActivity_ViewBinding(NonPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NonPaymentActivity_ViewBinding(NonPaymentActivity target, View source) {
    this.target = target;

    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.MyListView, "field 'myListView'", MyListView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NonPaymentActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshLayout = null;
    target.myListView = null;
    target.llNodata = null;
  }
}
