/*
 * Binds SetingActivity's view fields from a source view and gives twelve clickable views a
 * listener that forwards each tap to target.onClick, which switches on the view id. Each clickable
 * view is also kept in a field of its own so that unbind can later remove its listener. unbind
 * reverses the whole setup and can run only once.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class SetingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SetingActivity target;

  private View viewReset;

  private View viewUpdate;

  private View viewTopLeft;

  private View viewAboutUs;

  private View viewInsuranceFee;

  private View viewInsuranceService;

  private View viewDriverService;

  private View viewQuestion;

  private View viewLookService;

  private View viewLookPrivate;

  private View viewLoginOut;

  private View viewLogout;

  @UiThread
  public SetingActivity_ViewBinding(SetingActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetingActivity_ViewBinding(final SetingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name is used only in that error message.
    target.wetCatName = Utils.findRequiredViewAsType(source, R.id.wetCat_name, "field 'wetCatName'", TextView.class);
    target.versionNum = Utils.findRequiredViewAsType(source, R.id.version_num, "field 'versionNum'", TextView.class);
    // This view is looked up once and then both cast into the target's field and kept in
    // viewLoginOut, because it is both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onClick'");
    target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", Button.class);
    viewLoginOut = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives before the previous one has
    // finished being handled, so a fast double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llWetchat = Utils.findRequiredViewAsType(source, R.id.ll_wetchat, "field 'llWetchat'", LinearLayout.class);
    target.viewDesignatedDriverInsuranceFee = Utils.findRequiredView(source, R.id.view_designated_driver_insurance_fee, "field 'viewDesignatedDriverInsuranceFee'");
    view = Utils.findRequiredView(source, R.id.layout_designated_driver_insurance_fee, "field 'layoutDesignatedDriverInsuranceFee' and method 'onClick'");
    target.layoutDesignatedDriverInsuranceFee = Utils.castView(view, R.id.layout_designated_driver_insurance_fee, "field 'layoutDesignatedDriverInsuranceFee'", LinearLayout.class);
    viewInsuranceFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewDesignatedDriverInsuranceService = Utils.findRequiredView(source, R.id.view_designated_driver_insurance_service, "field 'viewDesignatedDriverInsuranceService'");
    view = Utils.findRequiredView(source, R.id.layout_designated_driver_insurance_service, "field 'layoutDesignatedDriverInsuranceService' and method 'onClick'");
    target.layoutDesignatedDriverInsuranceService = Utils.castView(view, R.id.layout_designated_driver_insurance_service, "field 'layoutDesignatedDriverInsuranceService'", LinearLayout.class);
    viewInsuranceService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewDesignatedDriverService = Utils.findRequiredView(source, R.id.view_designated_driver_service, "field 'viewDesignatedDriverService'");
    view = Utils.findRequiredView(source, R.id.layout_designated_driver_service, "field 'layoutDesignatedDriverService' and method 'onClick'");
    target.layoutDesignatedDriverService = Utils.castView(view, R.id.layout_designated_driver_service, "field 'layoutDesignatedDriverService'", LinearLayout.class);
    viewDriverService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewDj = Utils.findRequiredView(source, R.id.view_dj, "field 'viewDj'");
    target.viewDesignatedDriverQuestion = Utils.findRequiredView(source, R.id.view_designated_driver_question, "field 'viewDesignatedDriverQuestion'");
    view = Utils.findRequiredView(source, R.id.layout_designated_driver_question, "field 'layoutDesignatedDriverQuestion' and method 'onClick'");
    target.layoutDesignatedDriverQuestion = Utils.castView(view, R.id.layout_designated_driver_question, "field 'layoutDesignatedDriverQuestion'", LinearLayout.class);
    viewQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back area has no field on the target; only its listener is wired, and the view is kept
    // so that listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    viewTopLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onClick'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_aboutus, "method 'onClick'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_look_bbx_service, "method 'onClick'");
    viewLookService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_look_bbx_private, "method 'onClick'");
    viewLookPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_logout, "method 'onClick'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must run at most once. A second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SetingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else, so a nested or repeated call fails the check
    // above instead of nulling the same fields twice.
    this.target = null;

    // All thirteen view fields set on the target in the constructor are nulled, so the activity no
    // longer holds views after unbinding.
    target.wetCatName = null;
    target.versionNum = null;
    target.btnLoginOut = null;
    target.llWetchat = null;
    target.viewDesignatedDriverInsuranceFee = null;
    target.layoutDesignatedDriverInsuranceFee = null;
    target.viewDesignatedDriverInsuranceService = null;
    target.layoutDesignatedDriverInsuranceService = null;
    target.viewDesignatedDriverService = null;
    target.layoutDesignatedDriverService = null;
    target.viewDj = null;
    target.viewDesignatedDriverQuestion = null;
    target.layoutDesignatedDriverQuestion = null;

    // Removing each listener breaks the link from the view back to the activity, because every
    // listener captures target. The stored view is then dropped as well.
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
    viewInsuranceFee.setOnClickListener(null);
    viewInsuranceFee = null;
    viewInsuranceService.setOnClickListener(null);
    viewInsuranceService = null;
    viewDriverService.setOnClickListener(null);
    viewDriverService = null;
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
    viewTopLeft.setOnClickListener(null);
    viewTopLeft = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewLookService.setOnClickListener(null);
    viewLookService = null;
    viewLookPrivate.setOnClickListener(null);
    viewLookPrivate = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
