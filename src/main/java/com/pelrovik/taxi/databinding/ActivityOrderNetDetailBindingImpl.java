/*
 * Binds an order-detail layout to an OrderNetDetailViewModel. It looks up the layout's views once,
 * then watches three LiveData fields of the view model: the order status text, the Order itself,
 * and whether calling is shown. Their values are pushed into text, color, visibility and click
 * handlers. setViewmodel and onFieldChange only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and reruns just the sections whose mask they touch. Every
 * read and write of mDirtyFlags happens under the instance lock, and views are written only in
 * executeBindings.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.PriceDetailBean;
import com.lh.baseutil.utils.FormatUtil;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.order.viewmodel.OrderNetDetailViewModel;
import com.pelrovik.taxi.utils.OrderUtils;

public class ActivityOrderNetDetailBindingImpl extends ActivityOrderNetDetailBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has an id but no binding expression to its slot in the bindings
        // array (12–19). Views with expressions sit in slots 1–11, and the root sits in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_address_layout, 12);
        sViewsWithIds.put(R.id.iv_green_dot, 13);
        sViewsWithIds.put(R.id.view_line_dot, 14);
        sViewsWithIds.put(R.id.iv_orange_dot, 15);
        sViewsWithIds.put(R.id.tv_start_distance, 16);
        sViewsWithIds.put(R.id.tv_price_unit, 17);
        sViewsWithIds.put(R.id.ll_price_detail, 18);
        sViewsWithIds.put(R.id.rv_price_detail, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree into a 20-slot array (indexes 0–19), and the private
     * constructor hands each slot to the matching superclass field.
     */
    public ActivityOrderNetDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityOrderNetDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData fields, which matches local field ids 0–2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[14]
            );
        // Tags on the bound views are cleared after mapping, and the root then gets its own
        // binding tag through setRootTag.
        this.flBackLeft.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAppointTime.setTag(null);
        this.tvCallService.setTag(null);
        this.tvEndAddress.setTag(null);
        this.tvOrderStatus.setTag(null);
        this.tvPassengerRepay.setTag(null);
        this.tvPayStatus.setTag(null);
        this.tvPrice.setTag(null);
        this.tvStartAddress.setTag(null);
        this.tvToCallPassenger.setTag(null);
        this.tvToHome.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show view-model data before any LiveData
        // change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops pending bits, but 0x10 alone is enough: every
                // section mask in executeBindings (0x18, 0x19, 0x1a, 0x1c) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still due, whether it came from a LiveData change,
            // a new view model or a full invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 134 is accepted. Any other id returns false, so the caller knows this
        // layout has no such variable.
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.order.viewmodel.OrderNetDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.order.viewmodel.OrderNetDetailViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is in every section mask, so a new view model refreshes every view and
            // re-registers all three LiveData observers against the new instance.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData emits. localFieldId is the slot given to
        // updateLiveDataRegistration in executeBindings, so the cases 0, 1 and 2 must stay in step
        // with those calls. Returning true triggers a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOrderData((androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.Order>) object, fieldId);
            case 2 :
                return onChangeShowCallPhone((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderStatus(androidx.lifecycle.MutableLiveData<java.lang.String> OrderStatus, int fieldId) {
        // Only fieldId 0 counts as a change, and its bit limits the next pass to the status-text
        // section (mask 0x19).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderData(androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.Order> OrderData, int fieldId) {
        // Bit 0x2 reruns the order sections (mask 0x1a): addresses, time, price, pay status and
        // the two button visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowCallPhone(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowCallPhone, int fieldId) {
        // Bit 0x4 reruns only the call-passenger visibility section (mask 0x1c).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives during this pass then
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewmodel may be null. Every read below is guarded, so defaults (null text, 0, false)
        // remain, and those defaults are still written to the views.
        OrderNetDetailViewModel viewmodel = mViewmodel;
        LiveData<java.lang.String> orderStatusData = null;
        java.lang.String orderStatusText = null;
        LiveData<Order> orderData = null;
        Order data = null;
        LiveData<java.lang.Boolean> showCallPhone = null;
        java.lang.Boolean showCallPhoneValue = null;
        int orderType = 0;
        int payStatus = 0;
        int orderStatus = 0;
        java.lang.String appointTime = null;
        java.lang.String appointTimeLatest = null;
        PriceDetailBean priceDetail = null;
        double priceTotal = 0.0;
        boolean unpaid = false;
        boolean paid = false;
        boolean notFinished = false;
        boolean finished = false;
        boolean showPassengerRepay = false;
        boolean showToHome = false;
        boolean showCallPhoneUnboxed = false;
        int payStatusColor = 0;
        java.lang.String payStatusText = null;
        java.lang.String priceText = null;
        java.lang.String orderAddressStart = null;
        java.lang.String orderAddressEnd = null;
        java.lang.String appointTimeLabel = null;
        int passengerRepayVisibility = 0;
        int toHomeVisibility = 0;
        int callPassengerVisibility = 0;
        BindingCommand onBackClickCommand = null;
        BindingCommand callPhoneCommand = null;
        BindingCommand jumpToHomeCommand = null;
        BindingCommand jumpToPayCommand = null;
        BindingCommand callServiceCommand = null;

        // Click commands are rebound only when the view model itself changes or on a full
        // invalidate.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.onBackClick
                    onBackClickCommand = viewmodel.onBackClick;
                    // read viewmodel.callPhone
                    callPhoneCommand = viewmodel.callPhone;
                    // read viewmodel.jumpToHome
                    jumpToHomeCommand = viewmodel.jumpToHome;
                    // read viewmodel.jumpToPay
                    jumpToPayCommand = viewmodel.jumpToPay;
                    // read viewmodel.callService
                    callServiceCommand = viewmodel.callService;
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.orderStatusData
                    orderStatusData = viewmodel.orderStatusData;
                }
                // Registration happens even with null, which detaches any observer left from an
                // earlier view model.
                updateLiveDataRegistration(0, orderStatusData);

                if (orderStatusData != null) {
                    // read viewmodel.orderStatusData.getValue()
                    orderStatusText = orderStatusData.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.orderData
                    orderData = viewmodel.orderData;
                }
                updateLiveDataRegistration(1, orderData);

                if (orderData != null) {
                    // read viewmodel.orderData.getValue()
                    data = orderData.getValue();
                }

                // With null data these fields stay at 0 or null, so payStatus 0 makes the order
                // count as unpaid.
                if (data != null) {
                    orderType = data.getOrder_type();
                    payStatus = data.getPay_status();
                    appointTime = data.getAppoint_time();
                    priceDetail = data.getPrice_detail();
                    appointTimeLatest = data.getAppoint_time_latest();
                }

                orderAddressEnd = OrderUtils.getOrderAddressEnd(data);
                orderAddressStart = OrderUtils.getOrderAddressStart(data);
                // A payStatus other than 0 or 1 makes both flags false. For example, 2 sets bits
                // 0x20000 and 0x8000, so only finished is computed later, the repay button stays
                // hidden, and to-home shows only when orderStatus is 20.
                unpaid = payStatus == 0;
                paid = payStatus == 1;
                appointTimeLabel = OrderUtils.getAppointTime(appointTime, appointTimeLatest, orderType);

                // These high bits live only in the local dirtyFlags. They pick which of
                // notFinished and finished the order-status block must compute.
                if (unpaid) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }

                if (paid) {
                    dirtyFlags |= 0x40L | 0x100L | 0x10000L;
                }
                else {
                    dirtyFlags |= 0x20L | 0x80L | 0x8000L;
                }

                // Without a price detail the total stays 0.0, and that value is what gets
                // formatted.
                if (priceDetail != null) {
                    priceTotal = priceDetail.getTotal();
                }
                // Paid orders get gray text and the paid string. Every other pay status, a null
                // order included, gets orange text and the unpaid string.
                payStatusColor = getColorFromResource(tvPayStatus, paid ? R.color.gray_999 : R.color.orange_ff743e);
                payStatusText = tvPayStatus.getResources().getString(paid ? R.string.order_pay : R.string.order_unpay);
                priceText = FormatUtil.onFormatPriceRoundingCeil(priceTotal);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.showCallPhone
                    showCallPhone = viewmodel.showCallPhone;
                }
                updateLiveDataRegistration(2, showCallPhone);

                if (showCallPhone != null) {
                    // read viewmodel.showCallPhone.getValue()
                    showCallPhoneValue = showCallPhone.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing value hides the
                // call-passenger button.
                showCallPhoneUnboxed = safeUnbox(showCallPhoneValue);

                if (showCallPhoneUnboxed) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
                callPassengerVisibility = showCallPhoneUnboxed ? View.VISIBLE : View.GONE;
        }
        // the order status is only read when one of the payment branches needs it
        if ((dirtyFlags & 0x48000L) != 0) {

                // With null data orderStatus stays 0, which counts as not 20.
                if (data != null) {
                    // read viewmodel.orderData.getValue().getOrder_status()
                    orderStatus = data.getOrder_status();
                }

                // notFinished is needed only on the unpaid branch, and finished only on the
                // not-paid branch. Each is computed only when its bit was set above.
                if ((dirtyFlags & 0x40000L) != 0) {
                    notFinished = orderStatus != 20;
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                    finished = orderStatus == 20;
                }
        }
        // Worked cases: payStatus 1 gives showToHome true and showPassengerRepay false without
        // reading orderStatus. payStatus 0 with orderStatus 20 shows to-home and hides repay.
        // payStatus 0 with any other status shows repay and hides to-home.
        if ((dirtyFlags & 0x1aL) != 0) {

                // When paid is true, finished is not read; when unpaid is false, notFinished is
                // not read. So the ternaries never use a value that was skipped.
                showToHome = paid ? true : finished;
                showPassengerRepay = unpaid ? notFinished : false;

                if (showToHome) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }

                if (showPassengerRepay) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }

                toHomeVisibility = showToHome ? View.VISIBLE : View.GONE;
                passengerRepayVisibility = showPassengerRepay ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Each clickable view gets one view-model command, and all of them are null when the
            // view model is null.
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.flBackLeft, onBackClickCommand, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvCallService, callServiceCommand, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvPassengerRepay, jumpToPayCommand, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvToCallPassenger, callPhoneCommand, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvToHome, jumpToHomeCommand, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Text, color and both visibilities are written together, so they all reflect the same
            // Order snapshot read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppointTime, appointTimeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndAddress, orderAddressEnd);
            this.tvPassengerRepay.setVisibility(passengerRepayVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayStatus, payStatusText);
            this.tvPayStatus.setTextColor(payStatusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, priceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartAddress, orderAddressStart);
            this.tvToHome.setVisibility(toHomeVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // This text comes from its own LiveData and does not depend on the Order's numeric
            // orderStatus.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatus, orderStatusText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The button is VISIBLE only when showCallPhone holds true. Otherwise it is GONE and
            // takes no layout space.
            this.tvToCallPassenger.setVisibility(callPassengerVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.orderStatusData
        flag 1 (0x2L): viewmodel.orderData
        flag 2 (0x4L): viewmodel.showCallPhone
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
