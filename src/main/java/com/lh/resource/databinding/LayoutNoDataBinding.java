/*
 * Declares the binding type for R.layout.layout_no_data. It holds the layout's root LinearLayout
 * and its TextView, plus three bindable inputs: a description string, a Boolean flag and a
 * Drawable, whose setters are left to a subclass. Every static inflate and bind overload passes
 * R.layout.layout_no_data to ViewDataBinding, and DataBinderMapperImpl checks the tag and
 * constructs LayoutNoDataBindingImpl. The image view in the layout is not exposed here.
 */
package com.lh.resource.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.resource.R;

public abstract class LayoutNoDataBinding extends ViewDataBinding {
    /**
     * This is also the binding root, and its visibility is what the flag controls.
     */
    @NonNull
    public final LinearLayout layoutNoData;
    @NonNull
    public final TextView tvNoData;

    @Bindable
    protected String mNoDataDesc;
    /**
     * Because the flag is a Boolean object, it can be null; LayoutNoDataBindingImpl treats null
     * the same as false.
     */
    @Bindable
    protected Boolean mIsNodata;
    /**
     * This stores the drawable only; the subclass places it on the layout's image view during a
     * binding pass.
     */
    @Bindable
    protected Drawable mImageSrc;

    protected LayoutNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout layoutNoData, TextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNoData = layoutNoData;
        this.tvNoData = tvNoData;
    }

    /**
     * An implementation must record the change so the next binding pass picks it up; the getter
     * only returns the stored field.
     */
    public abstract void setNoDataDesc(@Nullable String NoDataDesc);

    @Nullable
    public String getNoDataDesc() {
        return mNoDataDesc;
    }

    public abstract void setIsNodata(@Nullable Boolean IsNodata);

    @Nullable
    public Boolean getIsNodata() {
        // This returns the stored value as it was assigned, even while a rebind is still pending.
        return mIsNodata;
    }

    public abstract void setImageSrc(@Nullable Drawable ImageSrc);

    @Nullable
    public Drawable getImageSrc() {
        return mImageSrc;
    }

    @NonNull
    public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Attaches the inflated layout to root only when attachToRoot is true.
        return ViewDataBinding.<LayoutNoDataBinding>inflateInternal(inflater, R.layout.layout_no_data,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller must place the returned root view itself.
        return ViewDataBinding.<LayoutNoDataBinding>inflateInternal(inflater, R.layout.layout_no_data,
                null, false, bindingComponent);
    }

    public static LayoutNoDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNoDataBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast depends on the mapper returning LayoutNoDataBindingImpl for this layout id. A
        // view without the "layout/layout_no_data_0" tag throws instead.
        return (LayoutNoDataBinding)bind(bindingComponent, view, R.layout.layout_no_data);
    }
}
