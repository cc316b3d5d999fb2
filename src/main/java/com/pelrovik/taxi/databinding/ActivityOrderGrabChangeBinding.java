/*
 * Declares the typed view holder for layout activity_order_grab_change. It keeps final references
 * to the layout's rows, lists, seek bars and text views, and holds the bindable view model. The
 * static inflate and bind helpers all pass R.layout.activity_order_grab_change to ViewDataBinding,
 * and the shorter overloads add DataBindingUtil's default component. setViewmodel is abstract, so
 * the concrete subclass decides how a new view model marks views dirty and rebinds them;
 * getViewmodel only reads the stored field.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.order.viewmodel.OrderGrabChangeViewModel;

/**
 * Callers work with this abstract type; the concrete subclass builds it from the inflated view
 * tree and supplies the view model setter and the bindings pass.
 */
public abstract class ActivityOrderGrabChangeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final RecyclerView rvHasOther;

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

  /**
   * In the subclass's bindings pass this view shows the view model's bottomCommitShow text and
   * runs commitClick when tapped.
   */
  @NonNull
  public final TextView tvComfirm;

  @NonNull
  public final TextView tvCompanionHint;

  /**
   * Shows the view model's onEndText, refreshed whenever that LiveData changes.
   */
  @NonNull
  public final TextView tvEnd;

  /**
   * Only a click command, showBackClick, is bound to this view; no text is written to it.
   */
  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvOnWay;

  @NonNull
  public final TextView tvOnWayMore;

  @NonNull
  public final TextView tvOrderTypeHint;

  @NonNull
  public final TextView tvStart;

  /**
   * Shows showTimeData and runs showTimeClick on tap, but the two are refreshed by different dirty
   * bits in the subclass.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * Shows the view model's autoStatusShow text.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  @NonNull
  public final TextView tvTitleTime;

  /**
   * Written by the subclass's setViewmodel before it flags a rebind, and may be null, in which
   * case the bound texts and click commands are cleared on the next pass.
   */
  @Bindable
  protected com.pelrovik.taxi.ui.order.viewmodel.OrderGrabChangeViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the binding tracks, and the subclass passes
   * 6, one per LiveData it watches; each view argument comes from the inflated tree, and the final
   * fields are never reassigned.
   */
  protected ActivityOrderGrabChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEnd, LinearLayout llStart, RecyclerView rvHasOther, RecyclerView rvOrderType,
      RecyclerView rvSeat, AppCompatSeekBar seekbarEnd, AppCompatSeekBar seekbarOnWay,
      AppCompatSeekBar seekbarStart, TextView tvAvavHint, TextView tvComfirm,
      TextView tvCompanionHint, TextView tvEnd, TextView tvLater, TextView tvOnWay,
      TextView tvOnWayMore, TextView tvOrderTypeHint, TextView tvStart, TextView tvTime,
      TextView tvTitle, TextView tvTitleDesc, TextView tvTitleTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEnd = llEnd;
    this.llStart = llStart;
    this.rvHasOther = rvHasOther;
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
    this.tvOnWay = tvOnWay;
    this.tvOnWayMore = tvOnWayMore;
    this.tvOrderTypeHint = tvOrderTypeHint;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
    this.tvTitleTime = tvTitleTime;
  }

  public abstract void setViewmodel(@Nullable OrderGrabChangeViewModel viewmodel);

  @Nullable
  public OrderGrabChangeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityOrderGrabChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument overload, which inflates with a null root and attachToRoot false,
    // so the returned tree has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderGrabChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; either way the binding for it is
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderGrabChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderGrabChangeBinding>inflateInternal(inflater, R.layout.activity_order_grab_change, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOrderGrabChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderGrabChangeBinding>inflateInternal(inflater, R.layout.activity_order_grab_change, null, false, component);
  }

  public static ActivityOrderGrabChangeBinding bind(@NonNull View view) {
    // The view must have been inflated from activity_order_grab_change, because the result is cast
    // to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderGrabChangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderGrabChangeBinding)bind(component, view, R.layout.activity_order_grab_change);
  }
}
