/*
 * Connects a SetServiceLineEndAdapter.ViewHolder to its row view: the constructor finds the city
 * text view by id and stores it in the holder, and unbind later clears that field and the held
 * reference.
 */
package com.dranevo.taxi.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class SetServiceLineEndAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SetServiceLineEndAdapter.ViewHolder target;

  @UiThread
  public SetServiceLineEndAdapter$ViewHolder_ViewBinding(SetServiceLineEndAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemCity = Utils.findRequiredViewAsType(source, R.id.item_city, "field 'itemCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetServiceLineEndAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCity = null;
  }
}
