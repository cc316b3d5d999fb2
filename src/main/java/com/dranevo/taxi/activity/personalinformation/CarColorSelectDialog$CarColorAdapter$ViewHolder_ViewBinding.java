/*
 * Copies the three child views of one colour-list row into the adapter's ViewHolder fields, and
 * clears them again on unbind. The constructor must run on the row view before the holder's fields
 * are read, and unbind may be called only once.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.dranevo.taxi.view.widget.CarColorView;

public class CarColorSelectDialog$CarColorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarColorSelectDialog.CarColorAdapter.ViewHolder target;

  @UiThread
  public CarColorSelectDialog$CarColorAdapter$ViewHolder_ViewBinding(
      CarColorSelectDialog.CarColorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.viewColor = Utils.findRequiredViewAsType(source, R.id.view_color, "field 'viewColor'", CarColorView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.pelrovik.taxi.R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarColorSelectDialog.CarColorAdapter.ViewHolder target = this.target;
    // Because this.target is cleared just below, a second unbind finds it null and fails at once
    // instead of quietly nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewColor = null;
    target.tvName = null;
    target.imgSelected = null;
  }
}
