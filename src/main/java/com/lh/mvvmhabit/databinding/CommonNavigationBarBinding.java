/*
 * Declares the binding for the common_navigation_bar layout. It holds five final references to the
 * bar's views, assigned once in the constructor, and bindable variables for titles, drawables,
 * click listeners, colours and flags. Every setter is abstract, so a concrete subclass decides how
 * each value reaches the views, while the getters only read the protected fields back. Static
 * inflate and bind methods create instances, either from the layout resource or from an already
 * inflated view, using the default binding component unless one is passed in.
 */
package com.lh.mvvmhabit.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.mvvmhabit.R;

public abstract class CommonNavigationBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Every bindable variable is a reference or boxed type, so each stays null until something
   * assigns it; callers of the getters must handle null before unboxing a Boolean or Integer.
   */
  @Bindable
  protected View.OnClickListener mBackListener;

  @Bindable
  protected Boolean mHideBackIcon;

  @Bindable
  protected Boolean mIsBlackBackground;

  @Bindable
  protected Boolean mIsRightDrwable;

  @Bindable
  protected Boolean mIsTranslate;

  @Bindable
  protected Boolean mIscustom;

  @Bindable
  protected String mLeftTitle;

  @Bindable
  protected Drawable mRightDrawable;

  @Bindable
  protected View.OnClickListener mRightListener;

  @Bindable
  protected Drawable mRightSecondDrawable;

  @Bindable
  protected View.OnClickListener mRightSecondListener;

  @Bindable
  protected String mRightSecondTitle;

  @Bindable
  protected String mRightTitle;

  @Bindable
  protected String mRightUnReadStr;

  @Bindable
  protected Boolean mShowDevideLine;

  @Bindable
  protected Integer mTextColor;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Integer mTopBackground;

  protected CommonNavigationBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imgBack, RelativeLayout titleRoot, TextView tvTitle, TextView tvTitleLeft,
      TextView tvTitleRight) {
    // _localFieldCount is passed unchanged to ViewDataBinding; the view references after it are
    // final and cannot change for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.titleRoot = titleRoot;
    this.tvTitle = tvTitle;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
  }

  /**
   * Abstract, so the effect on the views comes from the subclass; getBackListener reads
   * mBackListener, so it reflects this call only if the subclass stores the value there.
   */
  public abstract void setBackListener(@Nullable View.OnClickListener backListener);

  @Nullable
  public View.OnClickListener getBackListener() {
    return mBackListener;
  }

  public abstract void setHideBackIcon(@Nullable Boolean hideBackIcon);

  @Nullable
  public Boolean getHideBackIcon() {
    return mHideBackIcon;
  }

  public abstract void setIsBlackBackground(@Nullable Boolean isBlackBackground);

  @Nullable
  public Boolean getIsBlackBackground() {
    return mIsBlackBackground;
  }

  public abstract void setIsRightDrwable(@Nullable Boolean isRightDrwable);

  @Nullable
  public Boolean getIsRightDrwable() {
    return mIsRightDrwable;
  }

  public abstract void setIsTranslate(@Nullable Boolean isTranslate);

  @Nullable
  public Boolean getIsTranslate() {
    return mIsTranslate;
  }

  public abstract void setIscustom(@Nullable Boolean iscustom);

  @Nullable
  public Boolean getIscustom() {
    return mIscustom;
  }

  public abstract void setLeftTitle(@Nullable String leftTitle);

  @Nullable
  public String getLeftTitle() {
    return mLeftTitle;
  }

  public abstract void setRightDrawable(@Nullable Drawable rightDrawable);

  @Nullable
  public Drawable getRightDrawable() {
    return mRightDrawable;
  }

  public abstract void setRightListener(@Nullable View.OnClickListener rightListener);

  @Nullable
  public View.OnClickListener getRightListener() {
    return mRightListener;
  }

  public abstract void setRightSecondDrawable(@Nullable Drawable rightSecondDrawable);

  @Nullable
  public Drawable getRightSecondDrawable() {
    return mRightSecondDrawable;
  }

  public abstract void setRightSecondListener(@Nullable View.OnClickListener rightSecondListener);

  @Nullable
  public View.OnClickListener getRightSecondListener() {
    return mRightSecondListener;
  }

  public abstract void setRightSecondTitle(@Nullable String rightSecondTitle);

  @Nullable
  public String getRightSecondTitle() {
    return mRightSecondTitle;
  }

  public abstract void setRightTitle(@Nullable String rightTitle);

  @Nullable
  public String getRightTitle() {
    return mRightTitle;
  }

  public abstract void setRightUnReadStr(@Nullable String rightUnReadStr);

  @Nullable
  public String getRightUnReadStr() {
    return mRightUnReadStr;
  }

  public abstract void setShowDevideLine(@Nullable Boolean showDevideLine);

  @Nullable
  public Boolean getShowDevideLine() {
    return mShowDevideLine;
  }

  public abstract void setTextColor(@Nullable Integer textColor);

  @Nullable
  public Integer getTextColor() {
    return mTextColor;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTopBackground(@Nullable Integer topBackground);

  @Nullable
  public Integer getTopBackground() {
    return mTopBackground;
  }

  @NonNull
  public static CommonNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload, so
    // this path ends in inflateInternal with R.layout.common_navigation_bar.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one; the argument
   * is the layout's root view.
   */
  public static CommonNavigationBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, the inflater can still use the parent's layout
    // params but leaves attaching to the caller; when it is true, the new view is added to root at
    // once.
    return ViewDataBinding.<CommonNavigationBarBinding>inflateInternal(inflater, R.layout.common_navigation_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonNavigationBarBinding>inflateInternal(inflater, R.layout.common_navigation_bar, null, false, component);
  }

  @Deprecated
  public static CommonNavigationBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding, which is why the result is cast to
    // this type.
    return (CommonNavigationBarBinding)bind(component, view, R.layout.common_navigation_bar);
  }
}
