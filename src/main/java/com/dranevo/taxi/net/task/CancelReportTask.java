/*
 * Sends a cancellation report built by the caller and forwards the outcome to an optional Back. It
 * adds no uid or token itself; the request is sent exactly as the caller filled it.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.CancelReportBuilder;
import com.dranevo.api.sdk.net.driver.conn.CancelReportNet;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class CancelReportTask extends BaseBBXTask {


    public CancelReportTask(Context context, Back back, CancelReportBuilder bulilder) {
        super(context, true);
        this.back = back;
        reportBuilder = bulilder;
    }

    CancelReportBuilder reportBuilder;

    @SuppressWarnings("unchecked")
    @Override
    protected Object doInBackground(Object... params) {
        // The builder is serialised only when the task runs, so changes made to it after
        // construction are still sent.
        return new CancelReportNet(context, reportBuilder.toJson());
    }

    @Override
    public void onFailed(int code, String message, Object disapatch) {
        super.onFailed(code, message, disapatch);
        if (back != null) {
            back.fail(code, message, disapatch);
        }
    }

    @Override
    public void onSuccess(Object result) {
        if (back != null) {
            back.success(result);
        }
    }

}
