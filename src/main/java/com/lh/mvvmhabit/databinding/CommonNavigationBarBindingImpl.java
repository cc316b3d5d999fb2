/*
 * Keeps the title bar's views in step with eighteen variables. Each setter stores its value, sets
 * one bit in mDirtyFlags and asks for a rebind; executeBindings later takes and clears the bits
 * and updates only the views whose mask holds a changed bit. Bit 18 (0x40000) is part of every
 * mask, so invalidateAll makes the next pass refresh every view. setVariable offers the same
 * setters by numeric id, and the constructor looks up the views once.
 */
package com.lh.mvvmhabit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lh.mvvmhabit.R;

/**
 * Binds the shared title bar: back button, centred or left title, up to two right actions, an unread badge and the divider line.
 */
public class CommonNavigationBarBindingImpl extends CommonNavigationBarBinding {

    /**
     * Both stay null: the layout has no included layouts and no views found only by id, so
     * mapBindings has only the nine bound views to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Second right action: it shows rightSecondTitle and rightSecondDrawable, runs
     * rightSecondListener, and takes the title color.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Unread badge, shown only while rightUnReadStr is non-empty.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Divider under the bar, shown only when showDevideLine is true.
     */
    @NonNull
    private final android.view.View mboundView8;

    public CommonNavigationBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the number of bound views, filling indices 0 to 8 of the array that the private
        // constructor reads back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommonNavigationBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched, so onFieldChange has nothing to
        // handle; entries 1 to 5 become the superclass's view fields, while entries 0 and 6 to 8
        // are kept here.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that let mapBindings find these views.
        this.imgBack.setTag(null);
        this.titleRoot.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleLeft.setTag(null);
        this.tvTitleRight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        // Links the root view to this binding so the binding can be fetched from the view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 18 alone; since every mask in
                // executeBindings contains it, the first pass sets every view. The write happens
                // under the same lock executeBindings reads with.
                mDirtyFlags = 0x40000L;
        }
        // requestRebind schedules executeBindings instead of running it, so setters called right
        // after construction join the same pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id maps to one setter; the cast throws ClassCastException on a mismatched type,
        // e.g. a String passed for id 35, while null passes through.
        if (5 == variableId) {
            setBackListener((android.view.View.OnClickListener) variable);
        }
        else if (35 == variableId) {
            setHideBackIcon((java.lang.Boolean) variable);
        }
        else if (38 == variableId) {
            setIsBlackBackground((java.lang.Boolean) variable);
        }
        else if (49 == variableId) {
            setIsRightDrwable((java.lang.Boolean) variable);
        }
        else if (58 == variableId) {
            setIsTranslate((java.lang.Boolean) variable);
        }
        else if (60 == variableId) {
            setIscustom((java.lang.Boolean) variable);
        }
        else if (63 == variableId) {
            setLeftTitle((java.lang.String) variable);
        }
        else if (87 == variableId) {
            setRightDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (88 == variableId) {
            setRightListener((android.view.View.OnClickListener) variable);
        }
        else if (89 == variableId) {
            setRightSecondDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (90 == variableId) {
            setRightSecondListener((android.view.View.OnClickListener) variable);
        }
        else if (91 == variableId) {
            setRightSecondTitle((java.lang.String) variable);
        }
        else if (92 == variableId) {
            setRightTitle((java.lang.String) variable);
        }
        else if (93 == variableId) {
            setRightUnReadStr((java.lang.String) variable);
        }
        else if (101 == variableId) {
            setShowDevideLine((java.lang.Boolean) variable);
        }
        else if (116 == variableId) {
            setTextColor((java.lang.Integer) variable);
        }
        else if (123 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (124 == variableId) {
            setTopBackground((java.lang.Integer) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackListener(@Nullable android.view.View.OnClickListener BackListener) {
        // Every setter keeps this order: store the field, set its bit under the lock, notify, then
        // request a rebind. Setters called before the next frame merge into one pass because the
        // bits accumulate with |=.
        this.mBackListener = BackListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding, which is itself observable, that
        // variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setHideBackIcon(@Nullable java.lang.Boolean HideBackIcon) {
        this.mHideBackIcon = HideBackIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        // Bit 0x2 reaches only the back button's visibility; null counts as false, so the button
        // shows.
        super.requestRebind();
    }

    @Override
    public void setIsBlackBackground(@Nullable java.lang.Boolean IsBlackBackground) {
        this.mIsBlackBackground = IsBlackBackground;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        // Bit 0x4 feeds two results: the back arrow image and the text color of four text views.
        super.requestRebind();
    }

    @Override
    public void setIsRightDrwable(@Nullable java.lang.Boolean IsRightDrwable) {
        this.mIsRightDrwable = IsRightDrwable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        // Bit 0x8 changes the right action's icon; a drawable given to setRightDrawable shows only
        // while this is true.
        super.requestRebind();
    }

    @Override
    public void setIsTranslate(@Nullable java.lang.Boolean IsTranslate) {
        this.mIsTranslate = IsTranslate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        // Bit 0x10 changes only the bar background, which turns transparent while this is true and
        // then ignores topBackground.
        super.requestRebind();
    }

    @Override
    public void setIscustom(@Nullable java.lang.Boolean Iscustom) {
        this.mIscustom = Iscustom;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        // Bit 0x20 switches the visibility of both tvTitle and tvTitleLeft.
        super.requestRebind();
    }

    @Override
    public void setLeftTitle(@Nullable java.lang.String LeftTitle) {
        this.mLeftTitle = LeftTitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setRightDrawable(@Nullable android.graphics.drawable.Drawable RightDrawable) {
        this.mRightDrawable = RightDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setRightListener(@Nullable android.view.View.OnClickListener RightListener) {
        this.mRightListener = RightListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(88);
        // A new listener leaves text and visibility untouched, since its mask holds only bit 0x100
        // beside bit 18.
        super.requestRebind();
    }

    @Override
    public void setRightSecondDrawable(@Nullable android.graphics.drawable.Drawable RightSecondDrawable) {
        this.mRightSecondDrawable = RightSecondDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setRightSecondListener(@Nullable android.view.View.OnClickListener RightSecondListener) {
        this.mRightSecondListener = RightSecondListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setRightSecondTitle(@Nullable java.lang.String RightSecondTitle) {
        this.mRightSecondTitle = RightSecondTitle;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setRightTitle(@Nullable java.lang.String RightTitle) {
        this.mRightTitle = RightTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setRightUnReadStr(@Nullable java.lang.String RightUnReadStr) {
        this.mRightUnReadStr = RightUnReadStr;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void setShowDevideLine(@Nullable java.lang.Boolean ShowDevideLine) {
        this.mShowDevideLine = ShowDevideLine;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setTextColor(@Nullable java.lang.Integer TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(116);
        // Bit 0x8000 recolors four text views; null falls back to the color isBlackBackground
        // picks.
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(123);
        // Bit 0x10000 rewrites only tvTitle's text, not its visibility or color.
        super.requestRebind();
    }

    @Override
    public void setTopBackground(@Nullable java.lang.Integer TopBackground) {
        this.mTopBackground = TopBackground;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(124);
        // A color value, not a resource id: it goes straight to convertColorToDrawable.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so every call returns false and no rebind is requested
        // from here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a setter that runs during
        // this pass sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields to locals gives the whole pass one consistent set of values even if a
        // setter runs meanwhile.
        android.view.View.OnClickListener backListener = mBackListener;
        java.lang.Boolean hideBackIcon = mHideBackIcon;
        java.lang.Boolean isBlackBackground = mIsBlackBackground;
        java.lang.Boolean isRightDrwable = mIsRightDrwable;
        java.lang.Boolean isTranslate = mIsTranslate;
        java.lang.Boolean iscustom = mIscustom;
        java.lang.String leftTitle = mLeftTitle;
        android.graphics.drawable.Drawable rightDrawable = mRightDrawable;
        android.view.View.OnClickListener rightListener = mRightListener;
        android.graphics.drawable.Drawable rightSecondDrawable = mRightSecondDrawable;
        android.view.View.OnClickListener rightSecondListener = mRightSecondListener;
        java.lang.String rightSecondTitle = mRightSecondTitle;
        java.lang.String rightTitle = mRightTitle;
        java.lang.String rightUnReadStr = mRightUnReadStr;
        java.lang.Boolean showDevideLine = mShowDevideLine;
        java.lang.Integer textColor = mTextColor;
        java.lang.String title = mTitle;
        java.lang.Integer topBackground = mTopBackground;
        int titleColor = 0;
        android.graphics.drawable.Drawable barBackground = null;
        android.graphics.drawable.Drawable backDrawable = null;
        android.graphics.drawable.Drawable rightShownDrawable = null;

        // Mask 0x40004 is bit 2 (isBlackBackground) plus bit 18; safeUnbox turns a null Boolean
        // into false, so an unset flag gives the white arrow.
        if ((dirtyFlags & 0x40004L) != 0) {
            // a light bar takes the black arrow, a dark or see-through one the white arrow
            backDrawable = ViewDataBinding.safeUnbox(isBlackBackground) ? getDrawableFromResource(this.imgBack, R.mipmap.back_ic_black_arrow) : getDrawableFromResource(this.imgBack, R.mipmap.btn_top_back);
        }
        // Example: textColor null with isBlackBackground true gives black; once textColor holds
        // any value, it wins in both cases.
        if ((dirtyFlags & 0x48004L) != 0) {
            // textColor ?? (isBlackBackground ? @android:color/black : @android:color/white)
            titleColor = textColor != null ? textColor : (ViewDataBinding.safeUnbox(isBlackBackground) ? getColorFromResource(this.tvTitle, android.R.color.black) : getColorFromResource(this.tvTitle, android.R.color.white));
        }
        // Example: isTranslate and topBackground both null give a white bar; topBackground set
        // with isTranslate true still gives a transparent one.
        if ((dirtyFlags & 0x60010L) != 0) {
            // isTranslate ? @android:color/transparent : (topBackground ?? @android:color/white)
            barBackground = androidx.databinding.adapters.Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(isTranslate) ? getColorFromResource(this.titleRoot, android.R.color.transparent) : (topBackground != null ? topBackground : getColorFromResource(this.titleRoot, android.R.color.white)));
        }
        if ((dirtyFlags & 0x40088L) != 0) {
            // rightDrawable counts only while isRightDrwable is true; with it null or false the
            // right action shows no icon.
            rightShownDrawable = ViewDataBinding.safeUnbox(isRightDrwable) ? rightDrawable : null;
        }
        // batch finished
        if ((dirtyFlags & 0x40001L) != 0) {
            // A null listener clears any earlier click handler on the back button.
            this.imgBack.setOnClickListener(backListener);
        }
        if ((dirtyFlags & 0x40002L) != 0) {
            // GONE rather than INVISIBLE, so a hidden back button takes no space in the bar.
            this.imgBack.setVisibility(ViewDataBinding.safeUnbox(hideBackIcon) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x40004L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgBack, backDrawable);
        }
        if ((dirtyFlags & 0x48004L) != 0) {
            // The unread badge and the divider are not among the recolored views.
            this.tvTitle.setTextColor(titleColor);
            this.tvTitleLeft.setTextColor(titleColor);
            this.tvTitleRight.setTextColor(titleColor);
            this.mboundView6.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleRoot, barBackground);
        }
        if ((dirtyFlags & 0x50000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x40020L) != 0) {
            // a custom bar shows the left title in place of the centred one
            this.tvTitle.setVisibility(ViewDataBinding.safeUnbox(iscustom) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x40060L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleLeft, leftTitle);
            // Shown when the bar is custom or a left title is given: iscustom false with leftTitle
            // "Home" shows it beside the centred title, while iscustom true with an empty
            // leftTitle shows it empty.
            this.tvTitleLeft.setVisibility(ViewDataBinding.safeUnbox(iscustom) || !android.text.TextUtils.isEmpty(leftTitle) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x41088L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleRight, rightTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvTitleRight, rightShownDrawable);
            // Shown if it has text or an icon: an empty rightTitle with isRightDrwable true and a
            // drawable still gives an icon-only action.
            this.tvTitleRight.setVisibility(!android.text.TextUtils.isEmpty(rightTitle) || rightShownDrawable != null ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x40100L) != 0) {
            this.tvTitleRight.setOnClickListener(rightListener);
        }
        if ((dirtyFlags & 0x40a00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, rightSecondTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.mboundView6, rightSecondDrawable);
            // Unlike the first action, no flag gates the icon: any non-null rightSecondDrawable is
            // shown.
            this.mboundView6.setVisibility(!android.text.TextUtils.isEmpty(rightSecondTitle) || rightSecondDrawable != null ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x40400L) != 0) {
            this.mboundView6.setOnClickListener(rightSecondListener);
        }
        if ((dirtyFlags & 0x42000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, rightUnReadStr);
            // TextUtils.isEmpty treats null and "" alike, so clearing the count with either hides
            // the badge.
            this.mboundView7.setVisibility(android.text.TextUtils.isEmpty(rightUnReadStr) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x44000L) != 0) {
            // A null showDevideLine unboxes to false, so the divider stays hidden unless set to
            // true.
            this.mboundView8.setVisibility(ViewDataBinding.safeUnbox(showDevideLine) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backListener
        flag 1 (0x2L): hideBackIcon
        flag 2 (0x4L): isBlackBackground
        flag 3 (0x8L): isRightDrwable
        flag 4 (0x10L): isTranslate
        flag 5 (0x20L): iscustom
        flag 6 (0x40L): leftTitle
        flag 7 (0x80L): rightDrawable
        flag 8 (0x100L): rightListener
        flag 9 (0x200L): rightSecondDrawable
        flag 10 (0x400L): rightSecondListener
        flag 11 (0x800L): rightSecondTitle
        flag 12 (0x1000L): rightTitle
        flag 13 (0x2000L): rightUnReadStr
        flag 14 (0x4000L): showDevideLine
        flag 15 (0x8000L): textColor
        flag 16 (0x10000L): title
        flag 17 (0x20000L): topBackground
        flag 18 (0x40000L): null
    flag mapping end*/
    //end
}
