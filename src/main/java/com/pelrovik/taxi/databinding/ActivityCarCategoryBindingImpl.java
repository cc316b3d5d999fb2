/*
 * Binds the car-category screen. On the first pass and on invalidateAll, it configures the
 * included navigation bar once: no translucency, a black background, a driver-authentication title
 * and a back listener. The back listener routes clicks through _internalCallbackOnClick to the
 * current view model's finish. Because that callback reads mViewmodel at click time, a view model
 * set later takes effect without rebinding the bar. Invalidation, pending checks, the lifecycle
 * owner and the binding pass are all forwarded to the navigation bar.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrovik.taxi.R;

public class ActivityCarCategoryBindingImpl extends ActivityCarCategoryBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: slot 0 is the root LinearLayout, slot 1 is the included navigation
        // bar, and slots 2 to 8 are id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {1},
            new int[] {R.layout.common_navigation_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dl_child, 2);
        sViewsWithIds.put(R.id.content_container, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.tvSideBarHint, 5);
        sViewsWithIds.put(R.id.indexBar, 6);
        sViewsWithIds.put(R.id.tv_brand, 7);
        sViewsWithIds.put(R.id.list_car_type, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings fills the 9 slots from sIncludes and sViewsWithIds, and the private constructor
     * then casts each slot to its view type.
     */
    public ActivityCarCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCarCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the navigation bar, handled as id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[2]
            , (com.lh.base.widget.IndexBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The click listener is created before invalidateAll, so the first binding pass can hand
        // it to the navigation bar.
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, the one flag executeBindings tests, so the navigation bar settings are
     * applied again on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any local bit is set or if the navigation bar has its own pending work.
     */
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

    /**
     * Only variable id 134 is accepted, and it is routed to setViewmodel. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.viewmodel.authentication.CarCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 and notifies id 134. executeBindings never tests 0x2, so a new view model
     * rebinds no views here; the back click reads mViewmodel directly.
     */
    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.viewmodel.authentication.CarCategoryViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner on to the navigation bar as well.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the navigation bar, is observed. A change with id 0 sets bit 0x1 and
     * asks for a rebind, and anything else is ignored.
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
     * The flags are taken and cleared under the lock. If only 0x1 or 0x2 is set, the navigation
     * bar properties are skipped, but its own pending bindings still run at the end.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            navigationBar.setIsTranslate(java.lang.Boolean.FALSE);
            navigationBar.setIsBlackBackground(java.lang.Boolean.TRUE);
            // The title is resolved from the root view's resources on each full bind.
            navigationBar.setTitle(getRoot().getResources().getString(R.string.personal_center_driver_authentication));
            // mCallback1 was built with source id 1 and this binding as its listener, so a back
            // press reaches _internalCallbackOnClick.
            navigationBar.setBackListener(mCallback1);
        }
        executeBindingsOn(navigationBar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelrovik.taxi.ui.viewmodel.authentication.CarCategoryViewModel Viewmodel = mViewmodel;
        // Viewmodel != null
        boolean ViewmodelJavaLangObjectNull = false;



        // Back-click handler: mViewmodel was copied to a local first, so the null check and the
        // call use the same object. With no view model set, the click does nothing.
        ViewmodelJavaLangObjectNull = (Viewmodel) != (null);
        if (ViewmodelJavaLangObjectNull) {



            Viewmodel.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationBar
        flag 1 (0x2L): Viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
