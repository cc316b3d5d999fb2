/*
 * Binds the fragment_free_trip layout to a background color and a FreeTripViewModel. Each setter
 * stores its value, sets a dirty bit (0x1 color, 0x2 viewmodel; 0x4 is full invalidation) and
 * requests a rebind. executeBindings consumes the bits and repaints the root background,
 * reconnects the refresh layout to the viewmodel's load helper, data list and trip adapter, or
 * both. No LiveData is observed, so changes reach the views only through the two setters or
 * invalidateAll.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

public class FragmentFreeTripBindingImpl extends FragmentFreeTripBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rv_trip_list goes into slot 2 of the 3-slot array; slots 0 and 1 hold the root layout
        // and the refresh layout.
        sViewsWithIds.put(R.id.rv_trip_list, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public FragmentFreeTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFreeTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never has a field to handle.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4, which is in both masks 0x5 and 0x6, so the first pass paints the
        // background and wires the refresh layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 95 maps to the color and 134 to the viewmodel, the same ids their setters report
        // through notifyPropertyChanged. Any other id returns false.
        if (95 == variableId) {
            setRootBgColor((Integer) variable);
        }
        else if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.personal.trip.viewmodel.FreeTripViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRootBgColor(@Nullable Integer RootBgColor) {
        this.mRootBgColor = RootBgColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.personal.trip.viewmodel.FreeTripViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so there is never a field change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change made during the pass
        // schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer rootBgColor = mRootBgColor;
        java.util.List viewmodelDataSource = null;
        com.lh.mvvmhabit.base.BaseRefreshAndLoadMorePresenter viewmodelLoadHelper = null;
        com.pelrovik.taxi.ui.personal.adapter.TripOrderListAdapter viewmodelOrderListAdapter = null;
        com.pelrovik.taxi.ui.personal.trip.viewmodel.FreeTripViewModel viewmodel = mViewmodel;

        // 0x6 is viewmodel or full invalidation. With a null viewmodel the helper, list and
        // adapter stay null and are passed on as null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewmodel != null) {
                viewmodelLoadHelper = viewmodel.getLoadHelper();
                viewmodelDataSource = viewmodel.getDataSource();
                viewmodelOrderListAdapter = viewmodel.getOrderListAdapter();
            }
        }
        // Example: only setRootBgColor was called, so dirtyFlags is 0x1. 0x1 & 0x5 is nonzero, so
        // the background is reset. 0x1 & 0x6 is zero, so the refresh layout keeps its previous
        // helper. safeUnbox turns a null color into 0 before the conversion to a drawable.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(rootBgColor)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.lh.mvvmhabit.binding.viewadapter.smartrefreshlayout.ViewAdapter.refreshAndLoadMoreHelper(this.refreshLayout, viewmodelLoadHelper, viewmodelDataSource, viewmodelOrderListAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rootBgColor
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
