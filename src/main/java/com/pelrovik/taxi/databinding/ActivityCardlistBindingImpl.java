/*
 * Binds the bank-choice list screen. The root LinearLayout holds the included navigation bar and a
 * RecyclerView that has no bound expression. The bar is set up once with its title, colours and a
 * back callback. The only observed object is the bar, at local id 0. Setting the viewmodel marks
 * flag 0x2, but no output depends on it, so the viewmodel is used only when the back button is
 * pressed.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

public class ActivityCardlistBindingImpl extends ActivityCardlistBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the root, 1 is the included bar and 2 is the RecyclerView found by its
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"common_navigation_bar"},
            new int[] {1},
            new int[] {com.pelrovik.taxi.R.layout.common_navigation_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrovik.taxi.R.id.rv_bankList, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityCardlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCardlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the navigation bar at local id 0.
        super(bindingComponent, root, 1 // numBindings
            , (com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Back callback with source id 1; its clicks end in _internalCallbackOnClick.
        mCallback3 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x4 is the only bit that executeBindings tests, so setting it here forces the one-time bar
     * setup on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (134 == variableId) {
            setViewmodel((com.lh.mvvmhabit.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x2 causes a rebind, but executeBindings tests only 0x4, so that pass changes no view.
     * The new viewmodel takes effect at the next back click.
     */
    @Override
    public void setViewmodel(@Nullable com.lh.mvvmhabit.base.BaseViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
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

    /**
     * Only local id 0 is handled. A change in the bar sets flag 0x1, which leads only to the bar
     * running its own bindings during the next pass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

    /**
     * The flags are read and cleared under the lock. The bar setup runs only when 0x4 is present,
     * while executeBindingsOn runs on every pass, so the bar's own pending work is always carried
     * out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.navigationBar.setBackListener(mCallback3);
            this.navigationBar.setIsBlackBackground(true);
            this.navigationBar.setIsTranslate(false);
            this.navigationBar.setTitle(getRoot().getResources().getString(R.string.choose_open_bank));
        }
        executeBindingsOn(navigationBar);
    }

    /**
     * sourceId is not checked because mCallback3 is the only callback. finish is skipped when no
     * viewmodel is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.lh.mvvmhabit.base.BaseViewModel viewmodel = mViewmodel;
        boolean androidxDatabindingViewDataBindingUiThreadHandl = false;

        // viewmodel != null
        androidxDatabindingViewDataBindingUiThreadHandl = (viewmodel) != (null);
        if (androidxDatabindingViewDataBindingUiThreadHandl) {
            viewmodel.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationBar
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
