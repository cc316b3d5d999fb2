/*
 * Exposes the views of the common line manager layout, the included navigation bar and a
 * RecyclerView, together with the common line manager view model bound to them. Static inflate and
 * bind methods all resolve to the same layout resource through the library and cast what it
 * returns to this type. The views are fixed at construction, and the view model changes only
 * through the abstract setter that the concrete subclass implements.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.viewmodel.CommonLineManagerViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityCommonLineManagerBinding extends ViewDataBinding {
  @NonNull
  public final CommonNavigationBarBinding navigationBar;

  @NonNull
  public final RecyclerView rv;

  @Bindable
  protected CommonLineManagerViewModel mViewmodel;

  protected ActivityCommonLineManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonNavigationBarBinding navigationBar, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationBar = navigationBar;
    // Makes the included bar a child binding, so rebind requests from it are forwarded to this
    // one.
    setContainedBinding(this.navigationBar);
    this.rv = rv;
  }

  public abstract void setViewmodel(@Nullable CommonLineManagerViewModel viewmodel);

  @Nullable
  public CommonLineManagerViewModel getViewmodel() {
    // Null until setViewmodel is called with a model.
    return mViewmodel;
  }

  @NonNull
  public static ActivityCommonLineManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Prefer this overload; the forms taking a component are deprecated and only route a custom
    // binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonLineManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCommonLineManagerBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_common_line_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonLineManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonLineManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root to a view hierarchy.
    return (ActivityCommonLineManagerBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_common_line_manager, null, false, component);
  }

  public static ActivityCommonLineManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonLineManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout for the cast to hold.
    return (ActivityCommonLineManagerBinding)bind(component, view, R.layout.activity_common_line_manager);
  }
}
