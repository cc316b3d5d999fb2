/*
 * Connects TransportAuthencationActivity to its layout: the constructor looks up seven views by
 * id, stores them in the activity's fields, and attaches debouncing click listeners to five views,
 * all of which forward to onViewClicked. References to the clicked views are kept so unbind can
 * detach their listeners and null every field it set. Binding must run after the layout is
 * inflated, because each lookup is required and fails when the id is absent.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.dranevo.taxi.view.widget.informationcardview.InformationPhotographCardView;

public class TransportAuthencationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks bindings that are already cleared.
     */
    private TransportAuthencationActivity target;

    /**
     * These five views are held only so unbind can remove their click listeners.
     */
    private View viewUploadInformation;
    private View viewEndDate;
    private View viewTopLeftLayout;
    private View viewCertificateDate;
    private View viewStartDate;

    @UiThread
    public TransportAuthencationActivity_ViewBinding(TransportAuthencationActivity target) {
        // Uses the window's decor view as the root, so the whole content tree is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransportAuthencationActivity_ViewBinding(final TransportAuthencationActivity target, View source) {
        this.target = target;

        View view;
        target.carviewFront = Utils.findRequiredViewAsType(source, R.id.carview_front, "field 'carviewFront'", InformationPhotographCardView.class);
        target.etCertifyingAuthority = Utils.findRequiredViewAsType(source, R.id.et_certifying_authority, "field 'etCertifyingAuthority'", EditText.class);
        target.tvCertificateDate = Utils.findRequiredViewAsType(source, R.id.tv_certificate_date, "field 'tvCertificateDate'", TextView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        // The upload view is both a bound field and a click target, so it is found once, cast for
        // the field, and kept for the listener.
        view = Utils.findRequiredView(source, R.id.tv_upload_information, "field 'tvUploadInformation' and method 'onViewClicked'");
        target.tvUploadInformation = Utils.castView(view, R.id.tv_upload_information, "field 'tvUploadInformation'", TextView.class);
        viewUploadInformation = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not run
        // onViewClicked twice, for example starting two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etTransportNumber = Utils.findRequiredViewAsType(source, R.id.et_transport_number, "field 'etTransportNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onViewClicked'");
        viewTopLeftLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_information_certificate_date, "method 'onViewClicked'");
        viewCertificateDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_information_start_date, "method 'onViewClicked'");
        viewStartDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_information_end_date, "method 'onViewClicked'");
        viewEndDate = view;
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
        TransportAuthencationActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.carviewFront = null;
        target.etCertifyingAuthority = null;
        target.tvCertificateDate = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvUploadInformation = null;
        target.etTransportNumber = null;

        // Removing the listeners drops their references to the activity, along with the activity's
        // view fields nulled above.
        viewUploadInformation.setOnClickListener(null);
        viewUploadInformation = null;
        viewTopLeftLayout.setOnClickListener(null);
        viewTopLeftLayout = null;
        viewCertificateDate.setOnClickListener(null);
        viewCertificateDate = null;
        viewStartDate.setOnClickListener(null);
        viewStartDate = null;
        viewEndDate.setOnClickListener(null);
        viewEndDate = null;
    }
}
