/*
 * Wires the tv_upload view of AbnormalHanderActivity to the activity's onClick method. The
 * constructor looks the view up under the given root, failing if it is absent, and installs a
 * debouncing listener that forwards clicks to the activity. unbind clears the target, the listener
 * and the view reference, and may be called only once.
 */
package com.dranevo.taxi.epidemic_prevention;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class AbnormalHanderActivity_ViewBinding implements Unbinder {
    private AbnormalHanderActivity target;

    private View uploadView;

    @UiThread
    public AbnormalHanderActivity_ViewBinding(AbnormalHanderActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AbnormalHanderActivity_ViewBinding(final AbnormalHanderActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onClick'");
        uploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        uploadView.setOnClickListener(null);
        uploadView = null;
    }
}
