/*
 * Binds the free-car balance screen to a MyFreeBalanceViewModel and to two tab text colors.
 * Setters and LiveData change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under a lock and updates only the views whose
 * bits are set. The selected tab comes from the view model's tabClickEvent value (1, 2 or 3),
 * which drives both the indicator visibility and the tab text colors. The included navigation bar
 * binding receives this binding's lifecycle owner, invalidation and pending-binding checks, and
 * its back click goes through one callback to onClickBack.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click-callback listener so that mCallback1 can deliver clicks back into
 * _internalCallbackOnClick along with its source id.
 */
public class ActivityMyBalanceBindingImpl extends ActivityMyBalanceBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 23 matches the slot count given to mapBindings; the root at slot 0 includes the
        // navigation bar layout, which goes into slot 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {14},
            new int[] {com.pelrovik.taxi.R.layout.common_navigation_bar});
        // Maps the ids of views that have no bound expressions to fixed slots 15 to 22, so
        // mapBindings puts them where the constructor expects them.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The views in slots 8, 10 and 12 are the indicators for tabs one, two and three;
     * executeBindings switches their visibility.
     */
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.view.View mboundView8;
    /**
     * Back listener handed to the navigation bar on a full rebind; the constructor creates it with
     * source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityMyBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 here must equal the slot count used by sIncludes, and the slot numbers used by
        // sViewsWithIds must fit within it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityMyBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, ids 0 to 3, which match the cases in
        // onFieldChange; each bindings index must match the slot the view was mapped to.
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
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views once each view has been
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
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
        // Marks everything dirty so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x200. Every mask tested in executeBindings
                // (0x35b, 0x300, 0x301, 0x352, 0x302, 0x308, 0x200) contains this bit, so this one
                // bit makes every block run.
                mDirtyFlags = 0x200L;
        }
        // The included bar keeps its own dirty state, so it has to be invalidated on its own.
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bar counts as pending work here.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each variable id selects one typed setter. An unknown id returns false and leaves
        // everything unchanged. A value of the wrong type makes the cast throw.
        if (118 == variableId) {
            setTextTabColorNormal((Integer) variable);
        }
        else if (20 == variableId) {
            setClickTab((Integer) variable);
        }
        else if (117 == variableId) {
            setTextTabColorCheck((Integer) variable);
        }
        else if (11 == variableId) {
            setBalanceHistory((String) variable);
        }
        else if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.personal.wallet.freecar.MyFreeBalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextTabColorNormal(@Nullable Integer TextTabColorNormal) {
        // Sets bit 0x10, which falls inside mask 0x352, so the next pass recomputes all three tab
        // text colors.
        this.mTextTabColorNormal = TextTabColorNormal;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setClickTab(@Nullable Integer ClickTab) {
        // Only stores the value; it sets no dirty bit and requests no rebind, so on its own it
        // changes no view.
        this.mClickTab = ClickTab;
    }
    @Override
    public void setTextTabColorCheck(@Nullable Integer TextTabColorCheck) {
        this.mTextTabColorCheck = TextTabColorCheck;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setBalanceHistory(@Nullable String BalanceHistory) {
        this.mBalanceHistory = BalanceHistory;
    }
    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.personal.wallet.freecar.MyFreeBalanceViewModel Viewmodel) {
        // Bit 0x100 is part of every mask that reads from the view model, so switching models
        // re-reads all its members and moves every LiveData registration over to the new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the LiveData bound inside the navigation bar is observed with the
        // same lifecycle.
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, or slot 2 for the
        // contained navigation bar. Returning true means a dirty bit was set and a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBalanceHistoryString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTabClickEventInt((com.lh.mvvmhabit.bus.event.SingleLiveEvent<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeNavigationBar((com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) object, fieldId);
            case 3 :
                return onChangeWalletBeanWalletBean((androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.respone.agent.WalletBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBalanceHistoryString(androidx.lifecycle.MutableLiveData<java.lang.String> BalanceHistoryString, int fieldId) {
        // Only fieldId 0 marks the flag; any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabClickEventInt(com.lh.mvvmhabit.bus.event.SingleLiveEvent<java.lang.Integer> TabClickEventInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationBar(com.lh.mvvmhabit.databinding.CommonNavigationBarBinding NavigationBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls inside mask 0x308, so a new WalletBean value re-reads and rewrites the three
     * balance texts.
     */
    private boolean onChangeWalletBeanWalletBean(androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.respone.agent.WalletBean> WalletBeanWalletBean, int fieldId) {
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
        // Copying the bits and zeroing them together under the lock means that a change arriving
        // during this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so that a setter running during the pass cannot change a
        // value halfway through.
        java.lang.Integer textTabColorNormal = mTextTabColorNormal;
        java.lang.Integer textTabColorCheck = mTextTabColorCheck;
        com.pelrovik.taxi.ui.personal.wallet.freecar.MyFreeBalanceViewModel viewmodel = mViewmodel;
        com.lh.mvvmhabit.base.BaseRefreshAndLoadMorePresenter<com.lh.baseutil.entity.bean.MyBalance> viewmodelLoadHelper = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelTabClickIn = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelTabClickAll = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelWithdraw = null;
        com.chad.library.adapter.base.BaseQuickAdapter viewmodelAdapter = null;
        java.util.List<com.lh.baseutil.entity.bean.MyBalance> viewmodelDataSource = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelWithdrawIssue = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelTabClickOut = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> balanceHistoryString = null;
        java.lang.String balanceHistoryStringValue = null;
        com.lh.mvvmhabit.bus.event.SingleLiveEvent<java.lang.Integer> tabClickEvent = null;
        int tabClickEventInt = 0;
        boolean tabOneSelected = false;
        boolean tabTwoSelected = false;
        boolean tabThreeSelected = false;
        int mboundView8Visibility = 0;
        int mboundView10Visibility = 0;
        int mboundView12Visibility = 0;
        androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.respone.agent.WalletBean> walletBean = null;
        com.lh.baseutil.entity.respone.agent.WalletBean walletBeanValue = null;
        java.lang.String walletBeanAvailBalance = null;
        java.lang.String walletBeanWaitBalance = null;
        java.lang.String walletBeanBalanceAll = null;
        int tvWalletAllTextColor = 0;
        int tvWalletInTextColor = 0;
        int tvWalletOutTextColor = 0;

        // 0x35b is the union of every bit the value-reading blocks below depend on; when none of
        // them is set, all of those reads are skipped.
        if ((dirtyFlags & 0x35bL) != 0) {


            // The plain members are not observed, so they are re-read only when the view model
            // changes or on a full rebind.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.loadHelper and the plain viewmodel members
                        viewmodelLoadHelper = viewmodel.getLoadHelper();
                        viewmodelTabClickIn = viewmodel.tabClickIn;
                        viewmodelTabClickAll = viewmodel.tabClickAll;
                        viewmodelWithdraw = viewmodel.withdraw;
                        viewmodelAdapter = viewmodel.getAdapter();
                        viewmodelDataSource = viewmodel.getDataSource();
                        viewmodelWithdrawIssue = viewmodel.withdrawIssue;
                        viewmodelTabClickOut = viewmodel.tabClickOut;
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.balanceHistory
                        balanceHistoryString = viewmodel.balanceHistory;
                    }
                    // Registration happens even when the value is null, which drops the observer
                    // on a previous model's LiveData.
                    updateLiveDataRegistration(0, balanceHistoryString);


                    if (balanceHistoryString != null) {
                        // read viewmodel.balanceHistory.getValue()
                        balanceHistoryStringValue = balanceHistoryString.getValue();
                    }
            }
            if ((dirtyFlags & 0x352L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.tabClickEvent
                        tabClickEvent = viewmodel.tabClickEvent;
                    }
                    updateLiveDataRegistration(1, tabClickEvent);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.tabClickEvent.getValue())
                    tabClickEventInt = androidx.databinding.ViewDataBinding.safeUnbox(tabClickEvent != null ? tabClickEvent.getValue() : null);


                    tabOneSelected = tabClickEventInt == 1;
                    tabTwoSelected = tabClickEventInt == 2;
                    tabThreeSelected = tabClickEventInt == 3;
                // These branch bits, from 0x400 upward, are written only to the local copy,
                // because mDirtyFlags was already cleared.
                if((dirtyFlags & 0x352L) != 0) {
                    if(tabOneSelected) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if(tabOneSelected) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if(tabTwoSelected) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x352L) != 0) {
                    if(tabTwoSelected) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if(tabThreeSelected) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x352L) != 0) {
                    if(tabThreeSelected) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // Visibility depends only on the tab selection, so mask 0x302 leaves out the color
                // bits. Here 0 is VISIBLE and 8 is GONE; for example, tab 3 hides the views in
                // slots 8 and 10 and shows the one in slot 12.
                if((dirtyFlags & 0x302L) != 0) {

                        // the indicator under the selected tab is VISIBLE, the others GONE
                        mboundView8Visibility = ((tabOneSelected) ? (0) : (8));
                        mboundView10Visibility = ((tabTwoSelected) ? (0) : (8));
                        mboundView12Visibility = ((tabThreeSelected) ? (0) : (8));
                }
            }
            // Mask 0x308: balances are re-read on a wallet change, a view model change or a full
            // rebind.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.walletBeanData
                        walletBean = viewmodel.walletBeanData;
                    }
                    updateLiveDataRegistration(3, walletBean);


                    if (walletBean != null) {
                        // read viewmodel.walletBeanData.getValue()
                        walletBeanValue = walletBean.getValue();
                    }


                    // With no WalletBean, all three strings stay null and the balance texts are
                    // set to null.
                    if (walletBeanValue != null) {
                        walletBeanAvailBalance = walletBeanValue.getAvail_balance();
                        walletBeanWaitBalance = walletBeanValue.getWait_balance();
                        walletBeanBalanceAll = walletBeanValue.getBalance_all();
                    }
            }
        }
        // Mask 0x352 includes the color bits 0x10 and 0x40 and the selection bit 0x2, and the
        // selection booleans were recomputed under the same mask above. A null color unboxes to 0.
        if ((dirtyFlags & 0x352L) != 0) {

                // the selected tab uses textTabColorCheck, the others textTabColorNormal
                tvWalletAllTextColor = androidx.databinding.ViewDataBinding.safeUnbox((tabOneSelected) ? (textTabColorCheck) : (textTabColorNormal));
                tvWalletInTextColor = androidx.databinding.ViewDataBinding.safeUnbox((tabTwoSelected) ? (textTabColorCheck) : (textTabColorNormal));
                tvWalletOutTextColor = androidx.databinding.ViewDataBinding.safeUnbox((tabThreeSelected) ? (textTabColorCheck) : (textTabColorNormal));
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.mboundView10.setVisibility(mboundView10Visibility);
            this.mboundView12.setVisibility(mboundView12Visibility);
            this.mboundView8.setVisibility(mboundView8Visibility);
        }
        // The navigation bar's fixed setup (listener, style and title) runs only on a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {

            this.navigationBar.setBackListener(mCallback1);
            this.navigationBar.setIsBlackBackground(true);
            this.navigationBar.setIsTranslate(false);
            this.navigationBar.setTitle(getRoot().getResources().getString(com.pelrovik.taxi.R.string.personal_center_mine_wallet_balance_free));
        }
        // The click commands and the refresh helper are bound again only when the view model
        // changes or on a full rebind.
        if ((dirtyFlags & 0x300L) != 0) {

            com.lh.mvvmhabit.binding.viewadapter.smartrefreshlayout.ViewAdapter.refreshAndLoadMoreHelper(this.smartRefreshLayout, viewmodelLoadHelper, viewmodelDataSource, viewmodelAdapter);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvGetWithdraw, viewmodelWithdraw, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvWalletAll, viewmodelTabClickAll, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvWalletIn, viewmodelTabClickIn, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvWalletOut, viewmodelTabClickOut, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvWithdrawQuesition, viewmodelWithdrawIssue, false);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, walletBeanBalanceAll);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalanceWait, walletBeanWaitBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalanceWithdraw, walletBeanAvailBalance);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalanceAll, balanceHistoryStringValue);
        }
        if ((dirtyFlags & 0x352L) != 0) {

            this.tvWalletAll.setTextColor(tvWalletAllTextColor);
            this.tvWalletIn.setTextColor(tvWalletInTextColor);
            this.tvWalletOut.setTextColor(tvWalletOutTextColor);
        }
        // Runs the included bar's pending bindings as part of this same pass.
        executeBindingsOn(navigationBar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelrovik.taxi.ui.personal.wallet.freecar.MyFreeBalanceViewModel viewmodel = mViewmodel;
        // Reads the view model once into a local, so a concurrent setViewmodel cannot null it
        // between the check and the call. The only callback has id 1, so sourceId is not checked,
        // and with no view model the click does nothing.
        boolean viewmodelNotNull = false;



        viewmodelNotNull = (viewmodel) != (null);
        if (viewmodelNotNull) {


            viewmodel.onClickBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.balanceHistory
        flag 1 (0x2L): viewmodel.tabClickEvent
        flag 2 (0x4L): navigationBar
        flag 3 (0x8L): viewmodel.walletBeanData
        flag 4 (0x10L): textTabColorNormal
        flag 6 (0x40L): textTabColorCheck
        flag 8 (0x100L): viewmodel
        flag 9 (0x200L): full rebind
    flag mapping end*/
}
