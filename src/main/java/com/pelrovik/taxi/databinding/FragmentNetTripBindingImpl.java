/*
 * Keeps the fragment_net_trip views in step with two variables by tracking what changed in a dirty
 * bitmask. Each setter stores its value, sets its bit and asks for a rebind. executeBindings then
 * takes a copy of the mask under the lock and clears it. It paints the root background from the
 * color and passes the view model's load helper, data source and adapter to the SmartRefreshLayout
 * adapter. invalidateAll sets only the full-rebind bit, and that bit triggers both updates.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lh.mvvmhabit.base.BaseRefreshAndLoadMorePresenter;
import com.lh.mvvmhabit.binding.viewadapter.smartrefreshlayout.ViewAdapter;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.personal.adapter.TripOrderListAdapter;
import com.pelrovik.taxi.ui.personal.trip.viewmodel.NetTripViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class FragmentNetTripBindingImpl extends FragmentNetTripBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The list view goes to slot 2 of the bindings array; slots 0 and 1 hold the root
    // ConstraintLayout and the refresh layout, which the constructor reads by index.
    sViewsWithIds.put(R.id.rv_trip_list, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final SmartRefreshLayout refreshLayout;

  // bit 0: rootBgColor, bit 1: viewmodel, bit 2: full rebind
  private long mDirtyFlags = -1L;

  public FragmentNetTripBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the size of the bindings array, one slot each for the root, the refresh layout and the
    // list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentNetTripBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The tag that marked the view for lookup is cleared once the view is stored in a field.
    this.rootLayout.setTag(null);
    this.refreshLayout = (SmartRefreshLayout) bindings[1];
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // Marks every binding pending, so the first executeBindings applies the color and the view
    // model even if neither setter has been called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Value 4 replaces any pending bits; since 4 & 0x5 and 4 & 0x6 are both nonzero, the next
        // pass runs both update branches.
        mDirtyFlags = 4;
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
    // Id 95 goes to setRootBgColor and 134 to setViewmodel; any other id returns false and leaves
    // everything unchanged, while a value of the wrong type throws ClassCastException at the cast.
    if (95 == variableId) {
      setRootBgColor((Integer) variable);
    }
    else if (134 == variableId) {
      setViewmodel((NetTripViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRootBgColor(@Nullable Integer RootBgColor) {
    this.mRootBgColor = RootBgColor;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are told about the change right away, although the views update only when the
    // requested rebind runs.
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public void setViewmodel(@Nullable NetTripViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(134);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and cleared together under the lock, so a setter called during this
      // pass sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Integer rootBgColor = mRootBgColor;
    NetTripViewModel viewmodel = mViewmodel;
    BaseRefreshAndLoadMorePresenter viewmodelLoadHelperGet = null;
    List viewmodelDataSource = null;
    TripOrderListAdapter viewmodelOrderListAdapter = null;

    // 0x6 is the view-model bit or the full-rebind bit; with a null view model the three values
    // stay null and are still passed to the refresh adapter.
    if ((dirtyFlags & 0x6L) != 0) {
        if (viewmodel != null) {
          // read viewmodel.loadHelper
          viewmodelLoadHelperGet = viewmodel.getLoadHelper();
          // read viewmodel.dataSource
          viewmodelDataSource = viewmodel.getDataSource();
          // read viewmodel.orderListAdapter
          viewmodelOrderListAdapter = viewmodel.getOrderListAdapter();
        }
    }
    // 0x5 is the color bit or the full-rebind bit; for example, after only setRootBgColor the mask
    // is 1, so 1 & 0x5 runs this branch and 1 & 0x6 skips the view-model branch.
    if ((dirtyFlags & 0x5L) != 0) {
      // safeUnbox turns a null color into 0, so an unset color still yields a ColorDrawable of
      // value 0 rather than a NullPointerException.
      ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(rootBgColor)));
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewAdapter.refreshAndLoadMoreHelper(this.refreshLayout, viewmodelLoadHelperGet, viewmodelDataSource, viewmodelOrderListAdapter);
    }
  }
}
