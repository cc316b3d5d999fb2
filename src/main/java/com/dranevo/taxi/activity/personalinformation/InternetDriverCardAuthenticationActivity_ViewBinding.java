/*
 * Connects the activity's views and click handlers. The constructor looks up each required view
 * under a root view, assigns it to the activity's field, and routes clicks on the upload button,
 * back button and four date rows to onViewClicked. The clickable views are kept in this object so
 * that unbind can detach their listeners. unbind clears the activity's fields and this object's
 * references, and may be called only once.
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

public class InternetDriverCardAuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value makes a second unbind throw.
     */
    private InternetDriverCardAuthenticationActivity target;

    /**
     * Kept only so unbind can detach listeners; the back button and date rows have no field in the
     * activity and are referenced only here.
     */
    private View viewUploadInformation;
    private View viewTopLeftLayout;
    private View viewCertificateDate;
    private View viewFirstCertificateDate;
    private View viewStartDate;
    private View viewEndDate;

    @UiThread
    public InternetDriverCardAuthenticationActivity_ViewBinding(InternetDriverCardAuthenticationActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InternetDriverCardAuthenticationActivity_ViewBinding(final com.dranevo.taxi.activity.personalinformation.InternetDriverCardAuthenticationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and
        // the text names the field in that error.
        target.carviewFront = Utils.findRequiredViewAsType(source, R.id.carview_front, "field 'carviewFront'", InformationPhotographCardView.class);
        target.etCertifyingAuthority = Utils.findRequiredViewAsType(source, R.id.et_certifying_authority, "field 'etCertifyingAuthority'", EditText.class);
        target.tvCertificateDate = Utils.findRequiredViewAsType(source, R.id.tv_certificate_date, "field 'tvCertificateDate'", TextView.class);
        target.tvFirstCertificateDate = Utils.findRequiredViewAsType(source, R.id.tv_first_certificate_date, "field 'tvFirstCertificateDate'", TextView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        // The upload button is both a field and a click target, so it is looked up once and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_upload_information, "field 'tvUploadInformation' and method 'onViewClicked'");
        target.tvUploadInformation = Utils.castView(view, R.id.tv_upload_information, "field 'tvUploadInformation'", TextView.class);
        viewUploadInformation = view;
        // DebouncingOnClickListener drops a click arriving right after another, so a quick double
        // tap does not start two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back button is only a click target; it forwards to onViewClicked, which calls
        // onBackPressed.
        view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onViewClicked'");
        viewTopLeftLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_information_certificate_date, "method 'onViewClicked'");
        viewCertificateDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_information_first_certificate_date, "method 'onViewClicked'");
        viewFirstCertificateDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_information_start_date, "method 'onViewClicked'");
        viewStartDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_information_end_date, "method 'onViewClicked'");
        viewEndDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * The activity's fields are nulled first, then each click listener is detached before its
     * reference is dropped.
     */
    @Override
    @CallSuper
    public void unbind() {
        InternetDriverCardAuthenticationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.carviewFront = null;
        target.etCertifyingAuthority = null;
        target.tvCertificateDate = null;
        target.tvFirstCertificateDate = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvUploadInformation = null;

        // Removing the listener releases the anonymous handler, which holds the activity as
        // target.
        viewUploadInformation.setOnClickListener(null);
        viewUploadInformation = null;
        viewTopLeftLayout.setOnClickListener(null);
        viewTopLeftLayout = null;
        viewCertificateDate.setOnClickListener(null);
        viewCertificateDate = null;
        viewFirstCertificateDate.setOnClickListener(null);
        viewFirstCertificateDate = null;
        viewStartDate.setOnClickListener(null);
        viewStartDate = null;
        viewEndDate.setOnClickListener(null);
        viewEndDate = null;
    }
}
