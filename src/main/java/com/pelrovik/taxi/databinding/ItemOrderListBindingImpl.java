/*
 * Keeps a list row's views in step with twenty-five bound values. Each setter stores its value in
 * a field, sets its own bit in mDirtyFlags, notifies its id and requests a rebind. executeBindings
 * later takes the bits under the lock and updates only the views tied to changed values. The start
 * and end addresses are derived from the order through OrderUtils, and several other values are
 * written directly as text, visibility, background or click listeners. Boolean flags are unboxed
 * with safeUnbox, so a null flag hides its view. The 0x2000000 bit, set by invalidateAll and
 * included in every mask, forces a full refresh.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

/**
 * Binds one order row: addresses, appointment time, price or pay state, tags and the row actions.
 */
public class ItemOrderListBindingImpl extends ItemOrderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Thirty-two views are found by id and fill slots 2 to 33; slot 0 (the root) and slot 1
        // (the schedule-time text) are not listed and come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ConstraintLayout_order, 2);
        sViewsWithIds.put(R.id.iv_ad_yilong, 3);
        sViewsWithIds.put(R.id.iv_green_dot, 4);
        sViewsWithIds.put(R.id.iv_orange_dot, 5);
        sViewsWithIds.put(R.id.iv_passenger_icon, 6);
        sViewsWithIds.put(R.id.iv_tab_free_commission, 7);
        sViewsWithIds.put(R.id.iv_tab_free_commission2, 8);
        sViewsWithIds.put(R.id.iv_tag_free_commission, 9);
        sViewsWithIds.put(R.id.iv_tag_free_commission2, 10);
        sViewsWithIds.put(R.id.ll_root, 11);
        sViewsWithIds.put(R.id.tv_ad_desc, 12);
        sViewsWithIds.put(R.id.tv_ad_detail, 13);
        sViewsWithIds.put(R.id.tv_contract_name, 14);
        sViewsWithIds.put(R.id.tv_end_address, 15);
        sViewsWithIds.put(R.id.tv_end_distance, 16);
        sViewsWithIds.put(R.id.tv_invited, 17);
        sViewsWithIds.put(R.id.tv_order_cancel, 18);
        sViewsWithIds.put(R.id.tv_order_share, 19);
        sViewsWithIds.put(R.id.tv_pay_status, 20);
        sViewsWithIds.put(R.id.tv_phone_call, 21);
        sViewsWithIds.put(R.id.tv_price, 22);
        sViewsWithIds.put(R.id.tv_safe, 23);
        sViewsWithIds.put(R.id.tv_start_address, 24);
        sViewsWithIds.put(R.id.tv_start_distance, 25);
        sViewsWithIds.put(R.id.tv_tag_pin, 26);
        sViewsWithIds.put(R.id.tv_tag_tongcheng, 27);
        sViewsWithIds.put(R.id.tv_thank_fee, 28);
        sViewsWithIds.put(R.id.tv_unit, 29);
        sViewsWithIds.put(R.id.view_item_bottom_line, 30);
        sViewsWithIds.put(R.id.view_item_line, 31);
        sViewsWithIds.put(R.id.view_line_dot, 32);
        sViewsWithIds.put(R.id.view_yilong_ad, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 34 slots, one for each slot number from 0 to 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ItemOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent gets slots 2 to 33 in ascending order, so the n-th view argument is slot n+1;
        // adding a view means keeping this list and the id map in step.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the two tag-located views have their tags cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding on the root view so it can be found from that view again.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 25 alone; every mask below includes it, so one call rewrites every
                // bound view on the next pass.
                mDirtyFlags = 0x2000000L;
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
        if (18 == variableId) {
            setBtnText((java.lang.String) variable);
        }
        else if (40 == variableId) {
            setIsCommonLine((java.lang.Boolean) variable);
        }
        else if (42 == variableId) {
            setIsLineshow((java.lang.Boolean) variable);
        }
        else if (43 == variableId) {
            setIsMainOrder((java.lang.Boolean) variable);
        }
        else if (44 == variableId) {
            setIsMultiOrder((java.lang.Boolean) variable);
        }
        else if (48 == variableId) {
            setIsPkgOrder((java.lang.Boolean) variable);
        }
        else if (51 == variableId) {
            setIsShowCity((java.lang.Boolean) variable);
        }
        else if (52 == variableId) {
            setIsShowDiatance((java.lang.Boolean) variable);
        }
        else if (53 == variableId) {
            setIsShowFreeCommission((java.lang.Boolean) variable);
        }
        else if (54 == variableId) {
            setIsShowInvite((java.lang.Boolean) variable);
        }
        else if (55 == variableId) {
            setIsShowSimilarity((java.lang.Boolean) variable);
        }
        else if (68 == variableId) {
            setOnCallPhoneClick((View.OnClickListener) variable);
        }
        else if (76 == variableId) {
            setOnTabCloseClick((View.OnClickListener) variable);
        }
        else if (77 == variableId) {
            setOnTabShowClick((View.OnClickListener) variable);
        }
        else if (78 == variableId) {
            setOrder((com.lh.baseutil.entity.bean.Order) variable);
        }
        else if (94 == variableId) {
            setRootBackground((android.graphics.drawable.Drawable) variable);
        }
        else if (96 == variableId) {
            setSchduleTime((java.lang.String) variable);
        }
        else if (99 == variableId) {
            setShowCallPhone((java.lang.Boolean) variable);
        }
        else if (103 == variableId) {
            setShowOrderCancel((java.lang.Boolean) variable);
        }
        else if (105 == variableId) {
            setShowPayStatus((java.lang.Boolean) variable);
        }
        else if (106 == variableId) {
            setShowPayStatusMsg((java.lang.String) variable);
        }
        else if (107 == variableId) {
            setShowPrice((java.lang.Boolean) variable);
        }
        else if (110 == variableId) {
            setShowPriceUnitValue((java.lang.String) variable);
        }
        else if (111 == variableId) {
            setShowPriceValue((java.lang.String) variable);
        }
        else if (131 == variableId) {
            setUnShowOrderType((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBtnText(@Nullable java.lang.String BtnText) {
        this.mBtnText = BtnText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setIsCommonLine(@Nullable java.lang.Boolean IsCommonLine) {
        this.mIsCommonLine = IsCommonLine;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setIsLineshow(@Nullable java.lang.Boolean IsLineshow) {
        this.mIsLineshow = IsLineshow;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setIsMainOrder(@Nullable java.lang.Boolean IsMainOrder) {
        this.mIsMainOrder = IsMainOrder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setIsMultiOrder(@Nullable java.lang.Boolean IsMultiOrder) {
        this.mIsMultiOrder = IsMultiOrder;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setIsPkgOrder(@Nullable java.lang.Boolean IsPkgOrder) {
        this.mIsPkgOrder = IsPkgOrder;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setIsShowCity(@Nullable java.lang.Boolean IsShowCity) {
        this.mIsShowCity = IsShowCity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setIsShowDiatance(@Nullable java.lang.Boolean IsShowDiatance) {
        this.mIsShowDiatance = IsShowDiatance;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setIsShowFreeCommission(@Nullable java.lang.Boolean IsShowFreeCommission) {
        this.mIsShowFreeCommission = IsShowFreeCommission;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setIsShowInvite(@Nullable java.lang.Boolean IsShowInvite) {
        this.mIsShowInvite = IsShowInvite;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setIsShowSimilarity(@Nullable java.lang.Boolean IsShowSimilarity) {
        this.mIsShowSimilarity = IsShowSimilarity;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setOnCallPhoneClick(@Nullable View.OnClickListener OnCallPhoneClick) {
        this.mOnCallPhoneClick = OnCallPhoneClick;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setOnTabCloseClick(@Nullable View.OnClickListener OnTabCloseClick) {
        this.mOnTabCloseClick = OnTabCloseClick;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setOnTabShowClick(@Nullable View.OnClickListener OnTabShowClick) {
        this.mOnTabShowClick = OnTabShowClick;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setOrder(@Nullable com.lh.baseutil.entity.bean.Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setRootBackground(@Nullable android.graphics.drawable.Drawable RootBackground) {
        this.mRootBackground = RootBackground;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setSchduleTime(@Nullable java.lang.String SchduleTime) {
        this.mSchduleTime = SchduleTime;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setShowCallPhone(@Nullable java.lang.Boolean ShowCallPhone) {
        this.mShowCallPhone = ShowCallPhone;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setShowOrderCancel(@Nullable java.lang.Boolean ShowOrderCancel) {
        this.mShowOrderCancel = ShowOrderCancel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setShowPayStatus(@Nullable java.lang.Boolean ShowPayStatus) {
        this.mShowPayStatus = ShowPayStatus;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void setShowPayStatusMsg(@Nullable java.lang.String ShowPayStatusMsg) {
        this.mShowPayStatusMsg = ShowPayStatusMsg;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setShowPrice(@Nullable java.lang.Boolean ShowPrice) {
        this.mShowPrice = ShowPrice;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public void setShowPriceUnitValue(@Nullable java.lang.String ShowPriceUnitValue) {
        this.mShowPriceUnitValue = ShowPriceUnitValue;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setShowPriceValue(@Nullable java.lang.String ShowPriceValue) {
        this.mShowPriceValue = ShowPriceValue;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setUnShowOrderType(@Nullable java.lang.Boolean UnShowOrderType) {
        this.mUnShowOrderType = UnShowOrderType;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String btnText = mBtnText;
        java.lang.Boolean isCommonLine = mIsCommonLine;
        java.lang.Boolean isLineshow = mIsLineshow;
        java.lang.Boolean isMainOrder = mIsMainOrder;
        java.lang.Boolean isMultiOrder = mIsMultiOrder;
        java.lang.Boolean isPkgOrder = mIsPkgOrder;
        java.lang.Boolean isShowCity = mIsShowCity;
        java.lang.Boolean isShowDiatance = mIsShowDiatance;
        java.lang.Boolean isShowFreeCommission = mIsShowFreeCommission;
        java.lang.Boolean isShowInvite = mIsShowInvite;
        java.lang.Boolean isShowSimilarity = mIsShowSimilarity;
        View.OnClickListener onCallPhoneClick = mOnCallPhoneClick;
        View.OnClickListener onTabCloseClick = mOnTabCloseClick;
        View.OnClickListener onTabShowClick = mOnTabShowClick;
        com.lh.baseutil.entity.bean.Order order = mOrder;
        android.graphics.drawable.Drawable rootBackground = mRootBackground;
        java.lang.String schduleTime = mSchduleTime;
        java.lang.Boolean showCallPhone = mShowCallPhone;
        java.lang.Boolean showOrderCancel = mShowOrderCancel;
        java.lang.Boolean showPayStatus = mShowPayStatus;
        java.lang.String showPayStatusMsg = mShowPayStatusMsg;
        java.lang.Boolean showPrice = mShowPrice;
        java.lang.String showPriceUnitValue = mShowPriceUnitValue;
        java.lang.String showPriceValue = mShowPriceValue;
        java.lang.Boolean unShowOrderType = mUnShowOrderType;
        java.lang.String orderAddressStart = null;
        java.lang.String orderAddressEnd = null;

        // 0x2004000 is the order bit plus the full-refresh bit. A null order leaves both addresses
        // null, which blanks the two address views.
        if ((dirtyFlags & 0x2004000L) != 0) {
            if (order != null) {
                orderAddressStart = com.pelrovik.taxi.utils.OrderUtils.getOrderAddressStart(order);
                orderAddressEnd = com.pelrovik.taxi.utils.OrderUtils.getOrderAddressEnd(order);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2004000L) != 0) {
            // Example: after setOrder(o) alone, dirtyFlags is 0x4000. 0x4000 & 0x2004000 is
            // non-zero, so both addresses are rewritten, while 0x4000 & 0x2010000 is 0, so the
            // schedule time stays.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartAddress, orderAddressStart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndAddress, orderAddressEnd);
        }
        if ((dirtyFlags & 0x2010000L) != 0) {
            // The schedule time goes to the tag-located text in slot 1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, schduleTime);
        }
        if ((dirtyFlags & 0x2008000L) != 0) {
            // The background is set on the order's constraint layout, not on the row root.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ConstraintLayoutOrder, rootBackground);
        }
        if ((dirtyFlags & 0x2000001L) != 0) {
            // The invite text and its visibility use separate bits, so the text may change while
            // the view stays hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvited, btnText);
        }
        if ((dirtyFlags & 0x2000200L) != 0) {
            // safeUnbox turns null into false, so an unset invite flag makes the view GONE, which
            // also releases its space.
            this.tvInvited.setVisibility(ViewDataBinding.safeUnbox(isShowInvite) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x2800000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, showPriceValue);
        }
        if ((dirtyFlags & 0x2400000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnit, showPriceUnitValue);
        }
        if ((dirtyFlags & 0x2200000L) != 0) {
            // Example: setShowPrice(null) sets 0x200000, and safeUnbox gives false, so tvPrice and
            // tvUnit both become GONE while their texts, under 0x800000 and 0x400000, stay as they
            // were.
            this.tvPrice.setVisibility(ViewDataBinding.safeUnbox(showPrice) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.tvUnit.setVisibility(ViewDataBinding.safeUnbox(showPrice) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x2100000L) != 0) {
            // The pay status text and its visibility are separate values with separate bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayStatus, showPayStatusMsg);
        }
        if ((dirtyFlags & 0x2080000L) != 0) {
            this.tvPayStatus.setVisibility(ViewDataBinding.safeUnbox(showPayStatus) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x2000080L) != 0) {
            // One distance flag controls both the start and the end distance views.
            this.tvStartDistance.setVisibility(ViewDataBinding.safeUnbox(isShowDiatance) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.tvEndDistance.setVisibility(ViewDataBinding.safeUnbox(isShowDiatance) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x2020000L) != 0) {
            this.tvPhoneCall.setVisibility(ViewDataBinding.safeUnbox(showCallPhone) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x2000800L) != 0) {
            // A null listener removes the click handler from the phone button.
            this.tvPhoneCall.setOnClickListener(onCallPhoneClick);
        }
        if ((dirtyFlags & 0x2040000L) != 0) {
            // Sets the cancel button's visibility only; no listener for it is set in this pass.
            this.tvOrderCancel.setVisibility(ViewDataBinding.safeUnbox(showOrderCancel) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x2000004L) != 0) {
            // The item line is visible only when isLineshow unboxes to true.
            this.viewItemLine.setVisibility(ViewDataBinding.safeUnbox(isLineshow) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x2000020L) != 0) {
            // Each tag view is toggled by its own flag: isPkgOrder for tvTagPin here, and
            // isShowCity for tvTagTongcheng below.
            this.tvTagPin.setVisibility(ViewDataBinding.safeUnbox(isPkgOrder) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x2000040L) != 0) {
            this.tvTagTongcheng.setVisibility(ViewDataBinding.safeUnbox(isShowCity) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x2000100L) != 0) {
            // Sets the visibility of the free-commission tag; the neighbouring ivTabFreeCommission
            // gets a listener below but no visibility from this binding.
            this.ivTagFreeCommission.setVisibility(ViewDataBinding.safeUnbox(isShowFreeCommission) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x2002000L) != 0) {
            // Clicking the tag runs the show listener, while the close listener goes on
            // ivTabFreeCommission, and each listener has its own bit.
            this.ivTagFreeCommission.setOnClickListener(onTabShowClick);
        }
        if ((dirtyFlags & 0x2001000L) != 0) {
            this.ivTabFreeCommission.setOnClickListener(onTabCloseClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btn_text
        flag 1 (0x2L): isCommonLine
        flag 2 (0x4L): isLineshow
        flag 3 (0x8L): isMainOrder
        flag 4 (0x10L): isMultiOrder
        flag 5 (0x20L): isPkgOrder
        flag 6 (0x40L): isShowCity
        flag 7 (0x80L): isShowDiatance
        flag 8 (0x100L): isShowFreeCommission
        flag 9 (0x200L): isShowInvite
        flag 10 (0x400L): isShowSimilarity
        flag 11 (0x800L): onCallPhoneClick
        flag 12 (0x1000L): onTabCloseClick
        flag 13 (0x2000L): onTabShowClick
        flag 14 (0x4000L): order
        flag 15 (0x8000L): rootBackground
        flag 16 (0x10000L): schduleTime
        flag 17 (0x20000L): showCallPhone
        flag 18 (0x40000L): showOrderCancel
        flag 19 (0x80000L): showPayStatus
        flag 20 (0x100000L): showPayStatusMsg
        flag 21 (0x200000L): showPrice
        flag 22 (0x400000L): showPriceUnitValue
        flag 23 (0x800000L): showPriceValue
        flag 24 (0x1000000L): unShowOrderType
        flag 25 (0x2000000L): null
    flag mapping end*/
    //end
}
