/*
 * Wires a ReportLineAreaAdapter view holder to its row views through ButterKnife. The constructor
 * looks up the tv_area text, ll_area layout and v_divider view in the row and fails if any is
 * missing or of the wrong type. unbind later clears those fields.
 */
package com.dranevo.taxi.view.dialog.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class ReportLineAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportLineAreaAdapter.ViewHolder target;

  @UiThread
  public ReportLineAreaAdapter$ViewHolder_ViewBinding(ReportLineAreaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportLineAreaAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once;
    // target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArea = null;
    target.llArea = null;
    target.vDivider = null;
  }
}
