/*
 * Binds a screen that edits a saved route to its view model: a start-address text, an end-address
 * text, a time text and a confirm button, plus an included navigation bar. Each LiveData change,
 * and each new view model, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits, reads only the values behind them and updates only the views that
 * depend on them. Clicks on the bar's back and right buttons arrive in _internalCallbackOnClick,
 * which forwards them to the current view model.
 */
package com.pelrovik.taxi.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.viewmodel.CommonUseLineViewModel;

/**
 * The class also acts as the click receiver for both navigation-bar callbacks; the id each
 * callback carries decides which view model method runs.
 */
public class ActivityCommonUseLineBindingImpl extends ActivityCommonUseLineBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: slot 0 (the root) contains the navigation bar layout, and
     * that bar's binding is stored at index 5 of the six-entry bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no extra views are looked up by id; the bound views are found through the
     * layout mapping alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {5},
            new int[] {com.pelrovik.taxi.R.layout.common_navigation_bar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the start address; clicking it runs the view model's onStartAddressClick command.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows the end address; clicking it runs onEndAddressClick.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows the time value; clicking it runs timeClick.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * The confirm button: its text depends on isNoShowDelete, and it is enabled only under the
     * rule in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Carries callback id 1 and is installed as the bar's right-button listener, so it leads to
     * doDeleteLine; mCallback1 carries id 2 and leads to finish.
     */
    private final android.view.View.OnClickListener mCallback2;

    public ActivityCommonUseLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a six-slot array, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCommonUseLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed local fields, ids 0 to 4, matching the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to locate this view while mapping, so the view no longer carries it
        // after binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x40, so the first executeBindings runs the
        // one-time navigation-bar setup and every block keyed on 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 sits inside every group mask used in executeBindings (0x61, 0x62, 0x68,
                // 0x70, 0x79, 0x7b), so a full invalidation refreshes every view. It also triggers
                // the bar setup that only this bit controls.
                mDirtyFlags = 0x40L;
        }
        // The included bar keeps its own flags, so it has to be invalidated on its own as well.
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending; the included bar is checked too,
            // because its bindings run at the end of this binding's executeBindings.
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
        // 134 is the only variable id this binding accepts. Any other id leaves state unchanged
        // and returns false, so the caller can tell the variable was not used.
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.viewmodel.CommonUseLineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.viewmodel.CommonUseLineViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x20 marks a new view model. Like 0x40, it belongs to every group mask, so swapping
            // view models re-reads and re-registers all of its LiveData fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included bar so its own LiveData observers follow this
        // screen's lifecycle.
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the ids passed to updateLiveDataRegistration: 0 end address, 1
        // isNoShowDelete, 3 start address, 4 time. Id 2 is the navigation bar. An unknown id
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeEndAddress((androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.OrderLocation>) object, fieldId);
            case 1 :
                return onChangeNoShowDelete((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeNavigationBar((com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) object, fieldId);
            case 3 :
                return onChangeStartAddress((androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.OrderLocation>) object, fieldId);
            case 4 :
                return onChangeTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEndAddress(androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.OrderLocation> EndAddress, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1 and reports true. Changes with any
        // other field id are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoShowDelete(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NoShowDelete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationBar(com.lh.mvvmhabit.databinding.CommonNavigationBarBinding NavigationBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStartAddress(androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.OrderLocation> StartAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTime(androidx.lifecycle.MutableLiveData<java.lang.String> Time, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them in one locked step. A change that arrives while the
        // views are being updated then sets fresh bits and causes another pass, instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonUseLineViewModel viewmodel = mViewmodel;
        LiveData<OrderLocation> viewmodelEndAddress = null;
        OrderLocation viewmodelEndAddressGetValue = null;
        boolean endAddressTextEmpty = false;
        BindingCommand viewmodelOnEndAddressClick = null;
        BindingCommand viewmodelOnStartAddressClick = null;
        BindingCommand viewmodelTimeClick = null;
        BindingCommand viewmodelOnConfirmEdit = null;
        Boolean viewmodelNoShowDeleteGetValue = null;
        String viewmodelNoShowDeleteConfirmText = null;
        OrderLocation viewmodelStartAddressGetValue = null;
        boolean startAddressMissing = false;
        boolean startAddressTextEmpty = false;
        LiveData<String> viewmodelTime = null;
        String viewmodelTimeGetValue = null;

        // 0x7b covers every source bit except 0x4 (the navigation bar), so a change that only
        // concerns the bar skips all view model reads.
        if ((dirtyFlags & 0x7bL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.endAddress
                    viewmodelEndAddress = viewmodel.endAddress;
                }
                // Registering under id 0 moves the observer to the current endAddress LiveData,
                // whose later changes come back through onFieldChange case 0 as bit 0x1.
                updateLiveDataRegistration(0, viewmodelEndAddress);

                if (viewmodelEndAddress != null) {
                    // read viewmodel.endAddress.getValue()
                    viewmodelEndAddressGetValue = viewmodelEndAddress.getValue();
                }
                // Records which branch applies for later steps: 0x1000 means there is no end
                // location and 0x800 means there is one, which later selects building the
                // end-address text.
                endAddressTextEmpty = viewmodelEndAddressGetValue == null;
                if ((dirtyFlags & 0x61L) != 0) {
                    if (endAddressTextEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // Commands change only with the view model itself (0x20) or a full invalidation
            // (0x40), so they are not re-read on LiveData changes.
            if ((dirtyFlags & 0x60L) != 0 && viewmodel != null) {
                // read viewmodel.onEndAddressClick
                viewmodelOnEndAddressClick = viewmodel.onEndAddressClick;
                // read viewmodel.onStartAddressClick
                viewmodelOnStartAddressClick = viewmodel.onStartAddressClick;
                // read viewmodel.timeClick
                viewmodelTimeClick = viewmodel.timeClick;
                // read viewmodel.onConfirmEdit
                viewmodelOnConfirmEdit = viewmodel.onConfirmEdit;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Boolean> viewmodelNoShowDelete = null;
                if (viewmodel != null) {
                    // read viewmodel.isNoShowDelete
                    viewmodelNoShowDelete = viewmodel.isNoShowDelete;
                }
                updateLiveDataRegistration(1, viewmodelNoShowDelete);

                if (viewmodelNoShowDelete != null) {
                    // read viewmodel.isNoShowDelete.getValue()
                    viewmodelNoShowDeleteGetValue = viewmodelNoShowDelete.getValue();
                }

                // A null Boolean unboxes to false.
                boolean viewmodelNoShowDeleteUnboxed = ViewDataBinding.safeUnbox(viewmodelNoShowDeleteGetValue);
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewmodelNoShowDeleteUnboxed) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // isNoShowDelete true picks confirm_add, while false or null picks confirm_update.
                viewmodelNoShowDeleteConfirmText = mboundView4.getResources().getString(viewmodelNoShowDeleteUnboxed ? R.string.confirm_add : R.string.confirm_update);
            }
            // 0x79 groups every input of the confirm-enabled rule: start address, end address,
            // time, view model and full invalidation. Any of them changing re-reads the start
            // address.
            if ((dirtyFlags & 0x79L) != 0) {
                LiveData<OrderLocation> viewmodelStartAddress = null;
                if (viewmodel != null) {
                    // read viewmodel.startAddress
                    viewmodelStartAddress = viewmodel.startAddress;
                }
                updateLiveDataRegistration(3, viewmodelStartAddress);

                if (viewmodelStartAddress != null) {
                    // read viewmodel.startAddress.getValue()
                    viewmodelStartAddressGetValue = viewmodelStartAddress.getValue();
                }
                // 0x20000 (start present) later lets the end address be re-read even when it did
                // not change itself.
                startAddressMissing = viewmodelStartAddressGetValue == null;
                if ((dirtyFlags & 0x79L) != 0) {
                    if (startAddressMissing) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    // Kept apart from startAddressMissing because the text only needs updating
                    // under 0x68, which leaves out end-address and time changes.
                    startAddressTextEmpty = viewmodelStartAddressGetValue == null;
                    if ((dirtyFlags & 0x68L) != 0) {
                        if (startAddressTextEmpty) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.time
                    viewmodelTime = viewmodel.time;
                }
                updateLiveDataRegistration(4, viewmodelTime);

                if (viewmodelTime != null) {
                    // read viewmodel.time.getValue()
                    viewmodelTimeGetValue = viewmodelTime.getValue();
                }
            }
        }
        String endAddressText = null;
        boolean addressMissing = false;
        // The end address may not have been read above: if only the start address changed (0x8),
        // the 0x61 block was skipped. Bit 0x20000 forces a fresh read so the missing-address check
        // sees the current end value.
        if ((dirtyFlags & 0x20800L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.endAddress
                viewmodelEndAddress = viewmodel.endAddress;
            }
            updateLiveDataRegistration(0, viewmodelEndAddress);

            if (viewmodelEndAddress != null) {
                // read viewmodel.endAddress.getValue()
                viewmodelEndAddressGetValue = viewmodelEndAddress.getValue();
            }
            if ((dirtyFlags & 0x800L) != 0) {
                String viewmodelEndAddressShortAddress = null;
                String viewmodelEndAddressAdcodeName = null;
                if (viewmodelEndAddressGetValue != null) {
                    // read viewmodel.endAddress.getValue().getShort_address()
                    viewmodelEndAddressShortAddress = viewmodelEndAddressGetValue.getShort_address();
                    // read viewmodel.endAddress.getValue().getAdcode_name()
                    viewmodelEndAddressAdcodeName = viewmodelEndAddressGetValue.getAdcode_name();
                }

                String viewmodelEndAddressAdcodeNameDot = (viewmodelEndAddressAdcodeName) + ("\u00b7");
                // The text is the adcode name, a middle dot, then the short address. For example,
                // "Chaoyang" and "Station 3" give "Chaoyang·Station 3".
                endAddressText = (viewmodelEndAddressAdcodeNameDot) + (viewmodelEndAddressShortAddress);
            }
            addressMissing = (dirtyFlags & 0x20000L) != 0 && viewmodelEndAddressGetValue == null;
        }
        String startAddressText = null;
        if ((dirtyFlags & 0x8000L) != 0) {
            String viewmodelStartAddressShortAddress = null;
            String viewmodelStartAddressAdcodeName = null;
            if (viewmodelStartAddressGetValue != null) {
                // read viewmodel.startAddress.getValue().getShort_address()
                viewmodelStartAddressShortAddress = viewmodelStartAddressGetValue.getShort_address();
                // read viewmodel.startAddress.getValue().getAdcode_name()
                viewmodelStartAddressAdcodeName = viewmodelStartAddressGetValue.getAdcode_name();
            }

            String viewmodelStartAddressAdcodeNameDot = (viewmodelStartAddressAdcodeName) + ("\u00b7");
            startAddressText = (viewmodelStartAddressAdcodeNameDot) + (viewmodelStartAddressShortAddress);
        }
        // An absent end location shows as empty text, not as a composed string.
        if ((dirtyFlags & 0x61L) != 0) {
            if (endAddressTextEmpty) {
                endAddressText = "";
            }
        }
        else {
            endAddressText = null;
        }
        // An absent start location shows as empty text, mirroring the end-address handling above.
        if ((dirtyFlags & 0x68L) != 0) {
            if (startAddressTextEmpty) {
                startAddressText = "";
            }
        }
        else {
            startAddressText = null;
        }
        if ((dirtyFlags & 0x79L) != 0) {
            if (startAddressMissing) {
                addressMissing = true;
            }
            if ((dirtyFlags & 0x79L) != 0) {
                if (addressMissing) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        else {
            addressMissing = false;
        }
        boolean timeEmpty = false;
        // The time is only read when both addresses exist (0x2000); otherwise its value would not
        // affect the result.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.time
                viewmodelTime = viewmodel.time;
            }
            updateLiveDataRegistration(4, viewmodelTime);

            if (viewmodelTime != null) {
                // read viewmodel.time.getValue()
                viewmodelTimeGetValue = viewmodelTime.getValue();
            }
            timeEmpty = TextUtils.isEmpty(viewmodelTimeGetValue);
        }
        // confirm is enabled only with both addresses and a time
        boolean confirmEnabled = false;
        if ((dirtyFlags & 0x79L) != 0) {
            // A missing address forces timeEmpty, so confirmEnabled is false no matter what the
            // time holds.
            if (addressMissing) {
                timeEmpty = true;
            }
            if ((dirtyFlags & 0x79L) != 0) {
                if (timeEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            confirmEnabled = !timeEmpty;
        }
        // Under 0x68 (start address, view model or full invalidation) the start text is rewritten,
        // including the empty string when there is no start location.
        if ((dirtyFlags & 0x68L) != 0) {
                    TextViewBindingAdapter.setText(this.mboundView1, startAddressText);
        }
            // Setting the commands again after a view model swap keeps the click handlers pointing
            // at the current view model.
            if ((dirtyFlags & 0x60L) != 0) {
                    ViewAdapter.onClickCommand(this.mboundView1, viewmodelOnStartAddressClick, false);
                    ViewAdapter.onClickCommand(this.mboundView2, viewmodelOnEndAddressClick, false);
                    ViewAdapter.onClickCommand(this.mboundView3, viewmodelTimeClick, false);
                    ViewAdapter.onClickCommand(this.mboundView4, viewmodelOnConfirmEdit, false);
            }
        if ((dirtyFlags & 0x61L) != 0) {
                    TextViewBindingAdapter.setText(this.mboundView2, endAddressText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                    TextViewBindingAdapter.setText(this.mboundView3, viewmodelTimeGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                    TextViewBindingAdapter.setText(this.mboundView4, viewmodelNoShowDeleteConfirmText);
                    // The raw Boolean is passed through unchanged, so the bar receives null when
                    // isNoShowDelete has no value.
                    this.navigationBar.setIsRightDrwable(viewmodelNoShowDeleteGetValue);
        }
            if ((dirtyFlags & 0x79L) != 0) {
                    this.mboundView4.setEnabled(confirmEnabled);
            }
        // Bit 0x40 is set only by invalidateAll, so the bar's fixed title, colours, fixed
        // right-hand title and listeners are applied once per full invalidation, not on each
        // change.
        if ((dirtyFlags & 0x40L) != 0) {
                    this.navigationBar.setIsTranslate(false);
                    this.navigationBar.setRightListener(mCallback2);
                    this.navigationBar.setRightTitle("删除");
                    this.navigationBar.setIsBlackBackground(true);
                    this.navigationBar.setTitle(getRoot().getResources().getString(R.string.common_use_line));
                    this.navigationBar.setBackListener(mCallback1);
        }

        // Runs the included bar's pending bindings right after its variables have been set above.
        executeBindingsOn(navigationBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids come from the callbacks built in the constructor: 2 is the back listener and 1 is
        // the right-title listener.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.pelrovik.taxi.ui.viewmodel.CommonUseLineViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.finish();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.pelrovik.taxi.ui.viewmodel.CommonUseLineViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.doDeleteLine();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
