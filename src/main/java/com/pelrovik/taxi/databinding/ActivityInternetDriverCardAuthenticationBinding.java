/*
 * Holds typed references to the views of the internet driver card authentication layout: the three
 * editable fields, the date and city rows, the photo card, the included navigation bar and the
 * bound view model. Every static inflate and bind entry point ends in the base class's
 * inflateInternal or bind, keyed to activity_internet_driver_card_authentication. When no
 * component is given, they pass DataBindingUtil's default component. A subclass must implement
 * setViewmodel. The one in this document stores mViewmodel, marks it dirty and requests a rebind.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.base.widget.InformationPhotographCardView;
import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.viewmodel.authentication.InternetDriverCarViewModel;

public abstract class ActivityInternetDriverCardAuthenticationBinding extends ViewDataBinding {

    /**
     * This is written only by a subclass's setViewmodel and read by getViewmodel, so it stays null
     * until a model is set.
     */
    @Bindable
    protected InternetDriverCarViewModel mViewmodel;
    @NonNull
    public final InformationPhotographCardView carviewDriver;
    @NonNull
    public final EditText etCertifyingAuthority;
    @NonNull
    public final EditText etCertifyingNo;
    @NonNull
    public final EditText etDriverName;
    @NonNull
    public final LinearLayout layoutInformationCertificateDate;
    @NonNull
    public final LinearLayout layoutInformationEndDate;
    @NonNull
    public final LinearLayout layoutInformationLicenseCity;
    @NonNull
    public final LinearLayout layoutInformationStartDate;
    /**
     * This is a nested binding for the included bar, not a plain view, so it has its own bindings
     * and lifecycle owner.
     */
    @NonNull
    public final CommonNavigationBarBinding navigationBar;
    @NonNull
    public final TextView tvEndDate;
    @NonNull
    public final TextView tvLicenseCity;
    @NonNull
    public final TextView tvStartDate;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register;
     * the subclass in this document passes 8. Each view argument is already resolved by the
     * caller, so nothing is looked up by id here.
     */
    protected ActivityInternetDriverCardAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                              InformationPhotographCardView carviewDriver, EditText etCertifyingAuthority,
                                                              EditText etCertifyingNo, EditText etDriverName,
                                                              LinearLayout layoutInformationCertificateDate, LinearLayout layoutInformationEndDate,
                                                              LinearLayout layoutInformationLicenseCity, LinearLayout layoutInformationStartDate,
                                                              CommonNavigationBarBinding navigationBar, TextView tvEndDate, TextView tvLicenseCity,
                                                              TextView tvStartDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carviewDriver = carviewDriver;
        this.etCertifyingAuthority = etCertifyingAuthority;
        this.etCertifyingNo = etCertifyingNo;
        this.etDriverName = etDriverName;
        this.layoutInformationCertificateDate = layoutInformationCertificateDate;
        this.layoutInformationEndDate = layoutInformationEndDate;
        this.layoutInformationLicenseCity = layoutInformationLicenseCity;
        this.layoutInformationStartDate = layoutInformationStartDate;
        this.navigationBar = navigationBar;
        // This marks the included bar as contained in this binding. It must come after the field
        // assignment because it reads this.navigationBar.
        setContainedBinding(this.navigationBar);
        this.tvEndDate = tvEndDate;
        this.tvLicenseCity = tvLicenseCity;
        this.tvStartDate = tvStartDate;
    }

    /**
     * With a null model, the next pass writes null text to the fields and leaves submit disabled,
     * because the image check then counts as empty.
     */
    public abstract void setViewmodel(@Nullable InternetDriverCarViewModel viewmodel);

    @Nullable
    public InternetDriverCarViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityInternetDriverCardAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This falls back to the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInternetDriverCardAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        // It inflates with no parent and never attaches, so no parent layout params are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInternetDriverCardAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is null and attachToRoot is false, which matches the one-argument overload
        // above.
        return ViewDataBinding.<ActivityInternetDriverCardAuthenticationBinding>inflateInternal(inflater, R.layout.activity_internet_driver_card_authentication, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityInternetDriverCardAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityInternetDriverCardAuthenticationBinding>inflateInternal(inflater, R.layout.activity_internet_driver_card_authentication, root, attachToRoot, component);
    }
    /**
     * The view must already be inflated from activity_internet_driver_card_authentication, because
     * bind is keyed to that layout.
     */
    public static ActivityInternetDriverCardAuthenticationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInternetDriverCardAuthenticationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind returning the binding that matches this layout
        // resource.
        return (ActivityInternetDriverCardAuthenticationBinding)bind(component, view, R.layout.activity_internet_driver_card_authentication);
    }

}
