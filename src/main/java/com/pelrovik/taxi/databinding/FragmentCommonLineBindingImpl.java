/*
 * Connects the common-line screen to its CommonLineViewModel. setViewmodel stores the model and
 * flags it; executeBindings then wires the manage and add click commands and hands the model's
 * load helper, data source and adapter to the refresh layout. The model's members are read once
 * per pass. Because no observable fields are registered, replacing managerClick, addLineClick or
 * the helper objects later leaves the views unchanged until setViewmodel or invalidateAll runs
 * again.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

public class FragmentCommonLineBindingImpl extends FragmentCommonLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two lists are found by id, at slots 3 and 4; the add button (1), the manage
        // text (2) and the refresh layout (5) come from binding tags.
        sViewsWithIds.put(R.id.rv_common_line, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public FragmentCommonLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in total, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCommonLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvAdd is slot 1 even though it is the last parent argument, because argument order and
        // slot numbers are independent.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.tvAdd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the only mask used, 0x3, includes it.
                mDirtyFlags = 0x2L;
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
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.viewmodel.CommonLineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.viewmodel.CommonLineViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrovik.taxi.ui.viewmodel.CommonLineViewModel viewmodel = mViewmodel;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelManagerClick = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelAddLineClick = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model both commands stay null and are passed on as null.
            if (viewmodel != null) {
                viewmodelManagerClick = viewmodel.managerClick;
                viewmodelAddLineClick = viewmodel.addLineClick;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setViewmodel(vm) sets 0x1, and 0x1 & 0x3 is 1, so both click bindings and
            // the refresh helper are redone with vm's current values.
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewmodelManagerClick, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvAdd, viewmodelAddLineClick, false);
            // The helper, data source and adapter are all fetched from the same model in one call,
            // so a null model yields three nulls.
            com.lh.mvvmhabit.binding.viewadapter.smartrefreshlayout.ViewAdapter.refreshAndLoadMoreHelper(this.refreshLayout,
                    viewmodel == null ? null : viewmodel.getLoadHelper(), viewmodel == null ? null : viewmodel.getDataSource(),
                    viewmodel == null ? null : viewmodel.getAdapter());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
