/*
 * Binds the message screen: a root LinearLayout holding an included navigation bar and a
 * SmartRefreshLayout around a RecyclerView, fed by a MessageViewModel. Setting the viewmodel or
 * invalidating raises bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes only the affected values. Two OnClickListener
 * callbacks send navigation bar clicks back into _internalCallbackOnClick, which calls the current
 * viewmodel.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrovik.taxi.R;

public class ActivityMessageBindingImpl extends ActivityMessageBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding tracks four views in all; index 0, the root, includes common_navigation_bar
        // into slot 2 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {2},
            new int[] {com.pelrovik.taxi.R.layout.common_navigation_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // rv_list has an id but no expression, so it lands in slot 3; slot 1 is the refresh
        // layout.
        sViewsWithIds.put(com.pelrovik.taxi.R.id.rv_list, 3);
    }
    // dirty flags: 0x1L navigationBar, 0x2L viewmodel, 0x4L static values
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ActivityMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a four-slot array from the two tables above, which
        // the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included navigation bar is observed as local field
        // 0, which is the case onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.srl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 also passes the 0x6 test in executeBindings,
                // so the viewmodel is still reread even though an earlier 0x2 bit is overwritten.
                mDirtyFlags = 0x4L;
        }
        // The included bar keeps its own dirty state, so it has to be invalidated separately.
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
        // Pending work in the included bar counts too, because executeBindings ends by running it.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 134 is accepted, the same id setViewmodel announces; any other id
        // returns false so the caller knows it was not handled.
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.viewmodel.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.viewmodel.MessageViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 alone rereads the viewmodel but skips the static bar setup: dirty 0x2 passes
            // the 0x6 test and fails the 0x4 test.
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
        // Only field id 0 marks the bar dirty; any other id returns false and requests no rebind.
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
            // Copying and clearing under the lock means a change made during binding sets fresh
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelrovik.taxi.ui.viewmodel.MessageViewModel viewmodel = mViewmodel;
        java.util.List viewmodelDataSource = null;
        com.lh.mvvmhabit.base.BaseRefreshAndLoadMorePresenter viewmodelGetLoadHelper = null;
        com.chad.library.adapter.base.BaseQuickAdapter viewmodelGetAdapter = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // With a null viewmodel the three values stay null and are still handed to
                // refreshAndLoadMoreHelper below.
                if (viewmodel != null) {
                    // read viewmodel.dataSource
                    viewmodelDataSource = viewmodel.getDataSource();
                    // read viewmodel.getLoadHelper()
                    viewmodelGetLoadHelper = viewmodel.getLoadHelper();
                    // read viewmodel.getAdapter()
                    viewmodelGetAdapter = viewmodel.getAdapter();
                }
        }
        // The static bar setup runs only on the first pass or after invalidateAll, since nothing
        // else sets 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            this.navigationBar.setIsTranslate(false);
            this.navigationBar.setIsBlackBackground(true);
            this.navigationBar.setTitle(getRoot().getResources().getString(R.string.message));
            this.navigationBar.setRightDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_delete));
            this.navigationBar.setRightListener(mCallback18);
            this.navigationBar.setIsRightDrwable(true);
            this.navigationBar.setBackListener(mCallback17);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.lh.mvvmhabit.binding.viewadapter.smartrefreshlayout.ViewAdapter.refreshAndLoadMoreHelper(this.srl, viewmodelGetLoadHelper, viewmodelDataSource, viewmodelGetAdapter);
        }
        // This always runs, so a bar change flagged with 0x1 alone is handled here.
        executeBindingsOn(navigationBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelrovik.taxi.ui.viewmodel.MessageViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        // The ids match the listeners built in the constructor: 1 comes from the delete icon and 2
        // from the back button. Unknown ids do nothing, and with no viewmodel set neither click
        // has any effect.
        switch(sourceId) {
            case 1: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.doDelete();
                }
                break;
            }
            case 2: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.finish();
                }
                break;
            }
        }
    }
}
