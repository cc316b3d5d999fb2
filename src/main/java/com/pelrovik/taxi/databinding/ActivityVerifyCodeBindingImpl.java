/*
 * Keeps the verify-code screen's views in step with a VerifyCodeViewModel. Its code LiveData is
 * bound both ways to etCode, its phoneData LiveData is shown in tvPhone, and the included
 * navigation bar's back click goes to the view model's finish(). Changes are recorded as bits in
 * mDirtyFlags by setViewmodel, by the LiveData observers through onFieldChange, or by
 * invalidateAll. executeBindings later reads and clears those bits to pick which views to refresh.
 * Typing flows the other way: etCodeWatcher writes etCode's text back into viewmodel.code, and the
 * included bar binding is invalidated, given the lifecycle owner and executed along with this one.
 */
package com.pelrovik.taxi.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The class is also the click target for mBackListener, so a back click reaches
 * _internalCallbackOnClick with source id 1.
 */
public class ActivityVerifyCodeBindingImpl extends ActivityVerifyCodeBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots in all. Slot 0, the root layout, holds one include,
        // common_navigation_bar, whose binding lands in slot 3 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {3},
            new int[] {com.pelrovik.taxi.R.layout.common_navigation_bar});
        // Views that have ids but no expressions are still collected: tv_no_code goes to slot 4
        // and tv_sent_code to slot 5, which the constructor passes on as tvNoCode and tvSentCode.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_no_code, 4);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_sent_code, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mBackListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCodeWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs when etCode's text changes and copies that text into viewmodel.code. If there is no
        // view model, or its code is null, the edit is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewmodel.code.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // viewmodel
            com.pelrovik.taxi.ui.viewmodel.VerifyCodeViewModel viewmodel = mViewmodel;
            // viewmodel.code
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCode = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.code != null
            boolean viewmodelCodeJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelCode = viewmodel.code;

                viewmodelCodeJavaLangObjectNull = (viewmodelCode) != (null);
                if (viewmodelCodeJavaLangObjectNull) {




                    // Setting the value raises dirty bit 0x2, so the next executeBindings sets the
                    // same text back on etCode. TextViewBindingAdapter.setText ignores text equal
                    // to what the view already shows, which ends the round trip there.
                    viewmodelCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree under root and fills a six-element array of views and
     * include bindings, indexed as sIncludes and sViewsWithIds describe. The private constructor
     * unpacks it.
     */
    public ActivityVerifyCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // call the super constructor with the binding component and expected views count
        this(bindingComponent, root, ActivityVerifyCodeBindingImpl.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 3 matches the ids that onFieldChange handles: 0 for the navigation
     * bar, 1 for viewmodel.code and 2 for viewmodel.phoneData. Slots map as 2 etCode, 3
     * navigationBar, 4 tvNoCode, 1 tvPhone and 5 tvSentCode.
     */
    private ActivityVerifyCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // call the super constructor with the local field count and the bound views
        super(bindingComponent, root, 3
            , (com.lh.base.widget.CarYardsEditText) bindings[2]
            , (com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // setup each field
        this.etCode.setTag(null);
        // Slot 0 is the root LinearLayout. Clearing the tags on the bound views removes the
        // markers mapBindings used to find them.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPhone.setTag(null);
        // add the root tag into the tag set
        setRootTag(root);
        // listeners
        mBackListener = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 1);
        // run bindings
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x10 is enough for a full refresh, because every mask
                // executeBindings tests (0x1e, 0x1a, 0x10, 0x1c) contains 0x10. This also replaces
                // the all-ones starting value during construction.
                mDirtyFlags = 0x10L;
        }
        // The included bar is invalidated too, so its own bindings rerun when executeBindings
        // reaches executeBindingsOn.
        navigationBar.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any local dirty bit is set, or if the included navigation bar still
        // has bindings to run.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 134 is accepted. Its value must be a VerifyCodeViewModel, or the cast
        // throws ClassCastException. Any other id changes nothing and returns false.
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.viewmodel.VerifyCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.viewmodel.VerifyCodeViewModel Viewmodel) {
        // Bit 0x8 is in both 0x1a and 0x1c, so both LiveData branches rerun and move their
        // observers to the new instance's code and phoneData. A null view model clears both texts.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is also handed to the included bar. Without an owner, the LiveData
        // registrations made in executeBindings do not observe, so later value changes would not
        // reach the views.
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 and 2 come from the updateLiveDataRegistration calls in executeBindings. Unknown
        // ids return false, which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationBar((com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationBar(com.lh.mvvmhabit.databinding.CommonNavigationBarBinding NavigationBar, int fieldId) {
        // Only a whole-object change (BR._all) marks the bar with 0x1, and other property ids
        // return false. No view branch tests 0x1, so its effect is a rebind pass that ends in
        // executeBindingsOn.
        if (fieldId == com.pelrovik.taxi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCode, int fieldId) {
        // A new value in viewmodel.code sets 0x2. That matches mask 0x1a but not 0x1c, so only
        // etCode's text is refreshed.
        if (fieldId == com.pelrovik.taxi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPhone, int fieldId) {
        // A new value in viewmodel.phoneData sets 0x4. That matches 0x1c but not 0x1a, so only
        // tvPhone is refreshed.
        if (fieldId == com.pelrovik.taxi.BR._all) {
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
            // Flags are copied and cleared together under the lock, so a change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPhone = null;
        java.lang.String viewmodelCodeGetValue = null;
        // The view model is read once into a local, so every branch of this pass uses the same
        // instance even if setViewmodel runs meanwhile.
        com.pelrovik.taxi.ui.viewmodel.VerifyCodeViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelPhoneGetValue = null;

        // 0x1e is the union of the code, phoneData, view model and invalidateAll bits. The
        // navigation bar bit 0x1 alone skips all reads.
        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.code
                    viewmodelCode = viewmodel.code;
                }
                // This is called even when viewmodelCode is null, so a missing view model detaches
                // the old observer rather than leaving it on a stale LiveData.
                updateLiveDataRegistration(1, viewmodelCode);


                // A null view model or LiveData leaves the text null, and etCode then shows empty
                // text instead of keeping old input.
                if (viewmodelCode != null) {
                    // read viewmodel.code.getValue()
                    viewmodelCodeGetValue = viewmodelCode.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.phoneData
                    viewmodelPhone = viewmodel.phoneData;
                }
                // The same re-registration applies to phoneData, so tvPhone follows whichever view
                // model is current.
                updateLiveDataRegistration(2, viewmodelPhone);


                if (viewmodelPhone != null) {
                    // read viewmodel.phoneData.getValue()
                    viewmodelPhoneGetValue = viewmodelPhone.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewmodelCodeGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // These run only on the invalidateAll bit. The watcher and the bar's fixed settings
            // are applied on the first pass and after each invalidateAll, not on every value
            // change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeWatcher);
            this.navigationBar.setIsTranslate(true);
            this.navigationBar.setIsBlackBackground(true);
            // The back listener wired here is mBackListener, which leads to
            // _internalCallbackOnClick.
            this.navigationBar.setBackListener(mBackListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, viewmodelPhoneGetValue);
        }
        // The included bar's pending bindings run last, after this binding's own views are set.
        executeBindingsOn(navigationBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.pelrovik.taxi.ui.viewmodel.VerifyCodeViewModel viewmodel = mViewmodel;



        // sourceId is not checked, since mBackListener is the only listener built with this class
        // as its target. With no view model, a click does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationBar
        flag 1 (0x2L): viewmodel.code
        flag 2 (0x4L): viewmodel.phoneData
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
