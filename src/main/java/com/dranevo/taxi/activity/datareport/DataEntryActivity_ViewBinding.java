/*
 * Connects DataEntryActivity to its layout by finding each view by id, assigning it to the
 * matching activity field, and attaching click listeners that forward to the activity's onClick.
 * The views that receive listeners are also kept here so that unbind can detach them and null the
 * activity fields. unbind may be called only once.
 */
package com.dranevo.taxi.activity.datareport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class DataEntryActivity_ViewBinding implements Unbinder {
    private DataEntryActivity target;

    /**
     * These references exist only so that unbind can remove the listeners. tv_car_mileage_txt has
     * no activity field and is held only here.
     */
    private View viewCarMileageStatus;
    private View viewCarMileageTxt;
    private View viewDataReportTxt;
    private View viewDataReportStatus;
    private View viewCommit;

    @UiThread
    public DataEntryActivity_ViewBinding(DataEntryActivity target) {
        // Looks views up from the window's decor view, so the content view must already be set, as
        // DataEntryActivity.onCreate does before super.onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DataEntryActivity_ViewBinding(final DataEntryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted description is used in that error message.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // Finding and casting are separate steps because the same view is stored in a field and
        // also gets a listener.
        view = Utils.findRequiredView(source, R.id.tv_car_mileage_status, "field 'tvCarMileageStatus' and method 'onClick'");
        target.tvCarMileageStatus = Utils.castView(view, R.id.tv_car_mileage_status, "field 'tvCarMileageStatus'", TextView.class);
        viewCarMileageStatus = view;
        // The debouncing listener drops rapid repeated clicks, so a double tap does not open two
        // activities or two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        view = Utils.findRequiredView(source, R.id.tv_data_report_txt, "field 'tvDataReportTxt' and method 'onClick'");
        target.tvDataReportTxt = Utils.castView(view, R.id.tv_data_report_txt, "field 'tvDataReportTxt'", TextView.class);
        viewDataReportTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_data_report_status, "field 'tvDataReportStatus' and method 'onClick'");
        target.tvDataReportStatus = Utils.castView(view, R.id.tv_data_report_status, "field 'tvDataReportStatus'", TextView.class);
        viewDataReportStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvErrorReason = Utils.findRequiredViewAsType(source, R.id.tv_error_reason, "field 'tvErrorReason'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only a click handler is bound here, because the activity declares no field for this
        // view.
        view = Utils.findRequiredView(source, R.id.tv_car_mileage_txt, "method 'onClick'");
        viewCarMileageTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DataEntryActivity target = this.target;
        // A second unbind call fails here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.tvCarMileageStatus = null;
        target.view = null;
        target.tvDataReportTxt = null;
        target.tvDataReportStatus = null;
        target.tvErrorReason = null;
        target.tvCommit = null;

        // Removing the listeners drops the anonymous classes that reference the activity, so the
        // views no longer keep it reachable.
        this.viewCarMileageStatus.setOnClickListener(null);
        this.viewCarMileageStatus = null;
        this.viewDataReportTxt.setOnClickListener(null);
        this.viewDataReportTxt = null;
        this.viewDataReportStatus.setOnClickListener(null);
        this.viewDataReportStatus = null;
        this.viewCommit.setOnClickListener(null);
        this.viewCommit = null;
        this.viewCarMileageTxt.setOnClickListener(null);
        this.viewCarMileageTxt = null;
    }
}
