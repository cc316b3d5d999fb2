/*
 * Keeps the "my car" screen's views in step with a MyCarViewModel: the driver and transport audit
 * rows, the car details and an included navigation bar. Changes to the view model, its three
 * LiveData fields or the navigation bar set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits, reads the current values, works out text,
 * colour and visibility, and writes only the views whose bits are set. Clicks on the back button
 * and the two row backgrounds come back through _internalCallbackOnClick, which calls the view
 * model.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lh.baseutil.entity.bean.DriverVehicle;
import com.lh.baseutil.entity.respone.auth.AuditBean;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.generated.callback.OnClickListener;
import com.pelrovik.taxi.ui.personal.mycar.MyCarViewModel;

public class ActivityMyCarBindingImpl extends ActivityMyCarBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout yields 14 bound views; slot 0 (the root) includes common_navigation_bar,
        // whose binding is stored at index 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {10},
            new int[] {R.layout.common_navigation_bar});
        // Views that have an id but no binding tag are mapped to indices 11 to 13, so mapBindings
        // can still find them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 11);
        sViewsWithIds.put(R.id.tv_taxi_driver, 12);
        sViewsWithIds.put(R.id.tv_transport, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * mapBindings walks the inflated root once and fills a 14-slot array, using the tables from
     * the static block.
     */
    public ActivityMyCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 local field slots match the ids used with updateLiveDataRegistration and
     * onFieldChange: 0 transportBean, 1 driverTaxiBean, 2 myCarBeanEvent, 3 navigationBar.
     */
    private ActivityMyCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (CommonNavigationBarBinding) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (View) bindings[11]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            );
        // Clearing the binding tags left on views by the layout means a later bind call does not
        // treat these views as unbound layout markers.
        this.ivDriverArrow.setTag(null);
        this.ivTransportArrow.setTag(null);
        this.tvCarNameColor.setTag(null);
        this.tvCarVehicleNo.setTag(null);
        this.tvTaxiDriverStatus.setTag(null);
        this.tvTransportStatus.setTag(null);
        this.viewBgDriver.setTag(null);
        this.viewBgTransport.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The ids passed here (1 back, 2 driver row, 3 transport row) are the sourceId values
        // handled in _internalCallbackOnClick.
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        // Field initialisers run before this body, so this call replaces the -1 starting value of
        // mDirtyFlags with only the full-refresh bit.
        invalidateAll();
    }

    /**
     * 0x20 is the full-refresh bit: every section of executeBindings tests a mask that includes it
     * (0x31, 0x32, 0x34 and 0x20). The included bar is invalidated as well, so it redraws together
     * with this binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    /**
     * Also reports pending work when only the included navigation bar has unapplied changes.
     */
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

    /**
     * Only variable id 134 (the same id setViewmodel notifies) is accepted; any other id returns
     * false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (134 == variableId) {
            setViewmodel((MyCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is part of the 0x31, 0x32 and 0x34 masks, so a new view model makes all three
     * LiveData sections run. This moves the observers onto the new model's LiveData fields.
     */
    @Override
    public void setViewmodel(@Nullable MyCarViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    /**
     * The included bar gets the same owner, so its own LiveData observers follow the screen's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration or to the constructor's field
     * count; it is used to pick the typed handler. Returning false means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTransportBean((MutableLiveData<AuditBean>) object, fieldId);
            case 1 :
                return onChangeDriverTaxiBean((MutableLiveData<AuditBean>) object, fieldId);
            case 2 :
                return onChangeMyCarBeanEvent((SingleLiveEvent<DriverVehicle>) object, fieldId);
            case 3 :
                return onChangeNavigationBar((CommonNavigationBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observed value changed. The change sets bit 0x1, which is the
     * transport part of mask 0x31.
     */
    private boolean onChangeTransportBean(MutableLiveData<AuditBean> TransportBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDriverTaxiBean(MutableLiveData<AuditBean> DriverTaxiBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyCarBeanEvent(SingleLiveEvent<DriverVehicle> MyCarBeanEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationBar(CommonNavigationBarBinding NavigationBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the binding work in stages. Each stage sets extra dirty bits for the next one to test,
     * so only the values that are needed are computed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside one lock. A change that arrives while this
        // method is running sets fresh bits and schedules another pass; it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyCarViewModel viewmodel = mViewmodel;
        int transportAuditStatus = 0;
        boolean transportAuditNone = false;
        int driverAuditStatus = 0;
        boolean driverAuditNone = false;
        String carModelColor = null;
        String vehicleNo = null;
        int carInfoVisibility = 0;

        // 0x37 is the union of the three section masks (transport 0x1, driver 0x2, car 0x4, plus
        // the view model 0x10 and full refresh 0x20).
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // If the view model or the LiveData value is null, the status stays 0. In that
                // case the row takes the "unauthenticated" path below.
                LiveData<AuditBean> transportBean = viewmodel != null ? viewmodel.transportBean : null;
                // Registering again on every pass is needed because the view model can be
                // replaced. This call swaps the observer in slot 0 to the current LiveData, or
                // removes it when the LiveData is null.
                updateLiveDataRegistration(0, transportBean);
                AuditBean transportBeanValue = transportBean != null ? transportBean.getValue() : null;
                if (transportBeanValue != null) {
                    transportAuditStatus = transportBeanValue.getAudit_status();
                }
                // Sets exactly one of two bits for the later stages. Bit 0x200000000 is set for
                // status -1; bit 0x100000000 is set for any other status.
                transportAuditNone = transportAuditStatus == -1;
                if (transportAuditNone) {
                    dirtyFlags |= 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<AuditBean> driverTaxiBean = viewmodel != null ? viewmodel.driverTaxiBean : null;
                updateLiveDataRegistration(1, driverTaxiBean);
                AuditBean driverTaxiBeanValue = driverTaxiBean != null ? driverTaxiBean.getValue() : null;
                if (driverTaxiBeanValue != null) {
                    driverAuditStatus = driverTaxiBeanValue.getAudit_status();
                }
                driverAuditNone = driverAuditStatus == -1;
                if (driverAuditNone) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<DriverVehicle> myCarBeanEvent = viewmodel != null ? viewmodel.myCarBeanEvent : null;
                updateLiveDataRegistration(2, myCarBeanEvent);
                DriverVehicle myCarBeanEventValue = myCarBeanEvent != null ? myCarBeanEvent.getValue() : null;
                int carAuditStatus = 0;
                if (myCarBeanEventValue != null) {
                    carModelColor = myCarBeanEventValue.getCarModelColor();
                    carAuditStatus = myCarBeanEventValue.getAudit_status();
                    vehicleNo = myCarBeanEventValue.getVehicle_no();
                }
                // Name and plate number are set whatever the status. Only the visibility of the
                // extra car view depends on status 3.
                boolean carCertified = carAuditStatus == 3;
                if (carCertified) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
                // car info is only shown once the vehicle is certified
                carInfoVisibility = carCertified ? View.VISIBLE : View.GONE;
            }
        }

        // Each of these is true only when the section above ran and took the "not -1" branch with
        // status 0. A status of -1 is forced to true just below.
        boolean driverUnauthenticated = (dirtyFlags & 0x100L) != 0 && driverAuditStatus == 0;
        boolean transportUnauthenticated = (dirtyFlags & 0x100000000L) != 0 && transportAuditStatus == 0;
        if ((dirtyFlags & 0x32L) != 0) {
            if (driverAuditNone) {
                driverUnauthenticated = true;
            }
            if (driverUnauthenticated) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
        }
        else {
            driverUnauthenticated = false;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            if (transportAuditNone) {
                transportUnauthenticated = true;
            }
            if (transportUnauthenticated) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
        }
        else {
            transportUnauthenticated = false;
        }

        // status -1, 0 or 4 shows the "not authenticated" text and the arrow
        boolean driverShowNone = (dirtyFlags & 0x10000L) != 0 && driverAuditStatus == 4;
        // Worked example for status 3: the flag is not -1 and not 0, so 0x400 is set. It is not 4,
        // so transportShowNone is false, which sets 0x4000 and 0x1000000 and makes the arrow GONE.
        // For a null value, the status is 0, so transportShowNone is true and the arrow is
        // VISIBLE.
        boolean transportShowNone = (dirtyFlags & 0x400L) != 0 && transportAuditStatus == 4;
        int transportArrowVisibility = 0;
        // The bits set here select which colour and text lookups the next two blocks perform; the
        // arrow visibility follows the same choice.
        if ((dirtyFlags & 0x31L) != 0) {
            if (transportUnauthenticated) {
                transportShowNone = true;
            }
            if (transportShowNone) {
                dirtyFlags |= 0x8000L | 0x800000L | 0x2000000L;
            }
            else {
                dirtyFlags |= 0x4000L | 0x400000L | 0x1000000L;
            }
            transportArrowVisibility = transportShowNone ? View.VISIBLE : View.GONE;
        }
        else {
            transportShowNone = false;
        }
        int driverArrowVisibility = 0;
        if ((dirtyFlags & 0x32L) != 0) {
            if (driverUnauthenticated) {
                driverShowNone = true;
            }
            if (driverShowNone) {
                dirtyFlags |= 0x200000L | 0x20000000L | 0x80000000L;
            }
            else {
                dirtyFlags |= 0x100000L | 0x10000000L | 0x40000000L;
            }
            driverArrowVisibility = driverShowNone ? View.VISIBLE : View.GONE;
        }
        else {
            driverShowNone = false;
        }

        int transportStatusColor = 0;
        String transportStatusText = null;
        // 0x1004000 is 0x4000 | 0x1000000, the bits set when the transport row is not shown as
        // unauthenticated. Status 3 then gives green and "certified", and any other status (for
        // example 2) gives orange and "in review".
        if ((dirtyFlags & 0x1004000L) != 0) {
            boolean transportCertified = transportAuditStatus == 3;
            if ((dirtyFlags & 0x4000L) != 0) {
                dirtyFlags |= transportCertified ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                dirtyFlags |= transportCertified ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                transportStatusColor = transportCertified
                        ? getColorFromResource(tvTransportStatus, R.color.green_2bc06f)
                        : getColorFromResource(tvTransportStatus, R.color.orange_ff9602);
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                transportStatusText = tvTransportStatus.getResources()
                        .getString(transportCertified ? R.string.certified : R.string.in_review);
            }
        }

        int driverStatusColor = 0;
        String driverStatusText = null;
        // 0x50000000 is 0x10000000 | 0x40000000, the driver row's counterpart of the transport
        // block above.
        if ((dirtyFlags & 0x50000000L) != 0) {
            boolean driverCertified = driverAuditStatus == 3;
            if ((dirtyFlags & 0x10000000L) != 0) {
                dirtyFlags |= driverCertified ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                dirtyFlags |= driverCertified ? 0x800000000L : 0x400000000L;
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                driverStatusText = tvTaxiDriverStatus.getResources()
                        .getString(driverCertified ? R.string.certified : R.string.in_review);
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                driverStatusColor = driverCertified
                        ? getColorFromResource(tvTaxiDriverStatus, R.color.green_2bc06f)
                        : getColorFromResource(tvTaxiDriverStatus, R.color.orange_ff9602);
            }
        }

        // The gray "not authenticated" text and colour replace the certified or in-review values.
        // When the transport section did not run, both values are reset, and the views are not
        // touched below.
        if ((dirtyFlags & 0x31L) != 0) {
            if (transportShowNone) {
                transportStatusColor = getColorFromResource(tvTransportStatus, R.color.gray_999);
                transportStatusText = tvTransportStatus.getResources()
                        .getString(R.string.personal_center_driver_authentication_none2);
            }
        }
        else {
            transportStatusText = null;
            transportStatusColor = 0;
        }

        String driverStatusShown = null;
        int driverStatusShownColor = 0;
        // For the driver row the choice between the unauthenticated text and the status text is
        // made in one place, using the same rule as the transport row.
        if ((dirtyFlags & 0x32L) != 0) {
            driverStatusShown = driverShowNone
                    ? tvTaxiDriverStatus.getResources().getString(R.string.personal_center_driver_authentication_none2)
                    : driverStatusText;
            driverStatusShownColor = driverShowNone
                    ? getColorFromResource(tvTaxiDriverStatus, R.color.gray_999)
                    : driverStatusColor;
        }

        if ((dirtyFlags & 0x32L) != 0) {
            ivDriverArrow.setVisibility(driverArrowVisibility);
            TextViewBindingAdapter.setText(tvTaxiDriverStatus, driverStatusShown);
            tvTaxiDriverStatus.setTextColor(driverStatusShownColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ivTransportArrow.setVisibility(transportArrowVisibility);
            TextViewBindingAdapter.setText(tvTransportStatus, transportStatusText);
            tvTransportStatus.setTextColor(transportStatusColor);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            mboundView3.setVisibility(carInfoVisibility);
            TextViewBindingAdapter.setText(tvCarNameColor, carModelColor);
            TextViewBindingAdapter.setText(tvCarVehicleNo, vehicleNo);
        }
        // Only a full invalidation sets 0x20, so the click listeners and the fixed navigation-bar
        // settings are applied once and are not set again when a LiveData changes.
        if ((dirtyFlags & 0x20L) != 0) {
            navigationBar.setBackListener(mCallback1);
            navigationBar.setIsBlackBackground(Boolean.TRUE);
            navigationBar.setIsTranslate(Boolean.FALSE);
            navigationBar.setTitle(getRoot().getResources().getString(R.string.personal_center_driver_authentication));
            viewBgDriver.setOnClickListener(mCallback2);
            viewBgTransport.setOnClickListener(mCallback3);
        }
        // Runs the included bar's pending bindings at once, so its title and listener are applied
        // in the same pass as this binding.
        executeBindingsOn(navigationBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View viewInstanceCast) {
        // localize variables for thread safety
        MyCarViewModel viewModel = mViewmodel;
        // The name reads backwards: the flag is true when a view model is present. Each case calls
        // the view model only when the flag is true, so clicks made before a view model is set do
        // nothing.
        boolean viewModelIsNull = viewModel != null;
        // The row background with id 2 (driver) opens auth type 1; the one with id 3 (transport)
        // opens auth type 2.
        switch(sourceId) {
            case 1: {
                if(viewModelIsNull) {
                    viewModel.finish();
                }
                break;
            }
            case 3: {
                if(viewModelIsNull) {
                    viewModel.jumpToAuth(2);
                }
                break;
            }
            case 2: {
                if(viewModelIsNull) {
                    viewModel.jumpToAuth(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
