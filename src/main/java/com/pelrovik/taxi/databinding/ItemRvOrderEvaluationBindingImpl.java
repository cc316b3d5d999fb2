/*
 * Writes the name of an EvaluationBean into the item's text view. setBean stores the bean, sets
 * bit 0x1 and requests a rebind. executeBindings snapshots and clears the flags under the lock and
 * copies the name over when either the bean bit or the invalidateAll bit 0x2 is set. The
 * constructor maps three views, resets the tags of the root and the text view, and calls
 * invalidateAll so the first pass runs.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lh.baseutil.entity.bean.EvaluationBean;
import com.pelrovik.taxi.R;

public class ItemRvOrderEvaluationBindingImpl extends ItemRvOrderEvaluationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The icon has an id but no expression, so it is mapped to slot 2 here; slot 1 is the text
        // view and slot 0 is the root.
        sViewsWithIds.put(R.id.iv_evaluate_good, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRvOrderEvaluationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRvOrderEvaluationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEvaluateGood.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test in executeBindings, so a full invalidation always
                // rewrites the text.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false without storing anything; a non-EvaluationBean value for id
        // 14 throws at the cast.
        if (14 == variableId) {
            setBean((EvaluationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable EvaluationBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a setBean that runs during the pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lh.baseutil.entity.bean.EvaluationBean bean = mBean;
        java.lang.String beanName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the name null, so tvEvaluateGood ends up with empty text
                // rather than keeping the previous bean's name.
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEvaluateGood, beanName);
        }
    }
    // dirty flags: 0x1L bean, 0x2L set by invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
}
