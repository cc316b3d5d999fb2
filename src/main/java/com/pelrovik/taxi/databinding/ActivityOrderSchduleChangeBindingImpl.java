/*
 * Connects the schedule-change layout to an OrderSchduleChangeViewModel. Six view-model click
 * commands go to the back button, both address values, the time and seat values and the confirm
 * button, while three LiveData fields supply the address, time and seat texts. Setting the view
 * model or changing one of those LiveData values sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits under the lock, rereads only the sources whose
 * masks match and writes only the matching views. The schedule time passes through
 * PickerViewDateUtil before display.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;

public class ActivityOrderSchduleChangeBindingImpl extends ActivityOrderSchduleChangeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings works only from the id table below and the
        // layout's own tags.
        sIncludes = null;
        // Slots 7 to 17 are views found by id, slots 1 to 6 are the six views that receive
        // bindings, and slot 0 is the root, for 18 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.view_bg_address, 8);
        sViewsWithIds.put(R.id.tv_title_sub, 9);
        sViewsWithIds.put(R.id.tv_address_start, 10);
        sViewsWithIds.put(R.id.ll_address_start_value, 11);
        sViewsWithIds.put(R.id.tv_address_end, 12);
        sViewsWithIds.put(R.id.ll_address_end_value, 13);
        sViewsWithIds.put(R.id.view_bg_time, 14);
        sViewsWithIds.put(R.id.tv_time, 15);
        sViewsWithIds.put(R.id.view_bg_seat, 16);
        sViewsWithIds.put(R.id.tv_seat, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityOrderSchduleChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 18 must exceed every slot number used in the id table, whose highest
        // is 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityOrderSchduleChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches local field ids 0 to 2 in onFieldChange. Arguments follow the parent
        // constructor's order, so for example slot 1 becomes flBack, slot 13 llAddressEndValue and
        // slot 11 llAddressStartValue.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[14]
            );
        // The tags cleared here belong to exactly the six views in slots 1 to 6 that get bindings,
        // because those tags only served as markers for mapBindings.
        this.flBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAddressEndValue.setTag(null);
        this.tvAddressStartValue.setTag(null);
        this.tvComfirm.setTag(null);
        this.tvSeatValue.setTag(null);
        this.tvTimeValue.setTag(null);
        // Tags the root with this binding, so a later lookup on the same root view finds this
        // instance.
        setRootTag(root);
        // Starting from bit 0x10 means the first pass sets every text and click command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. 0x10 is inside every mask used in
                // executeBindings (0x1f, 0x18, 0x19, 0x1a, 0x1c), so this single bit refreshes
                // everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own bits count as pending.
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
        // Only variable id 134 is accepted, the same id that setViewmodel announces through
        // notifyPropertyChanged. Any other id changes nothing and returns false.
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.order.viewmodel.OrderSchduleChangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.order.viewmodel.OrderSchduleChangeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 matches 0x18, 0x19, 0x1a and 0x1c. A new view model therefore rewires all
            // six click commands, re-registers all three LiveData observers and rewrites every
            // text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the slots passed to updateLiveDataRegistration: 0 for the end location, 1
        // for the start location and 2 for the schedule detail. Any other id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelOrderLocationEnd((androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.OrderLocation>) object, fieldId);
            case 1 :
                return onChangeViewmodelOrderLocationStart((androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.OrderLocation>) object, fieldId);
            case 2 :
                return onChangeViewmodelScheduleDetail((androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.respone.order.GrabScheduleDetailRespone>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelOrderLocationEnd(androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.OrderLocation> ViewmodelOrderLocationEnd, int fieldId) {
        // Only whole-value notifications (BR._all) count, and returning true asks the base class
        // to schedule a pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelOrderLocationStart(androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.OrderLocation> ViewmodelOrderLocationStart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelScheduleDetail(androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.respone.order.GrabScheduleDetailRespone> ViewmodelScheduleDetail, int fieldId) {
        // A schedule-detail change hits only mask 0x1c, so the seat text and the formatted time
        // are rewritten while the addresses and commands stay as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a change that lands during the
            // pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelScheduleDetailMax_passengerStrDesc = null;
        com.lh.baseutil.entity.bean.OrderLocation viewmodelOrderLocationEndGetValue = null;
        java.lang.String viewmodelScheduleDetailGetValueScheduleTime = null;
        androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.OrderLocation> viewmodelOrderLocationEnd = null;
        com.lh.baseutil.entity.bean.OrderLocation viewmodelOrderLocationStartGetValue = null;
        com.pelrovik.taxi.ui.order.viewmodel.OrderSchduleChangeViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.bean.OrderLocation> viewmodelOrderLocationStart = null;
        androidx.lifecycle.MutableLiveData<com.lh.baseutil.entity.respone.order.GrabScheduleDetailRespone> viewmodelScheduleDetail = null;
        java.lang.String viewmodelOrderLocationStartGetValueShortAddress = null;
        java.lang.String stringPickerUtilGetAppointTimeToPageShowNoWeekViewmodelScheduleDetailGetValueScheduleTime = null;
        com.lh.baseutil.entity.respone.order.GrabScheduleDetailRespone viewmodelScheduleDetailGetValue = null;
        java.lang.String viewmodelOrderLocationEndGetValueShortAddress = null;
        BindingCommand viewmodelOnBackClick = null;
        BindingCommand viewmodelOnComfirm = null;
        BindingCommand viewmodelOnEndAddressChange = null;
        BindingCommand viewmodelOnCountChange = null;
        BindingCommand viewmodelOnTimeChange = null;
        BindingCommand viewmodelOnStartAddressChange = null;

        // 0x1f covers every bit, so any dirty state enters, and each inner mask narrows the work
        // to the affected sources.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Commands are read only for a new view model or a full invalidation. Any other change
            // leaves them null in this pass, but the block that attaches them tests the same 0x18
            // mask, so those nulls are never applied.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.onBackClick
                        viewmodelOnBackClick = viewmodel.onBackClick;
                        // read viewmodel.onComfirm
                        viewmodelOnComfirm = viewmodel.onComfirm;
                        // read viewmodel.onEndAddressChange
                        viewmodelOnEndAddressChange = viewmodel.onEndAddressChange;
                        // read viewmodel.onCountChange
                        viewmodelOnCountChange = viewmodel.onCountChange;
                        // read viewmodel.onTimeChange
                        viewmodelOnTimeChange = viewmodel.onTimeChange;
                        // read viewmodel.onStartAddressChange
                        viewmodelOnStartAddressChange = viewmodel.onStartAddressChange;
                    }
            }
                // For example, an end-location change sets 0x1. 0x1 & 0x19 is nonzero while 0x1 &
                // 0x1a and 0x1 & 0x1c are zero, so only the end-address text is reread and
                // rewritten.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.orderLocationEnd
                            viewmodelOrderLocationEnd = viewmodel.orderLocationEnd;
                        }
                        // This runs with null when there is no view model, which moves the slot-0
                        // observer off any LiveData of a previous view model.
                        updateLiveDataRegistration(0, viewmodelOrderLocationEnd);


                        if (viewmodelOrderLocationEnd != null) {
                            // read viewmodel.orderLocationEnd.getValue()
                            viewmodelOrderLocationEndGetValue = viewmodelOrderLocationEnd.getValue();
                        }


                        // A null LiveData value leaves the short address null, and null is what
                        // the end-address text view is then given.
                        if (viewmodelOrderLocationEndGetValue != null) {
                            // read viewmodel.orderLocationEnd.getValue().short_address
                            viewmodelOrderLocationEndGetValueShortAddress = viewmodelOrderLocationEndGetValue.getShort_address();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.orderLocationStart
                            viewmodelOrderLocationStart = viewmodel.orderLocationStart;
                        }
                        updateLiveDataRegistration(1, viewmodelOrderLocationStart);


                        if (viewmodelOrderLocationStart != null) {
                            // read viewmodel.orderLocationStart.getValue()
                            viewmodelOrderLocationStartGetValue = viewmodelOrderLocationStart.getValue();
                        }


                        if (viewmodelOrderLocationStartGetValue != null) {
                            // read viewmodel.orderLocationStart.getValue().short_address
                            viewmodelOrderLocationStartGetValueShortAddress = viewmodelOrderLocationStartGetValue.getShort_address();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.scheduleDetailData
                            viewmodelScheduleDetail = viewmodel.scheduleDetailData;
                        }
                        updateLiveDataRegistration(2, viewmodelScheduleDetail);


                        if (viewmodelScheduleDetail != null) {
                            // read viewmodel.scheduleDetailData.getValue()
                            viewmodelScheduleDetailGetValue = viewmodelScheduleDetail.getValue();
                        }


                        // The seat description and the raw schedule time both come from this one
                        // response, so without it both stay null. The time is still passed to
                        // PickerViewDateUtil, and its result, not the raw value, is what gets
                        // displayed.
                        if (viewmodelScheduleDetailGetValue != null) {
                            // read viewmodel.scheduleDetailData.getValue().schedule_time
                            viewmodelScheduleDetailGetValueScheduleTime = viewmodelScheduleDetailGetValue.getSchedule_time();
                            // read viewmodel.scheduleDetailData.getValue().max_passengerStrDesc
                            viewmodelScheduleDetailMax_passengerStrDesc = viewmodelScheduleDetailGetValue.getMax_passengerStrDesc();
                        }


                        // read com.lh.base.utils.PickerViewDateUtil.getAppointTimeToPageShowNoWeek(viewmodel.scheduleDetailData.getValue().schedule_time)
                        stringPickerUtilGetAppointTimeToPageShowNoWeekViewmodelScheduleDetailGetValueScheduleTime = com.lh.base.utils.PickerViewDateUtil.getAppointTimeToPageShowNoWeek(viewmodelScheduleDetailGetValueScheduleTime);
                }
        }
        // This block is reached on a view-model change or a full invalidation, so replacing the
        // view model rewires all six views to the new view model's commands in one pass.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewAdapter.onClickCommand(this.flBack, viewmodelOnBackClick, false);
            ViewAdapter.onClickCommand(this.tvAddressEndValue, viewmodelOnEndAddressChange, false);
            ViewAdapter.onClickCommand(this.tvAddressStartValue, viewmodelOnStartAddressChange, false);
            ViewAdapter.onClickCommand(this.tvComfirm, viewmodelOnComfirm, false);
            ViewAdapter.onClickCommand(this.tvSeatValue, viewmodelOnCountChange, false);
            ViewAdapter.onClickCommand(this.tvTimeValue, viewmodelOnTimeChange, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The end and start address texts are written under separate masks, 0x19 and 0x1a, so
            // a change to one location never rewrites the other's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressEndValue, viewmodelOrderLocationEndGetValueShortAddress);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressStartValue, viewmodelOrderLocationStartGetValueShortAddress);
        }
        // The seat text shows max_passengerStrDesc as given, while the time text shows the
        // PickerViewDateUtil result computed above.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeatValue, viewmodelScheduleDetailMax_passengerStrDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeValue, stringPickerUtilGetAppointTimeToPageShowNoWeekViewmodelScheduleDetailGetValueScheduleTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.orderLocationEnd
        flag 1 (0x2L): viewmodel.orderLocationStart
        flag 2 (0x4L): viewmodel.scheduleDetailData
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
