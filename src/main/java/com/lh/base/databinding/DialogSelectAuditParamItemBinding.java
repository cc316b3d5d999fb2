/*
 * Binding base for one row of the dialog_select_audit_param_item layout, whose only view is
 * tvName. It keeps two bindable variables, the name text and a selected flag, and exposes plain
 * getters for them. The setters are abstract, so the implementation can mark the change and
 * schedule a rebind. Instances come from the static inflate and bind methods, which pass this
 * layout's id to the data binding base class.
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

public abstract class DialogSelectAuditParamItemBinding extends ViewDataBinding {
  /**
   * Text shown in tvName; it may be null.
   */
  @Bindable
  protected String mName;

  /**
   * Boxed and nullable; the implementation treats null as not selected.
   */
  @Bindable
  protected Boolean mSelect;

  /**
   * This view is both the row's root view and its only bound view.
   */
  @NonNull
  public final TextView tvName;

  protected DialogSelectAuditParamItemBinding(Object _bindingComponent, View _root,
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
   * Abstract so the implementation can set a dirty bit and request a rebind as well as storing the
   * value.
   */
  public abstract void setName(@Nullable String name);

  public abstract void setSelect(@Nullable Boolean select);

  /**
   * The view must be the root of this layout. The default component is the one registered through
   * DataBindingUtil.
   */
  public static DialogSelectAuditParamItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout params.
   */
  @NonNull
  public static DialogSelectAuditParamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectAuditParamItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because this layout id maps to this class's implementation.
    return (DialogSelectAuditParamItemBinding)bind(component, view, R.layout.dialog_select_audit_param_item);
  }

  @Deprecated
  @NonNull
  public static DialogSelectAuditParamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogSelectAuditParamItemBinding)inflateInternal(inflater, R.layout.dialog_select_audit_param_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row has no container layout params yet.
   */
  @NonNull
  public static DialogSelectAuditParamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectAuditParamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogSelectAuditParamItemBinding)inflateInternal(inflater, R.layout.dialog_select_audit_param_item, null, false, component);
  }
}
