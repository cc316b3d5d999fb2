/*
 * Binds the net-car wallet balance screen to its view model. The constructor maps the inflated
 * views by index and calls invalidateAll to schedule a first full pass. Setters and LiveData
 * callbacks then OR bits into mDirtyFlags and request a rebind, and executeBindings reads those
 * bits to decide which views to refresh. The included navigation bar binding is invalidated,
 * checked for pending work, given the lifecycle owner and executed together with this one. A click
 * on its back button comes back through the generated callback and ends in the view model's
 * onClickBack.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.baseutil.entity.bean.MyBalance;
import com.lh.baseutil.entity.respone.agent.WalletBean;
import com.lh.mvvmhabit.base.BaseRefreshAndLoadMorePresenter;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.pelrovik.taxi.R;

import java.util.List;

public class ActivityMyBalanceNetBindingImpl extends ActivityMyBalanceNetBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout holds 23 bound views, so every bindings array built with this table has 23
        // slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The root view at index 0 contains one include of common_navigation_bar, and its binding
        // is placed at index 14.
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {14},
            new int[] {com.pelrovik.taxi.R.layout.common_navigation_bar});
        // Views that have an id but no binding expression are looked up by id into slots 15 to 22,
        // after the tagged views in slots 0 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrovik.taxi.R.id.marqueeView_h, 15);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_balance_desc, 16);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.view_line_0_5, 17);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_balance_withdraw_desc, 18);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.view_line_35, 19);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_balance_wait_desc, 20);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.view_line_height_10, 21);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.rv_wallet_list, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These three indicator views and the root are kept only by this class, because the layout
     * gives them expressions but the base binding exposes no field for them.
     */
    @NonNull
    private final android.view.View viewIndicatorIn;
    @NonNull
    private final android.view.View viewIndicatorOut;
    @NonNull
    private final android.view.View viewIndicatorAll;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Public entry point: mapBindings walks the root view once and returns the 23-slot array that
     * the private constructor unpacks.
     */
    public ActivityMyBalanceNetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityMyBalanceNetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 is the number of observed local fields, ids 0 to 3, which onFieldChange
        // handles.
        super(bindingComponent, root, 4
            , (com.lh.base.widget.MarqueeView2) bindings[15]
            , (com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view, so it is
        // not matched again.
        this.rootLayout.setTag(null);
        this.viewIndicatorIn = (android.view.View) bindings[10];
        this.viewIndicatorIn.setTag(null);
        this.viewIndicatorOut = (android.view.View) bindings[12];
        this.viewIndicatorOut.setTag(null);
        this.viewIndicatorAll = (android.view.View) bindings[8];
        this.viewIndicatorAll.setTag(null);
        this.smartRefreshLayout.setTag(null);
        this.tvBalance.setTag(null);
        this.tvBalanceAll.setTag(null);
        this.tvBalanceWait.setTag(null);
        this.tvBalanceWithdraw.setTag(null);
        this.tvGetWithdraw.setTag(null);
        this.tvWalletAll.setTag(null);
        this.tvWalletIn.setTag(null);
        this.tvWalletOut.setTag(null);
        this.tvWithdrawQuesition.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view field and the callback exist, because the scheduled pass
        // touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any bits set before are dropped. 0x200 is part
                // of every mask tested in executeBindings, so one full pass refreshes every view.
                mDirtyFlags = 0x200L;
        }
        // The included bar keeps its own dirty state, so it must be invalidated on its own as
        // well.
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
        // Pending work in the included bar counts as pending for this binding too, because
        // executeBindings runs it.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter. Any id other than the five listed is
     * ignored and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (118 == variableId) {
            setTextTabColorNormal((java.lang.Integer) variable);
        }
        else if (20 == variableId) {
            setClickTab((java.lang.Integer) variable);
        }
        else if (117 == variableId) {
            setTextTabColorCheck((java.lang.Integer) variable);
        }
        else if (11 == variableId) {
            setBalanceHistory((java.lang.String) variable);
        }
        else if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.personal.wallet.netcar.MyNetBalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextTabColorNormal(@Nullable java.lang.Integer TextTabColorNormal) {
        this.mTextTabColorNormal = TextTabColorNormal;
        synchronized(this) {
            // Bit 0x10 is one of the bits in mask 0x352, so a new normal color recomputes all
            // three tab text colors.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that property 118 changed before the rebind is
        // requested.
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    /**
     * Stores the value only. It sets no dirty bit and requests no rebind.
     */
    @Override
    public void setClickTab(@Nullable java.lang.Integer ClickTab) {
        this.mClickTab = ClickTab;
    }
    @Override
    public void setTextTabColorCheck(@Nullable java.lang.Integer TextTabColorCheck) {
        this.mTextTabColorCheck = TextTabColorCheck;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    /**
     * Stores the value only. The text of tvBalanceAll instead comes from the view model's
     * balanceHistory LiveData through bit 0x1.
     */
    @Override
    public void setBalanceHistory(@Nullable java.lang.String BalanceHistory) {
        this.mBalanceHistory = BalanceHistory;
    }
    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.personal.wallet.netcar.MyNetBalanceViewModel Viewmodel) {
        // Bit 0x100 is part of every mask except 0x200, so a new view model re-reads all of its
        // LiveData, commands, the adapter and the load helper.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bar gets the same owner, so its LiveData observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id used when the field was registered: 0, 1 and 3 through
     * updateLiveDataRegistration, and 2 for the included bar. A true return means a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBalanceHistory((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTabClickEvent((com.lh.mvvmhabit.bus.event.SingleLiveEvent<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeNavigationBar((com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) object, fieldId);
            case 3 :
                return onChangeWalletBeanData((androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.respone.agent.WalletBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBalanceHistory(androidx.lifecycle.MutableLiveData<java.lang.String> BalanceHistory, int fieldId) {
        // Only a change reported with fieldId 0 marks bit 0x1. Any other fieldId returns false and
        // triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabClickEvent(com.lh.mvvmhabit.bus.event.SingleLiveEvent<java.lang.Integer> TabClickEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4. No mask in executeBindings tests that bit alone, so a change inside the bar
     * leaves this binding's views as they are.
     */
    private boolean onChangeNavigationBar(com.lh.mvvmhabit.databinding.CommonNavigationBarBinding NavigationBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWalletBeanData(androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.respone.agent.WalletBean> WalletBeanData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals so that the whole pass works on one consistent set of
        // values, even if a setter runs on another thread meanwhile.
        java.lang.Integer textTabColorNormal = mTextTabColorNormal;
        java.lang.Integer textTabColorCheck = mTextTabColorCheck;
        com.pelrovik.taxi.ui.personal.wallet.netcar.MyNetBalanceViewModel viewmodel = mViewmodel;
        BaseRefreshAndLoadMorePresenter<MyBalance> viewmodelLoadHelper = null;
        BindingCommand tabClickInViewmodelTabClickIn = null;
        BindingCommand tabClickAllViewmodelTabClickAll = null;
        BindingCommand withdrawViewmodelWithdraw = null;
        BaseQuickAdapter viewmodelAdapter = null;
        List<MyBalance> viewmodelDataSource = null;
        BindingCommand withdrawIssueViewmodelWithdrawIssue = null;
        BindingCommand tabClickOutViewmodelTabClickOut = null;
        MutableLiveData<String> viewmodelBalanceHistory = null;
        String viewmodelBalanceHistoryGetValue = null;
        SingleLiveEvent<Integer> viewmodelTabClickEvent = null;
        int tabClickEventValue = 0;
        boolean tab1Selected = false;
        boolean tab2Selected = false;
        boolean tab3Selected = false;
        int viewIndicatorAllVisibility = 0;
        int viewIndicatorInVisibility = 0;
        int viewIndicatorOutVisibility = 0;
        MutableLiveData<WalletBean> viewmodelWalletBeanData = null;
        WalletBean walletBeanDataValue = null;
        String walletBeanDataAvailBalance = null;
        String walletBeanDataWaitBalance = null;
        String walletBeanDataBalanceAll = null;
        int tvWalletAllTextColor = 0;
        int tvWalletInTextColor = 0;
        int tvWalletOutTextColor = 0;

        // 0x35b is the union of every mask tested below, so when none of those bits is set, no
        // LiveData is read.
        if ((dirtyFlags & 0x35bL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.balanceHistory
                        viewmodelBalanceHistory = viewmodel.balanceHistory;
                    }
                    // Registration happens even when the view model or the LiveData is null, so
                    // the observer on slot 0 always matches the current source.
                    updateLiveDataRegistration(0, viewmodelBalanceHistory);

                    if (viewmodelBalanceHistory != null) {
                        // read viewmodel.balanceHistory.getValue()
                        viewmodelBalanceHistoryGetValue = viewmodelBalanceHistory.getValue();
                    }
            }

            // Selecting the tabs depends on tabClickEvent, and the text colors depend on both the
            // selection and the two color values. So this block also runs when only a color
            // changed (0x10 or 0x40).
            if ((dirtyFlags & 0x352L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.tabClickEvent
                        viewmodelTabClickEvent = viewmodel.tabClickEvent;
                    }
                    updateLiveDataRegistration(1, viewmodelTabClickEvent);

                    // read viewmodel.tabClickEvent.getValue(), a missing value counts as 0
                    tabClickEventValue = safeUnbox(viewmodelTabClickEvent != null ? viewmodelTabClickEvent.getValue() : null);
                    // tab 1 = all, tab 2 = in, tab 3 = out
                    tab1Selected = tabClickEventValue == 1;
                    tab2Selected = tabClickEventValue == 2;
                    tab3Selected = tabClickEventValue == 3;
                // These bits above 0x200 record in the local copy which side of each tab test was
                // taken. They are never written to mDirtyFlags.
                if((dirtyFlags & 0x352L) != 0) {
                    if(tab1Selected) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if(tab1Selected) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if(tab2Selected) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x352L) != 0) {
                    if(tab2Selected) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if(tab3Selected) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x352L) != 0) {
                    if(tab3Selected) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // Visibility does not depend on the colors, so it uses the narrower mask 0x302.
                // For example, an event value of 2 gives In VISIBLE and All and Out GONE. A null
                // or unknown value such as 0 makes all three GONE.
                if((dirtyFlags & 0x302L) != 0) {
                    viewIndicatorAllVisibility = ((tab1Selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewIndicatorInVisibility = ((tab2Selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewIndicatorOutVisibility = ((tab3Selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }

                // The three balance texts depend only on walletBeanData (0x8) or on a new or
                // invalidated view model.
                if ((dirtyFlags & 0x308L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.walletBeanData
                            viewmodelWalletBeanData = viewmodel.walletBeanData;
                        }
                        // Registers slot 3, so a later postValue on walletBeanData comes back
                        // through onChangeWalletBeanData and sets bit 0x8.
                        updateLiveDataRegistration(3, viewmodelWalletBeanData);


                        if (viewmodelWalletBeanData != null) {
                            // read viewmodel.walletBeanData.getValue()
                            walletBeanDataValue = viewmodelWalletBeanData.getValue();
                        }


                        // A null WalletBean leaves all three strings null, and setText then shows
                        // no text in the balance views.
                        if (walletBeanDataValue != null) {
                            // read viewmodel.walletBeanData.getValue().availBalance
                            walletBeanDataAvailBalance = walletBeanDataValue.getAvail_balance();
                            // read viewmodel.walletBeanData.getValue().waitBalance
                            walletBeanDataWaitBalance = walletBeanDataValue.getWait_balance();
                            // read viewmodel.walletBeanData.getValue().balanceAll
                            walletBeanDataBalanceAll = walletBeanDataValue.getBalance_all();
                        }
                    }

            // These commands and list objects are plain fields, not observed, so they are re-read
            // only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.tabClickIn
                        tabClickInViewmodelTabClickIn = viewmodel.tabClickIn;
                        // read viewmodel.tabClickAll
                        tabClickAllViewmodelTabClickAll = viewmodel.tabClickAll;
                        // read viewmodel.withdraw
                        withdrawViewmodelWithdraw = viewmodel.withdraw;
                        // read viewmodel.loadHelper
                        viewmodelLoadHelper = viewmodel.getLoadHelper();
                        // read viewmodel.adapter
                        viewmodelAdapter = viewmodel.getAdapter();
                        // read viewmodel.dataSource
                        viewmodelDataSource = viewmodel.getDataSource();
                        // read viewmodel.withdrawIssue
                        withdrawIssueViewmodelWithdrawIssue = viewmodel.withdrawIssue;
                        // read viewmodel.tabClickOut
                        tabClickOutViewmodelTabClickOut = viewmodel.tabClickOut;
                    }
            }
        }

        // safeUnbox turns a null color into 0. For example, if the event is 1 and
        // textTabColorCheck is null, tvWalletAll gets color 0.
        if ((dirtyFlags & 0x352L) != 0) {
            // the selected tab takes the checked color, the others the normal one
            tvWalletAllTextColor = safeUnbox((tab1Selected) ? (textTabColorCheck) : (textTabColorNormal));
            tvWalletInTextColor = safeUnbox((tab2Selected) ? (textTabColorCheck) : (textTabColorNormal));
            tvWalletOutTextColor = safeUnbox((tab3Selected) ? (textTabColorCheck) : (textTabColorNormal));
        }

        if ((dirtyFlags & 0x300L) != 0) {

            // The refresh layout is wired to the view model's load helper, data list and adapter
            // together, so each one comes from the same view model.
            com.lh.mvvmhabit.binding.viewadapter.smartrefreshlayout.ViewAdapter.refreshAndLoadMoreHelper(this.smartRefreshLayout, viewmodelLoadHelper, viewmodelDataSource, viewmodelAdapter);
            // Each click view gets the view model's command. With a null view model the commands
            // are null.
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvGetWithdraw, withdrawViewmodelWithdraw, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvWalletAll, tabClickAllViewmodelTabClickAll, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvWalletIn, tabClickInViewmodelTabClickIn, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvWalletOut, tabClickOutViewmodelTabClickOut, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvWithdrawQuesition, withdrawIssueViewmodelWithdrawIssue, false);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The total goes to tvBalance, the waiting amount to tvBalanceWait, and the available
            // amount to tvBalanceWithdraw.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, walletBeanDataBalanceAll);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalanceWait, walletBeanDataWaitBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalanceWithdraw, walletBeanDataAvailBalance);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.viewIndicatorIn.setVisibility(viewIndicatorInVisibility);
            this.viewIndicatorOut.setVisibility(viewIndicatorOutVisibility);
            this.viewIndicatorAll.setVisibility(viewIndicatorAllVisibility);
        }
        // Bit 0x200 is set only by invalidateAll, so this static bar setup runs on the first pass
        // and after each later full invalidation.
        if ((dirtyFlags & 0x200L) != 0) {

            this.navigationBar.setBackListener(mCallback1);
            this.navigationBar.setIsBlackBackground(true);
            this.navigationBar.setIsTranslate(false);
            // The title is read from the string resource each time this block runs.
            this.navigationBar.setTitle(getRoot().getResources().getString(R.string.personal_center_mine_wallet_balance_net));
        }
        // The balanceHistory value goes to the view named tvBalanceAll.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalanceAll, viewmodelBalanceHistoryGetValue);
        }
        if ((dirtyFlags & 0x352L) != 0) {

            this.tvWalletAll.setTextColor(tvWalletAllTextColor);
            this.tvWalletIn.setTextColor(tvWalletInTextColor);
            this.tvWalletOut.setTextColor(tvWalletOutTextColor);
        }
        // Runs the included bar's own pending bindings after its setters above, so its title and
        // flags show in the same frame.
        executeBindingsOn(navigationBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1 is the only callback id created, so sourceId is not checked.
        com.pelrovik.taxi.ui.personal.wallet.netcar.MyNetBalanceViewModel viewmodel = mViewmodel;
        boolean viewmodelJavaLangObjectNull = false;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // If no view model is set, a tap on the back button does nothing.
        if (viewmodelJavaLangObjectNull) {

            viewmodel.onClickBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
