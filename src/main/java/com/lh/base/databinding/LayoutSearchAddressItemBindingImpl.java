/*
 * Concrete binding for layout_search_address_item that pushes the name, address and history flag
 * into the views. Each setter stores its value, sets its own bit in mDirtyFlags, notifies property
 * observers and requests a rebind. executeBindings later takes and clears the flags under the same
 * lock and updates only the views whose inputs changed. Bit 0x8 is the full-rebind bit set by
 * invalidateAll, and every view test includes it, so the first pass after construction fills all
 * three views. setVariable routes a BR id to the matching setter, so the values can also be set by
 * id.
 */
package com.lh.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lh.base.BR;
import com.lh.base.R;

public class LayoutSearchAddressItemBindingImpl extends LayoutSearchAddressItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists only the three views without expressions. ivType, tvAddressName and tvAddress fill
        // slots 1 to 3 through their binding tags rather than by id, which is why their tags are
        // cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_similar_tip, 4);
        sViewsWithIds.put(R.id.ll_address, 5);
        sViewsWithIds.put(R.id.tv_fix_station, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSearchAddressItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the three expression views and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
    }
    private LayoutSearchAddressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.ivType.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvAddressName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; while it is set, all three masks in executeBindings
                // match.
                mDirtyFlags = 0x8L;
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
        // An id other than the three BR ids leaves variableSet false, telling the caller that no
        // field here takes that variable. The casts throw ClassCastException if the value has the
        // wrong type.
        if (BR.address == variableId) {
            setAddress((String) variable);
        }
        else if (BR.ishistory == variableId) {
            setIshistory((Boolean) variable);
        }
        else if (BR.name == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddress(@Nullable String Address) {
        // The field is written before the flag, so the executeBindings pass this setter schedules
        // reads the new value.
        this.mAddress = Address;
        synchronized(this) {
            // Bit 0x2 is address. It is or-ed in, so bits set by other setters before the rebind
            // runs are kept.
            mDirtyFlags |= 0x2L;
        }
        // Informs property-change listeners registered on this binding under BR.address.
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }
    @Override
    public void setIshistory(@Nullable Boolean Ishistory) {
        this.mIshistory = Ishistory;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ishistory);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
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
            // Flags are read and cleared in one locked step, then the fields are read. A setter
            // that runs during this pass sets its bit anew and causes another rebind, so its
            // change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.String address = mAddress;
        java.lang.Boolean ishistory = mIshistory;
        android.graphics.drawable.Drawable ivTypeAndroidDrawableLocationStationJavaLangBooleanIvTypeAndroidDrawableIvLocationHistoryIvTypeAndroidDrawableIvLocationAddress = null;

        // 0xc is ishistory (0x4) or full rebind (0x8). Example: after setAddress alone the flags
        // are 0x2, and 0x2 & 0xc is 0, so the icon is neither recomputed nor reset.
        if ((dirtyFlags & 0xcL) != 0) {

                    // a null ishistory counts as false
                    boolean ishistoryJavaLangBooleanIshistory = ViewDataBinding.safeUnbox(ishistory);
                    if((dirtyFlags & 0xcL) != 0) {
                        if(ishistoryJavaLangBooleanIshistory) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // ishistory ? R.drawable.iv_location_history : R.drawable.iv_location_address
                    ivTypeAndroidDrawableLocationStationJavaLangBooleanIvTypeAndroidDrawableIvLocationHistoryIvTypeAndroidDrawableIvLocationAddress = ishistoryJavaLangBooleanIshistory ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivType.getContext(), R.drawable.iv_location_history) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivType.getContext(), R.drawable.iv_location_address);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivType, ivTypeAndroidDrawableLocationStationJavaLangBooleanIvTypeAndroidDrawableIvLocationHistoryIvTypeAndroidDrawableIvLocationAddress);
        }
        // 0xa is address (0x2) or full rebind (0x8). Example: a pass with flags 0x2 updates only
        // tvAddress.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, address);
        }
        // 0x9 is name (0x1) or full rebind (0x8). The name is passed to setText as stored, with no
        // null check here.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressName, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): address
        flag 2 (0x4L): ishistory
        flag 3 (0x8L): null
        flag 4 (0x10L): R.drawable.iv_location_address
        flag 5 (0x20L): R.drawable.iv_location_history
    flag mapping end*/
}
