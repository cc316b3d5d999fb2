/*
 * Binds MyPayRecordActivity's list and pull-to-refresh layout to their view IDs and clears them
 * again on unbind.
 */
package com.dranevo.taxi.activity.zx.mypay.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.pullListView.PullableListView;

public class MyPayRecordActivity_ViewBinding implements Unbinder {
  private MyPayRecordActivity target;

  @UiThread
  public MyPayRecordActivity_ViewBinding(MyPayRecordActivity target) {
    // With no view given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPayRecordActivity_ViewBinding(MyPayRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the ID is missing or the view has the wrong type, and the
    // field-name string appears in that error message.
    target.MyListView = Utils.findRequiredViewAsType(source, R.id.MyListView, "field 'MyListView'", PullableListView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPayRecordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MyListView = null;
    target.pullToRefreshLayout = null;
  }
}
