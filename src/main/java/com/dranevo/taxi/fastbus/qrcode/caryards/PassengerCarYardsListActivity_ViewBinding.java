/*
 * Sets the activity's recyclerView field from the view with that id under a given root, and nulls
 * it again on unbind. The one-argument constructor searches the window's decor view, so the
 * content view must already be set when it runs.
 */
package com.dranevo.taxi.fastbus.qrcode.caryards;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrovik.taxi.R;

public class PassengerCarYardsListActivity_ViewBinding implements Unbinder {
  private PassengerCarYardsListActivity target;

  @UiThread
  public PassengerCarYardsListActivity_ViewBinding(PassengerCarYardsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassengerCarYardsListActivity_ViewBinding(PassengerCarYardsListActivity target,
      View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a RecyclerView, so the field is
    // never left null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerCarYardsListActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
