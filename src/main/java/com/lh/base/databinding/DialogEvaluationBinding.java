/*
 * Holds typed references to the close icon, the TagFlowLayout, the confirm and later TextViews,
 * and the title of the dialog_evaluation layout, with no bindable variables. The inflate and bind
 * factories go through ViewDataBinding with R.layout.dialog_evaluation. The overloads without a
 * component pass DataBindingUtil's default component on to those that take one.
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
import com.lh.base.widget.flowlayout.TagFlowLayout;

public abstract class DialogEvaluationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvComfirm;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views are kept in final fields in the order ivClose, tagFlowLayout, tvComfirm, tvLater,
   * tvTitle. Callers must pass them cast to these types.
   */
  protected DialogEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TagFlowLayout tagFlowLayout, TextView tvComfirm, TextView tvLater,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tagFlowLayout = tagFlowLayout;
    this.tvComfirm = tvComfirm;
    this.tvLater = tvLater;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. Every inflate overload targets
    // R.layout.dialog_evaluation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached for the caller to attach.
    return ViewDataBinding.<DialogEvaluationBinding>inflateInternal(inflater, R.layout.dialog_evaluation, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEvaluationBinding>inflateInternal(inflater, R.layout.dialog_evaluation, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout. Any other view fails the cast to this type.
   */
  public static DialogEvaluationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEvaluationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEvaluationBinding)bind(component, view, R.layout.dialog_evaluation);
  }
}
