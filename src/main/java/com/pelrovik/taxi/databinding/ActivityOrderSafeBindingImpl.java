/*
 * Binds the order-safety screen's layout to an OrderSafeViewModel. It holds references to the
 * mapped views and to the included navigation bar, and copies the view model's location and
 * appointment-time LiveData into three text views. setViewmodel and LiveData changes set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object lock and refreshes only the views whose bits are set. A full invalidation also configures
 * the navigation bar, whose back button reaches the view model's finish through mCallback1, and
 * every pass flushes the bar's own bindings.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lh.mvvmhabit.base.BaseViewModel;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.generated.callback.OnClickListener;

public class ActivityOrderSafeBindingImpl extends ActivityOrderSafeBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    /**
     * mapBindings reads both tables once, from the public constructor, to fill the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root layout (slot 0) includes common_navigation_bar, and that include's binding goes
        // into slot 4 of the eleven-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {4},
            new int[] {com.pelrovik.taxi.R.layout.common_navigation_bar});
        // Views found by resource id take slots 5 to 10. Slots 1 to 3 are filled by mapBindings
        // from the layout's own tags instead of this table, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_order_type, 5);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.iv_icon_time, 6);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.iv_address_start, 7);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.iv_address_end, 8);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.rv_order_safe, 9);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_insurance_desc, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityOrderSafeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view tree is mapped into an 11-slot array once, and the private constructor casts
        // each slot to its view type. A slot that does not match the layout fails at that cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOrderSafeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange. The
        // casts must follow the parent constructor's parameter order.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // These tags were only markers that let mapBindings find the bound views, so they are
        // cleared once the views are held.
        this.rootLayout.setTag(null);
        this.tvAddressEnd.setTag(null);
        this.tvAddressStart.setTag(null);
        this.tvOrderTime.setTag(null);
        // Tags the root with this binding, so a later lookup of the binding for this root view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // mDirtyFlags begins with all bits set, and this resets it to the full-invalidate bit, so
        // the first pass configures the navigation bar and reads whatever view model is set by
        // then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x10 lies inside every mask in executeBindings
                // (0x1d, 0x19, 0x1c, 0x10), so replacing pending bits loses nothing.
                mDirtyFlags = 0x10L;
        }
        // The included bar is invalidated as well, so its own values are rebound in the same
        // cycle.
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
        // Pending work in the included navigation bar also counts as pending for this screen.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 134 is the id this binding uses for its view model, the same id setViewmodel passes to
        // notifyPropertyChanged. Any other id changes nothing and returns false.
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.order.safe.OrderSafeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.order.safe.OrderSafeViewModel Viewmodel) {
        // The reference is stored before the bit is set, so the pass that the bit triggers reads
        // the new view model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 matches masks 0x19 and 0x1c. A new view model therefore re-registers both
            // LiveData observers and rewrites both address texts and the time text, but leaves the
            // navigation bar setup (0x10) untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id. Ids 0 and 2 are the slots given to
        // updateLiveDataRegistration for the location and appointment-time LiveData, and id 1 goes
        // to the navigation bar handler. Other ids return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelOrderLocationBeanData((androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.Order.OrderLocationBean>) object, fieldId);
            case 1 :
                return onChangeNavigationBar((com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelAppointTimeData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationBar(com.lh.mvvmhabit.databinding.CommonNavigationBarBinding NavigationBar, int fieldId) {
        // Only whole-object notifications (BR._all) set 0x2. No refresh mask in executeBindings
        // contains 0x2, so the bit only keeps the binding reported as pending until the next pass
        // clears it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelOrderLocationBeanData(androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.Order.OrderLocationBean> ViewmodelOrderLocationBeanData, int fieldId) {
        // A LiveData value change arrives as BR._all. Bit 0x1 falls under mask 0x19, so both
        // address texts are recomputed, and returning true lets the base class schedule that pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAppointTimeData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelAppointTimeData, int fieldId) {
        // Bit 0x4 falls only under mask 0x1c, so the next pass rewrites just the order-time text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step. A change that lands while views are
        // being written therefore sets fresh bits and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelOrderLocationBeanDataStartLocationShortAddress = null;
        com.pelrovik.taxi.ui.order.safe.OrderSafeViewModel viewmodel = mViewmodel;
        com.lh.baseutil.entity.bean.OrderLocation viewmodelOrderLocationBeanDataStartLocation = null;
        java.lang.String viewmodelAppointTimeDataGetValue = null;
        com.lh.baseutil.entity.bean.OrderLocation viewmodelOrderLocationBeanDataEndLocation = null;
        java.lang.String viewmodelOrderLocationBeanDataEndLocationShortAddress = null;
        androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.Order.OrderLocationBean> viewmodelOrderLocationBeanData = null;
        com.lh.baseutil.entity.bean.Order.OrderLocationBean viewmodelOrderLocationBeanDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelAppointTimeData = null;

        // 0x1d combines the location bit (0x1), time bit (0x4), view-model bit (0x8) and full
        // invalidation (0x10), and the inner check narrows this to the location values.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.orderLocationBeanData
                    viewmodelOrderLocationBeanData = viewmodel.orderLocationBeanData;
                }
                // Registration also runs with null. With a new or absent view model, the slot-0
                // observer is moved off the previous LiveData.
                updateLiveDataRegistration(0, viewmodelOrderLocationBeanData);


                if (viewmodelOrderLocationBeanData != null) {
                    // read viewmodel.orderLocationBeanData.getValue()
                    viewmodelOrderLocationBeanDataGetValue = viewmodelOrderLocationBeanData.getValue();
                }


                // A missing view model, LiveData or value leaves both locations null, and null is
                // then what OrderUtils receives for each of them.
                if (viewmodelOrderLocationBeanDataGetValue != null) {
                    // read viewmodel.orderLocationBeanData.getValue().end_location
                    viewmodelOrderLocationBeanDataEndLocation = viewmodelOrderLocationBeanDataGetValue.getEnd_location();
                    // read viewmodel.orderLocationBeanData.getValue().start_location
                    viewmodelOrderLocationBeanDataStartLocation = viewmodelOrderLocationBeanDataGetValue.getStart_location();
                }


                // end address text built from both locations
                viewmodelOrderLocationBeanDataEndLocationShortAddress = com.pelrovik.taxi.utils.OrderUtils.getOrderAddressEnd(viewmodelOrderLocationBeanDataStartLocation, viewmodelOrderLocationBeanDataEndLocation);
                // start address text built from both locations
                viewmodelOrderLocationBeanDataStartLocationShortAddress = com.pelrovik.taxi.utils.OrderUtils.getOrderAddressStart(viewmodelOrderLocationBeanDataStartLocation, viewmodelOrderLocationBeanDataEndLocation);
            }
        }
        // The appointment time is read under 0x1c, and slot 2 is re-registered the same way as
        // slot 0 above.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.appointTimeData
                    viewmodelAppointTimeData = viewmodel.appointTimeData;
                }
                updateLiveDataRegistration(2, viewmodelAppointTimeData);


                if (viewmodelAppointTimeData != null) {
                    // read viewmodel.appointTimeData.getValue()
                    viewmodelAppointTimeDataGetValue = viewmodelAppointTimeData.getValue();
                }
        }
        // The mask is the same as in the reading block, so the texts are written only when their
        // values were just recomputed and the null initial locals are never applied.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressEnd, viewmodelOrderLocationBeanDataEndLocationShortAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressStart, viewmodelOrderLocationBeanDataStartLocationShortAddress);
        }
        // Only a full invalidation configures the bar. Replacing the view model needs no redo,
        // because the back callback reads mViewmodel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.navigationBar.setBackListener(mCallback1);
            this.navigationBar.setIsBlackBackground(true);
            this.navigationBar.setIsTranslate(false);
            this.navigationBar.setTitle(getRoot().getResources().getString(R.string.string_order_safe));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderTime, viewmodelAppointTimeDataGetValue);
        }
        // Runs the included bar's pending bindings inside this pass, so its listener and title
        // take effect together with this screen's texts.
        executeBindingsOn(navigationBar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BaseViewModel viewModel = mViewmodel;



        // mViewmodel is read once into a local, so the null check and the finish call see the same
        // object. With no view model, a click does nothing. sourceId is not checked, since
        // mCallback1 is the only listener this class routes here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.finish();
        }
    }

    /** Passes the lifecycle owner on to the included navigation bar. */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base class uses this owner to observe the LiveData registered in executeBindings.
        // Without an owner, those values are read on rebind but later changes are not observed.
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
