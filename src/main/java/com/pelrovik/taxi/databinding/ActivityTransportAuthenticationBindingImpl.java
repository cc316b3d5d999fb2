/*
 * Connects the transport-authentication layout to a TransportViewModel. Four EditTexts and an
 * end-date TextView show LiveData string fields, and text typed into the EditTexts is written back
 * into those fields. The save button is enabled only when the image URL and all five text fields
 * are non-empty. setViewmodel, invalidateAll and the LiveData observers reached through
 * onFieldChange each set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and touches only the views whose bits are set, while the included navigation
 * bar is configured on a full invalidation and its back click calls the ViewModel's finish.
 */
package com.pelrovik.taxi.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.viewmodel.authentication.TransportViewModel;

/**
 * Implements the click-listener interface so that mCallback39 can route the navigation bar's back
 * click into _internalCallbackOnClick.
 */
public class ActivityTransportAuthenticationBindingImpl extends ActivityTransportAuthenticationBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 10 must match the slot count passed to mapBindings in the public constructor,
        // because slots 0 to 9 are read in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {7},
            new int[] {com.pelrovik.taxi.R.layout.common_navigation_bar});
        // These ids need only a field on the binding, with no expression: slot 8 becomes the
        // photograph card view and slot 9 the certificate-date layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.carview_transport, 8);
        sViewsWithIds.put(R.id.layout_information_certificate_date, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    /**
     * btnSave is taken from slot 6 and kept here because the enabled state and save command are
     * bound to it, while the base class receives slot 5 as tvEndDate.
     */
    @NonNull
    private final android.widget.TextView btnSave;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    // listeners
    private androidx.databinding.InverseBindingListener businessScopeListener = new androidx.databinding.InverseBindingListener() {
        // Called by the TextWatcher attached in executeBindings after etBusinessScope's text
        // changes; it copies the text into viewmodel.businessScope and does nothing while no
        // ViewModel or LiveData is set.
        @Override
        public void onChange() {
            // Inverse of viewmodel.businessScope.getValue()
            String businessScope = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBusinessScope);
            TransportViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                MutableLiveData<String> viewmodelBusinessScope = viewmodel.businessScope;
                if (viewmodelBusinessScope != null) {
                    viewmodelBusinessScope.setValue(businessScope);
                }
            }
        }
    };
    /**
     * Copies etCertificateDate's text into viewmodel.carType, the same LiveData whose value
     * executeBindings writes into etCertificateDate.
     */
    private androidx.databinding.InverseBindingListener certificateDateListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.carType.getValue()
            String carType = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCertificateDate);
            TransportViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                MutableLiveData<String> viewmodelCarType = viewmodel.carType;
                if (viewmodelCarType != null) {
                    viewmodelCarType.setValue(carType);
                }
            }
        }
    };
    /**
     * Copies etCertifyingAuthority's text into viewmodel.VehicleNo, pairing with the setText of
     * that field from VehicleNo under the 0x184 mask.
     */
    private androidx.databinding.InverseBindingListener certifyingAuthorityListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.VehicleNo.getValue()
            String vehicleNo = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCertifyingAuthority);
            TransportViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                MutableLiveData<String> viewmodelVehicleNo = viewmodel.VehicleNo;
                if (viewmodelVehicleNo != null) {
                    viewmodelVehicleNo.setValue(vehicleNo);
                }
            }
        }
    };
    /**
     * Copies etTransportNumber's text into viewmodel.LicenseNo; setting the LiveData reaches
     * onFieldChange case 3, and the rebind that follows refreshes the field and the save state.
     */
    private androidx.databinding.InverseBindingListener transportNumberListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.LicenseNo.getValue()
            String licenseNo = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTransportNumber);
            TransportViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                MutableLiveData<String> viewmodelLicenseNo = viewmodel.LicenseNo;
                if (viewmodelLicenseNo != null) {
                    viewmodelLicenseNo.setValue(licenseNo);
                }
            }
        }
    };
    /**
     * Bits: 0x1 editImageUrl, 0x2 businessScope, 0x4 VehicleNo, 0x8 LicenseNo, 0x10 issueDate,
     * 0x20 navigationBar, 0x40 carType, 0x80 the viewmodel variable, 0x100 full invalidation;
     * higher bits are set only on executeBindings' local copy. The initial -1 is replaced by 0x100
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityTransportAuthenticationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTransportAuthenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observed local fields, matching ids 0 through 6 dispatched in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (com.lh.base.widget.InformationPhotographCardView) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // The layout's binding tags were only needed by mapBindings to find these views, so they
        // are cleared once each view is captured.
        this.etBusinessScope.setTag(null);
        this.etCertificateDate.setTag(null);
        this.etCertifyingAuthority.setTag(null);
        this.etTransportNumber.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.btnSave = (android.widget.TextView) bindings[6];
        this.btnSave.setTag(null);
        this.tvEndDate.setTag(null);
        // Stores this binding on the root so it can be looked up from its view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 1);
        // Runs last so that every field and mCallback39 exist before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 is in every mask executeBindings tests against
                // the incoming bits, so every setter runs, including the text-watcher and
                // navigation-bar setup gated on 0x100 alone.
                mDirtyFlags = 0x100L;
        }
        // The included navigation bar keeps its own dirty flags, so it must be invalidated
        // separately.
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding or the included navigation bar still has
        // unprocessed flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 134 is the id this binding accepts for the viewmodel variable, the same id setViewmodel
        // announces; any other id returns false as not handled.
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.viewmodel.authentication.TransportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.viewmodel.authentication.TransportViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // 0x80 is in the masks for every field and both commands, so swapping the ViewModel
            // re-reads all its LiveData and re-registers every observer in executeBindings.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding's LiveData observers follow the same
        // lifecycle as this one's.
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // editImageUrl, 1 businessScope, 2 VehicleNo, 3 LicenseNo, 4 issueDate, 6 carType, with 5
        // mapped to the navigation bar; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEditImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelBusinessScope((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelVehicleNo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelLicenseNo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelIssueDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeNavigationBar((com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) object, fieldId);
            case 6 :
                return onChangeViewmodelCarType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEditImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEditImageUrl, int fieldId) {
        // fieldId 0 stands for the whole observed object, which for LiveData means a new value;
        // any other id returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBusinessScope(androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelBusinessScope, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVehicleNo(androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelVehicleNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLicenseNo(androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLicenseNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIssueDate(androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelIssueDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationBar(com.lh.mvvmhabit.databinding.CommonNavigationBarBinding navigationBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCarType(androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCarType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving while views are being set marks
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewmodel once so a concurrent setViewmodel cannot swap it halfway through the
        // pass.
        TransportViewModel viewmodel = mViewmodel;
        LiveData<String> viewmodelEditImageUrl = null;
        MutableLiveData<String> viewmodelBusinessScope = null;
        MutableLiveData<String> viewmodelVehicleNo = null;
        MutableLiveData<String> viewmodelLicenseNo = null;
        LiveData<String> viewmodelIssueDate = null;
        MutableLiveData<String> viewmodelCarType = null;
        String viewmodelBusinessScopeGetValue = null;
        String viewmodelVehicleNoGetValue = null;
        String viewmodelLicenseNoGetValue = null;
        String viewmodelIssueDateGetValue = null;
        String viewmodelCarTypeGetValue = null;
        BindingCommand viewmodelCertificateDateCommand = null;
        BindingCommand viewmodelSaveCommand = null;
        // Each of these becomes true once its field or any field checked before it is empty
        boolean editImageUrlEmpty = false;
        boolean licenseNoEmpty = false;
        boolean vehicleNoEmpty = false;
        boolean carTypeEmpty = false;
        boolean businessScopeEmpty = false;
        boolean issueDateEmpty = false;
        boolean saveEnabled = false;

        // 0x1df is every incoming bit except 0x20, so any ViewModel field change, a new ViewModel
        // or a full invalidation recomputes the save state, starting from editImageUrl.
        if ((dirtyFlags & 0x1dfL) != 0) {
            if (viewmodel != null) {
                // read viewmodel.editImageUrl
                viewmodelEditImageUrl = viewmodel.editImageUrl;
            }
            updateLiveDataRegistration(0, viewmodelEditImageUrl);
            // An empty editImageUrl sets 0x4000 and not 0x2000, so the LicenseNo check below is
            // skipped and licenseNoEmpty is forced true instead.
            editImageUrlEmpty = TextUtils.isEmpty(viewmodelEditImageUrl != null ? viewmodelEditImageUrl.getValue() : null);
            if (editImageUrlEmpty) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }

            // The commands are plain fields, not LiveData, so they are read again only when the
            // ViewModel is replaced (0x80) or everything is invalidated (0x100).
            if ((dirtyFlags & 0x180L) != 0 && viewmodel != null) {
                // read viewmodel.certificateDateCommand
                viewmodelCertificateDateCommand = viewmodel.certificateDateCommand;
                // read viewmodel.saveCommand
                viewmodelSaveCommand = viewmodel.saveCommand;
            }
            // Each block like this re-reads one LiveData when its own bit, 0x80 or 0x100 is set,
            // and re-registers the observer so later changes call onFieldChange with the same
            // slot; with no ViewModel, null is registered in that slot.
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.businessScope
                    viewmodelBusinessScope = viewmodel.businessScope;
                }
                updateLiveDataRegistration(1, viewmodelBusinessScope);
                if (viewmodelBusinessScope != null) {
                    // read viewmodel.businessScope.getValue()
                    viewmodelBusinessScopeGetValue = viewmodelBusinessScope.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.VehicleNo
                    viewmodelVehicleNo = viewmodel.VehicleNo;
                }
                updateLiveDataRegistration(2, viewmodelVehicleNo);
                if (viewmodelVehicleNo != null) {
                    // read viewmodel.VehicleNo.getValue()
                    viewmodelVehicleNoGetValue = viewmodelVehicleNo.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.LicenseNo
                    viewmodelLicenseNo = viewmodel.LicenseNo;
                }
                updateLiveDataRegistration(3, viewmodelLicenseNo);
                if (viewmodelLicenseNo != null) {
                    // read viewmodel.LicenseNo.getValue()
                    viewmodelLicenseNoGetValue = viewmodelLicenseNo.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.issueDate
                    viewmodelIssueDate = viewmodel.issueDate;
                }
                updateLiveDataRegistration(4, viewmodelIssueDate);
                if (viewmodelIssueDate != null) {
                    // read viewmodel.issueDate.getValue()
                    viewmodelIssueDateGetValue = viewmodelIssueDate.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.carType
                    viewmodelCarType = viewmodel.carType;
                }
                updateLiveDataRegistration(6, viewmodelCarType);
                if (viewmodelCarType != null) {
                    // read viewmodel.carType.getValue()
                    viewmodelCarTypeGetValue = viewmodelCarType.getValue();
                }
            }
        }

        // Runs only when editImageUrl was non-empty, and reads LicenseNo again because the 0x188
        // block may have been skipped; a change to only businessScope (0x2) skips that block, yet
        // LicenseNo still needs checking here.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewmodel != null) {
                viewmodelLicenseNo = viewmodel.LicenseNo;
            }
            updateLiveDataRegistration(3, viewmodelLicenseNo);
            if (viewmodelLicenseNo != null) {
                viewmodelLicenseNoGetValue = viewmodelLicenseNo.getValue();
            }
            licenseNoEmpty = TextUtils.isEmpty(viewmodelLicenseNoGetValue);
        }
        // Carries emptiness down the chain: once an earlier field is empty this one counts as
        // empty without being read, and the result selects 0x8000 (check VehicleNo next) or
        // 0x10000 (stop).
        if ((dirtyFlags & 0x1dfL) != 0) {
            if (editImageUrlEmpty) {
                licenseNoEmpty = true;
            }
            if (licenseNoEmpty) {
                dirtyFlags |= 0x10000L;
            }
            else {
                dirtyFlags |= 0x8000L;
            }
        }

        if ((dirtyFlags & 0x8000L) != 0) {
            if (viewmodel != null) {
                viewmodelVehicleNo = viewmodel.VehicleNo;
            }
            updateLiveDataRegistration(2, viewmodelVehicleNo);
            if (viewmodelVehicleNo != null) {
                viewmodelVehicleNoGetValue = viewmodelVehicleNo.getValue();
            }
            vehicleNoEmpty = TextUtils.isEmpty(viewmodelVehicleNoGetValue);
        }
        if ((dirtyFlags & 0x1dfL) != 0) {
            if (licenseNoEmpty) {
                vehicleNoEmpty = true;
            }
            if (vehicleNoEmpty) {
                dirtyFlags |= 0x100000L;
            }
            else {
                dirtyFlags |= 0x80000L;
            }
        }

        // Example: editImageUrl "a", LicenseNo "b", VehicleNo "" sets 0x8000, makes vehicleNoEmpty
        // true and chooses 0x100000, so 0x80000 stays clear, carType is never read and every later
        // flag is forced true, leaving saveEnabled false.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (viewmodel != null) {
                viewmodelCarType = viewmodel.carType;
            }
            updateLiveDataRegistration(6, viewmodelCarType);
            if (viewmodelCarType != null) {
                viewmodelCarTypeGetValue = viewmodelCarType.getValue();
            }
            carTypeEmpty = TextUtils.isEmpty(viewmodelCarTypeGetValue);
        }
        if ((dirtyFlags & 0x1dfL) != 0) {
            if (vehicleNoEmpty) {
                carTypeEmpty = true;
            }
            if (carTypeEmpty) {
                dirtyFlags |= 0x40000L;
            }
            else {
                dirtyFlags |= 0x20000L;
            }
        }

        // businessScope is read here only when editImageUrl, LicenseNo, VehicleNo and carType were
        // all non-empty (0x20000).
        if ((dirtyFlags & 0x20000L) != 0) {
            if (viewmodel != null) {
                viewmodelBusinessScope = viewmodel.businessScope;
            }
            updateLiveDataRegistration(1, viewmodelBusinessScope);
            if (viewmodelBusinessScope != null) {
                viewmodelBusinessScopeGetValue = viewmodelBusinessScope.getValue();
            }
            businessScopeEmpty = TextUtils.isEmpty(viewmodelBusinessScopeGetValue);
        }
        if ((dirtyFlags & 0x1dfL) != 0) {
            if (carTypeEmpty) {
                businessScopeEmpty = true;
            }
            if (businessScopeEmpty) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
        }

        // issueDate, the last field in the chain, is read only when all five earlier checks passed
        // (0x800).
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewmodel != null) {
                viewmodelIssueDate = viewmodel.issueDate;
            }
            updateLiveDataRegistration(4, viewmodelIssueDate);
            if (viewmodelIssueDate != null) {
                viewmodelIssueDateGetValue = viewmodelIssueDate.getValue();
            }
            issueDateEmpty = TextUtils.isEmpty(viewmodelIssueDateGetValue);
        }
        if ((dirtyFlags & 0x1dfL) != 0) {
            if (businessScopeEmpty) {
                issueDateEmpty = true;
            }
            dirtyFlags |= issueDateEmpty ? 0x400L : 0x200L;
            // save is only enabled when every field is filled in
            saveEnabled = !issueDateEmpty;
        }

        // Uses the same mask as the businessScope read above, so the text written is the value
        // just read, or null when there is no ViewModel or LiveData.
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.etBusinessScope, viewmodelBusinessScopeGetValue);
        }
        // Runs only on full invalidation: the text watchers and navigation-bar settings do not
        // depend on the ViewModel, so they are installed once rather than on every pass.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etBusinessScope, null, null, null, businessScopeListener);
            TextViewBindingAdapter.setTextWatcher(this.etCertificateDate, null, null, null, certificateDateListener);
            TextViewBindingAdapter.setTextWatcher(this.etCertifyingAuthority, null, null, null, certifyingAuthorityListener);
            TextViewBindingAdapter.setTextWatcher(this.etTransportNumber, null, null, null, transportNumberListener);
            // mCallback39 routes the back click to _internalCallbackOnClick.
            this.navigationBar.setBackListener(mCallback39);
            this.navigationBar.setIsBlackBackground(Boolean.TRUE);
            this.navigationBar.setIsTranslate(Boolean.FALSE);
            this.navigationBar.setTitle(this.getRoot().getResources().getString(R.string.tv_authentication_submit_transportation));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // etCertificateDate shows carType, matching certificateDateListener, which writes back
            // into carType.
            TextViewBindingAdapter.setText(this.etCertificateDate, viewmodelCarTypeGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.etCertifyingAuthority, viewmodelVehicleNoGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.etTransportNumber, viewmodelLicenseNoGetValue);
        }
        if ((dirtyFlags & 0x1dfL) != 0) {
            // saveEnabled is recomputed on every pass where this mask holds, so the button state
            // follows the latest values.
            this.btnSave.setEnabled(saveEnabled);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Both commands are rebound together because they were read together under 0x180; with
            // no ViewModel both are null.
            ViewAdapter.onClickCommand(this.btnSave, viewmodelSaveCommand, false);
            ViewAdapter.onClickCommand(this.tvEndDate, viewmodelCertificateDateCommand, false);
        }
        // tvEndDate shows issueDate while its click runs certificateDateCommand; it has no text
        // watcher, so issueDate changes only from the ViewModel side.
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.tvEndDate, viewmodelIssueDateGetValue);
        }
        // Runs the included navigation bar's pending bindings after this pass has set its title
        // and listener, so those reach its views in the same pass.
        executeBindingsOn(navigationBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        TransportViewModel viewmodel = mViewmodel;
        // sourceId is not checked because mCallback39, created with id 1, is the only callback;
        // with no ViewModel the click does nothing.
        if (viewmodel != null) {
            viewmodel.finish();
        }
    }
}
