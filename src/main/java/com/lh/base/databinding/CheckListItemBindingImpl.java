/*
 * Concrete binding for check_list_item that writes the name into the row's TextView and picks a
 * checked or unchecked image for its ImageView. Each setter stores its value, sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the dirty bits under the lock and then
 * updates only the views whose inputs changed. Bit 0x1 means isCheck, 0x2 means name, and 0x4
 * means everything.
 */
package com.lh.base.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lh.base.BR;
import com.lh.base.R;

public class CheckListItemBindingImpl extends CheckListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final ImageView mboundView2;

  public CheckListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the 3 views of the layout (root, text, image) into the bindings array
    // by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CheckListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the tags removes the layout markers now that the views are captured in fields.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is included in both update masks below, so a full invalidation refreshes the
        // text and the image.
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

  /**
   * Maps a BR variable id to its setter and returns false for ids this layout does not declare.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.isCheck == variableId) {
      setIsCheck((Boolean) variable);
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
  public void setIsCheck(@Nullable Boolean IsCheck) {
    this.mIsCheck = IsCheck;
    synchronized(this) {
      // Only the image depends on isCheck, so this bit triggers only the drawable update.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isCheck);
    super.requestRebind();
  }
  @Override
  public void setName(@Nullable String Name) {
    this.mName = Name;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.name);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter called during binding leaves its bit for
    // the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean isCheck = mIsCheck;
    String name = mName;
    Drawable checkDrawable = null;

    // Mask 0x5 is isCheck or a full refresh: for example, after setIsCheck(true) alone the flags
    // are 0x1, so this branch and the image update run but the text update (mask 0x6) does not.
    if ((dirtyFlags & 0x5L) != 0) {
      // A null isCheck unboxes to false, which selects the unchecked drawable.
      boolean isChecked = ViewDataBinding.safeUnbox(isCheck);
      if((dirtyFlags & 0x5L) != 0) {
        if(isChecked) {
            // These extra bits only mark which drawable branch applies; nothing later in this pass
            // reads them.
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }

      checkDrawable = isChecked ? AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_sort_check) : AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_sort_uncheck);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, name);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.mboundView2, checkDrawable);
    }
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
   * the first bind.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
