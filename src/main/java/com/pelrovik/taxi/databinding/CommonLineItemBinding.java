/*
 * Abstract binding for the common_line_item layout: it holds the four bindable values and the root
 * LinearLayout and declares setters that the generated Impl class fills in. The static inflate and
 * bind factories return this type, so callers never name the Impl class. Getters return the last
 * value stored by a setter.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CommonLineItemBinding extends ViewDataBinding {

    @Bindable
    protected Boolean mIsSelect;
    @Bindable
    protected String mTime;
    @Bindable
    protected String mStart;
    @Bindable
    protected String mEnd;

    @NonNull
    public final LinearLayout llItem;
    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the Impl passes 0.
     */
    protected CommonLineItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llItem
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llItem = llItem;
    }
    /**
     * Each setter stores its value and schedules a rebind in the Impl class.
     */
    public abstract void setIsSelect(@Nullable Boolean IsSelect);
    public abstract void setTime(@Nullable String Time);
    public abstract void setStart(@Nullable String Start);
    public abstract void setEnd(@Nullable String End);
    @Nullable
    public Boolean getIsSelect() {
        return mIsSelect;
    }
    @Nullable
    public String getTime() {
        return mTime;
    }
    @Nullable
    public String getStart() {
        return mStart;
    }
    @Nullable
    public String getEnd() {
        return mEnd;
    }
    @NonNull
    public static CommonLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is whatever component the app
        // registered, or null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller adds the root view
        // itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommonLineItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates common_line_item and returns the binding created for that
        // layout, cast to this type.
        return ViewDataBinding.<CommonLineItemBinding>inflateInternal(inflater, com.pelrovik.taxi.R.layout.common_line_item, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static CommonLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommonLineItemBinding>inflateInternal(inflater, com.pelrovik.taxi.R.layout.common_line_item, null, false, component);
    }
    @Deprecated
    public static CommonLineItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a common_line_item layout, since the binding found for it
        // is cast to this type.
        return (CommonLineItemBinding)bind(component, view, com.pelrovik.taxi.R.layout.common_line_item);
    }
}
