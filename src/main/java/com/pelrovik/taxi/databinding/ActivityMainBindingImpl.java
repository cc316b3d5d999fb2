/*
 * Binds the main screen layout to a MainViewModel. It caches the layout's views, watches nine
 * LiveData fields of the view model, and pushes their values into text, visibility and click
 * handlers. A LiveData change, a view model swap or a full invalidation each sets bits in
 * mDirtyFlags: 0x1 to 0x100 for the LiveData slots in registration order, 0x200 for the view model
 * and 0x400 for everything. executeBindings then takes and clears those bits under the object lock
 * and runs only the blocks whose mask overlaps them. The constructor ends with invalidateAll, so
 * the first pass fills every view.
 */
package com.pelrovik.taxi.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lh.base.widget.MarqueeView2;
import com.lh.baseutil.db.UserDb;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.viewmodel.MainViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Concrete binding for the main layout. Views that are also handed to the ActivityMainBinding
 * constructor are reachable through the superclass fields. The ones kept in private fields here
 * are touched only by executeBindings.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Null because the layout has no included layouts, and mapBindings accepts it as such.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots 21 to 37 of the bindings array so mapBindings can place views that
     * take part only by ID. Slots 0 to 20 hold the root and the views that carry binding
     * expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 21);
        sViewsWithIds.put(R.id.fl_main_content, 22);
        sViewsWithIds.put(R.id.bg_gradient, 23);
        sViewsWithIds.put(R.id.cl_content, 24);
        sViewsWithIds.put(R.id.srl, 25);
        sViewsWithIds.put(R.id.appbar, 26);
        sViewsWithIds.put(R.id.ctl_bar, 27);
        sViewsWithIds.put(R.id.cl_city, 28);
        sViewsWithIds.put(R.id.ll_start_address, 29);
        sViewsWithIds.put(R.id.tencent_banner_container, 30);
        sViewsWithIds.put(R.id.rv_list, 31);
        sViewsWithIds.put(R.id.work_tab, 32);
        sViewsWithIds.put(R.id.nestedScrollView, 33);
        sViewsWithIds.put(R.id.fl_work, 34);
        sViewsWithIds.put(R.id.ll_top_refresh, 35);
        sViewsWithIds.put(R.id.iv_refresh, 36);
        sViewsWithIds.put(R.id.iv_top, 37);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout floatWindowLayout;
    @NonNull
    private final TextView openFloatWindowText;
    @NonNull
    private final TextView scheduleAllText;
    @NonNull
    private final ImageView bottomOptionImage;
    @NonNull
    private final TextView optionOffText;
    @NonNull
    private final LinearLayout optionOnLayout;
    @NonNull
    private final ImageView optionImage;
    @NonNull
    private final TextView locationUploadText;
    @NonNull
    private final TextView feeUploadText;
    @NonNull
    private final TextView authenticationText;
    @NonNull
    private final TextView authenticationStateText;
    @NonNull
    private final LinearLayout accountUnbanLayout;

    /**
     * mapBindings walks the view tree from root and fills an array of 38 slots, indices 0 to 37,
     * matching the highest slot 37 in sViewsWithIds. The private constructor then casts those
     * slots into typed fields.
     */
    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot index must match the layout. A slot holding a different view class makes the cast
     * throw ClassCastException during construction. The 9 given to super is the count of
     * observable local fields, matching slots 0 to 8 used by updateLiveDataRegistration and
     * onFieldChange.
     */
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (AppBarLayout) bindings[26]
            , (ImageView) bindings[23]
            , (ConstraintLayout) bindings[28]
            , (ConstraintLayout) bindings[24]
            , (CollapsingToolbarLayout) bindings[27]
            , (FrameLayout) bindings[17]
            , (FrameLayout) bindings[22]
            , (FrameLayout) bindings[34]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[36]
            , (ImageView) bindings[37]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[35]
            , (Banner) bindings[14]
            , (MarqueeView2) bindings[9]
            , (NestedScrollView) bindings[33]
            , (RecyclerView) bindings[31]
            , (SmartRefreshLayout) bindings[25]
            , (FrameLayout) bindings[30]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[21]
            , (CommonTabLayout) bindings[32]
            );
        // The tags on bound views served only to locate them while mapping. They are reset to null
        // so the views do not keep them.
        this.flBottomOption.setTag(null);
        this.ivLefe.setTag(null);
        this.ivMsg.setTag(null);
        this.llEndAddress.setTag(null);
        this.mainBanner.setTag(null);
        this.marqueeViewH.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.floatWindowLayout = (LinearLayout) bindings[10];
        this.floatWindowLayout.setTag(null);
        this.openFloatWindowText = (TextView) bindings[11];
        this.openFloatWindowText.setTag(null);
        this.scheduleAllText = (TextView) bindings[15];
        this.scheduleAllText.setTag(null);
        this.bottomOptionImage = (ImageView) bindings[16];
        this.bottomOptionImage.setTag(null);
        this.optionOffText = (TextView) bindings[18];
        this.optionOffText.setTag(null);
        this.optionOnLayout = (LinearLayout) bindings[19];
        this.optionOnLayout.setTag(null);
        this.optionImage = (ImageView) bindings[20];
        this.optionImage.setTag(null);
        this.locationUploadText = (TextView) bindings[3];
        this.locationUploadText.setTag(null);
        this.feeUploadText = (TextView) bindings[4];
        this.feeUploadText.setTag(null);
        this.authenticationText = (TextView) bindings[6];
        this.authenticationText.setTag(null);
        this.authenticationStateText = (TextView) bindings[7];
        this.authenticationStateText.setTag(null);
        this.accountUnbanLayout = (LinearLayout) bindings[8];
        this.accountUnbanLayout.setTag(null);
        this.tvOption.setTag(null);
        this.tvStartAddress.setTag(null);
        // Links the root view back to this binding so later lookups of the binding from the root
        // find this instance.
        setRootTag(root);
        // Sets the 0x400 bit. That bit is the only one that refreshes tvOption's mode switch
        // visibility, so the first pass covers it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Dropping pending bits is harmless because every block
                // mask in executeBindings (0x601 through 0x700, and the 0x400 block) contains
                // 0x400, so one full pass covers them all.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still due, including the all-ones starting value before
        // invalidateAll replaces it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the view model's returns false, so the caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 134 is the variable id of "viewmodel"
        if (134 == variableId) {
            setViewmodel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable MainViewModel Viewmodel) {
        // The field is written before the lock is taken. The 0x200 bit makes the next pass re-read
        // every LiveData field and command from the new model, but not UserDb.mode_switch, which
        // needs 0x400. notifyPropertyChanged tells listeners of the bindable property about the
        // swap.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // each handler sets bit 1 << localFieldId. For example, slot 4 (accountUnbanMsg) sets
        // 0x10. The unchecked casts hold only while each slot is registered with the LiveData type
        // named in its case. Unknown slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onShowFeeUploadChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onAuthenticationStateChanged((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onOptionChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onShowLocationUploadChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onAccountUnbanMsgChanged((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onShowOpenFloatWindowChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onShowBannerUIChanged((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onShowAllTripUIChanged((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onShowOptionChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onShowFeeUploadChanged(MutableLiveData<String> ViewmodelShowFeeUpload, int fieldId) {
        // Only fieldId 0 counts as a change. Any other id leaves the flags alone and returns
        // false. The other eight handlers follow the same shape, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAuthenticationStateChanged(MutableLiveData<Integer> ViewmodelAuthenticationState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onOptionChanged(MutableLiveData<Boolean> ViewmodelOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowLocationUploadChanged(MutableLiveData<String> ViewmodelShowLocationUpload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onAccountUnbanMsgChanged(MutableLiveData<String> ViewmodelAccountUnbanMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowOpenFloatWindowChanged(MutableLiveData<Boolean> ViewmodelShowOpenFloatWindow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowBannerUIChanged(MutableLiveData<Boolean> ViewmodelShowBannerUI, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowAllTripUIChanged(MutableLiveData<Boolean> ViewmodelShowAllTripUI, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowOptionChanged(MutableLiveData<Boolean> ViewmodelShowOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies every dirty value to the views in one pass on the binding's thread. It computes all
     * values first, then writes them to views, each group guarded by the same mask that guarded
     * its computation.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the shared bits under the lock. A change arriving mid-pass then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works against one view model even if setViewmodel runs
        // meanwhile.
        MainViewModel viewmodel = mViewmodel;
        // When the view model or a LiveData is null, strings stay null and safeUnbox turns missing
        // Boolean or Integer values into false or 0. Every view therefore still receives a defined
        // value.
        boolean modeSwitchOn = false;
        int modeSwitchVisibility = 0;
        MutableLiveData<String> viewmodelShowFeeUpload = null;
        String viewmodelShowFeeUploadGet = null;
        MutableLiveData<Integer> viewmodelAuthenticationState = null;
        int viewmodelAuthenticationStateGet = 0;
        boolean authenticationStateIsOne = false;
        boolean authenticationStateIsOneOrTwo = false;
        int authenticationStateVisibility = 0;
        String authenticationTextValue = null;
        BindingCommand viewmodelOnAuthenticationClick = null;
        BindingCommand viewmodelJumpMessage = null;
        BindingCommand viewmodelOnOptionClick = null;
        BindingCommand viewmodelStartAddressClick = null;
        BindingCommand viewmodelJumpPersonCenter = null;
        BindingCommand viewmodelRequestFloatPermission = null;
        BindingCommand viewmodelSwitchToNet = null;
        BindingCommand viewmodelOnClick = null;
        BindingCommand viewmodelEndAddressClick = null;
        BindingCommand viewmodelOnScheduleAllClick = null;
        MutableLiveData<Boolean> viewmodelOption = null;
        boolean viewmodelOptionGet = false;
        int viewmodelOptionViewGONEViewVISIBLE = 0;
        int viewmodelOptionViewVISIBLEViewGONE = 0;
        MutableLiveData<String> viewmodelShowLocationUpload = null;
        String viewmodelShowLocationUploadGet = null;
        MutableLiveData<String> viewmodelAccountUnbanMsg = null;
        String viewmodelAccountUnbanMsgGet = null;
        boolean accountUnbanMsgEmpty = false;
        int accountUnbanMsgVisibility = 0;
        MutableLiveData<Boolean> viewmodelShowOpenFloatWindow = null;
        boolean viewmodelShowOpenFloatWindowGet = false;
        int viewmodelShowOpenFloatWindowViewGONEViewVISIBLE = 0;
        MutableLiveData<Boolean> viewmodelShowBannerUI = null;
        boolean viewmodelShowBannerUIGet = false;
        int viewmodelShowBannerUIViewVISIBLEViewGONE = 0;
        MutableLiveData<Boolean> viewmodelShowAllTripUI = null;
        boolean viewmodelShowAllTripUIGet = false;
        int viewmodelShowAllTripUIViewVISIBLEViewGONE = 0;
        MutableLiveData<Boolean> viewmodelShowOption = null;
        boolean viewmodelShowOptionGet = false;
        int viewmodelShowOptionViewVISIBLEViewGONE = 0;

        // UserDb.mode_switch is a static read with no observer, so a change to it reaches tvOption
        // only after invalidateAll. For example, 1 gives View.VISIBLE and any other value gives
        // View.GONE.
        if ((dirtyFlags & 0x400L) != 0) {


                // read UserDb.mode_switch == 1
                modeSwitchOn = UserDb.mode_switch == 1;
            if((dirtyFlags & 0x400L) != 0) {
                if(modeSwitchOn) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }


                // read UserDb.mode_switch == 1 ? View.VISIBLE : View.GONE
                modeSwitchVisibility = ((modeSwitchOn) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x7ff is the union of all eleven bits: the nine LiveData slots, 0x200 and 0x400.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 combines this field's bit 0x1 with 0x200 and 0x400, so the block also reruns
            // after a view model swap or a full pass. Each later block repeats this with its own
            // bit, from 0x602 to 0x700.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showFeeUpload
                        viewmodelShowFeeUpload = viewmodel.showFeeUpload;
                    }
                    // Called even when the LiveData is null, so slot 0 drops its observer on any
                    // earlier LiveData and follows the current one. Later changes to it come back
                    // through onFieldChange case 0.
                    updateLiveDataRegistration(0, viewmodelShowFeeUpload);


                    if (viewmodelShowFeeUpload != null) {
                        // read viewmodel.showFeeUpload.get()
                        viewmodelShowFeeUploadGet = viewmodelShowFeeUpload.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.authenticationState
                        viewmodelAuthenticationState = viewmodel.authenticationState;
                    }
                    // Slot 1 must match case 1 of onFieldChange, which casts the object to
                    // MutableLiveData<Integer>.
                    updateLiveDataRegistration(1, viewmodelAuthenticationState);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.authenticationState.get())
                    viewmodelAuthenticationStateGet = ViewDataBinding.safeUnbox(viewmodelAuthenticationState != null ? viewmodelAuthenticationState.getValue() : null);


                    // read viewmodel.authenticationState.get() == 1
                    authenticationStateIsOne = (viewmodelAuthenticationStateGet) == (1);
                if((dirtyFlags & 0x602L) != 0) {
                    // A state other than 1 sets local bit 0x80000, which makes the later block
                    // compute state == 2. When the state is 1, that comparison is skipped because
                    // the result is already true.
                    if(authenticationStateIsOne) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // Commands are plain fields, not LiveData, so they are re-read only on a view model
            // swap or a full pass (0x600). With a null view model they all stay null.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewmodel != null) {
                        viewmodelOnAuthenticationClick = viewmodel.onAuthenticationClick;
                        viewmodelJumpMessage = viewmodel.jumpMessage;
                        viewmodelOnOptionClick = viewmodel.onOptionClick;
                        viewmodelStartAddressClick = viewmodel.startAddressClick;
                        viewmodelJumpPersonCenter = viewmodel.jumpPersonCenter;
                        viewmodelRequestFloatPermission = viewmodel.requestFloatPermission;
                        viewmodelSwitchToNet = viewmodel.switchToNet;
                        viewmodelOnClick = viewmodel.onClick;
                        viewmodelEndAddressClick = viewmodel.endAddressClick;
                        viewmodelOnScheduleAllClick = viewmodel.onScheduleAllClick;
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.option
                        viewmodelOption = viewmodel.option;
                    }
                    updateLiveDataRegistration(2, viewmodelOption);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.option.get())
                    viewmodelOptionGet = ViewDataBinding.safeUnbox(viewmodelOption != null ? viewmodelOption.getValue() : null);
                // A true option hides optionOffText and shows optionOnLayout. False or a null
                // value does the reverse, so exactly one of the two is visible.
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewmodelOptionGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewmodel.option.get() ? View.GONE : View.VISIBLE
                    viewmodelOptionViewGONEViewVISIBLE = ((viewmodelOptionGet) ? (View.GONE) : (View.VISIBLE));


                    // read viewmodel.option.get() ? View.VISIBLE : View.GONE
                    viewmodelOptionViewVISIBLEViewGONE = ((viewmodelOptionGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showLocationUpload
                        viewmodelShowLocationUpload = viewmodel.showLocationUpload;
                    }
                    updateLiveDataRegistration(3, viewmodelShowLocationUpload);


                    if (viewmodelShowLocationUpload != null) {
                        // read viewmodel.showLocationUpload.get()
                        viewmodelShowLocationUploadGet = viewmodelShowLocationUpload.getValue();
                    }
            }
            // Reads the unban message for both its text and whether its layout shows.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.accountUnbanMsg
                        viewmodelAccountUnbanMsg = viewmodel.accountUnbanMsg;
                    }
                    updateLiveDataRegistration(4, viewmodelAccountUnbanMsg);


                    if (viewmodelAccountUnbanMsg != null) {
                        // read viewmodel.accountUnbanMsg.get()
                        viewmodelAccountUnbanMsgGet = viewmodelAccountUnbanMsg.getValue();
                    }


                    // read TextUtils.isEmpty(viewmodel.accountUnbanMsg.get())
                    accountUnbanMsgEmpty = TextUtils.isEmpty(viewmodelAccountUnbanMsgGet);
                // TextUtils.isEmpty treats null and "" alike, so either hides accountUnbanLayout.
                // Any non-empty text shows it.
                if((dirtyFlags & 0x610L) != 0) {
                    if(accountUnbanMsgEmpty) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read TextUtils.isEmpty(viewmodel.accountUnbanMsg.get()) ? View.GONE : View.VISIBLE
                    accountUnbanMsgVisibility = ((accountUnbanMsgEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showOpenFloatWindow
                        viewmodelShowOpenFloatWindow = viewmodel.showOpenFloatWindow;
                    }
                    updateLiveDataRegistration(5, viewmodelShowOpenFloatWindow);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showOpenFloatWindow.get())
                    viewmodelShowOpenFloatWindowGet = ViewDataBinding.safeUnbox(viewmodelShowOpenFloatWindow != null ? viewmodelShowOpenFloatWindow.getValue() : null);
                // The visibility here is inverted: true hides floatWindowLayout, and false or a
                // null value shows it.
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewmodelShowOpenFloatWindowGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showOpenFloatWindow.get()) ? View.GONE : View.VISIBLE
                    viewmodelShowOpenFloatWindowViewGONEViewVISIBLE = ((viewmodelShowOpenFloatWindowGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showBannerUI
                        viewmodelShowBannerUI = viewmodel.showBannerUI;
                    }
                    updateLiveDataRegistration(6, viewmodelShowBannerUI);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showBannerUI.get())
                    viewmodelShowBannerUIGet = ViewDataBinding.safeUnbox(viewmodelShowBannerUI != null ? viewmodelShowBannerUI.getValue() : null);
                // The banner shows only for true. False or a null value gives View.GONE.
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewmodelShowBannerUIGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showBannerUI.get()) ? View.VISIBLE : View.GONE
                    viewmodelShowBannerUIViewVISIBLEViewGONE = ((viewmodelShowBannerUIGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showAllTripUI
                        viewmodelShowAllTripUI = viewmodel.showAllTripUI;
                    }
                    updateLiveDataRegistration(7, viewmodelShowAllTripUI);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showAllTripUI.get())
                    viewmodelShowAllTripUIGet = ViewDataBinding.safeUnbox(viewmodelShowAllTripUI != null ? viewmodelShowAllTripUI.getValue() : null);
                // scheduleAllText shows only for true. False or a null value gives View.GONE.
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewmodelShowAllTripUIGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showAllTripUI.get()) ? View.VISIBLE : View.GONE
                    viewmodelShowAllTripUIViewVISIBLEViewGONE = ((viewmodelShowAllTripUIGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showOption
                        viewmodelShowOption = viewmodel.showOption;
                    }
                    updateLiveDataRegistration(8, viewmodelShowOption);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showOption.get())
                    viewmodelShowOptionGet = ViewDataBinding.safeUnbox(viewmodelShowOption != null ? viewmodelShowOption.getValue() : null);
                // The same value later drives both flBottomOption and bottomOptionImage.
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewmodelShowOptionGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showOption.get()) ? View.VISIBLE : View.GONE
                    viewmodelShowOptionViewVISIBLEViewGONE = ((viewmodelShowOptionGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Reached only when the state is not 1. For example, state 2 sets bit 0x80000 earlier and
        // gives true here, which leads to View.VISIBLE and the in_review text. State 0, or a null
        // value unboxed to 0, gives false, which leads to View.GONE and the
        // immediate_authentication text.
        if ((dirtyFlags & 0x80000L) != 0) {

                // read viewmodel.authenticationState.get() == 2
                authenticationStateIsOneOrTwo = (viewmodelAuthenticationStateGet) == (2);
        }
        if ((dirtyFlags & 0x602L) != 0) {

                // read viewmodel.authenticationState.get() == 1 ? true : viewmodel.authenticationState.get() == 2
                if (authenticationStateIsOne) {
                    authenticationStateIsOneOrTwo = true;
                }
            if((dirtyFlags & 0x602L) != 0) {
                if(authenticationStateIsOneOrTwo) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x20000000L;
                }
            }


                // read (state == 1 || state == 2) ? View.VISIBLE : View.GONE
                authenticationStateVisibility = ((authenticationStateIsOneOrTwo) ? (View.VISIBLE) : (View.GONE));


                // The string is looked up through authenticationText's own resources, so it
                // follows that view's configuration.
                if (authenticationStateIsOneOrTwo) {
                    authenticationTextValue = authenticationText.getResources().getString(R.string.in_review);
                }
                else {
                    authenticationTextValue = authenticationText.getResources().getString(R.string.immediate_authentication);
                }
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // Both views share one visibility, so the bottom option frame and its image always
            // appear or hide together.
            this.flBottomOption.setVisibility(viewmodelShowOptionViewVISIBLEViewGONE);
            this.bottomOptionImage.setVisibility(viewmodelShowOptionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // Applied only on a view model swap or a full pass. Both optionOffText and optionImage
            // route to onOptionClick, while optionOnLayout uses onClick and tvOption uses
            // switchToNet.
            ViewAdapter.onClickCommand(this.ivLefe, viewmodelJumpPersonCenter, false);
            ViewAdapter.onClickCommand(this.ivMsg, viewmodelJumpMessage, false);
            ViewAdapter.onClickCommand(this.llEndAddress, viewmodelEndAddressClick, false);
            ViewAdapter.onClickCommand(this.openFloatWindowText, viewmodelRequestFloatPermission, false);
            ViewAdapter.onClickCommand(this.scheduleAllText, viewmodelOnScheduleAllClick, false);
            ViewAdapter.onClickCommand(this.optionOffText, viewmodelOnOptionClick, false);
            ViewAdapter.onClickCommand(this.optionOnLayout, viewmodelOnClick, false);
            ViewAdapter.onClickCommand(this.optionImage, viewmodelOnOptionClick, false);
            ViewAdapter.onClickCommand(this.authenticationText, viewmodelOnAuthenticationClick, false);
            ViewAdapter.onClickCommand(this.tvOption, viewmodelSwitchToNet, false);
            ViewAdapter.onClickCommand(this.tvStartAddress, viewmodelStartAddressClick, false);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.mainBanner.setVisibility(viewmodelShowBannerUIViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The marquee text is set even when the message is empty and its layout is hidden.
            TextViewBindingAdapter.setText(this.marqueeViewH, viewmodelAccountUnbanMsgGet);
            this.accountUnbanLayout.setVisibility(accountUnbanMsgVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.floatWindowLayout.setVisibility(viewmodelShowOpenFloatWindowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // scheduleAllText also gets its click command in the 0x600 block, so its handler and
            // its visibility update on different bits.
            this.scheduleAllText.setVisibility(viewmodelShowAllTripUIViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.optionOffText.setVisibility(viewmodelOptionViewGONEViewVISIBLE);
            this.optionOnLayout.setVisibility(viewmodelOptionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            TextViewBindingAdapter.setText(this.locationUploadText, viewmodelShowLocationUploadGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.feeUploadText, viewmodelShowFeeUploadGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The text and the state view's visibility come from the same state value, so they
            // change together.
            TextViewBindingAdapter.setText(this.authenticationText, authenticationTextValue);
            this.authenticationStateText.setVisibility(authenticationStateVisibility);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Written only on a full pass, matching the block at the top that reads the mode
            // switch.
            this.tvOption.setVisibility(modeSwitchVisibility);
        }
    }
    // dirty flag: 0x1-0x100 the live data fields, 0x200 viewmodel, 0x400 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
