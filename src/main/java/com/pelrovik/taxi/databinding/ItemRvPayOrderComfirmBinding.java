/*
 * Gives typed access to a payment-confirmation row with an editable price, add and reduce image
 * buttons, and a background frame. Six bindable values feed it: a name, two click listeners, two
 * enable flags and a price string. The setters are abstract and are implemented in
 * ItemRvPayOrderComfirmBindingImpl, which stores the field, marks it dirty and requests a rebind;
 * the getters only return the stored field. The inflate and bind overloads resolve to
 * R.layout.item_rv_pay_order_comfirm and use DataBindingUtil's default component when none is
 * passed.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

public abstract class ItemRvPayOrderComfirmBinding extends ViewDataBinding {
  @NonNull
  public final EditText edPrice;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivReduce;

  /**
   * Captured so callers can reach it; no bindable value writes to it.
   */
  @NonNull
  public final FrameLayout viewBg;

  @Bindable
  protected String mName;

  /**
   * Attached to ivAdd on the next rebind; a null listener removes any earlier click handler.
   */
  @Bindable
  protected View.OnClickListener mAddListener;

  @Bindable
  protected View.OnClickListener mReduceListener;

  /**
   * A null enable flag counts as false when bound, which selects the disabled icon.
   */
  @Bindable
  protected Boolean mEnableAdd;

  @Bindable
  protected Boolean mEnableReduce;

  /**
   * Shown in edPrice; a change made by typing in the field does not write back to this value.
   */
  @Bindable
  protected String mPrice;

  protected ItemRvPayOrderComfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edPrice, ImageView ivAdd, ImageView ivReduce,
      FrameLayout viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edPrice = edPrice;
    this.ivAdd = ivAdd;
    this.ivReduce = ivReduce;
    this.viewBg = viewBg;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setAddListener(@Nullable View.OnClickListener addListener);

  @Nullable
  public View.OnClickListener getAddListener() {
    return mAddListener;
  }

  public abstract void setReduceListener(@Nullable View.OnClickListener reduceListener);

  @Nullable
  public View.OnClickListener getReduceListener() {
    return mReduceListener;
  }

  public abstract void setEnableAdd(@Nullable Boolean enableAdd);

  @Nullable
  public Boolean getEnableAdd() {
    return mEnableAdd;
  }

  public abstract void setEnableReduce(@Nullable Boolean enableReduce);

  @Nullable
  public Boolean getEnableReduce() {
    return mEnableReduce;
  }

  public abstract void setPrice(@Nullable String price);

  @Nullable
  public String getPrice() {
    return mPrice;
  }

  @NonNull
  public static ItemRvPayOrderComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root view takes no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemRvPayOrderComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvPayOrderComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvPayOrderComfirmBinding>inflateInternal(inflater, R.layout.item_rv_pay_order_comfirm, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvPayOrderComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvPayOrderComfirmBinding>inflateInternal(inflater, R.layout.item_rv_pay_order_comfirm, root, attachToRoot, component);
  }

  public static ItemRvPayOrderComfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding.bind returns; the view is expected to be the root of
   * this layout.
   */
  @Deprecated
  public static ItemRvPayOrderComfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvPayOrderComfirmBinding)bind(component, view, R.layout.item_rv_pay_order_comfirm);
  }
}
