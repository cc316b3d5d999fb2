/*
 * Keeps the city selection screen and its view model in step in both directions. The view model's
 * search LiveData is pushed into the search box, and each edit of the box is written back through
 * an inverse listener. Its isShowSearchList LiveData decides whether the search results list is
 * shown or gone. Each setter or LiveData callback records its cause as a bit in mDirtyFlags and
 * asks for a rebind; executeBindings later reads and clears the bits and updates only the views
 * those bits cover, while the navigation bar is configured only on a full refresh.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrovik.taxi.R;

public class ActivityCitySelectBindingImpl extends ActivityCitySelectBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in all; the include table says the navigation bar layout sits inside
        // the root view at slot 0 and takes slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {3},
            new int[] {R.layout.common_navigation_bar});
        // Views found by id rather than by a binding tag take slots 4 to 8; none of them is
        // updated in executeBindings, they are only exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.city_content_container, 5);
        sViewsWithIds.put(R.id.citys_list, 6);
        sViewsWithIds.put(R.id.tvSideBarHint, 7);
        sViewsWithIds.put(R.id.indexBar, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher installed in executeBindings after each edit of the search
        // box; the current text is copied into viewmodel.search, and if the view model or its
        // search LiveData is null the edit is stored nowhere.
        @Override
        public void onChange() {
            // Inverse of viewmodel.search.getValue()
            //         is viewmodel.search.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // viewmodel
            com.pelrovik.taxi.ui.viewmodel.CitySelectViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.search != null
            boolean viewmodelSearchJavaLangObjectNull = false;
            // viewmodel.search
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSearch = null;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelSearch = viewmodel.search;

                viewmodelSearchJavaLangObjectNull = (viewmodelSearch) != (null);
                if (viewmodelSearchJavaLangObjectNull) {

                    // LiveData.setValue must run on the main thread, where text edits arrive; the
                    // change comes back through onChangeViewmodelSearch and rewrites the box,
                    // which the library's setText skips when the text is already equal, so no loop
                    // forms.
                    viewmodelSearch.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 isShowSearchList changed, 0x2 navigation bar changed, 0x4 search changed, 0x8 view
     * model replaced, 0x10 full refresh. All bits start set, and the constructor's invalidateAll
     * then narrows them to 0x10.
     */
    private long mDirtyFlags = -1L;
    public ActivityCitySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the nine slots from binding tags, the
        // id table and the include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCitySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots, matching onFieldChange: 0 is isShowSearchList, 1 is the navigation
        // bar, 2 is search.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (com.lh.base.widget.IndexBar) bindings[8]
            , (com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapping used to find these views, leaving the tag of each view
        // free.
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchList.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which installs the text watcher and sets up the
        // navigation bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone is enough: every guard mask in
                // executeBindings (0x1d, 0x19, 0x1c, 0x10) contains it.
                mDirtyFlags = 0x10L;
        }
        // The included bar is invalidated as well, so it applies the values set in the next pass.
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit or the included bar still has
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 134 is the id of the viewmodel variable
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.viewmodel.CitySelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.viewmodel.CitySelectViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // The model is stored before the bit is set, so the pass that clears 0x8 reads the new
            // model and moves both LiveData observers onto its instances.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included bar as well; without an owner the LiveData fields are
        // not observed, so view model changes would not reach the views.
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed slot, and fieldId 0 means the whole object changed, which
        // is how LiveData changes arrive; an unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsShowSearchList((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeNavigationBar((com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelSearch((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the library schedule a rebind for the bit just set; any other fieldId
     * is ignored.
     */
    private boolean onChangeViewmodelIsShowSearchList(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsShowSearchList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationBar(com.lh.mvvmhabit.databinding.CommonNavigationBarBinding NavigationBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSearch(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSearch, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // updated sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewmodel.isShowSearchList.getValue() ? View.VISIBLE : View.GONE
        int viewmodelIsShowSearchListViewGONEViewVISIBLE = 0;
        // viewmodel.isShowSearchList
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsShowSearchList = null;
        // viewmodel.search.getValue()
        java.lang.String viewmodelSearchGet = null;
        // unboxed viewmodel.isShowSearchList.getValue()
        boolean viewmodelIsShowSearchListGet = false;
        // viewmodel
        com.pelrovik.taxi.ui.viewmodel.CitySelectViewModel viewmodel = mViewmodel;
        // viewmodel.search
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSearch = null;
        // viewmodel.isShowSearchList.getValue()
        java.lang.Boolean viewmodelIsShowSearchListGetValue = null;

        // 0x1d joins every cause that needs a LiveData value read: full refresh, new view model,
        // search change or list visibility change.
        if ((dirtyFlags & 0x1dL) != 0) {

            // 0x19 is full refresh, new view model or isShowSearchList change. Example: only
            // search changed gives dirty 0x4, and 0x4 & 0x19 is 0, so visibility is neither read
            // nor set.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isShowSearchList
                    viewmodelIsShowSearchList = viewmodel.isShowSearchList;
                }
                // Points observer slot 0 at the current LiveData; a null view model passes null
                // here and drops the earlier observer.
                updateLiveDataRegistration(0, viewmodelIsShowSearchList);

                if (viewmodelIsShowSearchList != null) {
                    // read viewmodel.isShowSearchList.getValue()
                    viewmodelIsShowSearchListGetValue = viewmodelIsShowSearchList.getValue();
                }
                // A null view model, null LiveData or null value all unbox to false, which hides
                // the list with GONE.
                viewmodelIsShowSearchListGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsShowSearchListGetValue);

                if ((dirtyFlags & 0x19L) != 0) {
                    if(viewmodelIsShowSearchListGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read viewmodelIsShowSearchListGet ? View.VISIBLE : View.GONE
                viewmodelIsShowSearchListViewGONEViewVISIBLE = ((viewmodelIsShowSearchListGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x1c is full refresh, new view model or search change.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.search
                    viewmodelSearch = viewmodel.search;
                }

                updateLiveDataRegistration(2, viewmodelSearch);

                if (viewmodelSearch != null) {
                    // read viewmodel.search.getValue()
                    viewmodelSearchGet = viewmodelSearch.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs under the same mask as the read above, so viewmodelSearchGet holds the current
            // value here, null included.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewmodelSearchGet);
        }
        // Only a full refresh installs the watcher and the fixed bar settings, so setting a new
        // view model does not install them again.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            this.navigationBar.setIsTranslate(java.lang.Boolean.FALSE);
            this.navigationBar.setIsBlackBackground(java.lang.Boolean.TRUE);
            this.navigationBar.setTitle(this.getRoot().getResources().getString(R.string.city_select));
            this.navigationBar.setBackListener(this.mCallback1);
        }
        // Uses the mask of the block that computed the value, so the local's starting value is
        // never written to the list.
        if ((dirtyFlags & 0x19L) != 0) {

            this.searchList.setVisibility(viewmodelIsShowSearchListViewGONEViewVISIBLE);
        }
        // Flushes the included bar's pending values in this same pass instead of waiting for its
        // own rebind.
        executeBindingsOn(navigationBar);
    }
    // back button of the navigation bar
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is not checked because id 1 is the only callback; with no view model a tap on
        // back does nothing.
        com.pelrovik.taxi.ui.viewmodel.CitySelectViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            viewmodel.finish();
        }
    }
}
