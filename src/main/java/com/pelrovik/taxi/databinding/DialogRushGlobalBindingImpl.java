/*
 * Keeps a dialog's views in step with six bound values. Each setter stores its value, sets one bit
 * in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits under
 * the object lock and writes only the views whose inputs changed. The left and right button texts,
 * price type, pay price and price unit go straight to text views, while the order's start and end
 * addresses are derived through OrderUtils. The constructor ends with invalidateAll, so the first
 * pass writes every view; the 0x40 bit, present in every mask, stands for that full refresh.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

public class DialogRushGlobalBindingImpl extends DialogRushGlobalBinding {

    /**
     * Null: the layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null as well, so mapBindings fills all eight slots from the binding tags the views carry
     * rather than from view ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * Collects the layout's eight bound views into an array indexed by slot and hands it to the
     * private constructor; the slot numbers must agree with the casts there.
     */
    public DialogRushGlobalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogRushGlobalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 become the left and right button views held by the parent class, and zero
        // observable local fields are registered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's binding marker is cleared once the view has been captured, leaving its tag
        // unset.
        this.tvLeftBtn.setTag(null);
        this.tvRightBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets only the 0x40 bit, which every mask in executeBindings includes, so the next pass
     * rewrites all six bound views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still set, meaning a value changed or a full refresh was requested
     * since the last pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by numeric id to its typed setter; each id equals the one that setter
     * passes to notifyPropertyChanged. Returns false for an id this layout does not declare, and a
     * value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setBtnLeftMsg((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setBtnRightMsg((java.lang.String) variable);
        }
        else if (78 == variableId) {
            setOrder((com.lh.baseutil.entity.bean.Order) variable);
        }
        else if (104 == variableId) {
            setShowPayPrice((java.lang.String) variable);
        }
        else if (108 == variableId) {
            setShowPriceType((java.lang.String) variable);
        }
        else if (109 == variableId) {
            setShowPriceUnit((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All six setters work the same way: store the field, set the bit under the lock, then notify
     * and schedule. Because the bit is set after the field is written, a pass that sees the bit
     * also sees the new value.
     */
    @Override
    public void setBtnLeftMsg(@Nullable java.lang.String BtnLeftMsg) {
        this.mBtnLeftMsg = BtnLeftMsg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setBtnRightMsg(@Nullable java.lang.String BtnRightMsg) {
        this.mBtnRightMsg = BtnRightMsg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setOrder(@Nullable com.lh.baseutil.entity.bean.Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setShowPayPrice(@Nullable java.lang.String ShowPayPrice) {
        this.mShowPayPrice = ShowPayPrice;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setShowPriceType(@Nullable java.lang.String ShowPriceType) {
        this.mShowPriceType = ShowPriceType;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setShowPriceUnit(@Nullable java.lang.String ShowPriceUnit) {
        this.mShowPriceUnit = ShowPriceUnit;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    /**
     * No local fields are observed, so edits made inside the Order object reach the address views
     * only after setOrder or invalidateAll runs again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Swaps the dirty bits for zero under the lock, so a setter called during this pass sets a
     * fresh bit and causes another pass instead of being lost; the fields are then read into
     * locals once.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String btnLeftMsg = mBtnLeftMsg;
        java.lang.String btnRightMsg = mBtnRightMsg;
        com.lh.baseutil.entity.bean.Order order = mOrder;
        java.lang.String showPayPrice = mShowPayPrice;
        java.lang.String showPriceType = mShowPriceType;
        java.lang.String showPriceUnit = mShowPriceUnit;
        java.lang.String orderAddressStart = null;
        java.lang.String orderAddressEnd = null;

        // Mask 0x44 is the order bit or the full-refresh bit. When order is null both addresses
        // stay null and the two address views are blanked.
        if ((dirtyFlags & 0x44L) != 0) {
            if (order != null) {
                // read OrderUtils.getOrderAddressStart(order)
                orderAddressStart = com.pelrovik.taxi.utils.OrderUtils.getOrderAddressStart(order);
                // read OrderUtils.getOrderAddressEnd(order)
                orderAddressEnd = com.pelrovik.taxi.utils.OrderUtils.getOrderAddressEnd(order);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x41L) != 0) {
            // Example: after only setOrder, dirtyFlags is 0x4; 0x4 & 0x41 is 0, so the button
            // texts are left alone while the addresses are rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftBtn, btnLeftMsg);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightBtn, btnRightMsg);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Price type goes to slot 3, pay price to slot 4 and unit to slot 5, each guarded by
            // its own bit plus 0x40.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, showPriceType);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, showPayPrice);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, showPriceUnit);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Both address views share the 0x44 mask, so they always change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, orderAddressStart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, orderAddressEnd);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnLeftMsg
        flag 1 (0x2L): btnRightMsg
        flag 2 (0x4L): order
        flag 3 (0x8L): showPayPrice
        flag 4 (0x10L): showPriceType
        flag 5 (0x20L): showPriceUnit
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
