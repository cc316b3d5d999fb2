/*
 * Binds the free-order detail screen to a FreeOrderDetailViewModel with a single observed
 * LiveData, tripDistaceData, in slot 0. Bit 0x1 marks that LiveData, 0x2 the viewmodel reference
 * and 0x4 a full invalidate. setViewmodel and onFieldChange set these bits and request a rebind,
 * and executeBindings swaps the flags to zero under the lock and updates only the views whose
 * masks match. Click commands for four views use mask 0x6 and the distance text uses 0x7, so a
 * tripDistaceData change alone re-reads and resets only that text.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

public class ActivityOrderFreeDetailBindingImpl extends ActivityOrderFreeDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 6–10, which is why the constructor sizes the bindings array at
        // 11, covering slots 0–10.
        sViewsWithIds.put(R.id.bd_mapview, 6);
        sViewsWithIds.put(R.id.layout_bottom, 7);
        sViewsWithIds.put(R.id.iv_order_info_bg, 8);
        sViewsWithIds.put(R.id.constraintLayout_invite, 9);
        sViewsWithIds.put(R.id.rv_order_trip_invite, 10);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The image views in slots 1 and 2 receive the safe and my-location click commands; they have
     * no field in the parent binding.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;


    public ActivityOrderFreeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOrderFreeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: only tripDistaceData is observed, at slot 0, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.amap.api.maps.MapView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.flBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvInvited.setTag(null);
        this.tvTripDiatanceTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because both masks in executeBindings, 0x6 and 0x7, include
                // it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same variable id 134 as the viewmodel property; any other id returns false and
        // changes nothing.
        if (134 == variableId) {
            setViewmodel((com.dranevo.taxi.activity.order.freeorder.FreeOrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dranevo.taxi.activity.order.freeorder.FreeOrderDetailViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 is in both masks, so a new or null viewmodel re-applies the click commands,
            // re-registers slot 0 and resets the distance text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onTripDistanceChanged((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean onTripDistanceChanged(androidx.lifecycle.MutableLiveData<android.text.Spanned> ViewmodelTripDistaceData, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other ids return false with the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping under the lock keeps any bits set during this pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnMyLocationClick = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnBackClick = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnSafeClick = null;
        android.text.Spanned viewmodelTripDistaceDataGet = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnInvitedClick = null;
        androidx.lifecycle.MutableLiveData<android.text.Spanned> viewmodelTripDistaceData = null;
        com.dranevo.taxi.activity.order.freeorder.FreeOrderDetailViewModel viewmodel = mViewmodel;

        // Example: a tripDistaceData change leaves dirtyFlags at 0x1; 0x7 & 0x1 passes, but 0x6 &
        // 0x1 is zero, so the command locals stay null and are not re-applied, while the LiveData
        // is re-read and the text is set.
        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.onMyLocationClick
                            viewmodelOnMyLocationClick = viewmodel.onMyLocationClick;
                            // read viewmodel.onBackClick
                            viewmodelOnBackClick = viewmodel.onBackClick;
                            // read viewmodel.onSafeClick
                            viewmodelOnSafeClick = viewmodel.onSafeClick;
                            // read viewmodel.onInvitedClick
                            viewmodelOnInvitedClick = viewmodel.onInvitedClick;
                        }
                }


                // Unlike the commands, this read runs for any bit in 0x7, so slot 0 always follows
                // the current viewmodel.
                if (viewmodel != null) {
                    // read viewmodel.tripDistaceData
                    viewmodelTripDistaceData = viewmodel.tripDistaceData;
                }
                // Re-registering on each pass moves observation to whatever LiveData instance the
                // viewmodel holds now, or to none when the viewmodel is null.
                updateLiveDataRegistration(0, viewmodelTripDistaceData);


                // A null LiveData or a null value leaves the text null.
                if (viewmodelTripDistaceData != null) {
                    // read viewmodel.tripDistaceData.get()
                    viewmodelTripDistaceDataGet = viewmodelTripDistaceData.getValue();
                }
        }

        // Commands are applied only when the viewmodel or invalidate bit is set, so the null
        // locals from a text-only pass never reach the views.
        if ((dirtyFlags & 0x6L) != 0) {

            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.flBack, viewmodelOnBackClick, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewmodelOnSafeClick, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewmodelOnMyLocationClick, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvInvited, viewmodelOnInvitedClick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTripDiatanceTime, viewmodelTripDistaceDataGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.tripDistaceData
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
