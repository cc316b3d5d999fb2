/*
 * Concrete binding for city_tv_item that sets the name text and shows or hides the divider line.
 * Setters store the value, set a dirty bit (0x1 name, 0x2 lineIsvisible) and request a rebind; 0x4
 * marks a full refresh. executeBindings takes and clears the bits under the lock and updates only
 * the views whose inputs changed.
 */
package com.lh.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lh.base.BR;

public class CityTvItemBindingImpl extends CityTvItemBinding {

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
  private final View lineView;

  public CityTvItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps the layout's 3 views (root, name text, line) by index before the private constructor
    // stores them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CityTvItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The text view goes to the parent as tvName, so it stays publicly reachable.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.lineView = (View) bindings[2];
    this.lineView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is in both update masks, so a full invalidation refreshes the line and the text.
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
   * Returns false for any BR id other than name and line_isvisible, so the caller knows the
   * variable was not applied.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.name == variableId) {
      setName((String) variable);
    }
    else if (BR.line_isvisible == variableId) {
      setLineIsvisible((Boolean) variable);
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
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of the name property, then schedules a rebind that updates only the text.
    notifyPropertyChanged(BR.name);
    super.requestRebind();
  }
  @Override
  public void setLineIsvisible(@Nullable Boolean LineIsvisible) {
    this.mLineIsvisible = LineIsvisible;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.line_isvisible);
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
      // Swapping the flags under the lock keeps a concurrent setter's bit for the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String name = mName;
    Boolean lineIsvisible = mLineIsvisible;
    // The default applies only when lineIsvisible is true; in every other case where the line is
    // updated it is replaced by GONE below.
    int lineViewVisibility = View.VISIBLE;

    if ((dirtyFlags & 0x6L) != 0) {
      // Null unboxes to false: for example, BrandAdapter never sets this variable, so its rows get
      // a GONE line on the first full bind.
      boolean lineVisible = ViewDataBinding.safeUnbox(lineIsvisible);
      if((dirtyFlags & 0x6L) != 0) {
        if(lineVisible) {
            // Branch marker bits are set only in the local copy and are not read later in this
            // pass.
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
      if (!lineVisible) {
        lineViewVisibility = View.GONE;
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Mask 0x6 (line changed or full refresh) keeps a name-only change from touching the line's
      // visibility.
      this.lineView.setVisibility(lineViewVisibility);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.tvName, name);
    }
  }
  /**
   * Overwritten with 0x4 by invalidateAll in the constructor, so the first bind is a full refresh.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
