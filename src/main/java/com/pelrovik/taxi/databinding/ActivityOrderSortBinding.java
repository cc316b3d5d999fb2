/*
 * Binding for the order sort screen. It holds a typed reference to the layout's RecyclerView and
 * the bindable OrderSortViewModel. Its static methods either inflate R.layout.activity_order_sort
 * or attach to a view already inflated from it. Each non-deprecated factory supplies
 * DataBindingUtil.getDefaultComponent() and hands off to its deprecated overload, which calls into
 * ViewDataBinding. Subclasses implement setViewmodel so that a new view model schedules a rebind.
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

import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.order.viewmodel.OrderSortViewModel;

public abstract class ActivityOrderSortBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOrderListSort;

  /**
   * Written only through setViewmodel in the subclass, and getViewmodel returns it as is, so it
   * stays null until a view model is set.
   */
  @Bindable
  protected OrderSortViewModel mViewmodel;

  protected ActivityOrderSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvOrderListSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOrderListSort = rvOrderListSort;
  }

  public abstract void setViewmodel(@Nullable OrderSortViewModel viewmodel);

  @Nullable
  public OrderSortViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityOrderSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderSortBinding>inflateInternal(inflater, R.layout.activity_order_sort, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is inflated on its own and the
    // caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityOrderSortBinding>inflateInternal(inflater, R.layout.activity_order_sort, null, false, component);
  }

  public static ActivityOrderSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderSortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding implementation is built for the view, so the view must
    // have been inflated from activity_order_sort for the cast to hold.
    return (ActivityOrderSortBinding)bind(component, view, R.layout.activity_order_sort);
  }
}
