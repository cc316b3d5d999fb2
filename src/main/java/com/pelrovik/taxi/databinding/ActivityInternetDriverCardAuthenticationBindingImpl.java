/*
 * Keeps the authentication screen in step with the view model's LiveData and enables submit only
 * after a chain of emptiness checks passes. Each observed LiveData and the navigation bar own one
 * bit from 0x1 to 0x80 in mDirtyFlags; the model owns 0x100 and a full refresh owns 0x200.
 * onFieldChange and setViewmodel set these bits and request a rebind, and executeBindings takes
 * and clears them to decide which views to touch. Text typed into the three EditTexts flows back
 * through inverse listeners into the matching MutableLiveData, which marks its bit again. The
 * navigation bar's back action reaches the model's finish through _internalCallbackOnClick.
 */
package com.pelrovik.taxi.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lh.base.widget.InformationPhotographCardView;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.generated.callback.OnClickListener;
import com.pelrovik.taxi.ui.viewmodel.authentication.InternetDriverCarViewModel;

/**
 * Implementing OnClickListener.Listener lets backClickListener call back into
 * _internalCallbackOnClick.
 */
public class ActivityInternetDriverCardAuthenticationBindingImpl extends ActivityInternetDriverCardAuthenticationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen view slots are mapped. Slot 0 is the root, and it includes
        // common_navigation_bar at slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {8},
            new int[] {R.layout.common_navigation_bar});
        // Views that have ids but no expressions get slots 9 to 13; slots 1 to 7 are the views
        // that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carview_driver, 9);
        sViewsWithIds.put(R.id.layout_information_license_city, 10);
        sViewsWithIds.put(R.id.layout_information_certificate_date, 11);
        sViewsWithIds.put(R.id.layout_information_start_date, 12);
        sViewsWithIds.put(R.id.layout_information_end_date, 13);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * This is slot 7, and both its enabled state and its click command come from the model.
     */
    @NonNull
    private final TextView submitButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener backClickListener;

    public ActivityInternetDriverCardAuthenticationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the views indexed by slot, and the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityInternetDriverCardAuthenticationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 here matches cases 0 to 7 in onFieldChange. Slot order differs from argument
        // order: etDriverName is slot 1, etCertifyingAuthority is slot 2 and etCertifyingNo is
        // slot 4.
        super(bindingComponent, root, 8
            , (InformationPhotographCardView) bindings[9]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (EditText) bindings[1]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (CommonNavigationBarBinding) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // Once a view is held in a field, the tag used for slot lookup is cleared; setRootTag then
        // marks the root with this binding.
        this.etCertifyingAuthority.setTag(null);
        this.etCertifyingNo.setTag(null);
        this.etDriverName.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (TextView) bindings[7];
        this.submitButton.setTag(null);
        this.tvEndDate.setTag(null);
        this.tvLicenseCity.setTag(null);
        this.tvStartDate.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new OnClickListener(this, 1);
        // The first pass starts as a full refresh, so it attaches listeners, configures the bar
        // and writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. 0x200 alone passes every
                // mask in the first batch of executeBindings, so all of those blocks run.
                mDirtyFlags = 0x200L;
        }
        // The included bar keeps its own flags, so it must be refreshed separately.
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bar also counts, so a caller waiting on this binding waits
        // for both.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 134 is accepted, which is the same id that setViewmodel notifies. Any other id
        // returns false to say the variable is not handled here.
        if (134 == variableId) {
            setViewmodel((InternetDriverCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable InternetDriverCarViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Every mask in the first batch includes 0x100. A new model therefore rereads all
            // LiveData and commands and moves each observer onto the new model's LiveData.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // This is forwarded so the included bar observes its LiveData with the same owner.
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Each
        // case sets that slot's bit; for example, slot 3 (issuingAuthority) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return updateEditImageUrlRegistration((MutableLiveData<String>) object, fieldId);
            case 1 :
                return updateValidForRegistration((MutableLiveData<String>) object, fieldId);
            case 2 :
                return updateDriverNameRegistration((MutableLiveData<String>) object, fieldId);
            case 3 :
                return updateIssuingAuthorityRegistration((MutableLiveData<String>) object, fieldId);
            case 4 :
                return updateValidFromRegistration((MutableLiveData<String>) object, fieldId);
            case 5 :
                return updateLicenseNoRegistration((MutableLiveData<String>) object, fieldId);
            case 6 :
                return updateNavigationBarRegistration((CommonNavigationBarBinding) object, fieldId);
            case 7 :
                return updateLicenseCityNameRegistration((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }
    private boolean updateEditImageUrlRegistration(MutableLiveData<String> EditImageUrl, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit; any other fieldId returns false and
        // leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean updateValidForRegistration(MutableLiveData<String> ValidFor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean updateDriverNameRegistration(MutableLiveData<String> DriverName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean updateIssuingAuthorityRegistration(MutableLiveData<String> IssuingAuthority, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean updateValidFromRegistration(MutableLiveData<String> ValidFrom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean updateLicenseNoRegistration(MutableLiveData<String> LicenseNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean updateNavigationBarRegistration(CommonNavigationBarBinding NavigationBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean updateLicenseCityNameRegistration(MutableLiveData<String> LicenseCityName, int fieldId) {
        // 0x80 is outside mask 0x33f, so a city change updates tvLicenseCity but never reruns the
        // submit checks.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are being written sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InternetDriverCarViewModel viewmodel = mViewmodel;
        String viewmodelLicenseCityNameGetValue = null;
        String viewmodelLicenseNoGetValue = null;
        String viewmodelIssuingAuthorityGetValue = null;
        String viewmodelDriverNameGetValue = null;
        String viewmodelValidFromGetValue = null;
        String viewmodelValidForGetValue = null;
        LiveData<String> viewmodelLicenseNo = null;
        LiveData<String> viewmodelIssuingAuthority = null;
        LiveData<String> viewmodelDriverName = null;
        LiveData<String> viewmodelValidFrom = null;
        LiveData<String> viewmodelValidFor = null;
        BindingCommand viewmodelAvialEndCommand = null;
        BindingCommand viewmodelSaveCommand = null;
        BindingCommand viewmodelAvialStartCommand = null;
        BindingCommand viewmodelLicenseCityCommand = null;
        boolean editImageUrlEmpty = false;

        // 0x3bf is every bit from 0x1 to 0x200 except 0x40, the navigation bar, which needs
        // nothing read here.
        if ((dirtyFlags & 0x3bfL) != 0) {
            // 0x33f covers the image, the five chain fields, the model and a full refresh; any of
            // these restarts the chain at the image check.
            if ((dirtyFlags & 0x33fL) != 0) {
                LiveData<String> viewmodelEditImageUrl = null;
                if (viewmodel != null) {
                    // read viewmodel.editImageUrl
                    viewmodelEditImageUrl = viewmodel.editImageUrl;
                }
                // Registering slot 0 again moves its observer to the current LiveData, or to none
                // when the model is null.
                updateLiveDataRegistration(0, viewmodelEditImageUrl);

                // read android.text.TextUtils.isEmpty(viewmodel.editImageUrl.getValue())
                editImageUrlEmpty = TextUtils.isEmpty(viewmodelEditImageUrl != null ? viewmodelEditImageUrl.getValue() : null);
                // Bits above 0x200 exist only inside this pass. They choose the branches of the
                // chain: 0x8000 means no image, while 0x4000 lets the name check run.
                if (editImageUrlEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.validFor
                    viewmodelValidFor = viewmodel.validFor;
                }
                updateLiveDataRegistration(1, viewmodelValidFor);

                if (viewmodelValidFor != null) {
                    // read viewmodel.validFor.getValue()
                    viewmodelValidForGetValue = viewmodelValidFor.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.driverName
                    viewmodelDriverName = viewmodel.driverName;
                }
                updateLiveDataRegistration(2, viewmodelDriverName);

                if (viewmodelDriverName != null) {
                    // read viewmodel.driverName.getValue()
                    viewmodelDriverNameGetValue = viewmodelDriverName.getValue();
                }
            }
            // Commands are plain fields, not LiveData, so they are reread only for a new model or
            // a full refresh.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.avialEndCommand
                    viewmodelAvialEndCommand = viewmodel.avialEndCommand;
                    // read viewmodel.saveCommand
                    viewmodelSaveCommand = viewmodel.saveCommand;
                    // read viewmodel.avialStartCommand
                    viewmodelAvialStartCommand = viewmodel.avialStartCommand;
                    // read viewmodel.licenseCityCommand
                    viewmodelLicenseCityCommand = viewmodel.licenseCityCommand;
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.issuingAuthority
                    viewmodelIssuingAuthority = viewmodel.issuingAuthority;
                }
                updateLiveDataRegistration(3, viewmodelIssuingAuthority);

                if (viewmodelIssuingAuthority != null) {
                    // read viewmodel.issuingAuthority.getValue()
                    viewmodelIssuingAuthorityGetValue = viewmodelIssuingAuthority.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.validFrom
                    viewmodelValidFrom = viewmodel.validFrom;
                }
                updateLiveDataRegistration(4, viewmodelValidFrom);

                if (viewmodelValidFrom != null) {
                    // read viewmodel.validFrom.getValue()
                    viewmodelValidFromGetValue = viewmodelValidFrom.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.licenseNo
                    viewmodelLicenseNo = viewmodel.licenseNo;
                }
                updateLiveDataRegistration(5, viewmodelLicenseNo);

                if (viewmodelLicenseNo != null) {
                    // read viewmodel.licenseNo.getValue()
                    viewmodelLicenseNoGetValue = viewmodelLicenseNo.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<String> viewmodelLicenseCityName = null;
                if (viewmodel != null) {
                    // read viewmodel.licenseCityName
                    viewmodelLicenseCityName = viewmodel.licenseCityName;
                }
                // Slot 7 is registered only here, and its value feeds tvLicenseCity alone.
                updateLiveDataRegistration(7, viewmodelLicenseCityName);

                if (viewmodelLicenseCityName != null) {
                    // read viewmodel.licenseCityName.getValue()
                    viewmodelLicenseCityNameGetValue = viewmodelLicenseCityName.getValue();
                }
            }
        }
        // batch finished

        // The submit button is enabled only when the image and every field are filled in.
        // Each check below runs only if all earlier ones passed, and its flag also covers them.
        boolean driverNameEmpty = false;
        // The name may not have been read above. For example, if only the image changed (0x1),
        // mask 0x304 fails, so the name is read and registered here.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (viewmodel != null) {
                viewmodelDriverName = viewmodel.driverName;
            }
            updateLiveDataRegistration(2, viewmodelDriverName);
            if (viewmodelDriverName != null) {
                viewmodelDriverNameGetValue = viewmodelDriverName.getValue();
            }
            driverNameEmpty = TextUtils.isEmpty(viewmodelDriverNameGetValue);
        }
        // For example, with the image set, name "A" and an empty authority, the chain sets 0x4000
        // and then 0x1000. The authority reads empty and sets 0x200000, so 0x100000 stays clear
        // and the licence number is never read. The remaining checks fall through as empty,
        // leaving submit disabled.
        if ((dirtyFlags & 0x33fL) != 0) {
            if (editImageUrlEmpty) {
                driverNameEmpty = true;
            }
            if (driverNameEmpty) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        else {
            // When no chain input is dirty, the setEnabled block below is skipped, so this value
            // is never used.
            driverNameEmpty = false;
        }

        boolean issuingAuthorityEmpty = false;
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewmodel != null) {
                viewmodelIssuingAuthority = viewmodel.issuingAuthority;
            }
            updateLiveDataRegistration(3, viewmodelIssuingAuthority);
            if (viewmodelIssuingAuthority != null) {
                viewmodelIssuingAuthorityGetValue = viewmodelIssuingAuthority.getValue();
            }
            issuingAuthorityEmpty = TextUtils.isEmpty(viewmodelIssuingAuthorityGetValue);
        }
        if ((dirtyFlags & 0x33fL) != 0) {
            if (driverNameEmpty) {
                issuingAuthorityEmpty = true;
            }
            if (issuingAuthorityEmpty) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        else {
            issuingAuthorityEmpty = false;
        }

        boolean licenseNoEmpty = false;
        if ((dirtyFlags & 0x100000L) != 0) {
            if (viewmodel != null) {
                viewmodelLicenseNo = viewmodel.licenseNo;
            }
            updateLiveDataRegistration(5, viewmodelLicenseNo);
            if (viewmodelLicenseNo != null) {
                viewmodelLicenseNoGetValue = viewmodelLicenseNo.getValue();
            }
            licenseNoEmpty = TextUtils.isEmpty(viewmodelLicenseNoGetValue);
        }
        if ((dirtyFlags & 0x33fL) != 0) {
            if (issuingAuthorityEmpty) {
                licenseNoEmpty = true;
            }
            if (licenseNoEmpty) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        else {
            licenseNoEmpty = false;
        }

        boolean validFromEmpty = false;
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewmodel != null) {
                viewmodelValidFrom = viewmodel.validFrom;
            }
            updateLiveDataRegistration(4, viewmodelValidFrom);
            if (viewmodelValidFrom != null) {
                viewmodelValidFromGetValue = viewmodelValidFrom.getValue();
            }
            validFromEmpty = TextUtils.isEmpty(viewmodelValidFromGetValue);
        }
        if ((dirtyFlags & 0x33fL) != 0) {
            if (licenseNoEmpty) {
                validFromEmpty = true;
            }
            if (validFromEmpty) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        else {
            validFromEmpty = false;
        }

        boolean validForEmpty = false;
        // validFor is read only when 0x10000 shows that the image and all four earlier fields are
        // filled in.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (viewmodel != null) {
                viewmodelValidFor = viewmodel.validFor;
            }
            updateLiveDataRegistration(1, viewmodelValidFor);
            if (viewmodelValidFor != null) {
                viewmodelValidForGetValue = viewmodelValidFor.getValue();
            }
            validForEmpty = TextUtils.isEmpty(viewmodelValidForGetValue);
        }
        boolean submitEnabled;
        if ((dirtyFlags & 0x33fL) != 0) {
            if (validFromEmpty) {
                validForEmpty = true;
            }
            if (validForEmpty) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
            // This is true only when validFor is non-empty after all earlier checks have passed.
            submitEnabled = !validForEmpty;
        }
        else {
            submitEnabled = false;
        }
        // batch finished

        if ((dirtyFlags & 0x308L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.etCertifyingAuthority, viewmodelIssuingAuthorityGetValue);
        }
        // This runs once per full refresh. It attaches text watchers that send typed text back
        // through the inverse listeners, then sets the bar's back listener, black background,
        // IsTranslate false and title.
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.etCertifyingAuthority, null, null, null, authorityChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.etCertifyingNo, null, null, null, licenseNoChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.etDriverName, null, null, null, driverNameChangeListener);
            this.navigationBar.setBackListener(backClickListener);
            this.navigationBar.setIsBlackBackground(true);
            this.navigationBar.setIsTranslate(false);
            this.navigationBar.setTitle(getRoot().getResources().getString(R.string.tv_authentication_submit_online_car_hailing));
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.etCertifyingNo, viewmodelLicenseNoGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.etDriverName, viewmodelDriverNameGetValue);
        }
        if ((dirtyFlags & 0x33fL) != 0) {
            // api target 1

            this.submitButton.setEnabled(submitEnabled);
        }
        // Click commands are rebound only for a new model or a full refresh; a null model binds
        // null commands.
        if ((dirtyFlags & 0x300L) != 0) {
            // api target 1

            ViewAdapter.onClickCommand(this.submitButton, viewmodelSaveCommand, false);
            ViewAdapter.onClickCommand(this.tvEndDate, viewmodelAvialEndCommand, false);
            ViewAdapter.onClickCommand(this.tvLicenseCity, viewmodelLicenseCityCommand, false);
            ViewAdapter.onClickCommand(this.tvStartDate, viewmodelAvialStartCommand, false);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvEndDate, viewmodelValidForGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvLicenseCity, viewmodelLicenseCityNameGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvStartDate, viewmodelValidFromGetValue);
        }
        // The included bar's pending bindings run after this layout's views are written.
        executeBindingsOn(navigationBar);
    }

    // Listener Stub Implementations
    private InverseBindingListener authorityChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.issuingAuthority.getValue()
            //         is viewmodel.issuingAuthority.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCertifyingAuthority);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.issuingAuthority != null
            boolean viewmodelIssuingAuthorityJavaLangObjectNull = false;
            // viewmodel.issuingAuthority
            MutableLiveData<String> viewmodelIssuingAuthority = null;
            // viewmodel
            InternetDriverCarViewModel viewmodel = mViewmodel;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelIssuingAuthority = viewmodel.issuingAuthority;

                viewmodelIssuingAuthorityJavaLangObjectNull = (viewmodelIssuingAuthority) != (null);
                if (viewmodelIssuingAuthorityJavaLangObjectNull) {

                    viewmodelIssuingAuthority.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * This works the same way for etCertifyingNo into licenseNo, which marks bit 0x20 when
     * observed.
     */
    private InverseBindingListener licenseNoChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.licenseNo.getValue()
            //         is viewmodel.licenseNo.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCertifyingNo);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.licenseNo != null
            boolean viewmodelLicenseNoJavaLangObjectNull = false;
            // viewmodel.licenseNo
            MutableLiveData<String> viewmodelLicenseNo = null;
            // viewmodel
            InternetDriverCarViewModel viewmodel = mViewmodel;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelLicenseNo = viewmodel.licenseNo;

                viewmodelLicenseNoJavaLangObjectNull = (viewmodelLicenseNo) != (null);
                if (viewmodelLicenseNoJavaLangObjectNull) {

                    viewmodelLicenseNo.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * This works the same way for etDriverName into driverName, which marks bit 0x4 when observed.
     */
    private InverseBindingListener driverNameChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.driverName.getValue()
            //         is viewmodel.driverName.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etDriverName);
            // localize variables for thread safety
            // viewmodel.driverName != null
            boolean viewmodelDriverNameJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.driverName
            MutableLiveData<String> viewmodelDriverName = null;
            // viewmodel
            InternetDriverCarViewModel viewmodel = mViewmodel;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelDriverName = viewmodel.driverName;

                viewmodelDriverNameJavaLangObjectNull = (viewmodelDriverName) != (null);
                if (viewmodelDriverNameJavaLangObjectNull) {

                    viewmodelDriverName.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        InternetDriverCarViewModel viewmodel = mViewmodel;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            viewmodel.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
