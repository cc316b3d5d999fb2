/*
 * Withdrawal task for "/open/withDraw" that fills a GetCashBuild through its camel-case fields
 * driverID, orderAmt and bankCardNo, then signs it. It is wrapped in a PayAgentBuild with the
 * user's uid and access token and posted through BankGetCashNet, reporting to the inherited back
 * callback.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver_account.GetCashBuild;
import com.dranevo.api.sdk.model.driver_account.PayAgentBuild;
import com.dranevo.api.sdk.net.driver.conn.BankGetCashNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.util.MD5Util;

/**
 * classDesc:提现
 * package:com.dranevo.taxi.net.task
 */
public class BankGetCashTask extends BaseBBXTask {

    GetCashBuild cashBuild;
    PayAgentBuild payAgentRequest;

    public BankGetCashTask(Context c, double cash, String bankCardNo, Back back) {
        super(c);
        this.back = back;
        cashBuild = new GetCashBuild(c);
        cashBuild.driverID = BaseSDK.getUser(c).uid;
        cashBuild.orderAmt = cash + "";
        cashBuild.platform = Config.getInstance().ACCOUNT_PLATFORM;

        // The signature input is driverID, orderAmt, version, platform and Config's kEY,
        // concatenated in that order; cash 20 and uid "7" begin it with "720.0". It is hashed with
        // MD5Util.MD5Encode over UTF-8.
        String parms = cashBuild.driverID + cashBuild.orderAmt + cashBuild.version + cashBuild.platform + Config.getInstance().kEY;
        cashBuild.sign = MD5Util.MD5Encode(parms, "UTF-8");
        // bankCardNo is sent only when StringUtils.isEmpty reports it not empty, and it is left
        // out of the signed string.
        if (!StringUtils.isEmpty(bankCardNo)) {
            cashBuild.bankCardNo = bankCardNo;
        }

        Login login = BaseSDK.getUser(c);

        payAgentRequest = new PayAgentBuild(c);
        payAgentRequest.uid = login.uid;
        payAgentRequest.access_token = login.access_token;
        payAgentRequest.domain = "/open/withDraw";
        payAgentRequest.params = cashBuild;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return new BankGetCashNet(context, payAgentRequest.toJson());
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
