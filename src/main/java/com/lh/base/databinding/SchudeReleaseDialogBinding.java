/*
 * Declares the view fields for the schude_release_dialog layout and the static ways to obtain a
 * binding for it. Every inflate overload goes through ViewDataBinding.inflateInternal with
 * R.layout.schude_release_dialog. The overloads without a component pass the default
 * DataBindingComponent. The two forms without a parent never attach the root to one. bind wraps a
 * view that was already inflated from that layout. The constructor only stores the views that a
 * subclass passes in, so each field is set once.
 */
package com.lh.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.base.R;

/**
 * Binding for schude_release_dialog: the time picker, the seat lists and the confirm and close buttons.
 */
public abstract class SchudeReleaseDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.LinearLayout llOptionspicker;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvOther;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSeat;

  @NonNull
  public final android.widget.TextView tvConfrim;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  protected SchudeReleaseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.LinearLayout llOptionspicker,
      androidx.recyclerview.widget.RecyclerView rvOther,
      androidx.recyclerview.widget.RecyclerView rvSeat,
      android.widget.TextView tvConfrim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llOptionspicker = llOptionspicker;
    this.rvOther = rvOther;
    this.rvSeat = rvSeat;
    this.tvConfrim = tvConfrim;
  }

  @NonNull
  public static SchudeReleaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SchudeReleaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SchudeReleaseDialogBinding>inflateInternal(inflater, R.layout.schude_release_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SchudeReleaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SchudeReleaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root view's layout params are not resolved against any container and
    // nothing is attached.
    return ViewDataBinding.<SchudeReleaseDialogBinding>inflateInternal(inflater, R.layout.schude_release_dialog, null, false, component);
  }

  public static SchudeReleaseDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SchudeReleaseDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against the schude_release_dialog layout id and casts the
    // result to this type.
    return (SchudeReleaseDialogBinding)bind(component, view, R.layout.schude_release_dialog);
  }
}
