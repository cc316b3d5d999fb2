/*
 * Binds the views of the line-report dialog's holder by id and later clears them. The constructor
 * fills each holder field from the inflated layout. unbind drops the holder reference and nulls
 * those fields, and it may run only once.
 */
package com.dranevo.taxi.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class ReportChoiceLineDialog$ViewHolder_ViewBinding implements Unbinder {
    private ReportChoiceLineDialog.ViewHolder target;

    /**
     * Each lookup fails with an exception naming the field when the id is absent from source or
     * the view has another type, so a layout change shows up here rather than as a later null.
     */
    @UiThread
    public ReportChoiceLineDialog$ViewHolder_ViewBinding(ReportChoiceLineDialog.ViewHolder target, View source) {
        this.target = target;

        target.topBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", ImageView.class);
        target.rlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'rlTopLayout'", RelativeLayout.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        target.rcvLine = Utils.findRequiredViewAsType(source, R.id.rcv_line, "field 'rcvLine'", RecyclerView.class);
        target.rcvArea = Utils.findRequiredViewAsType(source, R.id.rcv_area, "field 'rcvArea'", RecyclerView.class);
        target.btnCheckReport = Utils.findRequiredViewAsType(source, R.id.btn_check_report, "field 'btnCheckReport'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportChoiceLineDialog.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBack = null;
        target.rlTopLayout = null;
        target.topTitle = null;
        target.rcvLine = null;
        target.rcvArea = null;
        target.btnCheckReport = null;
    }
}
