/*
 * Looks up the line name, the area container and the area grid in a row view and stores them on a
 * LinesAdapter2.ViewHolder, then clears all three references on unbind.
 */
package com.dranevo.taxi.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.dranevo.taxi.view.widget.NoScrollGridView;

public class LinesAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private LinesAdapter2.ViewHolder target;

  @UiThread
  public LinesAdapter2$ViewHolder_ViewBinding(LinesAdapter2.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row layout lacks that id.
    target.line_name = Utils.findRequiredViewAsType(source, R.id.line_name, "field 'line_name'", TextView.class);
    target.areaLayout = Utils.findRequiredViewAsType(source, R.id.areaLayout, "field 'areaLayout'", LinearLayout.class);
    target.lv_places_areas = Utils.findRequiredViewAsType(source, R.id.lv_places_areas, "field 'lv_places_areas'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinesAdapter2.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line_name = null;
    target.areaLayout = null;
    target.lv_places_areas = null;
  }
}
