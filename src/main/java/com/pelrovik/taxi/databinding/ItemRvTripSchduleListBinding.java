/*
 * Declares the binding for the trip schedule list row: it exposes one TextView, tvFinding, and
 * five bindable values (appoint time, bean, start and end address, trip status). A concrete
 * subclass implements the setters, and the getters return the stored fields. The static inflate
 * and bind overloads build or attach the binding for item_rv_trip_schdule_list, and the shorter
 * overloads pass the default binding component.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.baseutil.entity.respone.main.HomeScheduleBean;
import com.pelrovik.taxi.R;

public abstract class ItemRvTripSchduleListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFinding;

  protected ItemRvTripSchduleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFinding) {
    // The local field count tells the base class how many observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFinding = tvFinding;
  }

  @Bindable
  protected String mAppointTime;

  @Bindable
  protected HomeScheduleBean mBean;

  @Bindable
  protected String mEndAddress;

  @Bindable
  protected String mStartAddress;

  @Bindable
  protected String mTripStatus;

  /**
   * The concrete subclass implements the setters; each getter returns the field as last stored,
   * which is null until it is set.
   */
  public abstract void setAppointTime(@Nullable String appointTime);

  @Nullable
  public String getAppointTime() {
    return mAppointTime;
  }

  public abstract void setBean(@Nullable HomeScheduleBean bean);

  @Nullable
  public HomeScheduleBean getBean() {
    return mBean;
  }

  public abstract void setEndAddress(@Nullable String endAddress);

  @Nullable
  public String getEndAddress() {
    return mEndAddress;
  }

  public abstract void setStartAddress(@Nullable String startAddress);

  @Nullable
  public String getStartAddress() {
    return mStartAddress;
  }

  public abstract void setTripStatus(@Nullable String tripStatus);

  @Nullable
  public String getTripStatus() {
    return mTripStatus;
  }

  @NonNull
  public static ItemRvTripSchduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvTripSchduleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRvTripSchduleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvTripSchduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaches it to root only when attachToRoot is true, and returns the
    // binding created for it.
    return ViewDataBinding.<ItemRvTripSchduleListBinding>inflateInternal(inflater, R.layout.item_rv_trip_schdule_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvTripSchduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated unattached and without parent layout parameters.
    return ViewDataBinding.<ItemRvTripSchduleListBinding>inflateInternal(inflater, R.layout.item_rv_trip_schdule_list, null, false, component);
  }

  @Deprecated
  public static ItemRvTripSchduleListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (ItemRvTripSchduleListBinding)bind(component, view, R.layout.item_rv_trip_schdule_list);
  }
}
