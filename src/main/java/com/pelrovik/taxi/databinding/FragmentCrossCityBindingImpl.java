/*
 * Keeps a cross-city list screen's views in step with a CrossCityViewModel. The constructor maps
 * the layout's views into fields. Setters and LiveData callbacks record what changed as bits in
 * mDirtyFlags and then call requestRebind. executeBindings takes and clears those bits under the
 * object lock and re-reads only the viewmodel values the bits cover. It pushes them into the sort
 * and order-type texts, three click commands and the refresh layout. Bit 0x1 tracks orderFilter,
 * 0x2 sortType, 0x4 the viewmodel and 0x8 a full invalidation, and every mask below includes 0x8,
 * so a full pass updates everything.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

public class FragmentCrossCityBindingImpl extends FragmentCrossCityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rv_list is the only view located by id; it lands in slot 5 of the bindings array, which
        // the constructor hands to the base class as the RecyclerView.
        sViewsWithIds.put(R.id.rv_list, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView sortText;

    public FragmentCrossCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array (indices 0 to 5) from the root view, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCrossCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields and matches the LiveData registrations 0
        // and 1 made in executeBindings. Slots 5, 4, 2 and 3 become the base class's RecyclerView,
        // srl, tvCity and tvOrderType.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sortText = (android.widget.TextView) bindings[1];
        this.sortText.setTag(null);
        this.srl.setTag(null);
        this.tvCity.setTag(null);
        this.tvOrderType.setTag(null);
        // invalidateAll replaces the all-ones starting flags with 0x8, which every mask in
        // executeBindings contains, so the first pass sets every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written by setters and LiveData callbacks and read in executeBindings, so
        // every access holds the object lock. Assigning 0x8 instead of OR-ing drops the finer
        // bits, because a full pass covers them anyway.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, while a change has been recorded but executeBindings
        // has not yet consumed it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 134 is accepted, the same id setViewmodel reports through
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false, so
        // the caller knows the value was not taken.
        boolean variableSet = true;
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.viewmodel.CrossCityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.viewmodel.CrossCityViewModel Viewmodel) {
        // The field is written before the bit is set, so a pass that sees 0x4 also sees the new
        // viewmodel. Bit 0x4 makes executeBindings re-read the click commands, the list helpers
        // and both LiveData fields.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for orderFilter and 1 for
        // sortType. A true result tells the base class a rebind is needed; unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onOrderFilterChange((androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.CheckListBean>) object, fieldId);
            case 1 :
                return onSortTypeChange((androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.CheckListBean>) object, fieldId);
        }
        return false;
    }
    private boolean onOrderFilterChange(androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.CheckListBean> ViewmodelOrderFilter, int fieldId) {
        // Only fieldId 0 counts as a change. Bit 0x1 is in masks 0xd and 0xf but not in 0xc or
        // 0xe, so only the order-type text is rebuilt.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSortTypeChange(androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.CheckListBean> ViewmodelSortType, int fieldId) {
        // Same pattern for sortType with bit 0x2, which only masks 0xe and 0xf include, so just
        // the sort text is rebuilt.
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
        // The flags are taken and cleared in one locked step, so a change that arrives during the
        // pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List viewmodelDataSource = null;
        java.lang.String viewmodelOrderTypeName = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelSortClick = null;
        com.lh.mvvmhabit.base.BaseRefreshAndLoadMorePresenter viewmodelLoadHelper = null;
        androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.CheckListBean> viewmodelOrderFilter = null;
        com.lh.baseutil.entity.bean.CheckListBean viewmodelOrderFilterValue = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelCityClick = null;
        com.chad.library.adapter.base.BaseQuickAdapter viewmodelAdapter = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOrderFilterClick = null;
        java.lang.String viewmodelSortTypeName = null;
        androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.CheckListBean> viewmodelSortType = null;
        com.lh.baseutil.entity.bean.CheckListBean viewmodelSortTypeValue = null;
        // The viewmodel is read once, so every value in this pass comes from the same instance.
        // With a null viewmodel every local stays null and the views receive null text, commands
        // and helpers.
        com.pelrovik.taxi.ui.viewmodel.CrossCityViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is viewmodel (0x4) or full invalidation (0x8). Commands and list helpers are
            // re-read only when the viewmodel is replaced, not when either LiveData fires.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewmodel != null) {
                        viewmodelSortClick = viewmodel.sortClick;
                        viewmodelDataSource = viewmodel.getDataSource();
                        viewmodelOrderFilterClick = viewmodel.orderFilterClick;
                        viewmodelCityClick = viewmodel.cityClick;
                        viewmodelLoadHelper = viewmodel.getLoadHelper();
                        viewmodelAdapter = viewmodel.getAdapter();
                    }
            }
            // Registration runs even when the viewmodel is null, passing null, so observation
            // follows whichever LiveData the current viewmodel holds. Id 0 here is what
            // onFieldChange switches on.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        viewmodelOrderFilter = viewmodel.orderFilter;
                    }
                    updateLiveDataRegistration(0, viewmodelOrderFilter);


                    if (viewmodelOrderFilter != null) {
                        viewmodelOrderFilterValue = viewmodelOrderFilter.getValue();
                    }
                    // A LiveData that holds no value yet yields a null name, which is passed to
                    // the text view as is.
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
        // Example: only sortType fired, so dirtyFlags is 0x2. 0x2 & 0xe is nonzero, so the sort
        // text is set. 0x2 & 0xc and 0x2 & 0xd are zero, so the click commands, the refresh helper
        // and the order text stay as they were.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortText, viewmodelSortTypeName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sortText, viewmodelSortClick, false);
            // The refresh layout gets the load helper, the data list and the adapter together, all
            // read in the 0xc block above.
            com.lh.mvvmhabit.binding.viewadapter.smartrefreshlayout.ViewAdapter.refreshAndLoadMoreHelper(this.srl, viewmodelLoadHelper, viewmodelDataSource, viewmodelAdapter);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvCity, viewmodelCityClick, false);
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
