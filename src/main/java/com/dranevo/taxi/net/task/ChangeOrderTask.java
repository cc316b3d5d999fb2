/*
 * Asks the server to change an order for a passenger, sending a free-text reason, a numeric reason
 * type and the driver's current location, and relays the result to an optional Back. Everything is
 * assembled in the constructor, so the request reflects the credentials and position at that
 * moment.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.ChangeOrderBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.net.driver.conn.ChangeOrderNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class ChangeOrderTask extends BaseBBXTask {

    /**
     * Public and serialised only when the task runs, so edits made to it before then are included.
     */
    public ChangeOrderBuild build;

    public ChangeOrderTask(Context context, String reason, int reason_type, String order_id, String passenger_id, Back back) {
        super(context);
        build = new ChangeOrderBuild(context);
        Login login = BaseSDK.getUser(context);
        build.access_token = login.access_token;
        build.uid = login.uid;
        build.passenger_id = passenger_id;
        build.order_id = order_id;
        build.reason = reason;
        build.reason_type = reason_type;
        // The location is read from BaseSDK.getLocationBD once, at construction time.
        build.location = BaseSDK.getLocationBD(context);
        this.back = back;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return new ChangeOrderNet(context, build.toJson());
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
