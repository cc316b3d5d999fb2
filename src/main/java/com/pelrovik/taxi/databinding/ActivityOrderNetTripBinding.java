/*
 * Declares typed view handles and a view-model slot for the activity_order_net_trip layout, plus
 * static factories that inflate or bind it. A concrete subclass fills the final view fields
 * through the constructor and implements setViewmodel. inflate and bind go through
 * ViewDataBinding, which returns the binding for this fixed layout, and the factories cast it to
 * this type.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.lh.base.widget.LeftSileRelativeLayout;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.order.viewmodel.OrderNetTripViewModel;

public abstract class ActivityOrderNetTripBinding extends ViewDataBinding {
    @NonNull
    public final MapView bdMapview;
    @NonNull
    public final ConstraintLayout clOrderInfo;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    public final ImageView ivMapNav;
    @NonNull
    public final ImageView ivNav;
    @NonNull
    public final ImageView ivOrderInfoBg;
    @NonNull
    public final ImageView ivPassengerIcon;
    @NonNull
    public final ImageView ivPassengerStatus;
    @NonNull
    public final ImageView ivPhoneCall;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final LeftSileRelativeLayout leftSlide;
    @NonNull
    public final LinearLayout llOrderStatus;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAddressStatus;
    @NonNull
    public final TextView tvNav;
    @NonNull
    public final TextView tvOrderStatus;
    @NonNull
    public final TextView tvOrderStatusDesc;
    @NonNull
    public final TextView tvOrderTripMore;
    @NonNull
    public final TextView tvPayStatus;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPriceUnit;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewV;
    @Bindable
    protected OrderNetTripViewModel mViewmodel;

    /**
     * _localFieldCount sizes the superclass's table of observed fields. The views are stored as
     * passed into matching final fields, so the argument order must match the subclass's call.
     */
    protected ActivityOrderNetTripBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MapView bdMapview, ConstraintLayout clOrderInfo, ImageView ivBack, ImageView ivLocation,
            ImageView ivMapNav, ImageView ivNav, ImageView ivOrderInfoBg, ImageView ivPassengerIcon,
            ImageView ivPassengerStatus, ImageView ivPhoneCall, ImageView ivSave,
            LeftSileRelativeLayout leftSlide, LinearLayout llOrderStatus, TextView tvAddress,
            TextView tvAddressStatus, TextView tvNav, TextView tvOrderStatus,
            TextView tvOrderStatusDesc, TextView tvOrderTripMore, TextView tvPayStatus,
            TextView tvPhone, TextView tvPrice, TextView tvPriceUnit, TextView tvTime, View viewLine,
            View viewV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bdMapview = bdMapview;
        this.clOrderInfo = clOrderInfo;
        this.ivBack = ivBack;
        this.ivLocation = ivLocation;
        this.ivMapNav = ivMapNav;
        this.ivNav = ivNav;
        this.ivOrderInfoBg = ivOrderInfoBg;
        this.ivPassengerIcon = ivPassengerIcon;
        this.ivPassengerStatus = ivPassengerStatus;
        this.ivPhoneCall = ivPhoneCall;
        this.ivSave = ivSave;
        this.leftSlide = leftSlide;
        this.llOrderStatus = llOrderStatus;
        this.tvAddress = tvAddress;
        this.tvAddressStatus = tvAddressStatus;
        this.tvNav = tvNav;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderStatusDesc = tvOrderStatusDesc;
        this.tvOrderTripMore = tvOrderTripMore;
        this.tvPayStatus = tvPayStatus;
        this.tvPhone = tvPhone;
        this.tvPrice = tvPrice;
        this.tvPriceUnit = tvPriceUnit;
        this.tvTime = tvTime;
        this.viewLine = viewLine;
        this.viewV = viewV;
    }

    /**
     * Left to the concrete binding, which decides how a new or null view model is stored and
     * rebound.
     */
    public abstract void setViewmodel(@Nullable OrderNetTripViewModel viewmodel);

    /**
     * Returns null until a view model has been stored in mViewmodel.
     */
    @Nullable
    public OrderNetTripViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Delegates using the default DataBindingComponent from DataBindingUtil.
     */
    @NonNull
    public static ActivityOrderNetTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null root and attachToRoot false, so the view is not attached to any parent.
     */
    @NonNull
    public static ActivityOrderNetTripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityOrderNetTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout id is fixed here, and the generic call assumes the binding created for it is
        // this type.
        return ViewDataBinding.<ActivityOrderNetTripBinding>inflateInternal(inflater, R.layout.activity_order_net_trip, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityOrderNetTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root.
        return ViewDataBinding.<ActivityOrderNetTripBinding>inflateInternal(inflater, R.layout.activity_order_net_trip, root, attachToRoot, component);
    }
    /**
     * The view must come from activity_order_net_trip, because the layout id is fixed and the
     * result is cast to this type.
     */
    public static ActivityOrderNetTripBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderNetTripBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOrderNetTripBinding)bind(component, view, R.layout.activity_order_net_trip);
    }
}
