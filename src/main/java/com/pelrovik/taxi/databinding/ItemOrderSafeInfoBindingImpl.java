/*
 * Applies an OrderSafeBean and a text colour to the item_order_safe_info views, tracking which of
 * them changed in a dirty-flag bit mask. Each setter stores its value, sets its bit, notifies
 * listeners with its variable id and requests a rebind. setVariable routes ids 21 and 14 to
 * setColor and setBean. executeBindings takes and clears the mask under a lock. It then updates
 * the title, the content and the arrow's visibility when the bean bit or the invalidate bit is
 * set, and the content's text colour when the colour bit or the invalidate bit is set.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemOrderSafeInfoBindingImpl extends ItemOrderSafeInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no included layouts and no id-only views to map, mapBindings locates every view by
        // its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOrderSafeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of four views: index 0 is the root ConstraintLayout, 1 the
        // title, 2 the content and 3 the arrow, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOrderSafeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags used to find the views are cleared once each view is held in a field.
        this.ivArrowRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes the bean and colour to the
        // views even if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4L rather than OR-ing it replaces any pending bits. The invalidate
                // bit falls inside both masks tested in executeBindings (0x6L and 0x5L), so every
                // view update runs.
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
        // Returns false for any id other than 21 or 14, so a caller can tell that the variable
        // does not belong to this layout. A null variable with id 21 fails when it is unboxed to
        // int.
        if (21 == variableId) {
            setColor((int) variable);
        }
        else if (14 == variableId) {
            setBean((com.lh.baseutil.entity.bean.OrderSafeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColor(int Color) {
        // The value is stored before bit 0x1 is set, so the rebind that follows reads the new
        // colour.
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.lh.baseutil.entity.bean.OrderSafeBean Bean) {
        // Storing null is allowed. executeBindings then clears both texts and hides the arrow.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed as a field, so no field change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. A setter called while binding runs then
        // sets fresh bits and schedules another pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int color = mColor;
        boolean isCheckDetail = false;
        com.lh.baseutil.entity.bean.OrderSafeBean bean = mBean;
        int beanIsCheckDetailViewVISIBLEViewGONE = 0;
        java.lang.String beanContent = null;
        java.lang.String beanName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean, content and name stay null and isCheckDetail stays false, so
                // both texts are cleared and the arrow becomes GONE.
                if (bean != null) {
                    // read bean.content
                    beanContent = bean.getContent();
                    // read bean.isCheckDetail
                    isCheckDetail = bean.isCheckDetail();
                    // read bean.name
                    beanName = bean.getName();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(isCheckDetail) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read bean.isCheckDetail ? View.VISIBLE : View.GONE
                beanIsCheckDetailViewVISIBLEViewGONE = ((isCheckDetail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The bean-driven views are only touched when bit 0x2 or 0x4 is set, which avoids
        // rewriting text when only the colour changed.
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivArrowRight.setVisibility(beanIsCheckDetailViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, beanContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanName);
        }
        // 0x5L covers the colour and invalidate bits. For example, setColor alone leaves a mask of
        // 0x1, which passes this test but not the 0x6L test, so only the content's text colour
        // changes.
        if ((dirtyFlags & 0x5L) != 0) {

            this.tvContent.setTextColor(color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): color
        flag 1 (0x2L): bean
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
