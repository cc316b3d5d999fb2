/*
 * Declares the binding type for the schedule-change layout: final references to its frame layouts,
 * text views and background views, plus a bindable view-model slot that the subclass fills in
 * setViewmodel. The static inflate and bind methods create a binding for
 * R.layout.activity_order_schdule_change, using DataBindingUtil's default component unless one is
 * passed.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.order.viewmodel.OrderSchduleChangeViewModel;

public abstract class ActivityOrderSchduleChangeBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once, in the constructor, from the array the subclass maps out
     * of the layout, so all of them are set before any caller receives the binding.
     */
    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final FrameLayout llAddressEndValue;

    @NonNull
    public final FrameLayout llAddressStartValue;

    @NonNull
    public final TextView tvAddressEnd;

    @NonNull
    public final TextView tvAddressEndValue;

    @NonNull
    public final TextView tvAddressStart;

    @NonNull
    public final TextView tvAddressStartValue;

    @NonNull
    public final TextView tvComfirm;

    @NonNull
    public final TextView tvSeat;

    @NonNull
    public final TextView tvSeatValue;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeValue;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleSub;

    @NonNull
    public final View viewBgAddress;

    @NonNull
    public final View viewBgSeat;

    @NonNull
    public final View viewBgTime;

    /**
     * Written by the subclass's setViewmodel and read by its executeBindings. It stays null until
     * a view model is set.
     */
    @Bindable
    protected OrderSchduleChangeViewModel mViewmodel;

    /**
     * Arguments are matched by position. The subclass passes its mapped slots in exactly this
     * order, so reordering parameters of the same type would silently swap views.
     */
    protected ActivityOrderSchduleChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flBack, FrameLayout llAddressEndValue, FrameLayout llAddressStartValue,
        TextView tvAddressEnd, TextView tvAddressEndValue, TextView tvAddressStart,
        TextView tvAddressStartValue, TextView tvComfirm, TextView tvSeat, TextView tvSeatValue,
        TextView tvTime, TextView tvTimeValue, TextView tvTitle, TextView tvTitleSub,
        View viewBgAddress, View viewBgSeat, View viewBgTime) {
        // _localFieldCount is the number of observable fields the subclass may register, and the
        // shown subclass passes 3.
        super(_bindingComponent, _root, _localFieldCount);
        this.flBack = flBack;
        this.llAddressEndValue = llAddressEndValue;
        this.llAddressStartValue = llAddressStartValue;
        this.tvAddressEnd = tvAddressEnd;
        this.tvAddressEndValue = tvAddressEndValue;
        this.tvAddressStart = tvAddressStart;
        this.tvAddressStartValue = tvAddressStartValue;
        this.tvComfirm = tvComfirm;
        this.tvSeat = tvSeat;
        this.tvSeatValue = tvSeatValue;
        this.tvTime = tvTime;
        this.tvTimeValue = tvTimeValue;
        this.tvTitle = tvTitle;
        this.tvTitleSub = tvTitleSub;
        this.viewBgAddress = viewBgAddress;
        this.viewBgSeat = viewBgSeat;
        this.viewBgTime = viewBgTime;
    }

    public abstract void setViewmodel(@Nullable OrderSchduleChangeViewModel viewmodel);

    @Nullable
    public OrderSchduleChangeViewModel getViewmodel() {
        // Returns null before setViewmodel has been called, or after it was called with null.
        return mViewmodel;
    }

    @NonNull
    public static ActivityOrderSchduleChangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the component currently set as DataBindingUtil's default, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderSchduleChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderSchduleChangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates its binding. With attachToRoot false,
        // root only supplies layout parameters, as with LayoutInflater.
        return ViewDataBinding.<ActivityOrderSchduleChangeBinding>inflateInternal(inflater, R.layout.activity_order_schdule_change, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityOrderSchduleChangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root view is detached, and the
        // caller must add it to a hierarchy or set it as content.
        return ViewDataBinding.<ActivityOrderSchduleChangeBinding>inflateInternal(inflater, R.layout.activity_order_schdule_change, null, false, component);
    }

    public static ActivityOrderSchduleChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderSchduleChangeBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a view that is already inflated, and the cast assumes that view's layout is
        // activity_order_schdule_change.
        return (ActivityOrderSchduleChangeBinding)bind(component, view, R.layout.activity_order_schdule_change);
    }
}
