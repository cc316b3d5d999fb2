/*
 * Binds the item_order_safe_info layout. It exposes the layout's arrow image and two text views,
 * and holds an OrderSafeBean and a text colour as bindable values. Instances come from bind or
 * from the inflate overloads, all of which pass the item_order_safe_info layout id to the
 * ViewDataBinding helpers. Values go in through the abstract setBean and setColor.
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

import com.lh.baseutil.entity.bean.OrderSafeBean;
import com.pelrovik.taxi.R;

public abstract class ItemOrderSafeInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected OrderSafeBean mBean;

  /**
   * mColor is a primitive int, so unlike mBean it is never null. It reads 0 until setColor is
   * called.
   */
  @Bindable
  protected int mColor;

  /**
   * Takes the three views in the order arrow, content, title, after the base arguments.
   */
  protected ItemOrderSafeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrowRight, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowRight = ivArrowRight;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public static ItemOrderSafeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderSafeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the base bind creates, and the cast depends on it being
    // this type.
    return (ItemOrderSafeInfoBinding)bind(component, view, R.layout.item_order_safe_info);
  }

  @NonNull
  public static ItemOrderSafeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderSafeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderSafeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the view where
    // needed.
    return inflate(inflater, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemOrderSafeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemOrderSafeInfoBinding)inflateInternal(inflater, R.layout.item_order_safe_info, root, attachToRoot, component);
  }

  @Nullable
  public OrderSafeBean getBean() {
    return mBean;
  }

  /**
   * Returns the stored colour as given. No conversion happens here.
   */
  public int getColor() {
    return mColor;
  }

  public abstract void setBean(@Nullable OrderSafeBean bean);

  public abstract void setColor(int color);
}
