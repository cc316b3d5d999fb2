/*
 * Declares the binding for an order evaluation list item: an icon, a TextView and one bindable
 * EvaluationBean, with factory methods that inflate or bind R.layout.item_rv_order_evaluation.
 * setBean is implemented by ItemRvOrderEvaluationBindingImpl, which writes the bean's name into
 * tvEvaluateGood. getBean returns the stored bean, which is null until one is set.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.baseutil.entity.bean.EvaluationBean;
import com.pelrovik.taxi.R;

public abstract class ItemRvOrderEvaluationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEvaluateGood;

  @NonNull
  public final TextView tvEvaluateGood;

  @Bindable
  protected EvaluationBean mBean;

  /**
   * Takes the two views already located by the subclass from its bindings array, in the order the
   * subclass constructor passes them.
   */
  protected ItemRvOrderEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEvaluateGood, TextView tvEvaluateGood) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEvaluateGood = ivEvaluateGood;
    this.tvEvaluateGood = tvEvaluateGood;
  }

  public abstract void setBean(@Nullable EvaluationBean bean);

  @Nullable
  public EvaluationBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemRvOrderEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvOrderEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvOrderEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so no parent layout parameters apply to the
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_order_evaluation, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvOrderEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvOrderEvaluationBinding>inflateInternal(inflater, R.layout.item_rv_order_evaluation, root, attachToRoot, component);
  }

  public static ItemRvOrderEvaluationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvOrderEvaluationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds if the view was inflated from item_rv_order_evaluation.
    return (ItemRvOrderEvaluationBinding)bind(component, view, R.layout.item_rv_order_evaluation);
  }
}
