/*
 * Connects the car information screen's layout to MyCarActivity. It fills four display fields and
 * two row fields from a root view. It also sends clicks on the plate row, the colour row and the
 * top-left layout to the activity's onClick. Lookups use Butter Knife's Utils and fail at bind
 * time on a missing id or wrong view type. unbind may run once and clears everything it set.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class MyCarActivity_ViewBinding implements Unbinder {
  private MyCarActivity target;

  private View layout_plateView;

  private View layout_car_colorView;

  private View top_left_layoutView;

  @UiThread
  public MyCarActivity_ViewBinding(MyCarActivity target) {
    // Binds against the activity's decor view, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarActivity_ViewBinding(final MyCarActivity target, View source) {
    this.target = target;

    View view;
    target.tvLicensePlate = Utils.findRequiredViewAsType(source, R.id.tv_license_plate, "field 'tvLicensePlate'", TextView.class);
    target.imgLicensePlateArrow = Utils.findRequiredViewAsType(source, R.id.img_license_plate_arrow, "field 'imgLicensePlateArrow'", ImageView.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    target.imgCarColorArrow = Utils.findRequiredViewAsType(source, R.id.img_car_color_arrow, "field 'imgCarColorArrow'", ImageView.class);
    // Each row view is stored both in the activity field and locally, so the activity can enable
    // or disable it and unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.layout_plate, "field 'layout_plate' and method 'onClick'");
    target.layout_plate = view;
    layout_plateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car_color, "field 'layout_car_color' and method 'onClick'");
    target.layout_car_color = view;
    layout_car_colorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The top-left layout is bound only for clicks. The activity has no field for it.
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    top_left_layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarActivity target = this.target;
    // target is null after the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLicensePlate = null;
    target.imgLicensePlateArrow = null;
    target.tvCarColor = null;
    target.imgCarColorArrow = null;
    target.layout_plate = null;
    target.layout_car_color = null;

    // Clearing each listener removes the anonymous listener's reference to the activity.
    layout_plateView.setOnClickListener(null);
    layout_plateView = null;
    layout_car_colorView.setOnClickListener(null);
    layout_car_colorView = null;
    top_left_layoutView.setOnClickListener(null);
    top_left_layoutView = null;
  }
}
