/*
 * Binds the withdrawal screen's layout to a WithdrawNetViewModel and a balance string, and sets up
 * the included navigation bar. Setters and LiveData change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes a snapshot of those bits, clears them and updates
 * only the views whose bits are set. The included navigation bar is invalidated, given the
 * lifecycle owner and rebound together with this binding. Its back button goes through mCallback1
 * to the viewmodel's onClickBack.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;

public class ActivityWithdrawNetBindingImpl extends ActivityWithdrawNetBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 19 slots; slot 0, the root, includes the common_navigation_bar
        // layout, whose binding lands in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {6},
            new int[] {com.pelrovik.taxi.R.layout.common_navigation_bar});
        // Views found only by id go to slots 7 to 18; slots 0 to 5 hold views that the layout tags
        // for binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_withdraw_to, 7);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.iv_withdraw_icon, 8);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_withdraw_time_limit, 9);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.iv_modify, 10);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.view_bg, 11);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_withdraw_title, 12);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_unit, 13);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.view_line_w05, 14);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.view_line_h_1, 15);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_withdraw_balance_all, 16);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_withdraw_rules, 17);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.rv_withdraw_rules, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListeners for single abstracts
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityWithdrawNetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills the 19 slots that the private
        // constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawNetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: the navigation bar (0), enableCommit (1)
        // and bindingAccount (2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (CommonNavigationBarBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[14]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags no longer
        // sit on the views.
        this.etWithdraw.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvWithdrawBalanceValue.setTag(null);
        this.tvWithdrawCommit.setTag(null);
        this.tvWithdrwaAccount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 1);
        // Called last so that the first executeBindings pass runs every branch once all fields are
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit; every mask in executeBindings (0x50, 0x52, 0x54,
                // 0x40, 0x60) contains it, so the next pass refreshes every view.
                mDirtyFlags = 0x40L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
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
        // Bindings count as pending while the navigation bar still has unapplied changes, even if
        // this binding's own flags are clear.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numbers are the generated ids for enableCommit (30), viewmodel (134) and
        // avialBalance (4); for any other id this returns false, meaning this layout has no such
        // variable.
        if (30 == variableId) {
            setEnableCommit((java.lang.Boolean) variable);
        }
        else if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.personal.wallet.netcar.withdraw.WithdrawNetViewModel) variable);
        }
        else if (4 == variableId) {
            setAvialBalance((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvialBalance(@Nullable java.lang.String AvialBalance) {
        this.mAvialBalance = AvialBalance;
        synchronized(this) {
            // Bit 0x20 only matches the mask 0x60, so a new balance rewrites just the balance
            // text.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setEnableCommit(@Nullable java.lang.Boolean EnableCommit) {
        // Only the field is stored; no flag is set, and the commit button's enabled state is read
        // from the viewmodel's enableCommit LiveData, not from this field.
        this.mEnableCommit = EnableCommit;
    }
    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.personal.wallet.netcar.withdraw.WithdrawNetViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x50, 0x52 and 0x54, so a new viewmodel rereads all three
            // commands and re-registers both LiveData observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout can observe its own LiveData with the same owner.
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration (1 and 2) or 0 for the
        // include; any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationBar((CommonNavigationBarBinding) object, fieldId);
            case 1 :
                return onChangeEnableCommit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBindingAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeNavigationBar(CommonNavigationBarBinding NavigationBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnableCommit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EnableCommit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingAccount(androidx.lifecycle.MutableLiveData<java.lang.String> BindingAccount, int fieldId) {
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
        // The flags are copied and reset under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> enableCommitViewmodelEnableCommit = null;
        com.lh.mvvmhabit.binding.command.BindingCommand commitWithdrawViewmodelCommitWithdraw = null;
        com.pelrovik.taxi.ui.personal.wallet.netcar.withdraw.WithdrawNetViewModel viewmodel = mViewmodel;
        java.lang.String avialBalance = mAvialBalance;
        com.lh.mvvmhabit.binding.command.BindingCommand onModifyViewmodelOnModify = null;
        boolean viewmodelEnableCommitGetValue = false;
        com.lh.mvvmhabit.binding.command.BindingCommand etTextChangeViewmodelEtTextChange = null;
        androidx.lifecycle.LiveData<java.lang.String> bindingAccountViewmodelBindingAccount = null;
        java.lang.String viewmodelBindingAccountGetValue = null;

        // Bit 0x10 or 0x40 is set; with a null viewmodel the three commands stay null.
        if ((dirtyFlags & 0x50L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.commitWithdraw
                    commitWithdrawViewmodelCommitWithdraw = viewmodel.commitWithdraw;
                    // read viewmodel.onModify
                    onModifyViewmodelOnModify = viewmodel.onModify;
                    // read viewmodel.etTextChange
                    etTextChangeViewmodelEtTextChange = viewmodel.etTextChange;
                }
        }
        if ((dirtyFlags & 0x52L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.enableCommit
                    enableCommitViewmodelEnableCommit = viewmodel.enableCommit;
                }
                // This replaces the observer on slot 1 with one on the current LiveData, or
                // removes it when null, so later value changes reach onChangeEnableCommit.
                updateLiveDataRegistration(1, enableCommitViewmodelEnableCommit);


                // read viewmodel.enableCommit.getValue()
                viewmodelEnableCommitGetValue = safeUnbox(enableCommitViewmodelEnableCommit != null ? enableCommitViewmodelEnableCommit.getValue() : null);
        }
        if ((dirtyFlags & 0x54L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.bindingAccount
                    bindingAccountViewmodelBindingAccount = viewmodel.bindingAccount;
                }
                // Same re-registration as slot 1; later account changes reach
                // onChangeBindingAccount and set bit 0x4.
                updateLiveDataRegistration(2, bindingAccountViewmodelBindingAccount);


                // With no LiveData the account text is set to null.
                if (bindingAccountViewmodelBindingAccount != null) {
                    // read viewmodel.bindingAccount.getValue()
                    viewmodelBindingAccountGetValue = bindingAccountViewmodelBindingAccount.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {

            // Null commands are passed straight to the mvvmhabit adapters when the viewmodel is
            // null.
            com.lh.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.addAfterTextChangedListener(this.etWithdraw, etTextChangeViewmodelEtTextChange);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, onModifyViewmodelOnModify, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvWithdrawCommit, commitWithdrawViewmodelCommitWithdraw, false);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only on the invalidate-all bit 0x40, since the title, colors and back listener
            // never change after setup.
            this.navigationBar.setBackListener(mCallback1);
            this.navigationBar.setIsBlackBackground(true);
            this.navigationBar.setIsTranslate(false);
            this.navigationBar.setTitle(getRoot().getResources().getString(R.string.personal_center_mine_wallet_withdraw));
        }
        // Bit 0x20 from setAvialBalance or 0x40; for example setAvialBalance("12.50") sets 0x20,
        // 0x20 & 0x60 is nonzero and the text becomes "12.50".
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawBalanceValue, avialBalance);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.tvWithdrawCommit.setEnabled(viewmodelEnableCommitGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrwaAccount, viewmodelBindingAccountGetValue);
        }
        // Applies the navigation bar's pending bindings right after this pass, so both update
        // together.
        executeBindingsOn(navigationBar);
    }
    // callback impls
    // callback1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.pelrovik.taxi.ui.personal.wallet.netcar.withdraw.WithdrawNetViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // mViewmodel is read once into a local; when it is null the back click does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            // sourceId is not checked, since mCallback1 is the only callback created here.
            viewmodel.onClickBack();
        }
    }
}
