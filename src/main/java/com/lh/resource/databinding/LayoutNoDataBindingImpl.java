/*
 * Drives the layout_no_data views from three inputs using a dirty-flag bitmask. Each setter stores
 * its value, sets its own bit (0x1 for the description, 0x2 for the flag, 0x4 for the image),
 * notifies listeners and requests a rebind. executeBindings copies and clears the flags under a
 * lock, then updates only the views whose bit is set, or all of them when the invalidate-all bit
 * 0x8 is set. The root is shown when the flag is true and hidden with GONE when it is false or
 * null.
 */
package com.lh.resource.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lh.resource.BR;

public class LayoutNoDataBindingImpl extends LayoutNoDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ImageView noDataImage;

    public LayoutNoDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of views mapped: index 0 is the root layoutNoData, index 1 is the
        // image view and index 2 is tvNoData.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutNoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.layoutNoData.setTag(null);
        // The image view is kept privately, so outside code can change its content only through
        // setImageSrc.
        this.noDataImage = (ImageView) bindings[1];
        this.noDataImage.setTag(null);
        this.tvNoData.setTag(null);
        setRootTag(root);
        // After this call the flags are 0x8, so the first pass applies the visibility, the image
        // and the text, even when all three inputs are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of the invalidate-all bit; pending bits can be dropped because
                // 0x8 covers every write.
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
        // Routes by property id and casts to the setter's type. An id not listed here returns
        // false, and a value of the wrong type throws ClassCastException.
        if (BR.noDataDesc == variableId) {
            setNoDataDesc((String) variable);
        }
        else if (BR.isNodata == variableId) {
            setIsNodata((Boolean) variable);
        }
        else if (BR.imageSrc == variableId) {
            setImageSrc((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNoDataDesc(@Nullable String NoDataDesc) {
        this.mNoDataDesc = NoDataDesc;
        synchronized(this) {
            // Bit 0x1 alone later refreshes only the text, through the 0x9 check in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.noDataDesc);
        super.requestRebind();
    }
    @Override
    public void setIsNodata(@Nullable Boolean IsNodata) {
        this.mIsNodata = IsNodata;
        synchronized(this) {
            // Bit 0x2 alone later refreshes only the root's visibility, through the 0xa check.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isNodata);
        super.requestRebind();
    }
    @Override
    public void setImageSrc(@Nullable Drawable ImageSrc) {
        this.mImageSrc = ImageSrc;
        synchronized(this) {
            // Bit 0x4 alone later refreshes only the image, through the 0xc check.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imageSrc);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps any setter call that races with this pass for the
            // next rebind.
            mDirtyFlags = 0;
        }
        String noDataDesc = mNoDataDesc;
        Boolean isNodata = mIsNodata;
        // This default is used only when the visibility is not written in this pass.
        int noDataVisibility = 0;
        Drawable imageSrc = mImageSrc;

        // The mask 0xa matches the flag bit 0x2 or the invalidate-all bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null flag into false, so an unset flag hides the layout.
            boolean isNodataValue = ViewDataBinding.safeUnbox(isNodata);
            if((dirtyFlags & 0xaL) != 0) {
                if(isNodataValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // For example, setIsNodata(true) alone leaves the flags at 0x2, so the root
                // becomes VISIBLE while the image and text stay as they were.
                noDataVisibility = isNodataValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The drawable is applied as it is, so a null imageSrc clears the image.
            ImageViewBindingAdapter.setImageDrawable(this.noDataImage, imageSrc);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.layoutNoData.setVisibility(noDataVisibility);
        }
        // The mask 0x9 matches the description bit 0x1 or the invalidate-all bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvNoData, noDataDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noDataDesc
        flag 1 (0x2L): isNodata
        flag 2 (0x4L): imageSrc
        flag 3 (0x8L): null
        flag 4 (0x10L): isNodata ? VISIBLE : GONE
        flag 5 (0x20L): isNodata ? VISIBLE : GONE
    flag mapping end*/
}
