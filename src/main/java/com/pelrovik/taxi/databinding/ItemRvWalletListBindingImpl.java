/*
 * Implements the wallet row: the time goes into one text view, and the amount into a second text
 * view whose visibility follows a Boolean. Setters mark one bit each in mDirtyFlags under a lock,
 * notify by variable id and request a rebind; executeBindings takes and clears the bits together
 * and touches only the views whose masks match. Bit 0x10 forces a full pass, set by invalidateAll
 * at the end of construction.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

public class ItemRvWalletListBindingImpl extends ItemRvWalletListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the view with id tv_state in slot 3; slots 0 to 2 are the tagged root and two text
        // views.
        sViewsWithIds.put(R.id.tv_state, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemRvWalletListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed because the highest slot used is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRvWalletListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to the superclass as tvState, and 0 observable fields are tracked, so
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask of executeBindings, so this alone rewrites the
                // time, the amount and the amount's visibility.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the full-rebind bit after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setBalanceAmt((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setBalanceShow((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setBean((com.lh.baseutil.entity.bean.MyBalance) variable);
        }
        else if (119 == variableId) {
            setTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBalanceAmt(@Nullable java.lang.String BalanceAmt) {
        // Stores first, then sets bit 0x1 under the lock and notifies with id 10, the same id
        // setVariable maps here, before requesting the rebind.
        this.mBalanceAmt = BalanceAmt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setBalanceShow(@Nullable java.lang.Boolean BalanceShow) {
        // Null is accepted here; executeBindings turns it into false through safeUnbox.
        this.mBalanceShow = BalanceShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable com.lh.baseutil.entity.bean.MyBalance Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered with the superclass, so false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step, so a setter racing with this pass re-marks
        // its bit for the next pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String balanceAmt = mBalanceAmt;
        java.lang.Boolean balanceShow = mBalanceShow;
        com.lh.baseutil.entity.bean.MyBalance bean = mBean;
        java.lang.String time = mTime;
        // Stays 0 when the visibility bit is clear, but is then not used, because the same 0x12
        // test guards the setVisibility call.
        int balanceShowViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x12L) != 0) {
            // read balance_show ? View.VISIBLE : View.INVISIBLE
            balanceShowViewVISIBLEViewINVISIBLE = ViewDataBinding.safeUnbox(balanceShow) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // 0x18 is the time bit 0x8 plus the full-rebind bit 0x10.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, time);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Text and visibility of the amount view have separate masks: after only
            // setBalanceShow the flags are 0x2, 0x2 & 0x11 is 0, so the text is left as is while
            // 0x2 & 0x12 updates visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, balanceAmt);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView2.setVisibility(balanceShowViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): balance_amt
        flag 1 (0x2L): balance_show
        flag 2 (0x4L): bean
        flag 3 (0x8L): time
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
