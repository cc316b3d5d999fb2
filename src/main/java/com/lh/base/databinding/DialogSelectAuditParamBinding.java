/*
 * Gives typed access to the views of the dialog_select_audit_param layout: a confirm text button,
 * a close icon and a WheelView picker from the project's widget package. The layout declares no
 * variables, so the class carries only view references. inflate and bind pass the layout id to the
 * data binding base class. The data binding library then builds the implementation, which hands
 * the views it finds to the protected constructor.
 */
package com.lh.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.base.R;
import com.lh.base.widget.pickerview.wheelview.view.WheelView;

public abstract class DialogSelectAuditParamBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  /**
   * This binding gives the picker no data; any items or selection must be set on the WheelView
   * itself.
   */
  @NonNull
  public final WheelView wv;

  /**
   * Only the implementation calls this constructor, passing zero for _localFieldCount because
   * nothing is observed.
   */
  protected DialogSelectAuditParamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, ImageView ivClose,
      WheelView wv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.wv = wv;
  }

  /**
   * The view must be the root of this layout. The default component is the one registered through
   * DataBindingUtil.
   */
  public static DialogSelectAuditParamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout params.
   */
  @NonNull
  public static DialogSelectAuditParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectAuditParamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout id maps to this class's implementation.
    return (DialogSelectAuditParamBinding)bind(component, view, R.layout.dialog_select_audit_param);
  }

  @Deprecated
  @NonNull
  public static DialogSelectAuditParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogSelectAuditParamBinding)inflateInternal(inflater, R.layout.dialog_select_audit_param, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent container.
   */
  @NonNull
  public static DialogSelectAuditParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectAuditParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogSelectAuditParamBinding)inflateInternal(inflater, R.layout.dialog_select_audit_param, null, false, component);
  }
}
