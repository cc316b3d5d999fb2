/*
 * Binds the item_personal_center_info layout. It exposes two images and four text views, and holds
 * a background Drawable, a PersonalBean, the LicenseAuth string, the ShowCarAuth flag and an
 * Integer value text colour. Instances come from bind or from the inflate overloads, all of which
 * pass the item_personal_center_info layout id to the ViewDataBinding helpers. Values go in
 * through the abstract setters and come back unchanged through the getters, each null until set.
 */
package com.pelrovik.taxi.databinding;

import android.graphics.drawable.Drawable;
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

import com.lh.baseutil.entity.bean.PersonalBean;
import com.pelrovik.taxi.R;

public abstract class ItemPersonalCenterInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoticeDot;

  @NonNull
  public final TextView tvSubDesc;

  @NonNull
  public final TextView tvValue;

  @Bindable
  protected Drawable mBackground;

  @Bindable
  protected PersonalBean mBean;

  @Bindable
  protected String mLicenseAuth;

  @Bindable
  protected Boolean mShowCarAuth;

  /**
   * Boxed Integer rather than int, so unlike a primitive colour it can be null until
   * setValueTextColor is called.
   */
  @Bindable
  protected Integer mValueTextColor;

  /**
   * Expects the views in the order arrow, icon, name, notice dot, sub description, value, matching
   * the field order.
   */
  protected ItemPersonalCenterInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivIcon, TextView tvName, TextView tvNoticeDot,
      TextView tvSubDesc, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvNoticeDot = tvNoticeDot;
    this.tvSubDesc = tvSubDesc;
    this.tvValue = tvValue;
  }

  public static ItemPersonalCenterInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalCenterInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the item_personal_center_info layout id being bound to a subclass of this
    // type.
    return (ItemPersonalCenterInfoBinding)bind(component, view, R.layout.item_personal_center_info);
  }

  @NonNull
  public static ItemPersonalCenterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPersonalCenterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalCenterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller places the view.
    return inflate(inflater, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemPersonalCenterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPersonalCenterInfoBinding)inflateInternal(inflater, R.layout.item_personal_center_info, root, attachToRoot, component);
  }

  /**
   * Returns the stored Drawable unchanged. Setting it is left to the subclass through
   * setBackground.
   */
  @Nullable
  public Drawable getBackground() {
    return mBackground;
  }

  @Nullable
  public PersonalBean getBean() {
    return mBean;
  }

  @Nullable
  public String getLicenseAuth() {
    return mLicenseAuth;
  }

  @Nullable
  public Boolean getShowCarAuth() {
    return mShowCarAuth;
  }

  @Nullable
  public Integer getValueTextColor() {
    return mValueTextColor;
  }

  /**
   * The setters are abstract, so how each value reaches the views is decided by the subclass. The
   * getters only report what was stored.
   */
  public abstract void setBackground(@Nullable Drawable background);

  public abstract void setBean(@Nullable PersonalBean bean);

  public abstract void setLicenseAuth(@Nullable String licenseAuth);

  public abstract void setShowCarAuth(@Nullable Boolean showCarAuth);

  public abstract void setValueTextColor(@Nullable Integer valueTextColor);
}
