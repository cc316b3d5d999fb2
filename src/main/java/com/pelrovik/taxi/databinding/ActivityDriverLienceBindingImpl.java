/*
 * Binds the driver-licence upload screen to a DriverLienceUploadViewModel through generated data
 * binding. Observers on the view model's LiveData fields set bits in mDirtyFlags through
 * onFieldChange, and requestRebind then schedules executeBindings. That pass copies the values
 * into the views and wires the click commands. It enables the save button only when the image URL
 * and all six text values are non-empty. The two EditTexts write typed text back into name and
 * license_no through inverse listeners, and the navigation bar's back button reaches
 * viewmodel.finish() through _internalCallbackOnClick. The included navigation bar binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.pelrovik.taxi.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import com.pelrovik.taxi.R;

/**
 * Implements the generated click-listener callback interface so that the OnClickListener created
 * in the constructor can route clicks back into this binding.
 */
public class ActivityDriverLienceBindingImpl extends ActivityDriverLienceBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout is mapped into 21 binding slots: slot 0 is the root, 1 to 7 are the views
        // bound by expressions, 8 is the included navigation bar, and 9 to 20 are the plain views
        // with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The root, at index 0, includes common_navigation_bar, and the binding for that include
        // is stored in slot 8.
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {8},
            new int[] {com.pelrovik.taxi.R.layout.common_navigation_bar});
        // Maps view ids to the slots that the superclass constructor reads; for example
        // R.id.tv_car_model lands in slot 20 and is passed as the first TextView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrovik.taxi.R.id.cardview, 9);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_name, 10);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.v_name, 11);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_id, 12);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.v_id, 13);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_effective_init, 14);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.v_effective_init, 15);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_effective_start, 16);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.v_effective_start, 17);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_effective_end, 18);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.v_effective_end, 19);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_car_model, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Two-way field: it shows viewmodel.name and writes edits back through
     * nameInputandroidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText nameInput;
    /**
     * Two-way field: it shows viewmodel.license_no and writes edits back through
     * licenseNoInputandroidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText licenseNoInput;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher installed in executeBindings whenever nameInput's text
        // changes. It stores the current text in viewmodel.name, and does nothing when either the
        // view model or its name field is null. Writing the LiveData marks bit 0x40 dirty, and the
        // next pass sets the same text back, which TextViewBindingAdapter.setText skips because it
        // matches the current text.
        @Override
        public void onChange() {
            // Inverse of viewmodel.name.get()
            //         is viewmodel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.name != null
            boolean viewmodelNameJavaLangObjectNull = false;
            // viewmodel
            com.pelrovik.taxi.ui.viewmodel.authentication.DriverLienceUploadViewModel viewmodel = mViewmodel;
            // mViewmodel is copied into a local first, so a setViewmodel call cannot swap it
            // between the null check and the write.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                viewmodelNameJavaLangObjectNull = (viewmodel.name) != (null);
                if (viewmodelNameJavaLangObjectNull) {
                    viewmodel.name.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow as the name listener, for licenseNoInput and viewmodel.license_no, whose dirty bit
     * is 0x10.
     */
    private androidx.databinding.InverseBindingListener licenseNoInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.license_no.get()
            //         is viewmodel.license_no.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(licenseNoInput);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.license_no != null
            boolean viewmodelLicenseNoJavaLangObjectNull = false;
            // viewmodel
            com.pelrovik.taxi.ui.viewmodel.authentication.DriverLienceUploadViewModel viewmodel = mViewmodel;
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                viewmodelLicenseNoJavaLangObjectNull = (viewmodel.license_no) != (null);
                if (viewmodelLicenseNoJavaLangObjectNull) {
                    viewmodel.license_no.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * These TextViews show view-model values and forward clicks to BindingCommands; tvSave takes
     * only a command and its enabled state.
     */
    @NonNull
    private final android.widget.TextView tvIssueDate;
    @NonNull
    private final android.widget.TextView tvValidFrom;
    @NonNull
    private final android.widget.TextView tvLicenseClass;
    @NonNull
    private final android.widget.TextView tvValidFor;
    @NonNull
    private final android.widget.TextView tvSave;
    /**
     * Pending changes as bits. Bits 0x1 to 0x80 follow the eight observed fields in
     * onFieldChange's order, 0x100 marks a new view model and 0x200 a full rebind. Higher bits are
     * only ever set on the local copy inside executeBindings, to record which branch of the save
     * chain was taken. The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 21-slot array using sIncludes and sViewsWithIds,
     * and the private constructor then unpacks that array.
     */
    public ActivityDriverLienceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityDriverLienceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed here is the number of local observable fields, matching cases 0 to 7 in
        // onFieldChange.
        super(bindingComponent, root, 8
            , (com.lh.base.widget.InformationPhotographCardView) bindings[9]
            , (com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[11]
            );
        // Slots 1 to 7 hold the expression-bound views; setTag(null) clears the tag the layout
        // used to mark each one for mapBindings.
        this.nameInput = (android.widget.EditText) bindings[1];
        this.nameInput.setTag(null);
        this.licenseNoInput = (android.widget.EditText) bindings[2];
        this.licenseNoInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvIssueDate = (android.widget.TextView) bindings[3];
        this.tvIssueDate.setTag(null);
        this.tvLicenseClass = (android.widget.TextView) bindings[6];
        this.tvLicenseClass.setTag(null);
        this.tvSave = (android.widget.TextView) bindings[7];
        this.tvSave.setTag(null);
        this.tvValidFor = (android.widget.TextView) bindings[5];
        this.tvValidFor.setTag(null);
        this.tvValidFrom = (android.widget.TextView) bindings[4];
        this.tvValidFrom.setTag(null);
        // Stores this binding on the root view, so that later lookups for that view find the same
        // binding.
        setRootTag(root);
        // listeners
        mCallback2 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x200, so the first executeBindings runs every branch, including the one-time
        // setup of text watchers and the navigation bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask tested in executeBindings already
                // includes 0x200.
                mDirtyFlags = 0x200L;
        }
        // Also invalidates the included bar, so its own bindings are redone on the same pass.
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
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 134, the same id setViewmodel notifies, is accepted. Any other id
        // returns false, telling the caller that this layout has no such variable. A value of the
        // wrong type fails with a ClassCastException at the cast.
        boolean variableSet = true;
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.viewmodel.authentication.DriverLienceUploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.viewmodel.authentication.DriverLienceUploadViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Every mask in executeBindings except the 0x200-only setup block includes 0x100. A
            // new view model therefore re-reads all fields, moves the observers to its LiveData
            // objects and rebinds all click commands. The text watchers are not reinstalled,
            // because they read mViewmodel at the moment they fire.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to the included bar as well, so the LiveData observed there follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLicenseClassChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) localFieldObj, fieldId);
            case 1 :
                return onEditImageUrlChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) localFieldObj, fieldId);
            case 2 :
                return onIssueDateChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) localFieldObj, fieldId);
            case 3 :
                return onNavigationBarChanged((com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) localFieldObj, fieldId);
            case 4 :
                return onLicenseNoChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) localFieldObj, fieldId);
            case 5 :
                return onValidForChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) localFieldObj, fieldId);
            case 6 :
                return onNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) localFieldObj, fieldId);
            case 7 :
                return onValidFromChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) localFieldObj, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to BR._all by setting one bit and returning true; any other
     * field id returns false without marking anything.
     */
    private boolean onLicenseClassChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLicenseClass, int fieldId) {
        if (fieldId == com.pelrovik.taxi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEditImageUrlChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEditImageUrl, int fieldId) {
        if (fieldId == com.pelrovik.taxi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onIssueDateChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelIssueDate, int fieldId) {
        if (fieldId == com.pelrovik.taxi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is left out of mask 0x3f7 and of every other mask tested in executeBindings; the
     * bar's own bindings run through executeBindingsOn at the end of each pass.
     */
    private boolean onNavigationBarChanged(com.lh.mvvmhabit.databinding.CommonNavigationBarBinding NavigationBar, int fieldId) {
        if (fieldId == com.pelrovik.taxi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLicenseNoChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLicenseNo, int fieldId) {
        if (fieldId == com.pelrovik.taxi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onValidForChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelValidFor, int fieldId) {
        if (fieldId == com.pelrovik.taxi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelName, int fieldId) {
        if (fieldId == com.pelrovik.taxi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onValidFromChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelValidFrom, int fieldId) {
        if (fieldId == com.pelrovik.taxi.BR._all) {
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
        // Copies and clears the pending bits under the lock; changes that arrive while this pass
        // runs set fresh bits in mDirtyFlags and lead to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrovik.taxi.ui.viewmodel.authentication.DriverLienceUploadViewModel viewmodel = mViewmodel;
        MutableLiveData<String> viewmodelLicenseClass = null;
        String viewmodelLicenseClassValue = null;
        BindingCommand viewmodelValidForCommand = null;
        BindingCommand viewmodelSaveCommand = null;
        BindingCommand viewmodelIssueCommand = null;
        BindingCommand viewmodelValidFormCommand = null;
        BindingCommand viewmodelLicenseClassCommand = null;
        MutableLiveData<String> viewmodelEditImageUrl = null;
        boolean viewmodelEditImageUrlEmpty = false;
        MutableLiveData<String> viewmodelIssueDate = null;
        String viewmodelIssueDateValue = null;
        MutableLiveData<String> viewmodelLicenseNo = null;
        String viewmodelLicenseNoValue = null;
        MutableLiveData<String> viewmodelValidFor = null;
        String viewmodelValidForValue = null;
        MutableLiveData<String> viewmodelName = null;
        String viewmodelNameValue = null;
        MutableLiveData<String> viewmodelValidFrom = null;
        String viewmodelValidFromValue = null;
        // each flag is true once the field or any field before it is empty
        boolean missingUpToName = false;
        boolean missingUpToLicenseNo = false;
        boolean missingUpToIssueDate = false;
        boolean missingUpToValidFrom = false;
        boolean missingUpToValidFor = false;
        boolean missingUpToLicenseClass = false;
        boolean saveEnabled = false;

        // 0x3f7 covers every bit from 0x1 to 0x200 except the navigation bar's 0x8, since any
        // field change can flip the save button.
        if ((dirtyFlags & 0x3f7L) != 0) {

            // Each read block is guarded by its own field bit plus 0x100 and 0x200.
            // updateLiveDataRegistration points the observer for that local field id at the
            // current LiveData, or drops it when the LiveData is null.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.license_class
                        viewmodelLicenseClass = viewmodel.license_class;
                    }
                    updateLiveDataRegistration(0, viewmodelLicenseClass);

                    if (viewmodelLicenseClass != null) {
                        // read viewmodel.license_class.getValue()
                        viewmodelLicenseClassValue = viewmodelLicenseClass.getValue();
                    }
            }
            // The commands are plain fields, not observed, so only a new view model (0x100) or a
            // full rebind (0x200) re-reads them; with no view model they stay null.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.validForCommand
                        viewmodelValidForCommand = viewmodel.validForCommand;
                        // read viewmodel.saveCommand
                        viewmodelSaveCommand = viewmodel.saveCommand;
                        // read viewmodel.issueCommand
                        viewmodelIssueCommand = viewmodel.issueCommand;
                        // read viewmodel.validFormCommand
                        viewmodelValidFormCommand = viewmodel.validFormCommand;
                        // read viewmodel.licenseClassCommand
                        viewmodelLicenseClassCommand = viewmodel.licenseClassCommand;
                    }
            }

                    // editImageUrl is read on every pass that reaches here, because its emptiness
                    // is the first link of the save chain; a null LiveData or a null value counts
                    // as empty.
                    if (viewmodel != null) {
                        // read viewmodel.editImageUrl
                        viewmodelEditImageUrl = viewmodel.editImageUrl;
                    }
                    updateLiveDataRegistration(1, viewmodelEditImageUrl);

                    // read TextUtils.isEmpty(viewmodel.editImageUrl.getValue())
                    viewmodelEditImageUrlEmpty = TextUtils.isEmpty(viewmodelEditImageUrl != null ? viewmodelEditImageUrl.getValue() : null);
                // Records the image result in the local bits: 0x2000 when the URL is empty, 0x1000
                // when it is not. Only 0x1000 lets the name check below run.
                if((dirtyFlags & 0x3f7L) != 0) {
                    if(viewmodelEditImageUrlEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.issue_date
                        viewmodelIssueDate = viewmodel.issue_date;
                    }
                    updateLiveDataRegistration(2, viewmodelIssueDate);

                    if (viewmodelIssueDate != null) {
                        // read viewmodel.issue_date.getValue()
                        viewmodelIssueDateValue = viewmodelIssueDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.license_no
                        viewmodelLicenseNo = viewmodel.license_no;
                    }
                    updateLiveDataRegistration(4, viewmodelLicenseNo);

                    if (viewmodelLicenseNo != null) {
                        // read viewmodel.license_no.getValue()
                        viewmodelLicenseNoValue = viewmodelLicenseNo.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.valid_for
                        viewmodelValidFor = viewmodel.valid_for;
                    }
                    updateLiveDataRegistration(5, viewmodelValidFor);

                    if (viewmodelValidFor != null) {
                        // read viewmodel.valid_for.getValue()
                        viewmodelValidForValue = viewmodelValidFor.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.name
                        viewmodelName = viewmodel.name;
                    }
                    updateLiveDataRegistration(6, viewmodelName);

                    if (viewmodelName != null) {
                        // read viewmodel.name.getValue()
                        viewmodelNameValue = viewmodelName.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.valid_from
                        viewmodelValidFrom = viewmodel.valid_from;
                    }
                    updateLiveDataRegistration(7, viewmodelValidFrom);

                    if (viewmodelValidFrom != null) {
                        // read viewmodel.valid_from.getValue()
                        viewmodelValidFromValue = viewmodelValidFrom.getValue();
                    }
            }
        }
        // The chain short-circuits through local bit pairs. Each value's emptiness is read only
        // when every earlier value was non-empty; otherwise it stays false while the missing flag
        // carries the earlier result. The pairs (not missing / missing) are 0x1000/0x2000 image,
        // 0x400/0x800 name, 0x100000/0x200000 licence number, 0x10000/0x20000 issue date,
        // 0x400000/0x800000 valid from, 0x4000/0x8000 valid for and 0x40000/0x80000 licence class.
        boolean viewmodelNameEmpty = false;
        // The name is re-read here even when the 0x340 block skipped it, because the emptiness
        // check needs the current value whenever any observed field changed.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewmodel != null) {
                    viewmodelName = viewmodel.name;
                }
                updateLiveDataRegistration(6, viewmodelName);

                if (viewmodelName != null) {
                    viewmodelNameValue = viewmodelName.getValue();
                }

                // read TextUtils.isEmpty(viewmodel.name.getValue())
                viewmodelNameEmpty = TextUtils.isEmpty(viewmodelNameValue);
        }
        if ((dirtyFlags & 0x3f7L) != 0) {

                // Example: with an image URL set and name "", viewmodelNameEmpty is true, so
                // missingUpToName is true and 0x800 is set. Bit 0x400 stays clear, so the
                // licence-number block is skipped, every later missing flag stays true, and
                // saveEnabled ends false.
                missingUpToName = viewmodelEditImageUrlEmpty || viewmodelNameEmpty;
            if((dirtyFlags & 0x3f7L) != 0) {
                if(missingUpToName) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        boolean viewmodelLicenseNoEmpty = false;
        // Runs only when the image URL and the name were both non-empty.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewmodel != null) {
                    viewmodelLicenseNo = viewmodel.license_no;
                }
                updateLiveDataRegistration(4, viewmodelLicenseNo);

                if (viewmodelLicenseNo != null) {
                    viewmodelLicenseNoValue = viewmodelLicenseNo.getValue();
                }

                // read TextUtils.isEmpty(viewmodel.license_no.getValue())
                viewmodelLicenseNoEmpty = TextUtils.isEmpty(viewmodelLicenseNoValue);
        }
        if ((dirtyFlags & 0x3f7L) != 0) {

                missingUpToLicenseNo = missingUpToName || viewmodelLicenseNoEmpty;
            if((dirtyFlags & 0x3f7L) != 0) {
                if(missingUpToLicenseNo) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        boolean viewmodelIssueDateEmpty = false;
        // The issue date is checked only after the image URL, name and licence number have all
        // passed.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (viewmodel != null) {
                    viewmodelIssueDate = viewmodel.issue_date;
                }
                updateLiveDataRegistration(2, viewmodelIssueDate);

                if (viewmodelIssueDate != null) {
                    viewmodelIssueDateValue = viewmodelIssueDate.getValue();
                }

                // read TextUtils.isEmpty(viewmodel.issue_date.getValue())
                viewmodelIssueDateEmpty = TextUtils.isEmpty(viewmodelIssueDateValue);
        }
        if ((dirtyFlags & 0x3f7L) != 0) {

                missingUpToIssueDate = missingUpToLicenseNo || viewmodelIssueDateEmpty;
            if((dirtyFlags & 0x3f7L) != 0) {
                if(missingUpToIssueDate) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        boolean viewmodelValidFromEmpty = false;
        // The valid-from date is checked only when every earlier value in the chain was non-empty.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (viewmodel != null) {
                    viewmodelValidFrom = viewmodel.valid_from;
                }
                updateLiveDataRegistration(7, viewmodelValidFrom);

                if (viewmodelValidFrom != null) {
                    viewmodelValidFromValue = viewmodelValidFrom.getValue();
                }

                // read TextUtils.isEmpty(viewmodel.valid_from.getValue())
                viewmodelValidFromEmpty = TextUtils.isEmpty(viewmodelValidFromValue);
        }
        if ((dirtyFlags & 0x3f7L) != 0) {

                missingUpToValidFrom = missingUpToIssueDate || viewmodelValidFromEmpty;
            if((dirtyFlags & 0x3f7L) != 0) {
                if(missingUpToValidFrom) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        boolean viewmodelValidForEmpty = false;
        // Valid-for is checked only when the previous five values were non-empty.
        if ((dirtyFlags & 0x400000L) != 0) {

                if (viewmodel != null) {
                    viewmodelValidFor = viewmodel.valid_for;
                }
                updateLiveDataRegistration(5, viewmodelValidFor);

                if (viewmodelValidFor != null) {
                    viewmodelValidForValue = viewmodelValidFor.getValue();
                }

                // read TextUtils.isEmpty(viewmodel.valid_for.getValue())
                viewmodelValidForEmpty = TextUtils.isEmpty(viewmodelValidForValue);
        }
        if ((dirtyFlags & 0x3f7L) != 0) {

                missingUpToValidFor = missingUpToValidFrom || viewmodelValidForEmpty;
            if((dirtyFlags & 0x3f7L) != 0) {
                if(missingUpToValidFor) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        boolean viewmodelLicenseClassEmpty = false;
        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewmodel != null) {
                    viewmodelLicenseClass = viewmodel.license_class;
                }
                updateLiveDataRegistration(0, viewmodelLicenseClass);

                if (viewmodelLicenseClass != null) {
                    viewmodelLicenseClassValue = viewmodelLicenseClass.getValue();
                }

                // read TextUtils.isEmpty(viewmodel.license_class.getValue())
                viewmodelLicenseClassEmpty = TextUtils.isEmpty(viewmodelLicenseClassValue);
        }
        if ((dirtyFlags & 0x3f7L) != 0) {

                // True when any of the seven values is empty. For example, if everything except
                // valid_for is filled in, missingUpToValidFor is already true, the licence-class
                // read is skipped and save is disabled.
                missingUpToLicenseClass = missingUpToValidFor || viewmodelLicenseClassEmpty;
            if((dirtyFlags & 0x3f7L) != 0) {
                if(missingUpToLicenseClass) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // save is enabled only when every field is filled in
                saveEnabled = !missingUpToLicenseClass;
        }
        // batch finished
        if ((dirtyFlags & 0x340L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.nameInput, viewmodelNameValue);
        }
        // Runs only on a full rebind. It installs the text watchers that feed the inverse
        // listeners and configures the included bar, with its title taken from
        // R.string.upload_driver_lience and mCallback2 as its back listener.
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.nameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.licenseNoInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.licenseNoInputandroidTextAttrChanged);
            this.navigationBar.setIsTranslate(Boolean.FALSE);
            this.navigationBar.setIsBlackBackground(Boolean.TRUE);
            this.navigationBar.setTitle(getRoot().getResources().getString(R.string.upload_driver_lience));
            this.navigationBar.setBackListener(mCallback2);
        }
        // Writes the licence number when its LiveData changed (0x10), the view model changed, or
        // on a full rebind; the other setText blocks follow the same pattern with their own bits.
        if ((dirtyFlags & 0x310L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.licenseNoInput, viewmodelLicenseNoValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvIssueDate, viewmodelIssueDateValue);
        }
        // Attaches the click commands of the four value fields and of save, using the commands
        // read in the 0x300 block.
        if ((dirtyFlags & 0x300L) != 0) {
            // api target 1

            ViewAdapter.onClickCommand(this.tvIssueDate, viewmodelIssueCommand, false);
            ViewAdapter.onClickCommand(this.tvValidFrom, viewmodelValidFormCommand, false);
            ViewAdapter.onClickCommand(this.tvValidFor, viewmodelValidForCommand, false);
            ViewAdapter.onClickCommand(this.tvLicenseClass, viewmodelLicenseClassCommand, false);
            ViewAdapter.onClickCommand(this.tvSave, viewmodelSaveCommand, false);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvValidFrom, viewmodelValidFromValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvValidFor, viewmodelValidForValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvLicenseClass, viewmodelLicenseClassValue);
        }
        // Applied whenever any observed field or the view model changed. With a null view model
        // every value counts as empty, so save is disabled.
        if ((dirtyFlags & 0x3f7L) != 0) {
            // api target 1

            this.tvSave.setEnabled(saveEnabled);
        }
        // Runs the included navigation bar's pending bindings after this binding's, so the title
        // and back listener set above take effect in the same pass.
        executeBindingsOn(navigationBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.pelrovik.taxi.ui.viewmodel.authentication.DriverLienceUploadViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        // mCallback2 is the only callback, so sourceId and the clicked view are ignored; without a
        // view model a click does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            viewmodel.finish();
        }
    }
}
