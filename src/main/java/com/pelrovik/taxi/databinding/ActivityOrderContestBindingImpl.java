/*
 * Binds an order-contest screen's views and an included order-list layout to an
 * OrderContestViewModel, rebinding only the parts whose data changed. Each observed LiveData and
 * the included binding has a local field id, and each id owns one bit in a dirty-flag word. Bit
 * 0x1000 stands for the view model reference and 0x2000 for a full invalidation. Change callbacks
 * set bits under the object lock and ask for a rebind. executeBindings then takes and clears the
 * flags, reads only the view model values whose mask matches, and pushes them into the views and
 * the included binding. Two click listeners on the included layout are routed back to the view
 * model at click time.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Adds a click-listener callback contract so the two listeners created in the constructor can
 * report to _internalCallbackOnClick with their source ids.
 */
public class ActivityOrderContestBindingImpl extends ActivityOrderContestBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    /**
     * Declares that root slot 0 contains the included item_order_list layout, which mapBindings
     * places at array index 6 of a 9-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"item_order_list"},
            new int[] {6},
            new int[] {com.pelrovik.taxi.R.layout.item_order_list});
        // Marks the map view (index 7) and the order-info background image (index 8) as views with
        // ids that take no binding expressions. Both are still captured and handed to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrovik.taxi.R.id.bd_mapview, 7);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.iv_order_info_bg, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 and mboundView2 are image views without ids, reachable only through these
     * fields. They receive the safe-click and my-location commands.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // click callbacks for the included order list
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback2 pairs with mCallback1. Both are built once in the constructor and are attached to
     * the included layout only when bit 0x2000 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Public entry point. mapBindings walks the root and fills a 9-element array whose indexes
     * match those listed in sIncludes and sViewsWithIds.
     */
    public ActivityOrderContestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 11 as the local field count, one slot per id 0 to 10 handled in onFieldChange. The
     * casts rely on the array positions: 7 map, 4 back frame, 8 background, 6 include, 3 invite
     * text, 5 distance text.
     */
    private ActivityOrderContestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (com.amap.api.maps.MapView) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.pelrovik.taxi.databinding.ItemOrderListBinding) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The tags found while mapping are cleared on every captured view once the references are
        // held in fields.
        this.flBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvInvited.setTag(null);
        this.tvTripDiatanceTime.setTag(null);
        // Records this binding on the root view so a later bind lookup on the same root can return
        // it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 1);
        // Source id 2 reaches viewmodel.onTabShowClick, and id 1 from mCallback1 reaches
        // onTabCloseClick. See _internalCallbackOnClick.
        mCallback2 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 2);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces it with
        // 0x2000. The first executeBindings therefore runs every block once.
        invalidateAll();
    }

    /**
     * Setting only 0x2000 is enough to force a full pass, because every block in executeBindings
     * tests a mask that contains 0x2000 (0x3000 or 0x3xxx). The included binding is invalidated as
     * well, so it refreshes on its own.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        layoutOrderList.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if the included order-list
     * binding still has pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutOrderList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its setter: 107 to setShowPrice and 134 to setViewmodel. Any other
     * id returns false and changes nothing, and the cast throws if the object has the wrong type
     * for a matched id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (107 == variableId) {
            setShowPrice((java.lang.Boolean) variable);
        }
        else if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.order.viewmodel.OrderContestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the field. No dirty bit is set and no rebind is requested here. The value given
     * to the included layout's setShowPrice comes from viewmodel.showPrice in executeBindings, not
     * from this field.
     */
    @Override
    public void setShowPrice(@Nullable java.lang.Boolean ShowPrice) {
        this.mShowPrice = ShowPrice;
    }
    /**
     * Sets bit 0x1000, so on the next pass every block testing 0x3xxx re-reads its LiveData from
     * the new view model. Passing null leaves those reads null, which hides the invite button and
     * shows the distance text.
     */
    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.order.viewmodel.OrderContestViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Uses 134, the same id that setVariable routes to this setter.
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included binding so its LiveData observers follow the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutOrderList.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The local field ids here match those given to updateLiveDataRegistration in executeBindings.
     * Id 6 is the included order-list binding. An id outside 0 to 10 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowGrabButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeShowPrice((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeShowPayPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeShowPriceType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSchduleTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeIsShowFreeCommission((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeLayoutOrderList((com.pelrovik.taxi.databinding.ItemOrderListBinding) object, fieldId);
            case 7 :
                return onChangeShowPayStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeInviteOrderData((androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.Order>) object, fieldId);
            case 9 :
                return onChangeTripDistaceData((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
            case 10 :
                return onChangeShowPriceUnitData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler acts only on fieldId 0, the whole-value change, and sets its own bit.
     * For example, showGrabButton sets 0x1. Any other fieldId returns false and leaves the flags
     * unchanged.
     */
    private boolean onChangeShowGrabButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowGrabButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPrice(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPayPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ShowPayPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPriceType(androidx.lifecycle.MutableLiveData<java.lang.String> ShowPriceType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSchduleTime(androidx.lifecycle.MutableLiveData<java.lang.String> SchduleTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsShowFreeCommission(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsShowFreeCommission, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records a change of the included binding in bit 0x40. No block in executeBindings tests 0x40
     * on its own, and 0x37bf leaves it out.
     */
    private boolean onChangeLayoutOrderList(com.pelrovik.taxi.databinding.ItemOrderListBinding LayoutOrderList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPayStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowPayStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInviteOrderData(androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.Order> InviteOrderData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTripDistaceData(androidx.lifecycle.MutableLiveData<android.text.Spanned> TripDistaceData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPriceUnitData(androidx.lifecycle.MutableLiveData<java.lang.String> ShowPriceUnitData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock before doing any work. A change that arrives
     * during the pass sets fresh bits and is picked up by a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrovik.taxi.ui.order.viewmodel.OrderContestViewModel viewmodel = mViewmodel;
        int viewmodelShowGrabButtonInviteButtonVisibleGone = 0;
        androidx.lifecycle.LiveData<android.text.Spanned> viewmodelTripDistaceData = null;
        android.text.Spanned viewmodelTripDistaceDataGetValue = null;
        int viewmodelInviteOrderDataIsUnShowEndViewGoneViewVisible = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowGrabButton = null;
        java.lang.Boolean viewmodelShowGrabButtonGetValue = null;
        boolean viewmodelShowGrabButtonUnboxed = false;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelShowPriceType = null;
        java.lang.String viewmodelShowPriceTypeGetValue = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnInvitedClick = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnSafeClick = null;
        androidx.lifecycle.LiveData<com.lh.baseutil.entity.bean.Order> viewmodelInviteOrderData = null;
        com.lh.baseutil.entity.bean.Order viewmodelInviteOrderDataGetValue = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnMyLocationClick = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelShowPayPrice = null;
        java.lang.String viewmodelShowPayPriceGetValue = null;
        java.lang.Boolean viewmodelShowPriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsShowFreeCommission = null;
        java.lang.Boolean viewmodelIsShowFreeCommissionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowPayStatus = null;
        java.lang.Boolean viewmodelShowPayStatusGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelShowPriceUnitData = null;
        java.lang.String viewmodelShowPriceUnitDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowPrice = null;
        boolean viewmodelInviteOrderDataIsUnShowEnd = false;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnBackClick = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelSchduleTime = null;
        java.lang.String viewmodelSchduleTimeGetValue = null;

        // 0x37bf joins 0x3000 with the LiveData bits 0x1 to 0x400, leaving out 0x40. When only the
        // included layout changed, every view model read is skipped.
        if ((dirtyFlags & 0x37bfL) != 0) {


                // The four click commands depend only on the view model reference, so they are
                // re-read only on bit 0x1000 or 0x2000.
                if ((dirtyFlags & 0x3000L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.onBackClick
                            viewmodelOnBackClick = viewmodel.onBackClick;
                            // read viewmodel.onMyLocationClick
                            viewmodelOnMyLocationClick = viewmodel.onMyLocationClick;
                            // read viewmodel.onSafeClick
                            viewmodelOnSafeClick = viewmodel.onSafeClick;
                            // read viewmodel.onInvitedClick
                            viewmodelOnInvitedClick = viewmodel.onInvitedClick;
                        }
                }
                // Worked case: if showGrabButton changed, dirtyFlags is 0x1, and 0x1 & 0x3001 is
                // nonzero. This block runs, and later the invite button's visibility is updated,
                // while the other LiveData reads are skipped.
                if ((dirtyFlags & 0x3001L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.showGrabButton
                            viewmodelShowGrabButton = viewmodel.showGrabButton;
                        }
                        // Re-attaches the observer for local id 0 to whatever LiveData the current
                        // view model holds, or detaches it when that is null. Later value changes
                        // then arrive at onFieldChange case 0.
                        updateLiveDataRegistration(0, viewmodelShowGrabButton);


                        if (viewmodelShowGrabButton != null) {
                            // read viewmodel.showGrabButton.getValue()
                            viewmodelShowGrabButtonGetValue = viewmodelShowGrabButton.getValue();
                        }


                        // safeUnbox turns a null Boolean into false. A missing view model or an
                        // unset LiveData therefore gives View.GONE for the invite button.
                        viewmodelShowGrabButtonUnboxed = safeUnbox(viewmodelShowGrabButtonGetValue);
                        if((dirtyFlags & 0x3001L) != 0) {
                            if(viewmodelShowGrabButtonUnboxed) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                        // read showGrabButton ? View.VISIBLE : View.GONE
                        viewmodelShowGrabButtonInviteButtonVisibleGone = ((viewmodelShowGrabButtonUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The price, pay price, price type, schedule time, free commission, pay status,
                // distance and price unit blocks follow the same pattern. Each tests 0x3000 plus
                // its own bit, re-registers its LiveData id, and reads the current value, which
                // stays null when there is no LiveData.
                if ((dirtyFlags & 0x3002L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.showPrice
                            viewmodelShowPrice = viewmodel.showPrice;
                        }
                        updateLiveDataRegistration(1, viewmodelShowPrice);


                        if (viewmodelShowPrice != null) {
                            // read viewmodel.showPrice.getValue()
                            viewmodelShowPriceGetValue = viewmodelShowPrice.getValue();
                        }
                }
                if ((dirtyFlags & 0x3004L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.showPayPrice
                            viewmodelShowPayPrice = viewmodel.showPayPrice;
                        }
                        updateLiveDataRegistration(2, viewmodelShowPayPrice);


                        if (viewmodelShowPayPrice != null) {
                            // read viewmodel.showPayPrice.getValue()
                            viewmodelShowPayPriceGetValue = viewmodelShowPayPrice.getValue();
                        }
                }
                if ((dirtyFlags & 0x3008L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.showPriceType
                            viewmodelShowPriceType = viewmodel.showPriceType;
                        }
                        updateLiveDataRegistration(3, viewmodelShowPriceType);


                        if (viewmodelShowPriceType != null) {
                            // read viewmodel.showPriceType.getValue()
                            viewmodelShowPriceTypeGetValue = viewmodelShowPriceType.getValue();
                        }
                }
                if ((dirtyFlags & 0x3010L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.schduleTime
                            viewmodelSchduleTime = viewmodel.schduleTime;
                        }
                        updateLiveDataRegistration(4, viewmodelSchduleTime);


                        if (viewmodelSchduleTime != null) {
                            // read viewmodel.schduleTime.getValue()
                            viewmodelSchduleTimeGetValue = viewmodelSchduleTime.getValue();
                        }
                }
                if ((dirtyFlags & 0x3020L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.isShowFreeCommission
                            viewmodelIsShowFreeCommission = viewmodel.isShowFreeCommission;
                        }
                        updateLiveDataRegistration(5, viewmodelIsShowFreeCommission);


                        if (viewmodelIsShowFreeCommission != null) {
                            // read viewmodel.isShowFreeCommission.getValue()
                            viewmodelIsShowFreeCommissionGetValue = viewmodelIsShowFreeCommission.getValue();
                        }
                }
                if ((dirtyFlags & 0x3080L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.showPayStatus
                            viewmodelShowPayStatus = viewmodel.showPayStatus;
                        }
                        updateLiveDataRegistration(7, viewmodelShowPayStatus);


                        if (viewmodelShowPayStatus != null) {
                            // read viewmodel.showPayStatus.getValue()
                            viewmodelShowPayStatusGetValue = viewmodelShowPayStatus.getValue();
                        }
                }
                // With a null order, or no view model, isUnShowEnd is false, so the distance text
                // is VISIBLE. It becomes GONE only when the order reports true.
                if ((dirtyFlags & 0x3100L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.inviteOrderData
                            viewmodelInviteOrderData = viewmodel.inviteOrderData;
                        }
                        updateLiveDataRegistration(8, viewmodelInviteOrderData);


                        if (viewmodelInviteOrderData != null) {
                            // read viewmodel.inviteOrderData.getValue()
                            viewmodelInviteOrderDataGetValue = viewmodelInviteOrderData.getValue();
                        }


                        // read viewmodel.inviteOrderData.getValue().getIsUnShowEnd()
                        viewmodelInviteOrderDataIsUnShowEnd = viewmodelInviteOrderDataGetValue != null ? viewmodelInviteOrderDataGetValue.getIsUnShowEnd() : false;
                        if((dirtyFlags & 0x3100L) != 0) {
                            if(viewmodelInviteOrderDataIsUnShowEnd) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }


                        // read isUnShowEnd ? View.GONE : View.VISIBLE
                        viewmodelInviteOrderDataIsUnShowEndViewGoneViewVisible = ((viewmodelInviteOrderDataIsUnShowEnd) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x3200L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.tripDistaceData
                            viewmodelTripDistaceData = viewmodel.tripDistaceData;
                        }
                        updateLiveDataRegistration(9, viewmodelTripDistaceData);


                        if (viewmodelTripDistaceData != null) {
                            // read viewmodel.tripDistaceData.getValue()
                            viewmodelTripDistaceDataGetValue = viewmodelTripDistaceData.getValue();
                        }
                }
                if ((dirtyFlags & 0x3400L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.showPriceUnitData
                            viewmodelShowPriceUnitData = viewmodel.showPriceUnitData;
                        }
                        updateLiveDataRegistration(10, viewmodelShowPriceUnitData);


                        if (viewmodelShowPriceUnitData != null) {
                            // read viewmodel.showPriceUnitData.getValue()
                            viewmodelShowPriceUnitDataGetValue = viewmodelShowPriceUnitData.getValue();
                        }
                }
        }

        // Rebinds the back, safe, my-location and invite click commands only when the view model
        // was replaced or everything was invalidated.
        if ((dirtyFlags & 0x3000L) != 0) {

            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.flBack, viewmodelOnBackClick, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewmodelOnSafeClick, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewmodelOnMyLocationClick, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvInvited, viewmodelOnInvitedClick, false);
        }
        // Fixed configuration of the included order list, applied only on a full invalidation:
        // show city, hide invite, similarity and call phone, attach both tab listeners, and set
        // the item background drawable.
        if ((dirtyFlags & 0x2000L) != 0) {

            // The included binding's own flags are updated by these setters. Its changes are
            // applied by the executeBindingsOn call at the end of this method.
            this.layoutOrderList.setIsShowCity(true);
            this.layoutOrderList.setIsShowInvite(false);
            this.layoutOrderList.setIsShowSimilarity(false);
            this.layoutOrderList.setOnTabCloseClick(mCallback1);
            this.layoutOrderList.setOnTabShowClick(mCallback2);
            this.layoutOrderList.setRootBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.pelrovik.taxi.R.drawable.icon_order_list_item_bg));
            this.layoutOrderList.setShowCallPhone(false);
        }
        // From here on, each block pushes the value read earlier. It runs under the same mask as
        // its read, so a value is never written without having been read in this pass.
        if ((dirtyFlags & 0x3020L) != 0) {

            this.layoutOrderList.setIsShowFreeCommission(viewmodelIsShowFreeCommissionGetValue);
        }
        // Both the order object and the distance-text visibility derive from inviteOrderData, so
        // they are updated together under 0x3100.
        if ((dirtyFlags & 0x3100L) != 0) {

            this.layoutOrderList.setOrder(viewmodelInviteOrderDataGetValue);
            this.tvTripDiatanceTime.setVisibility(viewmodelInviteOrderDataIsUnShowEndViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            this.layoutOrderList.setSchduleTime(viewmodelSchduleTimeGetValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.layoutOrderList.setShowPrice(viewmodelShowPriceGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            this.layoutOrderList.setShowPayStatusMsg(viewmodelShowPriceTypeGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            this.layoutOrderList.setShowPayStatus(viewmodelShowPayStatusGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.layoutOrderList.setShowPriceValue(viewmodelShowPayPriceGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            this.layoutOrderList.setShowPriceUnitValue(viewmodelShowPriceUnitDataGetValue);
        }
        // Applies the VISIBLE or GONE value worked out from showGrabButton to the invite text
        // view.
        if ((dirtyFlags & 0x3001L) != 0) {

            this.tvInvited.setVisibility(viewmodelShowGrabButtonInviteButtonVisibleGone);
        }
        // The distance text and its visibility are driven by different LiveData. The text follows
        // tripDistaceData (0x200) and the visibility follows inviteOrderData (0x100).
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTripDiatanceTime, viewmodelTripDistaceDataGetValue);
        }
        // Applies the included binding's pending changes right away, so both layouts show
        // consistent data after this pass.
        executeBindingsOn(layoutOrderList);
    }
    /**
     * Handles clicks from mCallback1 (source 1) and mCallback2 (source 2). mViewmodel is read at
     * click time, so a click after the view model changes reaches the new one. With no view model
     * the click is ignored, and unknown source ids do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                boolean viewmodelNotNull = false;
                com.pelrovik.taxi.ui.order.viewmodel.OrderContestViewModel viewmodel = mViewmodel;
                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {
                    viewmodel.onTabCloseClick();
                }
                break;
            }
            // Same null check as case 1, but calls onTabShowClick.
            case 2: {
                boolean viewmodelNotNull = false;
                com.pelrovik.taxi.ui.order.viewmodel.OrderContestViewModel viewmodel = mViewmodel;
                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {
                    viewmodel.onTabShowClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
