/*
 * Generated data-binding base for the tv_item layout. It exposes the one view with an id, tvName,
 * and keeps four bindable values (ishistory, line_isvisible, name, title). Their abstract setters
 * are implemented by the concrete binding, which marks the value dirty and schedules a rebind,
 * while the getters here just return the stored value. The static inflate and bind overloads all
 * go through the runtime with R.layout.tv_item and the default component when none is passed.
 */
package com.lh.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.base.R;

/**
 * Binding for tv_item: one city of the city list, under its index letter.
 */
public abstract class TvItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Backing fields written by the subclass setters; they start null, and the getters return null
   * until a setter runs.
   */
  @Bindable
  protected java.lang.Boolean mIshistory;

  @Bindable
  protected java.lang.Boolean mLineIsvisible;

  @Bindable
  protected java.lang.String mName;

  @Bindable
  protected java.lang.String mTitle;

  protected TvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * Implementations store the value and request a rebind; null is allowed and reads as false where
   * it drives a visibility.
   */
  public abstract void setIshistory(@Nullable java.lang.Boolean ishistory);

  @Nullable
  public java.lang.Boolean getIshistory() {
    return mIshistory;
  }

  public abstract void setLineIsvisible(@Nullable java.lang.Boolean line_isvisible);

  @Nullable
  public java.lang.Boolean getLineIsvisible() {
    return mLineIsvisible;
  }

  public abstract void setName(@Nullable java.lang.String name);

  @Nullable
  public java.lang.String getName() {
    return mName;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  @NonNull
  public static TvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TvItemBinding>inflateInternal(inflater, R.layout.tv_item, root, attachToRoot, component);
  }

  @NonNull
  public static TvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflater ignores the layout_ attributes of the root element.
    return ViewDataBinding.<TvItemBinding>inflateInternal(inflater, R.layout.tv_item, null, false, component);
  }

  public static TvItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TvItemBinding)bind(component, view, R.layout.tv_item);
  }
}
