/*
 * Declares the typed binding for the activity_id_card_upload layout. It has public fields for the
 * two InformationPhotographCardView cards, the included navigation bar binding, and several
 * TextViews and plain Views, plus a bindable view model slot. Every static inflate and bind method
 * ends in the data binding library's inflateInternal or bind with that layout id, using
 * DataBindingUtil's default component when none is passed. Subclasses supply setViewmodel and the
 * actual binding of values to views.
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
import com.pelrovik.taxi.ui.viewmodel.authentication.IDCardUploadViewModel;

/**
 * Description :身份证图片上传页
 */
public abstract class ActivityIdCardUploadBinding extends ViewDataBinding {
    @NonNull
    public final InformationPhotographCardView carviewBack;
    @NonNull
    public final InformationPhotographCardView carviewFront;
    /**
     * Binding of the included common navigation bar layout; the constructor registers it as a
     * contained binding so it is handled together with this one.
     */
    @NonNull
    public final CommonNavigationBarBinding navigationBar;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvEffective;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNation;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final View vAddress;
    @NonNull
    public final View vEffective;
    @NonNull
    public final View vId;
    @NonNull
    public final View vName;
    @NonNull
    public final View vSex;
    /**
     * View model slot read by the subclass when it binds; the subclass assigns it only in
     * setViewmodel, and getViewmodel returns null until one is set.
     */
    @Bindable
    protected IDCardUploadViewModel mViewmodel;

    /**
     * Receives the views the subclass has already located and stores them; _localFieldCount sizes
     * the observer slots the base class keeps for observed values.
     */
    protected ActivityIdCardUploadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , InformationPhotographCardView carviewBack, InformationPhotographCardView carviewFront
        , CommonNavigationBarBinding navigationBar, TextView tvAddress, TextView tvEffective
        , TextView tvId, TextView tvName, TextView tvNation, TextView tvSex, View vAddress
        , View vEffective, View vId, View vName, View vSex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carviewBack = carviewBack;
        this.carviewFront = carviewFront;
        this.navigationBar = navigationBar;
        setContainedBinding(this.navigationBar);
        this.tvAddress = tvAddress;
        this.tvEffective = tvEffective;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvNation = tvNation;
        this.tvSex = tvSex;
        this.vAddress = vAddress;
        this.vEffective = vEffective;
        this.vId = vId;
        this.vName = vName;
        this.vSex = vSex;
    }

    /**
     * Implemented by the subclass, which stores the view model, marks the binding dirty and
     * requests a rebind.
     */
    public abstract void setViewmodel(@Nullable IDCardUploadViewModel viewmodel);

    @Nullable
    public IDCardUploadViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Inflates with the default component from DataBindingUtil; root and attachToRoot have the
     * usual LayoutInflater meaning.
     */
    @NonNull
    public static ActivityIdCardUploadBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdCardUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
     * view.
     */
    @NonNull
    @Deprecated
    public static ActivityIdCardUploadBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        return ViewDataBinding.<ActivityIdCardUploadBinding>inflateInternal(inflater, R.layout.activity_id_card_upload, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityIdCardUploadBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityIdCardUploadBinding>inflateInternal(inflater, R.layout.activity_id_card_upload, root, attachToRoot, component);
    }

    /**
     * Wraps a view of this layout that is already inflated, instead of inflating a new one.
     */
    public static ActivityIdCardUploadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIdCardUploadBinding bind(@NonNull View view,
                                                   @Nullable Object component) {
        // The cast assumes view was inflated from activity_id_card_upload.
        return (ActivityIdCardUploadBinding)bind(component, view, R.layout.activity_id_card_upload);
    }
}
