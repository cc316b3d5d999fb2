/*
 * Binds a price confirmation screen to an OrderPayComfirmViewModel: two editable price fields with
 * add and reduce icons, a total rounded up by FormatUtil, a label, a confirm button and an
 * included navigation bar. Changes come in through setViewmodel or onFieldChange, which set bits
 * in mDirtyFlags under the lock and ask for a rebind. executeBindings then takes and clears those
 * bits, reads only the LiveData the bits name, and sets only the matching views. Six
 * OnClickListener stubs carry ids 1 to 6 back into _internalCallbackOnClick, and two
 * InverseBindingListeners copy typed text into basePriceData and highWayFeeData.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;

import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.generated.callback.OnClickListener;

/**
 * Implementing the stub Listener interface lets every click stub built below call back into this
 * one object, which picks the view model action from the stub's id.
 */
public class ActivityOrderPayComfirmBindingImpl extends ActivityOrderPayComfirmBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings that the root (index 0) includes common_navigation_bar, whose binding goes
     * into slot 10 of the 14-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 must match the size passed to mapBindings in the public constructor, or slots 11 to
        // 13 and the include in slot 10 would fall outside the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {10},
            new int[] {com.pelrovik.taxi.R.layout.common_navigation_bar});
        // Views with an id but no bound expression are listed here so mapBindings still places
        // them, in slots 11, 12 and 13, which the private constructor casts to TextView and
        // FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_title_desc, 11);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.view_bg, 12);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.view_bg_high_way, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the rounded total from viewmodel.priceTotal; mboundView2 below shows
     * viewmodel.basePriceNameData.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListener mCallback5;
    /**
     * Ids and roles, as wired in executeBindings and _internalCallbackOnClick: 1 back, 2 reduce
     * base price, 3 add base price, 4 reduce highway fee, 5 add highway fee, 6 confirm.
     */
    private OnClickListener mCallback3;
    private OnClickListener mCallback6;
    private OnClickListener mCallback4;
    private OnClickListener mCallback1;
    private OnClickListener mCallback2;

    /**
     * mapBindings walks the view tree once and returns the 14 views and the included binding that
     * the private constructor casts into fields.
     */
    public ActivityOrderPayComfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityOrderPayComfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observed local fields: the five view model LiveData (ids 0 to 4) plus
        // navigationBar (id 5), the same ids onFieldChange switches on.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            );
        // Tags that marked bound views for mapBindings are cleared once each view has been
        // captured into a field.
        this.edPrice.setTag(null);
        this.edPriceHighWay.setTag(null);
        this.ivAdd.setTag(null);
        this.ivAddHighWay.setTag(null);
        this.ivReduce.setTag(null);
        this.ivReduceHighWay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvComfirmPay.setTag(null);
        // Links the root view to this binding so the static bind/get lookups can find it from the
        // view.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        // Schedules the first full bind, so nothing shows view model data until executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * Assigns 0x80 rather than OR-ing it, replacing the all-ones start value of mDirtyFlags; every
     * mask in executeBindings includes 0x80, so this one bit refreshes every view and re-attaches
     * the constant listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included bar has its own flags and must be invalidated separately or it would keep
        // stale content.
        navigationBar.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has unapplied bits or the included bar still has pending work of its
     * own.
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
     * Accepts only variable id 134 and casts it to the view model type, so a wrong object for that
     * id throws ClassCastException; any other id is left alone and reported with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.order.viewmodel.OrderPayComfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every executeBindings mask except 0x80 alone, so a new view model causes
     * every LiveData to be read again and its observer registration moved to the new instance.
     */
    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.order.viewmodel.OrderPayComfirmViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that the view model property (same id 134 as
        // setVariable) changed.
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    /**
     * LiveData only delivers to a binding that has a lifecycle owner, so the included bar gets the
     * same owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration in executeBindings (0 to 4) or 5
     * for the bar; returning true is what asks for a rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPriceTotal((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 1 :
                return onChangeViewmodelBasePriceNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelHighWayFeeData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelBaseEnableData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelBasePriceData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeNavigationBar((com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change a LiveData reports, marks the total dirty with bit
     * 0x1; any other id returns false and no rebind follows.
     */
    private boolean onChangeViewmodelPriceTotal(androidx.lifecycle.MutableLiveData<java.lang.Double> ViewmodelPriceTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks the price name label dirty with bit 0x2 on a whole-value change.
     */
    private boolean onChangeViewmodelBasePriceNameData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelBasePriceNameData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks the highway fee field dirty with bit 0x4.
     */
    private boolean onChangeViewmodelHighWayFeeData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelHighWayFeeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks the enabled state and both drawables dirty with bit 0x8.
     */
    private boolean onChangeViewmodelBaseEnableData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelBaseEnableData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks the base price text dirty with bit 0x10.
     */
    private boolean onChangeViewmodelBasePriceData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelBasePriceData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 sits outside 0xdf and every other mask below, so it only keeps hasPendingBindings
     * true until executeBindingsOn(navigationBar) runs at the end.
     */
    private boolean onChangeNavigationBar(com.lh.mvvmhabit.databinding.CommonNavigationBarBinding NavigationBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags in one locked step, so a change that arrives while views are
     * being set adds new bits and triggers another pass instead of being cleared unseen.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double androidxDatabindingViewDataBindingSafeUnboxViewmodelPriceTotalGetValue = 0.0;
        java.lang.Double viewmodelPriceTotalGetValue = null;
        java.lang.String viewmodelBasePriceNameDataGetValue = null;
        BindingCommand<java.lang.String> viewmodelHighWayAfterTextChange = null;
        BindingCommand<java.lang.String> viewmodelBaseAfterTextChange = null;
        java.lang.String viewmodelHighWayFeeDataGetValue = null;
        com.pelrovik.taxi.ui.order.viewmodel.OrderPayComfirmViewModel viewmodel = mViewmodel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxFormatUtilOnFormatPriceRoundingCeilViewmodelPriceTotalGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Double> viewmodelPriceTotal = null;
        BindingCommand<java.lang.Boolean> viewmodelBaseFocusChange = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelBasePriceNameData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelHighWayFeeData = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResResOrCompatAndroidxAppCompatResourcesGetDrawableIvReduceGetContextIvReduceEnableUiIconReduceUnableUi = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelBaseEnableDataGetValue = false;
        android.graphics.drawable.Drawable androidxAppcompatContentResResOrCompatAndroidxAppCompatResourcesGetDrawableIvAddGetContextIvAddEnableUiIconAddUnableUi = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelBaseEnableData = null;
        java.lang.Boolean viewmodelBaseEnableDataGetValue = null;
        java.lang.String viewmodelBasePriceDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelBasePriceData = null;

        // 0xdf is every bit from 0 to 7 except 0x20; with only the navigation bar bit set, no view
        // model value is read.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 is priceTotal, view model or full invalidate; with no view model the
            // registration below receives null and the total is formatted from 0.0.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.priceTotal
                        viewmodelPriceTotal = viewmodel.priceTotal;
                    }
                    // Ties local id 0 to the current priceTotal LiveData so its later changes come
                    // back as onFieldChange(0, …).
                    updateLiveDataRegistration(0, viewmodelPriceTotal);


                    if (viewmodelPriceTotal != null) {
                        // read viewmodel.priceTotal.getValue()
                        viewmodelPriceTotalGetValue = viewmodelPriceTotal.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.priceTotal.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelPriceTotalGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelPriceTotalGetValue);
                    // read com.lh.baseutil.utils.FormatUtil.onFormatPriceRoundingCeil(androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.priceTotal.getValue()))
                    androidxDatabindingViewDataBindingSafeUnboxFormatUtilOnFormatPriceRoundingCeilViewmodelPriceTotalGetValue = com.lh.baseutil.utils.FormatUtil.onFormatPriceRoundingCeil(androidxDatabindingViewDataBindingSafeUnboxViewmodelPriceTotalGetValue);
            }
            // These commands are plain fields, not LiveData, so they are re-read only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.baseFocusChange
                        viewmodelBaseFocusChange = viewmodel.baseFocusChange;
                        // read viewmodel.highWayAfterTextChange
                        viewmodelHighWayAfterTextChange = viewmodel.highWayAfterTextChange;
                        // read viewmodel.baseAfterTextChange
                        viewmodelBaseAfterTextChange = viewmodel.baseAfterTextChange;
                    }
            }
            // Bit 0x2 case; a null view model or LiveData leaves the label text null.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.basePriceNameData
                        viewmodelBasePriceNameData = viewmodel.basePriceNameData;
                    }
                    updateLiveDataRegistration(1, viewmodelBasePriceNameData);


                    if (viewmodelBasePriceNameData != null) {
                        // read viewmodel.basePriceNameData.getValue()
                        viewmodelBasePriceNameDataGetValue = viewmodelBasePriceNameData.getValue();
                    }
            }
            // Bit 0x4 case for the highway fee text.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.highWayFeeData
                        viewmodelHighWayFeeData = viewmodel.highWayFeeData;
                    }
                    updateLiveDataRegistration(2, viewmodelHighWayFeeData);


                    if (viewmodelHighWayFeeData != null) {
                        // read viewmodel.highWayFeeData.getValue()
                        viewmodelHighWayFeeDataGetValue = viewmodelHighWayFeeData.getValue();
                    }
            }
            // A null baseEnableData value unboxes to false, which disables edPrice and picks both
            // unable drawables.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.baseEnableData
                        viewmodelBaseEnableData = viewmodel.baseEnableData;
                    }
                    updateLiveDataRegistration(3, viewmodelBaseEnableData);


                    if (viewmodelBaseEnableData != null) {
                        // read viewmodel.baseEnableData.getValue()
                        viewmodelBaseEnableDataGetValue = viewmodelBaseEnableData.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.baseEnableData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelBaseEnableDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelBaseEnableDataGetValue);
                // Records the branch in the local copy only: 0x200 and 0x800 for the enable
                // drawables, 0x100 and 0x400 for the unable ones, as the flag mapping at the end
                // of the class lists.
                if((dirtyFlags & 0xc8L) != 0) {
                    // Each drawable is loaded through AppCompatResources with its own ImageView's
                    // context, and only on a pass where bit 0x8, 0x40 or 0x80 is set.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelBaseEnableDataGetValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.baseEnableData.getValue()) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAdd.getContext(), R.drawable.icon_add_enable) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAdd.getContext(), R.drawable.icon_add_unable)
                    androidxAppcompatContentResResOrCompatAndroidxAppCompatResourcesGetDrawableIvAddGetContextIvAddEnableUiIconAddUnableUi = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelBaseEnableDataGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAdd.getContext(), R.drawable.icon_add_enable)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAdd.getContext(), R.drawable.icon_add_unable)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.baseEnableData.getValue()) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivReduce.getContext(), R.drawable.icon_reduce_enable) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivReduce.getContext(), R.drawable.icon_reduce_unable)
                    androidxAppcompatContentResResOrCompatAndroidxAppCompatResourcesGetDrawableIvReduceGetContextIvReduceEnableUiIconReduceUnableUi = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelBaseEnableDataGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivReduce.getContext(), R.drawable.icon_reduce_enable)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivReduce.getContext(), R.drawable.icon_reduce_unable)));
            }
            // Bit 0x10 case for the base price text shown in edPrice.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.basePriceData
                        viewmodelBasePriceData = viewmodel.basePriceData;
                    }
                    updateLiveDataRegistration(4, viewmodelBasePriceData);


                    if (viewmodelBasePriceData != null) {
                        // read viewmodel.basePriceData.getValue()
                        viewmodelBasePriceDataGetValue = viewmodelBasePriceData.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text already matches, which
            // stops the inverse listener's write-back from resetting edPrice while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edPrice, viewmodelBasePriceDataGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Only edPrice and the base add and reduce icons follow baseEnableData; edPriceHighWay
            // and the highway icons are not touched by it.
            this.edPrice.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewmodelBaseEnableDataGetValue);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAdd, androidxAppcompatContentResResOrCompatAndroidxAppCompatResourcesGetDrawableIvAddGetContextIvAddEnableUiIconAddUnableUi);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivReduce, androidxAppcompatContentResResOrCompatAndroidxAppCompatResourcesGetDrawableIvReduceGetContextIvReduceEnableUiIconReduceUnableUi);
        }
        // Command fields are handed to ViewAdapter helpers only when the view model changes or
        // everything is invalidated; with a null view model they pass as null.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.lh.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.addAfterTextChangedListener(this.edPrice, viewmodelBaseAfterTextChange);
            com.lh.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.addFocusChangeListener(this.edPrice, viewmodelBaseFocusChange);
            com.lh.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.addAfterTextChangedListener(this.edPriceHighWay, viewmodelHighWayAfterTextChange);
        }
        // Runs only when 0x80 is set, which setViewmodel and the LiveData handlers never set, so
        // listeners and bar settings are attached once per invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            // Only the after-text-changed slot is filled, so every finished edit of a field calls
            // its inverse listener and updates the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, basePriceChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edPriceHighWay, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, highWayFeeChangeListener);
            // Add icons use stubs 3 and 5, reduce icons 2 and 4, the bar's back button 1 and the
            // confirm text 6.
            this.ivAdd.setOnClickListener(mCallback3);
            this.ivAddHighWay.setOnClickListener(mCallback5);
            this.ivReduce.setOnClickListener(mCallback2);
            this.ivReduceHighWay.setOnClickListener(mCallback4);
            this.navigationBar.setBackListener(mCallback1);
            // Fixed bar settings: black background, not translucent, and the title from the
            // order_pay_comfirm string.
            this.navigationBar.setIsBlackBackground(java.lang.Boolean.TRUE);
            this.navigationBar.setIsTranslate(java.lang.Boolean.FALSE);
            this.navigationBar.setTitle(getRoot().getResources().getString(R.string.order_pay_comfirm));
            this.tvComfirmPay.setOnClickListener(mCallback6);
        }
        // Bit 0x4 or a new view model or full invalidate refreshes the highway fee field.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edPriceHighWay, viewmodelHighWayFeeDataGetValue);
        }
        // The total shown is the string from FormatUtil.onFormatPriceRoundingCeil, not the raw
        // Double.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxFormatUtilOnFormatPriceRoundingCeilViewmodelPriceTotalGetValue);
        }
        // Refreshes the price name label from basePriceNameData.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelBasePriceNameDataGetValue);
        }
        // Runs last, so the setters above on navigationBar take effect in this same pass.
        executeBindingsOn(navigationBar);
    }
    // Listener Stub Implementations
    private InverseBindingListener basePriceChangeListener = new InverseBindingListener() {
        // Copies edPrice's current text into basePriceData; that setValue comes back as
        // onFieldChange(4), and the rebind then finds the text unchanged. Does nothing if the view
        // model or its LiveData is null.
        @Override
        public void onChange() {
            // Writes the text of edPrice back to viewmodel.basePriceData
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edPrice);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelBasePriceData = null;
            // viewmodel
            com.pelrovik.taxi.ui.order.viewmodel.OrderPayComfirmViewModel viewmodel = mViewmodel;
            // viewmodel.basePriceData != null
            boolean viewmodelBasePriceJavaLangObjectNull = false;



            // mViewmodel is read once into a local so the null check and the write use the same
            // instance even if setViewmodel runs in between.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelBasePriceData = viewmodel.basePriceData;

                viewmodelBasePriceJavaLangObjectNull = (viewmodelBasePriceData) != (null);
                if (viewmodelBasePriceJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, which holds because a
                    // TextWatcher fires there.
                    viewmodelBasePriceData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener highWayFeeChangeListener = new InverseBindingListener() {
        // Same write-back as basePriceChangeListener, for edPriceHighWay into highWayFeeData,
        // which returns as onFieldChange(2).
        @Override
        public void onChange() {
            // Writes the text of edPriceHighWay back to viewmodel.highWayFeeData
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edPriceHighWay);
            // localize variables for thread safety
            // viewmodel.highWayFeeData != null
            boolean viewmodelHighWayFeeJavaLangObjectNull = false;
            // viewmodel
            com.pelrovik.taxi.ui.order.viewmodel.OrderPayComfirmViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.highWayFeeData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelHighWayFeeData = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelHighWayFeeData = viewmodel.highWayFeeData;

                viewmodelHighWayFeeJavaLangObjectNull = (viewmodelHighWayFeeData) != (null);
                if (viewmodelHighWayFeeJavaLangObjectNull) {




                    viewmodelHighWayFeeData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * sourceId is the id each stub was built with; a click while no view model is set is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.pelrovik.taxi.ui.order.viewmodel.OrderPayComfirmViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Stub 1, the bar's back button.
                    viewmodel.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel
                com.pelrovik.taxi.ui.order.viewmodel.OrderPayComfirmViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Stub 2, reduce icon of the base price, passes 1; stub 4 passes 4 for the
                    // highway fee.
                    viewmodel.reducePrice(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.pelrovik.taxi.ui.order.viewmodel.OrderPayComfirmViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Stub 3, add icon of the base price, passes 1; stub 5 passes 4 for the
                    // highway fee.
                    viewmodel.addPrice(1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.pelrovik.taxi.ui.order.viewmodel.OrderPayComfirmViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Stub 4, reduce icon of the highway fee.
                    viewmodel.reducePrice(4);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewmodel
                com.pelrovik.taxi.ui.order.viewmodel.OrderPayComfirmViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Stub 5, add icon of the highway fee.
                    viewmodel.addPrice(4);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewmodel
                com.pelrovik.taxi.ui.order.viewmodel.OrderPayComfirmViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Stub 6, the confirm text tvComfirmPay.
                    viewmodel.comfirmOffcar();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.priceTotal
        flag 1 (0x2L): viewmodel.basePriceNameData
        flag 2 (0x4L): viewmodel.highWayFeeData
        flag 3 (0x8L): viewmodel.baseEnableData
        flag 4 (0x10L): viewmodel.basePriceData
        flag 5 (0x20L): navigationBar
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): constant bindings
        flag 8 (0x100L): baseEnableData false -> @drawable/icon_add_unable
        flag 9 (0x200L): baseEnableData true -> @drawable/icon_add_enable
        flag 10 (0x400L): baseEnableData false -> @drawable/icon_reduce_unable
        flag 11 (0x800L): baseEnableData true -> @drawable/icon_reduce_enable
    flag mapping end*/
}
