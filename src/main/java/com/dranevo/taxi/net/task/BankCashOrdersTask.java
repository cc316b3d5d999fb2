/*
 * Posts a caller-built GetOrderBuild to "/api/driverTrace" inside a PayAgentBuild carrying the
 * logged-in user's uid and access token. The reply is parsed with BankCashOrdersNet, and success
 * or failure is forwarded to the inherited back callback.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver_account.GetOrderBuild;
import com.dranevo.api.sdk.model.driver_account.PayAgentBuild;
import com.dranevo.api.sdk.net.driver.port.BankCashOrdersNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class BankCashOrdersTask extends BaseBBXTask {
    GetOrderBuild orderBuild;
    PayAgentBuild payAgentRequest;

    public BankCashOrdersTask(Context c, boolean progress,
                              GetOrderBuild orderBuild, Back back) {
        super(c, progress);
        // The caller's orderBuild becomes the params with no field added here, so every value the
        // query needs must already be set by the caller.
        this.orderBuild = orderBuild;
        this.back = back;
        Login login = BaseSDK.getUser(c);
        payAgentRequest = new PayAgentBuild(c);
        payAgentRequest.uid = login.uid;
        payAgentRequest.access_token = login.access_token;
        payAgentRequest.domain = "/api/driverTrace";
        payAgentRequest.params = orderBuild;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return new BankCashOrdersNet(context, payAgentRequest.toJson());
    }

    @Override
    public void onFailed(int code, String error, Object data) {
        super.onFailed(code, error, data);
        back.fail(code, error, data);
    }

    @Override
    public void onSuccess(Object data) {
        back.success(data);
    }
}
