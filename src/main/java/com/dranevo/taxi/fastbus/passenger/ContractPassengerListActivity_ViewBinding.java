/*
 * Binds the activity's recyclerView field to the view with that id and clears it again on unbind.
 */
package com.dranevo.taxi.fastbus.passenger;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrovik.taxi.R;

public class ContractPassengerListActivity_ViewBinding implements Unbinder {
  private ContractPassengerListActivity target;

  @UiThread
  public ContractPassengerListActivity_ViewBinding(ContractPassengerListActivity target) {
    // Without an explicit root, the view is looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractPassengerListActivity_ViewBinding(ContractPassengerListActivity target,
      View source) {
    this.target = target;

    // The lookup is a required one, so the field is set only if a matching RecyclerView is found.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractPassengerListActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
