/*
 * Gives typed access to the views of the activity_general_web layout: a reload panel, an included
 * navigation bar binding, a progress bar and a WebView, plus a bindable WebViewViewModel slot. The
 * static inflate and bind factories pass the layout id to ViewDataBinding and cast the result. A
 * concrete subclass implements setViewmodel and turns the model into view state.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.webview.WebViewViewModel;

/**
 * layoutReload is typed as a plain View, so callers need a cast to use anything more specific than
 * visibility or clicks.
 */
public abstract class ActivityGeneralWebBinding extends ViewDataBinding {
  @NonNull
  public final View layoutReload;

  /**
   * A binding object, not a view: its own views are reached through its fields or getRoot().
   */
  @NonNull
  public final CommonNavigationBarBinding navigationBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  @Bindable
  protected WebViewViewModel mViewmodel;

  /**
   * Each argument is stored in its matching field by position, so a subclass must keep this order.
   */
  protected ActivityGeneralWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutReload, CommonNavigationBarBinding navigationBar, ProgressBar progressBar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutReload = layoutReload;
    this.navigationBar = navigationBar;
    // Registers the navigation bar binding as a child of this one, so it runs its pending bindings
    // with this binding.
    setContainedBinding(this.navigationBar);
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public abstract void setViewmodel(@Nullable WebViewViewModel viewmodel);

  @Nullable
  public WebViewViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The default-component factories delegate to the deprecated ones, which supply
   * R.layout.activity_general_web.
   */
  @NonNull
  public static ActivityGeneralWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeneralWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGeneralWebBinding>inflateInternal(inflater, R.layout.activity_general_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGeneralWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeneralWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGeneralWebBinding>inflateInternal(inflater, R.layout.activity_general_web, null, false, component);
  }

  /**
   * Wraps an already inflated activity_general_web view; the cast assumes the view really came
   * from that layout.
   */
  public static ActivityGeneralWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGeneralWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGeneralWebBinding)bind(component, view, R.layout.activity_general_web);
  }
}
