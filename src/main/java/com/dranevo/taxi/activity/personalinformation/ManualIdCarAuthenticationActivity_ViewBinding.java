/*
 * Connects the manual ID card authentication screen's layout to its activity. The constructor
 * looks up each required view from a root view and stores it in the matching activity field. It
 * also sends clicks on five views to the activity's single onClick method. Every lookup goes
 * through Butter Knife's Utils, which fails at bind time if an id is absent or its view has the
 * wrong type. unbind reverses the work: it clears the fields, removes the listeners and drops its
 * own references, and it may run only once.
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

public class ManualIdCarAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. unbind sets it to null, and that null value is how a second unbind
   * call is detected.
   */
  private ManualIdCarAuthenticationActivity target;

  /**
   * This view and the four below it are kept only so unbind can remove the click listeners it set.
   */
  private View uploadInformationView;

  private View topLeftLayoutView;

  private View idCardSexLayoutView;

  private View idCardNationLayoutView;

  private View birthdayDateLayoutView;

  @UiThread
  public ManualIdCarAuthenticationActivity_ViewBinding(ManualIdCarAuthenticationActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualIdCarAuthenticationActivity_ViewBinding(final ManualIdCarAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    target.carviewFront = Utils.findRequiredViewAsType(source, R.id.carview_front, "field 'carviewFront'", NoInformationPhotographCardView.class);
    target.carviewBack = Utils.findRequiredViewAsType(source, R.id.carview_back, "field 'carviewBack'", NoInformationPhotographCardView.class);
    target.etDriverName = Utils.findRequiredViewAsType(source, R.id.et_driver_name, "field 'etDriverName'", EditText.class);
    target.etIdCardNo = Utils.findRequiredViewAsType(source, R.id.et_id_card_no, "field 'etIdCardNo'", EditText.class);
    // The view is fetched once as a plain View, then cast for the field, so the field and the
    // listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_upload_information, "field 'tvUploadInformation' and method 'onClick'");
    target.tvUploadInformation = Utils.castView(view, R.id.tv_upload_information, "field 'tvUploadInformation'", TextView.class);
    uploadInformationView = view;
    // The listener is Butter Knife's debouncing kind, so rapid repeat taps are filtered before
    // they reach the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_id_card_sex, "field 'tvSex'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_id_card_nation, "field 'tvNation'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_driver_address, "field 'etAddress'", EditText.class);
    target.tvBirthdayDate = Utils.findRequiredViewAsType(source, R.id.tv_birthday_date, "field 'tvBirthdayDate'", TextView.class);
    // The top-left layout gets a listener but no activity field, so its only reference is kept
    // here.
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    topLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sex and nation rows are handled like the top-left layout: a click listener only, with no
    // field for the row itself.
    view = Utils.findRequiredView(source, R.id.ll_id_card_sex, "method 'onClick'");
    idCardSexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_id_card_nation, "method 'onClick'");
    idCardNationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_information_birthday_date, "method 'onClick'");
    birthdayDateLayoutView = view;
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
    ManualIdCarAuthenticationActivity target = this.target;
    // A second unbind finds target already null and throws instead of failing on the cleared
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carviewFront = null;
    target.carviewBack = null;
    target.etDriverName = null;
    target.etIdCardNo = null;
    target.tvUploadInformation = null;
    target.tvSex = null;
    target.tvNation = null;
    target.etAddress = null;
    target.tvBirthdayDate = null;

    // Removing each listener stops these views from keeping a reference to the activity through
    // the anonymous listener classes.
    uploadInformationView.setOnClickListener(null);
    uploadInformationView = null;
    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
    idCardSexLayoutView.setOnClickListener(null);
    idCardSexLayoutView = null;
    idCardNationLayoutView.setOnClickListener(null);
    idCardNationLayoutView = null;
    birthdayDateLayoutView.setOnClickListener(null);
    birthdayDateLayoutView = null;
  }
}
