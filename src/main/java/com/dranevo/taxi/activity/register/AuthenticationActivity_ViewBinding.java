/*
 * Binds the views of AuthenticationActivity using ButterKnife. The two-argument constructor looks
 * up each required view under source by id, casts it to the type of the matching activity field,
 * and stores it there. Twelve of those views also get a debounced click listener that forwards to
 * target.onViewClicked. Each of those twelve views is kept in a field of this class so unbind can
 * detach its listener. unbind is meant to run once, after construction: it nulls every bound
 * activity field, removes the listeners, and throws if called again.
 */
package com.dranevo.taxi.activity.register;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.dranevo.taxi.view.widget.roundedimageview.RoundedImageView;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a second call.
   */
  private AuthenticationActivity target;

  /**
   * This and the other view fields hold only the clickable views, so unbind can still reach them
   * to remove listeners after the activity's own fields are nulled.
   */
  private View viewIvDashedIdCard;

  private View viewTvIdCardUploadAgain;

  private View viewIvDashedDrivingLicence;

  private View viewTvDrivingLicenceUploadAgain;

  private View viewIvDashedVehicleLicense;

  private View viewTvVehicleLicenseUploadAgain;

  private View viewLogin;

  private View viewTvGetDriverLicenseDate;

  private View viewIvDashedOnlineCarHailing;

  private View viewTvOnlineCarHailingUploadAgain;

  private View viewIvDashedTransportation;

  private View viewTvTransportationUploadAgain;

  /**
   * Uses the window's decor view as the search root, so every id below must already be in the
   * layout set on the activity's window, or the first lookup throws.
   */
  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom and stop at the first missing or mistyped view, leaving the fields
   * bound before it set and the rest unset.
   */
  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not an
    // ImageView; the quoted text names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_dashed_id_card, "field 'ivDashedIdCard' and method 'onViewClicked'");
    target.ivDashedIdCard = Utils.castView(view, R.id.iv_dashed_id_card, "field 'ivDashedIdCard'", ImageView.class);
    viewIvDashedIdCard = view;
    // The debouncing listener drops repeated taps that arrive before the first click has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve clickable views share this one handler and pass the clicked view, so the
        // activity can tell them apart by id.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step for views with no listener, which is
    // why no field of this class keeps them.
    target.ivIdCardImg = Utils.findRequiredViewAsType(source, R.id.iv_id_card_img, "field 'ivIdCardImg'", RoundedImageView.class);
    target.ivIdCardResultState = Utils.findRequiredViewAsType(source, R.id.iv_id_card_result_state, "field 'ivIdCardResultState'", ImageView.class);
    target.tvIdCardResultPrompt = Utils.findRequiredViewAsType(source, R.id.tv_id_card_result_prompt, "field 'tvIdCardResultPrompt'", TextView.class);
    target.layoutIdCardResult = Utils.findRequiredViewAsType(source, R.id.layout_id_card_result, "field 'layoutIdCardResult'", LinearLayout.class);
    target.layoutIdCard = Utils.findRequiredViewAsType(source, R.id.layout_id_card, "field 'layoutIdCard'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_id_card_upload_again, "field 'tvIdCardUploadAgain' and method 'onViewClicked'");
    target.tvIdCardUploadAgain = Utils.castView(view, R.id.tv_id_card_upload_again, "field 'tvIdCardUploadAgain'", TextView.class);
    viewTvIdCardUploadAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The driving licence group repeats the id card pattern: a clickable dashed image, a preview
    // image, a result icon, a prompt, result and outer layouts, and a clickable re-upload text.
    view = Utils.findRequiredView(source, R.id.iv_dashed_driving_licence, "field 'ivDashedDrivingLicence' and method 'onViewClicked'");
    target.ivDashedDrivingLicence = Utils.castView(view, R.id.iv_dashed_driving_licence, "field 'ivDashedDrivingLicence'", ImageView.class);
    viewIvDashedDrivingLicence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDrivingLicenceImg = Utils.findRequiredViewAsType(source, R.id.iv_driving_licence_img, "field 'ivDrivingLicenceImg'", RoundedImageView.class);
    target.ivDrivingLicenceResultState = Utils.findRequiredViewAsType(source, R.id.iv_driving_licence_result_state, "field 'ivDrivingLicenceResultState'", ImageView.class);
    target.tvDrivingLicenceResultPrompt = Utils.findRequiredViewAsType(source, R.id.tv_driving_licence_result_prompt, "field 'tvDrivingLicenceResultPrompt'", TextView.class);
    target.layoutDrivingLicenceResult = Utils.findRequiredViewAsType(source, R.id.layout_driving_licence_result, "field 'layoutDrivingLicenceResult'", LinearLayout.class);
    target.layoutDrivingLicence = Utils.findRequiredViewAsType(source, R.id.layout_driving_licence, "field 'layoutDrivingLicence'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_driving_licence_upload_again, "field 'tvDrivingLicenceUploadAgain' and method 'onViewClicked'");
    target.tvDrivingLicenceUploadAgain = Utils.castView(view, R.id.tv_driving_licence_upload_again, "field 'tvDrivingLicenceUploadAgain'", TextView.class);
    viewTvDrivingLicenceUploadAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The vehicle licence group has the same seven views and the same two click targets as the two
    // groups above.
    view = Utils.findRequiredView(source, R.id.iv_dashed_vehicle_license, "field 'ivDashedVehicleLicense' and method 'onViewClicked'");
    target.ivDashedVehicleLicense = Utils.castView(view, R.id.iv_dashed_vehicle_license, "field 'ivDashedVehicleLicense'", ImageView.class);
    viewIvDashedVehicleLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivVehicleLicenseImg = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_license_img, "field 'ivVehicleLicenseImg'", RoundedImageView.class);
    target.ivVehicleLicenseResultState = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_license_result_state, "field 'ivVehicleLicenseResultState'", ImageView.class);
    target.tvVehicleLicenseResultPrompt = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_license_result_prompt, "field 'tvVehicleLicenseResultPrompt'", TextView.class);
    target.layoutVehicleLicenseResult = Utils.findRequiredViewAsType(source, R.id.layout_vehicle_license_result, "field 'layoutVehicleLicenseResult'", LinearLayout.class);
    target.layoutVehicleLicense = Utils.findRequiredViewAsType(source, R.id.layout_vehicle_license, "field 'layoutVehicleLicense'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_vehicle_license_upload_again, "field 'tvVehicleLicenseUploadAgain' and method 'onViewClicked'");
    target.tvVehicleLicenseUploadAgain = Utils.castView(view, R.id.tv_vehicle_license_upload_again, "field 'tvVehicleLicenseUploadAgain'", TextView.class);
    viewTvVehicleLicenseUploadAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The login button is bound as a Button, so a layout that uses another widget type for this id
    // fails the cast.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These name fields and the name-mismatch layout are display-only and get no listener.
    target.tvIdCardInfoName = Utils.findRequiredViewAsType(source, R.id.tv_id_card_info_name, "field 'tvIdCardInfoName'", TextView.class);
    target.tvDrivingLicenceInfoName = Utils.findRequiredViewAsType(source, R.id.tv_driving_licence_info_name, "field 'tvDrivingLicenceInfoName'", TextView.class);
    target.layoutNameDifferent = Utils.findRequiredViewAsType(source, R.id.layout_name_different, "field 'layoutNameDifferent'", LinearLayout.class);
    // The licence date text is clickable and routes to the same shared handler as the upload
    // views.
    view = Utils.findRequiredView(source, R.id.tv_get_driver_license_date, "field 'tvGetDriverLicenseDate' and method 'onViewClicked'");
    target.tvGetDriverLicenseDate = Utils.castView(view, R.id.tv_get_driver_license_date, "field 'tvGetDriverLicenseDate'", TextView.class);
    viewTvGetDriverLicenseDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The online car hailing group is shorter than the first three groups: it has no result icon,
    // prompt or result layout, only the image, its layout and the two click targets.
    view = Utils.findRequiredView(source, R.id.iv_dashed_online_car_hailing, "field 'ivDashedOnlineCarHailing' and method 'onViewClicked'");
    target.ivDashedOnlineCarHailing = Utils.castView(view, R.id.iv_dashed_online_car_hailing, "field 'ivDashedOnlineCarHailing'", ImageView.class);
    viewIvDashedOnlineCarHailing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivOnlineCarHailingImg = Utils.findRequiredViewAsType(source, R.id.iv_online_car_hailing_img, "field 'ivOnlineCarHailingImg'", RoundedImageView.class);
    target.layoutOnlineCarHailing = Utils.findRequiredViewAsType(source, R.id.layout_online_car_hailing, "field 'layoutOnlineCarHailing'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_online_car_hailing_upload_again, "field 'tvOnlineCarHailingUploadAgain' and method 'onViewClicked'");
    target.tvOnlineCarHailingUploadAgain = Utils.castView(view, R.id.tv_online_car_hailing_upload_again, "field 'tvOnlineCarHailingUploadAgain'", TextView.class);
    viewTvOnlineCarHailingUploadAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The transportation group has the same four views as the online car hailing group.
    view = Utils.findRequiredView(source, R.id.iv_dashed_transportation, "field 'ivDashedTransportation' and method 'onViewClicked'");
    target.ivDashedTransportation = Utils.castView(view, R.id.iv_dashed_transportation, "field 'ivDashedTransportation'", ImageView.class);
    viewIvDashedTransportation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTransportationImg = Utils.findRequiredViewAsType(source, R.id.iv_transportation_img, "field 'ivTransportationImg'", RoundedImageView.class);
    target.layoutTransportation = Utils.findRequiredViewAsType(source, R.id.layout_transportation, "field 'layoutTransportation'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_transportation_upload_again, "field 'tvTransportationUploadAgain' and method 'onViewClicked'");
    target.tvTransportationUploadAgain = Utils.castView(view, R.id.tv_transportation_upload_again, "field 'tvTransportationUploadAgain'", TextView.class);
    viewTvTransportationUploadAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    // target is nulled on the next line, so a second unbind fails here instead of clearing
    // already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that reads these fields gets null, so it must not touch
    // them once unbind has run.
    target.ivDashedIdCard = null;
    target.ivIdCardImg = null;
    target.ivIdCardResultState = null;
    target.tvIdCardResultPrompt = null;
    target.layoutIdCardResult = null;
    target.layoutIdCard = null;
    target.tvIdCardUploadAgain = null;
    target.ivDashedDrivingLicence = null;
    target.ivDrivingLicenceImg = null;
    target.ivDrivingLicenceResultState = null;
    target.tvDrivingLicenceResultPrompt = null;
    target.layoutDrivingLicenceResult = null;
    target.layoutDrivingLicence = null;
    target.tvDrivingLicenceUploadAgain = null;
    target.ivDashedVehicleLicense = null;
    target.ivVehicleLicenseImg = null;
    target.ivVehicleLicenseResultState = null;
    target.tvVehicleLicenseResultPrompt = null;
    target.layoutVehicleLicenseResult = null;
    target.layoutVehicleLicense = null;
    target.tvVehicleLicenseUploadAgain = null;
    target.login = null;
    target.tvIdCardInfoName = null;
    target.tvDrivingLicenceInfoName = null;
    target.layoutNameDifferent = null;
    target.tvGetDriverLicenseDate = null;
    target.ivDashedOnlineCarHailing = null;
    target.ivOnlineCarHailingImg = null;
    target.layoutOnlineCarHailing = null;
    target.tvOnlineCarHailingUploadAgain = null;
    target.ivDashedTransportation = null;
    target.ivTransportationImg = null;
    target.layoutTransportation = null;
    target.tvTransportationUploadAgain = null;

    // Each anonymous listener captures target; clearing it breaks the view-to-listener-to-activity
    // reference chain before the view field itself is dropped.
    viewIvDashedIdCard.setOnClickListener(null);
    viewIvDashedIdCard = null;
    viewTvIdCardUploadAgain.setOnClickListener(null);
    viewTvIdCardUploadAgain = null;
    viewIvDashedDrivingLicence.setOnClickListener(null);
    viewIvDashedDrivingLicence = null;
    viewTvDrivingLicenceUploadAgain.setOnClickListener(null);
    viewTvDrivingLicenceUploadAgain = null;
    viewIvDashedVehicleLicense.setOnClickListener(null);
    viewIvDashedVehicleLicense = null;
    viewTvVehicleLicenseUploadAgain.setOnClickListener(null);
    viewTvVehicleLicenseUploadAgain = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewTvGetDriverLicenseDate.setOnClickListener(null);
    viewTvGetDriverLicenseDate = null;
    viewIvDashedOnlineCarHailing.setOnClickListener(null);
    viewIvDashedOnlineCarHailing = null;
    viewTvOnlineCarHailingUploadAgain.setOnClickListener(null);
    viewTvOnlineCarHailingUploadAgain = null;
    viewIvDashedTransportation.setOnClickListener(null);
    viewIvDashedTransportation = null;
    viewTvTransportationUploadAgain.setOnClickListener(null);
    viewTvTransportationUploadAgain = null;
  }
}
