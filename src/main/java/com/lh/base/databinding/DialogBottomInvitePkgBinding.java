/*
 * Holds typed references to the close icon, the RecyclerView, the confirm TextView and the title
 * of the dialog_bottom_invite_pkg layout. It declares no bindable variables, so it serves only as
 * typed access to those views. The inflate and bind factories go through ViewDataBinding with
 * R.layout.dialog_bottom_invite_pkg. The overloads without a component pass DataBindingUtil's
 * default component on to those that take one.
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

public abstract class DialogBottomInvitePkgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final RecyclerView rvPkgTimeList;

  @NonNull
  public final TextView tvDialogComfirm;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * The views are kept in final fields, so the caller must pass them already cast to these types
   * and in this parameter order.
   */
  protected DialogBottomInvitePkgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDialogClose, RecyclerView rvPkgTimeList, TextView tvDialogComfirm,
      TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDialogClose = ivDialogClose;
    this.rvPkgTimeList = rvPkgTimeList;
    this.tvDialogComfirm = tvDialogComfirm;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static DialogBottomInvitePkgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. Every inflate overload targets
    // R.layout.dialog_bottom_invite_pkg.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBottomInvitePkgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomInvitePkgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the new root detached, so the caller has to add
    // it to a container.
    return ViewDataBinding.<DialogBottomInvitePkgBinding>inflateInternal(inflater, R.layout.dialog_bottom_invite_pkg, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogBottomInvitePkgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomInvitePkgBinding>inflateInternal(inflater, R.layout.dialog_bottom_invite_pkg, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout. Any other view fails the cast to this type.
   */
  public static DialogBottomInvitePkgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomInvitePkgBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomInvitePkgBinding)bind(component, view, R.layout.dialog_bottom_invite_pkg);
  }
}
