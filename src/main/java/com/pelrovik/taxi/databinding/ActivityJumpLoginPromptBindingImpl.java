/*
 * Binds the one TextView of the jump-login-prompt layout to the view model's onLoginClick command.
 * A bit mask, mDirtyFlags, records what changed: setViewmodel ORs in 0x1, invalidateAll sets 0x2,
 * and both request a rebind. executeBindings later takes and clears that mask under the object
 * lock, then re-reads onLoginClick and reapplies the click handler when either bit is set. The
 * layout observes no fields, so only those two calls ever schedule a rebind.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityJumpLoginPromptBindingImpl extends ActivityJumpLoginPromptBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no included layouts and no extra id mapping, mapBindings only collects the tagged
        // root and TextView into slots 0 and 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityJumpLoginPromptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array for exactly the LinearLayout at index 0 and the
        // TextView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityJumpLoginPromptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag after the view is captured stops it from being mapped again as a
        // binding marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so the all-ones starting value is replaced by the
                // single full-refresh bit before the first pass.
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
        // Only variable id 134 is routed to setViewmodel; any other id returns false so the caller
        // knows the value was not taken.
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.viewmodel.JumpLoginPromptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.viewmodel.JumpLoginPromptViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new view model before the rebind is queued; a
        // null view model is accepted.
        notifyPropertyChanged(134);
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
            // Reading and clearing in one locked step means a setViewmodel that arrives during the
            // pass sets its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrovik.taxi.ui.viewmodel.JumpLoginPromptViewModel viewmodel = mViewmodel;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnLoginClickAndroidxDatabindingBindingCommand = null;

        // Mask 0x3 matches either a new view model (0x1) or a full refresh (0x2); with a null view
        // model the command stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.onLoginClick
                    viewmodelOnLoginClickAndroidxDatabindingBindingCommand = viewmodel.onLoginClick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Reapplying even a null command means replacing the view model also replaces or
            // clears the old click handler.
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewmodelOnLoginClickAndroidxDatabindingBindingCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
