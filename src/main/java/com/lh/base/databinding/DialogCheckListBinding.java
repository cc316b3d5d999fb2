/*
 * Holds typed references to the close icon, the RecyclerView and the tag TextView of the
 * dialog_check_list layout, and declares no bindable variables. Its factories inflate or bind
 * through ViewDataBinding with R.layout.dialog_check_list. The overloads without a component pass
 * DataBindingUtil's default component on to those that take one.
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

public abstract class DialogCheckListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTag;

  /**
   * The views are kept in final fields in the order ivClose, rv, tvTag. Callers must pass them
   * cast to these types.
   */
  protected DialogCheckListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rv, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rv = rv;
    this.tvTag = tvTag;
  }

  @NonNull
  public static DialogCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. Every inflate overload targets
    // R.layout.dialog_check_list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root that the caller must add to a
    // container.
    return ViewDataBinding.<DialogCheckListBinding>inflateInternal(inflater, R.layout.dialog_check_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCheckListBinding>inflateInternal(inflater, R.layout.dialog_check_list, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout. The result is cast to this type.
   */
  public static DialogCheckListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCheckListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCheckListBinding)bind(component, view, R.layout.dialog_check_list);
  }
}
