/*
 * Gives typed access to the views of the dialog_order_reassignment_reason layout: a close icon, a
 * reason list, two text actions, a label and a horizontal and a vertical divider. Callers get an
 * instance from inflate or bind, which pass the layout id to the data binding base class. The data
 * binding library then builds the concrete implementation, which hands the views it finds in the
 * layout to the protected constructor. The layout declares no variables, so the class carries only
 * view references.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lh.base.R;

public abstract class DialogOrderReassignmentReasonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * This binding sets no adapter or layout manager on the list, so the caller must attach both
   * before any reason rows appear.
   */
  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReassignment;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View viewLineH;

  @NonNull
  public final View viewLineV;

  /**
   * Only the implementation calls this constructor. _localFieldCount is the number of observable
   * fields the binding tracks, and the implementation passes zero.
   */
  protected DialogOrderReassignmentReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, RecyclerView rvReason, TextView tvCancel,
      TextView tvReassignment, TextView tvTag, View viewLineH, View viewLineV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvReason = rvReason;
    this.tvCancel = tvCancel;
    this.tvReassignment = tvReassignment;
    this.tvTag = tvTag;
    this.viewLineH = viewLineH;
    this.viewLineV = viewLineV;
  }

  /**
   * The view must be the root of this layout. The default component is the one registered through
   * DataBindingUtil.
   */
  public static DialogOrderReassignmentReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root still supplies layout params but the inflated view is not
   * added to it.
   */
  @NonNull
  public static DialogOrderReassignmentReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOrderReassignmentReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, and the cast holds because this layout id
    // maps to this class's implementation.
    return (DialogOrderReassignmentReasonBinding)bind(component, view, R.layout.dialog_order_reassignment_reason);
  }

  @Deprecated
  @NonNull
  public static DialogOrderReassignmentReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogOrderReassignmentReasonBinding)inflateInternal(inflater, R.layout.dialog_order_reassignment_reason, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout params from a container until it is
   * added to one.
   */
  @NonNull
  public static DialogOrderReassignmentReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOrderReassignmentReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogOrderReassignmentReasonBinding)inflateInternal(inflater, R.layout.dialog_order_reassignment_reason, null, false, component);
  }
}
