/*
 * Declares the binding for the activity_my_balance layout, exposing its views as final fields and
 * five bindable variables whose setters a subclass must supply. Callers get an instance through
 * the static inflate or bind methods, each of which falls back to DataBindingUtil's default
 * component and reaches ViewDataBinding with R.layout.activity_my_balance. The constructor stores
 * every view reference and registers the included navigation bar as contained by this binding.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lh.base.widget.MarqueeView2;
import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.personal.wallet.freecar.MyFreeBalanceViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMyBalanceBinding extends ViewDataBinding {

    @NonNull
    public final MarqueeView2 marqueeViewH;
    /**
     * This is a nested binding for an included layout rather than a plain view; the constructor
     * registers it as contained.
     */
    @NonNull
    public final CommonNavigationBarBinding navigationBar;
    @NonNull
    public final RecyclerView rvWalletList;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvBalanceAll;
    @NonNull
    public final TextView tvBalanceDesc;
    @NonNull
    public final TextView tvBalanceWait;
    @NonNull
    public final TextView tvBalanceWaitDesc;
    @NonNull
    public final TextView tvBalanceWithdraw;
    @NonNull
    public final TextView tvBalanceWithdrawDesc;
    @NonNull
    public final TextView tvGetWithdraw;
    @NonNull
    public final TextView tvWalletAll;
    @NonNull
    public final TextView tvWalletIn;
    @NonNull
    public final TextView tvWalletOut;
    @NonNull
    public final TextView tvWithdrawQuesition;
    @NonNull
    public final View viewLine05;
    @NonNull
    public final View viewLine35;
    @NonNull
    public final View viewLineHeight10;
    /**
     * These fields back the bindable variables. They are protected so a subclass's setters can
     * write them, and the getters here only read them back, returning null until set.
     */
    @Bindable
    protected String mBalanceHistory;
    @Bindable
    protected Integer mClickTab;
    @Bindable
    protected Integer mTextTabColorCheck;
    @Bindable
    protected Integer mTextTabColorNormal;
    @Bindable
    protected MyFreeBalanceViewModel mViewmodel;

    protected ActivityMyBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MarqueeView2 marqueeViewH, CommonNavigationBarBinding navigationBar,
        RecyclerView rvWalletList, SmartRefreshLayout smartRefreshLayout, TextView tvBalance,
        TextView tvBalanceAll, TextView tvBalanceDesc, TextView tvBalanceWait,
        TextView tvBalanceWaitDesc, TextView tvBalanceWithdraw, TextView tvBalanceWithdrawDesc,
        TextView tvGetWithdraw, TextView tvWalletAll, TextView tvWalletIn, TextView tvWalletOut,
        TextView tvWithdrawQuesition, View viewLine05, View viewLine35, View viewLineHeight10) {
        // The local field count is passed through unchanged; the caller decides how many observed
        // fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.marqueeViewH = marqueeViewH;
        this.navigationBar = navigationBar;
        // Marks the included bar as contained by this binding, so it is bound as part of this one
        // rather than on its own.
        setContainedBinding(this.navigationBar);
        this.rvWalletList = rvWalletList;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvBalance = tvBalance;
        this.tvBalanceAll = tvBalanceAll;
        this.tvBalanceDesc = tvBalanceDesc;
        this.tvBalanceWait = tvBalanceWait;
        this.tvBalanceWaitDesc = tvBalanceWaitDesc;
        this.tvBalanceWithdraw = tvBalanceWithdraw;
        this.tvBalanceWithdrawDesc = tvBalanceWithdrawDesc;
        this.tvGetWithdraw = tvGetWithdraw;
        this.tvWalletAll = tvWalletAll;
        this.tvWalletIn = tvWalletIn;
        this.tvWalletOut = tvWalletOut;
        this.tvWithdrawQuesition = tvWithdrawQuesition;
        this.viewLine05 = viewLine05;
        this.viewLine35 = viewLine35;
        this.viewLineHeight10 = viewLineHeight10;
    }

    /**
     * The setters are abstract, so storing the value and any rebind are left to a subclass; the
     * getter only reads the protected field.
     */
    public abstract void setBalanceHistory(@Nullable String balanceHistory);

    @Nullable
    public String getBalanceHistory() {
        return mBalanceHistory;
    }

    public abstract void setClickTab(@Nullable Integer clickTab);

    /**
     * The getter returns a boxed Integer, so it can return null before any value is set; unboxing
     * it straight into an int would then throw.
     */
    @Nullable
    public Integer getClickTab() {
        return mClickTab;
    }

    public abstract void setTextTabColorCheck(@Nullable Integer textTabColorCheck);

    @Nullable
    public Integer getTextTabColorCheck() {
        return mTextTabColorCheck;
    }

    public abstract void setTextTabColorNormal(@Nullable Integer textTabColorNormal);

    @Nullable
    public Integer getTextTabColorNormal() {
        return mTextTabColorNormal;
    }

    public abstract void setViewmodel(@Nullable MyFreeBalanceViewModel viewmodel);

    @Nullable
    public MyFreeBalanceViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * This overload supplies the default component and defers to the deprecated four-argument
     * inflate.
     */
    @NonNull
    public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view tree instead of inflating a new one.
     */
    public static ActivityMyBalanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflate paths shown end in inflateInternal; the layout id fixes which layout is
        // inflated, and the result is typed to this class.
        return ViewDataBinding.<ActivityMyBalanceBinding>inflateInternal(inflater, R.layout.activity_my_balance, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent, LayoutInflater does not resolve the root element's layout params
        // against any container.
        return ViewDataBinding.<ActivityMyBalanceBinding>inflateInternal(inflater, R.layout.activity_my_balance, null, false, component);
    }

    @Deprecated
    public static ActivityMyBalanceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the general binding type.
        return (ActivityMyBalanceBinding)bind(component, view, R.layout.activity_my_balance);
    }
}
