/*
 * Implements the account-unban binding, whose root layout holds one include, the shared navigation
 * bar. A full invalidation fills that bar with a fixed title, black background, non-translucent
 * style and a back listener. Pending work is tracked in mDirtyFlags under a lock on this and
 * consumed by executeBindings. A back click arrives in _internalCallbackOnClick through mCallback1
 * and calls the view model's finish.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

public class ActivityAccountUnbanBindingImpl extends ActivityAccountUnbanBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: index 0 holds the root LinearLayout and index 1 the included bar's
        // binding, because the include inside view 0 is tagged common_navigation_bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {1},
            new int[] {com.lh.mvvmhabit.R.layout.common_navigation_bar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityAccountUnbanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAccountUnbanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker left on the root during inflation; setRootTag then
        // records this binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x4 marks the full refresh that executeBindings tests for before
                // applying the bar's fixed values; the constructor's call makes the first pass do
                // this.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, or its own expressions would not refresh on a
        // full invalidation.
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
        // Any other variable id is reported as not set; this binding accepts only the view model.
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.personal.setting.accountUnban.AccountUnbanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.personal.setting.accountUnban.AccountUnbanViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 0x2 is not tested in executeBindings: the view model is read when a click
            // happens, so replacing it needs no listener rebinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationBar((com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationBar(com.lh.mvvmhabit.databinding.CommonNavigationBarBinding NavigationBar, int fieldId) {
        // Only a change reported with field id 0 marks the bar dirty; any other field id is
        // ignored and returns false.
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
        // Copying and zeroing the flags under the lock means a change arriving mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrovik.taxi.ui.personal.setting.accountUnban.AccountUnbanViewModel viewmodel = mViewmodel;
        if ((dirtyFlags & 0x4L) != 0) {
            this.navigationBar.setBackListener(mCallback1);
            this.navigationBar.setIsBlackBackground(java.lang.Boolean.TRUE);
            this.navigationBar.setIsTranslate(java.lang.Boolean.FALSE);
            this.navigationBar.setTitle(getRoot().getResources().getString(R.string.personal_center_account_vialable));
        }
        executeBindingsOn(navigationBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.pelrovik.taxi.ui.personal.setting.accountUnban.AccountUnbanViewModel viewmodel = mViewmodel;
        switch(sourceId) {
            case 1: {
                // With no view model set, the back click does nothing.
                if (viewmodel != null) { viewmodel.finish(); }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationBar
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
