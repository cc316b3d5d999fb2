/*
 * Styles one row of the audit-parameter list. tvName shows the name, with black_333 text on
 * bg_solid_f4f8f9_r10 when selected, and gray_b2bec0 text with no background otherwise. Each
 * setter stores its value, ORs its bit into dirtyFlags and requests a rebind. executeBindings then
 * copies and clears the flags under the lock and refreshes only the properties whose bits are set.
 * The row is a single TextView, so mapBindings fills one slot and needs no id table.
 */
package com.lh.base.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lh.base.BR;
import com.lh.base.R;

public class DialogSelectAuditParamItemBindingImpl extends DialogSelectAuditParamItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both tables are null because there are no includes and no views with ids besides the root.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Pending changes as bits: 0x1 for select, 0x2 for name and 0x4 for a full rebind.
   */
  private long dirtyFlags;

  public DialogSelectAuditParamItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private DialogSelectAuditParamItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[0]);
    // -1 sets every bit until invalidateAll narrows it to 0x4.
    this.dirtyFlags = -1L;
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside both masks that executeBindings tests (0x5 and 0x6), so the first pass
        // sets the text, the colour and the background.
        dirtyFlags = 0x4L;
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
    // Returns false for any id other than select or name. A value of the wrong type throws
    // ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.select == variableId) {
      setSelect((Boolean) variable);
    }
    else if (BR.name == variableId) {
      setName((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setName(@Nullable String Name) {
    this.mName = Name;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // Listeners are notified first; the rebind is only scheduled here and runs later.
    notifyPropertyChanged(BR.name);
    super.requestRebind();
  }

  @Override
  public void setSelect(@Nullable Boolean Select) {
    this.mSelect = Select;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.select);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears under the setters' lock, so a value set while the rebind runs adds a new
    // bit and asks for another pass.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    int selectTextColor = 0;
    Boolean select = mSelect;
    String name = mName;
    Drawable selectBackground = null;

    // 0x5 matches a select change or a full rebind. For example, flags of 0x2 from setName alone
    // skip this block and leave the styling untouched.
    if ((dirtyFlags & 0x5L) != 0) {
        // read select
        boolean selectBoolean = ViewDataBinding.safeUnbox(select);
        if(selectBoolean) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
        }
        // read select ? @color/black_333 : @color/gray_b2bec0
        selectTextColor = getColorFromResource(tvName, selectBoolean ? R.color.black_333 : R.color.gray_b2bec0);
        // read select ? @drawable/bg_solid_f4f8f9_r10 : null
        if (selectBoolean) {
            selectBackground = AppCompatResources.getDrawable(tvName.getContext(), R.drawable.bg_solid_f4f8f9_r10);
        }
    }

    // 0x6 matches a name change or a full rebind.
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.tvName, name);
    }
    // Colour and background share one mask, so they are always updated together.
    if ((dirtyFlags & 0x5L) != 0) {
        this.tvName.setTextColor(selectTextColor);
        ViewBindingAdapter.setBackground(this.tvName, selectBackground);
    }
  }
}
