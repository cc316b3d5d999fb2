/*
 * Declares the typed view holder for the feedback screen. It exposes the included navigation bar
 * binding and two TextViews from activity_feed_back as final fields and holds a bindable
 * FeedBackViewModel. The inflate and bind factories create or attach an instance through
 * ViewDataBinding, which returns the concrete subclass that fills the fields and applies the view
 * model.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.personal.setting.feedback.FeedBackViewModel;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final CommonNavigationBarBinding navigationBar;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvTitleSub;

  /**
   * Null until the subclass's setViewmodel stores a value.
   */
  @Bindable
  protected FeedBackViewModel mViewmodel;

  /**
   * The subclass chooses _localFieldCount, the number of observable slots the base class reserves.
   */
  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonNavigationBarBinding navigationBar, TextView tvFeedback, TextView tvTitleSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationBar = navigationBar;
    // The navigation bar binding is registered as a child so it rebinds along with this binding.
    setContainedBinding(this.navigationBar);
    this.tvFeedback = tvFeedback;
    this.tvTitleSub = tvTitleSub;
  }

  /**
   * Abstract; the subclass implements storing the view model and any rebind that follows.
   */
  public abstract void setViewmodel(@Nullable FeedBackViewModel viewmodel);

  @Nullable
  public FeedBackViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Passes the default binding component. root and attachToRoot follow the LayoutInflater.inflate
   * rules.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  /**
   * Attaches to a view that is already inflated instead of inflating activity_feed_back again.
   */
  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component. The cast expects the view to be the root of
   * activity_feed_back.
   */
  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
