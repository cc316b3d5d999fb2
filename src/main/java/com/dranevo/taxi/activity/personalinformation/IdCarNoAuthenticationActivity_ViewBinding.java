/*
 * Butter Knife binding for IdCarNoAuthenticationActivity. The constructor looks up the card views
 * and text views by id, stores them in the activity's fields, and routes clicks on the upload
 * button and top-left layout to the activity's onClick. unbind clears those fields and listeners,
 * and may run only once per binding.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.dranevo.taxi.view.widget.informationcardview.InformationPhotographCardView;

public class IdCarNoAuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the fields. It is null after unbinding, which makes a second unbind
     * throw.
     */
    private IdCarNoAuthenticationActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View viewTopLeftLayout;
    private View viewUploadInformation;

    @UiThread
    public IdCarNoAuthenticationActivity_ViewBinding(IdCarNoAuthenticationActivity target) {
        // Binding to an activity uses its window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdCarNoAuthenticationActivity_ViewBinding(final IdCarNoAuthenticationActivity target, View source) {
        this.target = target;

        // Each required lookup throws with a message naming the field if the id is absent from the
        // layout.
        target.carviewFront = Utils.findRequiredViewAsType(source, R.id.carview_front, "field 'carviewFront'", InformationPhotographCardView.class);
        target.carviewBack = Utils.findRequiredViewAsType(source, R.id.carview_back, "field 'carviewBack'", InformationPhotographCardView.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
        target.tvIdCardNo = Utils.findRequiredViewAsType(source, R.id.tv_id_card_no, "field 'tvIdCardNo'", TextView.class);
        // The upload button is looked up once and serves both as the bound field and as a click
        // source.
        View view = Utils.findRequiredView(source, R.id.tv_upload_information, "field 'tvUploadInformation' and method 'onClick'");
        target.tvUploadInformation = Utils.castView(view, R.id.tv_upload_information, "field 'tvUploadInformation'", TextView.class);
        viewUploadInformation = view;
        // DebouncingOnClickListener ignores clicks arriving right after one has fired, which
        // limits double-tap submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // top_left_layout is not stored on the activity; it is kept here only so its listener can
        // be removed.
        view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
        viewTopLeftLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IdCarNoAuthenticationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.carviewFront = null;
        target.carviewBack = null;
        target.tvDriverName = null;
        target.tvIdCardNo = null;
        target.tvUploadInformation = null;

        // Listeners are removed so the views stop referencing the activity after unbinding.
        viewUploadInformation.setOnClickListener(null);
        viewUploadInformation = null;
        viewTopLeftLayout.setOnClickListener(null);
        viewTopLeftLayout = null;

        this.target = null;
    }
}
