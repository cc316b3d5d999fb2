/*
 * Gives typed access to the three image views of the layout_photograph layout (two ImageView
 * fields and a RoundedImageView) and offers static factories to inflate or bind it. Factories
 * without a component argument fetch the default DataBindingComponent and delegate to the
 * deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.layout_photograph.
 */
package com.lh.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.base.R;
import com.lh.base.widget.roundedimageview.RoundedImageView;

public abstract class LayoutPhotographBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgReTake;

  @NonNull
  public final ImageView imgTakePicture;

  @NonNull
  public final RoundedImageView roundImgCard;

  /**
   * Views arrive in alphabetical field order. The two ImageView parameters sit side by side, so
   * swapping them at a call site would compile but wire imgReTake and imgTakePicture the wrong way
   * round.
   */
  protected LayoutPhotographBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgReTake, ImageView imgTakePicture, RoundedImageView roundImgCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgReTake = imgReTake;
    this.imgTakePicture = imgTakePicture;
    this.roundImgCard = roundImgCard;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root or root only supplies layout
   * parameters; a null root supplies neither.
   */
  @NonNull
  public static LayoutPhotographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPhotographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPhotographBinding>inflateInternal(inflater, R.layout.layout_photograph, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied to the returned root.
   */
  @NonNull
  public static LayoutPhotographBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPhotographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPhotographBinding>inflateInternal(inflater, R.layout.layout_photograph, null, false, component);
  }

  /**
   * Binds a view already inflated from layout_photograph, using the default component.
   */
  public static LayoutPhotographBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPhotographBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPhotographBinding)ViewDataBinding.bind(component, view, R.layout.layout_photograph);
  }
}
