/*
 * Submits a caller-built CiticPayBuild and relays the result to an optional Back. The two
 * constructors differ only in whether showTint is passed to the base class or its one-argument
 * form is used; the build is sent as given, with no credentials added here.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver_account.CiticPayBuild;
import com.dranevo.api.sdk.net.driver.port.CiticPayNet;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class CiticPayTask extends BaseBBXTask {

    CiticPayBuild payBuild;

    public CiticPayTask(Context context, CiticPayBuild build, boolean showTint, Back back) {
        super(context, showTint);
        this.back = back;
        payBuild = build;
    }

    public CiticPayTask(Context context, CiticPayBuild build, Back back) {
        super(context);
        this.back = back;
        payBuild = build;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Serialised at run time, so later edits to the shared build are included.
        return new CiticPayNet(context, payBuild.toJson());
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
