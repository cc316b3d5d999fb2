/*
 * Wires the three views of an accept-order line row into its ViewHolder fields and releases them
 * again. The constructor looks each view up by id in the row and fails if any is missing or of
 * another type. unbind nulls the fields and may run only once for each binding.
 */
package com.dranevo.taxi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class AcceptOrderLineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AcceptOrderLineAdapter.ViewHolder target;

  @UiThread
  public AcceptOrderLineAdapter$ViewHolder_ViewBinding(AcceptOrderLineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'mTvLine'", TextView.class);
    target.mLlBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'mLlBody'", RelativeLayout.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptOrderLineAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLine = null;
    target.mLlBody = null;
    target.mIvSelect = null;
  }
}
