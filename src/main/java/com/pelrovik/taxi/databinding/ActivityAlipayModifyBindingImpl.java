/*
 * Binds a form screen's views to an AlipayModifyViewModel in both directions. Four EditTexts push
 * their text into the view model's LiveData through inverse listeners. executeBindings copies
 * LiveData values into the fields, the phone view and the get-code label, and enables the get-code
 * and submit buttons through a chain of emptiness checks. Observed LiveData and setViewmodel only
 * set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits under the instance lock, refreshes only the views whose bits are set, then runs the
 * included navigation bar binding, whose back button calls finish on the view model.
 */
package com.pelrovik.taxi.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.personal.wallet.AlipayModifyViewModel;

/**
 * Implements Listener so the generated OnClickListener built in the constructor can route clicks
 * back into _internalCallbackOnClick.
 */
public class ActivityAlipayModifyBindingImpl extends ActivityAlipayModifyBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    /**
     * Layout slot 0 contains one included layout, common_navigation_bar, and its binding is placed
     * in slot 8 of the 24-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to fixed slots 9 to 23 so mapBindings
     * can find them; slots 1 to 7 hold the bound views set up in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 24 must match the slot count passed to mapBindings in the public constructor,
        // or the higher slots would not fit.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {8},
            new int[] {R.layout.common_navigation_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_note, 9);
        sViewsWithIds.put(R.id.marqueeView_h, 10);
        sViewsWithIds.put(R.id.view_bg_top, 11);
        sViewsWithIds.put(R.id.iv_safe, 12);
        sViewsWithIds.put(R.id.view_bg_auth, 13);
        sViewsWithIds.put(R.id.tv_alipay_name, 14);
        sViewsWithIds.put(R.id.view_line_1, 15);
        sViewsWithIds.put(R.id.tv_idcard_account, 16);
        sViewsWithIds.put(R.id.view_line_2, 17);
        sViewsWithIds.put(R.id.tv_alipay_account, 18);
        sViewsWithIds.put(R.id.tv_auth_desc, 19);
        sViewsWithIds.put(R.id.view_bg_phone, 20);
        sViewsWithIds.put(R.id.tv_phone, 21);
        sViewsWithIds.put(R.id.view_line_phone, 22);
        sViewsWithIds.put(R.id.tv_ver_code, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRootContainer;
    @NonNull
    private final android.widget.TextView tvSubmit;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener accountInverseListener = new androidx.databinding.InverseBindingListener() {
        // Runs when etAccount's text changes: it reads the current text and writes it into
        // viewmodel.alipayAccountData, which marks flag 0x2 and leads to a rebind; if the view
        // model or its LiveData is null, the typed text is stored nowhere.
        @Override
        public void onChange() {
            // Inverse of viewmodel.alipayAccountData.get()
            //         is viewmodel.alipayAccountData.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            // viewmodel.alipayAccountData != null
            boolean viewmodelAlipayAccountDataJavaLangObjectNull = false;
            // viewmodel
            com.pelrovik.taxi.ui.personal.wallet.AlipayModifyViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.alipayAccountData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelAlipayAccountData = null;
            // viewmodel.alipayAccountData.set((java.lang.String) callbackArg_0)
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            // mViewmodel is read into a local once, so a concurrent setViewmodel cannot swap the
            // object between this null check and the write below.
            if (viewmodelJavaLangObjectNull) {


                viewmodelAlipayAccountData = viewmodel.alipayAccountData;

                viewmodelAlipayAccountDataJavaLangObjectNull = (viewmodelAlipayAccountData) != (null);
                if (viewmodelAlipayAccountDataJavaLangObjectNull) {




                    // setValue delivers the new value at once on the calling thread, so the
                    // observer's onFieldChange runs before this listener returns.
                    viewmodelAlipayAccountData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the account listener, for etIdcard and viewmodel.idCardNoData, which in turn
     * sets flag 0x4.
     */
    private androidx.databinding.InverseBindingListener idCardInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.idCardNoData.get()
            //         is viewmodel.idCardNoData.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etIdcard);
            // localize variables for thread safety
            // viewmodel.idCardNoData != null
            boolean viewmodelIdCardNoDataJavaLangObjectNull = false;
            // viewmodel.idCardNoData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelIdCardNoData = null;
            // viewmodel
            com.pelrovik.taxi.ui.personal.wallet.AlipayModifyViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.idCardNoData.set((java.lang.String) callbackArg_0)
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelIdCardNoData = viewmodel.idCardNoData;

                viewmodelIdCardNoDataJavaLangObjectNull = (viewmodelIdCardNoData) != (null);
                if (viewmodelIdCardNoDataJavaLangObjectNull) {




                    viewmodelIdCardNoData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for etName and viewmodel.userNameData, which sets flag 0x8.
     */
    private androidx.databinding.InverseBindingListener nameInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.userNameData.get()
            //         is viewmodel.userNameData.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewmodel
            com.pelrovik.taxi.ui.personal.wallet.AlipayModifyViewModel viewmodel = mViewmodel;
            // viewmodel.userNameData  != null
            boolean viewmodelUserNameDataJavaLangObjectNull = false;
            // viewmodel.userNameData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelUserNameData = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.userNameData.set((java.lang.String) callbackArg_0)
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelUserNameData = viewmodel.userNameData;
                viewmodelUserNameDataJavaLangObjectNull = (viewmodelUserNameData) != (null);
                if (viewmodelUserNameDataJavaLangObjectNull) {




                    viewmodelUserNameData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for etVerCode and viewmodel.verCodeData (flag 0x1); etPhone is a TextView with
     * no inverse listener, so its text only flows from contractPhoneData to the view.
     */
    private androidx.databinding.InverseBindingListener verCodeInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.verCodeData.get()
            //         is viewmodel.verCodeData.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerCode);
            // localize variables for thread safety
            // viewmodel.verCodeData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelVerCodeData = null;
            // viewmodel
            com.pelrovik.taxi.ui.personal.wallet.AlipayModifyViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.verCodeData != null
            boolean viewmodelVerCodeDataJavaLangObjectNull = false;
            // viewmodel.verCodeData.set((java.lang.String) callbackArg_0)
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelVerCodeData = viewmodel.verCodeData;

                viewmodelVerCodeDataJavaLangObjectNull = (viewmodelVerCodeData) != (null);
                if (viewmodelVerCodeDataJavaLangObjectNull) {




                    viewmodelVerCodeData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Used by the inflate and bind helpers: mapBindings walks the root view and fills a 24-entry
     * array using sIncludes and sViewsWithIds, and the private constructor unpacks that array.
     */
    public ActivityAlipayModifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityAlipayModifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots this binding tracks, matching localFieldId cases
        // 0 to 7 in onFieldChange; the other arguments hand each array slot, cast to its view
        // type, to the superclass fields in their declared order.
        super(bindingComponent, root, 8
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (CommonNavigationBarBinding) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[22]
            );
        // Clearing the tags removes the markers the layout used to locate bound views, so these
        // views carry no leftover tag after binding.
        this.etAccount.setTag(null);
        this.etIdcard.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        this.etVerCode.setTag(null);
        // The root LinearLayout (slot 0) and tvSubmit (slot 7) are held only by this class, not by
        // the abstract superclass.
        this.llRootContainer = (android.widget.LinearLayout) bindings[0];
        this.llRootContainer.setTag(null);
        this.tvSubmit = (android.widget.TextView) bindings[7];
        this.tvSubmit.setTag(null);
        this.tvGetcode.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup of the binding for
        // the same view finds this instance.
        setRootTag(root);
        // listeners
        backClickListener = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x200 and requests the first rebind; this replaces the all-ones starting value
        // of mDirtyFlags, which the field initializer set before this body ran. The back listener
        // built just above uses source id 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag 0x200 alone is enough for a full refresh because every mask tested in
        // executeBindings includes it; the navigation bar keeps its own flags and is invalidated
        // separately.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding or the included navigation bar has dirty bits;
     * the check of this binding's bits takes the same lock its writers use.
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
     * Only variable id 134, the id setViewmodel also reports, is accepted; any other id returns
     * false and leaves the binding unchanged, and a value of the wrong type fails on the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.personal.wallet.AlipayModifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.personal.wallet.AlipayModifyViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 0x100 makes executeBindings re-read every LiveData and both commands from the
            // new object and move each LiveData registration over to it.
            mDirtyFlags |= 0x100L;
        }
        // notifyPropertyChanged informs observers of this binding that the viewmodel variable
        // changed; requestRebind schedules executeBindings instead of running it right away.
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bar gets the same owner, so its own LiveData observers follow the same
        // lifecycle as this screen.
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings (0
     * verCode, 1 account, 2 id card, 3 user name, 4 enableGetCode, 6 phone, 7 countdown, 5
     * navigation bar). A true result means a dirty bit was set and a rebind is needed; unknown
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVerCodeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onAlipayAccountChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onIdCardNoChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onUserNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onEnableGetCodeChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onNavigationBarChanged((CommonNavigationBarBinding) object, fieldId);
            case 6 :
                return onContractPhoneChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onCountDownMsgChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onVerCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelVerCodeData, int fieldId) {
        // Only fieldId 0, a change of the whole observed object, counts; each handler below
        // follows this rule and ORs in the bit listed in the flag mapping at the end of the class.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onAlipayAccountChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelAlipayAccountData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onIdCardNoChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelIdCardNoData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onUserNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelUserNameData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onEnableGetCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelEnableGetCode, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    /**
     * Its bit 0x20 is left out of mask 0x3df and every other mask in executeBindings, so it
     * changes no view here and only leads to executeBindingsOn(navigationBar) running again.
     */
    private boolean onNavigationBarChanged(CommonNavigationBarBinding NavigationBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onContractPhoneChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelContractPhoneData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onCountDownMsgChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCountDownMsg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing mDirtyFlags under the lock means changes that arrive while this
        // method runs set fresh bits for the next pass instead of being lost; the local copy is
        // then extended with branch bits from 0x400 upward that never reach the field.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlipayModifyViewModel viewmodel = mViewmodel;
        MutableLiveData<String> viewmodelVerCodeData = null;
        String viewmodelVerCodeDataValue = null;
        MutableLiveData<String> viewmodelAlipayAccountData = null;
        String viewmodelAlipayAccountDataValue = null;
        MutableLiveData<String> viewmodelIdCardNoData = null;
        String viewmodelIdCardNoDataValue = null;
        MutableLiveData<String> viewmodelUserNameData = null;
        String viewmodelUserNameDataValue = null;
        boolean userNameEmpty = false;
        BindingCommand viewmodelOnGetCode = null;
        BindingCommand viewmodelOnCommit = null;
        MutableLiveData<String> viewmodelContractPhoneData = null;
        String viewmodelContractPhoneDataValue = null;
        MutableLiveData<String> viewmodelCountDownMsg = null;
        String viewmodelCountDownMsgValue = null;
        MutableLiveData<Boolean> viewmodelEnableGetCode = null;
        boolean userNameOrIdCardEmpty = false;
        boolean accountDataIncomplete = false;
        boolean verCodeEmpty = false;
        boolean getCodeDisabled = false;
        boolean getCodeEnabled = false;
        boolean submitEnabled = false;

        // 0x3df covers every source bit except the navigation bar's 0x20; each inner mask pairs
        // one field bit with 0x300 (view model replaced or full refresh), so for example 0x301
        // re-reads verCodeData when the code text or the view model changed.
        if ((dirtyFlags & 0x3dfL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.verCodeData
                    viewmodelVerCodeData = viewmodel.verCodeData;
                }
                // updateLiveDataRegistration moves slot 0's observer to the current LiveData, or
                // drops it when the view model is null, so later changes keep reaching
                // onFieldChange.
                updateLiveDataRegistration(0, viewmodelVerCodeData);
                if (viewmodelVerCodeData != null) {
                    // read viewmodel.verCodeData.get()
                    viewmodelVerCodeDataValue = viewmodelVerCodeData.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.alipayAccountData
                    viewmodelAlipayAccountData = viewmodel.alipayAccountData;
                }
                updateLiveDataRegistration(1, viewmodelAlipayAccountData);
                if (viewmodelAlipayAccountData != null) {
                    // read viewmodel.alipayAccountData.get()
                    viewmodelAlipayAccountDataValue = viewmodelAlipayAccountData.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.idCardNoData
                    viewmodelIdCardNoData = viewmodel.idCardNoData;
                }
                updateLiveDataRegistration(2, viewmodelIdCardNoData);
                if (viewmodelIdCardNoData != null) {
                    // read viewmodel.idCardNoData.get()
                    viewmodelIdCardNoDataValue = viewmodelIdCardNoData.getValue();
                }
            }
            // Mask 0x31f includes all five inputs of the button logic, because the enabled states
            // below must be recomputed whenever any of them changes, even though only the name is
            // read here.
            if ((dirtyFlags & 0x31fL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.userNameData
                    viewmodelUserNameData = viewmodel.userNameData;
                }
                updateLiveDataRegistration(3, viewmodelUserNameData);
                if (viewmodelUserNameData != null) {
                    // read viewmodel.userNameData.get()
                    viewmodelUserNameDataValue = viewmodelUserNameData.getValue();
                }
                // read TextUtils.isEmpty(viewmodel.userNameData.get())
                userNameEmpty = TextUtils.isEmpty(viewmodelUserNameDataValue);
                // Chooses the branch bit for the next step: 0x1000 (name present) means the id
                // card must be checked, while 0x2000 means the combined result is already known to
                // be empty.
                if ((dirtyFlags & 0x31fL) != 0) {
                    if (userNameEmpty) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            // The two click commands are plain fields, not LiveData, so they are re-read only when
            // the view model itself is replaced or on a full refresh.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.onGetCode
                    viewmodelOnGetCode = viewmodel.onGetCode;
                    // read viewmodel.onCommit
                    viewmodelOnCommit = viewmodel.onCommit;
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.contractPhoneData
                    viewmodelContractPhoneData = viewmodel.contractPhoneData;
                }
                updateLiveDataRegistration(6, viewmodelContractPhoneData);
                if (viewmodelContractPhoneData != null) {
                    // read viewmodel.contractPhoneData.get()
                    viewmodelContractPhoneDataValue = viewmodelContractPhoneData.getValue();
                }
            }
            // countDownMsg supplies the text of tvGetcode, the same view whose enabled state the
            // get-code logic sets.
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.countDownMsg
                    viewmodelCountDownMsg = viewmodel.countDownMsg;
                }
                updateLiveDataRegistration(7, viewmodelCountDownMsg);
                if (viewmodelCountDownMsg != null) {
                    // read viewmodel.countDownMsg.get()
                    viewmodelCountDownMsgValue = viewmodelCountDownMsg.getValue();
                }
            }
        }
        // the id card number is only checked when the user name is filled in
        if ((dirtyFlags & 0x1000L) != 0) {
            // Reached only when the name is non-empty; the id card LiveData is read and registered
            // again here because the 0x304 branch above is skipped when only the name changed.
            if (viewmodel != null) {
                // read viewmodel.idCardNoData
                viewmodelIdCardNoData = viewmodel.idCardNoData;
            }
            updateLiveDataRegistration(2, viewmodelIdCardNoData);
            if (viewmodelIdCardNoData != null) {
                // read viewmodel.idCardNoData.get()
                viewmodelIdCardNoDataValue = viewmodelIdCardNoData.getValue();
            }
            // read TextUtils.isEmpty(viewmodel.idCardNoData.get())
            userNameOrIdCardEmpty = TextUtils.isEmpty(viewmodelIdCardNoDataValue);
        }
        // An empty name forces userNameOrIdCardEmpty to true without reading the id card; the
        // result then picks 0x400 (check the account next) or 0x800 (skip that check).
        if ((dirtyFlags & 0x31fL) != 0) {
            if (userNameEmpty) {
                userNameOrIdCardEmpty = true;
            }
            if ((dirtyFlags & 0x31fL) != 0) {
                if (userNameOrIdCardEmpty) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        else {
            // With none of the button inputs dirty, the value stays false, but no view uses it
            // because every later mask that reads it fails too.
            userNameOrIdCardEmpty = false;
        }
        // the account is only checked when name and id card number are filled in
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.alipayAccountData
                viewmodelAlipayAccountData = viewmodel.alipayAccountData;
            }
            updateLiveDataRegistration(1, viewmodelAlipayAccountData);
            if (viewmodelAlipayAccountData != null) {
                // read viewmodel.alipayAccountData.get()
                viewmodelAlipayAccountDataValue = viewmodelAlipayAccountData.getValue();
            }
            // read TextUtils.isEmpty(viewmodel.alipayAccountData.get())
            accountDataIncomplete = TextUtils.isEmpty(viewmodelAlipayAccountDataValue);
        }
        // accountDataIncomplete ends up true when the name, id card or account is empty. It feeds
        // two branch choices: 0x10000/0x20000 for the get-code button under mask 0x31e, which
        // leaves out verCode, and 0x100000/0x200000 for submit under mask 0x30f, which leaves out
        // enableGetCode.
        if ((dirtyFlags & 0x31fL) != 0) {
            if (userNameOrIdCardEmpty) {
                accountDataIncomplete = true;
            }
            if ((dirtyFlags & 0x31eL) != 0) {
                if (accountDataIncomplete) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x30fL) != 0) {
                if (accountDataIncomplete) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }
        else {
            accountDataIncomplete = false;
        }
        // Example: name "A", id card "B", account "C" and verCode "" give 0x100000, so
        // verCodeEmpty becomes true here and submit is disabled; if any of the first three is
        // empty, this read is skipped and submit is disabled anyway.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.verCodeData
                viewmodelVerCodeData = viewmodel.verCodeData;
            }
            updateLiveDataRegistration(0, viewmodelVerCodeData);
            if (viewmodelVerCodeData != null) {
                // read viewmodel.verCodeData.get()
                viewmodelVerCodeDataValue = viewmodelVerCodeData.getValue();
            }
            // read TextUtils.isEmpty(viewmodel.verCodeData.get())
            verCodeEmpty = TextUtils.isEmpty(viewmodelVerCodeDataValue);
        }
        // safeUnbox turns a null LiveData or a null value into false, so the get-code button stays
        // disabled until enableGetCode holds true.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.enableGetCode
                viewmodelEnableGetCode = viewmodel.enableGetCode;
            }
            updateLiveDataRegistration(4, viewmodelEnableGetCode);
            // read !(viewmodel.enableGetCode.get())
            getCodeDisabled = !ViewDataBinding.safeUnbox(viewmodelEnableGetCode != null ? viewmodelEnableGetCode.getValue() : null);
        }
        // Final rule for tvGetcode: it is enabled only when name, id card and account are
        // non-empty and enableGetCode is true; verCode plays no part.
        if ((dirtyFlags & 0x31eL) != 0) {
            if (accountDataIncomplete) {
                getCodeDisabled = true;
            }
            if ((dirtyFlags & 0x31eL) != 0) {
                if (getCodeDisabled) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            getCodeEnabled = !getCodeDisabled;
        }
        // Final rule for tvSubmit: it is enabled only when name, id card, account and verification
        // code are all non-empty, whatever enableGetCode holds.
        if ((dirtyFlags & 0x30fL) != 0) {
            if (accountDataIncomplete) {
                verCodeEmpty = true;
            }
            if ((dirtyFlags & 0x30fL) != 0) {
                if (verCodeEmpty) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
            submitEnabled = !verCodeEmpty;
        }
        // batch finished
        if ((dirtyFlags & 0x302L) != 0) {
            // setText leaves the field alone when its text already matches the value, so a value
            // that just came from the inverse listener does not reset the cursor.
            TextViewBindingAdapter.setText(this.etAccount, viewmodelAlipayAccountDataValue);
        }
        // Watchers and navigation bar settings are applied only on a full refresh (0x200). A new
        // view model needs no new watchers, because each inverse listener reads mViewmodel at the
        // moment the text changes.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etAccount, null, null, null, accountInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.etIdcard, null, null, null, idCardInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, nameInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.etVerCode, null, null, null, verCodeInverseListener);
            this.navigationBar.setBackListener(backClickListener);
            this.navigationBar.setIsBlackBackground(Boolean.TRUE);
            this.navigationBar.setIsTranslate(Boolean.FALSE);
            // The title is looked up from the root view's resources each time a full refresh runs.
            this.navigationBar.setTitle(getRoot().getResources().getString(R.string.string_title_modify_alipay));
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.etIdcard, viewmodelIdCardNoDataValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.etName, viewmodelUserNameDataValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.etPhone, viewmodelContractPhoneDataValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.etVerCode, viewmodelVerCodeDataValue);
        }
        if ((dirtyFlags & 0x30fL) != 0) {
            this.tvSubmit.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            ViewAdapter.onClickCommand(this.tvSubmit, viewmodelOnCommit, false);
            ViewAdapter.onClickCommand(this.tvGetcode, viewmodelOnGetCode, false);
        }
        if ((dirtyFlags & 0x31eL) != 0) {
            this.tvGetcode.setEnabled(getCodeEnabled);
        }
        // A change of countDownMsg alone (0x80) updates this label's text but does not recompute
        // its enabled state.
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.tvGetcode, viewmodelCountDownMsgValue);
        }
        // Runs the included navigation bar's pending bindings after this binding's own views are
        // updated, in the same pass.
        executeBindingsOn(navigationBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.pelrovik.taxi.ui.personal.wallet.AlipayModifyViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // The back button's listener is the only one created with this class as target, so
        // sourceId is not checked; with no view model set, the click does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.verCodeData
        flag 1 (0x2L): viewmodel.alipayAccountData
        flag 2 (0x4L): viewmodel.idCardNoData
        flag 3 (0x8L): viewmodel.userNameData
        flag 4 (0x10L): viewmodel.enableGetCode
        flag 5 (0x20L): navigationBar
        flag 6 (0x40L): viewmodel.contractPhoneData
        flag 7 (0x80L): viewmodel.countDownMsg
        flag 8 (0x100L): viewmodel
        flag 9 (0x200L): null
    */
}
