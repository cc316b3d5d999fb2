/*
 * Renders the grab-order item from five bound values. The address and time-seat strings go
 * straight into TextViews, and the auto-grab flag shows or hides a hint. The status picks one of
 * two finding texts, and the net-car flag picks the order-type label, text colour and background
 * together. Each setter stores a value, sets its bit in mDirtyFlags, notifies listeners and
 * requests a rebind. executeBindings takes and clears the bits under the lock, then recomputes and
 * applies only the groups whose own bit, or the invalidate-all bit 0x20, is set. Null Boolean and
 * Integer values are unboxed as false and 0.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

public class MainGrabOrderItemBindingImpl extends MainGrabOrderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no id-only views, so all six views come from their binding tags into slots 0
        // to 5.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.TextView tvAddress;
    @NonNull
    private final android.widget.TextView tvAutoGrabHint;
    @NonNull
    private final android.widget.TextView tvOrderType;
    @NonNull
    private final android.widget.TextView tvTimeSeat;

    public MainGrabOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainGrabOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only tvFinding goes to the base type; the other four bound TextViews are kept in private
        // fields here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[4];
        this.tvAddress.setTag(null);
        this.tvAutoGrabHint = (android.widget.TextView) bindings[2];
        this.tvAutoGrabHint.setTag(null);
        this.tvFinding.setTag(null);
        this.tvOrderType = (android.widget.TextView) bindings[5];
        this.tvOrderType.setTag(null);
        this.tvTimeSeat = (android.widget.TextView) bindings[3];
        this.tvTimeSeat.setTag(null);
        setRootTag(root);
        // Sets 0x20 so the first pass computes every group, including the status and net-car
        // defaults while those values are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Ids match those each setter notifies. Anything else returns false and changes nothing,
        // and a value of the wrong type fails at the cast.
        if (37 == variableId) {
            setIsAutoGrab((Boolean) variable);
        }
        else if (115 == variableId) {
            setStatus((Integer) variable);
        }
        else if (45 == variableId) {
            setIsNetCar((Boolean) variable);
        }
        else if (122 == variableId) {
            setTimeSeat((String) variable);
        }
        else if (2 == variableId) {
            setAddress((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddress(@Nullable String Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setIsAutoGrab(@Nullable Boolean IsAutoGrab) {
        this.mIsAutoGrab = IsAutoGrab;
        // All five setters follow the same order: store, mark under the lock, notify, request a
        // rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setIsNetCar(@Nullable Boolean IsNetCar) {
        this.mIsNetCar = IsNetCar;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable Integer Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setTimeSeat(@Nullable String TimeSeat) {
        this.mTimeSeat = TimeSeat;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing together means a setter running during the pass re-marks its bit
            // and schedules another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isAutoGrab = mIsAutoGrab;
        // These defaults survive only when their group is skipped, and in that case the matching
        // view is not touched.
        int tvOrderTypeTextColor = 0;
        java.lang.Integer status_ = mStatus;
        java.lang.Boolean isNetCar = mIsNetCar;
        java.lang.String timeSeat = mTimeSeat;
        java.lang.String address = mAddress;
        java.lang.String tvFindingText = null;
        int androidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        java.lang.String tvOrderTypeValue = null;
        boolean statusBoolean = false;
        android.graphics.drawable.Drawable tvOrderTypeAndroidDrawableBgBlue4977ffTran15TvOrderTypeAndroidDrawableBgGreen16b596 = null;
        boolean autoGrab = false;
        boolean netCar = false;

        // Each mask is one value's bit plus 0x20. With flags 0x4, only the order-type group runs;
        // 0x20 alone makes every mask nonzero.
        long dirtyFlagsLocal = dirtyFlags & 0x21L;
        long dirtyFlagsLocal1 = dirtyFlags & 0x22L;
        long dirtyFlagsLocal2 = dirtyFlags & 0x24L;
        long dirtyFlagsLocal3 = dirtyFlags & 0x28L;
        long dirtyFlagsLocal4 = dirtyFlags & 0x30L;


        if ((dirtyFlagsLocal) != 0) {



                // safeUnbox turns a null flag into false, so an unset auto-grab hides the hint.
                autoGrab = androidx.databinding.ViewDataBinding.safeUnbox(isAutoGrab);
                if((dirtyFlagsLocal) != 0) {
                    if(autoGrab) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // GONE rather than INVISIBLE, so the hidden hint takes no layout space.
                androidVisibilityVISIBLEAndroidVisibilityGONE = ((autoGrab) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlagsLocal1) != 0) {



                // a positive status means a passenger has been found
                statusBoolean = androidx.databinding.ViewDataBinding.safeUnbox(status_) > 0;
                if((dirtyFlagsLocal1) != 0) {
                    if(statusBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // For example, status 3 picks on_the_way_passenger_ing, while 0, a negative value
                // or null picks find_on_the_way_passenger.
                tvFindingText = ((statusBoolean) ? (tvFinding.getResources().getString(R.string.on_the_way_passenger_ing)) : (tvFinding.getResources().getString(R.string.find_on_the_way_passenger)));
        }
        if ((dirtyFlagsLocal2) != 0) {



                // A null net-car flag counts as false and selects the free label, green colour and
                // green background.
                netCar = androidx.databinding.ViewDataBinding.safeUnbox(isNetCar);
                if((dirtyFlagsLocal2) != 0) {
                    if(netCar) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlagsLocal2) != 0) {
                    if(netCar) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // Label, colour and background all come from the one flag, so they change
                // together.
                tvOrderTypeValue = ((netCar) ? (tvOrderType.getResources().getString(R.string.order_type_sn2)) : (tvOrderType.getResources().getString(R.string.order_type_free2)));
                tvOrderTypeTextColor = ((netCar) ? (getColorFromResource(tvOrderType, R.color.blue_4977ff)) : (getColorFromResource(tvOrderType, R.color.green_16b596)));
                // AppCompatResources loads the drawable through tvOrderType's context, which also
                // handles vector drawables on older platform versions.
                tvOrderTypeAndroidDrawableBgBlue4977ffTran15TvOrderTypeAndroidDrawableBgGreen16b596 = ((netCar) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvOrderType.getContext(), R.drawable.bg_blue_4977ff_tran15)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvOrderType.getContext(), R.drawable.bg_green_16b596_tran15)));
        }
        if ((dirtyFlagsLocal) != 0) {
            // Views are written only after every value is computed. Each write is guarded by the
            // same mask as its computation, so an unflagged view keeps its earlier state.
            this.tvAutoGrabHint.setVisibility(androidVisibilityVISIBLEAndroidVisibilityGONE);
        }
        if ((dirtyFlagsLocal3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeSeat, timeSeat);
        }
        if ((dirtyFlagsLocal4) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, address);
        }
        if ((dirtyFlagsLocal2) != 0) {
            // Background, text and colour are applied together under the net-car mask.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvOrderType, tvOrderTypeAndroidDrawableBgBlue4977ffTran15TvOrderTypeAndroidDrawableBgGreen16b596);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderType, tvOrderTypeValue);
            this.tvOrderType.setTextColor(tvOrderTypeTextColor);
        }
        if ((dirtyFlagsLocal1) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFinding, tvFindingText);
        }
    }
    // dirty bits: 0x1 isAutoGrab, 0x2 status, 0x4 isNetCar, 0x8 timeSeat, 0x10 address, 0x20 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
