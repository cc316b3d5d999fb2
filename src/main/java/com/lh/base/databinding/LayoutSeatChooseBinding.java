/*
 * Holds typed references to the eight views of the layout_seat_choose layout, among them two
 * RecyclerView lists and a close ImageView, and offers static factories that inflate or bind that
 * layout. Overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.layout_seat_choose. No bindable variables are declared, so
 * once built the binding carries only view references.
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

public abstract class LayoutSeatChooseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvOther;

  @NonNull
  public final RecyclerView rvSeat;

  @NonNull
  public final TextView tvAvavHint;

  @NonNull
  public final TextView tvComfirm;

  @NonNull
  public final TextView tvCompanionHint;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvTitleHint;

  /**
   * Views come in alphabetical field order. rvOther and rvSeat share a type, and so do the five
   * TextView parameters, so a positional swap compiles and silently routes a view to the wrong
   * field.
   */
  protected LayoutSeatChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvOther, RecyclerView rvSeat, TextView tvAvavHint,
      TextView tvComfirm, TextView tvCompanionHint, TextView tvLater, TextView tvTitleHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvOther = rvOther;
    this.rvSeat = rvSeat;
    this.tvAvavHint = tvAvavHint;
    this.tvComfirm = tvComfirm;
    this.tvCompanionHint = tvCompanionHint;
    this.tvLater = tvLater;
    this.tvTitleHint = tvTitleHint;
  }

  /**
   * With attachToRoot true the new view is added to root. With false, or a null root, it is
   * returned unattached.
   */
  @NonNull
  public static LayoutSeatChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSeatChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSeatChooseBinding>inflateInternal(inflater, R.layout.layout_seat_choose, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied.
   */
  @NonNull
  public static LayoutSeatChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSeatChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSeatChooseBinding>inflateInternal(inflater, R.layout.layout_seat_choose, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_seat_choose instead of inflating again.
   */
  public static LayoutSeatChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSeatChooseBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSeatChooseBinding)ViewDataBinding.bind(component, view, R.layout.layout_seat_choose);
  }
}
