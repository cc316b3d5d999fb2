/*
 * Binds the address-selection screen's views to a StartAddressSelectViewModel and pushes typing in
 * the search box back into it. A change to one of the viewmodel's LiveData or ObservableField
 * values sets a bit in mDirtyFlags through onFieldChange, and a new viewmodel sets one through
 * setViewmodel. requestRebind then schedules executeBindings, which takes and clears the bits
 * under a lock and updates only the views tied to them. The search EditText is two-way:
 * searchTextListener copies its text into viewmodel.search. The included navigation bar shares
 * this binding's lifecycle owner, pending state and rebinds, and its back button calls
 * viewmodel.finish().
 */
package com.pelrovik.taxi.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;

public class ActivityAddressSelectBindingImpl extends ActivityAddressSelectBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    /**
     * Slot table with 14 entries, one per view index that mapBindings fills; the layout at index 2
     * holds the common_navigation_bar include, whose binding lands at index 7.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, 
            new String[] {"common_navigation_bar"},
            new int[] {7},
            new int[] {R.layout.common_navigation_bar});
        // Maps view ids to their slot in the bindings array, so views that have an id but no
        // binding expression, such as the map stub at index 1, are still found and handed to the
        // base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_stub, 1);
        sViewsWithIds.put(R.id.tv_cancel, 8);
        sViewsWithIds.put(R.id.select_city_layout, 9);
        sViewsWithIds.put(R.id.city_content_container, 10);
        sViewsWithIds.put(R.id.citys_list, 11);
        sViewsWithIds.put(R.id.tvSideBarHint, 12);
        sViewsWithIds.put(R.id.indexBar, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Layout at slot 2 that holds the included navigation bar; it is kept only so its tag can be
     * cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchTextListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the search text changes, through the text watcher installed on a full rebind.
        // It reads the EditText text and stores it in viewmodel.search; if the viewmodel or its
        // search LiveData is null, the text is dropped and nothing is written.
        @Override
        public void onChange() {
            // Inverse of viewmodel.search.getValue()
            //         is viewmodel.search.setValue((java.lang.String) searchText)
            java.lang.String searchText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.search != null
            boolean viewmodelSearchJavaLangObjectNull = false;
            // viewmodel
            com.pelrovik.taxi.ui.viewmodel.StartAddressSelectViewModel viewmodel = mViewmodel;
            // viewmodel.search
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSearch = null;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelSearch = viewmodel.search;

                viewmodelSearchJavaLangObjectNull = (viewmodelSearch) != (null);
                if (viewmodelSearchJavaLangObjectNull) {

                    viewmodelSearch.setValue(((java.lang.String) searchText));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 14-slot array whose index order matches
     * sIncludes and sViewsWithIds; the private constructor then casts each slot into its field.
     */
    public ActivityAddressSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddressSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed fields, matching local field ids 0 to 5 in onFieldChange
        // and in the registration calls in executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[10]
            , (com.pelrovik.taxi.widget.drag.CityDragLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (com.lh.base.widget.IndexBar) bindings[13]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            , (com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags that the view lookup matched on, so these views' tags are free once
        // binding is set up.
        this.citydragLayout.setTag(null);
        this.etSearch.setTag(null);
        // Lets a binding inflated later from the map stub know that this binding is its parent.
        this.mapStub.setContainingBinding(this);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.searchList.setTag(null);
        this.tvCity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first executeBindings, so initial values, the
        // text watcher and the navigation bar setup are applied.
        invalidateAll();
    }

    /**
     * Replaces the flags with the rebind-everything bit 0x80 rather than ORing it in; every mask
     * in executeBindings includes 0x80, so all blocks run. The included bar is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit set or the included navigation bar reports pending
     * work of its own.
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
     * Only variable id 134, the viewmodel, is accepted; any other id leaves state untouched and
     * returns false. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.viewmodel.StartAddressSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x40 so every per-field block re-reads from the new viewmodel, announces id 134 to
     * property observers and schedules a rebind. Null is allowed and yields defaults: hidden
     * search list, null texts, and the isSelectCity false branch.
     */
    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.viewmodel.StartAddressSelectViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    /**
     * Hands the same owner to the included bar so its LiveData bindings follow the same lifecycle
     * as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from observed field id 0 to 5 to the handler that sets its dirty bit; the
     * ids match the first argument of the registration calls in executeBindings. Any other id
     * returns false, meaning no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsShowSearchList((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNavigationBar((com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) object, fieldId);
            case 3 :
                return onChangeViewmodelIsSelectCity((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelSearch((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelMCurrenCity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1 and returns true to ask for a rebind; any
     * other field id returns false. The handlers below follow the same rule for bits 0x2 to 0x20.
     */
    private boolean onChangeViewmodelIsShowSearchList(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsShowSearchList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires for changes reported by the included navigation bar and sets 0x4, a bit that none of
     * the viewmodel blocks in executeBindings test.
     */
    private boolean onChangeNavigationBar(com.lh.mvvmhabit.databinding.CommonNavigationBarBinding NavigationBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsSelectCity(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsSelectCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSearch(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSearch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMCurrenCity(androidx.databinding.ObservableField<java.lang.String> ViewmodelMCurrenCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so a change arriving mid-pass sets fresh bits
     * for the next pass instead of being lost. Each block then re-reads one value when its own
     * bit, 0x40 (new viewmodel) or 0x80 (everything) is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelTitleGet = null;
        com.pelrovik.taxi.ui.viewmodel.StartAddressSelectViewModel viewmodel = mViewmodel;
        int searchListVisibility = 0;
        java.lang.Boolean viewmodelIsSelectCityGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSearch = null;
        boolean viewmodelIsShowSearchListGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelTitle = null;
        int viewmodelIsSelectCityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsShowSearchList = null;
        java.lang.String viewmodelSearchGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelMCurrenCity = null;
        java.lang.String viewmodelMCurrenCityGet = null;
        boolean viewmodelIsSelectCityGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsSelectCity = null;
        Drawable viewmodelIsSelectCityViewAndroidDrawableIcSearchViewNull = null;
        int viewmodelIsSelectCityViewGONEViewVISIBLE = 0;
        java.lang.String viewmodelIsSelectCityViewAndroidStringCitySearchHintViewAndroidStringStartAddressSelectHint = null;

        // 0xfb covers every low bit except 0x4, so a change coming only from the navigation bar
        // skips all viewmodel reads.
        if ((dirtyFlags & 0xfbL) != 0) {

            // 0xc1 is 0x80 | 0x40 | 0x1: a full rebind, a new viewmodel, or a change to
            // isShowSearchList.
            if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.isShowSearchList
                            viewmodelIsShowSearchList = viewmodel.isShowSearchList;
                        }
                        // Re-points observer slot 0 at the current LiveData, which may be null or
                        // a different object after a viewmodel swap.
                        updateLiveDataRegistration(0, viewmodelIsShowSearchList);

                        // safeUnbox turns a null value into false, so a missing viewmodel,
                        // LiveData or value hides the search list.
                        if (viewmodelIsShowSearchList != null) {
                            // read viewmodel.isShowSearchList.getValue()
                            viewmodelIsShowSearchListGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsShowSearchList.getValue());
                        }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewmodelIsShowSearchListGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read viewmodel.isShowSearchList.getValue() ? View.VISIBLE : View.GONE
                searchListVisibility = ((viewmodelIsShowSearchListGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc2 selects a title change, a new viewmodel or a full rebind; the title goes to the
            // navigation bar.
            if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.title
                            viewmodelTitle = viewmodel.title;
                        }
                        updateLiveDataRegistration(1, viewmodelTitle);

                        if (viewmodelTitle != null) {
                            // read viewmodel.title.getValue()
                            viewmodelTitleGet = viewmodelTitle.getValue();
                        }
            }
            // One boolean drives four views. Example: isSelectCity true gives the city drag layout
            // VISIBLE, the ic_search left drawable, the city search hint, and the map stub and
            // city text GONE; false or null gives the reverse, no left drawable and the start
            // address hint.
            if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.isSelectCity
                            viewmodelIsSelectCity = viewmodel.isSelectCity;
                        }
                        updateLiveDataRegistration(3, viewmodelIsSelectCity);

                        if (viewmodelIsSelectCity != null) {
                            // read viewmodel.isSelectCity.getValue()
                            viewmodelIsSelectCityGet = viewmodelIsSelectCity.getValue();
                        }

                        // read viewmodel.isSelectCity.getValue()
                        viewmodelIsSelectCityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsSelectCityGet);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewmodelIsSelectCityGetValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read viewmodel.isSelectCity.getValue() ? View.VISIBLE : View.GONE
                viewmodelIsSelectCityViewVISIBLEViewGONE = ((viewmodelIsSelectCityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewmodel.isSelectCity.getValue() ? @drawable/ic_search : null
                viewmodelIsSelectCityViewAndroidDrawableIcSearchViewNull = ((viewmodelIsSelectCityGetValue) ? (AppCompatResources.getDrawable(etSearch.getContext(), R.drawable.ic_search)) : (null));
                // read viewmodel.isSelectCity.getValue() ? View.GONE : View.VISIBLE
                viewmodelIsSelectCityViewGONEViewVISIBLE = ((viewmodelIsSelectCityGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewmodel.isSelectCity.getValue() ? @string/city_search_hint : @string/start_address_select_hint
                viewmodelIsSelectCityViewAndroidStringCitySearchHintViewAndroidStringStartAddressSelectHint = ((viewmodelIsSelectCityGetValue) ? (etSearch.getResources().getString(R.string.city_search_hint)) : (etSearch.getResources().getString(R.string.start_address_select_hint)));
            }
            // 0xd0 selects a change to the search text; its value flows back into the EditText
            // below.
            if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.search
                            viewmodelSearch = viewmodel.search;
                        }
                        updateLiveDataRegistration(4, viewmodelSearch);

                        if (viewmodelSearch != null) {
                            // read viewmodel.search.getValue()
                            viewmodelSearchGet = viewmodelSearch.getValue();
                        }
            }
            // mCurrenCity is an ObservableField rather than LiveData, so it is watched with
            // updateRegistration under id 5 instead of updateLiveDataRegistration.
            if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.mCurrenCity
                            viewmodelMCurrenCity = viewmodel.mCurrenCity;
                        }
                        updateRegistration(5, viewmodelMCurrenCity);

                        if (viewmodelMCurrenCity != null) {
                            // read viewmodel.mCurrenCity.get()
                            viewmodelMCurrenCityGet = viewmodelMCurrenCity.get();
                        }
            }
        }
        // Views are written only after all values are read, and each write uses the same mask as
        // the read that produced its value.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.citydragLayout.setVisibility(viewmodelIsSelectCityViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.etSearch, viewmodelIsSelectCityViewAndroidDrawableIcSearchViewNull);
            this.etSearch.setHint(viewmodelIsSelectCityViewAndroidStringCitySearchHintViewAndroidStringStartAddressSelectHint);
            // Only the stub's visibility is set, and only while it is not inflated; once inflated,
            // the map view is not touched here.
            if(!this.mapStub.isInflated()) {
                this.mapStub.getViewStub().setVisibility(viewmodelIsSelectCityViewGONEViewVISIBLE);
            }
            this.tvCity.setVisibility(viewmodelIsSelectCityViewGONEViewVISIBLE);
        }
        // Writing the text fires searchTextListener, which stores it back in viewmodel.search;
        // TextViewBindingAdapter.setText skips the write when the text is unchanged, which keeps
        // the two directions from looping.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewmodelSearchGet);
        }
        // Runs only on a full rebind (0x80). It installs the two-way text watcher and sets the
        // navigation bar's fixed style and back listener, none of which depend on viewmodel
        // values.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchTextListener);
            this.navigationBar.setIsTranslate(false);
            this.navigationBar.setIsBlackBackground(true);
            // Back clicks go through mCallback1 to _internalCallbackOnClick.
            this.navigationBar.setBackListener(((android.view.View.OnClickListener)(mCallback1)));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.navigationBar.setTitle(viewmodelTitleGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.searchList.setVisibility(searchListVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, viewmodelMCurrenCityGet);
        }
        // The included bar is executed on every pass, so its own pending changes apply even when
        // no bit here is set.
        executeBindingsOn(navigationBar);
        // The map stub's binding exists only after the stub has been inflated and only if its
        // layout has bindings.
        if (mapStub.getBinding() != null) {
            executeBindingsOn(mapStub.getBinding());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // viewmodel
        com.pelrovik.taxi.ui.viewmodel.StartAddressSelectViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        // sourceId is not checked, since mCallback1 with id 1 is the only callback; a back click
        // with no viewmodel set does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            viewmodel.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewmodel.isShowSearchList
        0x2L: viewmodel.title
        0x4L: navigationBar
        0x8L: viewmodel.isSelectCity
        0x10L: viewmodel.search
        0x20L: viewmodel.mCurrenCity
        0x40L: viewmodel
        0x80L: rebind everything
    flag mapping end*/
}
