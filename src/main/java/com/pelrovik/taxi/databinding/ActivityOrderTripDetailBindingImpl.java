/*
 * Connects an order-trip detail screen to an OrderTripDetailViewModel. Four LiveData fields set
 * two status texts and show or hide two ConstraintLayouts, and two viewmodel commands become click
 * handlers. Changes set bits in mDirtyFlags through setViewmodel, the onChange handlers or
 * invalidateAll, and requestRebind then leads to executeBindings. That method copies and clears
 * the flags, reads only the viewmodel parts whose bits are set, re-registers the LiveData
 * observers in slots 0 to 3, and writes the results into the views. Every read and write of
 * mDirtyFlags happens under synchronized(this), including the copy-and-clear step.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

public class ActivityOrderTripDetailBindingImpl extends ActivityOrderTripDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expressions. They go into slots 7 to 11 of the
        // bindings array that mapBindings fills, and the superclass constructor reads them from
        // there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_order_trip, 7);
        sViewsWithIds.put(R.id.tv_appoint_back, 8);
        sViewsWithIds.put(R.id.tv_appoint_back_note, 9);
        sViewsWithIds.put(R.id.tv_order_evaluate, 10);
        sViewsWithIds.put(R.id.rv_evaluation, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout tripBackLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout evaluationLayout;

    public ActivityOrderTripDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: slots 0 to 6 come from views tagged in the layout
        // and slots 7 to 11 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityOrderTripDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count. It matches the observer slots 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings used the tags to find these views, so they are cleared once each view has
        // been picked up.
        this.flBackLeft.setTag(null);
        // These three layouts are kept in private fields of this class, and executeBindings sets
        // the visibility of tripBackLayout and evaluationLayout directly.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tripBackLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.tripBackLayout.setTag(null);
        this.evaluationLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.evaluationLayout.setTag(null);
        this.tvAppoint.setTag(null);
        this.tvOrderStatus.setTag(null);
        this.tvOrderStatusSub.setTag(null);
        setRootTag(root);
        // Sets the catch-all flag so the first executeBindings runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x31, 0x30, 0x32, 0x34, 0x38), so
                // one bit refreshes all bindings. Replacing the pending bits instead of OR-ing
                // loses nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 134 is accepted. Any other id returns false and the value is ignored. A
        // null value is passed on to setViewmodel.
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.order.viewmodel.OrderTripDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.order.viewmodel.OrderTripDetailViewModel Viewmodel) {
        // Flag 0x10 is in every mask, so a new viewmodel, or null, makes the next pass reread all
        // four LiveData fields and both commands and move the observers to the new LiveData
        // objects.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is showOrderStatus, 1
        // showTitleDesc, 2 showEvaluation, 3 showTripBack. Any other slot returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeShowOrderStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeShowTitleDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeShowEvaluation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeShowTripBack((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowOrderStatus(androidx.lifecycle.MutableLiveData<java.lang.String> ShowOrderStatus, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, sets the bit. The return value
        // reports whether the binding became dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowTitleDesc(androidx.lifecycle.MutableLiveData<java.lang.String> ShowTitleDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowEvaluation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowEvaluation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowTripBack(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowTripBack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while this method
        // runs sets fresh bits in mDirtyFlags for a later pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelShowOrderStatusGetValue = null;
        com.pelrovik.taxi.ui.order.viewmodel.OrderTripDetailViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelShowTitleDescGetValue = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnBackClickCommand = null;
        int viewmodelShowTripBackViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelShowOrderStatusGetValueLiveDataString = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnAppointTripBackClickCommand = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowTripBackGetValueLiveDataBoolean = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowEvaluationGetValueLiveDataBoolean = null;
        java.lang.Boolean viewmodelShowEvaluationGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelShowTitleDescGetValueLiveDataString = null;
        int ShowEvaluationViewmodelShowEvaluationViewVISIBLEViewGONEViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewmodelShowTripBackGetValue = null;

        // 0x3f covers bits 0 to 5. Bits 6 to 9 are only ever set in the local copy further down.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: showOrderStatus gets a new string, so onChangeShowOrderStatus sets 0x1. 0x1
            // & 0x31 is nonzero, but 0x1 & 0x30, 0x32, 0x34 and 0x38 are all zero. Only this read
            // and the tvOrderStatus setText at the end run.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.showOrderStatus
                    viewmodelShowOrderStatusGetValueLiveDataString = viewmodel.showOrderStatus;
                }

                // This runs even when viewmodel is null, so slot 0 always follows the LiveData of
                // the current viewmodel, or none.
                updateLiveDataRegistration(0, viewmodelShowOrderStatusGetValueLiveDataString);


                if (viewmodelShowOrderStatusGetValueLiveDataString != null) {
                    // read viewmodel.showOrderStatus.getValue()
                    viewmodelShowOrderStatusGetValue = viewmodelShowOrderStatusGetValueLiveDataString.getValue();
                }
            }
            // The commands are plain fields and are not observed. They are reread only when the
            // viewmodel changes or on full invalidation.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.onBackClick
                    viewmodelOnBackClickCommand = viewmodel.onBackClick;
                    // read viewmodel.onAppointTripBackClick
                    viewmodelOnAppointTripBackClickCommand = viewmodel.onAppointTripBackClick;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.showTitleDesc
                    viewmodelShowTitleDescGetValueLiveDataString = viewmodel.showTitleDesc;
                }

                updateLiveDataRegistration(1, viewmodelShowTitleDescGetValueLiveDataString);


                if (viewmodelShowTitleDescGetValueLiveDataString != null) {
                    // read viewmodel.showTitleDesc.getValue()
                    viewmodelShowTitleDescGetValue = viewmodelShowTitleDescGetValueLiveDataString.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if(viewmodel != null) {
                    // read viewmodel.showEvaluation
                    viewmodelShowEvaluationGetValueLiveDataBoolean = viewmodel.showEvaluation;
                }

                updateLiveDataRegistration(2, viewmodelShowEvaluationGetValueLiveDataBoolean);


                if(viewmodelShowEvaluationGetValueLiveDataBoolean != null) {
                    // read viewmodel.showEvaluation.getValue()
                    viewmodelShowEvaluationGetValue = viewmodelShowEvaluationGetValueLiveDataBoolean.getValue();
                }

                // safeUnbox turns a null Boolean into false. That happens with no viewmodel, no
                // LiveData or no value yet.
                boolean viewmodelShowEvaluationSafeUnbox = ViewDataBinding.safeUnbox(viewmodelShowEvaluationGetValue);
                // The chosen branch is recorded only in the local dirtyFlags, because mDirtyFlags
                // was already cleared.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewmodelShowEvaluationSafeUnbox) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // true gives View.VISIBLE; false or null gives View.GONE, so the evaluation layout
                // also takes no space.
                ShowEvaluationViewmodelShowEvaluationViewVISIBLEViewGONEViewVISIBLEViewGONE = ((viewmodelShowEvaluationSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if(viewmodel != null) {
                    // read viewmodel.showTripBack
                    viewmodelShowTripBackGetValueLiveDataBoolean = viewmodel.showTripBack;
                }

                updateLiveDataRegistration(3, viewmodelShowTripBackGetValueLiveDataBoolean);


                if(viewmodelShowTripBackGetValueLiveDataBoolean != null) {
                    // read viewmodel.showTripBack.getValue()
                    viewmodelShowTripBackGetValue = viewmodelShowTripBackGetValueLiveDataBoolean.getValue();
                }

                // The same null-to-false rule applies here: a missing viewmodel or value hides
                // tripBackLayout with View.GONE.
                boolean viewmodelShowTripBackSafeUnbox = ViewDataBinding.safeUnbox(viewmodelShowTripBackGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewmodelShowTripBackSafeUnbox) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                viewmodelShowTripBackViewVISIBLEViewGONE = ((viewmodelShowTripBackSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // The click commands are reattached only on a viewmodel change or full invalidation. With
        // no viewmodel, both views are given a null command.
        if ((dirtyFlags & 0x30L) != 0) {

            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.flBackLeft, viewmodelOnBackClickCommand, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvAppoint, viewmodelOnAppointTripBackClickCommand, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The visibility is pushed only when bit 3, the viewmodel or full invalidation is set,
            // so unrelated text updates leave it alone.
            this.tripBackLayout.setVisibility(viewmodelShowTripBackViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.evaluationLayout.setVisibility(ShowEvaluationViewmodelShowEvaluationViewVISIBLEViewGONEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The value is null when there is no viewmodel, no LiveData or no value yet.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatus, viewmodelShowOrderStatusGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // This is refreshed only under mask 0x32, that is a showTitleDesc change, a viewmodel
            // change or full invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatusSub, viewmodelShowTitleDescGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showOrderStatus
        flag 1 (0x2L): showTitleDesc
        flag 2 (0x4L): showEvaluation
        flag 3 (0x8L): showTripBack
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewmodel.showEvaluation.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewmodel.showEvaluation.getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewmodel.showTripBack.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewmodel.showTripBack.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
