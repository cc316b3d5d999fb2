/*
 * Binds EndAddressSelectViewModel to the end-address selection layout. Each observed value
 * (isShowSearchList, title, isSelectCity, search, the current-city field) and the included
 * navigation bar owns one bit in mDirtyFlags. Two more bits stand for a new view model and for a
 * full invalidation, and change callbacks set bits and request a rebind. executeBindings takes and
 * clears the bits under the lock, rereads only the values whose masks match and re-registers
 * observers on them. It then writes the results into the views and finally runs the navigation
 * bar's own bindings. Text typed into etSearch flows back into viewmodel.search, and the back
 * button calls viewmodel.finish().
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrovik.taxi.R;

public class ActivityEndAddressSelectBindingImpl extends ActivityEndAddressSelectBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve binding slots. Slot 0, the root LinearLayout, includes
        // common_navigation_bar, whose binding lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {5},
            new int[] {R.layout.common_navigation_bar});
        // Views with an id but no binding expression take slots 6 to 11. Slots 1 to 4 hold the
        // views that the layout's expressions write to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.select_city_layout, 7);
        sViewsWithIds.put(R.id.city_content_container, 8);
        sViewsWithIds.put(R.id.citys_list, 9);
        sViewsWithIds.put(R.id.tvSideBarHint, 10);
        sViewsWithIds.put(R.id.indexBar, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // writes the edited search text back into viewmodel.search
    private androidx.databinding.InverseBindingListener searchTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current EditText content as a String so it can be pushed into the view
            // model.
            java.lang.String searchText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            com.pelrovik.taxi.ui.viewmodel.EndAddressSelectViewModel viewmodel = mViewmodel;
            // If there is no view model or no search LiveData, the edit is dropped instead of
            // throwing.
            if (viewmodel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSearch = viewmodel.search;
                if (viewmodelSearch != null) {
                    viewmodelSearch.setValue(searchText);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree once and fills the 12-slot array that the private
     * constructor unpacks.
     */
    public ActivityEndAddressSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEndAddressSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local observable slots: 0 isShowSearchList, 1 title, 2 navigationBar, 3
        // isSelectCity, 4 search, 5 current city. These are the same numbers onFieldChange
        // switches on.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[8]
            , (com.pelrovik.taxi.widget.drag.CityDragLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (com.lh.base.widget.IndexBar) bindings[11]
            , (com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags on the expression-bound views and the root, removing the markers
        // mapBindings used to locate them.
        this.citydragLayout.setTag(null);
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchList.setTag(null);
        this.tvCity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 1);
        // Starts with only the full-invalidation bit 0x80 set. The first executeBindings therefore
        // reads every value and also installs the one-time navigation bar setup and text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing is enough, because 0x80 is part of every mask tested in
        // executeBindings, so every group refreshes.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included navigation bar keeps its own dirty flags, so it must be invalidated
        // separately.
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is pending work if any bit is set here or in the included binding; this
            // binding is checked first.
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
        // Only variable id 134 is handled, by passing the value to setViewmodel. Any other id
        // returns false so the caller knows nothing was applied. A value of the wrong type makes
        // the cast throw ClassCastException.
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.viewmodel.EndAddressSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.viewmodel.EndAddressSelectViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x40 is in every value mask (0xc1, 0xc2, 0xc8, 0xd0, 0xe0). A new view model
            // therefore causes every field to be reread and every observer to move to the new
            // object.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that the viewmodel property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local slot to its dirty bit, slot n setting bit 1 << n: slot 0 sets 0x1, slot
        // 3 sets 0x8 and slot 5 sets 0x20. Returning true makes the base class schedule a rebind;
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onIsShowSearchListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onNavigationBarChanged((com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) object, fieldId);
            case 3 :
                return onIsSelectCityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onSearchChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onCurrentCityChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onIsShowSearchListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsShowSearchList, int fieldId) {
        // Only a change reported with field id 0 marks the bit; any other field id is ignored. The
        // five handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onNavigationBarChanged(com.lh.mvvmhabit.databinding.CommonNavigationBarBinding NavigationBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsSelectCityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsSelectCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSearchChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Search, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onCurrentCityChanged(androidx.databinding.ObservableField<java.lang.String> CurrentCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock. A change that arrives during this pass then
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelTitle = null;
        java.lang.String viewmodelTitleGetValue = null;
        android.graphics.drawable.Drawable viewmodelIsSelectCityEtSearchCompatDrawableRIcSearchJavaLangObjectNullEtSearchGetContextViewmodelIsSelectCityViewmodelIsSelectCityDrawableNull = null;
        java.lang.String javaLangObjectNullEtSearchGetResourcesGetStringRCitySearchHintViewmodelIsSelectCityViewmodelIsSelectCityEtSearchGetResourcesGetStringREndAddressSelectHintEtSearchGetResources = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsShowSearchList = null;
        int viewmodelIsSelectCityViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewmodelIsShowSearchListGetValue = null;
        int viewmodelIsSelectCityViewVISIBLEViewGONE = 0;
        int viewmodelIsShowSearchListViewVISIBLEViewGONE = 0;
        com.pelrovik.taxi.ui.viewmodel.EndAddressSelectViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsSelectCity = null;
        java.lang.Boolean viewmodelIsSelectCityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSearch = null;
        java.lang.String viewmodelCurrenCityGet = null;
        java.lang.String viewmodelSearchGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelCurrenCity = null;

        // 0xfb covers every low bit except 0x4. A change inside the navigation bar alone therefore
        // skips rereading the view model, and only its own bindings run at the end.
        if ((dirtyFlags & 0xfbL) != 0) {

            // 0xc1 matches a full invalidation, a new view model or a change to isShowSearchList.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isShowSearchList
                        viewmodelIsShowSearchList = viewmodel.isShowSearchList;
                    }
                    // Re-registering slot 0 moves the observer to the current LiveData, or drops
                    // it when the view model or field is null.
                    updateLiveDataRegistration(0, viewmodelIsShowSearchList);

                    if (viewmodelIsShowSearchList != null) {
                        // read viewmodel.isShowSearchList.getValue()
                        viewmodelIsShowSearchListGetValue = viewmodelIsShowSearchList.getValue();
                    }

                    // read safeUnbox(viewmodel.isShowSearchList.getValue())
                    boolean viewmodelIsShowSearchListGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsShowSearchListGetValue);
                    // safeUnbox above turns a null Boolean into false, so the search list becomes
                    // GONE; true makes it VISIBLE. The high bits set here only record the chosen
                    // branch in the local copy and are not written back to mDirtyFlags.
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(viewmodelIsShowSearchListGetValueBoolean) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                    // read viewmodel.isShowSearchList.getValue() ? View.VISIBLE : View.GONE
                    viewmodelIsShowSearchListViewVISIBLEViewGONE = ((viewmodelIsShowSearchListGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Title is read only when 0xc2 matches (reset, new view model or title change). A null
            // value is passed to the navigation bar as is.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.title
                        viewmodelTitle = viewmodel.title;
                    }
                    updateLiveDataRegistration(1, viewmodelTitle);

                    if (viewmodelTitle != null) {
                        // read viewmodel.title.getValue()
                        viewmodelTitleGetValue = viewmodelTitle.getValue();
                    }
            }

            // One isSelectCity value drives four outputs. True gives citydragLayout VISIBLE,
            // tvCity GONE, the search icon as left drawable and the city_search_hint hint. False
            // or null gives the drag layout GONE, tvCity VISIBLE, no left drawable and
            // end_address_select_hint.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isSelectCity
                        viewmodelIsSelectCity = viewmodel.isSelectCity;
                    }
                    updateLiveDataRegistration(3, viewmodelIsSelectCity);

                    if (viewmodelIsSelectCity != null) {
                        // read viewmodel.isSelectCity.getValue()
                        viewmodelIsSelectCityGetValue = viewmodelIsSelectCity.getValue();
                    }

                    // read safeUnbox(viewmodel.isSelectCity.getValue())
                    boolean viewmodelIsSelectCityGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsSelectCityGetValue);
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(viewmodelIsSelectCityGetValueBoolean) {
                                dirtyFlags |= 0x200L | 0x800L | 0x8000L | 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x100L | 0x400L | 0x4000L | 0x10000L;
                        }
                    }

                    // read viewmodel.isSelectCity.getValue() ? @drawable/ic_search : null
                    viewmodelIsSelectCityEtSearchCompatDrawableRIcSearchJavaLangObjectNullEtSearchGetContextViewmodelIsSelectCityViewmodelIsSelectCityDrawableNull = ((viewmodelIsSelectCityGetValueBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(etSearch.getContext(), R.drawable.ic_search)) : null);
                    // read viewmodel.isSelectCity.getValue() ? @string/city_search_hint : @string/end_address_select_hint
                    javaLangObjectNullEtSearchGetResourcesGetStringRCitySearchHintViewmodelIsSelectCityViewmodelIsSelectCityEtSearchGetResourcesGetStringREndAddressSelectHintEtSearchGetResources = ((viewmodelIsSelectCityGetValueBoolean) ? (etSearch.getResources().getString(R.string.city_search_hint)) : (etSearch.getResources().getString(R.string.end_address_select_hint)));
                    // read viewmodel.isSelectCity.getValue() ? View.GONE : View.VISIBLE
                    viewmodelIsSelectCityViewGONEViewVISIBLE = ((viewmodelIsSelectCityGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewmodel.isSelectCity.getValue() ? View.VISIBLE : View.GONE
                    viewmodelIsSelectCityViewVISIBLEViewGONE = ((viewmodelIsSelectCityGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // viewmodel.search is both shown in etSearch and written by searchTextListener, which
            // makes it a two-way binding.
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

            // The current city is an ObservableField rather than LiveData, so it is registered
            // with updateRegistration, not updateLiveDataRegistration.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.currenCity
                        viewmodelCurrenCity = viewmodel.mCurrenCity;
                    }
                    // The LiveData slots above only deliver updates once setLifecycleOwner has
                    // supplied an owner. This ObservableField slot needs no owner.
                    updateRegistration(5, viewmodelCurrenCity);

                    if (viewmodelCurrenCity != null) {
                        // read viewmodel.currenCity.get()
                        viewmodelCurrenCityGet = viewmodelCurrenCity.get();
                    }
            }
        }
        // Runs only on full invalidation, at construction or on an explicit invalidateAll. It
        // applies the fixed navigation bar style and the back click callback.
        if ((dirtyFlags & 0x80L) != 0) {
            this.navigationBar.setIsTranslate(java.lang.Boolean.FALSE);
            this.navigationBar.setIsBlackBackground(java.lang.Boolean.TRUE);
            this.navigationBar.setBackListener(mCallback1);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.navigationBar.setTitle(viewmodelTitleGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.searchList.setVisibility(viewmodelIsShowSearchListViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.citydragLayout.setVisibility(viewmodelIsSelectCityViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.etSearch, viewmodelIsSelectCityEtSearchCompatDrawableRIcSearchJavaLangObjectNullEtSearchGetContextViewmodelIsSelectCityViewmodelIsSelectCityDrawableNull);
            this.etSearch.setHint(javaLangObjectNullEtSearchGetResourcesGetStringRCitySearchHintViewmodelIsSelectCityViewmodelIsSelectCityEtSearchGetResourcesGetStringREndAddressSelectHintEtSearchGetResources);
            this.tvCity.setVisibility(viewmodelIsSelectCityViewGONEViewVISIBLE);
        }
        // Runs on a search change or a reset. The adapter's setText leaves the EditText alone when
        // the text already matches, so a value just written back by searchTextListener does not
        // cause a loop.
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewmodelSearchGet);
        }
        // The watcher carrying searchTextListener is attached once, on full invalidation. That is
        // enough because the listener reads mViewmodel afresh at each edit.
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchTextListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, viewmodelCurrenCityGet);
        }
        // The included navigation bar's bindings run last, after its title, style and listener
        // have been set above.
        executeBindingsOn(navigationBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked: mCallback1, created with id 1 for the navigation bar's back
        // listener, is the only click callback. With no view model the click does nothing.
        com.pelrovik.taxi.ui.viewmodel.EndAddressSelectViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.finish();
        }
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the included navigation bar the same lifecycle owner, so its LiveData-bound values
        // also update.
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }
}
