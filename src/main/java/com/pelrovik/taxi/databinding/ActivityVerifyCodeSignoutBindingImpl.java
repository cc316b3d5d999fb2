/*
 * Binds the sign-out verify-code screen to a VerifyCodeSignOutViewModel. Its code LiveData feeds
 * etCode and is written back from etCode through etCodeWatcher, and its phoneData LiveData fills
 * tvPhone. The included navigation bar is given fixed settings, a title from resources, and a back
 * listener that calls the view model's finish(). Updates are queued as bits in mDirtyFlags by
 * setViewmodel, by the LiveData observers through onFieldChange, or by invalidateAll.
 * executeBindings takes and clears those bits, refreshes only the matching views, and then runs
 * the bar's bindings.
 */
package com.pelrovik.taxi.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Acting as the OnClickListener.Listener lets mBackListener report clicks here with source id 1.
 */
public class ActivityVerifyCodeSignoutBindingImpl extends ActivityVerifyCodeSignoutBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. The root at slot 0 includes common_navigation_bar, whose binding
        // fills slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {3},
            new int[] {com.pelrovik.taxi.R.layout.common_navigation_bar});
        // tv_no_code and tv_sent_code carry no expressions but are collected into slots 4 and 5,
        // so they can be exposed as fields.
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
        // Pulls the current etCode text into viewmodel.code. When the view model or its code is
        // null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewmodel.code.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // viewmodel
            com.pelrovik.taxi.ui.personal.signout.code.VerifyCodeSignOutViewModel viewmodel = mViewmodel;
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




                    // This set marks bit 0x2, and the following pass writes the same string back
                    // to etCode. TextViewBindingAdapter.setText skips unchanged text, so the cycle
                    // stops there.
                    viewmodelCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings fills a six-element array from the tree under root, using sIncludes and
     * sViewsWithIds to place each view or include.
     */
    public ActivityVerifyCodeSignoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // call the super constructor with the binding component and expected views count
        this(bindingComponent, root, ActivityVerifyCodeSignoutBindingImpl.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * A count of 3 local fields covers the navigation bar (0), viewmodel.code (1) and
     * viewmodel.phoneData (2). The casts pick slots 2, 3, 4, 1 and 5 for etCode, navigationBar,
     * tvNoCode, tvPhone and tvSentCode.
     */
    private ActivityVerifyCodeSignoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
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
        // The root LinearLayout sits in slot 0. Resetting the tags removes the markers used to
        // find the bound views.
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
                // Bit 0x10 appears in every mask tested in executeBindings, so this alone forces
                // every branch to run.
                mDirtyFlags = 0x10L;
        }
        // The contained bar is invalidated as well, so its bindings also rerun on the next pass.
        navigationBar.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when any local bit is set, or when the contained bar still needs to
        // bind.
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
        // 134 is the only variable id handled, and it must carry a VerifyCodeSignOutViewModel or
        // the cast fails. Other ids return false with no change.
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.personal.signout.code.VerifyCodeSignOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.personal.signout.code.VerifyCodeSignOutViewModel Viewmodel) {
        // Bit 0x8 is part of both 0x1a and 0x1c, so the next pass rereads code and phoneData from
        // the new instance and re-registers their observers.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Announces that variable 134 changed, then schedules a pass.
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Sharing the owner with the bar matters because LiveData registrations need an owner to
        // observe. Without one, later LiveData changes would not update the views.
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 1 and 2 match the updateLiveDataRegistration calls in executeBindings. Any
        // other id returns false and triggers no rebind.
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
        // Only BR._all marks the bar dirty with 0x1. Because no view branch tests 0x1 alone, that
        // pass only runs executeBindingsOn.
        if (fieldId == com.pelrovik.taxi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCode, int fieldId) {
        // A code change sets 0x2, which matches only mask 0x1a, so etCode alone is redrawn.
        if (fieldId == com.pelrovik.taxi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPhone, int fieldId) {
        // A phoneData change sets 0x4, which matches only mask 0x1c, so tvPhone alone is redrawn.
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
            // Reading and zeroing under one lock means bits raised during this pass wait for the
            // next one instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPhone = null;
        java.lang.String viewmodelCodeGetValue = null;
        java.lang.String viewmodelPhoneGetValue = null;
        // Taking one local copy keeps the pass consistent if setViewmodel swaps the view model
        // partway through.
        com.pelrovik.taxi.ui.personal.signout.code.VerifyCodeSignOutViewModel viewmodel = mViewmodel;

        // Example: flags 0x4 from a phoneData change give 0x4 & 0x1e nonzero, 0x4 & 0x1a zero and
        // 0x4 & 0x1c nonzero, so only phoneData is reread.
        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.code
                    viewmodelCode = viewmodel.code;
                }
                // This runs with null too, which unhooks the observer from a previous view model's
                // LiveData.
                updateLiveDataRegistration(1, viewmodelCode);


                // With no view model or LiveData, the value stays null and etCode ends up showing
                // empty text.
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
                // The same holds for phoneData: registering null detaches the old observer.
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
        // This one-time setup runs on the invalidateAll bit only, not when code or phoneData
        // change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeWatcher);
            // The back listener set here is mBackListener, whose clicks come back through
            // _internalCallbackOnClick.
            this.navigationBar.setBackListener(mBackListener);
            this.navigationBar.setIsBlackBackground(true);
            this.navigationBar.setIsTranslate(false);
            // The title is read from the root view's resources on each 0x10 pass, together with
            // the other fixed bar settings.
            this.navigationBar.setTitle(getRoot().getResources().getString(com.pelrovik.taxi.R.string.personal_center_sign_out));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, viewmodelPhoneGetValue);
        }
        // The contained bar binds after this binding's own views.
        executeBindingsOn(navigationBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.pelrovik.taxi.ui.personal.signout.code.VerifyCodeSignOutViewModel viewmodel = mViewmodel;



        // sourceId is ignored because mBackListener is the only listener with this class as its
        // target. A click with no view model has no effect.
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
