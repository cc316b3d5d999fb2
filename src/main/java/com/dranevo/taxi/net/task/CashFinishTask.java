/*
 * Submits a cash-finish request for one order, identified by line, order and passenger ids, and
 * hands the outcome to an optional Back. Only the ids are kept at construction; the credential
 * lookup and request assembly happen in the background step.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.CashFinishBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.net.driver.conn.CashFinishNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class CashFinishTask extends BaseBBXTask {

    String lineId;
    String orderId;
    String passengerId;

    public CashFinishTask(Context context, Back back, String lineId, String orderId, String passengerId) {
        // back goes to the base constructor as well as into the field.
        super(context, back);
        this.back = back;
        this.lineId = lineId;
        this.orderId = orderId;
        this.passengerId = passengerId;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The user is read at run time rather than at construction, so a login that changes in
        // between is reflected in the request.
        CashFinishBuild build = new CashFinishBuild(context);
        Login login = BaseSDK.getUser(context);
        build.access_token = login.access_token;
        build.uid = login.uid;

        build.line_id = lineId;
        build.passenger_id = passengerId;
        build.order_id = orderId;
        return new CashFinishNet(context, build.toJson());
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
