/*
 * Concrete binding that writes an OrderGrabChangeViewModel into the activity_order_grab_change
 * views. A 64-bit dirty mask records what changed: bits 0x1 to 0x20 stand for the six LiveData
 * fields the view model exposes, 0x40 for a new view model and 0x80 for a full invalidation.
 * setViewmodel and the LiveData callbacks routed through onFieldChange only set bits and request a
 * rebind. executeBindings later takes and clears the mask under the object lock, rereads just the
 * affected values, refreshes the LiveData observer slots and writes texts and click commands to
 * seven views. The constructor clears tags and calls invalidateAll so the first pass binds
 * everything.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

public class ActivityOrderGrabChangeBindingImpl extends ActivityOrderGrabChangeBinding {

    /**
     * No included layouts, so mapBindings has nothing to resolve through includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 8 to 21 of the bindings array; those views are only exposed as
     * fields, while slots 0 to 7 (the root and the seven bound views) are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title_desc, 8);
        sViewsWithIds.put(R.id.tv_title_time, 9);
        sViewsWithIds.put(R.id.seekbar_on_way, 10);
        sViewsWithIds.put(R.id.tv_on_way_more, 11);
        sViewsWithIds.put(R.id.seekbar_start, 12);
        sViewsWithIds.put(R.id.ll_start, 13);
        sViewsWithIds.put(R.id.seekbar_end, 14);
        sViewsWithIds.put(R.id.ll_end, 15);
        sViewsWithIds.put(R.id.tv_order_type_hint, 16);
        sViewsWithIds.put(R.id.rv_order_type, 17);
        sViewsWithIds.put(R.id.tv_avav_hint, 18);
        sViewsWithIds.put(R.id.rv_seat, 19);
        sViewsWithIds.put(R.id.tv_companion_hint, 20);
        sViewsWithIds.put(R.id.rv_has_other, 21);
    }

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollRoot;
    /**
     * Starts with every bit set, though the constructor's invalidateAll replaces it with 0x80
     * before any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOrderGrabChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an array of 22 slots, one for each index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityOrderGrabChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 observable slots, matching localFieldId 0 to 5 in onFieldChange; array indices
        // map to fields by position, for example slot 15 becomes llEnd and slot 7 becomes
        // tvComfirm.
        super(bindingComponent, root, 6
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[14]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[10]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[12]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                );
        // Slot 0 holds the layout's root view.
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tags on the root and on the views written in executeBindings, which are slots
        // 0 to 7 of the array.
        this.scrollRoot.setTag(null);
        this.tvComfirm.setTag(null);
        this.tvEnd.setTag(null);
        this.tvLater.setTag(null);
        this.tvOnWay.setTag(null);
        this.tvStart.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Requests a first full pass; without it the views would stay blank until some value
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 0x80 is part of every mask executeBindings tests
            // (0xc0, 0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so this single bit refreshes every view.
            mDirtyFlags = 0x80L;
        }
        // Only schedules the pass; the flags are read when executeBindings runs, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still due, because executeBindings zeroes the mask each
            // time it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 134 is accepted, the same id setViewmodel reports through notifyPropertyChanged;
        // any other id returns false, telling the caller this layout has no such variable.
        if (134 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed with id
            // 134.
            setViewmodel((com.pelrovik.taxi.ui.order.viewmodel.OrderGrabChangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.order.viewmodel.OrderGrabChangeViewModel Viewmodel) {
        // The field is stored before the flag is set so the next executeBindings pass reads the
        // new view model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x40 is in every tested mask, so a new view model rereads all six LiveData
            // fields and all three commands.
            mDirtyFlags |= 0x40L;
        }
        // Lets observers of this binding's bindable property see the change.
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings:
        // 0 onEndText, 1 showTimeData, 2 bottomCommitShow, 3 onWayText, 4 onStartText, 5
        // autoStatusShow; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onEndTextChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onShowTimeDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onBottomCommitShowChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onWayTextChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onStartTextChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onAutoStatusShowChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onEndTextChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewmodelEndText, int fieldId) {
        // Only fieldId 0 counts as a change; it sets bit 0x1, which only masks 0xff and 0xc1 pick
        // up, so just tvEnd's text is read and reapplied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowTimeDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelShowTimeData, int fieldId) {
        // Bit 0x2 matches mask 0xc2 only, so tvTime's text is refreshed while its click command is
        // left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBottomCommitShowChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelBottomCommitShow, int fieldId) {
        // Bit 0x4 matches 0xc4, which refreshes tvComfirm's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onWayTextChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewmodelOnWayText, int fieldId) {
        // Bit 0x8 matches 0xc8, which refreshes tvOnWay's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onStartTextChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewmodelOnStartText, int fieldId) {
        // Bit 0x10 matches 0xd0, which refreshes tvStart's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onAutoStatusShowChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelAutoStatusShow, int fieldId) {
        // Bit 0x20 matches 0xe0, which refreshes tvTitle's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewmodelOnEndTextGetValue = null;
        // Read once for the whole pass; a null view model leaves every local null, so each written
        // text is cleared and each click command set to null.
        com.pelrovik.taxi.ui.order.viewmodel.OrderGrabChangeViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewmodelOnEndText = null;
        java.lang.String viewmodelShowTimeDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelShowTimeData = null;
        java.lang.String viewmodelBottomCommitShowGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelBottomCommitShow = null;
        java.lang.CharSequence viewmodelOnWayTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewmodelOnWayText = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelShowBackClick = null;
        java.lang.CharSequence viewmodelOnStartTextGetValue = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelCommitClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewmodelOnStartText = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelShowTimeClick = null;
        java.lang.String viewmodelAutoStatusShowGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelAutoStatusShow = null;

        // 0xff covers all eight bits, so any dirty flag enters the read phase.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.onEndText
                        viewmodelOnEndText = viewmodel.onEndText;
                    }
                    // Called even when the LiveData is null, so slot 0 always follows the
                    // onEndText of the current view model, or nothing after setViewmodel(null).
                    updateLiveDataRegistration(0, viewmodelOnEndText);
                if (viewmodelOnEndText != null) {
                    // read viewmodel.onEndText.getValue()
                    viewmodelOnEndTextGetValue = viewmodelOnEndText.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.showTimeData
                        viewmodelShowTimeData = viewmodel.showTimeData;
                    }
                    updateLiveDataRegistration(1, viewmodelShowTimeData);
                if (viewmodelShowTimeData != null) {
                    // read viewmodel.showTimeData.getValue()
                    viewmodelShowTimeDataGetValue = viewmodelShowTimeData.getValue();
                }
            }
            // The commands are plain fields rather than LiveData, so they are reread only for a
            // new view model or a full invalidation (mask 0xc0), never on a LiveData change.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showBackClick
                        viewmodelShowBackClick = viewmodel.showBackClick;
                        // read viewmodel.commitClick
                        viewmodelCommitClick = viewmodel.commitClick;
                        // read viewmodel.showTimeClick
                        viewmodelShowTimeClick = viewmodel.showTimeClick;
                    }
            }
            // Same pattern as slot 0: re-register slot 2 with the current bottomCommitShow, then
            // read its value if present.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.bottomCommitShow
                        viewmodelBottomCommitShow = viewmodel.bottomCommitShow;
                    }
                    updateLiveDataRegistration(2, viewmodelBottomCommitShow);
                if (viewmodelBottomCommitShow != null) {
                    // read viewmodel.bottomCommitShow.getValue()
                    viewmodelBottomCommitShowGetValue = viewmodelBottomCommitShow.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.onWayText
                        viewmodelOnWayText = viewmodel.onWayText;
                    }
                    updateLiveDataRegistration(3, viewmodelOnWayText);
                if (viewmodelOnWayText != null) {
                    // read viewmodel.onWayText.getValue()
                    viewmodelOnWayTextGetValue = viewmodelOnWayText.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.onStartText
                        viewmodelOnStartText = viewmodel.onStartText;
                    }
                    updateLiveDataRegistration(4, viewmodelOnStartText);
                if (viewmodelOnStartText != null) {
                    // read viewmodel.onStartText.getValue()
                    viewmodelOnStartTextGetValue = viewmodelOnStartText.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.autoStatusShow
                        viewmodelAutoStatusShow = viewmodel.autoStatusShow;
                    }
                    updateLiveDataRegistration(5, viewmodelAutoStatusShow);
                if (viewmodelAutoStatusShow != null) {
                    // read viewmodel.autoStatusShow.getValue()
                    viewmodelAutoStatusShowGetValue = viewmodelAutoStatusShow.getValue();
                }
            }
        }
        // The write phase reuses the read phase's masks, so each view is written only when the
        // value it shows was just read; for example, with bit 0x4 alone only this block and no
        // other runs.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComfirm, viewmodelBottomCommitShowGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // tvComfirm gets a click command here and its text above; the two are refreshed by
            // different masks.
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvComfirm, viewmodelCommitClick, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvLater, viewmodelShowBackClick, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvTime, viewmodelShowTimeClick, false);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnd, viewmodelOnEndTextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnWay, viewmodelOnWayTextGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStart, viewmodelOnStartTextGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewmodelShowTimeDataGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // With bit 0x20 alone this is the only write that runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewmodelAutoStatusShowGetValue);
        }
    }
}
