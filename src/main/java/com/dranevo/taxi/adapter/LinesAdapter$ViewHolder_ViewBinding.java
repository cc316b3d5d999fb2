/*
 * Looks up the line_name text view in a row view and stores it on a LinesAdapter.ViewHolder, then
 * clears that reference again on unbind.
 */
package com.dranevo.taxi.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class LinesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LinesAdapter.ViewHolder target;

  @UiThread
  public LinesAdapter$ViewHolder_ViewBinding(LinesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.line_name = Utils.findRequiredViewAsType(source, R.id.line_name, "field 'line_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinesAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line_name = null;
  }
}
