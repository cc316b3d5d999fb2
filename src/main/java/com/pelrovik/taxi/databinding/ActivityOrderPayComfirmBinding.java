/*
 * Declares the view fields and the inflate and bind entry points for the pay-confirm layout, with
 * the view model as its one bindable variable; setViewmodel and the binding logic are left to a
 * subclass. The overloads without a component fetch the default component from DataBindingUtil and
 * delegate to the deprecated overloads. Those overloads inflate or bind activity_order_pay_comfirm
 * and cast the result to this type.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.order.viewmodel.OrderPayComfirmViewModel;

public abstract class ActivityOrderPayComfirmBinding extends ViewDataBinding {
    @NonNull
    public final EditText edPrice;
    @NonNull
    public final EditText edPriceHighWay;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivAddHighWay;
    @NonNull
    public final ImageView ivReduce;
    @NonNull
    public final ImageView ivReduceHighWay;
    /**
     * Binding of the included navigation bar, rather than a plain view.
     */
    @NonNull
    public final CommonNavigationBarBinding navigationBar;
    @NonNull
    public final TextView tvComfirmPay;
    @NonNull
    public final TextView tvTitleDesc;
    @NonNull
    public final FrameLayout viewBg;
    @NonNull
    public final FrameLayout viewBgHighWay;
    /**
     * Holds the view model set through setViewmodel; getViewmodel returns it and may return null
     * before one is set.
     */
    @Bindable
    protected OrderPayComfirmViewModel mViewmodel;
    protected ActivityOrderPayComfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText edPrice, EditText edPriceHighWay, ImageView ivAdd, ImageView ivAddHighWay
        , ImageView ivReduce, ImageView ivReduceHighWay, CommonNavigationBarBinding navigationBar
        , TextView tvComfirmPay, TextView tvTitleDesc, FrameLayout viewBg, FrameLayout viewBgHighWay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edPrice = edPrice;
        this.edPriceHighWay = edPriceHighWay;
        this.ivAdd = ivAdd;
        this.ivAddHighWay = ivAddHighWay;
        this.ivReduce = ivReduce;
        this.ivReduceHighWay = ivReduceHighWay;
        this.navigationBar = navigationBar;
        // Registers the navigation bar as a contained binding, so this binding runs the bar's
        // pending bindings along with its own.
        setContainedBinding(this.navigationBar);
        this.tvComfirmPay = tvComfirmPay;
        this.tvTitleDesc = tvTitleDesc;
        this.viewBg = viewBg;
        this.viewBgHighWay = viewBgHighWay;
    }
    /**
     * Implementations store the view model and trigger a rebind of the views that read it.
     */
    public abstract void setViewmodel(@Nullable OrderPayComfirmViewModel viewmodel);
    @Nullable
    public OrderPayComfirmViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static ActivityOrderPayComfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the caller's parent and attach choice, using the default binding
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderPayComfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityOrderPayComfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the inflated view is not attached to any
        // parent.
        return (ActivityOrderPayComfirmBinding)inflateInternal(inflater, R.layout.activity_order_pay_comfirm, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityOrderPayComfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityOrderPayComfirmBinding)inflateInternal(inflater, R.layout.activity_order_pay_comfirm, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderPayComfirmBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderPayComfirmBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityOrderPayComfirmBinding)bind(bindingComponent, view, R.layout.activity_order_pay_comfirm);
    }
}
