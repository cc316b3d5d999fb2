/*
 * Connects an order-trip screen's views to an OrderTripViewModel: the viewmodel's LiveData fields
 * drive visibility and text, and its BindingCommand fields become click handlers. Each observed
 * source owns one bit in mDirtyFlags. Bit 0x1 is the included add-order layout, 0x2 to 0x100 are
 * the eight LiveData fields in onFieldChange order, 0x200 is the viewmodel itself and 0x400 is a
 * full rebind. Change callbacks and setters only set bits and request a rebind, and
 * executeBindings later reads and clears the bits and touches just the views whose masks match.
 * The include receives invalidation, the lifecycle owner and pending-binding checks, and its click
 * goes through mCallback1 to viewmodel.jumpToAddOrder.
 */
package com.pelrovik.taxi.databinding;

import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.lh.baseutil.entity.bean.Order;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.order.viewmodel.OrderTripViewModel;
import com.pelrovik.taxi.utils.OrderUtils;

import java.util.List;

public class ActivityOrderTripBindingImpl extends ActivityOrderTripBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 20 is the size of the bindings array that mapBindings fills; the view in slot 1 hosts
        // the layout_add_more_order include, whose binding lands in slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, new String[]{"layout_add_more_order"}, new int[]{12}, new int[]{R.layout.layout_add_more_order});
        // Views that have ids but no binding expressions get slots 13 to 19, so the constructor
        // can still hand them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bd_mapview, 13);
        sViewsWithIds.put(R.id.nestedScrollView, 14);
        sViewsWithIds.put(R.id.v_transparent, 15);
        sViewsWithIds.put(R.id.layout_bottom, 16);
        sViewsWithIds.put(R.id.iv_order_info_bg, 17);
        sViewsWithIds.put(R.id.cl_order_status, 18);
        sViewsWithIds.put(R.id.rv_order_start_trip, 19);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * ivSafe (slot 6) is not among the views passed to super, so it is held here; executeBindings
     * gives it the onSafeClick command.
     */
    @NonNull
    private final ImageView ivSafe;
    /**
     * The single click listener for the include, created once in the constructor with source id 1
     * and attached only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityOrderTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the 20 slots using sIncludes and
        // sViewsWithIds, and the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityOrderTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed local fields, matching indices 0 to 8 in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 9
            , (com.amap.api.maps.MapView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (com.pelrovik.taxi.databinding.LayoutAddMoreOrderBinding) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.lh.base.widget.LeftSileRelativeLayout) bindings[9]
            , (com.lh.base.widget.CustomNestedScrollView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[15]
            );
        // Each view that carries binding expressions has its tag cleared, because the tags were
        // only needed to locate the views during mapping.
        this.constraintLayoutTrip.setTag(null);
        this.flBack.setTag(null);
        this.ivJumpSort.setTag(null);
        this.ivLocation.setTag(null);
        this.leftSlide.setTag(null);
        this.mboundView0 =
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 =
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.ivSafe = (ImageView) bindings[6];
        this.ivSafe.setTag(null);
        this.tvOrderDesc.setTag(null);
        this.tvOrderStatus.setTag(null);
        this.tvOrderTripinfo.setTag(null);
        this.tvTripDiatanceTime.setTag(null);
        // Links the root view back to this binding, so a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Created before invalidateAll, so the first executeBindings pass can attach it under the
        // 0x400 bit.
        mCallback1 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any finer bits already pending are replaced. Every
                // mask in executeBindings includes 0x400, so the next pass recomputes every view.
                mDirtyFlags = 0x400L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        layoutAddOrder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the setters use; after that, the include's
        // pending state also counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutAddOrder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 134: binding id of the "viewmodel" variable
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.order.viewmodel.OrderTripViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.order.viewmodel.OrderTripViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x200 is in every mask that reads the viewmodel, so a new viewmodel, or null,
            // re-registers all eight LiveData observers and reassigns every click command.
            mDirtyFlags |= 0x200L;
        }
        // Tells listeners of this binding that the viewmodel property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        this.layoutAddOrder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration, with 0 for the include,
        // and each handler sets that source's bit. Example: showSort emits, id 2 sets bit 0x4, and
        // the next pass matches only mask 0x604, so only ivJumpSort's visibility is refreshed.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAddOrder((com.pelrovik.taxi.databinding.LayoutAddMoreOrderBinding) object, fieldId);
            case 1 :
                return onChangeShowAddPassenger((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeShowSort((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeShowInvitedUI((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeShowOrderStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeShowTitleDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeShowSlideUI((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeOrderListData((androidx.lifecycle.MutableLiveData<java.util.List<com.lh.baseutil.entity.bean.Order>>) object, fieldId);
            case 8 :
                return onChangeTripDistanceData((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
        }
        // Unknown ids report no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeLayoutAddOrder(com.pelrovik.taxi.databinding.LayoutAddMoreOrderBinding LayoutAddOrder, int fieldId) {
        // Only fieldId 0 (the whole object changed) marks the include dirty; any other field id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowAddPassenger(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowAddPassenger, int fieldId) {
        // Each LiveData handler follows this pattern: fieldId 0 sets the source's bit and returns
        // true, so the base class requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowSort(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowSort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowInvitedUI(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowInvitedUI, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowOrderStatus(androidx.lifecycle.MutableLiveData<java.lang.String> ShowOrderStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowTitleDesc(androidx.lifecycle.MutableLiveData<java.lang.String> ShowTitleDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowSlideUI(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowSlideUI, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderListData(androidx.lifecycle.MutableLiveData<java.util.List<com.lh.baseutil.entity.bean.Order>> OrderListData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTripDistanceData(androidx.lifecycle.MutableLiveData<android.text.Spanned> TripDistanceData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change arriving mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderTripViewModel viewmodel = mViewmodel;
        BindingCommand viewmodelOnBackClick = null;
        BindingCommand viewmodelOnOrderSortClick = null;
        BindingCommand viewmodelOnMyLocationClick = null;
        BindingCommand viewmodelOnClickTripDetail = null;
        BindingCommand viewmodelOnSafeClick = null;
        int showAddPassengerVisibility = 0;
        int showSortVisibility = 0;
        int showInvitedUIVisibility = 0;
        int showSlideUIVisibility = 0;
        int tripDistanceTimeVisibility = 0;
        String showOrderStatusGetValue = null;
        String showTitleDescGetValue = null;
        Spanned tripDistanceDataGetValue = null;

        // 0x7fe covers every bit except 0x1. When only the include changed, all reads here are
        // skipped and only executeBindingsOn at the end does work.
        if ((dirtyFlags & 0x7feL) != 0) {
            // Commands are plain fields, not LiveData, so they are reread only when the viewmodel
            // is replaced or on a full rebind; a null viewmodel leaves all five null.
            if ((dirtyFlags & 0x600L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.onBackClick
                    viewmodelOnBackClick = viewmodel.onBackClick;
                    // read viewmodel.onOrderSortClick
                    viewmodelOnOrderSortClick = viewmodel.onOrderSortClick;
                    // read viewmodel.onMyLocationClick
                    viewmodelOnMyLocationClick = viewmodel.onMyLocationClick;
                    // read viewmodel.onClickTripDetail
                    viewmodelOnClickTripDetail = viewmodel.onClickTripDetail;
                    // read viewmodel.onSafeClick
                    viewmodelOnSafeClick = viewmodel.onSafeClick;
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<Boolean> showAddPassenger = null;
                if (viewmodel != null) {
                    showAddPassenger = viewmodel.showAddPassenger;
                }
                // Re-registers the observer at index 1 on the current LiveData, or on none when it
                // is null, so later emissions come back through onFieldChange with id 1.
                updateLiveDataRegistration(1, showAddPassenger);
                // read safeUnbox(viewmodel.showAddPassenger.getValue())
                boolean showAddPassengerGetValue = safeUnbox(showAddPassenger != null ? showAddPassenger.getValue() : null);
                if ((dirtyFlags & 0x602L) != 0) {
                    dirtyFlags |= showAddPassengerGetValue ? 0x10000L : 0x8000L;
                }
                showAddPassengerVisibility = showAddPassengerGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData<Boolean> showSort = null;
                if (viewmodel != null) {
                    showSort = viewmodel.showSort;
                }
                updateLiveDataRegistration(2, showSort);
                // read safeUnbox(viewmodel.showSort.getValue())
                boolean showSortGetValue = safeUnbox(showSort != null ? showSort.getValue() : null);
                if ((dirtyFlags & 0x604L) != 0) {
                    dirtyFlags |= showSortGetValue ? 0x4000L : 0x2000L;
                }
                showSortVisibility = showSortGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<Boolean> showInvitedUI = null;
                if (viewmodel != null) {
                    showInvitedUI = viewmodel.showInvitedUI;
                }
                updateLiveDataRegistration(3, showInvitedUI);
                // read safeUnbox(viewmodel.showInvitedUI.getValue())
                boolean showInvitedUIGetValue = safeUnbox(showInvitedUI != null ? showInvitedUI.getValue() : null);
                if ((dirtyFlags & 0x608L) != 0) {
                    dirtyFlags |= showInvitedUIGetValue ? 0x100000L : 0x80000L;
                }
                // Inverted: true hides constraintLayoutTrip, while false or no value shows it.
                showInvitedUIVisibility = showInvitedUIGetValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<String> showOrderStatus = null;
                if (viewmodel != null) {
                    showOrderStatus = viewmodel.showOrderStatus;
                }
                updateLiveDataRegistration(4, showOrderStatus);
                // With no LiveData the text stays null, and setText below writes that null to
                // tvOrderStatus.
                if (showOrderStatus != null) {
                    showOrderStatusGetValue = showOrderStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<String> showTitleDesc = null;
                if (viewmodel != null) {
                    showTitleDesc = viewmodel.showTitleDesc;
                }
                updateLiveDataRegistration(5, showTitleDesc);
                if (showTitleDesc != null) {
                    showTitleDescGetValue = showTitleDesc.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<Boolean> showSlideUI = null;
                if (viewmodel != null) {
                    showSlideUI = viewmodel.showSlideUI;
                }
                updateLiveDataRegistration(6, showSlideUI);
                // read safeUnbox(viewmodel.showSlideUI.getValue())
                boolean showSlideUIGetValue = safeUnbox(showSlideUI != null ? showSlideUI.getValue() : null);
                if ((dirtyFlags & 0x640L) != 0) {
                    dirtyFlags |= showSlideUIGetValue ? 0x40000L : 0x20000L;
                }
                showSlideUIVisibility = showSlideUIGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<List<Order>> orderListData = null;
                if (viewmodel != null) {
                    orderListData = viewmodel.orderListData;
                }
                updateLiveDataRegistration(7, orderListData);
                // read OrderUtils.isStartTrip(viewmodel.orderListData.getValue())
                boolean startTrip = OrderUtils.isStartTrip(orderListData != null ? orderListData.getValue() : null);
                if ((dirtyFlags & 0x680L) != 0) {
                    dirtyFlags |= startTrip ? 0x1000L : 0x800L;
                }
                tripDistanceTimeVisibility = startTrip ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                LiveData<Spanned> tripDistanceData = null;
                if (viewmodel != null) {
                    // read viewmodel.tripDistaceData
                    tripDistanceData = viewmodel.tripDistaceData;
                }
                updateLiveDataRegistration(8, tripDistanceData);
                if (tripDistanceData != null) {
                    tripDistanceDataGetValue = tripDistanceData.getValue();
                }
            }
        }

        // Values computed above are applied here. Each write is guarded by the same mask as its
        // read, so views whose sources did not change are left untouched.
        if ((dirtyFlags & 0x608L) != 0) {
                constraintLayoutTrip.setVisibility(showInvitedUIVisibility);
        }
        if ((dirtyFlags & 0x600L) != 0) {
                ViewAdapter.onClickCommand(flBack, viewmodelOnBackClick, false);
                ViewAdapter.onClickCommand(ivJumpSort, viewmodelOnOrderSortClick, false);
                ViewAdapter.onClickCommand(ivLocation, viewmodelOnMyLocationClick, false);
                ViewAdapter.onClickCommand(ivSafe, viewmodelOnSafeClick, false);
                ViewAdapter.onClickCommand(tvOrderTripinfo, viewmodelOnClickTripDetail, false);
        }
        if ((dirtyFlags & 0x604L) != 0) {
                ivJumpSort.setVisibility(showSortVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
                layoutAddOrder.getRoot().setVisibility(showAddPassengerVisibility);
        }
        // mCallback1 never changes, so it is attached only when the 0x400 full-rebind bit is set.
        if ((dirtyFlags & 0x400L) != 0) {
                layoutAddOrder.setLayoutClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x640L) != 0) {
                leftSlide.setVisibility(showSlideUIVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0) {
                TextViewBindingAdapter.setText(tvOrderDesc, showTitleDescGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
                TextViewBindingAdapter.setText(tvOrderStatus, showOrderStatusGetValue);
        }
        // Text and visibility of tvTripDiatanceTime come from different sources: the distance data
        // (bit 0x100) sets the text, and the order list (bit 0x80) sets the visibility.
        if ((dirtyFlags & 0x700L) != 0) {
                TextViewBindingAdapter.setText(tvTripDiatanceTime, tripDistanceDataGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
                tvTripDiatanceTime.setVisibility(tripDistanceTimeVisibility);
        }
        // The include's pending bindings run last, after this layout has set values such as the
        // include root's visibility.
        executeBindingsOn(layoutAddOrder);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.pelrovik.taxi.ui.order.viewmodel.OrderTripViewModel viewmodel = mViewmodel;



        // mViewmodel is read once into a local, so the null check and the call see the same
        // instance; with no viewmodel the click does nothing. sourceId is not checked because
        // mCallback1 is the only callback created here.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.jumpToAddOrder();
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x400 before
     * the first pass. Every read and write of it happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
