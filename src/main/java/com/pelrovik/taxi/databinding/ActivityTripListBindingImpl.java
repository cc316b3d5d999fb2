/*
 * Binds the trip list layout to a TripListViewmodel. It fills the included navigation bar with a
 * fixed title and back action, and switches the text colour and bottom drawable of two text tabs
 * by the viewmodel's isSelectorFree LiveData. Setters, LiveData callbacks and invalidateAll only
 * OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * and pushes values only for the groups whose bits are set. The included navigationBar binding is
 * invalidated, queried and executed together with this one, and back clicks reach the viewmodel
 * through _internalCallbackOnClick.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrovik.taxi.R;

/**
 * Implements the callback Listener so the OnClickListener built in the constructor routes its
 * clicks back to _internalCallbackOnClick.
 */
public class ActivityTripListBindingImpl extends ActivityTripListBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sizes the include table for all six binding slots; the common_navigation_bar layout
        // included in the root (slot 0) gets slot 3, which the constructor casts to the navigation
        // bar binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {3},
            new int[] {R.layout.common_navigation_bar});
        // Views that have ids but no binding expressions still get slots, 4 for ll_type and 5 for
        // fl_content, so they can be handed to the parent class as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_type, 4);
        sViewsWithIds.put(R.id.fl_content, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ActivityTripListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 6 entries indexed by slot,
        // which the private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTripListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the included navigationBar and
        // slot 1 the isSelectorFree LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the two text views that carry
        // binding expressions.
        this.mboundView0.setTag(null);
        this.tvFree.setTag(null);
        this.tvNetcar.setTag(null);
        // Links the root view to this binding so a later lookup from that view returns this
        // object.
        setRootTag(root);
        // Builds the back-button listener with source id 1; its clicks arrive in
        // _internalCallbackOnClick.
        mCallback13 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 1);
        // Marks a full first bind, so the first executeBindings also sets the navigation bar
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough: bit 0x8 alone makes executeBindings run
                // every group, since each mask it tests (0xe, 0xc, 0x8) contains 0x8.
                mDirtyFlags = 0x8L;
        }
        // The included bar is invalidated too, so its own values are rebound in the same pass.
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending while any dirty bit is left here or in the included bar.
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
        // 134 is the variable id this layout uses for viewmodel; any other id returns false, so
        // callers can tell the variable does not belong to this layout.
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.personal.trip.viewmodel.TripListViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.personal.trip.viewmodel.TripListViewmodel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read isSelectorFree and both click commands from the
            // new object, since masks 0xe and 0xc both include it.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that the viewmodel property changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included bar observe its own LiveData; without an owner,
        // LiveData changes such as isSelectorFree are not delivered.
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to the included binding or to updateLiveDataRegistration;
        // unknown slots return false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationBar((com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelIsSelectorFree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationBar(com.lh.mvvmhabit.databinding.CommonNavigationBarBinding NavigationBar, int fieldId) {
        // Only fieldId 0, the all-properties notification, marks bit 0x1; other property changes
        // of the bar return false and are left to that binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsSelectorFree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsSelectorFree, int fieldId) {
        // A new LiveData value arrives as fieldId 0, and bit 0x2 makes the next pass recompute
        // both tabs' colours and drawables (mask 0xe) but not the click commands (mask 0xc).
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
        // Copy and clear under the lock so a change made while binding sets fresh bits for the
        // following pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> isSelectorFree = null;
        boolean viewmodelIsSelectorFreeGetValue = false;
        int tvNetcarAndroidColorBlue4977ffTvNetcarAndroidColorBlack333 = 0;
        android.content.Context tvNetcarContext = null;
        android.graphics.drawable.Drawable tvNetcarAndroidxAppcompatContentResContextResourcesCompatGetDrawableTvNetcarContextR1518 = null;
        int tvFreeAndroidColorBlue4977ffTvFreeAndroidColorBlack333 = 0;
        android.graphics.drawable.Drawable tvFreeAndroidxAppcompatContentResContextResourcesCompatGetDrawableTvFreeContextR1518 = null;
        com.lh.mvvmhabit.binding.command.BindingCommand tvFreeOnClickAndroidViewViewOnClickListener = null;
        com.lh.mvvmhabit.binding.command.BindingCommand tvNetcarOnClickAndroidViewViewOnClickListener = null;
        com.pelrovik.taxi.ui.personal.trip.viewmodel.TripListViewmodel viewmodel = mViewmodel;

        // Runs when the viewmodel, its isSelectorFree value or the whole binding changed.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isSelectorFree
                    isSelectorFree = viewmodel.isSelectorFree;
                }
                // Passes the current LiveData, or null when no viewmodel is set, so the observer
                // in slot 1 follows whichever viewmodel is set now.
                updateLiveDataRegistration(1, isSelectorFree);


                // A null LiveData or a null value both leave the flag false, which selects the
                // tvNetcar-highlighted styling below.
                if (isSelectorFree != null) {
                    // read viewmodel.isSelectorFree.getValue()
                    viewmodelIsSelectorFreeGetValue = safeUnbox(isSelectorFree.getValue());
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewmodelIsSelectorFreeGetValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read viewmodelIsSelectorFreeGetValue ? @color/black_333 : @color/blue_4977ff
                tvNetcarAndroidColorBlue4977ffTvNetcarAndroidColorBlack333 = viewmodelIsSelectorFreeGetValue ? getColorFromResource(tvNetcar, R.color.black_333) : getColorFromResource(tvNetcar, R.color.blue_4977ff);

                // read tvNetcar.getContext()
                tvNetcarContext = tvNetcar.getContext();
                // read viewmodelIsSelectorFreeGetValue ? AppCompatResources.getDrawable(tvNetcarContext, R.drawable.bg_white_r1_5) : AppCompatResources.getDrawable(tvNetcarContext, R.drawable.bg_blue_4573ff_r1_5)
                tvNetcarAndroidxAppcompatContentResContextResourcesCompatGetDrawableTvNetcarContextR1518 = viewmodelIsSelectorFreeGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvNetcarContext, R.drawable.bg_white_r1_5) : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvNetcarContext, R.drawable.bg_blue_4573ff_r1_5);

                // read viewmodelIsSelectorFreeGetValue ? @color/blue_4977ff : @color/black_333
                tvFreeAndroidColorBlue4977ffTvFreeAndroidColorBlack333 = viewmodelIsSelectorFreeGetValue ? getColorFromResource(tvFree, R.color.blue_4977ff) : getColorFromResource(tvFree, R.color.black_333);

                // read viewmodelIsSelectorFreeGetValue ? AppCompatResources.getDrawable(tvFree.getContext(), R.drawable.bg_blue_4573ff_r1_5) : AppCompatResources.getDrawable(tvFree.getContext(), R.drawable.bg_white_r1_5)
                tvFreeAndroidxAppcompatContentResContextResourcesCompatGetDrawableTvFreeContextR1518 = viewmodelIsSelectorFreeGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvFree.getContext(), R.drawable.bg_blue_4573ff_r1_5) : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvFree.getContext(), R.drawable.bg_white_r1_5);
        }
        // Click commands depend only on the viewmodel object, so a change of isSelectorFree alone
        // (bit 0x2) skips this block.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.onClickFree
                    tvFreeOnClickAndroidViewViewOnClickListener = viewmodel.onClickFree;
                }


                if (viewmodel != null) {
                    // read viewmodel.onClickNetcar
                    tvNetcarOnClickAndroidViewViewOnClickListener = viewmodel.onClickNetcar;
                }
        }
        // The navigation bar's fixed settings are pushed only on a full invalidation, not on
        // viewmodel or LiveData changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.navigationBar.setBackListener(mCallback13);
            this.navigationBar.setIsBlackBackground(Boolean.TRUE);
            this.navigationBar.setIsTranslate(Boolean.FALSE);
            // The title string is read through the root view's resources on each full bind.
            this.navigationBar.setTitle(getRoot().getResources().getString(R.string.personal_center_mine_trip));
        }
        // Example: isSelectorFree true gives tvFree colour blue_4977ff with drawable
        // bg_blue_4573ff_r1_5, and tvNetcar black_333 with bg_white_r1_5; false swaps the two
        // pairs.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableBottom(this.tvFree, tvFreeAndroidxAppcompatContentResContextResourcesCompatGetDrawableTvFreeContextR1518);
            this.tvFree.setTextColor(tvFreeAndroidColorBlue4977ffTvFreeAndroidColorBlack333);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableBottom(this.tvNetcar, tvNetcarAndroidxAppcompatContentResContextResourcesCompatGetDrawableTvNetcarContextR1518);
            this.tvNetcar.setTextColor(tvNetcarAndroidColorBlue4977ffTvNetcarAndroidColorBlack333);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Re-applied whenever the viewmodel changes, so the tabs run the commands of the
            // current viewmodel.
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvFree, tvFreeOnClickAndroidViewViewOnClickListener, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvNetcar, tvNetcarOnClickAndroidViewViewOnClickListener, false);
        }
        // Runs the included bar's own pending bindings within this pass, after its values above
        // were set.
        executeBindingsOn(navigationBar);
    }
    /**
     * Handles the back click from the navigation bar: with no viewmodel set the click does
     * nothing, otherwise finish is called on the viewmodel read at click time.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelrovik.taxi.ui.personal.trip.viewmodel.TripListViewmodel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationBar
        flag 1 (0x2L): viewmodel.isSelectorFree
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
