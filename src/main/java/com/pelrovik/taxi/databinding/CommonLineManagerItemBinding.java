/*
 * Abstract binding for the common_line_manager_item layout: it holds the time, start and end
 * values and the edit ImageView, and declares setters that the generated Impl fills in. The static
 * inflate and bind factories return this type for the matching layout, and the getters return the
 * last value stored by each setter.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CommonLineManagerItemBinding extends ViewDataBinding {

    @Bindable
    protected String mTime;
    @Bindable
    protected String mStart;
    @Bindable
    protected String mEnd;

    /**
     * Public so callers can attach their own handling to the edit icon; no binding expression
     * touches it.
     */
    @NonNull
    public final ImageView ivEdit;
    /**
     * The Impl passes 0 for _localFieldCount, because nothing is observed.
     */
    protected CommonLineManagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivEdit
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEdit = ivEdit;
    }
    public abstract void setTime(@Nullable String Time);
    public abstract void setStart(@Nullable String Start);
    public abstract void setEnd(@Nullable String End);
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
    public static CommonLineManagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonLineManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommonLineManagerItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonLineManagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates common_line_manager_item and returns the binding created for
        // that layout, cast to this type.
        return ViewDataBinding.<CommonLineManagerItemBinding>inflateInternal(inflater, com.pelrovik.taxi.R.layout.common_line_manager_item, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static CommonLineManagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommonLineManagerItemBinding>inflateInternal(inflater, com.pelrovik.taxi.R.layout.common_line_manager_item, null, false, component);
    }
    @Deprecated
    public static CommonLineManagerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a common_line_manager_item layout, or the cast fails.
        return (CommonLineManagerItemBinding)bind(component, view, com.pelrovik.taxi.R.layout.common_line_manager_item);
    }
}
