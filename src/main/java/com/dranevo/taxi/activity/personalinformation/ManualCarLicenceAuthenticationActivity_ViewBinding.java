/*
 * Connects an activity's layout to its fields and click handlers, and later disconnects them. The
 * constructor looks up twelve views by resource id and stores them in the activity's fields. It
 * attaches debounced click listeners to six views, and each one forwards to the activity's
 * onClick. unbind reverses this by nulling the activity's fields and removing every listener.
 * Build it on the UI thread once the layout is set, and call unbind exactly once.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.dranevo.taxi.view.widget.informationcardview.NoInformationPhotographCardView;

public class ManualCarLicenceAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind call is detected.
   */
  private ManualCarLicenceAuthenticationActivity target;

  /**
   * The six clickable views are kept only so unbind can detach their listeners.
   */
  private View viewUploadInformation;

  private View viewCarType;

  private View viewTopLeftLayout;

  private View viewCarUse;

  private View viewRegisterDate;

  private View viewCertificatesDate;

  @UiThread
  public ManualCarLicenceAuthenticationActivity_ViewBinding(
      ManualCarLicenceAuthenticationActivity target) {
    // Searching the window's decor view finds any of these ids anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualCarLicenceAuthenticationActivity_ViewBinding(
      final ManualCarLicenceAuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if its id is absent from the layout or the view is of the wrong
    // type; the quoted string names the field in that failure.
    target.carviewFront = Utils.findRequiredViewAsType(source, R.id.carview_front, "field 'carviewFront'", NoInformationPhotographCardView.class);
    target.etLitLicense = Utils.findRequiredViewAsType(source, R.id.et_license_plate, "field 'etLitLicense'", EditText.class);
    target.tvStartCarType = Utils.findRequiredViewAsType(source, R.id.tv_start_car_type, "field 'tvStartCarType'", TextView.class);
    target.etOwner = Utils.findRequiredViewAsType(source, R.id.et_vehicle_license_owner, "field 'etOwner'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_driver_address, "field 'etAddress'", EditText.class);
    target.etBrandModel = Utils.findRequiredViewAsType(source, R.id.et_driver_brand_model, "field 'etBrandModel'", EditText.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_start_car_use, "field 'tvUse'", TextView.class);
    target.etCarCode = Utils.findRequiredViewAsType(source, R.id.et_driver_car_code, "field 'etCarCode'", EditText.class);
    target.etEngineCode = Utils.findRequiredViewAsType(source, R.id.et_driver_engine_code, "field 'etEngineCode'", EditText.class);
    target.tvRegisterDate = Utils.findRequiredViewAsType(source, R.id.tv_register_date, "field 'tvRegisterDate'", TextView.class);
    target.tvCertificatesDate = Utils.findRequiredViewAsType(source, R.id.tv_certificates_date, "field 'tvCertificatesDate'", TextView.class);
    // The view is fetched untyped first so that one instance serves both as the typed field and as
    // the listener target.
    view = Utils.findRequiredView(source, R.id.tv_upload_information, "field 'tvUploadInformation', method 'onClick', and method 'onViewClicked'");
    target.tvUploadInformation = Utils.castView(view, R.id.tv_upload_information, "field 'tvUploadInformation'", TextView.class);
    viewUploadInformation = view;
    // The debouncing listener ignores a second tap that arrives before the first one is handled,
    // so a double tap does not run the handlers twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // One tap on the upload view calls both handlers, onClick with the tapped view first and
        // then onViewClicked.
        target.onClick(clicked);
        target.onViewClicked();
      }
    });
    // The remaining five views are bound for clicks only, with no field. They all share onClick,
    // which receives the tapped view and can tell them apart by its id.
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    viewTopLeftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_information_car_type, "method 'onClick'");
    viewCarType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_information_car_use, "method 'onClick'");
    viewCarUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_information_register_date, "method 'onClick'");
    viewRegisterDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_information_certificates_date, "method 'onClick'");
    viewCertificatesDate = view;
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
    ManualCarLicenceAuthenticationActivity target = this.target;
    // A second unbind throws because target is cleared before any other work is done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching views that are torn down after
    // unbinding.
    target.carviewFront = null;
    target.etLitLicense = null;
    target.tvStartCarType = null;
    target.etOwner = null;
    target.etAddress = null;
    target.etBrandModel = null;
    target.tvUse = null;
    target.etCarCode = null;
    target.etEngineCode = null;
    target.tvRegisterDate = null;
    target.tvCertificatesDate = null;
    target.tvUploadInformation = null;

    // Each listener captures the activity, so removing it keeps the views from holding the
    // activity.
    viewUploadInformation.setOnClickListener(null);
    viewUploadInformation = null;
    viewTopLeftLayout.setOnClickListener(null);
    viewTopLeftLayout = null;
    viewCarType.setOnClickListener(null);
    viewCarType = null;
    viewCarUse.setOnClickListener(null);
    viewCarUse = null;
    viewRegisterDate.setOnClickListener(null);
    viewRegisterDate = null;
    viewCertificatesDate.setOnClickListener(null);
    viewCertificatesDate = null;
  }
}
