/*
 * Queries the bank-card withdrawal limit for the logged-in driver and relays the outcome to a
 * caller-supplied Back. The constructor copies the user's uid and access token into a
 * PayAgentBuild aimed at the "/api/getDrawLimit" path, and the background step serialises it into
 * a GetDrawLimitNet.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver_account.PayAgentBuild;
import com.dranevo.api.sdk.net.driver.port.GetDrawLimitNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

/**
 * 银行卡提现额度查询
 */
public class BankGetDrawLimitTask extends BaseBBXTask {

    private PayAgentBuild payRequest;

    public BankGetDrawLimitTask(Context context, Back back) {
        super(context, false);
        this.back = back;
        Login login = BaseSDK.getUser(context);
        payRequest = new PayAgentBuild(context);
        ((BaseRequest) payRequest).uid = login.uid;
        ((BaseRequest) payRequest).access_token = login.access_token;
        // The request is an envelope: domain names the endpoint and params carries the inner body,
        // here a bare BaseRequest with no extra fields.
        payRequest.domain = "/api/getDrawLimit";
        payRequest.params = new BaseRequest(context);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return new GetDrawLimitNet(context, payRequest.toJson());
    }

    @Override
    public void onFailed(int code, String message, Object disapatch) {
        // Base failure handling runs first, then the callback; a null back is tolerated on both
        // paths.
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
