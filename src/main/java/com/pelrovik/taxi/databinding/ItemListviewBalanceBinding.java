/*
 * Binds the item_listview_balance row layout to code, exposing its fifteen named views as public
 * final fields and one bindable BankOrder variable. The subclass finds each view and passes them
 * through the constructor in a fixed order. It also implements setBankOrder, and getBankOrder
 * returns whatever that setter stored. The static inflate and bind overloads all resolve to
 * item_listview_balance; when no component is given, DataBindingUtil's default is used.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.baseutil.entity.agent.BankOrder;
import com.pelrovik.taxi.R;

public abstract class ItemListviewBalanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemBalance;

  @NonNull
  public final TextView itemBankCardNo;

  @NonNull
  public final TextView itemCarFare;

  @NonNull
  public final ImageView itemDownIcon;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final LinearLayout llVertical;

  @NonNull
  public final LinearLayout mDeailLayout;

  @NonNull
  public final LinearLayout pLayout;

  @NonNull
  public final TextView tvAppointTime;

  @NonNull
  public final TextView tvFromaddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvToaddress;

  /**
   * It stays null until setBankOrder stores a value.
   */
  @Bindable
  protected BankOrder mBankOrder;

  /**
   * Nearly every parameter is a TextView, so callers must keep this exact order; swapping two of
   * them still compiles but wires each field to the wrong view.
   */
  protected ItemListviewBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemBalance, TextView itemBankCardNo, TextView itemCarFare, ImageView itemDownIcon,
      TextView itemMoney, TextView itemStatus, TextView itemTime, LinearLayout llVertical,
      LinearLayout mDeailLayout, LinearLayout pLayout, TextView tvAppointTime,
      TextView tvFromaddress, TextView tvName, TextView tvOrderPrice, TextView tvToaddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBalance = itemBalance;
    this.itemBankCardNo = itemBankCardNo;
    this.itemCarFare = itemCarFare;
    this.itemDownIcon = itemDownIcon;
    this.itemMoney = itemMoney;
    this.itemStatus = itemStatus;
    this.itemTime = itemTime;
    this.llVertical = llVertical;
    this.mDeailLayout = mDeailLayout;
    this.pLayout = pLayout;
    this.tvAppointTime = tvAppointTime;
    this.tvFromaddress = tvFromaddress;
    this.tvName = tvName;
    this.tvOrderPrice = tvOrderPrice;
    this.tvToaddress = tvToaddress;
  }

  /**
   * An implementation may store the order without updating any views, so callers should not expect
   * the row to redraw from this alone.
   */
  public abstract void setBankOrder(@Nullable BankOrder bankOrder);

  @Nullable
  public BankOrder getBankOrder() {
    return mBankOrder;
  }

  @NonNull
  public static ItemListviewBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, which passes no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListviewBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListviewBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ItemListviewBalanceBinding>inflateInternal(inflater, R.layout.item_listview_balance, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemListviewBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout params from the item's root element are not applied at inflation.
    return ViewDataBinding.<ItemListviewBalanceBinding>inflateInternal(inflater, R.layout.item_listview_balance, null, false, component);
  }

  public static ItemListviewBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListviewBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_listview_balance.
    return (ItemListviewBalanceBinding)bind(component, view, R.layout.item_listview_balance);
  }
}
