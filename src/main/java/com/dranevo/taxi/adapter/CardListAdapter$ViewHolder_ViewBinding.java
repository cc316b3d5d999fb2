/*
 * Binds the icon and name views of a CardListAdapter.ViewHolder by id and clears both in unbind.
 * Each binding serves one holder and can be unbound once.
 */
package com.dranevo.taxi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class CardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardListAdapter.ViewHolder target;

  @UiThread
  public CardListAdapter$ViewHolder_ViewBinding(CardListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws at bind time if the card row layout lacks either id or holds a view of another type.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.mIcon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardListAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mName = null;
  }
}
