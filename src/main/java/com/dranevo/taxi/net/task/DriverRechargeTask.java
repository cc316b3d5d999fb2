/*
 * Forwards a caller-built DriverRechargeBuild to DriverRechargeNet and relays the outcome to an
 * optional Back listener. The two constructors differ only in dialog handling: one takes an
 * explicit showDialog flag, the other uses the base constructor without one.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver_account.DriverRechargeBuild;
import com.dranevo.api.sdk.net.driver.port.DriverRechargeNet;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class DriverRechargeTask extends BaseBBXTask {
    DriverRechargeBuild build;

    public DriverRechargeTask(Context context, DriverRechargeBuild build,
                              Back back) {
        // No flag is passed here, so dialog behaviour follows the base class default rather than a
        // caller choice.
        super(context);
        this.back = back;
        this.build = build;
    }

    public DriverRechargeTask(Context context, DriverRechargeBuild build, boolean showDialog, Back back) {
        super(context, showDialog);
        this.back = back;
        this.build = build;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return new DriverRechargeNet(context, build.toJson());
    }

    @Override
    public void onFailed(int errcode, String msg, Object obj) {
        super.onFailed(errcode, msg, obj);
        if (back != null) {
            back.fail(errcode, msg, obj);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        if (back != null) {
            back.success(obj);
        }
    }
}
