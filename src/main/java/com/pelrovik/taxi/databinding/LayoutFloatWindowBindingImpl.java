/*
 * Implements the float-window binding by tracking in a bit mask which of its four variables
 * changed. Each setter stores its value, sets its bit, notifies observers and requests a rebind.
 * executeBindings later takes the mask under the object's lock, clears it and updates only the
 * views whose inputs changed. Bit 0x10 means a full rebind; invalidateAll sets it, and it is part
 * of every mask test, so all four views are written on the first pass.
 */
package com.pelrovik.taxi.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

public class LayoutFloatWindowBindingImpl extends LayoutFloatWindowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    /**
     * mapBindings collects five views from the inflated tree into an array by slot: 0 is the root,
     * 1 the inner background view, 2 viewMain, 3 tvDriverStatus and 4 tvDriverOption.
     */
    public LayoutFloatWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutFloatWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on every bound view after mapping, so none of them keeps a leftover tag
        // value.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDriverOption.setTag(null);
        this.tvDriverStatus.setTag(null);
        this.viewMain.setTag(null);
        setRootTag(root);
        // Forces the first rebind, so all four views receive their starting values even when those
        // values are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending bits are replaced by the
                // full-rebind bit, which every test in executeBindings already includes.
                mDirtyFlags = 0x10L;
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
        if (27 == variableId) {
            setDriverOption((String) variable);
        }
        else if (7 == variableId) {
            setBackgroundIn((Drawable) variable);
        }
        else if (28 == variableId) {
            setDriverStatus((String) variable);
        }
        else if (8 == variableId) {
            setBackgroundOut((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDriverOption(@Nullable String DriverOption) {
        this.mDriverOption = DriverOption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setBackgroundIn(@Nullable Drawable BackgroundIn) {
        this.mBackgroundIn = BackgroundIn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setDriverStatus(@Nullable String DriverStatus) {
        this.mDriverStatus = DriverStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setBackgroundOut(@Nullable Drawable BackgroundOut) {
        this.mBackgroundOut = BackgroundOut;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is read and reset under the lock. A setter that runs while the views are being
        // updated therefore re-marks its bit for another pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String driverOption = mDriverOption;
        android.graphics.drawable.Drawable backgroundIn = mBackgroundIn;
        java.lang.String driverStatus = mDriverStatus;
        android.graphics.drawable.Drawable backgroundOut = mBackgroundOut;

        // The view in slot 1 takes backgroundOut, while viewMain below takes backgroundIn. A null
        // drawable is passed to the adapter as is.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, backgroundOut);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDriverOption, driverOption);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDriverStatus, driverStatus);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapter.setBackground(this.viewMain, backgroundIn);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): driverOption
        flag 1 (0x2L): backgroundIn
        flag 2 (0x4L): driverStatus
        flag 3 (0x8L): backgroundOut
        flag 4 (0x10L): null
    flag mapping end*/
}
