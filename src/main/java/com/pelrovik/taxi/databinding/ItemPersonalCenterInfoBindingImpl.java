/*
 * Binds one personal-center row: a PersonalBean supplies the name, value and icon visibility,
 * while separate variables supply the icon drawable, the value text color, the sub-description
 * text and whether that sub-description shows. Each setter stores its variable, sets its own bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those flags under
 * the instance lock and touches only the views whose bits are set. The constructor maps the
 * inflated views into a seven-slot array, hands them to the superclass and calls invalidateAll so
 * the first pass writes every bound view.
 */
package com.pelrovik.taxi.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lh.baseutil.entity.bean.PersonalBean;
import com.pelrovik.taxi.R;

public class ItemPersonalCenterInfoBindingImpl extends ItemPersonalCenterInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, mapped to their slots in the bindings
     * array: the notice dot goes to slot 5 and the arrow to slot 6, and the private constructor
     * passes both on to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_notice_dot, 5);
        sViewsWithIds.put(R.id.iv_arrow, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPersonalCenterInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root ConstraintLayout, slots 1 to 4 are the views with
        // expressions, and slots 5 and 6 come from sViewsWithIds; the count must match the
        // layout's mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPersonalCenterInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Resets the tag of each view with an expression once mapBindings has located it; the
        // arrow and the notice dot are left as they are.
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvSubDesc.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes all bound views even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone makes every mask test in
                // executeBindings pass, since each mask includes that bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll call until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable by id to its typed setter; an unknown id returns false and stores
        // nothing, and a value of the wrong type for a known id throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (64 == variableId) {
            setLicenseAuth((String) variable);
        }
        else if (133 == variableId) {
            setValueTextColor((Integer) variable);
        }
        else if (6 == variableId) {
            setBackground((Drawable) variable);
        }
        else if (14 == variableId) {
            setBean((PersonalBean) variable);
        }
        else if (100 == variableId) {
            setShowCarAuth((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLicenseAuth(@Nullable String LicenseAuth) {
        this.mLicenseAuth = LicenseAuth;
        // The bit is set under the lock so it cannot race with the read-and-clear in
        // executeBindings; a bit set after that clear stays for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind is scheduled; the views themselves change only
        // when executeBindings runs.
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setValueTextColor(@Nullable Integer ValueTextColor) {
        this.mValueTextColor = ValueTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setBackground(@Nullable Drawable Background) {
        this.mBackground = Background;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable PersonalBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setShowCarAuth(@Nullable Boolean ShowCarAuth) {
        this.mShowCarAuth = ShowCarAuth;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and zeroes them in one locked step, so a setter that runs during
        // this pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String licenseAuth = mLicenseAuth;
        java.lang.Integer valueTextColor = mValueTextColor;
        int valueTextColorR0 = 0;
        android.graphics.drawable.Drawable background = mBackground;
        com.lh.baseutil.entity.bean.PersonalBean bean = mBean;
        java.lang.Boolean showCarAuth = mShowCarAuth;
        java.lang.String beanName = null;
        int beanIconOneR1 = 0;
        java.lang.String beanValue = null;
        boolean showCarAuthBooleanTrue2 = false;
        int beanIconR0_1 = 0;
        boolean beanIconOne = false;
        int showCarAuthInt3 = 0;

        // Mask 0x22 is the valueTextColor bit combined with the invalidateAll bit; every later
        // mask pairs one variable bit with 0x20 the same way.
        if ((dirtyFlags & 0x22L) != 0) {
            // read valueTextColor == null ? 0 : valueTextColor
            valueTextColorR0 = androidx.databinding.ViewDataBinding.safeUnbox(valueTextColor);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // With a null bean the name and value stay null and the icon id stays 0, so the icon
            // is shown rather than hidden.
            if (bean != null) {
                // read bean.value
                beanValue = bean.getValue();
                // read bean.name
                beanName = bean.getName();
                // read bean.icon
                beanIconR0_1 = bean.getIcon();
            }


            // read bean.icon == -1
            beanIconOne = (beanIconR0_1) == (-1);
            if((dirtyFlags & 0x28L) != 0) {
                if(beanIconOne) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read bean.icon == -1 ? 8 : 0
                beanIconOneR1 = ((beanIconOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // read showCarAuth
            showCarAuthBooleanTrue2 = androidx.databinding.ViewDataBinding.safeUnbox(showCarAuth);
            if((dirtyFlags & 0x30L) != 0) {
                if(showCarAuthBooleanTrue2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read showCarAuth ? 0 : 8
                showCarAuthInt3 = ((showCarAuthBooleanTrue2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The background variable becomes the image drawable of ivIcon; a bean change alone (flags
        // 0x8) does not reach this branch and leaves the drawable as it was.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, background);
        }
        // Example: after setBean only, the flags are 0x8, so this branch updates icon visibility,
        // name and value, and every other branch is skipped.
        if ((dirtyFlags & 0x28L) != 0) {
            this.ivIcon.setVisibility(beanIconOneR1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, beanValue);
        }
        // The text and the visibility of tvSubDesc come from two separate variables, so setting
        // licenseAuth does not show the view; showCarAuth must be true as well.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubDesc, licenseAuth);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.tvSubDesc.setVisibility(showCarAuthInt3);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.tvValue.setTextColor(valueTextColorR0);
        }
    }
    // dirty flags: 0x1L licenseAuth, 0x2L valueTextColor, 0x4L background, 0x8L bean,
    // 0x10L showCarAuth, 0x20L set by invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
}
