/*
 * Binds the driving licence screen's views to a DrivingLicenceAuthenticationActivity and sends
 * clicks on the upload button and on the top-left back area to its onClick. The constructor fills
 * the activity's view fields from the given root and installs debounced listeners. unbind clears
 * the fields, detaches both listeners, and throws if the binding was already cleared.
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

public class DrivingLicenceAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and setting it to null marks the binding as cleared.
   */
  private DrivingLicenceAuthenticationActivity target;

  private View viewUploadInformation;

  /**
   * This is the only reference to the back area, which has no activity field, and it is kept so
   * unbind can remove that listener.
   */
  private View viewTopLeftLayout;

  @UiThread
  public DrivingLicenceAuthenticationActivity_ViewBinding(DrivingLicenceAuthenticationActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrivingLicenceAuthenticationActivity_ViewBinding(final DrivingLicenceAuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.carviewFront = Utils.findRequiredViewAsType(source, R.id.carview_front, "field 'carviewFront'", InformationPhotographCardView.class);
    target.tvDrivingLicenceDate = Utils.findRequiredViewAsType(source, R.id.tv_driving_licence_date, "field 'tvDrivingLicenceDate'", TextView.class);
    // One lookup serves both the tvUploadInformation field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_upload_information, "field 'tvUploadInformation' and method 'onClick'");
    target.tvUploadInformation = Utils.castView(view, R.id.tv_upload_information, "field 'tvUploadInformation'", TextView.class);
    viewUploadInformation = view;
    // The debouncing base class drops quick repeat taps, so a fast double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInformationCheckIsRight = Utils.findRequiredViewAsType(source, R.id.tv_information_check_is_right, "field 'tvInformationCheckIsRight'", TextView.class);
    target.layoutInformationDrivingLicenceDate = Utils.findRequiredViewAsType(source, R.id.layout_information_driving_licence_date, "field 'layoutInformationDrivingLicenceDate'", LinearLayout.class);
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
    DrivingLicenceAuthenticationActivity target = this.target;
    // Calling unbind twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carviewFront = null;
    target.tvDrivingLicenceDate = null;
    target.tvUploadInformation = null;
    target.tvInformationCheckIsRight = null;
    target.layoutInformationDrivingLicenceDate = null;

    // Detaching the listeners releases the activity reference held by each anonymous listener.
    viewUploadInformation.setOnClickListener(null);
    viewUploadInformation = null;
    viewTopLeftLayout.setOnClickListener(null);
    viewTopLeftLayout = null;
  }
}
