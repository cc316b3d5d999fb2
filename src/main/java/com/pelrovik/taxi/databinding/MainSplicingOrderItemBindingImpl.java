/*
 * Binds the splicing order list item: start and end addresses, time, a seat text, an order-type
 * label driven by isNetCar, an accept area shown only for a nonzero isAcceptOrder, and a tag
 * showing the order count. Every setter here, setOrder included, stores its value, sets its own
 * dirty bit, notifies and requests a rebind. executeBindings snapshots and clears the bits under
 * the object lock, first works out the label, visibility and count values for the groups whose
 * bits are set, then writes them to the views. The constructor finds the views with mapBindings
 * over 13 slots and calls invalidateAll, so the first pass sets them all.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lh.baseutil.entity.bean.Order;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.utils.OrderUtils;

public class MainSplicingOrderItemBindingImpl extends MainSplicingOrderItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 8 to 12 hold views found by id that have no binding expression, btnSplicing
        // among them; nothing here updates them after the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_head, 8);
        sViewsWithIds.put(R.id.tv_start_dot, 9);
        sViewsWithIds.put(R.id.v_dot, 10);
        sViewsWithIds.put(R.id.tv_end_dot, 11);
        sViewsWithIds.put(R.id.btn_splicing, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public MainSplicingOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MainSplicingOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The RelativeLayout holding the accept area comes from index 5 of the array; its
        // visibility follows isAcceptOrder.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvEnd.setTag(null);
        this.tvStart.setTag(null);
        this.tvTagPin.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with the 0x80 bit, which every mask in
        // executeBindings contains, so the first pass fills each bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        // Unknown variable ids return false; a value of the wrong type throws ClassCastException
        // at the cast.
        if (59 == variableId) {
            setIsAcceptOrder((Integer) variable);
        }
        else if (97 == variableId) {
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
    public void setIsAcceptOrder(@Nullable Integer IsAcceptOrder) {
        this.mIsAcceptOrder = IsAcceptOrder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setSeat(@Nullable String Seat) {
        this.mSeat = Seat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setIsNetCar(@Nullable Boolean IsNetCar) {
        this.mIsNetCar = IsNetCar;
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
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Setting 0x20 makes the next pass recompute the count tag's text and visibility from
            // this Order.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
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
            // Clearing the bits while holding the lock means a setter that runs during the view
            // updates sets its bit again for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String seat = mSeat;
        java.lang.Boolean isNetCar = mIsNetCar;
        java.lang.String endAddress = mEndAddress;
        java.lang.Integer isAcceptOrder = mIsAcceptOrder;
        java.lang.String startAddress = mStartAddress;
        com.lh.baseutil.entity.bean.Order order = mOrder;
        java.lang.String time = mTime;
        boolean isNetCarBoolean = false;
        int orderTypeTextColor = 0;
        java.lang.String orderTypeName = null;
        android.graphics.drawable.Drawable orderTypeBackground = null;
        boolean isAcceptOrderZero = false;
        int acceptOrderVisibility = 0;
        int orderCount = 0;
        int businessType = 0;
        boolean orderCountZero = false;
        java.lang.String orderCountText = null;
        int tagPinVisibility = 0;

        // 0x82 is the isNetCar bit with the rebind-everything bit; true picks the blue color, the
        // blue background and order_type_sn2, while false or null picks the green ones and
        // order_type_free2.
        if ((dirtyFlags & 0x82L) != 0) {
                // a null isNetCar counts as false
                isNetCarBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isNetCar);
            if((dirtyFlags & 0x82L) != 0) {
                if(isNetCarBoolean) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(isNetCarBoolean) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                orderTypeTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView7, isNetCarBoolean ? R.color.blue_4977ff : R.color.green_16b596);
                orderTypeName = isNetCarBoolean ? mboundView7.getResources().getString(R.string.order_type_sn2) : mboundView7.getResources().getString(R.string.order_type_free2);
                orderTypeBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), isNetCarBoolean ? R.drawable.bg_blue_4977ff_tran15 : R.drawable.bg_green_16b596_tran15);
        }
        if ((dirtyFlags & 0x88L) != 0) {
                // the accept area is hidden while isAcceptOrder is 0 or null
                isAcceptOrderZero = androidx.databinding.ViewDataBinding.safeUnbox(isAcceptOrder) == 0;
            if((dirtyFlags & 0x88L) != 0) {
                if(isAcceptOrderZero) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // GONE rather than INVISIBLE, so the hidden accept area takes no space; for example
            // isAcceptOrder 2 gives VISIBLE.
            acceptOrderVisibility = isAcceptOrderZero ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                // A null order leaves the count and business type at 0, which hides the tag;
                // OrderUtils.getOrderCount is still called, with the null order.
                if (order != null) {
                    orderCount = order.getCount();
                    businessType = order.getBusiness_type();
                }
                orderCountZero = orderCount == 0;
                // For example, a count of 3 shows the tag with this text, while a count of 0 hides
                // the tag, though its text is still set.
                orderCountText = OrderUtils.getOrderCount(order, businessType);
            if((dirtyFlags & 0xa0L) != 0) {
                if(orderCountZero) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            tagPinVisibility = orderCountZero ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Views are written only after all values are worked out, each under the same mask that
        // guarded its computation.
        if ((dirtyFlags & 0x88L) != 0) {
            this.mboundView1.setVisibility(acceptOrderVisibility);
        }
        // 0x81 covers seat; mboundView6 shows the seat string as given, with no formatting.
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, seat);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, orderTypeBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, orderTypeName);
            this.mboundView7.setTextColor(orderTypeTextColor);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnd, endAddress);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStart, startAddress);
        }
        // After setOrder alone the snapshot is 0x20, so only this block runs and no other view is
        // touched.
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagPin, orderCountText);
            this.tvTagPin.setVisibility(tagPinVisibility);
        }
        // 0xc0 is the time bit 0x40 plus the rebind-everything bit.
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, time);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: seat
        0x2L: isNetCar
        0x4L: endAddress
        0x8L: isAcceptOrder
        0x10L: startAddress
        0x20L: order
        0x40L: time
        0x80L: rebind everything
    flag mapping end*/
}
