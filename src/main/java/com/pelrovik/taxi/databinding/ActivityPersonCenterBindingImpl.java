/*
 * Binds the person-center layout to a PersonCenterViewModel. Every input is tracked as one bit in
 * mDirtyFlags: the view model, four LiveData slots and a one-time setup bit. Setting an input sets
 * its bit and asks for a rebind. executeBindings then takes and clears the mask under the lock,
 * re-reads only the inputs whose bits are set, re-registers LiveData observers, and pushes text,
 * the avatar, visibility and click commands into the views. The back button uses one listener that
 * looks up the current view model when clicked and calls its finish.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrovik.taxi.R;

public class ActivityPersonCenterBindingImpl extends ActivityPersonCenterBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Pairs each of these view ids with its slot in the bindings array that mapBindings fills;
        // these views land in slots 12 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top_bg, 12);
        sViewsWithIds.put(R.id.view_mid_bg, 13);
        sViewsWithIds.put(R.id.view_mid_margin_10, 14);
        sViewsWithIds.put(R.id.cl_wallet, 15);
        sViewsWithIds.put(R.id.tv_my_wallet, 16);
        sViewsWithIds.put(R.id.textView, 17);
        sViewsWithIds.put(R.id.view_center_hor, 18);
        sViewsWithIds.put(R.id.rv_personal_center, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    private final android.widget.FrameLayout flWalletNet;
    @NonNull
    private final android.widget.FrameLayout flWallet;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback5;

    public ActivityPersonCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 20-slot array. Slots 0 to 11 hold
        // the views that carry binding expressions, and slots 12 to 19 come from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityPersonCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, which are the LiveData slots 0 to 3 that
        // onFieldChange switches on. Each array index has to match the id table and the layout, or
        // the casts will fail or the wrong view will be bound.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[12]
            );
        // These tags were only needed to find the views while mapping; clearing them leaves each
        // view's tag free.
        this.flBackLeft.setTag(null);
        this.ivAvatar.setTag(null);
        // The root and the two wallet frames are bound but not exposed by the parent class, so
        // they are kept in private fields here.
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.flWalletNet = (android.widget.FrameLayout) bindings[11];
        this.flWalletNet.setTag(null);
        this.flWallet = (android.widget.FrameLayout) bindings[8];
        this.flWallet.setTag(null);
        this.tvMyWalletBalanceAll.setTag(null);
        this.tvMyWalletBalanceFree.setTag(null);
        this.tvMyWalletBalanceFreeMoney.setTag(null);
        this.tvMyWalletBalanceNet.setTag(null);
        this.tvMyWalletBalanceNetMoney.setTag(null);
        this.tvStatus.setTag(null);
        this.tvUserName.setTag(null);
        // Links the root view back to this binding so a later lookup on that view finds it.
        setRootTag(root);
        // listeners
        callback5 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 1);
        // Marks the binding dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 (flag 5) is set only here. Besides attaching the back listener, it forces
                // every block in executeBindings to run, because each mask there (0x3f, 0x31,
                // 0x32, 0x34, 0x30, 0x38, 0x20) contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This layout has no included bindings, so any set bit alone decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 134 is the variable id for viewmodel. Any other id is left unhandled and reported by
        // returning false.
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.personal.PersonCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.personal.PersonCenterViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 4 (0x10) belongs to every mask in executeBindings except 0x20. A new view model
            // therefore re-reads all LiveData and commands, but the back listener is not
            // reattached.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Slots 0, 1, 2 and 3 map
        // to bits 0x1, 0x2, 0x4 and 0x8. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeWalletBeanFree((androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.respone.agent.WalletBean>) object, fieldId);
            case 1 :
                return onChangePersonalCenterData((androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.respone.personal.PersonalCenterBean>) object, fieldId);
            case 2 :
                return onChangeBalanceAll((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeWalletBeanNet((androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.respone.agent.WalletBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWalletBeanFree(androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.respone.agent.WalletBean> WalletBeanFree, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id sets no bit and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePersonalCenterData(androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.respone.personal.PersonalCenterBean> PersonalCenterData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBalanceAll(androidx.lifecycle.MutableLiveData<java.lang.String> BalanceAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWalletBeanNet(androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.respone.agent.WalletBean> WalletBeanNet, int fieldId) {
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
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a concurrent setViewmodel cannot swap the model halfway
        // through the pass.
        com.pelrovik.taxi.ui.personal.PersonCenterViewModel viewmodel = mViewmodel;
        java.lang.String walletBeanFreeBalanceAll = null;
        java.lang.Boolean personalCenterDataContactNameIsEmptyViewVISIBLEViewGONE = false;
        com.lh.mvvmhabit.binding.command.BindingCommand walletBeanNetWalletClickAndroidXDatabindingViewAdaptersViewOnClickCommand = null;
        com.lh.baseutil.entity.respone.agent.WalletBean walletBeanNetValue = null;
        java.lang.String balanceAllValue = null;
        com.lh.baseutil.entity.respone.personal.PersonalCenterBean personalCenterDataValue = null;
        com.lh.baseutil.entity.respone.agent.WalletBean walletBeanFreeValue = null;
        java.lang.String walletBeanNetBalanceAll = null;
        androidx.lifecycle.LiveData<com.lh.baseutil.entity.respone.personal.PersonalCenterBean> personalCenterData = null;
        androidx.lifecycle.LiveData<com.lh.baseutil.entity.respone.agent.WalletBean> walletBeanFree = null;
        java.lang.String personalCenterDataRemark = null;
        java.lang.String personalCenterDataUserAvatar = null;
        com.lh.mvvmhabit.binding.command.BindingCommand walletBeanWalletClickAndroidXDatabindingViewAdaptersViewOnClickCommand = null;
        androidx.lifecycle.LiveData<com.lh.baseutil.entity.respone.agent.WalletBean> walletBeanNet = null;
        java.lang.String personalCenterDataContactName = null;
        androidx.lifecycle.LiveData<java.lang.String> balanceAll = null;

        // 0x3f is the union of flags 0 to 5. If none of them is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.walletBeanDataFree
                    walletBeanFree = viewmodel.walletBeanDataFree;
                }
                // Called even when walletBeanFree is null, so observer slot 0 always follows
                // whatever the current view model holds.
                updateLiveDataRegistration(0, walletBeanFree);


                if (walletBeanFree != null) {
                    // read viewmodel.walletBeanDataFree.getValue()
                    walletBeanFreeValue = walletBeanFree.getValue();
                }
                // A null view model, LiveData or value leaves the text null, so the free-balance
                // text is set to null.
                if(walletBeanFreeValue != null) {
                    // read viewmodel.walletBeanDataFree.getValue().getBalance_all()
                    walletBeanFreeBalanceAll = walletBeanFreeValue.getBalance_all();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.PersonalCenterData
                    personalCenterData = viewmodel.PersonalCenterData;
                }
                // Slot 1 follows PersonalCenterData. The avatar, remark and contact name all come
                // from its current value.
                updateLiveDataRegistration(1, personalCenterData);


                if (personalCenterData != null) {
                    // read viewmodel.PersonalCenterData.getValue()
                    personalCenterDataValue = personalCenterData.getValue();
                }
                if(personalCenterDataValue != null) {
                    // read viewmodel.PersonalCenterData.getValue().getUser_avatar()
                    personalCenterDataUserAvatar = personalCenterDataValue.getUser_avatar();
                    // read viewmodel.PersonalCenterData.getValue().getRemark()
                    personalCenterDataRemark = personalCenterDataValue.getRemark();
                    // read viewmodel.PersonalCenterData.getValue().getContact_name()
                    personalCenterDataContactName = personalCenterDataValue.getContact_name();
                }


                    // read TextUtils.isEmpty(viewmodel.PersonalCenterData.getValue().getRemark())
                    personalCenterDataContactNameIsEmptyViewVISIBLEViewGONE = android.text.TextUtils.isEmpty(personalCenterDataRemark);
                // Records the remark check in the local mask as flag 7 (0x80) when empty or flag 6
                // (0x40) when not.
                if((dirtyFlags & 0x32L) != 0) {
                    if(personalCenterDataContactNameIsEmptyViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // Bit 0x4 is for walletBalanceAll, whose value is already the String shown, with no
            // further getter.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.walletBalanceAll
                    balanceAll = viewmodel.walletBalanceAll;
                }
                // Slot 2 is re-registered on every pass that reads it, so the observer follows the
                // current view model.
                updateLiveDataRegistration(2, balanceAll);


                if (balanceAll != null) {
                    // read viewmodel.walletBalanceAll.getValue()
                    balanceAllValue = balanceAll.getValue();
                }
            }
            // The click commands are plain fields, not LiveData, so they are re-read only when the
            // view model changes or on the first pass.
            if ((dirtyFlags & 0x30L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.walletNetClick
                    walletBeanNetWalletClickAndroidXDatabindingViewAdaptersViewOnClickCommand = viewmodel.walletNetClick;
                    // read viewmodel.walletClick
                    walletBeanWalletClickAndroidXDatabindingViewAdaptersViewOnClickCommand = viewmodel.walletClick;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.walletBeanDataNet
                    walletBeanNet = viewmodel.walletBeanDataNet;
                }
                // Slot 3 follows walletBeanDataNet in the same way slot 0 follows the free wallet.
                updateLiveDataRegistration(3, walletBeanNet);


                if (walletBeanNet != null) {
                    // read viewmodel.walletBeanDataNet.getValue()
                    walletBeanNetValue = walletBeanNet.getValue();
                }
                if(walletBeanNetValue != null) {
                    // read viewmodel.walletBeanDataNet.getValue().getBalance_all()
                    walletBeanNetBalanceAll = walletBeanNetValue.getBalance_all();
                }
            }
        }
        // The total balance text is updated when its LiveData, the view model or the first pass is
        // dirty.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyWalletBalanceAll, balanceAllValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached once. The callback reads mViewmodel at click time, so it does not need
            // re-attaching when the model changes.
            this.flBackLeft.setOnClickListener(callback5);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.lh.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivAvatar, personalCenterDataUserAvatar, 0);
            // TextUtils.isEmpty is also true for a null remark. For example, a missing
            // PersonalCenterData or a remark of "" makes tvStatus GONE, while any non-empty remark
            // makes it VISIBLE.
            this.tvStatus.setVisibility(personalCenterDataContactNameIsEmptyViewVISIBLEViewGONE ? android.view.View.GONE : android.view.View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, personalCenterDataContactName);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Two commands are spread over six views. walletNetClick goes to flWalletNet and the
            // two net-balance texts; walletClick goes to flWallet and the two free-balance texts.
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.flWalletNet, walletBeanNetWalletClickAndroidXDatabindingViewAdaptersViewOnClickCommand, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.flWallet, walletBeanWalletClickAndroidXDatabindingViewAdaptersViewOnClickCommand, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvMyWalletBalanceFree, walletBeanWalletClickAndroidXDatabindingViewAdaptersViewOnClickCommand, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvMyWalletBalanceFreeMoney, walletBeanWalletClickAndroidXDatabindingViewAdaptersViewOnClickCommand, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvMyWalletBalanceNet, walletBeanNetWalletClickAndroidXDatabindingViewAdaptersViewOnClickCommand, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvMyWalletBalanceNetMoney, walletBeanNetWalletClickAndroidXDatabindingViewAdaptersViewOnClickCommand, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The net wallet's balance_all goes into the net money text, driven by slot 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyWalletBalanceNetMoney, walletBeanNetBalanceAll);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The free wallet's balance_all goes into the free money text, driven by slot 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyWalletBalanceFreeMoney, walletBeanFreeBalanceAll);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // localize variables for thread safety
        com.pelrovik.taxi.ui.personal.PersonCenterViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // Uses a local copy of mViewmodel, so a click after the model is cleared does nothing.
        // sourceId is not checked because callback5 is the only listener.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.walletBeanDataFree
        flag 1 (0x2L): viewmodel.PersonalCenterData
        flag 2 (0x4L): viewmodel.walletBalanceAll
        flag 3 (0x8L): viewmodel.walletBeanDataNet
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
        flag 6 (0x40L): TextUtils.isEmpty(viewmodel.PersonalCenterData.getValue().getRemark()) is false
        flag 7 (0x80L): TextUtils.isEmpty(viewmodel.PersonalCenterData.getValue().getRemark()) is true
    flag mapping end*/
}
