/*
 * Binds the take-picture layout: it resolves the layout's views into typed fields once, then keeps
 * one TextView's prompt in step with the view model's type LiveData. Setting the view model,
 * calling invalidateAll, or a change in that LiveData each sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits, re-registers the observer and picks
 * the prompt string. Every read and write of the flags is synchronized on this instance.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrovik.taxi.R;

public class ActivityTakePictureBindingImpl extends ActivityTakePictureBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Maps each view id to its slot in the 8-entry array built by mapBindings; slots 0 and 1
        // are not listed here, and the constructor reads them as the root RelativeLayout and the
        // prompt TextView.
        sViewsWithIds.put(R.id.capture_preview, 2);
        sViewsWithIds.put(R.id.view_picture, 3);
        sViewsWithIds.put(R.id.iv_flashlight, 4);
        sViewsWithIds.put(R.id.iv_take_picture, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.tv_commit, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityTakePictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 matches slots 0 to 7, the highest listed slot being 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTakePictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only viewmodel.type uses one, as local
        // field id 0.
        super(bindingComponent, root, 1
                , (android.view.SurfaceView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[3]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags these two views carried from the layout, now that they are held as
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass sets the prompt even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; flag 0x4 alone falls inside the 0x7 mask, so the next
                // pass redoes every binding.
                mDirtyFlags = 0x4L;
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
        // 134 is the variable id for viewmodel, also sent by notifyPropertyChanged; any other id
        // leaves the binding unchanged and returns false.
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.viewmodel.TakePictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.viewmodel.TakePictureViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 0x2 records a new view model, so the next pass re-reads its type LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTypeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks flag 0x1 and returns true, telling the base class a rebind is needed;
     * any other fieldId returns false.
     */
    private boolean onTypeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Type, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change arriving during this
            // pass sets fresh bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String typeGetValue = null;
        com.pelrovik.taxi.ui.viewmodel.TakePictureViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelTypeGetValueR1 = null;
        boolean viewmodelTypeGetValueR0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> type = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.type
                    type = viewmodel.type;
                }
                // Called even when type is null, so replacing or clearing the view model stops
                // observing the old LiveData.
                updateLiveDataRegistration(0, type);


                if (type != null) {
                    // read viewmodel.type.getValue()
                    typeGetValue = type.getValue();
                }


                // read "vehicle_body".equals(viewmodel.type.getValue())
                viewmodelTypeGetValueR0 = androidx.databinding.ViewDataBinding.safeUnbox("vehicle_body".equals(typeGetValue));
            if((dirtyFlags & 0x7L) != 0) {
                if(viewmodelTypeGetValueR0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read "vehicle_body".equals(viewmodel.type.getValue()) ? @string/tv_take_picture_prompt_1 : @string/tv_take_picture_prompt
            viewmodelTypeGetValueR1 = ((viewmodelTypeGetValueR0) ? (mboundView1.getResources().getString(R.string.tv_take_picture_prompt_1)) : (mboundView1.getResources().getString(R.string.tv_take_picture_prompt)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelTypeGetValueR1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.type
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
        flag 3 (0x8L): "vehicle_body".equals(viewmodel.type.getValue()) ? @string/tv_take_picture_prompt_1 : @string/tv_take_picture_prompt
        flag 4 (0x10L): "vehicle_body".equals(viewmodel.type.getValue()) ? @string/tv_take_picture_prompt_1 : @string/tv_take_picture_prompt
    flag mapping end*/
}
