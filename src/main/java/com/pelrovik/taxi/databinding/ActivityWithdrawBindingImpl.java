/*
 * Connects the withdraw screen's views to a WithdrawViewModel and two plain variables, and updates
 * only the views whose inputs changed. Setters and LiveData change callbacks OR bits into the
 * shared mDirtyFlags (0x1 navigation bar, 0x2 enableCommit LiveData, 0x4 bindingAccount LiveData,
 * 0x10 view model, 0x20 balance, 0x40 full refresh) and then request a rebind. executeBindings
 * later takes and clears those bits under a lock and runs only the view updates whose masks match.
 * The back button of the included navigation bar is wired through a numbered click callback that
 * forwards to the view model.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;
import com.pelrovik.taxi.generated.callback.OnClickListener;

/**
 * Implementing Listener lets the OnClickListener created in the constructor call back into
 * _internalCallbackOnClick.
 */
public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    static {
        // The layout has 19 slots in all; slot 0, the root, includes common_navigation_bar, and
        // that layout's binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {6},
            new int[] {R.layout.common_navigation_bar});
        // Views that have ids and no bound values map to slots 7 to 18 so the constructor can pick
        // them out of the bindings array; slots 1 to 5 hold the views that receive values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_withdraw_to, 7);
        sViewsWithIds.put(R.id.iv_withdraw_icon, 8);
        sViewsWithIds.put(R.id.tv_withdraw_time_limit, 9);
        sViewsWithIds.put(R.id.iv_modify, 10);
        sViewsWithIds.put(R.id.view_bg, 11);
        sViewsWithIds.put(R.id.tv_withdraw_title, 12);
        sViewsWithIds.put(R.id.tv_unit, 13);
        sViewsWithIds.put(R.id.view_line_w05, 14);
        sViewsWithIds.put(R.id.view_line_h_1, 15);
        sViewsWithIds.put(R.id.tv_withdraw_balance_all, 16);
        sViewsWithIds.put(R.id.tv_withdraw_rules, 17);
        sViewsWithIds.put(R.id.rv_withdraw_rules, 18);
    }
    // back button listener of the navigation bar
    @Nullable
    private final View.OnClickListener mCallback10;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 19-element array indexed by these slot
        // numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local fields, numbered as in onFieldChange and
        // updateLiveDataRegistration: 0 is the navigation bar, 1 is the enableCommit LiveData and
        // 2 is the bindingAccount LiveData.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) bindings[6]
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
        // Clearing the tags that marked bound views during mapping; slots 0 and 2 are kept in
        // private fields because the base class has no field for them.
        this.etWithdraw.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvWithdrawBalanceValue.setTag(null);
        this.tvWithdrawCommit.setTag(null);
        this.tvWithdrwaAccount.setTag(null);
        // Storing this binding on the root lets a later bind on the same view return it instead of
        // mapping the views again.
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings sets every bound view, including
        // the navigation bar's fixed title and back listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, and 0x40 alone is enough because every mask
                // tested in executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any of this binding's own bits is set or if the included
            // navigation bar still has pending work.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids must match those passed to notifyPropertyChanged in the setters (134 and 4);
        // any other id returns false, meaning the variable does not belong to this layout.
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.personal.wallet.freecar.withdraw.WithdrawViewModel) variable);
        }
        else if (4 == variableId) {
            setAvialBalance((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setEnableCommit((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.personal.wallet.freecar.withdraw.WithdrawViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // The 0x10 bit sends executeBindings through every branch that depends on the view
            // model: both LiveData reads, the text-change listener and both click commands.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    @Override
    public void setAvialBalance(@Nullable java.lang.String AvialBalance) {
        this.mAvialBalance = AvialBalance;
        synchronized(this) {
            // Apart from 0x40, 0x20 is the only bit that refreshes the balance text, and it reads
            // nothing from the view model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setEnableCommit(@Nullable java.lang.Boolean EnableCommit) {
        this.mEnableCommit = EnableCommit;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included bar's LiveData observers follow the same
        // lifecycle as this binding's observers.
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the constructor's local field layout; returning true lets the base
        // class schedule a rebind, and returning false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationBar((com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) object, fieldId);
            case 1 :
                return onChangeEnableCommit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBindingAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationBar(com.lh.mvvmhabit.databinding.CommonNavigationBarBinding NavigationBar, int fieldId) {
        // Only fieldId 0 changes the flags; any other property id reported for the same object is
        // ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // updating sets fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enableCommitGetValue = null;
        java.lang.String bindingAccountGetValue = null;
        boolean enableCommitBoxEnableCommit = false;
        java.lang.String avialBalance = mAvialBalance;
        com.pelrovik.taxi.ui.personal.wallet.freecar.withdraw.WithdrawViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> enableCommit = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> bindingAccount = null;
        com.lh.mvvmhabit.binding.command.BindingCommand onModify = null;
        com.lh.mvvmhabit.binding.command.BindingCommand commitWithdraw = null;
        com.lh.mvvmhabit.binding.command.BindingCommand<String> etTextChange = null;

        // 0x56 is the union of the masks that depend on the view model (0x40, 0x10, 0x4 and 0x2),
        // so a change to the balance alone (0x20) skips every view model read.
        if ((dirtyFlags & 0x56L) != 0) {


            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.enableCommit
                        enableCommit = viewmodel.enableCommit;
                    }
                // Observes whichever LiveData the view model now holds in slot 1; with no view
                // model, null is registered and the previous observer is dropped.
                updateLiveDataRegistration(1, enableCommit);


                if (enableCommit != null) {
                    // read viewmodel.enableCommit.getValue()
                    enableCommitGetValue = enableCommit.getValue();
                }


                // a null value counts as false
                enableCommitBoxEnableCommit = safeUnbox(enableCommitGetValue);
            }
            // Example: a new bindingAccount value sets 0x4. Since 0x4 & 0x54 is nonzero, this
            // block and the account setText both run, but 0x4 & 0x52 is zero, so the commit
            // button's enabled state is left as it was.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.bindingAccount
                        bindingAccount = viewmodel.bindingAccount;
                    }
                updateLiveDataRegistration(2, bindingAccount);


                if (bindingAccount != null) {
                    // read viewmodel.bindingAccount.getValue()
                    bindingAccountGetValue = bindingAccount.getValue();
                }
            }

            // The commands are plain view model fields rather than LiveData, so they are read
            // again only on a full refresh or when the view model is replaced.
            if ((dirtyFlags & 0x50L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.onModify
                        onModify = viewmodel.onModify;
                        // read viewmodel.commitWithdraw
                        commitWithdraw = viewmodel.commitWithdraw;
                        // read viewmodel.etTextChange
                        etTextChange = viewmodel.etTextChange;
                    }
            }
        }

        if ((dirtyFlags & 0x50L) != 0) {

            // These adapters attach the view model's commands to the edit field and the two
            // clickable views; when there is no view model, they receive null commands.
            com.lh.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.addAfterTextChangedListener(this.etWithdraw, etTextChange);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, onModify, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvWithdrawCommit, commitWithdraw, false);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The enabled state comes from the view model's enableCommit LiveData, not from
            // mEnableCommit, and falls back to false when either the LiveData or its value is
            // null.
            this.tvWithdrawCommit.setEnabled(enableCommitBoxEnableCommit);
        }
        // Only the 0x40 bit gets here, so the bar's back listener, style flags and title are set
        // on the first pass and after invalidateAll, never on ordinary updates.
        if ((dirtyFlags & 0x40L) != 0) {

            this.navigationBar.setBackListener(mCallback10);
            this.navigationBar.setIsBlackBackground(true);
            this.navigationBar.setIsTranslate(false);
            this.navigationBar.setTitle(this.getRoot().getResources().getString(R.string.personal_center_mine_wallet_withdraw));
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrwaAccount, bindingAccountGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Example: setAvialBalance("12.50") sets 0x20; 0x20 & 0x60 is nonzero, so this line
            // shows 12.50, while every block that depends on the view model is skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawBalanceValue, avialBalance);
        }
        // Runs the included bar's own pending bindings, including the values set just above, in
        // this same pass.
        executeBindingsOn(navigationBar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.pelrovik.taxi.ui.personal.wallet.freecar.withdraw.WithdrawViewModel viewmodel = mViewmodel;


        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            viewmodel.onClickBack();
        }
    }
}
