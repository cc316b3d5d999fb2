/*
 * Declares the binding type for R.layout.item_rv_grab: it holds the layout's TextView and one
 * bindable String named value, whose setter is left to a subclass. Every static inflate and bind
 * overload passes R.layout.item_rv_grab to ViewDataBinding, and the mapper in DataBinderMapperImpl
 * then checks the view tag and constructs ItemRvGrabBindingImpl.
 */
package com.lh.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.resource.R;

public abstract class ItemRvGrabBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvValue;

    @Bindable
    protected String mValue;

    protected ItemRvGrabBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvValue = tvValue;
    }

    public abstract void setValue(@Nullable String value);

    @Nullable
    public String getValue() {
        return mValue;
    }

    @NonNull
    public static ItemRvGrabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvGrabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout into root and attaches it to root only when attachToRoot is true.
        return ViewDataBinding.<ItemRvGrabBinding>inflateInternal(inflater, R.layout.item_rv_grab,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRvGrabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvGrabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<ItemRvGrabBinding>inflateInternal(inflater, R.layout.item_rv_grab,
                null, false, bindingComponent);
    }

    public static ItemRvGrabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvGrabBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast holds because the mapper builds ItemRvGrabBindingImpl for this layout id. A
        // view with no tag throws RuntimeException, and a view with the wrong tag throws
        // IllegalArgumentException.
        return (ItemRvGrabBinding)bind(bindingComponent, view, R.layout.item_rv_grab);
    }
}
