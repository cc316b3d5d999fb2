/*
 * Drives the driver-invite row by tracking changed variables in a long bit mask and updating only
 * the views those bits touch. Each setter stores its value, ORs in its own bit (0x1 trip info, 0x2
 * bottom line, 0x4 trip time, 0x8 time change, 0x10 order, 0x20 top line), notifies observers and
 * requests a rebind. invalidateAll sets 0x40, and every update test in executeBindings includes
 * that bit, so one pass refreshes every view. executeBindings takes the mask and zeroes it inside
 * a synchronized block on this object. It then maps each Boolean to VISIBLE or GONE, reads the
 * avatar from the Order, and writes image, text and visibility to the views.
 */
package com.lh.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lh.base.BR;
import com.lh.base.R;
import com.lh.baseutil.entity.bean.Order;

public class ItemDriverInvitePkgTimeBindingImpl extends ItemDriverInvitePkgTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ll_time has an id, so mapBindings can place it in slot 7 of the bindings array.
        // executeBindings never writes to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_time, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * mboundView5 and mboundView6 are views that executeBindings updates but that have no public
     * field. They come from slots 5 and 6.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemDriverInvitePkgTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 8 slots, with slot 0
        // holding the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDriverInvitePkgTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes do not follow the field order: lineTop is slot 1, ivPassengerIcon 2,
        // lineBottom 3, tvTime 4 and llTime 7. Changing an index hands the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // The tags of the mapped views are reset to null once the views have been captured in
        // fields.
        this.ivPassengerIcon.setTag(null);
        this.lineBottom.setTag(null);
        this.lineTop.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvTime.setTag(null);
        // setRootTag ties the root view to this binding, so a later bind on the same view can look
        // it up.
        setRootTag(root);
        // Forces a first full bind, so every view reflects the initial null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment replaces any pending bits with 0x40. Nothing is lost,
                // because each update test below also matches 0x40.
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
        // Dispatches on the BR id. An id this layout does not declare returns false, and a value
        // of the wrong type fails on the cast.
        boolean variableSet = true;
        if (BR.trip_info == variableId) {
            setTripInfo((String) variable);
        }
        else if (BR.bottomLineShow == variableId) {
            setBottomLineShow((Boolean) variable);
        }
        else if (BR.trip_time == variableId) {
            setTripTime((String) variable);
        }
        else if (BR.timeChangeShow == variableId) {
            setTimeChangeShow((Boolean) variable);
        }
        else if (BR.order == variableId) {
            setOrder((Order) variable);
        }
        else if (BR.topLineShow == variableId) {
            setTopLineShow((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTripInfo(@Nullable String TripInfo) {
        // The value is stored before the lock is taken, then bit 0x1 marks trip info as changed.
        // Every setter below follows the same four steps with its own bit.
        this.mTripInfo = TripInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.trip_info);
        super.requestRebind();
    }
    @Override
    public void setBottomLineShow(@Nullable Boolean BottomLineShow) {
        this.mBottomLineShow = BottomLineShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bottomLineShow);
        super.requestRebind();
    }
    @Override
    public void setTripTime(@Nullable String TripTime) {
        this.mTripTime = TripTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.trip_time);
        super.requestRebind();
    }
    @Override
    public void setTimeChangeShow(@Nullable Boolean TimeChangeShow) {
        this.mTimeChangeShow = TimeChangeShow;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.timeChangeShow);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    @Override
    public void setTopLineShow(@Nullable Boolean TopLineShow) {
        this.mTopLineShow = TopLineShow;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.topLineShow);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the mask and clearing it under the lock means a setter that runs during this
        // pass sets a fresh bit for the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All variables are read into locals once, so this pass works on one consistent snapshot
        // even if a setter stores a new value meanwhile.
        java.lang.String tripInfo = mTripInfo;
        java.lang.Boolean bottomLineShow = mBottomLineShow;
        java.lang.String tripTime = mTripTime;
        java.lang.Boolean timeChangeShow = mTimeChangeShow;
        com.lh.baseutil.entity.bean.Order order = mOrder;
        java.lang.Boolean topLineShow = mTopLineShow;
        int bottomLineShowViewGoneViewVISIBLE = 0;
        java.lang.String orderAvatar = null;
        int timeChangeShowViewGoneViewVISIBLE = 0;
        int topLineShowViewGoneViewVISIBLE = 0;
        boolean bottomLineShowBoolean = false;

        // 0x42 is the bottom-line bit 0x2 plus the full-refresh bit 0x40. For example,
        // setBottomLineShow(null) leaves mask 0x2, safeUnbox yields false, and lineBottom becomes
        // GONE.
        if ((dirtyFlags & 0x42L) != 0) {
            // read bottomLineShow.booleanValue()
            bottomLineShowBoolean = androidx.databinding.ViewDataBinding.safeUnbox(bottomLineShow);
            if((dirtyFlags & 0x42L) != 0) {
                if(bottomLineShowBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read bottomLineShow.booleanValue() ? View.VISIBLE : View.GONE
                bottomLineShowViewGoneViewVISIBLE = ((bottomLineShowBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        boolean timeChangeShowBoolean = false;

        // 0x48 combines the time-change bit 0x8 with 0x40. The result controls mboundView5's
        // visibility.
        if ((dirtyFlags & 0x48L) != 0) {
            // read timeChangeShow.booleanValue()
            timeChangeShowBoolean = androidx.databinding.ViewDataBinding.safeUnbox(timeChangeShow);
            if((dirtyFlags & 0x48L) != 0) {
                if(timeChangeShowBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read timeChangeShow.booleanValue() ? View.VISIBLE : View.GONE
                timeChangeShowViewGoneViewVISIBLE = ((timeChangeShowBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        boolean topLineShowBoolean = false;

        // 0x60 combines the top-line bit 0x20 with 0x40. A null or false value hides lineTop with
        // GONE.
        if ((dirtyFlags & 0x60L) != 0) {
            // read topLineShow.booleanValue()
            topLineShowBoolean = androidx.databinding.ViewDataBinding.safeUnbox(topLineShow);
            if((dirtyFlags & 0x60L) != 0) {
                if(topLineShowBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read topLineShow.booleanValue() ? View.VISIBLE : View.GONE
                topLineShowViewGoneViewVISIBLE = ((topLineShowBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // 0x50 is the order bit 0x10 plus 0x40. A null order leaves orderAvatar null, and that
        // null is still passed to setImageUri below.
        if ((dirtyFlags & 0x50L) != 0) {



                if (order != null) {
                    // read order.getAvatar()
                    orderAvatar = order.getAvatar();
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Runs whenever order or a full refresh is flagged, even when the avatar is null. The
            // literal 0 is passed through unchanged.
            com.lh.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivPassengerIcon, orderAvatar, 0);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.lineBottom.setVisibility(bottomLineShowViewGoneViewVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.lineTop.setVisibility(topLineShowViewGoneViewVISIBLE);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.mboundView5.setVisibility(timeChangeShowViewGoneViewVISIBLE);
        }
        // 0x41 pairs the trip-info bit with 0x40, and 0x44 below pairs the trip-time bit with it.
        // Null strings go to setText as they are.
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, tripInfo);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tripTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
