/*
 * Binds the item_listview_cardlist layout, exposing its icon and name views and declaring no
 * bindable variables. The static inflate and bind overloads all resolve to this layout id, using
 * DataBindingUtil's default component when the caller gives none.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

public abstract class ItemListviewCardlistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mIcon;

  @NonNull
  public final TextView mName;

  /**
   * The icon comes before the name; the subclass passes them in that order.
   */
  protected ItemListviewCardlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mIcon, TextView mName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIcon = mIcon;
    this.mName = mName;
  }

  @NonNull
  public static ItemListviewCardlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListviewCardlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListviewCardlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemListviewCardlistBinding>inflateInternal(inflater, R.layout.item_listview_cardlist, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemListviewCardlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListviewCardlistBinding>inflateInternal(inflater, R.layout.item_listview_cardlist, null, false, component);
  }

  public static ItemListviewCardlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListviewCardlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_listview_cardlist.
    return (ItemListviewCardlistBinding)bind(component, view, R.layout.item_listview_cardlist);
  }
}
