/*
 * Binds the car licence screen's views and click handlers to a CarLicenceAuthenticationActivity,
 * and can later undo that binding. The constructor looks up each required view under the given
 * root, writes it into the activity's fields and attaches debounced click listeners. unbind then
 * clears those fields and listeners, and it can run only once per binding.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.dranevo.taxi.view.widget.informationcardview.InformationPhotographCardView;

public class CarLicenceAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CarLicenceAuthenticationActivity target;

  /**
   * The upload view is also kept here so unbind can still detach its listener after the activity's
   * field has been cleared.
   */
  private View viewUploadInformation;

  /**
   * This is the only reference to the top-left area, since the activity has no field for it, and
   * unbind needs it to remove the listener.
   */
  private View viewTopLeftLayout;

  @UiThread
  public CarLicenceAuthenticationActivity_ViewBinding(CarLicenceAuthenticationActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarLicenceAuthenticationActivity_ViewBinding(final CarLicenceAuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.carviewFront = Utils.findRequiredViewAsType(source, R.id.carview_front, "field 'carviewFront'", InformationPhotographCardView.class);
    target.tvInformationCheckIsRight = Utils.findRequiredViewAsType(source, R.id.tv_information_check_is_right, "field 'tvInformationCheckIsRight'", TextView.class);
    target.tvLicensePlate = Utils.findRequiredViewAsType(source, R.id.tv_license_plate, "field 'tvLicensePlate'", TextView.class);
    target.layoutInformationLicensePlate = Utils.findRequiredViewAsType(source, R.id.layout_information_license_plate, "field 'layoutInformationLicensePlate'", LinearLayout.class);
    target.tvVehicleLicenseOwner = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_license_owner, "field 'tvVehicleLicenseOwner'", TextView.class);
    target.layoutInformationVehicleLicenseOwner = Utils.findRequiredViewAsType(source, R.id.layout_information_vehicle_license_owner, "field 'layoutInformationVehicleLicenseOwner'", LinearLayout.class);
    // One lookup feeds both the field and the listener, because this view serves as a bound field
    // and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_upload_information, "field 'tvUploadInformation', method 'onClick', and method 'onViewClicked'");
    target.tvUploadInformation = Utils.castView(view, R.id.tv_upload_information, "field 'tvUploadInformation'", TextView.class);
    viewUploadInformation = view;
    // Each accepted click goes first to onClick with the view and then to onViewClicked, and the
    // debouncing base class drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    viewTopLeftLayout = view;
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
    CarLicenceAuthenticationActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carviewFront = null;
    target.tvInformationCheckIsRight = null;
    target.tvLicensePlate = null;
    target.layoutInformationLicensePlate = null;
    target.tvVehicleLicenseOwner = null;
    target.layoutInformationVehicleLicenseOwner = null;
    target.tvUploadInformation = null;

    // Detaching the listeners drops the activity reference held by the anonymous listeners created
    // in the constructor.
    viewUploadInformation.setOnClickListener(null);
    viewUploadInformation = null;
    viewTopLeftLayout.setOnClickListener(null);
    viewTopLeftLayout = null;
  }
}
