/*
 * Implements the price-detail row binding by keeping a bit mask of the bindable values that
 * changed and applying only those values to the views when a rebind runs. Each setter stores its
 * value, sets its bit under the object lock, notifies observers and requests a rebind.
 * executeBindings later takes and clears the mask, then updates tvPrice, tvPriceType and the
 * line's visibility for the bits that are present. invalidateAll sets a separate bit that every
 * mask checks, so the constructor's call makes the first pass push all three values.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRvOrderPriceDetailBindingImpl extends ItemRvOrderPriceDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View lineView;

    // long used to indicate dirty bits for data bindings
    private long mDirtyFlags = -1L;

    public ItemRvOrderPriceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled from root: 0 the root layout, 1 tvPriceType, 2 tvPrice and 3 the
        // line view, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRvOrderPriceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lineView = (android.view.View) bindings[3];
        // Tags are cleared once the views are captured; setRootTag then marks the root with this
        // binding.
        this.lineView.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPriceType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; replacing the pending bits is enough because each
                // mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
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
        // These ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false and changes nothing, and a value of the wrong type makes the cast throw
        // ClassCastException.
        if (130 == variableId) {
            setUnShowLine((Boolean) variable);
        }
        else if (84 == variableId) {
            setPriceValue((String) variable);
        }
        else if (83 == variableId) {
            setPriceType((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setter bits: 0x1 unShowLine, 0x2 priceValue, 0x4 priceType.
     */
    @Override
    public void setUnShowLine(@Nullable Boolean UnShowLine) {
        this.mUnShowLine = UnShowLine;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setPriceValue(@Nullable String PriceValue) {
        this.mPriceValue = PriceValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setPriceType(@Nullable String PriceType) {
        this.mPriceType = PriceType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is tracked as an observable field (the local field count is 0), so there is
        // no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a setter called during this pass
        // marks its bit for the next rebind rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean unShowLine = mUnShowLine;
        java.lang.String priceValue = mPriceValue;
        java.lang.String priceType = mPriceType;
        int lineVisibility = 0;

        if ((dirtyFlags & 0x9L) != 0) {

                    // A null flag counts as false, so the line is shown. For example,
                    // setUnShowLine(true) alone leaves mask 0x1, which matches 0x9 and sets GONE,
                    // while 0xa and 0xc miss, so neither text view is touched.
                    if (unShowLine == null) {
                        unShowLine = false;
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(unShowLine) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    lineVisibility = ((unShowLine) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((0xaL & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, priceValue);
        }
        if ((0xcL & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceType, priceType);
        }
        if ((0x9L & dirtyFlags) != 0) {

            this.lineView.setVisibility(lineVisibility);
        }
    }
}
