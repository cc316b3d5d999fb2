/*
 * Drives the certification overview screen from FreeRiderMainViewModel. Seven click commands from
 * the view model are attached to the six status text views and the submit text view. The submit
 * view's visibility follows the view model's isContainUnCommit live data, and the included
 * navigation bar gets a back listener plus fixed style flags. Setters and live data changes set
 * bits in a dirty mask and request a rebind; executeBindings snapshots the mask and refreshes only
 * the groups whose bits are set. The back tap reaches the view model through a numbered callback
 * that reads it at tap time.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

/**
 * Binds the certification overview: each certificate row opens its upload page; submit shows while something is uncommitted.
 */
public class ActivityFreeRiderMainBindingImpl extends ActivityFreeRiderMainBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirty slots: 0 is the root, 1 the submit TextView (which has no id and is found by its
        // binding tag), 2 the included navigation bar, and 3 to 29 the views with ids. For
        // example, R.id.tv_idcard_status lands in slot 25 and becomes tvIdcardStatus.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {2},
            new int[] {com.lh.mvvmhabit.R.layout.common_navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_qrcode, 3);
        sViewsWithIds.put(R.id.tv_car_info, 4);
        sViewsWithIds.put(R.id.tv_car_info_hint, 5);
        sViewsWithIds.put(R.id.tv_car_info_msg, 6);
        sViewsWithIds.put(R.id.tv_car_info_status, 7);
        sViewsWithIds.put(R.id.tv_car_license_status, 8);
        sViewsWithIds.put(R.id.tv_card_id, 9);
        sViewsWithIds.put(R.id.tv_card_id_hint, 10);
        sViewsWithIds.put(R.id.tv_card_id_msg, 11);
        sViewsWithIds.put(R.id.tv_driver_auth, 12);
        sViewsWithIds.put(R.id.tv_driver_auth_hint, 13);
        sViewsWithIds.put(R.id.tv_driver_auth_msg, 14);
        sViewsWithIds.put(R.id.tv_driver_license, 15);
        sViewsWithIds.put(R.id.tv_driver_license_hint, 16);
        sViewsWithIds.put(R.id.tv_driver_license_msg, 17);
        sViewsWithIds.put(R.id.tv_drivering_auth, 18);
        sViewsWithIds.put(R.id.tv_drivering_auth_hint, 19);
        sViewsWithIds.put(R.id.tv_drivering_auth_msg, 20);
        sViewsWithIds.put(R.id.tv_driving_card_hint, 21);
        sViewsWithIds.put(R.id.tv_driving_card_license, 22);
        sViewsWithIds.put(R.id.tv_driving_card_msg, 23);
        sViewsWithIds.put(R.id.tv_driving_status, 24);
        sViewsWithIds.put(R.id.tv_idcard_status, 25);
        sViewsWithIds.put(R.id.tv_inter_driver_status, 26);
        sViewsWithIds.put(R.id.tv_qrcode, 27);
        sViewsWithIds.put(R.id.tv_transport_status, 28);
        sViewsWithIds.put(R.id.view_bg_qrcode, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityFreeRiderMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills all thirty slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityFreeRiderMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives field 0 to the isContainUnCommit live data and field 1 to
        // the navigation bar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[29]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the binding tag on the submit view once it has been located, as is done for the
        // root above.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 over the all-ones start value. With no view model yet, the first
                // pass binds seven null commands, unboxes a null visibility value to false and
                // hides submit, and gives the bar its fixed settings.
                mDirtyFlags = 0x8L;
        }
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
        // Pending work in the included bar counts as pending here.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 134 is the only one accepted; passing an object of another type fails at
        // this cast with a ClassCastException.
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.viewmodel.authentication.FreeRiderMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.viewmodel.authentication.FreeRiderMainViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 is in both masks, 0xc and 0xd, so a new view model refreshes all commands and
            // moves the observer to its isContainUnCommit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Data binding observes LiveData only when a lifecycle owner is set, so the
        // isContainUnCommit registration depends on this call; forwarding the owner also lets the
        // bar observe its own live data.
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 holds whichever LiveData updateLiveDataRegistration registered last.
                return onChangeViewmodelIsContainUnCommit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeNavigationBar((com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsContainUnCommit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsContainUnCommit, int fieldId) {
        // Only field id 0 sets 0x1, which affects just the visibility group; any other id returns
        // false and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationBar(com.lh.mvvmhabit.databinding.CommonNavigationBarBinding NavigationBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is in neither mask, so a bar change only leads to
                    // executeBindingsOn(navigationBar) at the end of the pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrovik.taxi.ui.viewmodel.authentication.FreeRiderMainViewModel viewmodel = mViewmodel;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnIDCardUploadClick = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnDriverUploadClick = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnCarLicenseUploadClick = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnCarInfoUploadClick = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnInternetDriverUploadClick = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnTransportUploadClick = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnSubmitClick = null;

        // 0xc means a view model change (0x4) or a full invalidation (0x8); a live data change on
        // its own skips this group.
        if ((dirtyFlags & 0xcL) != 0) {
            // With no view model, every command stays null and is passed on as null.
            if (viewmodel != null) {
                viewmodelOnIDCardUploadClick = viewmodel.onIDCardUploadClick;
                viewmodelOnDriverUploadClick = viewmodel.onDriverUploadClick;
                viewmodelOnCarLicenseUploadClick = viewmodel.onCarLicenseUploadClick;
                viewmodelOnCarInfoUploadClick = viewmodel.onCarInfoUploadClick;
                viewmodelOnInternetDriverUploadClick = viewmodel.onInternetDriverUploadClick;
                viewmodelOnTransportUploadClick = viewmodel.onTransportUploadClick;
                viewmodelOnSubmitClick = viewmodel.onSubmitClick;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvIdcardStatus, viewmodelOnIDCardUploadClick, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvDrivingStatus, viewmodelOnDriverUploadClick, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvCarLicenseStatus, viewmodelOnCarLicenseUploadClick, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvCarInfoStatus, viewmodelOnCarInfoUploadClick, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvInterDriverStatus, viewmodelOnInternetDriverUploadClick, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvTransportStatus, viewmodelOnTransportUploadClick, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewmodelOnSubmitClick, false);
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsContainUnCommit = null;
        // 0xd adds the live data bit 0x1 to 0xc. For example, the view model sets the value to
        // true, onChangeViewmodelIsContainUnCommit sets 0x1, and a mask of 0x1 passes this test
        // but not the 0xc one. Only the visibility is recomputed, and submit becomes VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewmodel != null) {
                // read viewmodel.isContainUnCommit
                viewmodelIsContainUnCommit = viewmodel.isContainUnCommit;
            }
            // Moves the slot-0 observer to the current LiveData, or drops it when null, so a
            // replaced view model's old live data no longer triggers rebinds. A null LiveData or a
            // null value unboxes to false and hides submit.
            updateLiveDataRegistration(0, viewmodelIsContainUnCommit);
            // the submit button shows while a certificate is not committed yet
            this.mboundView1.setVisibility(ViewDataBinding.safeUnbox(viewmodelIsContainUnCommit != null ? viewmodelIsContainUnCommit.getValue() : null) ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        // Runs only after a full invalidation, because the back listener and the fixed style flags
        // do not depend on the view model.
        if ((dirtyFlags & 0x8L) != 0) {
            this.navigationBar.setBackListener(mCallback1);
            this.navigationBar.setIsBlackBackground(java.lang.Boolean.TRUE);
            this.navigationBar.setIsTranslate(java.lang.Boolean.FALSE);
        }
        // Runs the bar's own pending bindings on every pass, after its inputs have been set.
        executeBindingsOn(navigationBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at tap time, so one set after binding is used without rebinding;
        // if none is set, the tap is ignored.
        com.pelrovik.taxi.ui.viewmodel.authentication.FreeRiderMainViewModel viewmodel = mViewmodel;
        switch(sourceId) {
            // Id 1 is mCallback1, the navigation bar's back listener.
            case 1: {
                if (viewmodel != null) { viewmodel.onBack(); }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.viewmodelIsContainUnCommit
        flag 1 (0x2L): navigationBar
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
