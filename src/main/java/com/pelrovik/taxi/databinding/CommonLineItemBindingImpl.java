/*
 * Pushes the selection flag and three strings of a common_line_item row into its views: the root
 * background and three TextViews. Each setter sets one bit in mDirtyFlags and requests a rebind;
 * executeBindings takes and clears the bits and updates only the matching views. No LiveData or
 * observable fields are watched, so only the setters start an update.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommonLineItemBindingImpl extends CommonLineItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes and no id-only views; all four views are reached through
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView tvTime;
    @NonNull
    private final android.widget.TextView tvStart;
    @NonNull
    private final android.widget.TextView tvEnd;
    // variables
    private long mDirtyFlags = -1L;

    public CommonLineItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout in slot 0 and the time, start and end TextViews in
        // slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonLineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.llItem.setTag(null);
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
                // 0x10 is the invalidate-all bit and appears in every mask below (0x11, 0x12,
                // 0x14, 0x18).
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
        // Generated ids: 50 isSelect, 119 time, 112 start, 32 end; any other id returns false.
        if (50 == variableId) {
            setIsSelect((java.lang.Boolean) variable);
        }
        else if (119 == variableId) {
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
    public void setIsSelect(@Nullable java.lang.Boolean IsSelect) {
        this.mIsSelect = IsSelect;
        synchronized(this) {
            // Bits used here: 0x1 isSelect, 0x2 time, 0x4 start, 0x8 end.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setStart(@Nullable java.lang.String Start) {
        this.mStart = Start;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setEnd(@Nullable java.lang.String End) {
        this.mEnd = End;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
            // Taking and clearing the flags under the lock keeps bits set by later setters for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelect = mIsSelect;
        java.lang.String time = mTime;
        java.lang.String start = mStart;
        java.lang.String end = mEnd;
        android.graphics.drawable.Drawable isSelectLlItemBackground = null;

        // Example: setIsSelect(true) sets 0x1, 0x1 & 0x11 is nonzero, safeUnbox gives true and the
        // row gets bg_frame_blue_r15; null or false gives bg_frame_white_r15.
        if ((dirtyFlags & 0x11L) != 0) {
            boolean isSelectSafeUnbox = safeUnbox(isSelect);
            dirtyFlags |= isSelectSafeUnbox ? 0x40L : 0x20L;
            // read isSelect ? @drawable/bg_frame_blue_r15 : @drawable/bg_frame_white_r15
            isSelectLlItemBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.llItem.getContext(), isSelectSafeUnbox ? com.pelrovik.taxi.R.drawable.bg_frame_blue_r15 : com.pelrovik.taxi.R.drawable.bg_frame_white_r15);
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llItem, isSelectLlItemBackground);
        }
        // Each text is rewritten only when its own bit or the invalidate-all bit is set; a null
        // string is passed through to the TextView unchanged.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, time);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStart, start);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnd, end);
        }
    }
}
