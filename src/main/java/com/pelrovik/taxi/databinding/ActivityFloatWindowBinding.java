/*
 * Declares the float-window screen's binding, which subclasses fill in. It holds public final
 * fields for the checkbox, the included navigation bar and two text views, along with a @Bindable
 * viewmodel field. Its static inflate and bind factories all pass R.layout.activity_float_window
 * into ViewDataBinding.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.personal.setting.vm.FloatWindowVM;

public abstract class ActivityFloatWindowBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final CommonNavigationBarBinding navigationBar;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTopDesc;

  @Bindable
  protected FloatWindowVM mViewmodel;

  protected ActivityFloatWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheck, CommonNavigationBarBinding navigationBar, TextView tvTop,
      TextView tvTopDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.navigationBar = navigationBar;
    // Registers the included bar as contained in this binding, so the bar's updates are driven
    // from this parent.
    setContainedBinding(this.navigationBar);
    this.tvTop = tvTop;
    this.tvTopDesc = tvTopDesc;
  }

  /**
   * The concrete binding stores the value and marks it dirty for the next rebind.
   */
  public abstract void setViewmodel(@Nullable FloatWindowVM viewmodel);

  @Nullable
  public FloatWindowVM getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFloatWindowBinding>inflateInternal(inflater, R.layout.activity_float_window, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; a non-null root with attachToRoot true attaches the layout
    // to it.
    return ViewDataBinding.<ActivityFloatWindowBinding>inflateInternal(inflater, R.layout.activity_float_window, root, attachToRoot, component);
  }

  public static ActivityFloatWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFloatWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view is the root of the activity_float_window layout.
    return (ActivityFloatWindowBinding)bind(component, view, R.layout.activity_float_window);
  }
}
