/*
 * Implements the trip-order binding with a six-bit dirty mask: 0x1 through 0x10 stand for
 * appointTime, endAddress, startAddress, channelId and orderStatus, and 0x20 stands for a full
 * rebind. Setters store a value, set its bit, notify observers and request a rebind.
 * executeBindings then snapshots and clears the mask and writes only the text views whose inputs
 * changed. The channel tag text is computed during that pass by OrderUtils.getOrderChannel, so it
 * is recomputed only when channelId or the full-rebind bit is set.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;
import com.pelrovik.taxi.utils.OrderUtils;

public class LayoutTripOrderListBindingImpl extends LayoutTripOrderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expression are listed here so mapBindings still finds
     * them; the three icons get slots 6, 7 and 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon_time, 6);
        sViewsWithIds.put(R.id.iv_address_start, 7);
        sViewsWithIds.put(R.id.iv_address_end, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutTripOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 5 are the bound text views, and 6 to 8 are the icons
        // named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutTripOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order. Slot 1 is tvOrderStatus, 2 is tvOrderTime, 3 is
        // tvTagTongcheng, 4 is tvAddressStart and 5 is tvAddressEnd, while the icons come from
        // slots 8, 7 and 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the root and the five bound text views; the icons are left as
        // inflated.
        this.tvAddressEnd.setTag(null);
        this.tvAddressStart.setTag(null);
        this.tvOrderStatus.setTag(null);
        this.tvOrderTime.setTag(null);
        this.tvTagTongcheng.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit, which is part of every mask
                // in executeBindings.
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
        if (3 == variableId) {
            setAppointTime((String) variable);
        }
        else if (33 == variableId) {
            setEndAddress((String) variable);
        }
        else if (113 == variableId) {
            setStartAddress((String) variable);
        }
        else if (19 == variableId) {
            setChannelId((String) variable);
        }
        else if (80 == variableId) {
            setOrderStatus((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppointTime(@Nullable String appointTime) {
        this.mAppointTime = appointTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setEndAddress(@Nullable String endAddress) {
        this.mEndAddress = endAddress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setStartAddress(@Nullable String startAddress) {
        this.mStartAddress = startAddress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setChannelId(@Nullable String channelId) {
        this.mChannelId = channelId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setOrderStatus(@Nullable String orderStatus) {
        this.mOrderStatus = orderStatus;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the mask is taken and cleared under the lock, a setter called during this
            // pass leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appointTime = mAppointTime;
        java.lang.String endAddress = mEndAddress;
        java.lang.String startAddress = mStartAddress;
        java.lang.String channelId = mChannelId;
        // This local has the same name as the view field. Below, this.tvTagTongcheng still refers
        // to the view, while the local holds the lookup result.
        java.lang.String tvTagTongcheng = null;
        java.lang.String orderStatus = mOrderStatus;

        // The lookup and the write that uses its result test the same mask, so the view is never
        // set to the local's starting null.
        if ((dirtyFlags & 0x28L) != 0) {
            tvTagTongcheng = OrderUtils.getOrderChannel(channelId);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressEnd, endAddress);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressStart, startAddress);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatus, orderStatus);
        }
        // appointTime is shown in tvOrderTime, driven by bit 0x1.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderTime, appointTime);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagTongcheng, tvTagTongcheng);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appointTime
        flag 1 (0x2L): endAddress
        flag 2 (0x4L): startAddress
        flag 3 (0x8L): channelId
        flag 4 (0x10L): orderStatus
        flag 5 (0x20L): null
    flag mapping end*/
}
