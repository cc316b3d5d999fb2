/*
 * Binds the grab-setting screen to a GrabSettingViewModel. Seven LiveData values feed the text of
 * six TextViews, the enabled state of a CheckBox and the visibility of tvOnWayUpdate. Six
 * BindingCommand fields become click or checked-change handlers. Each LiveData is observed in its
 * own slot, 0 to 6, and a change there sets one bit in mDirtyFlags; setViewmodel sets 0x80 and
 * invalidateAll sets 0x100. executeBindings snapshots and clears the flags, then reads and applies
 * only the values whose masks match.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.order.viewmodel.GrabSettingViewModel;

public class ActivityGrabSettingBindingImpl extends ActivityGrabSettingBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts; slots 10 to 13 are found by id and the other bound slots by
    // layout tag.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.mapview, 10);
    sViewsWithIds.put(R.id.ll_bottom, 11);
    sViewsWithIds.put(R.id.tv_auto_grab, 12);
    sViewsWithIds.put(R.id.v_grab_line, 13);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.CheckBox mboundView3;

  @NonNull
  private final android.widget.TextView mboundView8;

  public ActivityGrabSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 14-slot array, and the private constructor casts each slot to its view
    // type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityGrabSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Seven observed slots, one for each LiveData the layout reads, matching the cases of
    // onFieldChange.
    super(bindingComponent, root, 7
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[11]
        , (com.amap.api.maps.MapView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[13]
        );
    this.flBack.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    // This CheckBox comes from slot 4, while slot 3 went to tvAutoGrabHint in the super call.
    this.mboundView3 = (android.widget.CheckBox) bindings[4];
    this.mboundView3.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.tvAutoGrabHint.setTag(null);
    this.tvOnWay.setTag(null);
    this.tvOnWayHint.setTag(null);
    this.tvOnWayUpdate.setTag(null);
    setRootTag(root);
    // Full refresh on creation so that every view gets its first value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Every mask in executeBindings includes 0x180, so this single 0x100 bit rereads and
      // reapplies everything.
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // There are no included bindings here, so only this binding's own flags count.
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
    // Only variable id 134 is handled; any other id returns false.
    if (134 == variableId) {
      setViewmodel((GrabSettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable GrabSettingViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // 0x80 is in every mask, so replacing the view model rereads all LiveData, all commands and
      // the checkbox state.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(134);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateLiveDataRegistration calls in executeBindings; for example, a
    // showTime change arrives in slot 6 and sets 0x40.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelAutoSwitchEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewmodelShowSeats((com.lh.mvvmhabit.bus.event.SingleLiveEvent<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewmodelOrderType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewmodelAutoLayoutDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewmodelShowCommitBtn((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewmodelOnWaySimilarity((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
      case 6 :
        return onChangeViewmodelShowTime((com.lh.mvvmhabit.bus.event.SingleLiveEvent<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewmodelAutoSwitchEnable(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelAutoSwitchEnable,
      int fieldId) {
    // Only field id 0 marks the binding dirty. The six handlers below follow the same rule, each
    // with its own bit from 0x2 up to 0x40.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewmodelShowSeats(
      com.lh.mvvmhabit.bus.event.SingleLiveEvent<java.lang.String> ViewmodelShowSeats,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewmodelOrderType(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelOrderType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewmodelAutoLayoutDesc(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelAutoLayoutDesc, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewmodelShowCommitBtn(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelShowCommitBtn, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewmodelOnWaySimilarity(
      androidx.lifecycle.MutableLiveData<android.text.Spanned> ViewmodelOnWaySimilarity,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewmodelShowTime(
      com.lh.mvvmhabit.bus.event.SingleLiveEvent<java.lang.String> ViewmodelShowTime,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change that arrives during the update sets fresh
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewmodelShowSeatsGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelOrderType = null;
    java.lang.String viewmodelOrderTypeGet = null;
    java.lang.String viewmodelShowTimeGet = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewmodelAutoSwitchEnableGetViewVISIBLEViewGONE =
        0;
    com.lh.mvvmhabit.binding.command.BindingCommand viewmodelShowCountClickViewmodel3 = null;
    com.lh.mvvmhabit.binding.command.BindingCommand viewmodelAddScheduleClickViewmodel4 = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelShowCommitBtn = null;
    android.text.Spanned viewmodelOnWaySimilarityGet = null;
    com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnBackClick = null;
    com.lh.mvvmhabit.bus.event.SingleLiveEvent<java.lang.String> viewmodelShowSeats = null;
    java.lang.Boolean viewmodelAutoSwitchEnableGet = null;
    com.pelrovik.taxi.ui.order.viewmodel.GrabSettingViewModel viewmodel = mViewmodel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelAutoLayoutDesc = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelAutoSwitchEnableGet = false;
    com.lh.mvvmhabit.binding.command.BindingCommand viewmodelShowGrabParamsViewmodel5 = null;
    androidx.lifecycle.MutableLiveData<android.text.Spanned> viewmodelOnWaySimilarity = null;
    java.lang.String viewmodelAutoLayoutDescGet = null;
    com.lh.mvvmhabit.binding.command.BindingCommand viewmodelShowTimeClickViewmodel2 = null;
    java.lang.String viewmodelShowCommitBtnGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelAutoSwitchEnable = null;
    com.lh.mvvmhabit.bus.event.SingleLiveEvent<java.lang.String> viewmodelShowTime = null;
    com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnCheckedChangedViewmodel = null;

    // 0x1ff spans the seven LiveData bits plus the view-model and full-refresh bits.
    if ((dirtyFlags & 0x1ffL) != 0) {

      // 0x181 matches an autoSwitchEnable change, a new view model or a full refresh.
      if ((dirtyFlags & 0x181L) != 0) {

        if (viewmodel != null) {
          // read viewmodel.autoSwitchEnable
          viewmodelAutoSwitchEnable = viewmodel.autoSwitchEnable;
        }
        // Moves the slot 0 observer to the current LiveData, or drops it when null, so later
        // changes reach onChangeViewmodelAutoSwitchEnable.
        updateLiveDataRegistration(0, viewmodelAutoSwitchEnable);


        if (viewmodelAutoSwitchEnable != null) {
          // read viewmodel.autoSwitchEnable.get()
          viewmodelAutoSwitchEnableGet = viewmodelAutoSwitchEnable.getValue();
        }

        // safeUnbox turns a null Boolean into false. A null view model or unset value leaves the
        // CheckBox disabled and tvOnWayUpdate GONE; true enables the CheckBox and makes
        // tvOnWayUpdate VISIBLE.
        androidxDatabindingViewDataBindingSafeUnboxViewmodelAutoSwitchEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAutoSwitchEnableGet);
        if ((dirtyFlags & 0x181L) != 0) {
          if (androidxDatabindingViewDataBindingSafeUnboxViewmodelAutoSwitchEnableGet) {
            dirtyFlags |= 0x400L;
          } else {
            dirtyFlags |= 0x200L;
          }
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAutoSwitchEnableGet) ?
        // android.view.View.VISIBLE : android.view.View.GONE
        androidxDatabindingViewDataBindingSafeUnboxViewmodelAutoSwitchEnableGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelAutoSwitchEnableGet)
            ? (android.view.View.VISIBLE)
            : (android.view.View.GONE));
      }
      // The command fields are plain fields with no observer, so they are reread only on 0x180,
      // meaning a new view model or a full refresh.
      if ((dirtyFlags & 0x180L) != 0) {

        if (viewmodel != null) {
          // read viewmodel.onBackClick
          viewmodelOnBackClick = viewmodel.onBackClick;
          // read viewmodel.showCountClick
          viewmodelShowCountClickViewmodel3 = viewmodel.showCountClick;
          // read viewmodel.addScheduleClick
          viewmodelAddScheduleClickViewmodel4 = viewmodel.addScheduleClick;
          // read viewmodel.showGrabParams
          viewmodelShowGrabParamsViewmodel5 = viewmodel.showGrabParams;
          // read viewmodel.showTimeClick
          viewmodelShowTimeClickViewmodel2 = viewmodel.showTimeClick;
          // read viewmodel.onCheckedChanged
          viewmodelOnCheckedChangedViewmodel = viewmodel.onCheckedChanged;
        }
      }


      // Each block below follows the same pattern with its own bit: register the observer slot,
      // then read the value. The value stays null when the view model or the LiveData is missing.
      if ((dirtyFlags & 0x182L) != 0) {

        if (viewmodel != null) {
          // read viewmodel.showSeats
          viewmodelShowSeats = viewmodel.showSeats;
        }
        updateLiveDataRegistration(1, viewmodelShowSeats);


        if (viewmodelShowSeats != null) {
          // read viewmodel.showSeats.get()
          viewmodelShowSeatsGet = viewmodelShowSeats.getValue();
        }
      }


      if ((dirtyFlags & 0x184L) != 0) {

        if (viewmodel != null) {
          // read viewmodel.orderType
          viewmodelOrderType = viewmodel.orderType;
        }
        updateLiveDataRegistration(2, viewmodelOrderType);


        if (viewmodelOrderType != null) {
          // read viewmodel.orderType.get()
          viewmodelOrderTypeGet = viewmodelOrderType.getValue();
        }
      }


      if ((dirtyFlags & 0x188L) != 0) {

        if (viewmodel != null) {
          // read viewmodel.autoLayoutDesc
          viewmodelAutoLayoutDesc = viewmodel.autoLayoutDesc;
        }
        updateLiveDataRegistration(3, viewmodelAutoLayoutDesc);


        if (viewmodelAutoLayoutDesc != null) {
          // read viewmodel.autoLayoutDesc.get()
          viewmodelAutoLayoutDescGet = viewmodelAutoLayoutDesc.getValue();
        }
      }


      if ((dirtyFlags & 0x190L) != 0) {

        if (viewmodel != null) {
          // read viewmodel.showCommitBtn
          viewmodelShowCommitBtn = viewmodel.showCommitBtn;
        }
        updateLiveDataRegistration(4, viewmodelShowCommitBtn);


        if (viewmodelShowCommitBtn != null) {
          // read viewmodel.showCommitBtn.get()
          viewmodelShowCommitBtnGet = viewmodelShowCommitBtn.getValue();
        }
      }


      if ((dirtyFlags & 0x1a0L) != 0) {

        if (viewmodel != null) {
          // read viewmodel.onWaySimilarity
          viewmodelOnWaySimilarity = viewmodel.onWaySimilarity;
        }
        updateLiveDataRegistration(5, viewmodelOnWaySimilarity);


        if (viewmodelOnWaySimilarity != null) {
          // read viewmodel.onWaySimilarity.get()
          viewmodelOnWaySimilarityGet = viewmodelOnWaySimilarity.getValue();
        }
      }


      // Example: a showTime change sets 0x40. Only this value mask contains that bit, so only this
      // read runs and only mboundView1 gets new text.
      if ((dirtyFlags & 0x1c0L) != 0) {

        if (viewmodel != null) {
          // read viewmodel.showTime
          viewmodelShowTime = viewmodel.showTime;
        }
        updateLiveDataRegistration(6, viewmodelShowTime);


        if (viewmodelShowTime != null) {
          // read viewmodel.showTime.get()
          viewmodelShowTimeGet = viewmodelShowTime.getValue();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x180L) != 0) {
      // All six handlers are attached together because they share mask 0x180; with a null view
      // model each gets a null command.
      com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.flBack,
          viewmodelOnBackClick, false);
      com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1,
          viewmodelShowTimeClickViewmodel2, false);
      com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2,
          viewmodelShowCountClickViewmodel3, false);
      // The checkbox takes its change handler from onCheckedChanged, while its enabled state comes
      // from autoSwitchEnable further down.
      com.lh.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.mboundView3,
          viewmodelOnCheckedChangedViewmodel);
      com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8,
          viewmodelAddScheduleClickViewmodel4, false);
      com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvOnWayUpdate,
          viewmodelShowGrabParamsViewmodel5, false);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
      // Null text from a missing value is still applied, replacing any earlier text; the other
      // setText calls below behave the same.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1,
          viewmodelShowTimeGet);
    }
    if ((dirtyFlags & 0x182L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2,
          viewmodelShowSeatsGet);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      // One unboxed value drives both the CheckBox's enabled state and tvOnWayUpdate's visibility,
      // so the two always change together.
      this.mboundView3.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewmodelAutoSwitchEnableGet);
      this.tvOnWayUpdate.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelAutoSwitchEnableGetViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x190L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8,
          viewmodelShowCommitBtnGet);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAutoGrabHint,
          viewmodelAutoLayoutDescGet);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
      // onWaySimilarity holds a Spanned, which is passed on as a CharSequence.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnWay,
          viewmodelOnWaySimilarityGet);
    }
    if ((dirtyFlags & 0x184L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnWayHint,
          viewmodelOrderTypeGet);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewmodel.autoSwitchEnable
      flag 1 (0x2L): viewmodel.showSeats
      flag 2 (0x4L): viewmodel.orderType
      flag 3 (0x8L): viewmodel.autoLayoutDesc
      flag 4 (0x10L): viewmodel.showCommitBtn
      flag 5 (0x20L): viewmodel.onWaySimilarity
      flag 6 (0x40L): viewmodel.showTime
      flag 7 (0x80L): viewmodel
      flag 8 (0x100L): null
      flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.autoSwitchEnable.get()) ? android.view.View.VISIBLE : android.view.View.GONE
      flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.autoSwitchEnable.get()) ? android.view.View.VISIBLE : android.view.View.GONE
  flag mapping end*/
}
