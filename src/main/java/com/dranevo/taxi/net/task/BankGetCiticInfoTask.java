/*
 * Queries the driver's account at "/openCitic/bankActQuery" with a BankCiticInfoBuild carrying the
 * uid as mch_id and mch_type "3". It is wrapped in a PayAgentBuild with the user's uid and access
 * token. BankCiticInfoNet parses the reply, and onSuccess and onFailed forward it to
 * resultCallback.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver_account.BankCiticInfoBuild;
import com.dranevo.api.sdk.model.driver_account.PayAgentBuild;
import com.dranevo.api.sdk.net.driver.port.BankCiticInfoNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

/**
 * classDesc:获取绑卡关系
 * package:com.dranevo.taxi.net.task
 */
public class BankGetCiticInfoTask extends BaseBBXTask {

    private final PayAgentBuild payAgentRequest;

    private Back resultCallback;

    public BankGetCiticInfoTask(Context c,
                                boolean progress, Back resultCallback) {
        super(c, progress);
        this.resultCallback = resultCallback;

        // A logged-in user is needed; a null Login throws NullPointerException when uid is read.
        Login login = BaseSDK.getUser(c);
        BankCiticInfoBuild build = new BankCiticInfoBuild(c);
        // The uid is sent twice: as mch_id inside params and as uid on the outer request.
        build.mch_id = login.uid;
        build.mch_type = "3";

        payAgentRequest = new PayAgentBuild(c);
        ((BaseRequest) payAgentRequest).uid = login.uid;
        ((BaseRequest) payAgentRequest).access_token = login.access_token;
        payAgentRequest.domain = "/openCitic/bankActQuery";//中信银行账户查询
        payAgentRequest.params = build;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return new BankCiticInfoNet(context, payAgentRequest.toJson());
    }

    @Override
    public void onFailed(int code, String error, Object data) {
        super.onFailed(code, error, data);
        resultCallback.fail(code, error, data);
    }

    @Override
    public void onSuccess(Object data) {
        resultCallback.success(data);
    }
}
