/*
 * Declares the typed view references for the activity_driver_lience layout, with the included
 * navigation bar binding and a bindable view model slot. The concrete subclass fills these through
 * the protected constructor and supplies setViewmodel. The static inflate and bind methods create
 * an instance from a new or an existing view hierarchy, using the default DataBindingComponent
 * unless one is passed in.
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

import com.lh.base.widget.InformationPhotographCardView;
import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.viewmodel.authentication.DriverLienceUploadViewModel;

/**
 * Fields are final and set once in the constructor. Only mViewmodel changes afterwards, through
 * the subclass's setViewmodel.
 */
public abstract class ActivityDriverLienceBinding extends ViewDataBinding {

    @NonNull
    public final InformationPhotographCardView cardview;

    @NonNull
    public final CommonNavigationBarBinding navigationBar;

    @NonNull
    public final TextView tvCarModel;

    @NonNull
    public final TextView tvEffectiveEnd;

    @NonNull
    public final TextView tvEffectiveInit;

    @NonNull
    public final TextView tvEffectiveStart;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View vEffectiveEnd;

    @NonNull
    public final View vEffectiveInit;

    @NonNull
    public final View vEffectiveStart;

    @NonNull
    public final View vId;

    @NonNull
    public final View vName;

    /**
     * Read through getViewmodel, and null until setViewmodel is called.
     */
    @Bindable
    protected DriverLienceUploadViewModel mViewmodel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected ActivityDriverLienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        InformationPhotographCardView cardview, CommonNavigationBarBinding navigationBar,
        TextView tvCarModel, TextView tvEffectiveEnd, TextView tvEffectiveInit,
        TextView tvEffectiveStart, TextView tvId, TextView tvName, View vEffectiveEnd,
        View vEffectiveInit, View vEffectiveStart, View vId, View vName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardview = cardview;
        this.navigationBar = navigationBar;
        // Links the included bar's binding to this one as its container, so rebinds and lifecycle
        // handling can reach it through this binding.
        setContainedBinding(this.navigationBar);
        this.tvCarModel = tvCarModel;
        this.tvEffectiveEnd = tvEffectiveEnd;
        this.tvEffectiveInit = tvEffectiveInit;
        this.tvEffectiveStart = tvEffectiveStart;
        this.tvId = tvId;
        this.tvName = tvName;
        this.vEffectiveEnd = vEffectiveEnd;
        this.vEffectiveInit = vEffectiveInit;
        this.vEffectiveStart = vEffectiveStart;
        this.vId = vId;
        this.vName = vName;
    }

    /**
     * Implemented by the concrete subclass, which stores the value in mViewmodel and schedules a
     * rebind.
     */
    public abstract void setViewmodel(@Nullable DriverLienceUploadViewModel viewmodel);

    @Nullable
    public DriverLienceUploadViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityDriverLienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the app-wide default DataBindingComponent, which may be null if none is
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDriverLienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityDriverLienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the root's layout params come from
        // the layout alone.
        return ViewDataBinding.<ActivityDriverLienceBinding>inflateInternal(inflater, R.layout.activity_driver_lience, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityDriverLienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new view is added to root; root may be null only when
        // attachToRoot is false.
        return ViewDataBinding.<ActivityDriverLienceBinding>inflateInternal(inflater, R.layout.activity_driver_lience, root, attachToRoot, component);
    }
    public static ActivityDriverLienceBinding bind(@NonNull View view) {
        // Binds an already inflated view, using the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDriverLienceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_driver_lience; the result is cast to this type.
        return (ActivityDriverLienceBinding)bind(component, view, R.layout.activity_driver_lience);
    }
}
