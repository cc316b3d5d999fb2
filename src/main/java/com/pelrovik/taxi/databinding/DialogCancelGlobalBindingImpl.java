/*
 * Fills the cancel dialog's start address, end address and appointment time from the bound Order.
 * setOrder stores the order, sets dirty bit 0x1, notifies property 78 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the mask under the instance lock.
 * When either bit is set, it recomputes all three strings through OrderUtils and writes them to
 * the text views together.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lh.baseutil.entity.bean.Order;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.utils.OrderUtils;

public class DialogCancelGlobalBindingImpl extends DialogCancelGlobalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps ids to bindings slots 4 to 9; slots 0 to 3 are not listed, so those views are found
        // by their tags.
        sViewsWithIds.put(R.id.view_mid_h, 4);
        sViewsWithIds.put(R.id.tv_dialog_title, 5);
        sViewsWithIds.put(R.id.iv_green_dot, 6);
        sViewsWithIds.put(R.id.view_line_dot, 7);
        sViewsWithIds.put(R.id.iv_orange_dot, 8);
        sViewsWithIds.put(R.id.tv_comfirm, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogCancelGlobalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the array at ten so that indices 0 to 9 exist; slot 1 becomes tvAppointTime, 2
        // becomes tvStartAddress and 3 becomes tvEndAddress.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogCancelGlobalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the four tag-located views once they have been mapped.
        this.mboundView0.setTag(null);
        this.tvAppointTime.setTag(null);
        this.tvEndAddress.setTag(null);
        this.tvStartAddress.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2 and schedules the first bind, so the text views are filled even if
        // setOrder is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (78 == variableId) {
            setOrder((Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each string starts as null, so with no order the appointment pair reaches
        // getAppointTimeCancel as two nulls.
        java.lang.String orderAppointTimeLatestAppointTime = null;
        java.lang.String orderAppointTime = null;
        java.lang.String appointTimeCancel = null;
        java.lang.String orderAddressStart = null;
        java.lang.String orderAddressEnd = null;
        com.lh.baseutil.entity.bean.Order order = mOrder;

        // For example, a fresh binding has mask 0x2, and 0x2 & 0x3 is nonzero, so the texts are
        // computed from a null order. After setOrder(o) the mask is 0x1, and 0x1 & 0x3 recomputes
        // them from o.
        if ((dirtyFlags & 0x3L) != 0) {
                // the address helpers are called even without an order
                orderAddressStart = OrderUtils.getOrderAddressStart(order);
                orderAddressEnd = OrderUtils.getOrderAddressEnd(order);

                if (order != null) {
                    orderAppointTimeLatestAppointTime = order.getAppoint_time_latest();
                    orderAppointTime = order.getAppoint_time();
                }
                // Combines the appointment time and its latest-time value into the single string
                // shown in tvAppointTime.
                appointTimeCancel = OrderUtils.getAppointTimeCancel(orderAppointTime, orderAppointTimeLatestAppointTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three texts are rewritten whenever either bit is set, even if only one value
            // changed.
            TextViewBindingAdapter.setText(this.tvAppointTime, appointTimeCancel);
            TextViewBindingAdapter.setText(this.tvEndAddress, orderAddressEnd);
            TextViewBindingAdapter.setText(this.tvStartAddress, orderAddressStart);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
