/*
 * Binds the single XRecyclerView field of PayCostListActivity. The lookup throws if the layout has
 * no view with that id or if the view has a different type. unbind clears the field and throws on
 * a second call.
 */
package com.dranevo.taxi.activity.mywallet.paycost;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.view.xrecycerview.XRecyclerView;

public class PayCostListActivity_ViewBinding implements Unbinder {
  private PayCostListActivity target;

  @UiThread
  public PayCostListActivity_ViewBinding(PayCostListActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCostListActivity_ViewBinding(PayCostListActivity target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.XRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCostListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
  }
}
