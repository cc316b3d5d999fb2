/*
 * Holds four strings and a schedule bean for one trip row, and writes the strings into the four
 * text views of a LinearLayout row. Each setter stores its value, sets its own bit in mDirtyFlags
 * under a lock on this object, reports the change by variable id and asks for a rebind.
 * executeBindings later takes and clears all bits in one step and updates only the views whose
 * mask holds a set bit. setVariable sets the same values by numeric id, and the constructor ends
 * with invalidateAll, so the first pass fills every view.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

/**
 * Binds one trip schedule: appointment time, start and end address and its state.
 */
public class ItemRvTripSchduleListBindingImpl extends ItemRvTripSchduleListBinding {

    /**
     * Null because the row includes no other layouts; it is passed to mapBindings unchanged.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the view with id tv_finding in slot 5 of the bindings array; slots 0 to 4 hold the
        // tagged views assigned in the private constructor.
        sViewsWithIds.put(R.id.tv_finding, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemRvTripSchduleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an array of six slots, indices 0 to 5, from the inflated root; the size must
        // cover slot 5 or the id-mapped view would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRvTripSchduleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 goes to the superclass constructor, and 0 means no observable fields are tracked,
        // which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view is held in its field, as is done for
        // every view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit: every mask in executeBindings contains it, so all
                // four texts are written even with no value bit set. It replaces the all-ones
                // starting value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, value or full-rebind, means executeBindings has not yet consumed a
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setAppointTime((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setBean((com.lh.baseutil.entity.respone.main.HomeScheduleBean) variable);
        }
        else if (33 == variableId) {
            setEndAddress((java.lang.String) variable);
        }
        else if (113 == variableId) {
            setStartAddress((java.lang.String) variable);
        }
        else if (126 == variableId) {
            setTripStatus((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppointTime(@Nullable java.lang.String AppointTime) {
        // Each setter keeps this order: store the value, set its bit under the lock, notify with
        // the same id setVariable matches (3 here), then request a rebind, so the scheduled pass
        // sees the bit.
        this.mAppointTime = AppointTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable com.lh.baseutil.entity.respone.main.HomeScheduleBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setEndAddress(@Nullable java.lang.String EndAddress) {
        this.mEndAddress = EndAddress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setStartAddress(@Nullable java.lang.String StartAddress) {
        this.mStartAddress = StartAddress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setTripStatus(@Nullable java.lang.String TripStatus) {
        this.mTripStatus = TripStatus;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observable fields, so no field change arrives here and
        // false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock means a setter that runs after this sets
        // its bit again and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appointTime = mAppointTime;
        com.lh.baseutil.entity.respone.main.HomeScheduleBean bean = mBean;
        java.lang.String endAddress = mEndAddress;
        java.lang.String startAddress = mStartAddress;
        java.lang.String tripStatus = mTripStatus;
        // Example: after only setStartAddress the flags are 0x8; 0x8 & 0x21 is 0, so the time view
        // is skipped, while 0x8 & 0x28 is nonzero and the start address view is rewritten.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, appointTime);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, startAddress);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, endAddress);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // 0x30 joins the trip status bit 0x10 with the full-rebind bit, so this view changes
            // only on setTripStatus or invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, tripStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appointTime
        flag 1 (0x2L): bean
        flag 2 (0x4L): endAddress
        flag 3 (0x8L): startAddress
        flag 4 (0x10L): tripStatus
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
