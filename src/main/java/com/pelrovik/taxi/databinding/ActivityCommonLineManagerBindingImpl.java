/*
 * Binds the common line manager screen to its view model with one-way bindings only. A tap on the
 * layout's inner LinearLayout runs the view model's addLineCommand, and the navigation bar's back
 * button calls the view model's finish. mDirtyFlags keeps one bit per cause; executeBindings
 * clears it and reapplies only the parts those bits cover, and only a full refresh sets the fixed
 * navigation bar values.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrovik.taxi.R;

public class ActivityCommonLineManagerBindingImpl extends ActivityCommonLineManagerBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the inner LinearLayout, 2 the included navigation bar and 3
        // the RecyclerView found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {2},
            new int[] {R.layout.common_navigation_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Bits: 0x1 navigation bar changed, 0x2 view model replaced, 0x4 full refresh; all bits start
     * set until invalidateAll narrows them.
     */
    private long mDirtyFlags = -1L;
    public ActivityCommonLineManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCommonLineManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observed slot, slot 0, which onFieldChange maps to the navigation bar.
        super(bindingComponent, root, 1
            , (com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the binding tags that mapping used to find the two LinearLayouts.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone reaches every block in executeBindings, since both masks, 0x6 and 0x4,
                // contain it.
                mDirtyFlags = 0x4L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 134 is the id of the viewmodel variable
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.viewmodel.CommonLineManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.viewmodel.CommonLineManagerViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Only 0x2 is set, so a new model rewires the click command but leaves the navigation
            // bar settings as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included bar observes with the same lifecycle as this binding.
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationBar((com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationBar(com.lh.mvvmhabit.databinding.CommonNavigationBarBinding NavigationBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during binding sets a new bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewmodel.addLineCommand
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelAddLineCommand = null;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.pelrovik.taxi.ui.viewmodel.CommonLineManagerViewModel viewmodel = mViewmodel;

        // 0x6 is full refresh or new view model. Example: setViewmodel after the first pass leaves
        // dirty 0x2; 0x2 & 0x6 is 2, so the command is re-read, while 0x2 & 0x4 is 0 and the bar
        // stays untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelAddLineCommand = viewmodel.addLineCommand;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model the command passed here is null.
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewmodelAddLineCommand, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.navigationBar.setIsTranslate(java.lang.Boolean.FALSE);
            this.navigationBar.setIsBlackBackground(java.lang.Boolean.TRUE);
            this.navigationBar.setTitle(this.getRoot().getResources().getString(R.string.common_use_line));
            this.navigationBar.setBackListener(this.mCallback3);
        }
        // Flushes the included bar's pending values within this pass.
        executeBindingsOn(navigationBar);
    }
    // back button of the navigation bar
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is not checked because 1 is the only callback here; a tap with no view model
        // does nothing.
        com.pelrovik.taxi.ui.viewmodel.CommonLineManagerViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            viewmodel.finish();
        }
    }
}
