/*
 * Implements the net-free order item binding: setters store variables and flag them, and
 * executeBindings turns them into view state. The net-car flag chooses the label text, text color
 * and background of the label TextView in slot 5. The order's count decides whether the tag pin
 * shows, and its business type goes with the order into OrderUtils.getOrderCount for the pin text.
 * The addresses and the time go straight into their TextViews. Dirty bits are snapshotted and
 * cleared under the instance lock, so each pass updates only the views whose inputs changed since
 * the last one.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lh.baseutil.entity.bean.Order;
import com.pelrovik.taxi.R;

public class ItemRvBbxNetFreeBindingImpl extends ItemRvBbxNetFreeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with an id but no expression: slots 6 to 10 hold the head layout, the start dot,
        // the connecting dot view, the end dot and the splice button.
        sViewsWithIds.put(R.id.ll_head, 6);
        sViewsWithIds.put(R.id.tv_start_dot, 7);
        sViewsWithIds.put(R.id.v_dot, 8);
        sViewsWithIds.put(R.id.tv_end_dot, 9);
        sViewsWithIds.put(R.id.btn_splicing, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemRvBbxNetFreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slot 0 is the root FrameLayout, slots 1 to 5 carry expressions, and slots
        // 6 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemRvBbxNetFreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 5 has no id and is reachable only through this private field; it receives the
        // net-car label.
        this.mboundView1 = (android.widget.TextView) bindings[5];
        this.mboundView1.setTag(null);
        this.tvEnd.setTag(null);
        this.tvStart.setTag(null);
        this.tvTagPin.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone satisfies every mask in executeBindings, because each mask includes
                // it, so the first pass fills every view that has an expression.
                mDirtyFlags = 0x40L;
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
        // An unknown id returns false and leaves every variable untouched; a value of the wrong
        // type for a known id throws at the cast.
        if (97 == variableId) {
            setSeat((String) variable);
        }
        else if (45 == variableId) {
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
    public void setSeat(@Nullable String Seat) {
        this.mSeat = Seat;
    }
    @Override
    public void setIsNetCar(@Nullable Boolean IsNetCar) {
        this.mIsNetCar = IsNetCar;
        // The locked update keeps this bit from being lost while executeBindings is reading and
        // clearing the flags.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setEndAddress(@Nullable String EndAddress) {
        this.mEndAddress = EndAddress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setStartAddress(@Nullable String StartAddress) {
        this.mStartAddress = StartAddress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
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
            dirtyFlags = mDirtyFlags;
            // Read-and-clear under one lock: a setter that runs during the pass sets a fresh bit
            // and requests another rebind.
            mDirtyFlags = 0;
        }
        // Variables are copied into locals once, so the whole pass works from one set of values
        // even if a setter runs midway.
        java.lang.Boolean isNetCar = mIsNetCar;
        java.lang.String endAddress = mEndAddress;
        java.lang.String startAddress = mStartAddress;
        com.lh.baseutil.entity.bean.Order order = mOrder;
        java.lang.String time = mTime;
        boolean isNetCarBooleanTrue = false;
        java.lang.String typeLabelText = null;
        int typeLabelColor = 0;
        android.graphics.drawable.Drawable typeLabelBackground = null;
        int orderCountValue = 0;
        int orderBusinessType = 0;
        boolean orderCountZero = false;
        int orderCountVisibility = 0;
        java.lang.String orderCount = null;

        // Mask 0x42 is the isNetCar bit combined with the invalidateAll bit. Example: a null
        // isNetCar unboxes to false, so the label gets order_type_free2, the green_16b596 color
        // and the green background; true selects the blue set instead.
        if ((dirtyFlags & 0x42L) != 0) {
            // read isNetCar == null ? false : isNetCar
            isNetCarBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(isNetCar);
            if((dirtyFlags & 0x42L) != 0) {
                if(isNetCarBooleanTrue) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }
                // read isNetCar ? @string/order_type_sn2 : @string/order_type_free2
                typeLabelText = this.mboundView1.getResources().getString(isNetCarBooleanTrue ? R.string.order_type_sn2 : R.string.order_type_free2);
                // read isNetCar ? @color/blue_4977ff : @color/green_16b596
                typeLabelColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView1, isNetCarBooleanTrue ? R.color.blue_4977ff : R.color.green_16b596);
                // read isNetCar ? @drawable/bg_blue_4977ff_tran15 : @drawable/bg_green_16b596_tran15
                typeLabelBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), isNetCarBooleanTrue ? R.drawable.bg_blue_4977ff_tran15 : R.drawable.bg_green_16b596_tran15);
        }
        // A change to the order (0x10) or invalidateAll (0x40) recomputes both the tag pin text
        // and its visibility from the same order.
        if ((dirtyFlags & 0x50L) != 0) {

            // With a null order the count and business type stay 0, so the tag pin is hidden, and
            // getOrderCount still receives the null order with type 0.
            if (order != null) {
                // read order.count
                orderCountValue = order.getCount();
                // read order.business_type
                orderBusinessType = order.getBusiness_type();
            }


            // read order.count == 0
            orderCountZero = ((orderCountValue) == (0));
            if((dirtyFlags & 0x50L) != 0) {
                if(orderCountZero) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read com.pelrovik.taxi.utils.OrderUtils.getOrderCount(order, order.business_type)
                orderCount = com.pelrovik.taxi.utils.OrderUtils.getOrderCount(order, orderBusinessType);
                // read (order.count == 0) ? 8 : 0
                orderCountVisibility = (((orderCountZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }

        // All three label properties are written together, so text, color and background always
        // reflect the same isNetCar value.
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, typeLabelBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, typeLabelText);
            this.mboundView1.setTextColor(typeLabelColor);
        }
        // Each address view updates only for its own bit or for invalidateAll; for example,
        // setEndAddress alone leaves the flags at 0x4, so tvStart keeps its text.
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnd, endAddress);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStart, startAddress);
        }
        // Example: an order with count 0 still gets its text from getOrderCount but is hidden with
        // GONE; a count of 3 shows it.
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagPin, orderCount);
            this.tvTagPin.setVisibility(orderCountVisibility);
        }
        // The time string is written as given, with no formatting.
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, time);
        }
    }
    // dirty flags: 0x2L isNetCar, 0x4L endAddress, 0x8L startAddress, 0x10L order,
    // 0x20L time, 0x40L set by invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
}
