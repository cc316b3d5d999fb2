/*
 * Links AuthenticationResultActivity's five summary TextViews and its submit button to the views
 * found under a given root, and breaks those links again in unbind. The submit click goes through
 * a debouncing listener to onViewClicked, so rapid repeat taps are dropped.
 */
package com.dranevo.taxi.activity.register;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class AuthenticationResultActivity_ViewBinding implements Unbinder {
    private AuthenticationResultActivity target;

    private View submitView;

    @UiThread
    public AuthenticationResultActivity_ViewBinding(AuthenticationResultActivity target) {
        // With no explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationResultActivity_ViewBinding(final AuthenticationResultActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the given field description if an id is missing or the
        // view has the wrong type.
        target.tvAuthenticationInfoName = Utils.findRequiredViewAsType(source, R.id.tv_authentication_info_name, "field 'tvAuthenticationInfoName'", TextView.class);
        target.tvAuthenticationInfoIdCard = Utils.findRequiredViewAsType(source, R.id.tv_authentication_info_id_card, "field 'tvAuthenticationInfoIdCard'", TextView.class);
        target.tvAuthenticationInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_authentication_info_time, "field 'tvAuthenticationInfoTime'", TextView.class);
        target.tvAuthenticationInfoCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_authentication_info_car_number, "field 'tvAuthenticationInfoCarNumber'", TextView.class);
        target.tvAuthenticationInfoOwner = Utils.findRequiredViewAsType(source, R.id.tv_authentication_info_owner, "field 'tvAuthenticationInfoOwner'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationResultActivity target = this.target;
        // unbind may run only once; a second call throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAuthenticationInfoName = null;
        target.tvAuthenticationInfoIdCard = null;
        target.tvAuthenticationInfoTime = null;
        target.tvAuthenticationInfoCarNumber = null;
        target.tvAuthenticationInfoOwner = null;

        // The click listener is removed so the button no longer holds the activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
