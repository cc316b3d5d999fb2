/*
 * Binds CostDetailActivity's pull list, refresh layout, confirm button and completion label to
 * views under the activity's window or a given root, and clears them on unbind. The one-argument
 * constructor uses the window's decor view as the root. unbind clears its own target before
 * nulling the fields, so a second call throws IllegalStateException.
 */
package com.dranevo.taxi.activity.zx.mypay.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.pullListView.PullableListView;

public class CostDetailActivity_ViewBinding implements Unbinder {
  private CostDetailActivity target;

  @UiThread
  public CostDetailActivity_ViewBinding(CostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostDetailActivity_ViewBinding(CostDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field when the id is not found or the view has
    // another type.
    target.MyListView = Utils.findRequiredViewAsType(source, R.id.MyListView, "field 'MyListView'", PullableListView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_complate_status = Utils.findRequiredViewAsType(source, R.id.tv_complate_status, "field 'tv_complate_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target before the fields makes a repeated unbind fail instead of acting twice.
    CostDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.MyListView = null;
    target.pullToRefreshLayout = null;
    target.tv_confirm = null;
    target.tv_complate_status = null;
  }
}
