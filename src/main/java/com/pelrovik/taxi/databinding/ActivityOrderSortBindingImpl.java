/*
 * Concrete binding for the order sort layout. It observes the view model's tripDistaceData
 * LiveData and pushes the view model's back-click command and distance string into the views.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates just the views
 * whose inputs changed: 0x1 marks a LiveData value change, 0x2 a new view model and 0x4 a full
 * invalidation.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

public class ActivityOrderSortBindingImpl extends ActivityOrderSortBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the RecyclerView is found by its id, at slot 3 of the four-slot bindings array; slots 0
    // to 2 are filled from binding tags in the layout.
    sViewsWithIds.put(R.id.rv_order_list_sort, 3);
  }

  @NonNull
  private final android.widget.LinearLayout containerLayout;

  @NonNull
  private final android.widget.FrameLayout flBackContainer;

  @NonNull
  private final android.widget.TextView tvTripDistance;

  // runtime flags
  private long mDirtyFlags = -1;

  public ActivityOrderSortBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root,  4, sIncludes, sViewsWithIds));
  }

  private ActivityOrderSortBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A count of 1 reserves one observed-field slot, used as local id 0 for the tripDistaceData
    // LiveData.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.containerLayout = (android.widget.LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.flBackContainer = (android.widget.FrameLayout) bindings[1];
    this.flBackContainer.setTag(null);
    this.tvTripDistance = (android.widget.TextView) bindings[2];
    this.tvTripDistance.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial -1 with just the full-invalidation bit, which passes both the 0x6
        // and 0x7 tests in executeBindings, so every binding runs.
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
    // 134 is the id that setViewmodel also reports through notifyPropertyChanged; any other id
    // returns false so the caller knows the variable is not used here.
    if (134 == variableId) {
      setViewmodel((com.pelrovik.taxi.ui.order.viewmodel.OrderSortViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable com.pelrovik.taxi.ui.order.viewmodel.OrderSortViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(134);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTripDistanceData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTripDistanceData(androidx.lifecycle.MutableLiveData<java.lang.String> TripDistanceData, int fieldId) {
    // Field id 0 signals that the LiveData value itself changed; any other id leaves the flags
    // untouched and returns false.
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
      // Copying and clearing under the lock means a change arriving during this pass sets fresh
      // bits and causes another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.pelrovik.taxi.ui.order.viewmodel.OrderSortViewModel viewmodel = mViewmodel;
    com.lh.mvvmhabit.binding.command.BindingCommand onBackClickCommand = null;
    androidx.lifecycle.LiveData<java.lang.String> tripDistanceData = null;
    java.lang.String tripDistanceDataGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {

                // Example: a LiveData update alone gives dirtyFlags 0x1, which fails this 0x6
                // test, so the click command is not reapplied and only the text is refreshed.
                if ((dirtyFlags & 0x6L) != 0) {

                    if (viewmodel != null) {
                      // read viewmodel.onBackClick
                      onBackClickCommand = viewmodel.onBackClick;
                    }
                }

                        // read viewmodel.tripDistaceData
                        tripDistanceData = (viewmodel != null) ? viewmodel.tripDistaceData : null;

                        // Re-registering on every pass moves the observer to the LiveData of the
                        // current view model, or drops it when the view model or its field is
                        // null.
                        updateLiveDataRegistration(0, tripDistanceData);


                        if (tripDistanceData != null) {
                            // read viewmodel.tripDistaceData.getValue()
                            tripDistanceDataGetValue = tripDistanceData.getValue();
                        }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {

        com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.flBackContainer, onBackClickCommand, false);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTripDistance, tripDistanceDataGetValue);
    }
  }
  /* flag mapping
      flag 0 (0x1L): tripDistaceData
      flag 1 (0x2L): viewmodel
      flag 2 (0x4L): null
    flag mapping end*/
}
