/*
 * Looks up the line-name TextView of a ReportLineAdapter row by id and clears it in unbind. A
 * missing view or one of another type throws, and a second unbind throws IllegalStateException.
 */
package com.dranevo.taxi.view.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class ReportLineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportLineAdapter.ViewHolder target;

  @UiThread
  public ReportLineAdapter$ViewHolder_ViewBinding(ReportLineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportLineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLineName = null;
  }
}
