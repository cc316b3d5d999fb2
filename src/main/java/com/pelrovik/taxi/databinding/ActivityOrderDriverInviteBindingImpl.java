/*
 * Connects the driver-invite order screen's views to an OrderDriverInvitedViewModel. The
 * constructor locates 17 views. setViewmodel or a LiveData change sets a bit in mDirtyFlags and
 * requests a rebind, and executeBindings later swaps the flags to zero and refreshes only the
 * views whose mask contains a set bit. Seven LiveData fields are observed through slots 0–6, which
 * executeBindings registers and onFieldChange maps back to bits 0x1–0x40. The viewmodel bit 0x80
 * and the invalidate bit 0x100 appear in every mask, so either one refreshes every view; after
 * construction mDirtyFlags is read and written only inside synchronized(this).
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

public class ActivityOrderDriverInviteBindingImpl extends ActivityOrderDriverInviteBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to binding-array slots 11–16, so mapBindings can place views that are
        // addressed only by id; these views get no expression updates in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bd_mapview, 11);
        sViewsWithIds.put(R.id.nestedScrollView, 12);
        sViewsWithIds.put(R.id.v_transparent, 13);
        sViewsWithIds.put(R.id.layout_bottom, 14);
        sViewsWithIds.put(R.id.iv_order_info_bg, 15);
        sViewsWithIds.put(R.id.rv_order_trip_invite, 16);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x100; the flag mapping at the end of the class lists
     * what each bit means.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slots 0 and 3–7 have no public field in the parent binding, so they are kept here: 3–5
     * receive package text and 6–7 receive click commands in executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;


    public ActivityOrderDriverInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, covering slots 0 through 16; 16 is the highest
        // slot, taken from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDriverInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observed LiveData slots and matches localFieldId 0–6 in onFieldChange;
        // each cast assumes the layout holds that view type at that slot, and a mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, 7
            , (com.amap.api.maps.MapView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (com.lh.base.widget.CustomNestedScrollView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[13]
            );
        // Clears the tags of every view that executeBindings writes to, once mapBindings has
        // placed them in the array.
        this.constraintLayoutInvite.setTag(null);
        this.flBack.setTag(null);
        this.llPkgTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvInvited.setTag(null);
        this.tvTripDiatanceTime.setTag(null);
        // Links root to this binding, then invalidateAll schedules the first full bind, so views
        // show viewmodel values only after a bind pass runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x100 alone is enough because every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate bit, counts as pending until executeBindings
            // clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 134 is the only variable id this binding accepts: it is routed to setViewmodel, any
        // other id returns false and changes nothing, and an object of the wrong type throws
        // ClassCastException at the cast.
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.order.invited.viewmodel.OrderDriverInvitedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.order.invited.viewmodel.OrderDriverInvitedViewModel Viewmodel) {
        // The field is written outside the lock, and then bit 0x80 is set; every mask includes
        // 0x80, so a new or null viewmodel refreshes all views and re-registers all seven LiveData
        // slots.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Listeners for id 134 are notified before the rebind is scheduled.
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings;
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onShowInvitedUiChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onShowInvitedDescChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onShowPkgTitleLayoutChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onShowPkgSizeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onTripDistanceChanged((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
            case 5 :
                return onShowPkgSimilarityChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onShowPkgPriceChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onShowInvitedUiChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowInvitedUi, int fieldId) {
        // Only fieldId 0 sets bit 0x1, and other ids return false with the flags unchanged; the
        // six handlers below follow the same pattern with bits 0x2 through 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowInvitedDescChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelShowInvitedDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowPkgTitleLayoutChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowPkgTitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowPkgSizeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelShowPkgSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTripDistanceChanged(androidx.lifecycle.MutableLiveData<android.text.Spanned> ViewmodelTripDistaceData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowPkgSimilarityChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelShowPkgSimilarity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowPkgPriceChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelShowPkgPrice, int fieldId) {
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
        // The pending flags are swapped out under the lock, so a setter or LiveData change during
        // this pass sets bits for the next pass and is not cleared along with the rest.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowInvitedUi = null;
        java.lang.Boolean viewmodelShowInvitedUiGet = null;
        boolean viewmodelShowInvitedUiAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowInvitedUiGet = false;
        int viewmodelShowInvitedUiAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowInvitedUiGetViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelShowInvitedDesc = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnMyLocationClick = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnInvitedClick = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnBackClick = null;
        java.lang.String viewmodelShowInvitedDescGet = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnSafeClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowPkgTitleLayout = null;
        boolean viewmodelShowPkgTitleLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowPkgTitleLayoutGet = false;
        int viewmodelShowPkgTitleLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowPkgTitleLayoutGetViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewmodelShowPkgTitleLayoutGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelShowPkgSize = null;
        java.lang.String viewmodelShowPkgSizeGet = null;
        androidx.lifecycle.MutableLiveData<android.text.Spanned> viewmodelTripDistaceData = null;
        android.text.Spanned viewmodelTripDistaceDataGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelShowPkgSimilarity = null;
        java.lang.String viewmodelShowPkgSimilarityGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelShowPkgPrice = null;
        java.lang.String viewmodelShowPkgPriceGet = null;
        // The viewmodel is read once into a local, so every block in this pass uses the same
        // instance; when it is null, every value below stays null, false or GONE.
        com.pelrovik.taxi.ui.order.invited.viewmodel.OrderDriverInvitedViewModel viewmodel = mViewmodel;

        // 0x1ff covers bits 0–8, and each inner block tests its own bit plus 0x80 and 0x100.
        // Example: only showPkgSize changed, so dirtyFlags is 0x8; 0x188 & 0x8 is nonzero, so only
        // showPkgSize is re-read and only mboundView4's text is set, while 0x181 & 0x8 is zero and
        // visibility is left alone.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showInvitedUI
                        viewmodelShowInvitedUi = viewmodel.showInvitedUI;
                    }
                    // Slot 0 is re-registered each time this block runs, so a replaced viewmodel
                    // or LiveData instance is observed in place of the old one; when the viewmodel
                    // is null, a null instance is passed.
                    updateLiveDataRegistration(0, viewmodelShowInvitedUi);


                    // safeUnbox below turns a missing LiveData or a null value into false, so both
                    // cases hide the invite views with View.GONE.
                    if (viewmodelShowInvitedUi != null) {
                        // read viewmodel.showInvitedUI.get()
                        viewmodelShowInvitedUiGet = viewmodelShowInvitedUi.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showInvitedUI.get())
                    viewmodelShowInvitedUiAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowInvitedUiGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowInvitedUiGet);
                // Records in the local copy which branch was chosen, 0x400 for true and 0x200 for
                // false; mDirtyFlags was cleared above, so these bits last only for this call.
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewmodelShowInvitedUiAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowInvitedUiGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showInvitedUI.get()) ? View.VISIBLE : View.GONE
                viewmodelShowInvitedUiAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowInvitedUiGetViewVISIBLEViewGONE = viewmodelShowInvitedUiAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowInvitedUiGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showInvitedDesc
                        viewmodelShowInvitedDesc = viewmodel.showInvitedDesc;
                    }
                    updateLiveDataRegistration(1, viewmodelShowInvitedDesc);


                    if (viewmodelShowInvitedDesc != null) {
                        // read viewmodel.showInvitedDesc.get()
                        viewmodelShowInvitedDescGet = viewmodelShowInvitedDesc.getValue();
                    }
            }

            // The click commands depend only on the viewmodel reference, so this mask is 0x180
            // with no LiveData bit, and a LiveData change never rebinds them.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.onMyLocationClick
                        viewmodelOnMyLocationClick = viewmodel.onMyLocationClick;
                        // read viewmodel.onInvitedClick
                        viewmodelOnInvitedClick = viewmodel.onInvitedClick;
                        // read viewmodel.onBackClick
                        viewmodelOnBackClick = viewmodel.onBackClick;
                        // read viewmodel.onSafeClick
                        viewmodelOnSafeClick = viewmodel.onSafeClick;
                    }
            }

            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showPkgTitleLayout
                        viewmodelShowPkgTitleLayout = viewmodel.showPkgTitleLayout;
                    }
                    // Slot 2 is re-registered the same way as slot 0, and a null value again
                    // yields GONE for llPkgTitle.
                    updateLiveDataRegistration(2, viewmodelShowPkgTitleLayout);


                    if (viewmodelShowPkgTitleLayout != null) {
                        // read viewmodel.showPkgTitleLayout.get()
                        viewmodelShowPkgTitleLayoutGet = viewmodelShowPkgTitleLayout.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showPkgTitleLayout.get())
                    viewmodelShowPkgTitleLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowPkgTitleLayoutGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowPkgTitleLayoutGet);
                // Same bookkeeping as for showInvitedUI, with 0x1000 for true and 0x800 for false.
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewmodelShowPkgTitleLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowPkgTitleLayoutGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showPkgTitleLayout.get()) ? View.VISIBLE : View.GONE
                viewmodelShowPkgTitleLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowPkgTitleLayoutGetViewVISIBLEViewGONE = viewmodelShowPkgTitleLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowPkgTitleLayoutGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showPkgSize
                        viewmodelShowPkgSize = viewmodel.showPkgSize;
                    }
                    updateLiveDataRegistration(3, viewmodelShowPkgSize);


                    if (viewmodelShowPkgSize != null) {
                        // read viewmodel.showPkgSize.get()
                        viewmodelShowPkgSizeGet = viewmodelShowPkgSize.getValue();
                    }
            }

            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.tripDistaceData
                        viewmodelTripDistaceData = viewmodel.tripDistaceData;
                    }
                    // tripDistaceData holds a Spanned, which is passed to setText as a
                    // CharSequence together with its styling spans.
                    updateLiveDataRegistration(4, viewmodelTripDistaceData);


                    if (viewmodelTripDistaceData != null) {
                        // read viewmodel.tripDistaceData.get()
                        viewmodelTripDistaceDataGet = viewmodelTripDistaceData.getValue();
                    }
            }

            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showPkgSimilarity
                        viewmodelShowPkgSimilarity = viewmodel.showPkgSimilarity;
                    }
                    updateLiveDataRegistration(5, viewmodelShowPkgSimilarity);


                    if (viewmodelShowPkgSimilarity != null) {
                        // read viewmodel.showPkgSimilarity.get()
                        viewmodelShowPkgSimilarityGet = viewmodelShowPkgSimilarity.getValue();
                    }
            }

            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showPkgPrice
                        viewmodelShowPkgPrice = viewmodel.showPkgPrice;
                    }
                    updateLiveDataRegistration(6, viewmodelShowPkgPrice);


                    if (viewmodelShowPkgPrice != null) {
                        // read viewmodel.showPkgPrice.get()
                        viewmodelShowPkgPriceGet = viewmodelShowPkgPrice.getValue();
                    }
            }
        }

        // tvInvited shares its visibility with constraintLayoutInvite, and it also takes text from
        // bit 0x2 and a click command from bit 0x80, so three separate blocks write to it.
        if ((dirtyFlags & 0x181L) != 0) {

            this.constraintLayoutInvite.setVisibility(viewmodelShowInvitedUiAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowInvitedUiGetViewVISIBLEViewGONE);
            this.tvInvited.setVisibility(viewmodelShowInvitedUiAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowInvitedUiGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Each BindingCommand, null when there is no viewmodel, goes to
            // ViewAdapter.onClickCommand with the same false argument for all four views.
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.flBack, viewmodelOnBackClick, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewmodelOnSafeClick, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewmodelOnMyLocationClick, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvInvited, viewmodelOnInvitedClick, false);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.llPkgTitle.setVisibility(viewmodelShowPkgTitleLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewmodelShowPkgTitleLayoutGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Views 3, 4 and 5 get similarity, size and price text, and each block is keyed by its
            // own LiveData bit, so each one updates independently of the others.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelShowPkgSimilarityGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelShowPkgSizeGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewmodelShowPkgPriceGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvited, viewmodelShowInvitedDescGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // A null LiveData or a null value passes null to setText for the distance view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTripDiatanceTime, viewmodelTripDistaceDataGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.showInvitedUI
        flag 1 (0x2L): viewmodel.showInvitedDesc
        flag 2 (0x4L): viewmodel.showPkgTitleLayout
        flag 3 (0x8L): viewmodel.showPkgSize
        flag 4 (0x10L): viewmodel.tripDistaceData
        flag 5 (0x20L): viewmodel.showPkgSimilarity
        flag 6 (0x40L): viewmodel.showPkgPrice
        flag 7 (0x80L): viewmodel
        flag 8 (0x100L): null
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showInvitedUI.get()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showInvitedUI.get()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showPkgTitleLayout.get()) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showPkgTitleLayout.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
