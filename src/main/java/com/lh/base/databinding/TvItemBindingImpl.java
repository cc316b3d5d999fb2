/*
 * Concrete binding for a city row. Each setter stores its value, ORs its own bit into mDirtyFlags,
 * notifies observers of that property and asks for a rebind. executeBindings then takes and clears
 * the flags under the lock and updates only the views whose bits are set. Bit 0x10 stands for
 * invalidateAll and is part of every mask, so a full invalidation refreshes all five bound views.
 */
package com.lh.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lh.base.R;

public class TvItemBindingImpl extends TvItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone; mapBindings finds all six views through the binding
        // tags the layout gives them.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public TvItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TvItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed up as tvName; the other slots stay private because only this class
        // updates them.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.tvName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, not the four variable bits; since every mask in
                // executeBindings includes 0x10, that is enough for a full pass.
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
        // Each numeric id matches the one its setter passes to notifyPropertyChanged; a value of
        // the wrong type fails the cast with ClassCastException, and an unknown id returns false.
        if (61 == variableId) {
            setIshistory((java.lang.Boolean) variable);
        }
        else if (65 == variableId) {
            setLineIsvisible((java.lang.Boolean) variable);
        }
        else if (66 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (123 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIshistory(@Nullable java.lang.Boolean Ishistory) {
        this.mIshistory = Ishistory;
        synchronized(this) {
            // Only this property's bit is OR-ed in, so other pending changes stay pending;
            // requestRebind lets several setters in a row be applied in one executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setLineIsvisible(@Nullable java.lang.Boolean LineIsvisible) {
        this.mLineIsvisible = LineIsvisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ishistory = mIshistory;
        java.lang.Boolean lineIsvisible = mLineIsvisible;
        java.lang.String name = mName;
        java.lang.String title = mTitle;
        // Mask 0x18 is title (0x8) plus invalidateAll (0x10). Example: setTitle("") marks 0x8, the
        // text becomes empty and the view is GONE because TextUtils.isEmpty is true; "B" shows it.
        if ((dirtyFlags & 0x18L) != 0) {
            // the index letter shows only on the first city of its letter
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
            this.mboundView1.setVisibility(android.text.TextUtils.isEmpty(title) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // Mask 0x14 is name (0x4) plus invalidateAll; both views get the same string, null
        // included.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, name);
            // the located city's row (ll_history) shows the same name beside its mark
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, name);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns null into false, so the view stays GONE until ishistory is set to
            // true.
            this.mboundView3.setVisibility(ViewDataBinding.safeUnbox(ishistory) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Same rule for line_isvisible under mask 0x12: null or false hides the view with
            // GONE.
            this.mboundView4.setVisibility(ViewDataBinding.safeUnbox(lineIsvisible) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ishistory
        flag 1 (0x2L): line_isvisible
        flag 2 (0x4L): name
        flag 3 (0x8L): title
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
