/*
 * Binds the views of a manual driving-licence entry screen to fields of its activity and routes
 * their clicks to the activity's single onClick handler, using Butterknife's helper utilities. The
 * constructor looks up each view by resource id, assigns it to the activity, and attaches
 * debounced click listeners to seven views. It keeps its own references to those clickable views
 * so unbind can detach their listeners and clear the activity's fields. Binding must happen once
 * on the UI thread before use, and unbind may run only once afterwards.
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

public class ManualDrivingLicenceAuthActivity_ViewBinding implements Unbinder {
  private ManualDrivingLicenceAuthActivity target;

  /**
   * Each of these fields keeps a view that was given a click listener, so unbind can remove it;
   * some, such as the top-left layout, have no matching field on the activity.
   */
  private View viewUploadInformation;

  private View viewTopLeftLayout;

  private View viewBirthdayDate;

  private View viewStartDate;

  private View viewCarType;

  private View viewEffectiveStartDate;

  private View viewEffectiveDate;

  @UiThread
  public ManualDrivingLicenceAuthActivity_ViewBinding(ManualDrivingLicenceAuthActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualDrivingLicenceAuthActivity_ViewBinding(final ManualDrivingLicenceAuthActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails at bind time if the id is absent or the view has another type; the quoted text only
    // names the field in that error.
    target.carviewFront = Utils.findRequiredViewAsType(source, R.id.carview_front, "field 'carviewFront'", NoInformationPhotographCardView.class);
    // The view is found once and used both for the field and for the click listener, so both refer
    // to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_upload_information, "field 'tvUploadInformation' and method 'onClick'");
    target.tvUploadInformation = Utils.castView(view, R.id.tv_upload_information, "field 'tvUploadInformation'", TextView.class);
    viewUploadInformation = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity, which
    // then has to tell the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edDriverCardNo = Utils.findRequiredViewAsType(source, R.id.et_driver_card_no, "field 'edDriverCardNo'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_driver_name, "field 'etName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_driver_address, "field 'etAddress'", EditText.class);
    target.tvBirthdayDate = Utils.findRequiredViewAsType(source, R.id.tv_birthday_date, "field 'tvBirthdayDate'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvStartCarType = Utils.findRequiredViewAsType(source, R.id.tv_start_car_type, "field 'tvStartCarType'", TextView.class);
    target.tvEffectiveStartDate = Utils.findRequiredViewAsType(source, R.id.tv_effective_start_date, "field 'tvEffectiveStartDate'", TextView.class);
    target.tvEffectiveDate = Utils.findRequiredViewAsType(source, R.id.tv_effective_date, "field 'tvEffectiveDate'", TextView.class);
    // Only a click is bound here; the activity gets no field for this view, just the listener.
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    viewTopLeftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_information_birthday_date, "method 'onClick'");
    viewBirthdayDate = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_information_start_date, "method 'onClick'");
    viewStartDate = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_information_car_type, "method 'onClick'");
    viewCarType = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_information_effective_start_date, "method 'onClick'");
    viewEffectiveStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_information_effective_date, "method 'onClick'");
    viewEffectiveDate = view;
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
    ManualDrivingLicenceAuthActivity target = this.target;
    // A second call finds target already null and throws, so unbinding is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the one-shot check holds even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's view fields means any use after unbind fails fast instead of touching
    // stale views.
    target.carviewFront = null;
    target.tvUploadInformation = null;
    target.edDriverCardNo = null;
    target.etName = null;
    target.etAddress = null;
    target.tvBirthdayDate = null;
    target.tvStartDate = null;
    target.tvStartCarType = null;
    target.tvEffectiveStartDate = null;
    target.tvEffectiveDate = null;

    // Removing each listener drops the view's reference to the anonymous listener, which in turn
    // captures the activity.
    viewUploadInformation.setOnClickListener(null);
    viewUploadInformation = null;
    viewTopLeftLayout.setOnClickListener(null);
    viewTopLeftLayout = null;
    viewBirthdayDate.setOnClickListener(null);
    viewBirthdayDate = null;
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewCarType.setOnClickListener(null);
    viewCarType = null;
    viewEffectiveStartDate.setOnClickListener(null);
    viewEffectiveStartDate = null;
    viewEffectiveDate.setOnClickListener(null);
    viewEffectiveDate = null;
  }
}
