/*
 * Connects the login screen's views to a LoginViewModel in both directions. Going forward,
 * executeBindings reads the view model's phone and isCheck LiveData and its onLoginClick command,
 * then writes them into the phone field, the get-code button's enabled state and click handler,
 * and the agreement checkbox. Going back, two inverse listeners copy user edits in the text field
 * and checkbox into those same LiveData values. Changes are kept as bits in mDirtyFlags, set by
 * setViewmodel, invalidateAll and the LiveData callbacks routed through onFieldChange, and one
 * executeBindings pass consumes them. The included navigation bar is configured on full refreshes,
 * and its back click reaches the view model's finish through _internalCallbackOnClick.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 11 is the number of view slots mapBindings fills; the root (index 0) includes
        // common_navigation_bar, whose binding goes into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {4},
            new int[] {com.pelrovik.taxi.R.layout.common_navigation_bar});
        // Views that have only an id and no binding tag are mapped from that id to slots 5 through
        // 10 so they can be passed to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_title, 5);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_phone_type, 6);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.iv_et_clear, 7);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.v_line, 8);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_login_prompt, 9);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_login_time, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Built once in the constructor with source id 1, it forwards the navigation bar's back click
     * to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener agreeCheckListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox changes. It reads isChecked and stores the value in
        // viewmodel.isCheck, and does nothing if the view model or its isCheck is null. The stored
        // value then arrives back through onIsCheckChanged and setChecked with the same state.
        @Override
        public void onChange() {
            // Inverse of viewmodel.isCheck.get()
            //         is viewmodel.isCheck.set(btnAgree.isChecked())
            boolean callbackArg_0 = btnAgree.isChecked();
            // localize variables for thread safety
            // viewmodel
            com.pelrovik.taxi.ui.viewmodel.LoginViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.isCheck != null
            boolean viewmodelIsCheckJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelIsCheckJavaLangObjectNull = (viewmodel.isCheck) != (null);
                if (viewmodelIsCheckJavaLangObjectNull) {




                    // The store uses setValue, so observers see the new state at once, on the
                    // thread running the checkbox callback.
                    viewmodel.isCheck.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneTextListener = new androidx.databinding.InverseBindingListener() {
        // Runs when etTelephone's text changes. getTextString turns the current text into a
        // String, which is stored in viewmodel.phone, and nothing happens when the view model or
        // its phone is null.
        @Override
        public void onChange() {
            // Inverse of viewmodel.phone.get()
            //         is viewmodel.phone.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTelephone))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTelephone);
            // localize variables for thread safety
            // viewmodel
            com.pelrovik.taxi.ui.viewmodel.LoginViewModel viewmodel = mViewmodel;
            // viewmodel.phone != null
            boolean viewmodelPhoneJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPhoneJavaLangObjectNull = (viewmodel.phone) != (null);
                if (viewmodelPhoneJavaLangObjectNull) {




                    // Storing the text sets bit 0x1 through onPhoneChanged, so the next pass
                    // recomputes the get-code button's enabled state from the edited text.
                    viewmodel.phone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;


    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: index 0 is the root, 1 to 3 are the tagged inputs, 4 is the include and 5 to
        // 10 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields match onFieldChange: slot 0 is phone, slot 1 is navigationBar and
        // slot 2 is isCheck. Note that etTelephone comes from index 1, btnAgree from index 2 and
        // btnGetCode from index 3.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            );
        // Tags are cleared once each view is captured, so the binding markers are not read again.
        this.btnAgree.setTag(null);
        this.btnGetCode.setTag(null);
        this.etTelephone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 1);
        // The first full pass is scheduled here, replacing the all-ones starting value of
        // mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. The nested bar is invalidated too, so both
                // bindings redo everything on the next pass.
                mDirtyFlags = 0x10L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included navigation bar also counts, even when this binding's own
        // mask is zero.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 134 is routed to setViewmodel; any other id returns false.
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.viewmodel.LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 is the view-model bit, and every mask tested in executeBindings includes it, so
            // swapping the view model re-reads all of its values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the included bar's LiveData observation follows the
        // same owner as this binding.
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPhoneChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onNavigationBarChanged((com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) object, fieldId);
            case 2 :
                return onIsCheckChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onPhoneChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Viewmodel, int fieldId) {
        // Only fieldId 0 sets the phone bit 0x1; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNavigationBarChanged(com.lh.mvvmhabit.databinding.CommonNavigationBarBinding NavigationBar, int fieldId) {
        // Bit 0x2 is in none of the masks executeBindings tests; the included bar is brought up to
        // date by executeBindingsOn at the end of each pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsCheckChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Viewmodel, int fieldId) {
        // Only fieldId 0 sets the isCheck bit 0x4; other ids return false.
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
            // Taking and clearing the mask in one locked step keeps any bit set during the pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrovik.taxi.ui.viewmodel.LoginViewModel viewmodel = mViewmodel;
        boolean viewmodelPhoneGetJavaLangStringLength11 = false;
        int viewmodelPhoneGetJavaLangStringLength = 0;
        boolean viewmodelIsCheckGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPhone1 = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnLoginClickAndroidxDatabindingBindingCommand = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsCheck1 = null;
        boolean viewmodelPhoneGetJavaLangStringLength112 = false;
        java.lang.String viewmodelPhoneGet1 = null;


        // 0x1d covers phone, isCheck, view model and full refresh. When only the navigation bar
        // bit 0x2 is set, every read of the view model is skipped.
        if ((dirtyFlags & 0x1dL) != 0) {

            // 0x18 means the view model was replaced or everything was invalidated; those are the
            // only times the command is re-read.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.onLoginClick
                    viewmodelOnLoginClickAndroidxDatabindingBindingCommand = viewmodel.onLoginClick;
                }
            }
            // 0x19 means the phone value changed, the view model was replaced or everything was
            // invalidated.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.phone
                    viewmodelPhone1 = viewmodel.phone;
                }
                // This points slot 0's observer at the current phone LiveData, or drops it when
                // that is null, so later setValue calls reach onPhoneChanged.
                updateLiveDataRegistration(0, viewmodelPhone1);


                if (viewmodelPhone1 != null) {
                    // read viewmodel.phone.get()
                    viewmodelPhoneGet1 = viewmodelPhone1.getValue();
                }


                // Null text leaves the length at 0, so the button is disabled. For example, a
                // 10-character value gives 10 < 11, so enabled is false, while an 11-character or
                // longer value enables it.
                if (viewmodelPhoneGet1 != null) {
                    // read viewmodel.phone.get().length()
                    viewmodelPhoneGetJavaLangStringLength = viewmodelPhoneGet1.length();
                }


                // read viewmodel.phone.get().length() < 11
                viewmodelPhoneGetJavaLangStringLength11 = (viewmodelPhoneGetJavaLangStringLength) < (11);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewmodelPhoneGetJavaLangStringLength11) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read !(viewmodel.phone.get().length() < 11)
                viewmodelPhoneGetJavaLangStringLength112 = !viewmodelPhoneGetJavaLangStringLength11;
            }

            // 0x1c means isCheck changed, the view model was replaced or everything was
            // invalidated.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.isCheck
                        viewmodelIsCheck1 = viewmodel.isCheck;
                    }
                    // Re-registers slot 2 on the current isCheck LiveData so that its later
                    // updates call onIsCheckChanged.
                    updateLiveDataRegistration(2, viewmodelIsCheck1);


                    // safeUnbox turns a null Boolean into false, so a missing value unchecks the
                    // box instead of throwing.
                    if (viewmodelIsCheck1 != null) {
                        // read viewmodel.isCheck.get()
                        viewmodelIsCheckGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsCheck1.getValue());
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnAgree, viewmodelIsCheckGet);
        }
        // Listeners and navigation-bar settings depend on no view-model value, so they are set
        // only on a full refresh. The inverse listeners read mViewmodel when they fire, so they
        // pick up a later swap.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.btnAgree, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreeCheckListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTelephone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextListener);
            this.navigationBar.setIsTranslate(true);
            this.navigationBar.setIsBlackBackground(true);
            // The back button gets mCallback1, which leads to viewmodel.finish.
            this.navigationBar.setBackListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Enabled only when the phone text has at least 11 characters, as computed above.
            this.btnGetCode.setEnabled(viewmodelPhoneGetJavaLangStringLength112);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTelephone, viewmodelPhoneGet1);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Re-applied with the possibly null command, so a new or missing view model also
            // changes the handler.
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnGetCode, viewmodelOnLoginClickAndroidxDatabindingBindingCommand, false);
        }
        // Runs the nested bar's pending bindings inside this pass, so its settings take effect
        // together with this layout's.
        executeBindingsOn(navigationBar);
    }
    // callback1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.pelrovik.taxi.ui.viewmodel.LoginViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // sourceId is not checked. mCallback1, with id 1, is the only listener created here, so
        // each call comes from the navigation bar's back click.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            // With no view model bound, the click has no effect.
            viewmodel.finish();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.phone
        flag 1 (0x2L): navigationBar
        flag 2 (0x4L): viewmodel.isCheck
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewmodel.phone.get().length() < 11 is false
        flag 6 (0x40L): viewmodel.phone.get().length() < 11 is true
    flag mapping end*/
}
