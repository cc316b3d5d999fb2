/*
 * Binds a web-page screen to a WebViewViewModel. The page title comes from the view model's
 * webTitle LiveData and goes into an included navigation bar, and the reload layout is shown or
 * hidden from isShowReload. Setters and change callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later snapshots those bits and updates only the views whose masks
 * match. The bar's back button reaches the view model's onBackClick through mCallback1 and
 * _internalCallbackOnClick.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;

public class ActivityGeneralWebBindingImpl extends ActivityGeneralWebBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; slot 3 is filled by the included navigation bar binding rather than a
        // plain view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {3},
            new int[] {com.pelrovik.taxi.R.layout.common_navigation_bar});
        // Views found by id land in slots 2, 4 and 5; slots 0 and 1 are the root and inner
        // LinearLayouts, located by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrovik.taxi.R.id.layout_reload, 2);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.progressBar, 4);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.webView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityGeneralWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the six-slot array that the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGeneralWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is the included navigation bar and slot 1 is the webTitle
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[2]
            , (CommonNavigationBarBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.webkit.WebView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tags only served to locate these views during mapBindings, so they are
        // cleared once the views are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 1);
        // Starts with a full refresh so every view is filled on the first pass, even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x8 bit alone matches every mask in
                // executeBindings and so stands for a full refresh.
                mDirtyFlags = 0x8L;
        }
        // The included bar keeps its own flags, so it has to be invalidated separately.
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
        // Pending work in the included bar counts too, since executeBindings flushes it at the
        // end.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 134 is handled; any other id returns false so the caller knows the
        // value was not taken.
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.webview.WebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.webview.WebViewViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 falls under masks 0xe and 0xc, so a new view model rereads both the title
            // and the reload flag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included bar observe its own LiveData under the same
        // lifecycle.
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observed object was registered in; returning true means the
        // change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationBar((CommonNavigationBarBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelWebTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationBar(CommonNavigationBarBinding NavigationBar, int fieldId) {
        // Only field id 0 sets the bit; any other id is ignored and returns false, as in
        // onChangeViewmodelWebTitle below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelWebTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelWebTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // updated sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelWebTitleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelWebTitle = null;
        com.pelrovik.taxi.ui.webview.WebViewViewModel viewmodel = mViewmodel;
        int viewmodelIsShowReloadViewVISIBLEViewGONE = 0;
        boolean viewmodelIsShowReload = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xe matches a title change (0x2), a new view model (0x4) or a full refresh
            // (0x8); a navigation bar change (0x1) alone skips this read.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.webTitle
                        viewmodelWebTitle = viewmodel.webTitle;
                    }
                    // Moves the slot 1 observer to the current webTitle, or drops it when null, so
                    // later title changes reach onChangeViewmodelWebTitle.
                    updateLiveDataRegistration(1, viewmodelWebTitle);


                    if (viewmodelWebTitle != null) {
                        // read viewmodel.webTitle.get()
                        viewmodelWebTitleGet = viewmodelWebTitle.getValue();
                    }
            }
            // isShowReload is a plain field with no observer, so it is reread only when the view
            // model is replaced or on a full refresh (mask 0xc).
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isShowReload
                        viewmodelIsShowReload = viewmodel.isShowReload;
                    }
                // Example: isShowReload true gives View.VISIBLE; false, or a null view model,
                // leaves the value false and gives View.GONE.
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewmodelIsShowReload) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewmodel.isShowReload ? View.VISIBLE : View.GONE
                    viewmodelIsShowReloadViewVISIBLEViewGONE = ((viewmodelIsShowReload) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The back listener and fixed bar settings are applied only on a full refresh (0x8),
            // since none of them depend on the view model.
            this.navigationBar.setBackListener(mCallback1);
            this.navigationBar.setIsBlackBackground(true);
            this.navigationBar.setIsTranslate(false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs for 0xe even when the value is null, which clears any earlier title.
            this.navigationBar.setTitle(viewmodelWebTitleGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutReload.setVisibility(viewmodelIsShowReloadViewVISIBLEViewGONE);
        }
        // The bar's own pending bindings run last, after its title and listener were pushed above.
        executeBindingsOn(navigationBar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel
        com.pelrovik.taxi.ui.webview.WebViewViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // sourceId is not checked, and a click with no view model set does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.onBackClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationBar
        flag 1 (0x2L): viewmodel.webTitle
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewmodel.isShowReload ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewmodel.isShowReload ? View.VISIBLE : View.GONE
    flag mapping end*/
}
