/*
 * Turns the start address, end address and time held by MainBbxOrderItemBinding into text on three
 * TextViews, updating only those whose values changed. Each setter stores its value, sets one bit
 * in mDirtyFlags, notifies listeners and asks for a rebind. executeBindings later takes and clears
 * the bits under the same lock and pushes only the flagged values. invalidateAll sets the one bit
 * that every view mask includes, so the next pass refreshes all three.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lh.baseutil.entity.bean.Order;
import com.pelrovik.taxi.R;

public class MainBbxOrderItemBindingImpl extends MainBbxOrderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and put in slots 4 to 8
        // of the bindings array. Slots 0 to 3 hold the root and the three bound TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_head, 4);
        sViewsWithIds.put(R.id.tv_start_dot, 5);
        sViewsWithIds.put(R.id.v_dot, 6);
        sViewsWithIds.put(R.id.tv_end_dot, 7);
        sViewsWithIds.put(R.id.btn_splicing, 8);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public MainBbxOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot per view, indexed 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainBbxOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // mapBindings located the root and the bound TextViews through their tags. The tags are
        // cleared once the references are held.
        this.rootFrame.setTag(null);
        this.tvEnd.setTag(null);
        this.tvStart.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first bind pass fills all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged. An
        // unknown id changes nothing and returns false, and a value of the wrong type fails at the
        // cast.
        if (114 == variableId) {
            setStartAddress((String) variable);
        }
        else if (45 == variableId) {
            setIsNetCar((Boolean) variable);
        }
        else if (78 == variableId) {
            setOrder((Order) variable);
        }
        else if (119 == variableId) {
            setTime((String) variable);
        }
        else if (34 == variableId) {
            setEndAddress((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEndAddress(@Nullable String EndAddress) {
        this.mEndAddress = EndAddress;
        // The bit is set under the lock, so a concurrent executeBindings either sees it now or
        // leaves it for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setIsNetCar(@Nullable Boolean IsNetCar) {
        // Only stored: executeBindings never reads isNetCar, so no bit is set and no rebind is
        // requested.
        this.mIsNetCar = IsNetCar;
    }
    @Override
    public void setOrder(@Nullable Order Order) {
        // Likewise only stored, for getOrder.
        this.mOrder = Order;
    }
    @Override
    public void setStartAddress(@Nullable String StartAddress) {
        this.mStartAddress = StartAddress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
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
            // Reading and clearing in one locked step means a setter that runs during this pass
            // re-sets its bit and schedules another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String startAddress = mStartAddress;
        java.lang.String time = mTime;
        java.lang.String endAddress = mEndAddress;

        // Each mask pairs one value's bit with 0x20. After setTime alone the flags are 0x8, so
        // 0x28 matches and only tvTime is updated, while 0x21 and 0x30 give zero and tvStart and
        // tvEnd are skipped.
        long dirtyFlagsLocal = dirtyFlags & 0x21L;
        long dirtyFlagsLocal1 = dirtyFlags & 0x28L;
        long dirtyFlagsLocal2 = dirtyFlags & 0x30L;



        if ((dirtyFlagsLocal2) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnd, endAddress);
        }
        if ((dirtyFlagsLocal) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStart, startAddress);
        }
        if ((dirtyFlagsLocal1) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, time);
        }
    }
    // dirty bits: 0x1 startAddress, 0x8 time, 0x10 endAddress, 0x20 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
