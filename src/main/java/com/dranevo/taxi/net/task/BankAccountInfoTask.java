/*
 * Loads the driver's account info from "/api/withQuery" without a progress indicator. Instead of
 * calling back, it caches any AccountInfo it receives in BaseApplication under "key_Account_info",
 * and its carNo under "key_driver_carNo". BankAddCardTask later reads those same keys to fill
 * carNo and userName, so the key strings must match exactly. The constructor builds the request
 * from the logged-in user, and doInBackground only serializes it into a BankAccountInfoNet.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.AccountInfo;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver_account.BankDriverInfoBuild;
import com.dranevo.api.sdk.model.driver_account.PayAgentBuild;
import com.dranevo.api.sdk.net.driver.port.BankAccountInfoNet;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

/**
 * classDesc:加载账户信息
 * package:com.dranevo.taxi.net.task
 */
public class BankAccountInfoTask extends BaseBBXTask {

    BankDriverInfoBuild driverInfoBuild;
    PayAgentBuild payAgentRequest;

    public BankAccountInfoTask(Context c) {
        super(c, false);
        driverInfoBuild = new BankDriverInfoBuild(c);
        Login login = BaseSDK.getUser(c);
        driverInfoBuild.driverID = login.uid;

        payAgentRequest = new PayAgentBuild(c);
        payAgentRequest.uid = login.uid;
        payAgentRequest.access_token = login.access_token;
        payAgentRequest.domain = "/api/withQuery";
        payAgentRequest.params = driverInfoBuild;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return new BankAccountInfoNet(context, payAgentRequest.toJson());
    }

    @Override
    public void onFailed(int code, String error, Object data) {
        // Even on failure, an AccountInfo attached to the failure data is cached, the same way
        // onSuccess does it; any other data type, including null, is ignored.
        super.onFailed(code, error, data);
        if (data != null && data instanceof AccountInfo) {
            AccountInfo accountInfo = (AccountInfo) data;
            if (accountInfo != null) {
                BaseApplication.getmInstance().put("key_Account_info", accountInfo);
                BaseApplication.getmInstance().put("key_driver_carNo", accountInfo.carNo);
            }
        }
    }

    @Override
    public void onSuccess(Object data) {
        // instanceof is false for null, so nothing is cached when data is null or not an
        // AccountInfo.
        if (data != null && data instanceof AccountInfo) {
            AccountInfo accountInfo = (AccountInfo) data;
            if (accountInfo != null) {
                BaseApplication.getmInstance().put("key_Account_info", accountInfo);
                BaseApplication.getmInstance().put("key_driver_carNo", accountInfo.carNo);
            }
        }
    }
}
