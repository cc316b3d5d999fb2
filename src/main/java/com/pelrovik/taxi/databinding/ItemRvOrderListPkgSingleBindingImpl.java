/*
 * Fills the text views of one order-list row from four string variables and also stores an
 * order-package bean. Each setter stores its value, sets its own bit in mDirtyFlags under the
 * instance lock, notifies listeners with the variable's id and requests a rebind. executeBindings
 * then takes and clears the bits and rewrites only the views whose bits, or the full-refresh bit
 * 0x20, are set. The constructor ends with invalidateAll, so the first pass writes every text
 * view.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

/**
 * Binds a package of two orders: the first and second boarding times and addresses.
 */
public class ItemRvOrderListPkgSingleBindingImpl extends ItemRvOrderListPkgSingleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // so these run 1 to 11 and must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_line, 1);
        sViewsWithIds.put(R.id.iv_oncar_01, 2);
        sViewsWithIds.put(R.id.iv_oncar_02, 3);
        sViewsWithIds.put(R.id.tv_oncar01_address, 4);
        sViewsWithIds.put(R.id.tv_oncar01_address_end, 5);
        sViewsWithIds.put(R.id.tv_oncar01_info, 6);
        sViewsWithIds.put(R.id.tv_oncar01_start_by, 7);
        sViewsWithIds.put(R.id.tv_oncar02_address, 8);
        sViewsWithIds.put(R.id.tv_oncar02_address_end, 9);
        sViewsWithIds.put(R.id.tv_oncar02_info, 10);
        sViewsWithIds.put(R.id.tv_oncar02_start_by, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemRvOrderListPkgSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the array size: the root plus the eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemRvOrderListPkgSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings, so setting only it makes the
                // next pass rewrite all four text views.
                mDirtyFlags = 0x20L;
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
        // A value of the wrong type fails the cast with ClassCastException, while null reaches the
        // setter; an unknown id returns false.
        if (69 == variableId) {
            setOnCarFirstAddress((java.lang.String) variable);
        }
        else if (72 == variableId) {
            setOnCarSecondTime((java.lang.String) variable);
        }
        else if (70 == variableId) {
            setOnCarFirstTime((java.lang.String) variable);
        }
        else if (71 == variableId) {
            setOnCarSecondAddress((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setBean((com.lh.baseutil.entity.bean.OrderPackge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCarFirstAddress(@Nullable java.lang.String OnCarFirstAddress) {
        // The field is stored before its bit is set under the lock, so a pass that sees bit 0x1
        // also reads the new address.
        this.mOnCarFirstAddress = OnCarFirstAddress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind only schedules executeBindings, so several setters called in a row can be
        // written out by a single pass.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setOnCarSecondTime(@Nullable java.lang.String OnCarSecondTime) {
        this.mOnCarSecondTime = OnCarSecondTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setOnCarFirstTime(@Nullable java.lang.String OnCarFirstTime) {
        this.mOnCarFirstTime = OnCarFirstTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setOnCarSecondAddress(@Nullable java.lang.String OnCarSecondAddress) {
        this.mOnCarSecondAddress = OnCarSecondAddress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable com.lh.baseutil.entity.bean.OrderPackge Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields, no field change is routed here, and false reports that
        // nothing was invalidated.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared in one locked step; a setter that runs after this sets
            // its bit again and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String onCarFirstAddress = mOnCarFirstAddress;
        java.lang.String onCarSecondTime = mOnCarSecondTime;
        java.lang.String onCarFirstTime = mOnCarFirstTime;
        java.lang.String onCarSecondAddress = mOnCarSecondAddress;
        com.lh.baseutil.entity.bean.OrderPackge bean = mBean;
        // Example: after only setOnCarFirstTime, dirtyFlags is 0x4. 0x4 & 0x24 is nonzero, so
        // tvOncar01Info gets the time, while 0x4 & 0x21, 0x22 and 0x28 are all zero, so the other
        // three views are left untouched.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOncar01Info, onCarFirstTime);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOncar01Address, onCarFirstAddress);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOncar02Info, onCarSecondTime);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOncar02Address, onCarSecondAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCarFirstAddress
        flag 1 (0x2L): onCarSecondTime
        flag 2 (0x4L): onCarFirstTime
        flag 3 (0x8L): onCarSecondAddress
        flag 4 (0x10L): bean
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
