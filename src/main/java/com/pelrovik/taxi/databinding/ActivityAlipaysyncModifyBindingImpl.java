/*
 * Implements the Alipay-sync modify binding as a plain view holder. Twenty-three views are found
 * by resource id and cast into the superclass constructor's parameters, and the root LinearLayout
 * is kept privately. The layout has no bindable variables, observed fields or expressions. As a
 * result, setVariable rejects every id and executeBindings only clears the dirty flags.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

/**
 * Binds the modify page of the driver module; its views are driven by AlipaySyncModifyActivity.
 */
public class ActivityAlipaysyncModifyBindingImpl extends ActivityAlipaysyncModifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; slot 0 is kept for the
        // root, so the ids take slots 1 through 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_account, 1);
        sViewsWithIds.put(R.id.et_idcard, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_ver_code, 5);
        sViewsWithIds.put(R.id.include, 6);
        sViewsWithIds.put(R.id.iv_safe, 7);
        sViewsWithIds.put(R.id.ll_note, 8);
        sViewsWithIds.put(R.id.marquee_view_h, 9);
        sViewsWithIds.put(R.id.tv_alipay_account, 10);
        sViewsWithIds.put(R.id.tv_alipay_name, 11);
        sViewsWithIds.put(R.id.tv_auth_desc, 12);
        sViewsWithIds.put(R.id.tv_getcode, 13);
        sViewsWithIds.put(R.id.tv_idcard_account, 14);
        sViewsWithIds.put(R.id.tv_phone, 15);
        sViewsWithIds.put(R.id.tv_submit, 16);
        sViewsWithIds.put(R.id.tv_ver_code, 17);
        sViewsWithIds.put(R.id.view_bg_auth, 18);
        sViewsWithIds.put(R.id.view_bg_phone, 19);
        sViewsWithIds.put(R.id.view_bg_top, 20);
        sViewsWithIds.put(R.id.view_line1, 21);
        sViewsWithIds.put(R.id.view_line2, 22);
        sViewsWithIds.put(R.id.view_line_phone, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAlipaysyncModifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-four slots cover the root plus the twenty-three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityAlipaysyncModifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing here is observed. The casts follow the slot numbers
        // above and must stay in the superclass constructor's parameter order; slot 4 (et_phone)
        // is passed as a TextView and slot 6 (include) as a plain View.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag drops the inflation marker; setRootTag then stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it just makes hasPendingBindings return true until the
                // next pass clears it.
                mDirtyFlags = 0x1L;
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
        // No variables are declared for this layout, so every id is reported as not set.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch matches the zero observed fields, so no field change ever dirties this
        // binding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags is the whole pass; there are no expressions to
            // evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
