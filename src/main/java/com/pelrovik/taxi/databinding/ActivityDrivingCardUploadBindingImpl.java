/*
 * Binds the driving-card upload screen's views to a DrivingCardUploadViewModel. The view model's
 * MutableLiveData strings are shown in text fields and buttons, four EditTexts and tvNameValue
 * push edits back through inverse listeners, and five buttons run the view model's
 * BindingCommands. Each LiveData change, a new view model or invalidateAll sets a bit in
 * mDirtyFlags and requests a rebind; executeBindings then takes and clears those bits and updates
 * only the views whose bits are set. The save button is enabled only after a chained emptiness
 * check over both image URLs and nine text values. The included navigation bar gets its title,
 * styling and a back click that calls finish on the view model, and is invalidated, checked and
 * executed together with this binding.
 */
package com.pelrovik.taxi.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.lh.base.widget.InformationPhotographCardView;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.generated.callback.OnClickListener;
import com.pelrovik.taxi.ui.viewmodel.authentication.DrivingCardUploadViewModel;

/**
 * Keeps one long of dirty bits. Bits 0x1 to 0x800 are the twelve observed slots in onFieldChange
 * order, with 0x200 being the navigation bar; 0x1000 is a new view model and 0x2000 is a full
 * invalidation. Higher bits are set only on the local copy inside executeBindings, where they
 * steer the save-button check.
 */
public class ActivityDrivingCardUploadBindingImpl extends ActivityDrivingCardUploadBinding implements OnClickListener.Listener {

