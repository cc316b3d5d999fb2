/*
 * Binds a trip-header row: it writes a time-and-seat string and an end address into two text views
 * and attaches edit and cancel click listeners to two more, while also storing a schedule-detail
 * bean. Each setter stores its value, sets its bit in mDirtyFlags under the instance lock,
 * notifies listeners with the variable id and requests a rebind. executeBindings takes and clears
 * the bits and updates only the views whose mask matches. Every view is found by its binding tag
 * rather than by id, and the constructor calls invalidateAll so the first pass sets all four.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

public class ItemRvOrderListTripInfoHeaderBindingImpl extends ItemRvOrderListTripInfoHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id map means mapBindings fills all five slots from the layout's binding tags
        // alone.
        sViewsWithIds = null;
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

    public ItemRvOrderListTripInfoHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout in slot 0 and the four bound views in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRvOrderListTripInfoHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each bound view's lookup tag is cleared once the view has been mapped.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask, so this alone makes the next pass rewrite both texts and
                // both listeners.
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
        // An unknown id changes nothing and returns false; a value of the wrong type fails the
        // cast with ClassCastException.
        if (14 == variableId) {
            setBean((com.lh.baseutil.entity.respone.order.GrabScheduleDetailRespone) variable);
        }
        else if (33 == variableId) {
            setEndAddress((java.lang.String) variable);
        }
        else if (74 == variableId) {
            setOnSchduleCancelClick((android.view.View.OnClickListener) variable);
        }
        else if (75 == variableId) {
            setOnSchduleEdit((android.view.View.OnClickListener) variable);
        }
        else if (120 == variableId) {
            setTimeAndSeat((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.lh.baseutil.entity.respone.order.GrabScheduleDetailRespone Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setEndAddress(@Nullable java.lang.String EndAddress) {
        this.mEndAddress = EndAddress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setOnSchduleCancelClick(@Nullable android.view.View.OnClickListener OnSchduleCancelClick) {
        // A null listener is accepted; on the next pass mboundView4 is given null, so a click on
        // it runs no listener.
        this.mOnSchduleCancelClick = OnSchduleCancelClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setOnSchduleEdit(@Nullable android.view.View.OnClickListener OnSchduleEdit) {
        this.mOnSchduleEdit = OnSchduleEdit;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setTimeAndSeat(@Nullable java.lang.String TimeAndSeat) {
        this.mTimeAndSeat = TimeAndSeat;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step means a setter that runs after this sets its
            // bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        com.lh.baseutil.entity.respone.order.GrabScheduleDetailRespone bean = mBean;
        java.lang.String endAddress = mEndAddress;
        android.view.View.OnClickListener onSchduleCancelClick = mOnSchduleCancelClick;
        android.view.View.OnClickListener onSchduleEdit = mOnSchduleEdit;
        java.lang.String timeAndSeat = mTimeAndSeat;
        // Example: setTimeAndSeat alone leaves dirtyFlags at 0x10. 0x10 & 0x30 is nonzero, so
        // mboundView1 shows the new text, while 0x10 & 0x22, 0x28 and 0x24 are all zero, so the
        // address and both listeners stay as they were.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, timeAndSeat);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, endAddress);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // mboundView3 takes the edit listener and mboundView4 the cancel listener, each keyed
            // on its own bit plus 0x20.
            this.mboundView3.setOnClickListener(onSchduleEdit);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView4.setOnClickListener(onSchduleCancelClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): endAddress
        flag 2 (0x4L): onSchduleCancelClick
        flag 3 (0x8L): onSchduleEdit
        flag 4 (0x10L): timeAndSeat
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
