/*
 * Binds the car-information upload screen to a CarInfoUploadViewModel. Seven string LiveData
 * fields fill the plate, car-number, car-type and colour text views and decide whether the save
 * button is enabled; four click commands are attached to views, and an included navigation bar is
 * set up once with a title and a back handler. Each observed change reaches onFieldChange, which
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes a snapshot of those
 * bits and recomputes only the outputs whose mask overlaps it. The colour and car-number views
 * also copy user edits back into the viewmodel through two inverse listeners.
 */
package com.pelrovik.taxi.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.viewmodel.authentication.CarInfoUploadViewModel;

/**
 * Implements the click-callback listener interface so that the back-button callback built in the
 * constructor ends in _internalCallbackOnClick.
 */
public class ActivityCarInfoUploadBindingImpl extends ActivityCarInfoUploadBinding implements com.pelrovik.taxi.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included bar: inside the root view at index 0, the common_navigation_bar
     * layout fills binding slot 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to slots 11 to 18 of the binding array, so
     * mapBindings can find them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Inverse half of the two-way colour binding. The text watcher installed on tvCarColor in the
     * first pass calls this listener, which copies the current text into vm.color. Nothing is
     * written when the viewmodel or its colour LiveData is null.
     */
    private InverseBindingListener colorChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String getColor = TextViewBindingAdapter.getTextString(tvCarColor);
            CarInfoUploadViewModel vm = mViewmodel;
            boolean vmHasState = false;
            vmHasState = (vm != null);
            if (vmHasState) {
                MutableLiveData<String> vmColorGetValue = vm. color;
                boolean vmColorHasState = false;
                vmColorHasState = (vmColorGetValue != null);
                if (vmColorHasState) {
                    // Setting the value notifies the observer registered under local id 1, so flag
                    // 0x2 is set and the rebind writes the same text back.
                    // TextViewBindingAdapter.setText leaves the view alone when the text already
                    // matches, which ends the round trip.
                    vmColorGetValue.setValue(((String) getColor));
                }
            }
        }
    };
    /**
     * Same pattern for tvNo and vm.car_no; the write comes back through local id 6 and flag 0x40.
     */
    private InverseBindingListener carNoChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String getTextString = TextViewBindingAdapter.getTextString(tvNo);
            CarInfoUploadViewModel vm = mViewmodel;
            boolean vmHasState = false;
            vmHasState = (vm != null);
            if (vmHasState) {
                MutableLiveData<String> vmCarNoGetValue = vm. car_no;
                boolean vmCarNoHasState = false;
                vmCarNoHasState = (vmCarNoGetValue != null);
                if (vmCarNoHasState) {
                    vmCarNoGetValue.setValue(((String) getTextString));
                }
            }
        }
    };
    /**
     * Back-button handler with source id 1, handed to the navigation bar in the first binding
     * pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    static {
        // Nineteen slots: indexes 0 to 9 hold the tagged views of this layout, 10 holds the
        // included bar and 11 to 18 hold the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {10},
            new int[] {com.pelrovik.taxi.R.layout.common_navigation_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrovik.taxi.R.id.cardview, 11);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_title_car_no, 12);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.v_plate_no, 13);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_title_car_type, 14);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_car_type_tips, 15);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.v_car_type, 16);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.tv_title_car_color, 17);
        sViewsWithIds.put(com.pelrovik.taxi.R.id.v_car_colr, 18);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView brandArrow;
    @NonNull
    private final android.view.View brandArea;
    @NonNull
    private final android.widget.ImageView colorArrow;
    @NonNull
    private final android.view.View colorArea;
    @NonNull
    private final android.widget.TextView saveButton;

    public ActivityCarInfoUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills the 19-slot array that the
        // private constructor unpacks into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityCarInfoUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields, matching the local ids 0 to 7 handled in
        // onFieldChange.
        super(bindingComponent, root, 8 // numBindings
            , (com.lh.base.widget.InformationPhotographCardView) bindings[11]
            , (com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[13]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been found; the root instead receives
        // this binding through setRootTag below.
        this.rootLayout.setTag(null);
        this.brandArrow = (android.widget.ImageView) bindings[4];
        this.brandArrow.setTag(null);
        this.brandArea = (android.view.View) bindings[5];
        this.brandArea.setTag(null);
        this.colorArrow = (android.widget.ImageView) bindings[7];
        this.colorArrow.setTag(null);
        this.colorArea = (android.view.View) bindings[8];
        this.colorArea.setTag(null);
        this.saveButton = (android.widget.TextView) bindings[9];
        this.saveButton.setTag(null);
        this.tvCarColor.setTag(null);
        this.tvCarType.setTag(null);
        this.tvNo.setTag(null);
        this.tvPlate.setTag(null);
        setRootTag(root);
        mCallback2 = new com.pelrovik.taxi.generated.callback.OnClickListener(this, 1);
        // invalidateAll sets flag 0x200, and every mask tested in executeBindings contains that
        // bit, so the first pass fills all texts, commands, listeners and the save state.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags, because 0x200 on its own already covers every output. The
     * included bar is invalidated as well, and requestRebind schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    /**
     * Bindings are pending while any bit of this binding is set, or while the included navigation
     * bar still has work of its own.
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
     * Only variable id 134, the same id that setViewmodel passes to notifyPropertyChanged, is
     * accepted and cast to CarInfoUploadViewModel. Any other id returns false and leaves the state
     * unchanged. A value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.viewmodel.authentication.CarInfoUploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x100 is in every mask except the 0x200-only block. A new or null viewmodel therefore
     * refreshes the texts, click commands, LiveData registrations and save state. The bar setup
     * and text watchers from the first pass are kept.
     */
    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.viewmodel.authentication.CarInfoUploadViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    /**
     * The lifecycle owner is passed on to the included bar so that its LiveData bindings follow
     * the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps the local id of an observed object to its dirty bit; a true result makes the base class
     * schedule a rebind. Ids 0 to 7 match the updateLiveDataRegistration calls in executeBindings,
     * and id 4 is the included navigation bar. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEditImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelColor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelSeat((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelPlate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeNavigationBar((com.lh.mvvmhabit.databinding.CommonNavigationBarBinding) object, fieldId);
            case 5 :
                return onChangeViewmodelBrand((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelCarNo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewmodelModel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets the bit; any other field id returns false.
     * The seven helpers below follow the same rule with bits 0x2 to 0x80.
     */
    private boolean onChangeViewmodelEditImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEditImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelColor(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSeat(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSeat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPlate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPlate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationBar(com.lh.mvvmhabit.databinding.CommonNavigationBarBinding NavigationBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBrand(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelBrand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCarNo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCarNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelModel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The dirty bits are read and cleared under the lock, so a change that arrives during the pass
     * sets fresh bits and leads to another pass rather than being lost. Bits above 0x200 are never
     * stored in mDirtyFlags. They are set only on the local copy, to carry each decision of the
     * save-enable chain to its next step.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarInfoUploadViewModel viewmodel = mViewmodel;
        MutableLiveData<String> viewmodelEditImageUrl = null;
        MutableLiveData<String> viewmodelColor = null;
        MutableLiveData<String> viewmodelSeat = null;
        MutableLiveData<String> viewmodelPlate = null;
        MutableLiveData<String> viewmodelBrand = null;
        MutableLiveData<String> viewmodelCarNo = null;
        MutableLiveData<String> viewmodelModel = null;
        String viewmodelEditImageUrlGetValue = null;
        String viewmodelColorGetValue = null;
        String viewmodelSeatGetValue = null;
        String viewmodelPlateGetValue = null;
        String viewmodelBrandGetValue = null;
        String viewmodelCarNoGetValue = null;
        String viewmodelModelGetValue = null;
        String carTypeText = null;
        BindingCommand viewmodelColorCommand = null;
        BindingCommand viewmodelPlateCommand = null;
        BindingCommand viewmodelSaveCommand = null;
        BindingCommand viewmodelBrandCommand = null;
        // Each emptyUpTo flag is true once any field checked so far is empty;
        // the next field is only read while all fields before it are filled.
        boolean editImageUrlEmpty = false;
        boolean emptyUpToCarNo = false;
        boolean emptyUpToSeat = false;
        boolean emptyUpToPlate = false;
        boolean emptyUpToBrand = false;
        boolean emptyUpToModel = false;
        boolean emptyUpToColor = false;
        boolean saveEnabled = false;

        // 0x3ef is every stored bit except 0x10, the navigation bar, so any field, viewmodel or
        // first-pass change recomputes the save state.
        if ((dirtyFlags & 0x3efL) != 0) {
            // The commands are read only when the viewmodel itself changed or on the first pass,
            // because they are fields that are not observed.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewmodel != null) {
                    viewmodelColorCommand = viewmodel.colorCommand;
                    viewmodelPlateCommand = viewmodel.plateCommand;
                    viewmodelSaveCommand = viewmodel.saveCommand;
                    viewmodelBrandCommand = viewmodel.brandCommand;
                }
            }
            if (viewmodel != null) {
                viewmodelEditImageUrl = viewmodel.editImageUrl;
            }
            // Registering under local id 0 sends later changes of editImageUrl to onFieldChange
            // case 0. A null LiveData drops the registration for that id.
            updateLiveDataRegistration(0, viewmodelEditImageUrl);
            if (viewmodelEditImageUrl != null) {
                viewmodelEditImageUrlGetValue = viewmodelEditImageUrl.getValue();
            }
            // First link of the chain. Bit 0x800 records an empty image URL, and bit 0x400 records
            // a filled one and lets the car number be read at the 0x400 step below.
            editImageUrlEmpty = TextUtils.isEmpty(viewmodelEditImageUrlGetValue);
            if (editImageUrlEmpty) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
            // Colour, plate, brand with model, and car number are read here only when their own
            // bit, the viewmodel bit or the first-pass bit is set, since they also feed text
            // views.
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewmodel != null) {
                    viewmodelColor = viewmodel.color;
                }
                updateLiveDataRegistration(1, viewmodelColor);
                if (viewmodelColor != null) {
                    viewmodelColorGetValue = viewmodelColor.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewmodel != null) {
                    viewmodelPlate = viewmodel.plate;
                }
                updateLiveDataRegistration(3, viewmodelPlate);
                if (viewmodelPlate != null) {
                    viewmodelPlateGetValue = viewmodelPlate.getValue();
                }
            }
            if ((dirtyFlags & 0x3a0L) != 0) {
                if (viewmodel != null) {
                    viewmodelBrand = viewmodel.brand;
                    viewmodelModel = viewmodel.model;
                }
                updateLiveDataRegistration(5, viewmodelBrand);
                updateLiveDataRegistration(7, viewmodelModel);
                if (viewmodelBrand != null) {
                    viewmodelBrandGetValue = viewmodelBrand.getValue();
                }
                if (viewmodelModel != null) {
                    viewmodelModelGetValue = viewmodelModel.getValue();
                }
                // For example, brand "A" and model "B" give "A B" for tvCarType.
                carTypeText = viewmodelBrandGetValue + " " + viewmodelModelGetValue;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewmodel != null) {
                    viewmodelCarNo = viewmodel.car_no;
                }
                updateLiveDataRegistration(6, viewmodelCarNo);
                if (viewmodelCarNo != null) {
                    viewmodelCarNoGetValue = viewmodelCarNo.getValue();
                }
            }
        }
        // For the chain, the car number is read only when the image URL is filled. It may already
        // have been read above for tvNo, and the registration is simply repeated.
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewmodel != null) {
                viewmodelCarNo = viewmodel.car_no;
            }
            updateLiveDataRegistration(6, viewmodelCarNo);
            if (viewmodelCarNo != null) {
                viewmodelCarNoGetValue = viewmodelCarNo.getValue();
            }
            emptyUpToCarNo = TextUtils.isEmpty(viewmodelCarNoGetValue);
        }
        if ((dirtyFlags & 0x3efL) != 0) {
            // An empty image URL forces the car-number result to empty, so the flag covers every
            // field up to and including the car number.
            if (editImageUrlEmpty) {
                emptyUpToCarNo = true;
            }
            if (emptyUpToCarNo) {
                dirtyFlags |= 0x800000L;
            } else {
                dirtyFlags |= 0x400000L;
            }
        } else {
            // When only the navigation bar changed, the chain values are reset to false. They go
            // unused, because saveButton.setEnabled is guarded by the same 0x3ef mask.
            emptyUpToCarNo = false;
        }
        // Seat only affects the save state, so this is the one place where it is read and
        // registered.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (viewmodel != null) {
                viewmodelSeat = viewmodel.seat;
            }
            updateLiveDataRegistration(2, viewmodelSeat);
            if (viewmodelSeat != null) {
                viewmodelSeatGetValue = viewmodelSeat.getValue();
            }
            emptyUpToSeat = TextUtils.isEmpty(viewmodelSeatGetValue);
        }
        if ((dirtyFlags & 0x3efL) != 0) {
            if (emptyUpToCarNo) {
                emptyUpToSeat = true;
            }
            if (emptyUpToSeat) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        } else {
            emptyUpToSeat = false;
        }
        // Plate is read again for the chain only while the image URL, car number and seat are all
        // filled.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewmodel != null) {
                viewmodelPlate = viewmodel.plate;
            }
            updateLiveDataRegistration(3, viewmodelPlate);
            if (viewmodelPlate != null) {
                viewmodelPlateGetValue = viewmodelPlate.getValue();
            }
            emptyUpToPlate = TextUtils.isEmpty(viewmodelPlateGetValue);
        }
        if ((dirtyFlags & 0x3efL) != 0) {
            if (emptyUpToSeat) {
                emptyUpToPlate = true;
            }
            if (emptyUpToPlate) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
        } else {
            emptyUpToPlate = false;
        }
        // Brand is checked only while the four earlier fields are filled.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (viewmodel != null) {
                viewmodelBrand = viewmodel.brand;
            }
            updateLiveDataRegistration(5, viewmodelBrand);
            if (viewmodelBrand != null) {
                viewmodelBrandGetValue = viewmodelBrand.getValue();
            }
            emptyUpToBrand = TextUtils.isEmpty(viewmodelBrandGetValue);
        }
        if ((dirtyFlags & 0x3efL) != 0) {
            if (emptyUpToPlate) {
                emptyUpToBrand = true;
            }
            if (emptyUpToBrand) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }
        } else {
            emptyUpToBrand = false;
        }
        // Model is checked only while the five earlier fields are filled.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (viewmodel != null) {
                viewmodelModel = viewmodel.model;
            }
            updateLiveDataRegistration(7, viewmodelModel);
            if (viewmodelModel != null) {
                viewmodelModelGetValue = viewmodelModel.getValue();
            }
            emptyUpToModel = TextUtils.isEmpty(viewmodelModelGetValue);
        }
        if ((dirtyFlags & 0x3efL) != 0) {
            if (emptyUpToBrand) {
                emptyUpToModel = true;
            }
            if (emptyUpToModel) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        } else {
            emptyUpToModel = false;
        }
        // Colour, the last link, is read only when all six earlier fields are filled.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (viewmodel != null) {
                viewmodelColor = viewmodel.color;
            }
            updateLiveDataRegistration(1, viewmodelColor);
            if (viewmodelColor != null) {
                viewmodelColorGetValue = viewmodelColor.getValue();
            }
            emptyUpToColor = TextUtils.isEmpty(viewmodelColorGetValue);
        }
        if ((dirtyFlags & 0x3efL) != 0) {
            if (emptyUpToModel) {
                emptyUpToColor = true;
            }
            if (emptyUpToColor) {
                dirtyFlags |= 0x200000L;
            } else {
                dirtyFlags |= 0x100000L;
            }
            // Save is enabled only when all seven fields are non-empty. For example, with the
            // image URL and car number filled but the seat empty, emptyUpToSeat is true and 0x1000
            // stays clear, so plate is never read. Each later flag then takes the value true, and
            // saveEnabled becomes false.
            saveEnabled = !emptyUpToColor;
        } else {
            saveEnabled = false;
        }
        // The click commands are attached under the same 0x300 mask under which they were read, so
        // the variables always hold this pass's values when used.
        if ((dirtyFlags & 0x300L) != 0) {
            ViewAdapter.onClickCommand(this.brandArrow, viewmodelBrandCommand, false);
            ViewAdapter.onClickCommand(this.brandArea, viewmodelBrandCommand, false);
            ViewAdapter.onClickCommand(this.colorArrow, viewmodelColorCommand, false);
            ViewAdapter.onClickCommand(this.colorArea, viewmodelColorCommand, false);
            ViewAdapter.onClickCommand(this.saveButton, viewmodelSaveCommand, false);
            ViewAdapter.onClickCommand(this.tvPlate, viewmodelPlateCommand, false);
        }
        if ((dirtyFlags & 0x3efL) != 0) {
            this.saveButton.setEnabled(saveEnabled);
        }
        // Runs only on the first pass after invalidateAll. It fixes the bar's look, title and back
        // callback, and installs the text watchers that call the two inverse listeners.
        if ((dirtyFlags & 0x200L) != 0) {
            this.navigationBar.setIsTranslate(false);
            this.navigationBar.setIsBlackBackground(true);
            this.navigationBar.setTitle(getRoot().getResources().getString(R.string.upload_car_info));
            this.navigationBar.setBackListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.tvCarColor, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, colorChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.tvNo, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, carNoChangeListener);
        }
        // Each text view is written only when its own LiveData or the viewmodel changed, using the
        // value read under the matching mask above.
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.tvCarColor, viewmodelColorGetValue);
        }
        if ((dirtyFlags & 0x3a0L) != 0) {
            TextViewBindingAdapter.setText(this.tvCarType, carTypeText);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.tvNo, viewmodelCarNoGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.tvPlate, viewmodelPlateGetValue);
        }
        // The included bar runs its own pending bindings after this layout has pushed its values
        // into it.
        executeBindingsOn(navigationBar);
    }

    /**
     * mCallback2 is the only callback that reaches this method, so sourceId is not checked. The
     * viewmodel's finish is called only when a viewmodel is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.pelrovik.taxi.ui.viewmodel.authentication.CarInfoUploadViewModel viewmodel = mViewmodel;
        boolean androidxDatabindingViewDataBindingUiThreadHandl = false;

        // viewmodel != null
        androidxDatabindingViewDataBindingUiThreadHandl = (viewmodel) != (null);
        if (androidxDatabindingViewDataBindingUiThreadHandl) {
            viewmodel.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.editImageUrl
        flag 1 (0x2L): viewmodel.color
        flag 2 (0x4L): viewmodel.seat
        flag 3 (0x8L): viewmodel.plate
        flag 4 (0x10L): navigationBar
        flag 5 (0x20L): viewmodel.brand
        flag 6 (0x40L): viewmodel.car_no
        flag 7 (0x80L): viewmodel.model
        flag 8 (0x100L): viewmodel
        flag 9 (0x200L): null
    flag mapping end*/
}
