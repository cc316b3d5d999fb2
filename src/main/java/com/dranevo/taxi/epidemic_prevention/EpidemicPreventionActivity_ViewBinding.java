/*
 * Binds the epidemic-prevention screen's views into fields of EpidemicPreventionActivity and
 * connects its clickable views to the activity's single onClick method, and unbind reverses this.
 * The constructor looks up each view by resource id under a root view and assigns it to the
 * matching activity field. For each clickable view it also keeps the view in a field of its own
 * and attaches a debouncing listener. unbind may run only once per binding: it clears the activity
 * fields, detaches every listener it set and drops the kept views.
 */
package com.dranevo.taxi.epidemic_prevention;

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
import com.dranevo.taxi.view.widget.informationcardview.EpidemicPhotographCardView;

public class EpidemicPreventionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; the constructor sets it and unbind sets it back to null, so null here
   * marks a binding that has already been cleared.
   */
  private EpidemicPreventionActivity target;

  /**
   * Each view field below holds a view that got a click listener, so unbind can remove that
   * listener later; views without a listener are not kept here.
   */
  private View viewLlThermometer;

  private View viewIvPicTrip;

  private View viewIvPicHealth;

  private View viewIvPicNucleic;

  private View viewIvDeleteTrip;

  private View viewIvDeleteHealth;

  private View viewIvDeleteNucleic;

  private View viewTvUpload;

  private View viewLlThermometerInput;

  @UiThread
  public EpidemicPreventionActivity_ViewBinding(EpidemicPreventionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EpidemicPreventionActivity_ViewBinding(final EpidemicPreventionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is absent under
    // source or the view is not of the requested class, so a layout mismatch shows up at bind time
    // rather than as a null field later.
    target.mEPerson = Utils.findRequiredViewAsType(source, R.id.ep_person, "field 'mEPerson'", EpidemicPhotographCardView.class);
    target.mEPCar = Utils.findRequiredViewAsType(source, R.id.ep_car, "field 'mEPCar'", EpidemicPhotographCardView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mLlHealth = Utils.findRequiredViewAsType(source, R.id.ll_health, "field 'mLlHealth'", LinearLayout.class);
    target.mLlTrip = Utils.findRequiredViewAsType(source, R.id.ll_trip, "field 'mLlTrip'", LinearLayout.class);
    target.mLlNucleic = Utils.findRequiredViewAsType(source, R.id.ll_nucleic, "field 'mLlNucleic'", LinearLayout.class);
    target.mLlAbnormalHint = Utils.findRequiredViewAsType(source, R.id.ll_thermometer_abnormal_hint, "field 'mLlAbnormalHint'", LinearLayout.class);
    // Clickable views follow a fixed order: look up the raw view, cast it into the activity field,
    // keep it for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.ll_thermometer, "field 'mLlThermometer' and method 'onClick'");
    target.mLlThermometer = Utils.castView(view, R.id.ll_thermometer, "field 'mLlThermometer'", LinearLayout.class);
    viewLlThermometer = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // released, which keeps a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same onClick, so the activity must tell the views apart by
        // the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_trip, "field 'mIvTrip' and method 'onClick'");
    target.mIvTrip = Utils.castView(view, R.id.iv_pic_trip, "field 'mIvTrip'", ImageView.class);
    viewIvPicTrip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_health, "field 'mIvHealth' and method 'onClick'");
    target.mIvHealth = Utils.castView(view, R.id.iv_pic_health, "field 'mIvHealth'", ImageView.class);
    viewIvPicHealth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_nucleic, "field 'mIvNucleic' and method 'onClick'");
    target.mIvNucleic = Utils.castView(view, R.id.iv_pic_nucleic, "field 'mIvNucleic'", ImageView.class);
    viewIvPicNucleic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_trip, "field 'mIvDelTrip' and method 'onClick'");
    target.mIvDelTrip = Utils.castView(view, R.id.iv_delete_trip, "field 'mIvDelTrip'", ImageView.class);
    viewIvDeleteTrip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_health, "field 'mIvDelHealth' and method 'onClick'");
    target.mIvDelHealth = Utils.castView(view, R.id.iv_delete_health, "field 'mIvDelHealth'", ImageView.class);
    viewIvDeleteHealth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_nucleic, "field 'mIvDelNucleic' and method 'onClick'");
    target.mIvDelNucleic = Utils.castView(view, R.id.iv_delete_nucleic, "field 'mIvDelNucleic'", ImageView.class);
    viewIvDeleteNucleic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvThemometerHint = Utils.findRequiredViewAsType(source, R.id.tv_thermometer_hint, "field 'mTvThemometerHint'", TextView.class);
    target.mTvThemometer = Utils.findRequiredViewAsType(source, R.id.tv_thermometer, "field 'mTvThemometer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_information, "field 'mTvUpload' and method 'onClick'");
    target.mTvUpload = Utils.castView(view, R.id.tv_upload_information, "field 'mTvUpload'", TextView.class);
    viewTvUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view only gets a listener and is not stored in any activity field, so unbind has no
    // activity field to clear for it.
    view = Utils.findRequiredView(source, R.id.ll_thermometer_input, "method 'onClick'");
    viewLlThermometerInput = view;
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
    EpidemicPreventionActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the view fields that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's fields to null keeps the activity from holding views after its layout
    // is torn down.
    target.mEPerson = null;
    target.mEPCar = null;
    target.mLlBottom = null;
    target.mLlHealth = null;
    target.mLlTrip = null;
    target.mLlNucleic = null;
    target.mLlAbnormalHint = null;
    target.mLlThermometer = null;
    target.mIvTrip = null;
    target.mIvHealth = null;
    target.mIvNucleic = null;
    target.mIvDelTrip = null;
    target.mIvDelHealth = null;
    target.mIvDelNucleic = null;
    target.mTvThemometerHint = null;
    target.mTvThemometer = null;
    target.mTvUpload = null;

    // Removing each listener also drops that listener's hold on the activity captured as target.
    viewLlThermometer.setOnClickListener(null);
    viewLlThermometer = null;
    viewIvPicTrip.setOnClickListener(null);
    viewIvPicTrip = null;
    viewIvPicHealth.setOnClickListener(null);
    viewIvPicHealth = null;
    viewIvPicNucleic.setOnClickListener(null);
    viewIvPicNucleic = null;
    viewIvDeleteTrip.setOnClickListener(null);
    viewIvDeleteTrip = null;
    viewIvDeleteHealth.setOnClickListener(null);
    viewIvDeleteHealth = null;
    viewIvDeleteNucleic.setOnClickListener(null);
    viewIvDeleteNucleic = null;
    viewTvUpload.setOnClickListener(null);
    viewTvUpload = null;
    viewLlThermometerInput.setOnClickListener(null);
    viewLlThermometerInput = null;
  }
}
