/*
 * Writes the time, start and end strings of a common_line_manager_item row into three TextViews.
 * Each setter sets its own bit in mDirtyFlags and requests a rebind; executeBindings takes and
 * clears the bits and rewrites only the texts whose bit, or the invalidate-all bit, is set.
 * Nothing is observed, so only the setters start an update.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommonLineManagerItemBindingImpl extends CommonLineManagerItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // iv_edit has only an id, so it is placed in slot 4, after the four tagged views in slots
        // 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrovik.taxi.R.id.iv_edit, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvTime;
    @NonNull
    private final android.widget.TextView tvStart;
    @NonNull
    private final android.widget.TextView tvEnd;
    // variables
    private long mDirtyFlags = -1L;

    public CommonLineManagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout, three TextViews and the edit icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonLineManagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The edit icon goes to the base class as a public field; the root and the TextViews stay
        // private here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[1];
        this.tvTime.setTag(null);
        this.tvStart = (android.widget.TextView) bindings[2];
        this.tvStart.setTag(null);
        this.tvEnd = (android.widget.TextView) bindings[3];
        this.tvEnd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit and appears in every mask in executeBindings (0x9,
                // 0xa, 0xc).
                mDirtyFlags = 0x8L;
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
        // Generated ids: 119 time, 112 start, 32 end; any other id returns false.
        if (119 == variableId) {
            setTime((java.lang.String) variable);
        }
        else if (112 == variableId) {
            setStart((java.lang.String) variable);
        }
        else if (32 == variableId) {
            setEnd((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            // Bits used here: 0x1 time, 0x2 start, 0x4 end.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setStart(@Nullable java.lang.String Start) {
        this.mStart = Start;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setEnd(@Nullable java.lang.String End) {
        this.mEnd = End;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so bits set during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String time = mTime;
        java.lang.String start = mStart;
        java.lang.String end = mEnd;

        // Example: setStart("A") sets only 0x2; 0x2 & 0x9 is 0 and 0x2 & 0xc is 0, while 0x2 & 0xa
        // is nonzero, so only tvStart is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, time);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStart, start);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnd, end);
        }
    }
}
