/*
 * Posts a request for the logged-in driver to "/api/blanchQuery" through BankAccountLeftNet and
 * forwards success or failure to the caller's Back, stored in the inherited back field. The
 * driver's uid is sent both as driverID in the params and as uid, with the access token, on the
 * outer PayAgentBuild.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver_account.BankDriverInfoBuild;
import com.dranevo.api.sdk.model.driver_account.PayAgentBuild;
import com.dranevo.api.sdk.net.driver.port.BankAccountLeftNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class BankAccountLeftTask extends BaseBBXTask {
    BankDriverInfoBuild driverInfoBuild;
    PayAgentBuild payAgentRequest;

    /**
     * Convenience form with the progress display off.
     */
    public BankAccountLeftTask(Context c, Back back) {
        this(c, false, back);
    }

    public BankAccountLeftTask(Context c, boolean progress, Back back) {
        super(c, progress);
        driverInfoBuild = new BankDriverInfoBuild(c);
        // Both getUser calls need a logged-in user; a null result throws NullPointerException.
        driverInfoBuild.driverID = BaseSDK.getUser(c).uid;
        this.back = back;
        Login login = BaseSDK.getUser(c);
        payAgentRequest = new PayAgentBuild(c);
        payAgentRequest.uid = login.uid;
        payAgentRequest.access_token = login.access_token;
        payAgentRequest.domain = "/api/blanchQuery";
        payAgentRequest.params = driverInfoBuild;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return new BankAccountLeftNet(context, payAgentRequest.toJson());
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
