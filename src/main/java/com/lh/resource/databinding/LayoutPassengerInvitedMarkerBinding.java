/*
 * Declares the binding type for R.layout.layout_passenger_invited_marker. It holds four views from
 * that layout and has no bindable variables, so callers fill the views directly through these
 * fields. Every static inflate and bind overload passes the layout id to ViewDataBinding, and
 * DataBinderMapperImpl checks the tag and constructs LayoutPassengerInvitedMarkerBindingImpl.
 */
package com.lh.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.resource.R;

public abstract class LayoutPassengerInvitedMarkerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMarkerType;
    @NonNull
    public final LinearLayout llMarker;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvTime;

    /**
     * The constructor only stores the views it receives. With no variables to bind, no binding
     * pass changes their content.
     */
    protected LayoutPassengerInvitedMarkerBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, ImageView ivMarkerType, LinearLayout llMarker,
                                                  TextView tvAddress, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMarkerType = ivMarkerType;
        this.llMarker = llMarker;
        this.tvAddress = tvAddress;
        this.tvTime = tvTime;
    }

    @NonNull
    public static LayoutPassengerInvitedMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPassengerInvitedMarkerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the marker layout and attaches it to root only when attachToRoot is true.
        return ViewDataBinding.<LayoutPassengerInvitedMarkerBinding>inflateInternal(inflater, R.layout.layout_passenger_invited_marker,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPassengerInvitedMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPassengerInvitedMarkerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates the marker with no parent; the caller must attach or otherwise use the returned
        // root.
        return ViewDataBinding.<LayoutPassengerInvitedMarkerBinding>inflateInternal(inflater, R.layout.layout_passenger_invited_marker,
                null, false, bindingComponent);
    }

    public static LayoutPassengerInvitedMarkerBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPassengerInvitedMarkerBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // This succeeds only if the view carries the tag
        // "layout/layout_passenger_invited_marker_0". A view with no tag throws RuntimeException,
        // and a view with a different tag throws IllegalArgumentException.
        return (LayoutPassengerInvitedMarkerBinding)bind(bindingComponent, view, R.layout.layout_passenger_invited_marker);
    }
}
