/*
 * Binds the four views of one passenger list row into the view holder's fields when the holder is
 * created. unbind nulls those fields and may run only once.
 */
package com.dranevo.taxi.activity.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class PassengersAdapter$PassengerViewHolder_ViewBinding implements Unbinder {
  private PassengersAdapter.PassengerViewHolder target;

  @UiThread
  public PassengersAdapter$PassengerViewHolder_ViewBinding(PassengersAdapter.PassengerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row's item view and throws if the id is missing or the view has the
    // wrong type.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.image_icon_del, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengersAdapter.PassengerViewHolder target = this.target;
    // target is nulled on the first unbind, so a repeated call reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvIdCard = null;
    target.tvModify = null;
    target.ivDelete = null;
  }
}