    /**
     * Declares one included layout, common_navigation_bar, inside the root at index 0; its binding
     * lands at slot 11 of the 31-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings slots 12 to 30. These views carry no expressions and are only
     * handed to the base class, while slots 0 to 10 hold the views that carry binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0,
            new String[] {"common_navigation_bar"},
            new int[] {11},
            new int[] {R.layout.common_navigation_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 12 and 13 are the two photograph card views; slots 14 to 29 alternate labels and
        // divider views and 30 is a label, as the casts in the private constructor show.
        sViewsWithIds.put(R.id.cardview, 12);
        sViewsWithIds.put(R.id.cardview_second, 13);
        sViewsWithIds.put(R.id.tv_id, 14);
        sViewsWithIds.put(R.id.v_id, 15);
        sViewsWithIds.put(R.id.tv_name, 16);
        sViewsWithIds.put(R.id.v_name, 17);
        sViewsWithIds.put(R.id.tv_use, 18);
        sViewsWithIds.put(R.id.v_use, 19);
        sViewsWithIds.put(R.id.tv_vin, 20);
        sViewsWithIds.put(R.id.v_vin, 21);
        sViewsWithIds.put(R.id.tv_brand_model, 22);
        sViewsWithIds.put(R.id.v_brand_model, 23);
        sViewsWithIds.put(R.id.tv_endgin_id, 24);
        sViewsWithIds.put(R.id.v_engin_id, 25);
        sViewsWithIds.put(R.id.tv_register, 26);
        sViewsWithIds.put(R.id.v_register, 27);
        sViewsWithIds.put(R.id.tv_send_date, 28);
        sViewsWithIds.put(R.id.v_send_date, 29);
        sViewsWithIds.put(R.id.tv_seat, 30);
    }
    // views
    @NonNull
    private final LinearLayout containerLayout;
    /**
     * Slot 1: shows plate_no and writes edits back through plateNoInverseListener.
     */
    @NonNull
    private final EditText plateNoEdit;
    /**
     * Slot 10: runs saveCommand and is enabled only when the emptiness chain in executeBindings
     * finds every value present.
     */
    @NonNull
    private final TextView saveButton;
    /**
     * Slot 3: shows use_character and runs useCommand; it has no inverse listener, so its text
     * only flows from the view model.
     */
    @NonNull
    private final TextView useButton;
    /**
     * Slots 4 to 6 are two-way like plateNoEdit, bound to vin, model and engine_no.
     */
    @NonNull
    private final EditText vinEdit;
    @NonNull
    private final EditText modelEdit;
    @NonNull
    private final EditText engineNoEdit;
    /**
     * Slots 7 to 9 (register date, issue date, seats) are display-only like useButton: they show
     * the view model's values, and their clicks go to registerCommand, issueCommand and
     * seatCommand.
     */
    @NonNull
    private final TextView registerButton;
    @NonNull
    private final TextView issueDateButton;
    @NonNull
    private final TextView seatButton;
    // variables
    @Nullable
    private final View.OnClickListener mCallback12;
    // listeners
    private InverseBindingListener plateNoInverseListener = new InverseBindingListener() {
        // Runs on each text change of plateNoEdit once its watcher is attached by a full rebind.
        // It reads mViewmodel at call time, so it follows whichever view model is current and does
        // nothing while none is set. Setting plate_no fires onPlateNoChanged, whose rebind writes
        // the same text back; TextViewBindingAdapter.setText leaves the view alone when the text
        // already matches.
        @Override
        public void onChange() {
            // Inverse of viewmodel.plate_no.getValue()
            String viewmodelPlateNoGetValue = TextViewBindingAdapter.getTextString(plateNoEdit);
            DrivingCardUploadViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                MutableLiveData<String> plateNo = viewmodel.plate_no;
                if (plateNo != null) {
                    plateNo.setValue(viewmodelPlateNoGetValue);
                }
            }
        }
    };
    private InverseBindingListener vinInverseListener = new InverseBindingListener() {
        // Same round trip as plateNoInverseListener, for vinEdit and vin.
        @Override
        public void onChange() {
            // Inverse of viewmodel.vin.getValue()
            String viewmodelVinGetValue = TextViewBindingAdapter.getTextString(vinEdit);
            DrivingCardUploadViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                MutableLiveData<String> vin = viewmodel.vin;
                if (vin != null) {
                    vin.setValue(viewmodelVinGetValue);
                }
            }
        }
    };
    private InverseBindingListener modelInverseListener = new InverseBindingListener() {
        // Same round trip for modelEdit and model.
        @Override
        public void onChange() {
            // Inverse of viewmodel.model.getValue()
            String viewmodelModelGetValue = TextViewBindingAdapter.getTextString(modelEdit);
            DrivingCardUploadViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                MutableLiveData<String> model = viewmodel.model;
                if (model != null) {
                    model.setValue(viewmodelModelGetValue);
                }
            }
        }
    };
    private InverseBindingListener engineNoInverseListener = new InverseBindingListener() {
        // Same round trip for engineNoEdit and engine_no.
        @Override
        public void onChange() {
            // Inverse of viewmodel.engine_no.getValue()
            String viewmodelEngineNoGetValue = TextViewBindingAdapter.getTextString(engineNoEdit);
            DrivingCardUploadViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                MutableLiveData<String> engineNo = viewmodel.engine_no;
                if (engineNo != null) {
                    engineNo.setValue(viewmodelEngineNoGetValue);
                }
            }
        }
    };
    private InverseBindingListener ownerInverseListener = new InverseBindingListener() {
        // Binds the owner value to tvNameValue, which belongs to the base class; its watcher is
        // attached in the same full-rebind block as the other four.
        @Override
        public void onChange() {
            // Inverse of viewmodel.owner.getValue()
            String viewmodelOwnerGetValue = TextViewBindingAdapter.getTextString(tvNameValue);
            DrivingCardUploadViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                MutableLiveData<String> owner = viewmodel.owner;
                if (owner != null) {
                    owner.setValue(viewmodelOwnerGetValue);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root into a 31-slot array using sIncludes and sViewsWithIds, and the
     * private constructor then reads the views from that array.
     */
    public ActivityDrivingCardUploadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityDrivingCardUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed up is the number of observable slots, matching cases 0 to 11 of
        // onFieldChange; the remaining arguments hand the include and the id-only views to the
        // base class.
        super(bindingComponent, root, 12
            , (InformationPhotographCardView) bindings[12]
            , (InformationPhotographCardView) bindings[13]
            , (CommonNavigationBarBinding) bindings[11]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (EditText) bindings[2]
            , (TextView) bindings[26]
            , (TextView) bindings[30]
            , (TextView) bindings[28]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (View) bindings[23]
            , (View) bindings[25]
            , (View) bindings[15]
            , (View) bindings[17]
            , (View) bindings[27]
            , (View) bindings[29]
            , (View) bindings[19]
            , (View) bindings[21]
            );
        this.containerLayout = (LinearLayout) bindings[0];
        // Clearing each bound view's tag removes the marker that mapBindings used to find it,
        // leaving the tag free again.
        this.containerLayout.setTag(null);
        this.plateNoEdit = (EditText) bindings[1];
        this.plateNoEdit.setTag(null);
        this.saveButton = (TextView) bindings[10];
        this.saveButton.setTag(null);
        this.useButton = (TextView) bindings[3];
        this.useButton.setTag(null);
        this.vinEdit = (EditText) bindings[4];
        this.vinEdit.setTag(null);
        this.modelEdit = (EditText) bindings[5];
        this.modelEdit.setTag(null);
        this.engineNoEdit = (EditText) bindings[6];
        this.engineNoEdit.setTag(null);
        this.registerButton = (TextView) bindings[7];
        this.registerButton.setTag(null);
        this.issueDateButton = (TextView) bindings[8];
        this.issueDateButton.setTag(null);
        this.seatButton = (TextView) bindings[9];
        this.seatButton.setTag(null);
        // tvNameValue belongs to the base class; only its tag needs clearing here.
        this.tvNameValue.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the watchers, back
        // listener and title and fills every view. Until this call, mDirtyFlags holds its all-ones
        // initial value; invalidateAll replaces it with 0x2000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2000 alone is enough because each top-level mask in
                // executeBindings (0x3dff, 0x3000 and the 0x30xx field masks) includes it, so any
                // pending single-field bits are covered.
                mDirtyFlags = 0x2000L;
        }
        // The include keeps its own dirty state, so it must be invalidated separately;
        // executeBindingsOn at the end of executeBindings then runs it.
        navigationBar.invalidateAll();
        // Schedules an executeBindings pass rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including 0x200 left by a navigation bar change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, since it is executed from this binding's pass.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 134 is handled; it routes to setViewmodel, and any other id returns
        // false so the caller knows it was not accepted. A value for id 134 that is not a
        // DrivingCardUploadViewModel throws ClassCastException at the cast.
        if (134 == variableId) {
            setViewmodel((DrivingCardUploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable DrivingCardUploadViewModel Viewmodel) {
        // The field is written before the flag, so the next executeBindings reads the new view
        // model. A null view model is allowed: every bound value becomes null, and since an empty
        // first image URL counts as missing, the save button ends up disabled.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x1000 is part of every data mask in executeBindings, so all LiveData are re-read
            // and re-registered against the new view model and the commands re-bound. The text
            // watchers under 0x2000 are not re-attached; the listeners read mViewmodel on each
            // change, so they follow the new view model anyway.
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that variable 134 changed.
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included navigation bar's LiveData also follow the owner's lifecycle;
        // the base class only observes LiveData once an owner is set.
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, with slot 9 being the
        // navigation bar, and it selects which dirty bit to set. Each handler sets bit 1 << slot;
        // for example, slot 6 (vin) sets 0x40. Returning true makes the base class schedule a
        // rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onEditImageUrlChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onSeatsChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onPlateNoChanged((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onUseCharacterChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onRegisterDateChanged((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onEditImageSecondUrlChanged((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onVinChanged((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onEngineNoChanged((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onIssueDateChanged((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onNavigationBarChanged((CommonNavigationBarBinding) object, fieldId);
            case 10 :
                return onOwnerChanged((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onModelChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onEditImageUrlChanged(MutableLiveData<String> EditImageUrl, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other fieldId is ignored and reports no change.
        // The eleven handlers below follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSeatsChanged(MutableLiveData<String> Seats, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlateNoChanged(MutableLiveData<String> PlateNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onUseCharacterChanged(MutableLiveData<String> UseCharacter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onRegisterDateChanged(MutableLiveData<String> RegisterDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onEditImageSecondUrlChanged(MutableLiveData<String> EditImageSecondUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onVinChanged(MutableLiveData<String> Vin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onEngineNoChanged(MutableLiveData<String> EngineNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onIssueDateChanged(MutableLiveData<String> IssueDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x200 is left out of the 0x3dff mask, so a change here skips every view-model read and only
     * reaches the include through executeBindingsOn.
     */
    private boolean onNavigationBarChanged(CommonNavigationBarBinding NavigationBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onOwnerChanged(MutableLiveData<String> Owner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onModelChanged(MutableLiveData<String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All reads below use this local copy of mViewmodel, and every value stays null when it is
        // null.
        DrivingCardUploadViewModel viewmodel = mViewmodel;
        boolean editImageUrlEmpty = false;
        BindingCommand saveCommand = null;
        BindingCommand issueCommand = null;
        BindingCommand seatCommand = null;
        BindingCommand registerCommand = null;
        BindingCommand useCommand = null;
        MutableLiveData<String> plateNo = null;
        String plateNoGetValue = null;
        MutableLiveData<String> registerDate = null;
        String registerDateGetValue = null;
        MutableLiveData<String> owner = null;
        String ownerGetValue = null;
        MutableLiveData<String> issueDate = null;
        String issueDateGetValue = null;
        MutableLiveData<String> vin = null;
        String vinGetValue = null;
        MutableLiveData<String> engineNo = null;
        String engineNoGetValue = null;
        MutableLiveData<String> useCharacter = null;
        String useCharacterGetValue = null;
        MutableLiveData<String> model = null;
        String modelGetValue = null;
        MutableLiveData<String> seats = null;
        String seatsGetValue = null;

        // 0x3dff is every data bit plus 0x1000 and 0x2000, leaving out only 0x200; a
        // navigation-bar-only change therefore skips this whole block.
        if ((dirtyFlags & 0x3dffL) != 0) {
            MutableLiveData<String> editImageUrl = null;
            if (viewmodel != null) {
                editImageUrl = viewmodel.editImageUrl;
            }
            // Registers the observer on slot 0, or drops it for null, whenever any data bit is
            // set, because editImageUrl's emptiness feeds the save-button decision whatever field
            // changed.
            updateLiveDataRegistration(0, editImageUrl);
            // TextUtils.isEmpty treats null and zero-length text alike, so a missing LiveData, a
            // null value and an empty value all count as empty.
            editImageUrlEmpty = TextUtils.isEmpty(editImageUrl != null ? editImageUrl.getValue() : null);
            // 0x8000 and 0x4000 are local bits; 0x4000 (first image present) is what lets the
            // chain further down read the text fields.
            if (editImageUrlEmpty) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }

            // Each field block below runs when its own bit, 0x1000 or 0x2000 is set. Seats, for
            // example, is re-read for 0x2, 0x1000 or 0x2000, but not when only vin (0x40) changed,
            // because 0x3002 & 0x40 is 0.
            if ((dirtyFlags & 0x3002L) != 0) {
                if (viewmodel != null) {
                    seats = viewmodel.seats;
                }
                updateLiveDataRegistration(1, seats);
                if (seats != null) {
                    seatsGetValue = seats.getValue();
                }
            }
            // Commands are plain fields, not LiveData, so they are picked up only for a new view
            // model or a full invalidation.
            if ((dirtyFlags & 0x3000L) != 0) {
                if (viewmodel != null) {
                    saveCommand = viewmodel.saveCommand;
                    issueCommand = viewmodel.issueCommand;
                    seatCommand = viewmodel.seatCommand;
                    registerCommand = viewmodel.registerCommand;
                    useCommand = viewmodel.useCommand;
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                if (viewmodel != null) {
                    plateNo = viewmodel.plate_no;
                }
                updateLiveDataRegistration(2, plateNo);
                if (plateNo != null) {
                    plateNoGetValue = plateNo.getValue();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                if (viewmodel != null) {
                    useCharacter = viewmodel.use_character;
                }
                updateLiveDataRegistration(3, useCharacter);
                if (useCharacter != null) {
                    useCharacterGetValue = useCharacter.getValue();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                if (viewmodel != null) {
                    registerDate = viewmodel.register_date;
                }
                updateLiveDataRegistration(4, registerDate);
                if (registerDate != null) {
                    registerDateGetValue = registerDate.getValue();
                }
            }
            // No block here covers slot 5: editImageSecondUrl is not displayed and is read only
            // inside the save-button chain below.
            if ((dirtyFlags & 0x3040L) != 0) {
                if (viewmodel != null) {
                    vin = viewmodel.vin;
                }
                updateLiveDataRegistration(6, vin);
                if (vin != null) {
                    vinGetValue = vin.getValue();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                if (viewmodel != null) {
                    engineNo = viewmodel.engine_no;
                }
                updateLiveDataRegistration(7, engineNo);
                if (engineNo != null) {
                    engineNoGetValue = engineNo.getValue();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                if (viewmodel != null) {
                    issueDate = viewmodel.issue_date;
                }
                updateLiveDataRegistration(8, issueDate);
                if (issueDate != null) {
                    issueDateGetValue = issueDate.getValue();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                if (viewmodel != null) {
                    owner = viewmodel.owner;
                }
                updateLiveDataRegistration(10, owner);
                if (owner != null) {
                    ownerGetValue = owner.getValue();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                if (viewmodel != null) {
                    model = viewmodel.model;
                }
                updateLiveDataRegistration(11, model);
                if (model != null) {
                    modelGetValue = model.getValue();
                }
            }
        }

        // The fields are checked in a chain; each "missing" value also covers the fields checked before it.
        boolean plateNoMissing = false;
        // Runs only when the first image is present (local 0x4000). plate_no is re-read here even
        // if its own block above was skipped: a seats-only change leaves plateNoGetValue null, yet
        // the check needs the real text. An empty plate sets local 0x80000000, a filled one
        // 0x40000000.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (viewmodel != null) {
                plateNo = viewmodel.plate_no;
            }
            updateLiveDataRegistration(2, plateNo);
            if (plateNo != null) {
                plateNoGetValue = plateNo.getValue();
            }
            plateNoMissing = TextUtils.isEmpty(plateNoGetValue);
            if (plateNoMissing) {
                dirtyFlags |= 0x80000000L;
            }
            else {
                dirtyFlags |= 0x40000000L;
            }
        }

        boolean ownerMissing = false;
        // owner is read only when the plate is present (local 0x40000000); otherwise ownerMissing
        // stays false here and is forced true just below.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (viewmodel != null) {
                owner = viewmodel.owner;
            }
            updateLiveDataRegistration(10, owner);
            if (owner != null) {
                ownerGetValue = owner.getValue();
            }
            ownerMissing = TextUtils.isEmpty(ownerGetValue);
        }
        // Folds the earlier result in: a missing plate makes owner count as missing, so the next
        // read is skipped. When the first image is absent, the else branch sets false and the
        // decision falls to editImageUrlEmpty at the end.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (plateNoMissing) {
                ownerMissing = true;
            }
            if (ownerMissing) {
                dirtyFlags |= 0x8000000L;
            }
            else {
                dirtyFlags |= 0x4000000L;
            }
        }
        else {
            ownerMissing = false;
        }

        boolean issueDateMissing = false;
        // Each later step repeats this shape: read the field only when the previous step's present
        // bit is set, then OR in the previous missing flag and set this step's missing or present
        // bit. The order is plate, owner, issue date, register date, VIN, engine number, use
        // character, model, second image, seats.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (viewmodel != null) {
                issueDate = viewmodel.issue_date;
            }
            updateLiveDataRegistration(8, issueDate);
            if (issueDate != null) {
                issueDateGetValue = issueDate.getValue();
            }
            issueDateMissing = TextUtils.isEmpty(issueDateGetValue);
        }
        // Example: first image set, plate filled, owner empty gives ownerMissing true and
        // 0x8000000. 0x4000000 stays clear, so issue_date is never read, and here issueDateMissing
        // is forced true, carrying true through every later step to seatsMissing.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (ownerMissing) {
                issueDateMissing = true;
            }
            if (issueDateMissing) {
                dirtyFlags |= 0x20000000L;
            }
            else {
                dirtyFlags |= 0x10000000L;
            }
        }
        else {
            issueDateMissing = false;
        }

        boolean registerDateMissing = false;
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (viewmodel != null) {
                registerDate = viewmodel.register_date;
            }
            updateLiveDataRegistration(4, registerDate);
            if (registerDate != null) {
                registerDateGetValue = registerDate.getValue();
            }
            registerDateMissing = TextUtils.isEmpty(registerDateGetValue);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            if (issueDateMissing) {
                registerDateMissing = true;
            }
            if (registerDateMissing) {
                dirtyFlags |= 0x2000000L;
            }
            else {
                dirtyFlags |= 0x1000000L;
            }
        }
        else {
            registerDateMissing = false;
        }

        boolean vinMissing = false;
        // vin is read only after the register date was found present (local 0x1000000).
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (viewmodel != null) {
                vin = viewmodel.vin;
            }
            updateLiveDataRegistration(6, vin);
            if (vin != null) {
                vinGetValue = vin.getValue();
            }
            vinMissing = TextUtils.isEmpty(vinGetValue);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            if (registerDateMissing) {
                vinMissing = true;
            }
            if (vinMissing) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
        }
        else {
            vinMissing = false;
        }

        boolean engineNoMissing = false;
        if ((dirtyFlags & 0x40000L) != 0) {
            if (viewmodel != null) {
                engineNo = viewmodel.engine_no;
            }
            updateLiveDataRegistration(7, engineNo);
            if (engineNo != null) {
                engineNoGetValue = engineNo.getValue();
            }
            engineNoMissing = TextUtils.isEmpty(engineNoGetValue);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            if (vinMissing) {
                engineNoMissing = true;
            }
            // Makes the same missing-or-present choice as the if/else blocks above, written as a
            // conditional; 0x400000000 lets the use-character step read.
            dirtyFlags |= engineNoMissing ? 0x800000000L : 0x400000000L;
        }
        else {
            engineNoMissing = false;
        }

        boolean useCharacterMissing = false;
        if ((dirtyFlags & 0x400000000L) != 0) {
            if (viewmodel != null) {
                useCharacter = viewmodel.use_character;
            }
            updateLiveDataRegistration(3, useCharacter);
            if (useCharacter != null) {
                useCharacterGetValue = useCharacter.getValue();
            }
            useCharacterMissing = TextUtils.isEmpty(useCharacterGetValue);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            if (engineNoMissing) {
                useCharacterMissing = true;
            }
            dirtyFlags |= useCharacterMissing ? 0x800000L : 0x400000L;
        }
        else {
            useCharacterMissing = false;
        }

        boolean modelMissing = false;
        if ((dirtyFlags & 0x400000L) != 0) {
            if (viewmodel != null) {
                model = viewmodel.model;
            }
            updateLiveDataRegistration(11, model);
            if (model != null) {
                modelGetValue = model.getValue();
            }
            modelMissing = TextUtils.isEmpty(modelGetValue);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            if (useCharacterMissing) {
                modelMissing = true;
            }
            dirtyFlags |= modelMissing ? 0x200000L : 0x100000L;
        }
        else {
            modelMissing = false;
        }

        boolean editImageSecondUrlMissing = false;
        // The second image URL has no view; its slot 5 registration is set only when the chain
        // reaches this step.
        if ((dirtyFlags & 0x100000L) != 0) {
            MutableLiveData<String> editImageSecondUrl = null;
            if (viewmodel != null) {
                editImageSecondUrl = viewmodel.editImageSecondUrl;
            }
            updateLiveDataRegistration(5, editImageSecondUrl);
            editImageSecondUrlMissing = TextUtils.isEmpty(editImageSecondUrl != null ? editImageSecondUrl.getValue() : null);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            if (modelMissing) {
                editImageSecondUrlMissing = true;
            }
            dirtyFlags |= editImageSecondUrlMissing ? 0x20000L : 0x10000L;
        }
        else {
            editImageSecondUrlMissing = false;
        }

        boolean seatsMissing = false;
        if ((dirtyFlags & 0x10000L) != 0) {
            if (viewmodel != null) {
                seats = viewmodel.seats;
            }
            updateLiveDataRegistration(1, seats);
            if (seats != null) {
                seatsGetValue = seats.getValue();
            }
            seatsMissing = TextUtils.isEmpty(seatsGetValue);
        }
        // Seats is the last link, so it sets no present bit; its missing flag goes straight into
        // the final decision.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (editImageSecondUrlMissing) {
                seatsMissing = true;
            }
        }
        else {
            seatsMissing = false;
        }

        // the save button is enabled only when every field and both images are filled in
        boolean isEnable = false;
        // Uses the same 0x3dff guard as the first block, so editImageUrlEmpty is fresh whenever
        // this runs; an empty first image disables saving whatever the chain found.
        if ((dirtyFlags & 0x3dffL) != 0) {
            if (editImageUrlEmpty) {
                seatsMissing = true;
            }
            dirtyFlags |= seatsMissing ? 0x200000000L : 0x100000000L;
            // Example: with all nine text values and both image URLs non-empty, every missing flag
            // stays false and isEnable is true; one empty value anywhere in the chain makes it
            // false.
            isEnable = !seatsMissing;
        }

        // Uses the 0x3004 mask rather than the chain's bits, so the plate is written only when it,
        // the view model or everything changed, even though the chain may also have re-read it.
        if ((dirtyFlags & 0x3004L) != 0) {
            TextViewBindingAdapter.setText(this.plateNoEdit, plateNoGetValue);
        }
        // 0x2000 is set only by invalidateAll, so the watchers, back listener and bar styling are
        // applied once per full invalidation and are not touched by setViewmodel.
        if ((dirtyFlags & 0x2000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.plateNoEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, plateNoInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.vinEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, vinInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.modelEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, modelInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.engineNoEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, engineNoInverseListener);
            // mCallback12 routes the back click to _internalCallbackOnClick.
            this.navigationBar.setBackListener(mCallback12);
            this.navigationBar.setIsBlackBackground(Boolean.TRUE);
            this.navigationBar.setIsTranslate(Boolean.FALSE);
            // The title is read from resources through the root view at bind time.
            this.navigationBar.setTitle(getRoot().getResources().getString(R.string.upload_driving_card));
            TextViewBindingAdapter.setTextWatcher(this.tvNameValue, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, ownerInverseListener);
        }
        // Written on any data change, since a change in any field can flip the result.
        if ((dirtyFlags & 0x3dffL) != 0) {
            this.saveButton.setEnabled(isEnable);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // Re-bound for a new view model or a full pass; with no view model, each button
            // receives a null command.
            ViewAdapter.onClickCommand(this.saveButton, saveCommand, false);
            ViewAdapter.onClickCommand(this.useButton, useCommand, false);
            ViewAdapter.onClickCommand(this.registerButton, registerCommand, false);
            ViewAdapter.onClickCommand(this.issueDateButton, issueCommand, false);
            ViewAdapter.onClickCommand(this.seatButton, seatCommand, false);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // Use character, register date, issue date and seats are shown on buttons with no
            // inverse listener, so these writes are one-way.
            TextViewBindingAdapter.setText(this.useButton, useCharacterGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            TextViewBindingAdapter.setText(this.vinEdit, vinGetValue);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            TextViewBindingAdapter.setText(this.modelEdit, modelGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.engineNoEdit, engineNoGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.registerButton, registerDateGetValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(this.issueDateButton, issueDateGetValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.seatButton, seatsGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(this.tvNameValue, ownerGetValue);
        }
        // Runs the include's pending bindings after this pass, including the back listener and
        // title set above.
        executeBindingsOn(navigationBar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked because mCallback12, with id 1, is the only callback created
        // here; with no view model the back click does nothing.
        DrivingCardUploadViewModel viewmodel = mViewmodel;
        if (viewmodel != null) {
            viewmodel.finish();
        }
    }
}
