/*
 * Builds the item_listview_balance binding by mapping fifteen tagged views and the root into a
 * 16-slot array and passing them to the parent in order. The layout binds no expressions.
 * setBankOrder only stores the order, without marking anything dirty or asking for a rebind.
 * executeBindings only clears the pending flag that invalidateAll set.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lh.baseutil.entity.agent.BankOrder;
import com.pelrovik.taxi.R;

public class ItemListviewBalanceBindingImpl extends ItemListviewBalanceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id gets a fixed slot from 1 to 15, and the constructor reads the views back by these
    // exact indices.
    sViewsWithIds.put(R.id.pLayout, 1);
    sViewsWithIds.put(R.id.item_car_fare, 2);
    sViewsWithIds.put(R.id.item_status, 3);
    sViewsWithIds.put(R.id.item_money, 4);
    sViewsWithIds.put(R.id.item_time, 5);
    sViewsWithIds.put(R.id.item_bank_card_no, 6);
    sViewsWithIds.put(R.id.item_balance, 7);
    sViewsWithIds.put(R.id.item_down_icon, 8);
    sViewsWithIds.put(R.id.mDeailLayout, 9);
    sViewsWithIds.put(R.id.tv_name, 10);
    sViewsWithIds.put(R.id.tv_order_price, 11);
    sViewsWithIds.put(R.id.tv_fromaddress, 12);
    sViewsWithIds.put(R.id.tv_toaddress, 13);
    sViewsWithIds.put(R.id.tv_appoint_time, 14);
    sViewsWithIds.put(R.id.ll_vertical, 15);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ItemListviewBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 slots: slot 0 for the root LinearLayout plus slots 1 to 15 from the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ItemListviewBalanceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The indices follow the parent's parameter order, not the table order; for example,
    // itemBalance comes first and reads slot 7, which the table gives to item_balance.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves one pending flag, so hasPendingBindings reports true until the first executeBindings
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Value 2 is the only flag this binding uses; any nonzero value makes hasPendingBindings
        // return true.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 13 is accepted and is routed to setBankOrder; any other id returns false, and a
    // value that is not a BankOrder throws ClassCastException.
    if (13 == variableId) {
      setBankOrder((BankOrder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBankOrder(@Nullable BankOrder BankOrder) {
    // No notifyPropertyChanged and no rebind follow, so property listeners get no event and no
    // view changes when the order is replaced.
    this.mBankOrder = BankOrder;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound in this layout; only the pending flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
