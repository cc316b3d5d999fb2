/*
 * Binds the start city and end city TextViews of a MyServiceLineAdapter.ViewHolder from a row
 * view, both of them required, and nulls them on unbind, which may run only once.
 */
package com.dranevo.taxi.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class MyServiceLineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyServiceLineAdapter.ViewHolder target;

  @UiThread
  public MyServiceLineAdapter$ViewHolder_ViewBinding(MyServiceLineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemStartCity = Utils.findRequiredViewAsType(source, R.id.item_start_city, "field 'itemStartCity'", TextView.class);
    target.itemEndCity = Utils.findRequiredViewAsType(source, R.id.item_end_city, "field 'itemEndCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyServiceLineAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemStartCity = null;
    target.itemEndCity = null;
  }
}
