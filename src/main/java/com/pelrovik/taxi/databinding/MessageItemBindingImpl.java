/*
 * Binds four string inputs (content, title, type and time) to the views of a message item. Title,
 * time and content go straight into three text views, while type chooses the text of btnOk and
 * whether btnOk and the view at index 4 are shown. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs changed. Bit 0x10 stands for a full refresh, and
 * every mask tested in executeBindings includes it.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelrovik.taxi.R;

public class MessageItemBindingImpl extends MessageItemBinding  {

    /**
     * Both are null, so mapBindings is given no included layouts and no views to find by ID.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;

    public MessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 views; the private constructor reads exactly indices 0
        // to 5, so the count must match them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 5 is handed to the superclass as btnOk. The 0 is the count of observed fields,
        // which agrees with onFieldChange never handling one.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            );
        // Each mapped view's tag is cleared, and setRootTag then attaches this binding to the root
        // view.
        this.btnOk.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the views show the initial null values and the visibility
        // worked out for a null type.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x10 alone already selects every update in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setContent((String) variable);
        }
        else if (123 == variableId) {
            setTitle((String) variable);
        }
        else if (129 == variableId) {
            setType((String) variable);
        }
        else if (119 == variableId) {
            setTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            // Content bit; executeBindings tests it only through mask 0x11, so a new content value
            // refreshes mboundView3 alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Title bit; for example, setTitle("x") leaves 0x2, which matches only mask 0x12 and
            // so updates mboundView1 alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable String Type) {
        this.mType = Type;
        synchronized(this) {
            // Type bit; it is the only bit other than 0x10 that reaches mask 0x14, which
            // recomputes the text and visibility of btnOk and mboundView4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            // Time bit, tested through mask 0x18 to update mboundView2.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets its bit in the cleared field and gets its own pass, so the change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        java.lang.String title = mTitle;
        java.lang.String type = mType;
        java.lang.String time = mTime;
        java.lang.String typeDriverDisableBtnOkAndroidStringStringAccountDisableApplyBtnOkAndroidStringCheckDetail = null;
        boolean typeEqualsOrderInviteMboundView4AndroidViewVISIBLEMboundView4AndroidViewGONE = false;
        boolean javaLangStringtypeDriverDisable = false;
        boolean javaLangStringtypeOrderInvite = false;

        if ((dirtyFlags & 0x14L) != 0) {



                // A null type leaves both matches false, so btnOk gets R.string.check_detail and
                // is hidden along with mboundView4.
                if (type != null) {
                    // read type.equals("driver_disable")
                    javaLangStringtypeDriverDisable = type.equals("driver_disable");
                    // read type.equals("order_invite")
                    javaLangStringtypeOrderInvite = type.equals("order_invite");
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(javaLangStringtypeDriverDisable) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(javaLangStringtypeOrderInvite) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read type.equals("driver_disable") ? @string/string_account_disable_apply : @string/check_detail
                typeDriverDisableBtnOkAndroidStringStringAccountDisableApplyBtnOkAndroidStringCheckDetail = javaLangStringtypeDriverDisable ? btnOk.getResources().getString(R.string.string_account_disable_apply) : btnOk.getResources().getString(R.string.check_detail);
        }

        // This default is never used, because the same 0x14 test that reads it also assigns it
        // first.
        int typeEqualsOrderInviteMboundView4AndroidViewVISIBLEMboundView4AndroidViewGONE1 = 0;
        if((dirtyFlags & 0x14L) != 0) {

                // read type.equals("order_invite") || type.equals("driver_disable")
                typeEqualsOrderInviteMboundView4AndroidViewVISIBLEMboundView4AndroidViewGONE = javaLangStringtypeOrderInvite || javaLangStringtypeDriverDisable;
            if((dirtyFlags & 0x14L) != 0) {
                if(typeEqualsOrderInviteMboundView4AndroidViewVISIBLEMboundView4AndroidViewGONE) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // the button and its divider are only shown for "order_invite" and "driver_disable" messages
                typeEqualsOrderInviteMboundView4AndroidViewVISIBLEMboundView4AndroidViewGONE1 = typeEqualsOrderInviteMboundView4AndroidViewVISIBLEMboundView4AndroidViewGONE ? android.view.View.VISIBLE : android.view.View.GONE;

        }
        // Example: for "order_invite" the driver_disable match is false, so the text is
        // R.string.check_detail, and both views are VISIBLE. For "driver_disable" the text is
        // R.string.string_account_disable_apply and both views are VISIBLE. Any other type leaves
        // both GONE.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.btnOk, typeDriverDisableBtnOkAndroidStringStringAccountDisableApplyBtnOkAndroidStringCheckDetail);
            this.btnOk.setVisibility(typeEqualsOrderInviteMboundView4AndroidViewVISIBLEMboundView4AndroidViewGONE1);
            this.mboundView4.setVisibility(typeEqualsOrderInviteMboundView4AndroidViewVISIBLEMboundView4AndroidViewGONE1);
        }
        // Title changes or a full refresh.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // Time changes or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, time);
        }
        // Content changes or a full refresh.
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, content);
        }
    }
    /**
     * Starts as all ones, but invalidateAll in the constructor replaces it with 0x10 before any
     * pass runs. Every read and write happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): title
        flag 2 (0x4L): type
        flag 3 (0x8L): time
        flag 4 (0x10L): null
        flag 5 (0x20L): type.equals("driver_disable") false
        flag 6 (0x40L): type.equals("driver_disable") true
        flag 7 (0x80L): type.equals("order_invite") false
        flag 8 (0x100L): type.equals("order_invite") true
        flag 9 (0x200L): button hidden
        flag 10 (0x400L): button visible
    flag mapping end*/
}
