/*
 * Abstract data-binding class for the city_tv_item layout. It holds the name and lineIsvisible
 * variables the layout reads and exposes the name TextView as tvName. Its static inflate and bind
 * methods create or attach the concrete implementation through ViewDataBinding, with the default
 * component unless one is given. The abstract setters let the implementation track which variable
 * changed before rebinding.
 */
package com.lh.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.base.R;

public abstract class CityTvItemBinding extends ViewDataBinding {
  /**
   * The row's name view, set once in the constructor so callers can reach it directly.
   */
  @NonNull
  public final TextView tvName;

  @Bindable
  protected String mName;

  /**
   * Null is allowed and is read as false, which hides the divider line.
   */
  @Bindable
  protected Boolean mLineIsvisible;

  /**
   * The implementation passes the text view taken from the layout's mapped views.
   */
  protected CityTvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * The adapters call this with true when a row needs the divider; those that never call it leave
   * the line hidden.
   */
  public abstract void setLineIsvisible(@Nullable Boolean lineIsvisible);

  @Nullable
  public Boolean getLineIsvisible() {
    return mLineIsvisible;
  }

  @NonNull
  public static CityTvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CityTvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.city_tv_item and creates the binding for it in one call.
    return ViewDataBinding.<CityTvItemBinding>inflateInternal(inflater, R.layout.city_tv_item, root, attachToRoot, component);
  }

  @NonNull
  public static CityTvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CityTvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CityTvItemBinding>inflateInternal(inflater, R.layout.city_tv_item, null, false, component);
  }

  /**
   * Used by the row adapters to wrap each already inflated itemView.
   */
  public static CityTvItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CityTvItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from city_tv_item.
    return (CityTvItemBinding)bind(component, view, R.layout.city_tv_item);
  }
}
