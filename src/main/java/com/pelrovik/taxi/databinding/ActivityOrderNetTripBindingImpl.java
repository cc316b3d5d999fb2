/*
 * Keeps the views of an order trip screen in step with an OrderNetTripViewModel. The constructor
 * finds the views in the inflated layout. Calls to setViewmodel, and changes in six observed
 * LiveData fields, set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, reads only the fields whose bits are set, and writes text, visibility,
 * drawables and click commands to the views. Order data becomes display strings through
 * OrderUtils, and every access to the dirty bits happens while synchronized on the binding.
 */
package com.pelrovik.taxi.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.lh.baseutil.entity.bean.Order;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.order.viewmodel.OrderNetTripViewModel;
import com.pelrovik.taxi.utils.OrderUtils;

public class ActivityOrderNetTripBindingImpl extends ActivityOrderNetTripBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts have to be resolved when the views are mapped.
        sIncludes = null;
        // Each id puts one view in a fixed slot of the 30-entry array that mapBindings fills; the
        // constructor then casts slots by index, so these numbers must stay in step with those
        // casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bd_mapview, 21);
        sViewsWithIds.put(R.id.iv_order_info_bg, 22);
        sViewsWithIds.put(R.id.ll_order_status, 23);
        sViewsWithIds.put(R.id.cl_order_info, 24);
        sViewsWithIds.put(R.id.tv_address_status, 25);
        sViewsWithIds.put(R.id.view_line, 26);
        sViewsWithIds.put(R.id.iv_passenger_icon, 27);
        sViewsWithIds.put(R.id.left_slide, 28);
        sViewsWithIds.put(R.id.view_v, 29);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityOrderNetTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects all 30 view slots in one pass over the layout, then passes them to the private
        // constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityOrderNetTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields, matching LiveData slots 0 to 5 in
        // onFieldChange and executeBindings; every later argument is one slot cast to its view
        // type, in the order the base constructor expects.
        super(bindingComponent, root, 6
            , (com.amap.api.maps.MapView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (com.lh.base.widget.LeftSileRelativeLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[29]
            );
        // Clears the tag mapBindings used to find each bound view, leaving the view's tag free for
        // other code.
        this.ivBack.setTag(null);
        this.ivLocation.setTag(null);
        this.ivMapNav.setTag(null);
        this.ivNav.setTag(null);
        this.ivPassengerStatus.setTag(null);
        this.ivPhoneCall.setTag(null);
        this.ivSave.setTag(null);
        // Slots 0, 6, 18 and 20 are held here rather than in the base class; slot 0 is the root
        // layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvAddress.setTag(null);
        this.tvNav.setTag(null);
        this.tvOrderStatus.setTag(null);
        this.tvOrderStatusDesc.setTag(null);
        this.tvOrderTripMore.setTag(null);
        this.tvPayStatus.setTag(null);
        this.tvPhone.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPriceUnit.setTag(null);
        this.tvTime.setTag(null);
        // Links the root view to this binding so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Marks the binding dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits rather than adding to them: flag 7 alone is enough,
                // because every mask tested in executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting for executeBindings, including the flags set by
            // invalidateAll and setViewmodel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 134 is handled, the same id setViewmodel reports through
        // notifyPropertyChanged; any other id returns false to show the variable does not belong
        // to this layout.
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.order.viewmodel.OrderNetTripViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.order.viewmodel.OrderNetTripViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x40 is in every mask in executeBindings, so a new viewmodel, or null, refreshes
            // all click commands and re-registers all six LiveData slots.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so slot 3 is orderData;
        // true marks the change as needing a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onShowPayPriceChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onShowPriceTypeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onFeeDescChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onOrderDataChanged((androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.Order>) object, fieldId);
            case 4 :
                return onScheduleTimeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onShowPriceUnitDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onShowPayPriceChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelShowPayPrice, int fieldId) {
        // Only fieldId 0 counts as a change; it sets bit 0x1, which gates the tvPrice update.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowPriceTypeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelShowPriceType, int fieldId) {
        // Bit 0x2 gates the tvPayStatus text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFeeDescChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFeeDesc, int fieldId) {
        // Bit 0x4 gates the fee description in mboundView20.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onOrderDataChanged(androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.Order> ViewmodelOrderData, int fieldId) {
        // Bit 0x8 reruns the whole order block, which drives the address, status, contact, icon
        // and pre-take views.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onScheduleTimeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSchduleTime, int fieldId) {
        // Bit 0x10 gates tvTime.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowPriceUnitDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelShowPriceUnitData, int fieldId) {
        // Bit 0x20 gates tvPriceUnit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one viewmodel even if setViewmodel runs meanwhile.
        OrderNetTripViewModel viewmodel = mViewmodel;
        BindingCommand viewmodelOnBackClick = null;
        BindingCommand viewmodelOnPreTakeOrderClick = null;
        BindingCommand viewmodelCallPhone = null;
        BindingCommand viewmodelOnMyLocationClick = null;
        BindingCommand viewmodelStartToNav = null;
        BindingCommand viewmodelOnMoreOrder = null;
        BindingCommand viewmodelOnSafeClick = null;
        String viewmodelShowPayPriceValue = null;
        String viewmodelShowPriceTypeValue = null;
        String viewmodelFeeDescValue = null;
        Order viewmodelOrderDataValue = null;
        String orderStatusDesc = null;
        String orderAddress = null;
        String orderTripDetailStatus = null;
        String orderContactName = null;
        Drawable passengerStatusDrawable = null;
        boolean orderStatusAtLeastFour = false;
        int orderStatusDescVisibility = 0;
        String viewmodelSchduleTimeValue = null;
        String viewmodelShowPriceUnitDataValue = null;
        boolean showPreTakeOrder = false;
        int preTakeOrderVisibility = 0;

        // 0xff covers flags 0 to 7; the higher bits below are added only to this local copy.
        if ((dirtyFlags & 0xffL) != 0) {

            // Commands change only with the viewmodel itself, so they are read when 0x40 or 0x80
            // is set; with a null viewmodel they stay null.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewmodel != null) {
                        viewmodelOnBackClick = viewmodel.onBackClick;
                        viewmodelOnPreTakeOrderClick = viewmodel.onPreTakeOrderClick;
                        viewmodelCallPhone = viewmodel.callPhone;
                        viewmodelOnMyLocationClick = viewmodel.onMyLocationClick;
                        viewmodelStartToNav = viewmodel.startToNav;
                        viewmodelOnMoreOrder = viewmodel.onMoreOrder;
                        viewmodelOnSafeClick = viewmodel.onSafeClick;
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    LiveData ViewmodelShowPayPrice = null;
                    if (viewmodel != null) {
                        ViewmodelShowPayPrice = viewmodel.showPayPrice;
                    }
                    // Points slot 0 at the current LiveData so its changes reach
                    // onShowPayPriceChanged; with no viewmodel it passes null, which drops the
                    // earlier observation. The other slots follow the same pattern.
                    updateLiveDataRegistration(0, ViewmodelShowPayPrice);

                    if (ViewmodelShowPayPrice != null) {
                        viewmodelShowPayPriceValue = (String) ViewmodelShowPayPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    LiveData ViewmodelShowPriceType = null;
                    if (viewmodel != null) {
                        ViewmodelShowPriceType = viewmodel.showPriceType;
                    }
                    updateLiveDataRegistration(1, ViewmodelShowPriceType);

                    if (ViewmodelShowPriceType != null) {
                        viewmodelShowPriceTypeValue = (String) ViewmodelShowPriceType.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    LiveData ViewmodelFeeDesc = null;
                    if (viewmodel != null) {
                        ViewmodelFeeDesc = viewmodel.feeDesc;
                    }
                    updateLiveDataRegistration(2, ViewmodelFeeDesc);

                    if (ViewmodelFeeDesc != null) {
                        viewmodelFeeDescValue = (String) ViewmodelFeeDesc.getValue();
                    }
            }
            // Recomputes every order-derived value when orderData, the viewmodel or invalidateAll
            // is dirty; OrderUtils is handed the order even when it is null.
            if ((dirtyFlags & 0xc8L) != 0) {
                    LiveData ViewmodelOrderData = null;
                    if (viewmodel != null) {
                        ViewmodelOrderData = viewmodel.orderData;
                    }
                    updateLiveDataRegistration(3, ViewmodelOrderData);

                    if (ViewmodelOrderData != null) {
                        viewmodelOrderDataValue = (Order) ViewmodelOrderData.getValue();
                    }

                    orderStatusDesc = OrderUtils.getOrderStatusDesc(viewmodelOrderDataValue);
                    orderAddress = OrderUtils.getOrderAddress(viewmodelOrderDataValue);
                    orderTripDetailStatus = OrderUtils.getOrderTripDetailStatus(viewmodelOrderDataValue);
                    boolean addressStatusOnCar = OrderUtils.getOrderAddressStatusOncar(viewmodelOrderDataValue);
                    if (addressStatusOnCar) {
                        // 0x100 and 0x200 only record, in the local copy, which icon branch was
                        // taken.
                        dirtyFlags |= 0x200L;
                    } else  {
                        dirtyFlags |= 0x100L;
                    }

                    // Stays 0 when there is no order, so orderStatusAtLeastFour is false and the
                    // pre-take view ends up hidden.
                    int orderStatus = 0;
                    if (viewmodelOrderDataValue != null) {
                        orderContactName = viewmodelOrderDataValue.getContact_name();
                        orderStatus = viewmodelOrderDataValue.getOrder_status();
                    }

                    boolean orderStatusDescEmpty = TextUtils.isEmpty(orderStatusDesc);
                    // Loads the on-car or off-car icon through the image view's own context.
                    passengerStatusDrawable = AppCompatResources.getDrawable(ivPassengerStatus.getContext(),
                            addressStatusOnCar ? R.drawable.icon_on_car : R.drawable.icon_off_car);
                    // Example: status 5 gives true and sets 0x2000, which lets the pre-take check
                    // below run; status 3 sets 0x1000 instead.
                    orderStatusAtLeastFour = orderStatus >= 4;
                    if (orderStatusDescEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                    if (orderStatusAtLeastFour) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                    // 8 is View.GONE and 0 is View.VISIBLE, so an empty or null description
                    // removes tvOrderStatusDesc from the layout.
                    orderStatusDescVisibility = orderStatusDescEmpty ? 8 : 0;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    LiveData ViewmodelSchduleTime = null;
                    if (viewmodel != null) {
                        ViewmodelSchduleTime = viewmodel.schduleTime;
                    }
                    updateLiveDataRegistration(4, ViewmodelSchduleTime);

                    if (ViewmodelSchduleTime != null) {
                        viewmodelSchduleTimeValue = (String) ViewmodelSchduleTime.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    LiveData ViewmodelShowPriceUnitData = null;
                    if (viewmodel != null) {
                        ViewmodelShowPriceUnitData = viewmodel.showPriceUnitData;
                    }
                    updateLiveDataRegistration(5, ViewmodelShowPriceUnitData);

                    if (ViewmodelShowPriceUnitData != null) {
                        viewmodelShowPriceUnitDataValue = (String) ViewmodelShowPriceUnitData.getValue();
                    }
            }
        }
        // the pre-take order view is shown only when the status is at least 4 and a pre-take value exists
        if ((dirtyFlags & 0x2000L) != 0) {
            // 0x2000 is set only in the order block above, so the order read here is the value
            // from this same pass.
            showPreTakeOrder = !TextUtils.isEmpty(viewmodelOrderDataValue != null ? viewmodelOrderDataValue.getPre_take_order() : null);
        }
        // Example: status 4 with a non-empty pre-take value gives visibility 0; status 2 gives 8
        // whatever the value. When order data is not dirty, mboundView6 keeps its current
        // visibility.
        if ((dirtyFlags & 0xc8L) != 0) {
            if (!orderStatusAtLeastFour) {
                showPreTakeOrder = false;
            }
            if (showPreTakeOrder) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
            preTakeOrderVisibility = showPreTakeOrder ? 0 : 8;
        }
        // ivMapNav, ivNav and tvNav all run the same startToNav command, and mboundView6 runs the
        // pre-take order command.
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewAdapter.onClickCommand(this.ivBack, viewmodelOnBackClick, false);
            ViewAdapter.onClickCommand(this.ivLocation, viewmodelOnMyLocationClick, false);
            ViewAdapter.onClickCommand(this.ivMapNav, viewmodelStartToNav, false);
            ViewAdapter.onClickCommand(this.ivNav, viewmodelStartToNav, false);
            ViewAdapter.onClickCommand(this.ivPhoneCall, viewmodelCallPhone, false);
            ViewAdapter.onClickCommand(this.ivSave, viewmodelOnSafeClick, false);
            ViewAdapter.onClickCommand(this.mboundView6, viewmodelOnPreTakeOrderClick, false);
            ViewAdapter.onClickCommand(this.tvNav, viewmodelStartToNav, false);
            ViewAdapter.onClickCommand(this.tvOrderTripMore, viewmodelOnMoreOrder, false);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // mboundView18 and tvAddress show the same address string; these views change only
            // when order data, the viewmodel or invalidateAll is dirty.
            ImageViewBindingAdapter.setImageDrawable(this.ivPassengerStatus, passengerStatusDrawable);
            TextViewBindingAdapter.setText(this.mboundView18, orderAddress);
            this.mboundView6.setVisibility(preTakeOrderVisibility);
            TextViewBindingAdapter.setText(this.tvAddress, orderAddress);
            TextViewBindingAdapter.setText(this.tvOrderStatus, orderTripDetailStatus);
            TextViewBindingAdapter.setText(this.tvOrderStatusDesc, orderStatusDesc);
            this.tvOrderStatusDesc.setVisibility(orderStatusDescVisibility);
            TextViewBindingAdapter.setText(this.tvPhone, orderContactName);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // When there is no viewmodel or no LiveData, null is passed, so the text follows the
            // missing value.
            TextViewBindingAdapter.setText(this.mboundView20, viewmodelFeeDescValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.tvPayStatus, viewmodelShowPriceTypeValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, viewmodelShowPayPriceValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.tvPriceUnit, viewmodelShowPriceUnitDataValue);
        }
        // Each remaining text view depends on one LiveData bit plus 0xc0; for example, a change to
        // schduleTime alone sets 0x10, so only tvTime is rewritten.
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, viewmodelSchduleTimeValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.showPayPrice
        flag 1 (0x2L): viewmodel.showPriceType
        flag 2 (0x4L): viewmodel.feeDesc
        flag 3 (0x8L): viewmodel.orderData
        flag 4 (0x10L): viewmodel.schduleTime
        flag 5 (0x20L): viewmodel.showPriceUnitData
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
