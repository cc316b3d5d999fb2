/*
 * Binds MyServiceLineActivity's list and empty-state view to its fields, and sends clicks on the
 * back area and the right-hand header view to the activity's onclick. Every lookup is required, so
 * a layout without one of these ids fails in the constructor. unbind clears fields and listeners
 * and throws if called twice.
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
import com.example.mylistview.swipemenu.MyListView;

public class MyServiceLineActivity_ViewBinding implements Unbinder {
  private MyServiceLineActivity target;

  private View view1278;

  private View view1496;

  @UiThread
  public MyServiceLineActivity_ViewBinding(MyServiceLineActivity target) {
    // The window's decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyServiceLineActivity_ViewBinding(final MyServiceLineActivity target, View source) {
    this.target = target;

    View view;
    target.myLinelistView = Utils.findRequiredViewAsType(source, R.id.myLinelistView, "field 'myLinelistView'", MyListView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onclick'");
    view1278 = view;
    // Debounced, so rapid repeated taps reach onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right, "method 'onclick'");
    view1496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyServiceLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLinelistView = null;
    target.nodata = null;

    // Listeners are detached so the views stop referencing the activity through the anonymous
    // classes.
    view1278.setOnClickListener(null);
    view1278 = null;
    view1496.setOnClickListener(null);
    view1496 = null;
  }
}
