/*
 * Connects the personal-information screen's views to the activity's fields by resource id and
 * sends clicks on ten views to the activity's single onClick(View), which has to tell them apart
 * by view id. The constructor looks up every view under the given root and fails at once if an id
 * is missing or has the wrong type. Each clickable view is also kept in a field of this binder, so
 * unbind can remove its listener. unbind may run only once; afterwards the activity's bound fields
 * are null and the views no longer call back into it.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PersonalInformationActivity target;

  private View viewDriverCardNo;

  private View viewContactCellPhone;

  private View viewDrivingLicenceData;

  private View viewDrivingLicenceForInternet;

  private View viewTransportForInternet;

  private View viewInformationShape;

  private View viewCarColor;

  private View viewVehicleLicense;

  private View viewTopLeftLayout;

  private View viewIKnow;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise every required lookup fails.
   */
  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field or method and is only used in the error message when the
    // view is missing or of the wrong type.
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverCardNo = Utils.findRequiredViewAsType(source, R.id.tv_driver_card_no, "field 'tvDriverCardNo'", TextView.class);
    target.imgDriverCardNoArrow = Utils.findRequiredViewAsType(source, R.id.img_driver_card_no_arrow, "field 'imgDriverCardNoArrow'", ImageView.class);
    // One lookup serves both the field and the listener: castView checks that the view is a
    // LinearLayout before it is stored, and the same view then gets the click handler.
    view = Utils.findRequiredView(source, R.id.ll_driver_card_no, "field 'llDriverCardNo' and method 'onClick'");
    target.llDriverCardNo = Utils.castView(view, R.id.ll_driver_card_no, "field 'llDriverCardNo'", LinearLayout.class);
    viewDriverCardNo = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread
    // re-enables clicks after the previous one. A quick double tap therefore reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvContactCellPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_cell_phone, "field 'tvContactCellPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_contact_cell_phone, "field 'linContactCellPhone' and method 'onClick'");
    target.linContactCellPhone = Utils.castView(view, R.id.lin_contact_cell_phone, "field 'linContactCellPhone'", LinearLayout.class);
    viewContactCellPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDrivingLicenceData = Utils.findRequiredViewAsType(source, R.id.tv_driving_licence_data, "field 'tvDrivingLicenceData'", TextView.class);
    target.imgDrivingLicenceDataArrow = Utils.findRequiredViewAsType(source, R.id.img_driving_licence_data_arrow, "field 'imgDrivingLicenceDataArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_driving_licence_data, "field 'linDrivingLicenceData' and method 'onClick'");
    target.linDrivingLicenceData = Utils.castView(view, R.id.lin_driving_licence_data, "field 'linDrivingLicenceData'", LinearLayout.class);
    viewDrivingLicenceData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDrivingLicenceForInternetStatus = Utils.findRequiredViewAsType(source, R.id.tv_driving_licence_for_internet_status, "field 'tvDrivingLicenceForInternetStatus'", TextView.class);
    target.imgDrivingLicenceForInternetArrow = Utils.findRequiredViewAsType(source, R.id.img_driving_licence_for_internet_arrow, "field 'imgDrivingLicenceForInternetArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_driving_licence_for_internet, "field 'linDrivingLicenceForInternet' and method 'onClick'");
    target.linDrivingLicenceForInternet = Utils.castView(view, R.id.lin_driving_licence_for_internet, "field 'linDrivingLicenceForInternet'", LinearLayout.class);
    viewDrivingLicenceForInternet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTransportForInternetStatus = Utils.findRequiredViewAsType(source, R.id.tv_transport_for_internet_status, "field 'tvTransportForInternetStatus'", TextView.class);
    target.imgTransportForInternetArrow = Utils.findRequiredViewAsType(source, R.id.img_transport_for_internet_arrow, "field 'imgTransportForInternetArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_transport_for_internet, "field 'linTransportForInternet' and method 'onClick'");
    target.linTransportForInternet = Utils.castView(view, R.id.lin_transport_for_internet, "field 'linTransportForInternet'", LinearLayout.class);
    viewTransportForInternet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The top shade is bound as a plain View with no listener. The activity only reads or changes
    // it and never receives its clicks.
    target.viewTopShade = Utils.findRequiredView(source, R.id.view_top_shade, "field 'viewTopShade'");
    view = Utils.findRequiredView(source, R.id.lin_information_shape, "field 'linInformationShape' and method 'onClick'");
    target.linInformationShape = Utils.castView(view, R.id.lin_information_shape, "field 'linInformationShape'", LinearLayout.class);
    viewInformationShape = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLicensePlate = Utils.findRequiredViewAsType(source, R.id.tv_license_plate, "field 'tvLicensePlate'", TextView.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    target.imgCarColorArrow = Utils.findRequiredViewAsType(source, R.id.img_car_color_arrow, "field 'imgCarColorArrow'", ImageView.class);
    // The car-colour row is stored without castView, so it may be any View type in the layout,
    // unlike the LinearLayout rows above.
    view = Utils.findRequiredView(source, R.id.layout_car_color, "field 'layout_car_color' and method 'onClick'");
    target.layout_car_color = view;
    viewCarColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvVehicleLicense = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_license, "field 'tvVehicleLicense'", TextView.class);
    target.imgVehicleLicenseArrow = Utils.findRequiredViewAsType(source, R.id.img_vehicle_license_arrow, "field 'imgVehicleLicenseArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_vehicle_license, "field 'llVehicleLicense' and method 'onClick'");
    target.llVehicleLicense = Utils.castView(view, R.id.ll_vehicle_license, "field 'llVehicleLicense'", LinearLayout.class);
    viewVehicleLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These last two views are bound only for their clicks. The binder's fields are the sole
    // references kept to them, and the activity tells them apart by id inside onClick.
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    viewTopLeftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onClick'");
    viewIKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before anything else, so a later call
    // hits the null check and throws instead of clearing twice.
    PersonalInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding views after unbind. Code that reads
    // these fields afterwards sees null.
    target.tvDriverName = null;
    target.tvDriverCardNo = null;
    target.imgDriverCardNoArrow = null;
    target.llDriverCardNo = null;
    target.tvContactCellPhone = null;
    target.linContactCellPhone = null;
    target.tvDrivingLicenceData = null;
    target.imgDrivingLicenceDataArrow = null;
    target.linDrivingLicenceData = null;
    target.tvDrivingLicenceForInternetStatus = null;
    target.imgDrivingLicenceForInternetArrow = null;
    target.linDrivingLicenceForInternet = null;
    target.tvTransportForInternetStatus = null;
    target.imgTransportForInternetArrow = null;
    target.linTransportForInternet = null;
    target.viewTopShade = null;
    target.linInformationShape = null;
    target.tvLicensePlate = null;
    target.tvCarColor = null;
    target.imgCarColorArrow = null;
    target.layout_car_color = null;
    target.tvVehicleLicense = null;
    target.imgVehicleLicenseArrow = null;
    target.llVehicleLicense = null;

    // Each listener captures the activity, so each one is removed before its reference is dropped;
    // otherwise the views would keep the activity reachable.
    viewDriverCardNo.setOnClickListener(null);
    viewDriverCardNo = null;
    viewContactCellPhone.setOnClickListener(null);
    viewContactCellPhone = null;
    viewDrivingLicenceData.setOnClickListener(null);
    viewDrivingLicenceData = null;
    viewDrivingLicenceForInternet.setOnClickListener(null);
    viewDrivingLicenceForInternet = null;
    viewTransportForInternet.setOnClickListener(null);
    viewTransportForInternet = null;
    viewInformationShape.setOnClickListener(null);
    viewInformationShape = null;
    viewCarColor.setOnClickListener(null);
    viewCarColor = null;
    viewVehicleLicense.setOnClickListener(null);
    viewVehicleLicense = null;
    viewTopLeftLayout.setOnClickListener(null);
    viewTopLeftLayout = null;
    viewIKnow.setOnClickListener(null);
    viewIKnow = null;
  }
}
