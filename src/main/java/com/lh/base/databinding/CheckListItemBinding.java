/*
 * Abstract data-binding class for the check_list_item layout. It holds the isCheck and name
 * variables that the layout reads. Its static inflate and bind methods create or attach the
 * concrete implementation through ViewDataBinding, with the default binding component unless one
 * is passed. Setters are abstract so the implementation can mark which variable changed and
 * schedule a rebind.
 */
package com.lh.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.base.R;

public abstract class CheckListItemBinding extends ViewDataBinding {
  /**
   * Null is allowed and is read as false when binding the check image.
   */
  @Bindable
  protected Boolean mIsCheck;

  @Bindable
  protected String mName;

  protected CheckListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The setter records the value and schedules a redraw; the getter only returns the stored value.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setIsCheck(@Nullable Boolean isCheck);

  @Nullable
  public Boolean getIsCheck() {
    return mIsCheck;
  }

  /**
   * These overloads pass the default binding component on to the component-taking versions.
   */
  @NonNull
  public static CheckListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.check_list_item and wires the binding in one step; attachToRoot controls
    // whether the view is added to root.
    return ViewDataBinding.<CheckListItemBinding>inflateInternal(inflater, R.layout.check_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CheckListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckListItemBinding>inflateInternal(inflater, R.layout.check_list_item, null, false, component);
  }

  /**
   * Attaches to an already inflated view, as the list adapters do with each row's itemView.
   */
  public static CheckListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from check_list_item.
    return (CheckListItemBinding)bind(component, view, R.layout.check_list_item);
  }
}
