/*
 * Binding base for one item row of the dialog_select_audit_noprefix_param_item layout, whose only
 * view is the tvName text view. It holds two bindable variables: the name to show and a selected
 * flag. The getters read the fields here. The setters are abstract, so the implementation can
 * record which value changed and schedule a rebind that restyles tvName. Instances come from the
 * static inflate and bind methods, which pass the layout id to the data binding base class.
 */
package com.lh.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.base.R;

public abstract class DialogSelectAuditNoprefixParamItemBinding extends ViewDataBinding {
  /**
   * Text for tvName; it may be null.
   */
  @Bindable
  protected String mName;

  /**
   * Boxed so it can be null; the implementation reads null as false.
   */
  @Bindable
  protected Boolean mSelect;

  /**
   * This view is both the row's root view and its only bound view.
   */
  @NonNull
  public final TextView tvName;

  protected DialogSelectAuditNoprefixParamItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @Nullable
  public String getName() {
    return mName;
  }

  @Nullable
  public Boolean getSelect() {
    return mSelect;
  }

  /**
   * Abstract so the implementation can set the matching dirty bit and request a rebind as well as
   * storing the value.
   */
  public abstract void setName(@Nullable String name);

  public abstract void setSelect(@Nullable Boolean select);

  /**
   * The view must be the root of this layout. The default component is the one registered through
   * DataBindingUtil.
   */
  public static DialogSelectAuditNoprefixParamItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root still supplies layout params but the row is not added to it.
   */
  @NonNull
  public static DialogSelectAuditNoprefixParamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectAuditNoprefixParamItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because this layout id maps to this class's implementation.
    return (DialogSelectAuditNoprefixParamItemBinding)bind(component, view, R.layout.dialog_select_audit_noprefix_param_item);
  }

  @Deprecated
  @NonNull
  public static DialogSelectAuditNoprefixParamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogSelectAuditNoprefixParamItemBinding)inflateInternal(inflater, R.layout.dialog_select_audit_noprefix_param_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row has no container layout params until one is attached.
   */
  @NonNull
  public static DialogSelectAuditNoprefixParamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectAuditNoprefixParamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogSelectAuditNoprefixParamItemBinding)inflateInternal(inflater, R.layout.dialog_select_audit_noprefix_param_item, null, false, component);
  }
}
