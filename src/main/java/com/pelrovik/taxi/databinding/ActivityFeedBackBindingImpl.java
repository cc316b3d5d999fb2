/*
 * Binds the feedback screen's views to a FeedBackViewModel. The constructor maps the inflated tree
 * into view slots and calls invalidateAll, which schedules executeBindings. executeBindings takes
 * a snapshot of the dirty-flag word and clears it. It then wires the EditText's after-text-changed
 * command and the submit TextView's click command when the viewmodel changed, and it sets up the
 * included navigation bar only on a full rebind. Setters and the bar's change callback set bits
 * under the object lock, and the bar's back button reaches the viewmodel's finish through
 * _internalCallbackOnClick.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.binding.viewadapter.edittext.ViewAdapter;
import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.generated.callback.OnClickListener;
import com.pelrovik.taxi.ui.personal.setting.feedback.FeedBackViewModel;

public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Root slot 0 holds one include, common_navigation_bar, whose binding goes into slot 3 of
        // the 5-slot array.
        sIncludes.setIncludes(0,
            new String[] {"common_navigation_bar"},
            new int[] {3},
            new int[] {R.layout.common_navigation_bar});
        sViewsWithIds = new SparseIntArray();
        // tv_title_sub is only located, at slot 4; no binding expression touches it.
        sViewsWithIds.put(R.id.tv_title_sub, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    /**
     * Created once in the constructor with id 1 and handed to the navigation bar on each full
     * rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    // 0x1: navigationBar changed, 0x2: viewmodel changed, 0x4: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFeedBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the tree into 5 slots before the private constructor reads them: 0 is the root, 1
        // the EditText, 2 and 4 TextViews, and 3 the included bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; field 0 is the navigation bar binding, as the cast in
        // onFieldChange shows.
        super(bindingComponent, root, 1
            , (CommonNavigationBarBinding) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.tvFeedback.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starts with a full rebind, so the first pass sets every listener and the bar title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone replaces the initial all-ones word, and because it also falls
                // inside the 0x6 mask, this one bit drives every branch of executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The included bar keeps its own dirty state, so it must be invalidated separately.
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
        // Work pending inside the included bar also counts as pending here.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 134 is the only variable id accepted; any other id returns false and leaves the
        // viewmodel unchanged.
        if (134 == variableId) {
            setViewmodel((FeedBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable FeedBackViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 reruns the command wiring but not the bar setup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only field id 0 from the bar sets bit 0x1; returning false for other ids asks for no
        // rebind.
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
            // Copy and clear happen in one locked step, so a bit set by another thread after this
            // point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String navigationBarTitleResources = null;
        BindingCommand<String> viewmodelEtTextChangeCommand = null;
        FeedBackViewModel viewmodel = mViewmodel;
        BindingCommand viewmodelCommitFeedbackItself = null;

        // Example: after setViewmodel alone dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so the
        // commands are read; 0x2 & 0x4 is 0, so the title is not fetched.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null viewmodel both commands stay null, and the adapters receive null.
                if (viewmodel != null) {
                    // read viewmodel.etTextChange
                    viewmodelEtTextChangeCommand = viewmodel.etTextChange;
                    // read viewmodel.commitFeedback
                    viewmodelCommitFeedbackItself = viewmodel.commitFeedback;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The title is a fixed resource, so it is read only on a full rebind.
            navigationBarTitleResources = getRoot().getResources().getString(R.string.personal_center_feed_back);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapter.addAfterTextChangedListener(this.mboundView1, viewmodelEtTextChangeCommand);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvFeedback, viewmodelCommitFeedbackItself, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.navigationBar.setBackListener(mCallback1);
            this.navigationBar.setIsBlackBackground(true);
            this.navigationBar.setIsTranslate(false);
            this.navigationBar.setTitle(navigationBarTitleResources);
        }
        // Runs the bar's pending bindings after its properties were set above, so it applies the
        // new title and listener in the same pass.
        executeBindingsOn(navigationBar);
    }
    // Callback1: navigation bar back button
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        FeedBackViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull;

        // mViewmodel is read once into a local, so the null check and finish() use the same
        // reference even if setViewmodel runs meanwhile; sourceId is not checked because 1 is the
        // only callback id.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.finish();
        }
    }
}
