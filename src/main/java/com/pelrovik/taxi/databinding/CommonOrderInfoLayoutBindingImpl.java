/*
 * Binds the isOrderDetail flag to the visibility of tvPhoneCall through a dirty-bit mask. The
 * setter and invalidateAll OR bits into mDirtyFlags under the instance lock and then ask for a
 * rebind. executeBindings later takes and clears the mask in one locked step and recomputes only
 * what those bits cover. Bit 0x1 marks a flag change and 0x4 a full refresh, so the mask 0x5
 * covers both; the order is stored but feeds no view here.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lh.baseutil.entity.bean.Order;
import com.pelrovik.taxi.R;

public class CommonOrderInfoLayoutBindingImpl extends CommonOrderInfoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1 are absent, so those two
     * views are found by their layout tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_green_dot, 2);
        sViewsWithIds.put(R.id.view_line_dot, 3);
        sViewsWithIds.put(R.id.iv_orange_dot, 4);
        sViewsWithIds.put(R.id.tv_start_address, 5);
        sViewsWithIds.put(R.id.tv_end_address, 6);
        sViewsWithIds.put(R.id.tv_unit, 7);
        sViewsWithIds.put(R.id.tv_tag_pin, 8);
        sViewsWithIds.put(R.id.tv_tag_tongcheng, 9);
        sViewsWithIds.put(R.id.view_item_line, 10);
        sViewsWithIds.put(R.id.iv_passenger_icon, 11);
    }

    public CommonOrderInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 12, so slots 0 through 11 are filled before the private
        // constructor hands them on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CommonOrderInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast into the parent parameter in declaration order; for example, slot 1
        // becomes tvPhoneCall and slot 5 becomes tvStartAddress.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[3]
            );
        // Clears the tags on the two tag-located views once they have been mapped.
        this.ConstraintLayoutOrder.setTag(null);
        this.tvPhoneCall.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x4 and schedules the first bind, so tvPhoneCall
        // gets a visibility even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (47 == variableId) {
            setIsOrderDetail((Boolean) variable);
        }
        else if (78 == variableId) {
            setOrder((Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsOrderDetail(@Nullable Boolean IsOrderDetail) {
        this.mIsOrderDetail = IsOrderDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable Order Order) {
        // Only stores the reference, since executeBindings reads no order; no dirty bit is set and
        // no rebind is requested.
        this.mOrder = Order;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // For example, after construction the mask is 0x4, and 0x4 & 0x5 is nonzero. A null flag
        // unboxes to false, so tvPhoneCall is set to GONE. A later setIsOrderDetail(true) sets
        // 0x1, and the next pass makes it VISIBLE.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isOrderDetail = mIsOrderDetail;
        int bindingIsOrderDetailViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x5L) != 0) {
                // a null value counts as false and hides the view
                boolean safeUnboxIsOrderDetail = ViewDataBinding.safeUnbox(isOrderDetail);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (safeUnboxIsOrderDetail) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                bindingIsOrderDetailViewVISIBLEViewGONE = (safeUnboxIsOrderDetail) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvPhoneCall.setVisibility(bindingIsOrderDetailViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isOrderDetail
        flag 2 (0x4L): null
    flag mapping end*/
}
