/*
 * Concrete binding for the reassignment-reason dialog, which finds the layout's views and stores
 * them in the parent's fields. It binds no variables, so a rebind only clears its dirty flag. The
 * public constructor has mapBindings fill an array of 8 slots: slot 0 is the root, and slots 1 to
 * 7 are the ids listed in sViewsWithIds. The private constructor then casts each slot into place
 * and schedules the first rebind through invalidateAll.
 */
package com.lh.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lh.base.R;

public class DialogOrderReassignmentReasonBindingImpl extends DialogOrderReassignmentReasonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. The numbers must match the indexes read
    // in the private constructor: for example, iv_close goes to slot 2, which becomes ivClose.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_tag, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.rv_reason, 3);
    sViewsWithIds.put(R.id.view_line_h, 4);
    sViewsWithIds.put(R.id.view_line_v, 5);
    sViewsWithIds.put(R.id.tv_reassignment, 6);
    sViewsWithIds.put(R.id.tv_cancel, 7);
  }

  /**
   * Root ConstraintLayout, taken from slot 0 of the bindings array.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Any nonzero value means a rebind is pending; 0x1 is the only bit set after construction.
   */
  private long dirtyFlags;

  public DialogOrderReassignmentReasonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the slot count: the root plus the seven views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogOrderReassignmentReasonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order rather than the slot order; for example,
    // tvCancel is slot 7 but the third view argument.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[1], (View) bindings[4], (View) bindings[5]);
    this.dirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag the inflated root layout carried before setRootTag stores this binding on
    // root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id without acting on it, because the layout declares no variables to store.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There are no expressions to evaluate, so the rebind only resets the pending flag.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
