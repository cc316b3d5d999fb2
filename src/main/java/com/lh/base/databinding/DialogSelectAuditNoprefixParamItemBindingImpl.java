/*
 * Renders one selectable item. tvName shows the name, and the select flag picks either white text
 * on bg_solid_4977ff_r5 or black_333 text on bg_solid_f4f6f8_r5. Each setter stores its value,
 * sets its bit in dirtyFlags and requests a rebind. executeBindings later copies and clears the
 * flags under the lock, then updates only the properties whose bits are set. The layout is the
 * single TextView, so mapBindings fills one slot and needs no id table.
 */
package com.lh.base.databinding;

import android.content.Context;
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

public class DialogSelectAuditNoprefixParamItemBindingImpl extends DialogSelectAuditNoprefixParamItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both tables are null because the layout has no includes and no views with ids other than the
    // root.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Pending changes as bits: 0x1 for select, 0x2 for name and 0x4 for a full rebind.
   */
  private long dirtyFlags;

  public DialogSelectAuditNoprefixParamItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private DialogSelectAuditNoprefixParamItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[0]);
    // -1 sets every bit until invalidateAll replaces it with 0x4.
    this.dirtyFlags = -1L;
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside both masks that executeBindings tests (0x5 and 0x6), so one rebind
        // refreshes the text, the colour and the background.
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

  /**
   * Routes by the BR id and returns false for any id other than select or name. A value of the
   * wrong type makes the cast throw ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
    // Notifies property listeners, then schedules the rebind rather than running it here.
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
    // Copies and clears the flags under the same lock the setters use. A change made during the
    // rebind therefore sets a fresh bit and asks for another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    Boolean select = mSelect;
    int selectTextColor = 0;
    String name = mName;
    Drawable selectBackground = null;

    // 0x5 matches a select change or a full rebind. For example, after only setName the flags are
    // 0x2, so both styling blocks are skipped and the colour and background stay as they were.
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
        // read select ? @color/white : @color/black_333
        selectTextColor = getColorFromResource(tvName, selectBoolean ? R.color.white : R.color.black_333);
        // read select ? @drawable/bg_solid_4977ff_r5 : @drawable/bg_solid_f4f6f8_r5
        Context context = tvName.getContext();
        // Loads the drawable through AppCompatResources, using the view's own context.
        selectBackground = AppCompatResources.getDrawable(context, selectBoolean ? R.drawable.bg_solid_4977ff_r5 : R.drawable.bg_solid_f4f6f8_r5);
    }

    // 0x6 matches a name change or a full rebind.
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.tvName, name);
    }
    // Colour and background are applied under the same mask, so they always change together.
    if ((dirtyFlags & 0x5L) != 0) {
        this.tvName.setTextColor(selectTextColor);
        ViewBindingAdapter.setBackground(this.tvName, selectBackground);
    }
  }
}
