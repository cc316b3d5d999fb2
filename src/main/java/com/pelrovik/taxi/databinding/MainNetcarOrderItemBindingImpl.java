/*
 * Binds an order list item that shows a start address, an end address, a time and an order-type
 * label whose text, color and background depend on a Boolean. Each setter except setOrder stores
 * its value, sets one bit in mDirtyFlags, notifies and asks for a rebind. executeBindings later
 * takes and clears those bits under the object lock and updates only the views whose bit, or the
 * rebind-everything bit, is set. The constructor finds the views through mapBindings and ends with
 * invalidateAll, so the first pass fills every bound view.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lh.baseutil.entity.bean.Order;
import com.pelrovik.taxi.R;

public class MainNetcarOrderItemBindingImpl extends MainNetcarOrderItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and put at indices 5 to
        // 8 of the bindings array; indices 0 to 4 hold the root and the views with expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_head, 5);
        sViewsWithIds.put(R.id.tv_start_dot, 6);
        sViewsWithIds.put(R.id.v_dot, 7);
        sViewsWithIds.put(R.id.tv_end_dot, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The order-type label; it has no public field, so only this class sets its text, color and
     * background.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public MainNetcarOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, one per index used below: 0 to 4 for bound views and 5 to 8 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainNetcarOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvEnd.setTag(null);
        this.tvStart.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Must run last in the constructor: it replaces the all-ones starting mask with only the
        // rebind-everything bit, so the first executeBindings sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because 0x20 is part of every mask tested
                // in executeBindings, so this one bit refreshes all views.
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
        // Routes a variable id to its typed setter and returns false for an id this layout does
        // not use; a value of the wrong type fails at the cast with ClassCastException.
        if (45 == variableId) {
            setIsNetCar((Boolean) variable);
        }
        else if (34 == variableId) {
            setEndAddress((String) variable);
        }
        else if (114 == variableId) {
            setStartAddress((String) variable);
        }
        else if (78 == variableId) {
            setOrder((Order) variable);
        }
        else if (119 == variableId) {
            setTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNetCar(@Nullable Boolean IsNetCar) {
        this.mIsNetCar = IsNetCar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setEndAddress(@Nullable String EndAddress) {
        this.mEndAddress = EndAddress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setStartAddress(@Nullable String StartAddress) {
        this.mStartAddress = StartAddress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable Order Order) {
        // Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
        // never reads mOrder, so no view changes.
        this.mOrder = Order;
    }
    @Override
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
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
            // Taking and clearing the bits in one locked step means a setter called while the
            // views are being updated sets its bit again and is handled on the next pass rather
            // than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNetCar = mIsNetCar;
        java.lang.String endAddress = mEndAddress;
        java.lang.String startAddress = mStartAddress;
        java.lang.String time = mTime;
        boolean isNetCarBoolean = false;
        java.lang.String OrderTypeUtilsGetOrderTypeName = null;
        int tvOrderTypeAndroidColorColorRes = 0;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableTvOrderTypeContextMBOUNDVIEW4AndroidDrawableBgBlue4977ffTran15 = null;

        // 0x21 is the isNetCar bit plus the rebind-everything bit; the label values are only
        // worked out when one of them is set.
        if ((dirtyFlags & 0x21L) != 0) {
                // a null isNetCar counts as false
                isNetCarBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isNetCar);
            if((dirtyFlags & 0x21L) != 0) {
                if(isNetCarBoolean) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(isNetCarBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // For example, isNetCar true gives the blue background, the blue text color and
                // order_type_sn2; false or null gives the green ones and order_type_free2.
                AppCompatResourcesGetDrawableTvOrderTypeContextMBOUNDVIEW4AndroidDrawableBgBlue4977ffTran15 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), isNetCarBoolean ? R.drawable.bg_blue_4977ff_tran15 : R.drawable.bg_green_16b596_tran15);
                tvOrderTypeAndroidColorColorRes = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView4, isNetCarBoolean ? R.color.blue_4977ff : R.color.green_16b596);
                OrderTypeUtilsGetOrderTypeName = isNetCarBoolean ? mboundView4.getResources().getString(R.string.order_type_sn2) : mboundView4.getResources().getString(R.string.order_type_free2);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, AppCompatResourcesGetDrawableTvOrderTypeContextMBOUNDVIEW4AndroidDrawableBgBlue4977ffTran15);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, OrderTypeUtilsGetOrderTypeName);
            this.mboundView4.setTextColor(tvOrderTypeAndroidColorColorRes);
        }
        // After setEndAddress alone the snapshot is 0x2, so of all masks only 0x22 matches and
        // just tvEnd is updated.
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnd, endAddress);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStart, startAddress);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, time);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: isNetCar
        0x2L: endAddress
        0x4L: startAddress
        0x10L: time
        0x20L: rebind everything
    flag mapping end*/
}
