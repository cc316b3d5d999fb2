/*
 * Connects the navigation screen's views to a BDNavViewModel. Each LiveData the view model exposes
 * is observed under its own local field id, and a change to one sets a single bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits, re-reads only the
 * LiveData whose bits are set, and pushes the values into four text views, the passenger-status
 * icon and the phone-call click command. An included order layout is kept in step by forwarding
 * invalidation, pending checks, the lifecycle owner and its binding pass. Until a view model is
 * set, the texts are bound to null and the off-car icon is shown.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrovik.taxi.R;

public class ActivityBdNavBindingImpl extends ActivityBdNavBinding  {

    /**
     * Describes the one included layout; it is sized 15 to match the 15 binding slots handed to
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 15 slots are laid out as follows: slot 0 is the root, slots 1 to 6 are views with
        // bound expressions, slot 7 is the include, and slots 8 to 14 are id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The order layout is included directly under the root (index 0), and its binding lands in
        // slot 7 of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"layout_add_more_order"},
            new int[] {7},
            new int[] {R.layout.layout_add_more_order});
        // Views that have an id but no expression are found by id and put into fixed slots 8 to
        // 14, so the constructor can cast each slot to its type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_mapview, 8);
        sViewsWithIds.put(R.id.ll_nav_exit, 9);
        sViewsWithIds.put(R.id.iv_nav_exit, 10);
        sViewsWithIds.put(R.id.tv_nav_exit, 11);
        sViewsWithIds.put(R.id.cl_bottom_info, 12);
        sViewsWithIds.put(R.id.tv_address_status, 13);
        sViewsWithIds.put(R.id.left_slide, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Public entry point: mapBindings walks the inflated tree once and fills a 15-element array
     * using sIncludes and sViewsWithIds, then the private constructor consumes that array.
     */
    public ActivityBdNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBdNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observed fields, matching ids 0 to 5 in onFieldChange (slot
        // 0 for the include, 1 to 5 for the view-model LiveData). Each cast must agree with the
        // slot that the static block assigns.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.pelrovik.taxi.databinding.LayoutAddMoreOrderBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.lh.base.widget.LeftSileRelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags of the seven views in slots 0 to 6, the ones mapBindings located by tag
        // rather than by id.
        this.ivPassengerStatus.setTag(null);
        this.ivPhoneCall.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvOrderPhone.setTag(null);
        this.tvOrderTime.setTag(null);
        this.tvTripDiatanceTime.setTag(null);
        // setRootTag runs before invalidateAll, so this binding is linked to its root before the
        // first full bind is queued.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks everything stale. 0x80 is part of every mask that executeBindings tests, so the next
     * pass rewrites every bound view, and the include is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        layoutAddMoreOrder.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local dirty bit is set or if the included binding still has work
     * of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutAddMoreOrder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 134 is accepted, and it is routed to setViewmodel. Any other id is ignored,
     * and the false return tells the caller so.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.nav.BDNavViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x40, which is part of every view-model mask (0xc2, 0xc0, 0xc4, 0xc8, 0xd0, 0xe0),
     * so the next pass re-reads every field from the new object and re-registers its LiveData. It
     * then notifies listeners of id 134 and schedules the pass.
     */
    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.nav.BDNavViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    /**
     * The owner is passed on to the include so that both bindings observe LiveData with the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutAddMoreOrder.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed field changes. localFieldId is the slot that was passed to
     * updateLiveDataRegistration, or 0 for the include. A true return means a dirty bit was set
     * and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAddMoreOrder((com.pelrovik.taxi.databinding.LayoutAddMoreOrderBinding) object, fieldId);
            case 1 :
                return onChangeContractName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeOrderTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAddressStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeRemainInfoUpdate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only change id 0 marks the include dirty (bit 0x1). Any other id returns false and nothing
     * is rebound.
     */
    private boolean onChangeLayoutAddMoreOrder(com.pelrovik.taxi.databinding.LayoutAddMoreOrderBinding LayoutAddMoreOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler below follows the same pattern: a change with id 0 sets that LiveData's own bit
     * (0x2, 0x4, 0x8, 0x10 or 0x20), and any other id returns false.
     */
    private boolean onChangeContractName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelContractName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelOrderTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelAddressStatusOncar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemainInfoUpdate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelRemainInfoUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the pending changes. Work is gated by masks made of the field's own bit, 0x40 (new
     * view model) and 0x80 (full refresh). For example, if only orderTime emits, bit 0x4 is set,
     * so only the 0xc4 blocks run and only tvOrderTime is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ViewmodelAddressStatusOncarGetValue = false;
        android.graphics.drawable.Drawable ViewmodelAddressStatusOncarDrawable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelContractName = null;
        java.lang.String ViewmodelOrderTimeGetValue = null;
        java.lang.String ViewmodelAddressGetValue = null;
        // The view model is read into a local once, so every read in this pass uses the same
        // object even if setViewmodel runs concurrently.
        com.pelrovik.taxi.ui.nav.BDNavViewModel Viewmodel = mViewmodel;
        com.lh.mvvmhabit.binding.command.BindingCommand ViewmodelCallPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelAddressStatusOncar = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelOrderTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelAddress = null;
        java.lang.String ViewmodelRemainInfoUpdateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelRemainInfoUpdate = null;
        java.lang.String ViewmodelContractNameGetValue = null;

        // 0xfe covers every bit except 0x1. A change that is only in the include skips all
        // view-model reads and is handled by executeBindingsOn at the end.
        if ((dirtyFlags & 0xfeL) != 0) {


            if ((dirtyFlags & 0xc2L) != 0) {
                    if (Viewmodel != null) {
                        // read Viewmodel.contractName
                        ViewmodelContractName = Viewmodel.contractName;
                    }
                    // Moves the observer in slot 1 onto the current LiveData. With no view model
                    // it is passed null, and the text then binds to null.
                    updateLiveDataRegistration(1, ViewmodelContractName);


                    if (ViewmodelContractName != null) {
                        // read Viewmodel.contractName.getValue()
                        ViewmodelContractNameGetValue = ViewmodelContractName.getValue();
                    }
            }
            // callPhone is a plain field, not LiveData, so it is re-read only on a new view model
            // or a full refresh.
            if ((dirtyFlags & 0xc0L) != 0) {


                    if (Viewmodel != null) {
                        // read Viewmodel.callPhone
                        ViewmodelCallPhone = Viewmodel.callPhone;
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (Viewmodel != null) {
                        // read Viewmodel.orderTime
                        ViewmodelOrderTime = Viewmodel.orderTime;
                    }
                    updateLiveDataRegistration(2, ViewmodelOrderTime);


                    if (ViewmodelOrderTime != null) {
                        // read Viewmodel.orderTime.getValue()
                        ViewmodelOrderTimeGetValue = ViewmodelOrderTime.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (Viewmodel != null) {
                        // read Viewmodel.address
                        ViewmodelAddress = Viewmodel.address;
                    }
                    updateLiveDataRegistration(3, ViewmodelAddress);


                    if (ViewmodelAddress != null) {
                        // read Viewmodel.address.getValue()
                        ViewmodelAddressGetValue = ViewmodelAddress.getValue();
                    }
            }
            // A null LiveData or a null value unboxes to false, so the off-car icon is chosen
            // whenever the status is unknown.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (Viewmodel != null) {
                        // read Viewmodel.addressStatusOncar
                        ViewmodelAddressStatusOncar = Viewmodel.addressStatusOncar;
                    }
                    // Registered in slot 4, which matches the switch case that routes to
                    // onChangeAddressStatus.
                    updateLiveDataRegistration(4, ViewmodelAddressStatusOncar);


                    // read Viewmodel.addressStatusOncar.getValue(), null counts as false
                    ViewmodelAddressStatusOncarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
                            ViewmodelAddressStatusOncar != null ? ViewmodelAddressStatusOncar.getValue() : null);
                    if ((dirtyFlags & 0xd0L) != 0) {
                        if (ViewmodelAddressStatusOncarGetValue) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // on-car or off-car icon depending on the passenger status
                    ViewmodelAddressStatusOncarDrawable = ViewmodelAddressStatusOncarGetValue
                            ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPassengerStatus.getContext(), R.drawable.icon_on_car)
                            : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPassengerStatus.getContext(), R.drawable.icon_off_car);
            }
            // Slot 5 covers remainInfoUpdate, and its value is shown in tvTripDiatanceTime.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (Viewmodel != null) {
                        // read Viewmodel.remainInfoUpdate
                        ViewmodelRemainInfoUpdate = Viewmodel.remainInfoUpdate;
                    }
                    updateLiveDataRegistration(5, ViewmodelRemainInfoUpdate);


                    if (ViewmodelRemainInfoUpdate != null) {
                        // read Viewmodel.remainInfoUpdate.getValue()
                        ViewmodelRemainInfoUpdateGetValue = ViewmodelRemainInfoUpdate.getValue();
                    }
            }
        }
        // The view writes below reuse the same masks as the reads, so a view is touched only when
        // its source could have changed.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPassengerStatus, ViewmodelAddressStatusOncarDrawable);
        }
        // The click command is bound with false as its third argument, and a null command is
        // passed through when there is no view model.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivPhoneCall, ViewmodelCallPhone, false);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, ViewmodelAddressGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderPhone, ViewmodelContractNameGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderTime, ViewmodelOrderTimeGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTripDiatanceTime, ViewmodelRemainInfoUpdateGetValue);
        }
        // Runs the include's own pending bindings synchronously, after this binding's views have
        // been updated.
        executeBindingsOn(layoutAddMoreOrder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAddMoreOrder
        flag 1 (0x2L): Viewmodel.contractName
        flag 2 (0x4L): Viewmodel.orderTime
        flag 3 (0x8L): Viewmodel.address
        flag 4 (0x10L): Viewmodel.addressStatusOncar
        flag 5 (0x20L): Viewmodel.remainInfoUpdate
        flag 6 (0x40L): Viewmodel
        flag 7 (0x80L): null
        flag 8 (0x100L): Viewmodel.addressStatusOncar false
        flag 9 (0x200L): Viewmodel.addressStatusOncar true
    flag mapping end*/
}
