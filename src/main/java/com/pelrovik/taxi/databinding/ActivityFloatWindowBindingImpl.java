/*
 * Connects the float-window screen to a FloatWindowVM. The checkbox gets the viewmodel's
 * onCheckedChanged command, and the included navigation bar gets its back listener, title and two
 * display flags. A dirty-flag word, guarded by the object lock, decides what executeBindings
 * redoes. Bit 0x2 (viewmodel set) rewires only the checkbox, bit 0x4 (full rebind) redoes both,
 * and bit 0x1 comes from the bar's field 0 changing. The bar's back button calls the viewmodel's
 * finish through _internalCallbackOnClick.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter;
import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.generated.callback.OnClickListener;
import com.pelrovik.taxi.ui.personal.setting.vm.FloatWindowVM;

public class ActivityFloatWindowBindingImpl extends ActivityFloatWindowBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Five slots in all: root slot 0 holds the bar include, whose binding goes into slot 2.
        sIncludes.setIncludes(0,
            new String[] {"common_navigation_bar"},
            new int[] {2},
            new int[] {R.layout.common_navigation_bar});
        sViewsWithIds = new SparseIntArray();
        // tv_top and tv_top_desc are only located, at slots 3 and 4; no expression updates them.
        sViewsWithIds.put(R.id.tv_top, 3);
        sViewsWithIds.put(R.id.tv_top_desc, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * One listener instance with id 1, reused on every full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    // 0x1: navigationBar changed, 0x2: viewmodel changed, 0x4: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFloatWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFloatWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: field 0 is the bar, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[1]
            , (CommonNavigationBarBinding) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Only the checkbox and the root carry binding expressions, so only their mapping tags are
        // cleared.
        this.cbCheck.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Leaves only bit 0x4 set, replacing the all-ones initial word, and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The bar's bindings are reset too, so its title and listener are applied again.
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
        // Work pending inside the included bar keeps this binding pending as well.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 134 is recognised; any other id returns false and leaves the viewmodel
        // unchanged.
        if (134 == variableId) {
            setViewmodel((FloatWindowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable FloatWindowVM Viewmodel) {
        // The field is written before the flag, so the pass requested below reads the new value.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included bar the same lifecycle owner as this binding.
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationBar((CommonNavigationBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationBar(CommonNavigationBarBinding NavigationBar, int fieldId) {
        // Any field id other than 0 is ignored and requests no rebind.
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
            // Copy and clear happen together under the lock, so a bit set concurrently is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand<Boolean> viewmodelOnCheckedChanged = null;
        FloatWindowVM viewmodel = mViewmodel;
        String navigationBarTitleResources = null;

        // Example: a fresh binding holds 0x4, and 0x4 & 0x6 is nonzero, so both the command and
        // the title are read; a later setViewmodel leaves 0x2, which rewires only the checkbox.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null viewmodel hands a null command to the checkbox adapter.
                if (viewmodel != null) {
                    // read viewmodel.onCheckedChanged
                    viewmodelOnCheckedChanged = viewmodel.onCheckedChanged;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The title is fixed, so it is fetched only on a full rebind.
            navigationBarTitleResources = getRoot().getResources().getString(R.string.string_personal_center_setting_float_window);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapter.setCheckedChanged(this.cbCheck, viewmodelOnCheckedChanged);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.navigationBar.setBackListener(mCallback1);
            this.navigationBar.setIsBlackBackground(true);
            this.navigationBar.setIsTranslate(false);
            this.navigationBar.setTitle(navigationBarTitleResources);
        }
        // Flushes the bar's own pending bindings after its properties were set above.
        executeBindingsOn(navigationBar);
    }
    // Callback1: navigation bar back button
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        FloatWindowVM viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull;

        // The viewmodel is copied to a local once, so the check and the call see the same object;
        // sourceId is not checked because only callback 1 exists.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.finish();
        }
    }
}
