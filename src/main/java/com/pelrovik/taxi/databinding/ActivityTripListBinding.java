package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.personal.trip.viewmodel.TripListViewmodel;

/**
 * Data binding for the activity_trip_list layout.
 */
public abstract class ActivityTripListBinding extends ViewDataBinding {
    /**
     * A getter and an abstract setter expose this field. Until setViewmodel is called it is null.
     */
    @Bindable
    protected TripListViewmodel mViewmodel;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final LinearLayout llType;

    @NonNull
    public final CommonNavigationBarBinding navigationBar;

    @NonNull
    public final TextView tvFree;

    @NonNull
    public final TextView tvNetcar;

    @Nullable
    public TripListViewmodel getViewmodel() {
        return mViewmodel;
    }

    /**
     * _localFieldCount is the number of observable slots that the concrete subclass registers for
     * change tracking.
     */
    protected ActivityTripListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContent, LinearLayout llType, CommonNavigationBarBinding navigationBar, TextView tvFree, TextView tvNetcar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.llType = llType;
        this.navigationBar = navigationBar;
        // Registers the included navigation bar binding as a child of this binding.
        setContainedBinding(this.navigationBar);
        this.tvFree = tvFree;
        this.tvNetcar = tvNetcar;
    }

    public abstract void setViewmodel(@Nullable TripListViewmodel viewmodel);

    /**
     * Binds an already inflated view using the default binding component.
     * @param view The target view
     * @return The bound data binding object
     */
    public static ActivityTripListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * Inflates the layout using the default binding component.
    * @param inflater The LayoutInflater
    * @param parent The target view parent
    * @param attachToParent Whether or not the view attaches to parent
    * @return The ActivityTripListBinding for the inflated view
    */
    @NonNull
    public static ActivityTripListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated Use {@link #bind(android.view.View)}.
     * @param view The target view
     * @param bindingComponent The binding component
     * @return The bound data binding object
     */
    @Deprecated
    public static ActivityTripListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from R.layout.activity_trip_list.
        return (ActivityTripListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_trip_list);
    }

    /**
    * @deprecated Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}.
    * @param inflater The LayoutInflater
    * @param parent The target view parent
    * @param attachToParent Whether or not the view attaches to parent
    * @param bindingComponent The binding component
    * @return The ActivityTripListBinding for the inflated view
    */
    @Deprecated
    @NonNull
    public static ActivityTripListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ActivityTripListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_trip_list, parent, attachToParent, bindingComponent);
    }

    /**
    * Inflates the layout without a parent using the default binding component.
    * @param inflater The LayoutInflater
    * @return The ActivityTripListBinding for the inflated view
    */
    @NonNull
    public static ActivityTripListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
    * @deprecated Use {@link #inflate(android.view.LayoutInflater)}.
    * @param inflater The LayoutInflater
    * @param bindingComponent The binding component
    * @return The ActivityTripListBinding for the inflated view
    */
    @Deprecated
    @NonNull
    public static ActivityTripListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root's layout parameters are not resolved against a container, and
        // the view is not attached.
        return (ActivityTripListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_trip_list, null, false, bindingComponent);
    }
}
