/*
 * Binds one trip row: it maps the inflated views into the base binding's fields, keeps fourteen
 * bindable variables, and in executeBindings pushes them into its own views and into an included
 * order-list binding. Each setter stores its value, sets one bit in mDirtyFlags, announces the
 * change and requests a rebind. executeBindings then copies and clears the bits and refreshes only
 * the views whose bit, or the full-rebind bit 0x8000, is set. The Order variable feeds most text,
 * icons and visibilities, while several listeners and flags go to both a local view and the
 * included layout. mDirtyFlags is read and updated under this object's lock, so setters and the
 * binding pass share it safely.
 */
package com.pelrovik.taxi.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.PriceDetailBean;
import com.lh.baseutil.utils.FormatUtil;
import com.lh.mvvmhabit.binding.viewadapter.image.ViewAdapter;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.utils.OrderUtils;

public class ItemRvStartTripBindingImpl extends ItemRvStartTripBinding  {

    /**
     * Describes the one included layout: the root view in slot 0 contains item_order_list, and its
     * binding is stored in slot 14 of the 18-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag; they land in slots 15 to 17 and are handed to
     * the base class, but no block in executeBindings writes to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"item_order_list"},
            new int[] {14},
            new int[] {R.layout.item_order_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_address_status, 15);
        sViewsWithIds.put(R.id.tv_price_unit, 16);
        sViewsWithIds.put(R.id.view_line, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Inner container whose visibility is always the inverse of the included order list's root, so
     * only one of the two shows for a given isSingleInviteTrip value.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the root hierarchy once and returns an array of 18 views and bindings
     * indexed by slot, which the private constructor casts into the typed fields.
     */
    public ItemRvStartTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemRvStartTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot (id 0), which tracks the included
        // binding as onFieldChange expects. The slot indices must line up with the base
        // constructor's parameter order, or a view would be cast into the wrong field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.pelrovik.taxi.databinding.ItemOrderListBinding) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[17]
            );
        // Clears the tags the layout used to mark bound views, now that mapBindings has found
        // them.
        this.ivMapNav.setTag(null);
        this.ivPassengerIcon.setTag(null);
        this.ivPassengerStatus.setTag(null);
        this.ivPhoneCall.setTag(null);
        this.ivTabFreeCommission.setTag(null);
        this.ivTagFreeCommission.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAddress.setTag(null);
        this.tvOncarFirst.setTag(null);
        this.tvPayStatus.setTag(null);
        this.tvPhone.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTime.setTag(null);
        // setRootTag lets the binding be looked up from the root view later; invalidateAll then
        // schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so the flags hold only the full-rebind bit, which every block
        // in executeBindings tests; the all-ones starting value of the field is discarded here.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        layoutOrderList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too, because executeBindings flushes it as
        // part of this pass.
        if (layoutOrderList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id; each id matches the one its setter passes to
        // notifyPropertyChanged. An unknown id returns false and changes nothing, and a value of
        // the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (102 == variableId) {
            setShowFirstStart((Boolean) variable);
        }
        else if (81 == variableId) {
            setPayStatus((String) variable);
        }
        else if (57 == variableId) {
            setIsStartTrip((Boolean) variable);
        }
        else if (96 == variableId) {
            setSchduleTime((String) variable);
        }
        else if (94 == variableId) {
            setRootBackground((android.graphics.drawable.Drawable) variable);
        }
        else if (56 == variableId) {
            setIsSingleInviteTrip((Boolean) variable);
        }
        else if (78 == variableId) {
            setOrder((com.lh.baseutil.entity.bean.Order) variable);
        }
        else if (76 == variableId) {
            setOnTabCloseClick((android.view.View.OnClickListener) variable);
        }
        else if (68 == variableId) {
            setOnCallPhoneClick((android.view.View.OnClickListener) variable);
        }
        else if (53 == variableId) {
            setIsShowFreeCommission((Boolean) variable);
        }
        else if (99 == variableId) {
            setShowCallPhone((Boolean) variable);
        }
        else if (73 == variableId) {
            setOnNavClick((android.view.View.OnClickListener) variable);
        }
        else if (106 == variableId) {
            setShowPayStatusMsg((String) variable);
        }
        else if (77 == variableId) {
            setOnTabShowClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included layout observes lifecycle-aware values under the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutOrderList.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only field id 0 counts: it sets flag 0 and returns true, which tells the base class a rebind
     * is needed; any other field id returns false and is ignored.
     */
    private boolean onOrderListFieldChange(com.pelrovik.taxi.databinding.ItemOrderListBinding OrderListFieldChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setShowFirstStart(@Nullable Boolean ShowFirstStart) {
        // The value is stored before the bit is set, so a pass that sees the bit also sees the new
        // value. Every setter below follows this pattern with its own bit and variable id.
        this.mShowFirstStart = ShowFirstStart;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setPayStatus(@Nullable String PayStatus) {
        this.mPayStatus = PayStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setIsStartTrip(@Nullable Boolean IsStartTrip) {
        this.mIsStartTrip = IsStartTrip;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setSchduleTime(@Nullable String SchduleTime) {
        this.mSchduleTime = SchduleTime;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setRootBackground(@Nullable android.graphics.drawable.Drawable RootBackground) {
        this.mRootBackground = RootBackground;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setIsSingleInviteTrip(@Nullable Boolean IsSingleInviteTrip) {
        this.mIsSingleInviteTrip = IsSingleInviteTrip;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.lh.baseutil.entity.bean.Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setOnTabCloseClick(@Nullable android.view.View.OnClickListener OnTabCloseClick) {
        this.mOnTabCloseClick = OnTabCloseClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setOnCallPhoneClick(@Nullable android.view.View.OnClickListener OnCallPhoneClick) {
        this.mOnCallPhoneClick = OnCallPhoneClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setIsShowFreeCommission(@Nullable Boolean IsShowFreeCommission) {
        this.mIsShowFreeCommission = IsShowFreeCommission;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setShowCallPhone(@Nullable Boolean ShowCallPhone) {
        this.mShowCallPhone = ShowCallPhone;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setOnNavClick(@Nullable android.view.View.OnClickListener OnNavClick) {
        this.mOnNavClick = OnNavClick;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setShowPayStatusMsg(@Nullable String ShowPayStatusMsg) {
        this.mShowPayStatusMsg = ShowPayStatusMsg;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setOnTabShowClick(@Nullable android.view.View.OnClickListener OnTabShowClick) {
        this.mOnTabShowClick = OnTabShowClick;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only local field, per the count of 1 passed to the base
        // constructor, and it carries the included order-list binding.
        switch (localFieldId) {
            case 0 :
                return onOrderListFieldChange((com.pelrovik.taxi.databinding.ItemOrderListBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, and all work then runs on the copy. A
        // setter called during this pass sets fresh bits and triggers another pass, so its change
        // is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every block below works with the same value.
        java.lang.Boolean showFirstStart = mShowFirstStart;
        java.lang.String payStatus = mPayStatus;
        java.lang.Boolean isStartTrip = mIsStartTrip;
        java.lang.String schduleTime = mSchduleTime;
        android.graphics.drawable.Drawable rootBackground = mRootBackground;
        java.lang.Boolean isSingleInviteTrip = mIsSingleInviteTrip;
        com.lh.baseutil.entity.bean.Order order = mOrder;
        android.view.View.OnClickListener onTabCloseClick = mOnTabCloseClick;
        android.view.View.OnClickListener onCallPhoneClick = mOnCallPhoneClick;
        java.lang.Boolean isShowFreeCommission = mIsShowFreeCommission;
        java.lang.Boolean showCallPhone = mShowCallPhone;
        android.view.View.OnClickListener onNavClick = mOnNavClick;
        java.lang.String showPayStatusMsg = mShowPayStatusMsg;
        android.view.View.OnClickListener onTabShowClick = mOnTabShowClick;
        int valueOfShowFirstStartViewVISIBLEViewGONE = 0;
        int valueOfIsStartTripViewVISIBLEViewGONE = 0;
        int valueOfIsSingleInviteTripViewVISIBLEViewGONE = 0;
        int valueOfIsSingleInviteTripViewGONEViewVISIBLE = 0;
        java.lang.String orderGetContractNameAndCount = null;
        java.lang.String orderGetOrderAddress = null;
        java.lang.String orderGetAvatar = null;
        boolean orderGetOrderAddressStatusOncar = false;
        boolean orderShowFreeCommissionTag = false;
        int orderPayStatus = 0;
        int orderPayStatus1 = 0;
        PriceDetailBean orderPriceDetail = null;
        PriceDetailBean orderPriceDetail1 = null;
        boolean orderPayStatusEqualsOne = false;
        boolean orderPayStatus1EqualsOne = false;
        double priceDetailDriverIncome = 0;
        double priceDetailDriverIncome1 = 0;
        Drawable passengerStatusDrawable = null;
        int orderShowFreeCommissionTagViewVISIBLEViewGONE = 0;
        int orderPayStatusViewVISIBLEViewGONE = 0;
        java.lang.String formattedDriverIncome = null;
        java.lang.String formattedDriverIncome1 = null;
        int valueOfIsShowFreeCommissionViewVISIBLEViewGONE = 0;

        // Each derived-value block runs when its variable's bit or the full-rebind bit is set,
        // e.g. mask 0x8002 for showFirstStart. safeUnbox turns a null Boolean into false, so a
        // null flag hides the view (GONE).
        if ((dirtyFlags & 0x8002L) != 0) {
            boolean safeUnboxShowFirstStart = ViewDataBinding.safeUnbox(showFirstStart);
            if((dirtyFlags & 0x8002L) != 0) {
                if(safeUnboxShowFirstStart) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            valueOfShowFirstStartViewVISIBLEViewGONE = safeUnboxShowFirstStart
                    ? View.VISIBLE
                    : View.GONE;
        }
        if ((dirtyFlags & 0x8008L) != 0) {
            boolean safeUnboxIsStartTrip = ViewDataBinding.safeUnbox(isStartTrip);
            if((dirtyFlags & 0x8008L) != 0) {
                if(safeUnboxIsStartTrip) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            valueOfIsStartTripViewVISIBLEViewGONE = safeUnboxIsStartTrip
                    ? View.VISIBLE
                    : View.GONE;
        }
        // isSingleInviteTrip gives two opposite visibilities: true shows the included order list
        // and hides mboundView1, while false or null does the reverse.
        if ((dirtyFlags & 0x8040L) != 0) {
            boolean safeUnboxIsSingleInviteTrip = ViewDataBinding.safeUnbox(isSingleInviteTrip);
            if((dirtyFlags & 0x8040L) != 0) {
                if(safeUnboxIsSingleInviteTrip) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            valueOfIsSingleInviteTripViewVISIBLEViewGONE = safeUnboxIsSingleInviteTrip
                    ? View.VISIBLE
                    : View.GONE;
            valueOfIsSingleInviteTripViewGONEViewVISIBLE = safeUnboxIsSingleInviteTrip
                    ? View.GONE
                    : View.VISIBLE;
        }
        // All Order-derived values are recomputed together. The OrderUtils calls receive the order
        // even when it is null. The getters below run only for a non-null order; otherwise pay
        // status stays 0, income 0.0, avatar null and the commission tag false.
        if ((dirtyFlags & 0x8080L) != 0) {
            orderGetContractNameAndCount = OrderUtils.getContractNameAndCount(order);
            orderGetOrderAddressStatusOncar = OrderUtils.getOrderAddressStatusOncar(order);
            orderGetOrderAddress = OrderUtils.getOrderAddress(order);
            if((dirtyFlags & 0x8080L) != 0) {
                if(orderGetOrderAddressStatusOncar) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if (order != null) {
                orderShowFreeCommissionTag = order.isShow_free_commission_tag();
                // Pay status and price detail are each read twice from the same getters. One copy
                // feeds the local views and the other feeds the included layout.
                orderPayStatus = order.getPay_status();
                orderPriceDetail = order.getPrice_detail();
                orderGetAvatar = order.getAvatar();
                orderPayStatus1 = order.getPay_status();
                orderPriceDetail1 = order.getPrice_detail();
            }
            if((dirtyFlags & 0x8080L) != 0) {
                if(orderShowFreeCommissionTag) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            // Uses the on-car drawable when OrderUtils reports the on-car address status, and the
            // off-car drawable otherwise; both are loaded with the ImageView's own context.
            passengerStatusDrawable = orderGetOrderAddressStatusOncar
                    ? AppCompatResources.getDrawable(ivPassengerStatus.getContext(), R.drawable.icon_on_car)
                    : AppCompatResources.getDrawable(ivPassengerStatus.getContext(), R.drawable.icon_off_car);
            orderShowFreeCommissionTagViewVISIBLEViewGONE = orderShowFreeCommissionTag
                    ? View.VISIBLE
                    : View.GONE;
            // Only a pay status of exactly 1 counts: it shows tvPayStatus and passes true to the
            // included layout. Status 0, which is also the null-order default, or any other value
            // hides tvPayStatus.
            orderPayStatusEqualsOne = orderPayStatus == 1;
            orderPayStatus1EqualsOne = orderPayStatus1 == 1;
            if((dirtyFlags & 0x8080L) != 0) {
                if(orderPayStatus1EqualsOne) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // A missing price detail falls back to 0.0, so the formatter still gets a number
            // instead of the code dereferencing null.
            priceDetailDriverIncome = orderPriceDetail != null ? orderPriceDetail.getDriver_income() : 0.0;
            priceDetailDriverIncome1 = orderPriceDetail1 != null ? orderPriceDetail1.getDriver_income() : 0.0;
            orderPayStatusViewVISIBLEViewGONE = orderPayStatus1EqualsOne
                    ? View.VISIBLE
                    : View.GONE;
            formattedDriverIncome = FormatUtil.onFormatPriceRoundingCeil(priceDetailDriverIncome);
            formattedDriverIncome1 = FormatUtil.onFormatPriceRoundingCeil(priceDetailDriverIncome1);
        }
        if ((dirtyFlags & 0x8400L) != 0) {
            boolean safeUnboxIsShowFreeCommission = ViewDataBinding.safeUnbox(isShowFreeCommission);
            if((dirtyFlags & 0x8400L) != 0) {
                if(safeUnboxIsShowFreeCommission) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            valueOfIsShowFreeCommissionViewVISIBLEViewGONE = safeUnboxIsShowFreeCommission
                    ? View.VISIBLE
                    : View.GONE;
        }

        // View updates follow. A listener block's mask combines its own bit with 0x8000: 0x9000 is
        // onNavClick plus full rebind, and 0xc000 is onTabShowClick plus full rebind.
        if ((dirtyFlags & 0x9000L) != 0) {
            this.ivMapNav.setOnClickListener(onNavClick);
        }
        if ((dirtyFlags & 0x8008L) != 0) {
            this.ivMapNav.setVisibility(valueOfIsStartTripViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8080L) != 0) {
            // The avatar URI goes through the image adapter with 0 as the error-image argument.
            ViewAdapter.setImageUri(this.ivPassengerIcon, orderGetAvatar, 0/*errorImageRes*/);
            ImageViewBindingAdapter.setImageDrawable(this.ivPassengerStatus, passengerStatusDrawable);
            this.ivTagFreeCommission.setVisibility(orderShowFreeCommissionTagViewVISIBLEViewGONE);
            // The included layout gets the whole order, the pay-status flag and the second
            // formatted income, while tvPrice below shows the first; both incomes come from the
            // same getter.
            this.layoutOrderList.setOrder(order);
            this.layoutOrderList.setShowPayStatus(orderPayStatusEqualsOne);
            this.layoutOrderList.setShowPriceValue(formattedDriverIncome1);
            TextViewBindingAdapter.setText(this.tvAddress, orderGetOrderAddress);
            this.tvPayStatus.setVisibility(orderPayStatusViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvPhone, orderGetContractNameAndCount);
            TextViewBindingAdapter.setText(this.tvPrice, formattedDriverIncome);
        }
        if ((dirtyFlags & 0x8200L) != 0) {
            // The call listener goes to both the local icon and the included layout, so either
            // visible variant reacts to a tap with the same listener.
            this.ivPhoneCall.setOnClickListener(onCallPhoneClick);
            this.layoutOrderList.setOnCallPhoneClick(onCallPhoneClick);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // ivTabFreeCommission takes the show listener and gets its visibility from
            // isShowFreeCommission, while ivTagFreeCommission takes the close listener and gets
            // its visibility from the order's tag flag.
            this.ivTabFreeCommission.setOnClickListener(onTabShowClick);
            this.layoutOrderList.setOnTabShowClick(onTabShowClick);
        }
        if ((dirtyFlags & 0x8400L) != 0) {
            this.ivTabFreeCommission.setVisibility(valueOfIsShowFreeCommissionViewVISIBLEViewGONE);
            // Passed as the raw Boolean, so the included layout receives null when the variable is
            // unset, unlike the local visibility, which treats null as false.
            this.layoutOrderList.setIsShowFreeCommission(isShowFreeCommission);
        }
        if ((dirtyFlags & 0x8100L) != 0) {
            this.ivTagFreeCommission.setOnClickListener(onTabCloseClick);
            this.layoutOrderList.setOnTabCloseClick(onTabCloseClick);
        }
        if ((dirtyFlags & 0x8040L) != 0) {
            this.layoutOrderList.getRoot().setVisibility(valueOfIsSingleInviteTripViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(valueOfIsSingleInviteTripViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // constant values, bound only on a full rebind
            this.layoutOrderList.setIsShowCity(Boolean.TRUE);
            this.layoutOrderList.setIsShowInvite(Boolean.FALSE);
            this.layoutOrderList.setShowPrice(Boolean.TRUE);
            // The price unit string is resolved from the root view's resources on each full
            // rebind.
            this.layoutOrderList.setShowPriceUnitValue(getRoot().getResources().getString(R.string.string_price_unit_zh));
        }
        if ((dirtyFlags & 0x8020L) != 0) {
            this.layoutOrderList.setRootBackground(rootBackground);
        }
        if ((dirtyFlags & 0x8010L) != 0) {
            // The schedule time goes unchanged, null included, to both tvTime and the included
            // layout.
            this.layoutOrderList.setSchduleTime(schduleTime);
            TextViewBindingAdapter.setText(this.tvTime, schduleTime);
        }
        if ((dirtyFlags & 0x8800L) != 0) {
            this.layoutOrderList.setShowCallPhone(showCallPhone);
        }
        if ((dirtyFlags & 0xa000L) != 0) {
            this.layoutOrderList.setShowPayStatusMsg(showPayStatusMsg);
        }
        if ((dirtyFlags & 0x8002L) != 0) {
            this.tvOncarFirst.setVisibility(valueOfShowFirstStartViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8004L) != 0) {
            TextViewBindingAdapter.setText(this.tvPayStatus, payStatus);
        }

        // Runs the included binding's pending values now, within this pass, instead of leaving
        // them for its own scheduled rebind.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutOrderList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutOrderList
        flag 1 (0x2L): showFirstStart
        flag 2 (0x4L): payStatus
        flag 3 (0x8L): isStartTrip
        flag 4 (0x10L): schduleTime
        flag 5 (0x20L): rootBackground
        flag 6 (0x40L): isSingleInviteTrip
        flag 7 (0x80L): order
        flag 8 (0x100L): onTabCloseClick
        flag 9 (0x200L): onCallPhoneClick
        flag 10 (0x400L): isShowFreeCommission
        flag 11 (0x800L): showCallPhone
        flag 12 (0x1000L): onNavClick
        flag 13 (0x2000L): showPayStatusMsg
        flag 14 (0x4000L): onTabShowClick
        flag 15 (0x8000L): full rebind
    flag mapping end*/
}
