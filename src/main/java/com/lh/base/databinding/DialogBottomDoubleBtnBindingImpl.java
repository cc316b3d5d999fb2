/*
 * Concrete binding for the double-button dialog: it maps the inflated view tree into an array,
 * hands the right entries to the parent constructor, and pushes the four string variables into the
 * title, content and two button TextViews. Each setter stores its value, sets its own bit in
 * mDirtyFlags under the object lock, notifies listeners and requests a rebind. executeBindings
 * later takes and clears the flags, then updates only the TextViews whose bit, or the refresh-all
 * bit 0x10, is set. invalidateAll sets only 0x10, which every check includes, so a full refresh
 * rewrites all four texts.
 */
package com.lh.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lh.base.BR;
import com.lh.base.R;

public class DialogBottomDoubleBtnBindingImpl extends DialogBottomDoubleBtnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the close icon is looked up by id, into array slot 5. mapBindings fills the other
        // slots (0 root, 1 title, 2 content, 3 left button, 4 right button) from the views'
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_dialog_close, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogBottomDoubleBtnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, one slot for each index cast in the private constructor. If a slot
        // is added to the layout, this count and the casts must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogBottomDoubleBtnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the binding tags after mapping leaves the views' tags free for other use.
        // setRootTag then links the root to this binding so a later bind on that view can find it.
        this.rootLayout.setTag(null);
        this.tvDialogContent.setTag(null);
        this.tvDialogLeftBtn.setTag(null);
        this.tvDialogRightBtn.setTag(null);
        this.tvDialogTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes all four texts, even ones
        // that are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough, because 0x10 alone passes every mask test in
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Example: BR.dialog_title with "Hi" calls setDialogTitle("Hi") and returns true. An id
        // outside the chain stores nothing and returns false. A value that is not a String throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.dialog_left_btn == variableId) {
            setDialogLeftBtn((java.lang.String) variable);
        }
        else if (BR.dialog_title == variableId) {
            setDialogTitle((java.lang.String) variable);
        }
        else if (BR.dialog_right_btn == variableId) {
            setDialogRightBtn((java.lang.String) variable);
        }
        else if (BR.dialog_content == variableId) {
            setDialogContent((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogContent(@Nullable java.lang.String DialogContent) {
        // The field is written before the dirty bit is set, so a pass that sees the bit also reads
        // the new value.
        this.mDialogContent = DialogContent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged informs observers of BR.dialog_content. requestRebind schedules
        // the executeBindings pass that copies the value into tvDialogContent.
        notifyPropertyChanged(BR.dialog_content);
        super.requestRebind();
    }
    @Override
    public void setDialogLeftBtn(@Nullable java.lang.String DialogLeftBtn) {
        this.mDialogLeftBtn = DialogLeftBtn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog_left_btn);
        super.requestRebind();
    }
    @Override
    public void setDialogRightBtn(@Nullable java.lang.String DialogRightBtn) {
        this.mDialogRightBtn = DialogRightBtn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dialog_right_btn);
        super.requestRebind();
    }
    @Override
    public void setDialogTitle(@Nullable java.lang.String DialogTitle) {
        this.mDialogTitle = DialogTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog_title);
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
            // Flags are copied and cleared together under the lock. A setter that runs after this
            // sets a fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogLeftBtn = mDialogLeftBtn;
        java.lang.String dialogTitle = mDialogTitle;
        java.lang.String dialogRightBtn = mDialogRightBtn;
        java.lang.String dialogContent = mDialogContent;

        // Example: after only setDialogContent, dirtyFlags is 0x8. Then 0x8 & 0x18 is nonzero,
        // while 0x8 & 0x11, 0x8 & 0x14 and 0x8 & 0x12 are all zero, so only tvDialogContent is
        // rewritten.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialogContent, dialogContent);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialogLeftBtn, dialogLeftBtn);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialogRightBtn, dialogRightBtn);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialogTitle, dialogTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogLeftBtn
        flag 1 (0x2L): dialogTitle
        flag 2 (0x4L): dialogRightBtn
        flag 3 (0x8L): dialogContent
        flag 4 (0x10L): null
    flag mapping end*/
}
