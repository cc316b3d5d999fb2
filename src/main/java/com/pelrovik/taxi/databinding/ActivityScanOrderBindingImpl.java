/*
 * Concrete binding for the scan-order screen, including an included navigation bar binding. Dirty
 * bits track the navigation bar, the countdown LiveData, the view model and a one-time setup pass.
 * executeBindings puts the current countdown text into tvCountDown and, on the first pass only,
 * sets up the navigation bar's back listener, background flags and title. It then runs the
 * navigation bar's own bindings. Invalidation, pending-work checks and the lifecycle owner are all
 * forwarded to the included binding.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.pelrovik.taxi.R;

public class ActivityScanOrderBindingImpl extends ActivityScanOrderBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has six slots. The include is declared on slot 0, the root, and puts the
        // common_navigation_bar binding into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {2},
            new int[] {com.pelrovik.taxi.R.layout.common_navigation_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 3 to 5, which the constructor passes as viewScanBg, llCode and
        // ivQrCode.
        sViewsWithIds.put(R.id.view_scan_bg, 3);
        sViewsWithIds.put(R.id.ll_code, 4);
        sViewsWithIds.put(R.id.iv_qr_code, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback6;

    public ActivityScanOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityScanOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields: slot 0 for the navigation bar and slot 1
        // for the countdown LiveData.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.tvCountDown.setTag(null);
        setRootTag(root);
        // listeners
        callback6 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 (flag 3) marks the first pass. It runs the navigation bar setup, and because
                // 0xe contains it, the countdown is read too.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, so it rebinds fully.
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
        // Work still pending in the included binding also counts as pending here.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.personal.scan.ScanCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.personal.scan.ScanCodeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 2 is inside 0xe, so a new model re-reads the countdown. It is not 0x8, so the
            // navigation bar is not set up again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData inside the included binding is observed with the same
        // lifecycle.
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1 and slot 1 to bit 0x2. Returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationBar((com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) object, fieldId);
            case 1 :
                return onChangeTimeCountDown((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationBar(com.lh.mvvmhabit.databinding.CommonNavigationBarBinding NavigationBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeCountDown(androidx.lifecycle.MutableLiveData<android.text.Spanned> TimeCountDown, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned timeCountDownValue = null;
        com.pelrovik.taxi.ui.personal.scan.ScanCodeViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<android.text.Spanned> timeCountDown = null;

        // 0xe covers flags 1 to 3. Bit 0x1 (the navigation bar) alone does no work in this block.
        if ((dirtyFlags & 0xeL) != 0) {


            if (viewmodel != null) {
                // read viewmodel.timeCountDownData
                timeCountDown = viewmodel.timeCountDownData;
            }
            // Registered even when the value is null, so observer slot 1 always follows the
            // current view model's countdown.
            updateLiveDataRegistration(1, timeCountDown);


            if (timeCountDown != null) {
                // read viewmodel.timeCountDownData.getValue()
                timeCountDownValue = timeCountDown.getValue();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // First pass only: the back listener, black background on, translate off, and the
            // title from a string resource.
            this.navigationBar.setBackListener(callback6);
            this.navigationBar.setIsBlackBackground(Boolean.TRUE);
            this.navigationBar.setIsTranslate(Boolean.FALSE);
            this.navigationBar.setTitle(this.getRoot().getResources().getString(R.string.personal_center_scan_code));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Sets the Spanned text, which is null when the model, the LiveData or its value is
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountDown, timeCountDownValue);
        }
        // Runs the included binding's pending work after this binding's own views are updated.
        executeBindingsOn(navigationBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // localize variables for thread safety
        com.pelrovik.taxi.ui.personal.scan.ScanCodeViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            // A back click closes the screen through the view model, and does nothing if no model
            // is set.
            viewmodel.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationBar
        flag 1 (0x2L): viewmodel.timeCountDownData
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
