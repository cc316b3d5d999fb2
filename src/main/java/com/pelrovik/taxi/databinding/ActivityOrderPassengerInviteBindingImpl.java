/*
 * Binds the passenger-invite order screen. It maps the inflated layout's views into fields and
 * keeps a bit set of dirty flags that records which inputs changed. On each rebind it pushes
 * view-model values and listeners into the views and into the included order-list binding. Setters
 * and LiveData change callbacks only set bits and request a rebind. executeBindings later takes
 * and clears the bits under the object's lock, then recomputes just the groups whose bits are set.
 * Bit 0x200 is part of every mask tested there, so a full refresh redraws everything.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lh.baseutil.utils.FormatUtil;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import com.pelrovik.taxi.R;

@SuppressWarnings("unchecked")
public class ActivityOrderPassengerInviteBindingImpl extends ActivityOrderPassengerInviteBinding  {

    /**
     * Describes the one included layout: slot 6 of the 12-slot bindings array is filled by an
     * item_order_list layout that sits inside the view at slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag, with the array slot mapBindings puts each one
     * in; for example, the map view goes to slot 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"item_order_list"},
            new int[] {6},
            new int[] {R.layout.item_order_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bd_mapview, 7);
        sViewsWithIds.put(R.id.iv_order_info_bg, 8);
        sViewsWithIds.put(R.id.tv_order_status, 9);
        sViewsWithIds.put(R.id.tv_order_desc, 10);
        sViewsWithIds.put(R.id.ll_bottom_btn, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Collects all 12 views under root into one array in a single pass, then hands that array to
     * the private constructor.
     */
    public ActivityOrderPassengerInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Casts array slots into the superclass's view fields, with slot 0 as the root layout. The 4
     * is the count of observed local fields, matching the four cases in onFieldChange.
     */
    private ActivityOrderPassengerInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.amap.api.maps.MapView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.pelrovik.taxi.databinding.ItemOrderListBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings matched on, now that each view is held in a field.
        this.clBottomLayout.setTag(null);
        this.flBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvComfirm.setTag(null);
        this.tvLater.setTag(null);
        this.tvTripDiatanceTime.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the first executeBindings writes every view.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with the full-refresh bit 0x200 rather than ORing into them. It then
     * invalidates the included order list as well and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        layoutOrderList.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or if the included binding has its own pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutOrderList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id to the matching setter, so id 134 goes to setViewmodel.
     * Unknown ids return false, and a value of the wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (77 == variableId) {
            setOnTabShowClick((android.view.View.OnClickListener) variable);
        }
        else if (94 == variableId) {
            setRootBackground((android.graphics.drawable.Drawable) variable);
        }
        else if (96 == variableId) {
            setSchduleTime((java.lang.String) variable);
        }
        else if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.order.invited.viewmodel.OrderPassengerInvitedViewModel) variable);
        }
        else if (76 == variableId) {
            setOnTabCloseClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same steps: store the value, set its own dirty bit (here 0x10),
     * notify the property id, and request a rebind. The value reaches the views only during
     * executeBindings.
     */
    public void setOnTabShowClick(@Nullable android.view.View.OnClickListener OnTabShowClick) {
        this.mOnTabShowClick = OnTabShowClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is tested only by the mask 0x220, which forwards the drawable to the order list.
     */
    public void setRootBackground(@Nullable android.graphics.drawable.Drawable RootBackground) {
        this.mRootBackground = RootBackground;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    /**
     * Bit 0x40 feeds only the schedule-time setter on the included order list.
     */
    public void setSchduleTime(@Nullable String SchduleTime) {
        this.mSchduleTime = SchduleTime;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    /**
     * Bit 0x80 appears in the command mask and in all three LiveData masks. A new view model
     * therefore re-reads its commands and re-registers every LiveData.
     */
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.order.invited.viewmodel.OrderPassengerInvitedViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    public void setOnTabCloseClick(@Nullable android.view.View.OnClickListener OnTabCloseClick) {
        this.mOnTabCloseClick = OnTabCloseClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to the included binding so its LiveData observers follow the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutOrderList.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change by local slot, using the same slot numbers that executeBindings passes
     * to updateLiveDataRegistration. Returning true tells the base class that the change needs a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShowFreeCommissionChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onLayoutOrderListChanged((com.pelrovik.taxi.databinding.ItemOrderListBinding) object, fieldId);
            case 2 :
                return onOrderChanged((androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.Order>) object, fieldId);
            case 3 :
                return onTripDistanceChanged((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets bit 0x1; other field ids are ignored and
     * return false.
     */
    private boolean onShowFreeCommissionChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsShowFreeCommission, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 when the included binding reports a whole-object change.
     */
    private boolean onLayoutOrderListChanged(com.pelrovik.taxi.databinding.ItemOrderListBinding LayoutOrderList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which drives the order, pay-status and price values passed to the order list.
     */
    private boolean onOrderChanged(androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.Order> ViewmodelInviteOrderData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, which drives the trip distance/time text.
     */
    private boolean onTripDistanceChanged(androidx.lifecycle.MutableLiveData<android.text.Spanned> ViewmodelTripDistaceData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and zeroes the dirty bits under the lock, so changes that arrive mid-bind set
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or zero. A missing view model, LiveData or value
        // therefore reaches the views as that default.
        boolean viewmodelInviteOrderDataShowPayStatus = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsShowFreeCommission = null;
        java.lang.String viewmodelInviteOrderDataShowPriceValue = null;
        com.lh.baseutil.entity.bean.PriceDetailBean viewmodelInviteOrderDataValuePriceDetail = null;
        android.view.View.OnClickListener onTabShowClick = mOnTabShowClick;
        BindingCommand viewmodelOnBackClickCommand = null;
        androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.Order> viewmodelInviteOrderData = null;
        androidx.lifecycle.MutableLiveData<android.text.Spanned> viewmodelTripDistaceData = null;
        int viewmodelInviteOrderDataValuePayStatus = 0;
        com.lh.baseutil.entity.bean.Order viewmodelInviteOrderDataValue = null;
        BindingCommand viewmodelComfirmInvitedCommand = null;
        android.graphics.drawable.Drawable rootBackground = mRootBackground;
        BindingCommand viewmodelRefuseInvitedCommand = null;
        java.lang.String schduleTime = mSchduleTime;
        double viewmodelInviteOrderDataValuePriceDetailDriverIncome = 0.0;
        java.lang.Boolean viewmodelIsShowFreeCommissionGetValue = null;
        com.pelrovik.taxi.ui.order.invited.viewmodel.OrderPassengerInvitedViewModel viewmodel = mViewmodel;
        android.view.View.OnClickListener onTabCloseClick = mOnTabCloseClick;
        android.text.Spanned viewmodelTripDistaceDataGetValue = null;

        // 0x28d is the union of the command mask 0x280 and the LiveData masks 0x281, 0x284 and
        // 0x288. The view model is read only if one of those groups is dirty.
        if ((dirtyFlags & 0x28dL) != 0) {

            if ((dirtyFlags & 0x280L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.comfirmInvited
                    viewmodelComfirmInvitedCommand = viewmodel.comfirmInvited;
                    // read viewmodel.onBackClick
                    viewmodelOnBackClickCommand = viewmodel.onBackClick;
                    // read viewmodel.refuseInvited
                    viewmodelRefuseInvitedCommand = viewmodel.refuseInvited;
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isShowFreeCommission
                    viewmodelIsShowFreeCommission = viewmodel.isShowFreeCommission;
                }
                // Registration runs even when the LiveData is null, which drops observation of the
                // LiveData the previous view model held in slot 0.
                updateLiveDataRegistration(0, viewmodelIsShowFreeCommission);


                if (viewmodelIsShowFreeCommission != null) {
                    // read viewmodel.isShowFreeCommission.getValue()
                    viewmodelIsShowFreeCommissionGetValue = viewmodelIsShowFreeCommission.getValue();
                }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.inviteOrderData
                    viewmodelInviteOrderData = viewmodel.inviteOrderData;
                }
                // Slot 2 is observed, so a new order value later arrives through onOrderChanged as
                // bit 0x4.
                updateLiveDataRegistration(2, viewmodelInviteOrderData);


                if (viewmodelInviteOrderData != null) {
                    // read viewmodel.inviteOrderData.getValue()
                    viewmodelInviteOrderDataValue = viewmodelInviteOrderData.getValue();
                }


                // Each level of the order → price detail → income chain is null-checked. With no
                // order or no price detail, the income stays 0.0 and the pay status stays 0, which
                // gives false.
                if (viewmodelInviteOrderDataValue != null) {
                    // read viewmodel.inviteOrderData.getValue().getPrice_detail()
                    viewmodelInviteOrderDataValuePriceDetail = viewmodelInviteOrderDataValue.getPrice_detail();
                    // read viewmodel.inviteOrderData.getValue().getPay_status()
                    viewmodelInviteOrderDataValuePayStatus = viewmodelInviteOrderDataValue.getPay_status();
                }


                if (viewmodelInviteOrderDataValuePriceDetail != null) {
                    // read viewmodel.inviteOrderData.getValue().getPrice_detail().getDriver_income()
                    viewmodelInviteOrderDataValuePriceDetailDriverIncome = viewmodelInviteOrderDataValuePriceDetail.getDriver_income();
                }

                // a pay status of 1 means the order is paid
                viewmodelInviteOrderDataShowPayStatus = viewmodelInviteOrderDataValuePayStatus == 1;
                // The price string is always recomputed when this group runs, even from the 0.0
                // default, so the order list never keeps a stale price.
                viewmodelInviteOrderDataShowPriceValue = FormatUtil.onFormatPriceRoundingCeil(viewmodelInviteOrderDataValuePriceDetailDriverIncome);
            }
            if ((dirtyFlags & 0x288L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.tripDistaceData
                    viewmodelTripDistaceData = viewmodel.tripDistaceData;
                }
                // Slot 3 is observed, and its changes come back as bit 0x8 through
                // onTripDistanceChanged.
                updateLiveDataRegistration(3, viewmodelTripDistaceData);


                if (viewmodelTripDistaceData != null) {
                    // read viewmodel.tripDistaceData.getValue()
                    viewmodelTripDistaceDataGetValue = viewmodelTripDistaceData.getValue();
                }
            }
        }

        // The three click commands are rebound together whenever the view model changes or a full
        // refresh runs. With a null view model, null commands are passed.
        if ((dirtyFlags & 0x280L) != 0) {

            ViewAdapter.onClickCommand(this.flBack, viewmodelOnBackClickCommand, false);
            ViewAdapter.onClickCommand(this.tvComfirm, viewmodelComfirmInvitedCommand, false);
            ViewAdapter.onClickCommand(this.tvLater, viewmodelRefuseInvitedCommand, false);
        }
        // Fixed display options for the included order list; they are written only on a full
        // refresh, since no other bit triggers them.
        if ((dirtyFlags & 0x200L) != 0) {

            this.layoutOrderList.setIsShowCity(true);
            this.layoutOrderList.setIsShowInvite(false);
            this.layoutOrderList.setIsShowSimilarity(true);
            this.layoutOrderList.setShowCallPhone(false);
            this.layoutOrderList.setShowPrice(true);
            // The labels come from string resources read through the root view's Resources at bind
            // time.
            this.layoutOrderList.setShowPayStatusMsg(getRoot().getResources().getString(R.string.pay));
            this.layoutOrderList.setShowPriceUnitValue(getRoot().getResources().getString(R.string.string_price_unit_zh));
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // May pass null when either the LiveData or its current value is absent.
            this.layoutOrderList.setIsShowFreeCommission(viewmodelIsShowFreeCommissionGetValue);
        }
        // 0x300 is the close-listener bit 0x100 plus the full-refresh bit.
        if ((dirtyFlags & 0x300L) != 0) {

            this.layoutOrderList.setOnTabCloseClick(onTabCloseClick);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            this.layoutOrderList.setOnTabShowClick(onTabShowClick);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            // The order, pay-status flag and price string are pushed together so the three always
            // describe the same order value.
            this.layoutOrderList.setOrder(viewmodelInviteOrderDataValue);
            this.layoutOrderList.setShowPayStatus(viewmodelInviteOrderDataShowPayStatus);
            this.layoutOrderList.setShowPriceValue(viewmodelInviteOrderDataShowPriceValue);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.layoutOrderList.setRootBackground(rootBackground);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.layoutOrderList.setSchduleTime(schduleTime);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            // Sets the Spanned text directly, keeping any spans; a null value is passed through
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTripDiatanceTime, viewmodelTripDistaceDataGetValue);
        }
        // Runs the included binding's pending bindings now, after all of its inputs above have
        // been set.
        executeBindingsOn(layoutOrderList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isShowFreeCommission
        flag 1 (0x2L): layoutOrderList
        flag 2 (0x4L): viewmodel.inviteOrderData
        flag 3 (0x8L): viewmodel.tripDistaceData
        flag 4 (0x10L): onTabShowClick
        flag 5 (0x20L): rootBackground
        flag 6 (0x40L): schduleTime
        flag 7 (0x80L): viewmodel
        flag 8 (0x100L): onTabCloseClick
        flag 9 (0x200L): null
    flag mapping end*/
}
