/*
 * Holds typed references to the twenty views of the layout_grab_param layout, and offers static
 * factories that inflate or attach that layout and return the binding. Each factory without a
 * component argument fetches DataBindingUtil.getDefaultComponent() and passes it to its deprecated
 * twin. That twin calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_grab_param. The view fields are final and set once in the constructor, so a
 * subclass must resolve every view from the inflated tree and pass them all in the constructor's
 * parameter order.
 */
package com.lh.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lh.base.R;

/**
 * Abstract: a subclass maps the inflated tree and supplies the views. Callers then reach the three
 * seek bars, the two lists and the text views through these public fields without looking them up
 * by id.
 */
public abstract class LayoutGrabParamBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llOnWayTip;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final RecyclerView rvOrderType;

  @NonNull
  public final RecyclerView rvSeat;

  @NonNull
  public final AppCompatSeekBar seekbarEnd;

  @NonNull
  public final AppCompatSeekBar seekbarOnWay;

  @NonNull
  public final AppCompatSeekBar seekbarStart;

  @NonNull
  public final TextView tvAvavHint;

  @NonNull
  public final TextView tvComfirm;

  @NonNull
  public final TextView tvCompanionHint;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOnWay;

  @NonNull
  public final TextView tvOrderTypeHint;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitleHint;

  @NonNull
  public final TextView tvYes;

  /**
   * View arguments follow the alphabetical field order, not the layout order. Neighbouring
   * parameters share types, such as the three AppCompatSeekBar arguments in a row, so a positional
   * swap would still compile and wire the wrong view into a field.
   */
  protected LayoutGrabParamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayout llEnd, LinearLayout llOnWayTip, LinearLayout llStart,
      RecyclerView rvOrderType, RecyclerView rvSeat, AppCompatSeekBar seekbarEnd,
      AppCompatSeekBar seekbarOnWay, AppCompatSeekBar seekbarStart, TextView tvAvavHint,
      TextView tvComfirm, TextView tvCompanionHint, TextView tvEnd, TextView tvLater, TextView tvNo,
      TextView tvOnWay, TextView tvOrderTypeHint, TextView tvStart, TextView tvTitleHint,
      TextView tvYes) {
    // _localFieldCount is the number of observable fields the binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llEnd = llEnd;
    this.llOnWayTip = llOnWayTip;
    this.llStart = llStart;
    this.rvOrderType = rvOrderType;
    this.rvSeat = rvSeat;
    this.seekbarEnd = seekbarEnd;
    this.seekbarOnWay = seekbarOnWay;
    this.seekbarStart = seekbarStart;
    this.tvAvavHint = tvAvavHint;
    this.tvComfirm = tvComfirm;
    this.tvCompanionHint = tvCompanionHint;
    this.tvEnd = tvEnd;
    this.tvLater = tvLater;
    this.tvNo = tvNo;
    this.tvOnWay = tvOnWay;
    this.tvOrderTypeHint = tvOrderTypeHint;
    this.tvStart = tvStart;
    this.tvTitleHint = tvTitleHint;
    this.tvYes = tvYes;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters, and a null root supplies none.
   */
  @NonNull
  public static LayoutGrabParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGrabParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGrabParamBinding>inflateInternal(inflater, R.layout.layout_grab_param, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root carries no parent layout parameters until the
   * caller adds it somewhere.
   */
  @NonNull
  public static LayoutGrabParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGrabParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGrabParamBinding>inflateInternal(inflater, R.layout.layout_grab_param, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static LayoutGrabParamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGrabParamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding type registered for
    // R.layout.layout_grab_param.
    return (LayoutGrabParamBinding)ViewDataBinding.bind(component, view, R.layout.layout_grab_param);
  }
}
