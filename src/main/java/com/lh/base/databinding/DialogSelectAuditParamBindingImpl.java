/*
 * Concrete binding for the audit-parameter picker dialog. The public constructor has mapBindings
 * fill 4 slots: slot 0 is the LinearLayout root, and slots 1 to 3 come from sViewsWithIds. The
 * private constructor casts those slots into the parent's fields. With no variables, a rebind only
 * clears dirtyFlags.
 */
package com.lh.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lh.base.R;
import com.lh.base.widget.pickerview.wheelview.view.WheelView;

public class DialogSelectAuditParamBindingImpl extends DialogSelectAuditParamBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots must match the indexes cast in the private constructor; for example, btn_confirm maps
    // to slot 3, which becomes btnConfirm.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.wv, 2);
    sViewsWithIds.put(R.id.btn_confirm, 3);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags;

  public DialogSelectAuditParamBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the root plus the three views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogSelectAuditParamBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's order (button, icon, wheel), so the slots are read as 3, 1, 2.
    super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[1], (WheelView) bindings[2]);
    this.dirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag the inflated root carried before setRootTag stores this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this binding uses; any nonzero value reads as pending.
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
    // Accepts any id without acting on it, because the layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to evaluate, so the rebind just marks the binding as up to date.
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
