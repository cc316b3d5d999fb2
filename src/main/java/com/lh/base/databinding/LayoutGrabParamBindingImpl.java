/*
 * Concrete binding for layout_grab_param with no variables or expressions: it only finds the views
 * and keeps the dirty-flag bookkeeping that ViewDataBinding expects. The public constructor runs
 * mapBindings over the root to fill a 21-slot array. Slot 0 holds the root ConstraintLayout and
 * slots 1 to 20 come from the id table. The private constructor then casts each slot into the
 * parent's view fields. invalidateAll marks one flag and schedules a rebind, and executeBindings
 * only clears the flags, since no view value depends on data.
 */
package com.lh.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lh.base.R;

public class LayoutGrabParamBindingImpl extends LayoutGrabParamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_hint, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_on_way, 3);
        sViewsWithIds.put(R.id.seekbar_on_way, 4);
        sViewsWithIds.put(R.id.ll_on_way_tip, 5);
        sViewsWithIds.put(R.id.tv_start, 6);
        sViewsWithIds.put(R.id.seekbar_start, 7);
        sViewsWithIds.put(R.id.ll_start, 8);
        sViewsWithIds.put(R.id.tv_end, 9);
        sViewsWithIds.put(R.id.seekbar_end, 10);
        sViewsWithIds.put(R.id.ll_end, 11);
        sViewsWithIds.put(R.id.tv_order_type_hint, 12);
        sViewsWithIds.put(R.id.rv_order_type, 13);
        sViewsWithIds.put(R.id.tv_avav_hint, 14);
        sViewsWithIds.put(R.id.rv_seat, 15);
        sViewsWithIds.put(R.id.tv_companion_hint, 16);
        sViewsWithIds.put(R.id.tv_yes, 17);
        sViewsWithIds.put(R.id.tv_no, 18);
        sViewsWithIds.put(R.id.tv_later, 19);
        sViewsWithIds.put(R.id.tv_comfirm, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutGrabParamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the root plus the 20 ids listed above. No included layouts exist,
        // so sIncludedLayouts is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludedLayouts, sViewsWithIds));
    }
    private LayoutGrabParamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. No observable data is watched, which
        // matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[10]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 is the layout's root view. Clearing its tag removes the tag mapBindings used to
        // find it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding in the root's tag so that a later bind of the same root returns this
        // instance instead of binding again.
        setRootTag(root);
        // Runs last so that every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag: the full-rebind bit, listed as null in the flag map below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings next runs,
            // because nothing else clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables there is nothing to store, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags: the layout has no expressions, so there is no view to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
