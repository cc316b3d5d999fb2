/*
 * Keeps the navigation screen's views in step with a GDNavViewModel through a bit mask of dirty
 * flags. setViewmodel, invalidateAll and the LiveData change callbacks only set bits and request a
 * rebind. executeBindings later snapshots and clears the bits under a lock, re-reads the marked
 * view model values and pushes them to views. Each read also re-registers the matching LiveData in
 * slots 0 to 4, so a later value change comes back through onFieldChange with that slot number.
 * Clicks on the quit icon come back through _internalCallbackOnClick and end in the view model's
 * finish().
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;
import com.pelrovik.taxi.generated.callback.OnClickListener;

/**
 * Implements the click listener callback, so the single OnClickListener created in the constructor
 * routes taps back into this object.
 */
public class ActivityGdNaviBindingImpl extends ActivityGdNaviBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts. sViewsWithIds maps view ids to slots 11 to 28 of the bindings
     * array; those views are referenced by id only and have no binding expressions.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navi_view, 11);
        sViewsWithIds.put(R.id.tv_navi_sign, 12);
        sViewsWithIds.put(R.id.iv_navi_sign, 13);
        sViewsWithIds.put(R.id.icon_next_turn_tip, 14);
        sViewsWithIds.put(R.id.text_next_road_distance, 15);
        sViewsWithIds.put(R.id.text_next_road_name, 16);
        sViewsWithIds.put(R.id.myZoomInIntersectionView, 17);
        sViewsWithIds.put(R.id.myDriveWayView, 18);
        sViewsWithIds.put(R.id.tv_navi_speed, 19);
        sViewsWithIds.put(R.id.myTrafficBar, 20);
        sViewsWithIds.put(R.id.navi_back_info, 21);
        sViewsWithIds.put(R.id.myTrafficButtonView, 22);
        sViewsWithIds.put(R.id.myZoomButtonView, 23);
        sViewsWithIds.put(R.id.tv_navi_distans, 24);
        sViewsWithIds.put(R.id.tv_navi_time, 25);
        sViewsWithIds.put(R.id.cl_bottom_info, 26);
        sViewsWithIds.put(R.id.tv_address_status, 27);
        sViewsWithIds.put(R.id.left_slide, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree and fills a 29-slot array (indices 0 to 28), using tags
     * for the bound views and sViewsWithIds for the rest.
     */
    public ActivityGdNaviBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 is the number of LiveData slots that onFieldChange handles. The casts must follow the
     * parent constructor's parameter order, for example slot 26 feeds clBottomInfo and slot 2
     * feeds ivQuit.
     */
    private ActivityGdNaviBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.amap.api.navi.view.NextTurnTipView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.lh.base.widget.LeftSileRelativeLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[4]
            , (com.amap.api.navi.view.DriveWayView) bindings[18]
            , (com.amap.api.navi.view.TrafficProgressBar) bindings[20]
            , (com.amap.api.navi.view.TrafficButtonView) bindings[22]
            , (com.amap.api.navi.view.ZoomButtonView) bindings[23]
            , (com.amap.api.navi.view.ZoomInIntersectionView) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.amap.api.navi.AMapNaviView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Slots 0 to 10 are the views driven by expressions, located through their binding tags;
        // the tags are cleared once lookup is done.
        this.ivMore.setTag(null);
        this.ivPassengerStatus.setTag(null);
        this.ivPhoneCall.setTag(null);
        this.ivQuit.setTag(null);
        this.llNaviInfo.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.naviFrontInfo.setTag(null);
        this.naviSdkAutonaviPortLeftwidget.setTag(null);
        this.tvAddress.setTag(null);
        this.tvOrderPhone.setTag(null);
        this.tvOrderTime.setTag(null);
        // Stores this binding on the root view so a later bind(view) can return it instead of
        // creating another.
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings fills every bound view even before
        // a view model exists.
        invalidateAll();
    }

    /**
     * Assigns 0x40 instead of OR-ing it in; that is enough because 0x40 is part of every mask in
     * executeBindings, so a full pass follows.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit remains; this binding has no child bindings to
     * consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 134 is the same property id that setViewmodel reports through notifyPropertyChanged. Any
     * other id returns false so the caller can tell it was not handled, and a value of the wrong
     * type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.nav.GDNavViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 dirties every view-model-derived section. Old LiveData observers are not dropped
     * here; the next executeBindings re-registers each slot with the new model's LiveData, or null
     * when the model is null.
     */
    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.nav.GDNavViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration, 0 to 4. Unknown slots
     * return false, so no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelContractName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelOrderTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelIsShowNavUi((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelAddressStatusOncar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-value change, sets the slot's bit, here 0x1. Returning true asks the
     * base class to schedule a rebind. The next four handlers follow the same pattern with bits
     * 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewmodelContractName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelContractName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelOrderTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelOrderTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelAddress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowNavUi(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsShowNavUi, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelAddressStatusOncar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelAddressStatusOncar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * sourceId is not checked because only one callback, id 1, exists. The field is copied to a
     * local so the null check and the call use the same model.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.pelrovik.taxi.ui.nav.GDNavViewModel viewmodel = mViewmodel;
        if (viewmodel != null) {
            viewmodel.finish();
        }
    }

    /**
     * Bits: 0x1 contractName, 0x2 orderTime, 0x4 address, 0x8 isShowNavUi, 0x10
     * addressStatusOncar, 0x20 model replaced, 0x40 full invalidation. Flags are copied and zeroed
     * under the lock, so a change arriving mid-pass sets fresh bits for the next pass rather than
     * being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelContractName = null;
        java.lang.String viewmodelOrderTime = null;
        java.lang.String viewmodelAddress = null;
        com.pelrovik.taxi.ui.nav.GDNavViewModel viewmodel = mViewmodel;
        int viewmodelIsShowNavUiViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelContractName1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelOrderTime1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelAddress1 = null;
        boolean viewmodelIsShowNavUi = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsShowNavUi1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelAddressStatusOncar = null;
        boolean viewmodelAddressStatusOncar1 = false;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelCallPhone = null;
        android.graphics.drawable.Drawable viewmodelAddressStatusOncar3 = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnMoreOrder = null;

        // 0x7f covers all seven bits, so any dirty bit runs the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 = 0x40 | 0x20 | 0x1. For example, a contractName change sets only 0x1, which
            // passes this test and the later tvOrderPhone write, but no other section.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.contractName
                        viewmodelContractName1 = viewmodel.contractName;
                    }
                    // Runs even when the model is null, so a stale observer on an old LiveData is
                    // replaced by nothing.
                    updateLiveDataRegistration(0, viewmodelContractName1);


                    if (viewmodelContractName1 != null) {
                        // read viewmodel.contractName.getValue()
                        viewmodelContractName = viewmodelContractName1.getValue();
                    }
            }
            // callPhone and onMoreOrder are plain fields, not LiveData, so they are re-read only
            // when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.callPhone
                        viewmodelCallPhone = viewmodel.callPhone;
                        // read viewmodel.onMoreOrder
                        viewmodelOnMoreOrder = viewmodel.onMoreOrder;
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.orderTime
                        viewmodelOrderTime1 = viewmodel.orderTime;
                    }
                    updateLiveDataRegistration(1, viewmodelOrderTime1);


                    if (viewmodelOrderTime1 != null) {
                        // read viewmodel.orderTime.getValue()
                        viewmodelOrderTime = viewmodelOrderTime1.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.address
                        viewmodelAddress1 = viewmodel.address;
                    }
                    updateLiveDataRegistration(2, viewmodelAddress1);


                    if (viewmodelAddress1 != null) {
                        // read viewmodel.address.getValue()
                        viewmodelAddress = viewmodelAddress1.getValue();
                    }
            }
            // safeUnbox turns a null or missing Boolean into false, so an unset isShowNavUi hides
            // the navigation widgets (GONE) rather than showing them.
            if ((dirtyFlags & 0x68L) != 0) {
                    java.lang.Boolean viewmodelIsShowNavUiValue = null;

                    if (viewmodel != null) {
                        // read viewmodel.isShowNavUi
                        viewmodelIsShowNavUi1 = viewmodel.isShowNavUi;
                    }
                    updateLiveDataRegistration(3, viewmodelIsShowNavUi1);


                    if (viewmodelIsShowNavUi1 != null) {
                        // read viewmodel.isShowNavUi.getValue()
                        viewmodelIsShowNavUiValue = viewmodelIsShowNavUi1.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isShowNavUi.getValue())
                    viewmodelIsShowNavUi = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsShowNavUiValue);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewmodelIsShowNavUi) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isShowNavUi.getValue()) ? View.VISIBLE : View.GONE
                    viewmodelIsShowNavUiViewVISIBLEViewGONE = ((viewmodelIsShowNavUi) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // With a null value, safeUnbox gives false, which selects icon_off_car. The drawable
            // is resolved with ivPassengerStatus's context so its theme applies.
            if ((dirtyFlags & 0x70L) != 0) {
                    java.lang.Boolean viewmodelAddressStatusOncarValue = null;

                    if (viewmodel != null) {
                        // read viewmodel.addressStatusOncar
                        viewmodelAddressStatusOncar = viewmodel.addressStatusOncar;
                    }
                    updateLiveDataRegistration(4, viewmodelAddressStatusOncar);


                    if (viewmodelAddressStatusOncar != null) {
                        // read viewmodel.addressStatusOncar.getValue()
                        viewmodelAddressStatusOncarValue = viewmodelAddressStatusOncar.getValue();
                    }
                    viewmodelAddressStatusOncar1 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAddressStatusOncarValue);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewmodelAddressStatusOncar1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if(viewmodelAddressStatusOncar1) {
                        viewmodelAddressStatusOncar3 = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPassengerStatus.getContext(), R.drawable.icon_on_car);
                }
                else {
                        viewmodelAddressStatusOncar3 = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPassengerStatus.getContext(), R.drawable.icon_off_car);
                }
            }
        }
        // Commands are handed to ivMore and ivPhoneCall together, since both come from the same
        // 0x60 read.
        if ((dirtyFlags & 0x60L) != 0) {

            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivMore, viewmodelOnMoreOrder, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivPhoneCall, viewmodelCallPhone, false);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPassengerStatus, viewmodelAddressStatusOncar3);
        }
        // The listener object never changes, so it is attached only on full invalidation; because
        // it reads mViewmodel at click time, a model swap needs no re-attach.
        if ((dirtyFlags & 0x40L) != 0) {

            this.ivQuit.setOnClickListener(mCallback);
        }
        // One visibility value drives all four navigation-only views, so they always show or hide
        // together.
        if ((dirtyFlags & 0x68L) != 0) {

            this.ivQuit.setVisibility(viewmodelIsShowNavUiViewVISIBLEViewGONE);
            this.llNaviInfo.setVisibility(viewmodelIsShowNavUiViewVISIBLEViewGONE);
            this.naviFrontInfo.setVisibility(viewmodelIsShowNavUiViewVISIBLEViewGONE);
            this.naviSdkAutonaviPortLeftwidget.setVisibility(viewmodelIsShowNavUiViewVISIBLEViewGONE);
        }
        // A null address, for example from a null model, clears the text.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewmodelAddress);
        }
        // tvOrderPhone shows contractName, not a phone field.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderPhone, viewmodelContractName);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderTime, viewmodelOrderTime);
        }
    }

}
