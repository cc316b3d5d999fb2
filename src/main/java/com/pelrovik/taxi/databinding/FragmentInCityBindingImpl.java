/*
 * Ties an in-city list screen to an InCityViewModel. Replacing the viewmodel, or a change in its
 * orderFilter or sortType LiveData, sets a bit in mDirtyFlags (0x4, 0x1, 0x2; 0x8 marks full
 * invalidation) and asks for a rebind. executeBindings takes the bits and re-reads only what they
 * cover. It then updates the sort and order-type texts, their two click commands, and the refresh
 * layout's load helper, list and adapter.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

public class FragmentInCityBindingImpl extends FragmentInCityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rv_list is the one view located by id, in slot 4 of the 5-slot array.
        sViewsWithIds.put(R.id.rv_list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView sortText;
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public FragmentInCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentInCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, matching LiveData registrations 0 (orderFilter) and 1
        // (sortType). Slots 4 and 2 become the base class's rvList and tvOrderType.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sortText = (android.widget.TextView) bindings[1];
        this.sortText.setTag(null);
        // The refresh layout is held only in this class, from slot 3, and is used only in
        // executeBindings.
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3];
        this.refreshLayout.setTag(null);
        this.tvOrderType.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8. Every mask in executeBindings contains
        // 0x8, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setters and LiveData callbacks write the flags, so access holds the object lock. A plain
        // assignment is enough because a full pass supersedes the finer bits.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as long as any change bit is waiting for executeBindings to consume it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 134 is taken, matching the id setViewmodel reports. Other ids return false and
        // change nothing; a value of the wrong type for 134 fails at the cast.
        boolean variableSet = true;
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.viewmodel.InCityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.viewmodel.InCityViewModel Viewmodel) {
        // Storing the field before setting 0x4 guarantees that a pass seeing the bit also sees the
        // new viewmodel. That pass re-reads the commands, the list helpers and both LiveData.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are those given to updateLiveDataRegistration in executeBindings; any other
        // id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onOrderFilterChange((androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.CheckListBean>) object, fieldId);
            case 1 :
                return onSortTypeChange((androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.CheckListBean>) object, fieldId);
        }
        return false;
    }
    private boolean onOrderFilterChange(androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.CheckListBean> ViewmodelOrderFilter, int fieldId) {
        // Only fieldId 0 is treated as a change; other ids return false. Bit 0x1 falls only in
        // masks 0xd and 0xf, so a filter change refreshes just the order-type text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSortTypeChange(androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.CheckListBean> ViewmodelSortType, int fieldId) {
        // Bit 0x2 falls only in masks 0xe and 0xf, so a sort change refreshes just the sort text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change arriving mid-pass is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List viewmodelDataSource = null;
        java.lang.String viewmodelOrderTypeName = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelSortClick = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOrderFilterClick = null;
        java.lang.String viewmodelSortTypeName = null;
        androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.CheckListBean> viewmodelSortType = null;
        com.lh.baseutil.entity.bean.CheckListBean viewmodelSortTypeValue = null;
        com.lh.mvvmhabit.base.BaseRefreshAndLoadMorePresenter viewmodelLoadHelper = null;
        androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.CheckListBean> viewmodelOrderFilter = null;
        com.lh.baseutil.entity.bean.CheckListBean viewmodelOrderFilterValue = null;
        com.chad.library.adapter.base.BaseQuickAdapter viewmodelAdapter = null;
        // Reading mViewmodel once keeps the whole pass on one instance. If it is null, all locals
        // stay null and the views are given null values.
        com.pelrovik.taxi.ui.viewmodel.InCityViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc covers a new viewmodel (0x4) or full invalidation (0x8), the only cases in which
            // commands and list helpers can change.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewmodel != null) {
                        viewmodelSortClick = viewmodel.sortClick;
                        viewmodelDataSource = viewmodel.getDataSource();
                        viewmodelOrderFilterClick = viewmodel.orderFilterClick;
                        viewmodelLoadHelper = viewmodel.getLoadHelper();
                        viewmodelAdapter = viewmodel.getAdapter();
                    }
            }
            // The LiveData is registered even when null, so observation tracks the current
            // viewmodel's orderFilter. Id 0 links its changes back to onFieldChange case 0.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        viewmodelOrderFilter = viewmodel.orderFilter;
                    }
                    updateLiveDataRegistration(0, viewmodelOrderFilter);


                    if (viewmodelOrderFilter != null) {
                        viewmodelOrderFilterValue = viewmodelOrderFilter.getValue();
                    }
                    // A LiveData with no value yet leaves the name null, and null is what the text
                    // view receives.
                    if (viewmodelOrderFilterValue != null) {
                        viewmodelOrderTypeName = viewmodelOrderFilterValue.getName();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        viewmodelSortType = viewmodel.sortType;
                    }
                    updateLiveDataRegistration(1, viewmodelSortType);


                    if (viewmodelSortType != null) {
                        viewmodelSortTypeValue = viewmodelSortType.getValue();
                    }
                    if (viewmodelSortTypeValue != null) {
                        viewmodelSortTypeName = viewmodelSortTypeValue.getName();
                    }
            }
        }
        // Example: only orderFilter fired, so dirtyFlags is 0x1. 0x1 & 0xe and 0x1 & 0xc are zero,
        // so the sort text, click commands and refresh helper are skipped. 0x1 & 0xd is nonzero,
        // so only the order-type text is set.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortText, viewmodelSortTypeName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sortText, viewmodelSortClick, false);
            // The load helper, data list and adapter are handed over together, all read in the 0xc
            // block.
            com.lh.mvvmhabit.binding.viewadapter.smartrefreshlayout.ViewAdapter.refreshAndLoadMoreHelper(this.refreshLayout, viewmodelLoadHelper, viewmodelDataSource, viewmodelAdapter);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvOrderType, viewmodelOrderFilterClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderType, viewmodelOrderTypeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.orderFilter
        flag 1 (0x2L): viewmodel.sortType
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
