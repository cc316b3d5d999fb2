/*
 * Connects MineGetCashRecordsActivity to its layout views. The one-argument constructor uses the
 * window's decor view as the search root. The two-argument one looks up the required XRecyclerView
 * field and routes clicks on top_left_layout to the activity's onClick through a debouncing
 * listener. unbind clears the field and the listener and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.dranevo.taxi.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.view.xrecycerview.XRecyclerView;

public class MineGetCashRecordsActivity_ViewBinding implements Unbinder {
  private MineGetCashRecordsActivity target;

  /**
   * Held only so unbind can remove the click listener installed on it.
   */
  private View topLeftLayoutView;

  @UiThread
  public MineGetCashRecordsActivity_ViewBinding(MineGetCashRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineGetCashRecordsActivity_ViewBinding(final MineGetCashRecordsActivity target,
      View source) {
    this.target = target;

    View view;
    target.XRecyclerView = Utils.findRequiredViewAsType(source, R.id.XRecyclerView, "field 'XRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    topLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineGetCashRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XRecyclerView = null;

    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
  }
}
