/*
 * Withdrawal task that builds a GetCashBuild with the driver's uid and amount and wraps it in a
 * PayAgentBuild addressed to "/open/withDrawBBX", carrying the user's uid and access token. Its
 * JSON is posted through BankGetCashNet. Results go to back, a field inherited from BaseBBXTask.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver_account.GetCashBuild;
import com.dranevo.api.sdk.model.driver_account.PayAgentBuild;
import com.dranevo.api.sdk.net.driver.conn.BankGetCashNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

/**
 * classDesc:提现
 * package:com.dranevo.taxi.net.task
 */
public class AlipayGetCashTask extends BaseBBXTask {
    GetCashBuild cashBuild;
    PayAgentBuild payAgentRequest;

    public AlipayGetCashTask(Context c, double cash, Back back) {
        super(c);
        this.back = back;
        cashBuild = new GetCashBuild(c);
        cashBuild.driver_id = BaseSDK.getUser(c).uid;
        // double + "" gives Java's default formatting: 100 becomes "100.0", 0.5 stays "0.5" and
        // 12345678.0 becomes "1.2345678E7".
        cashBuild.order_amt = cash + "";

        String parms = cashBuild.driverID + cashBuild.orderAmt + cashBuild.version + cashBuild.platform + Config.getInstance().kEY;
        Login login = BaseSDK.getUser(c);

        payAgentRequest = new PayAgentBuild(c);
        payAgentRequest.uid = login.uid;
        payAgentRequest.access_token = login.access_token;
        payAgentRequest.domain = "/open/withDrawBBX";
        payAgentRequest.params = cashBuild;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return new BankGetCashNet(context, payAgentRequest.toJson());
    }

    @Override
    public void onFailed(int code, String error, Object data) {
        // super.onFailed runs first, then the caller's fail callback.
        super.onFailed(code, error, data);
        back.fail(code, error, data);
    }

    @Override
    public void onSuccess(Object data) {
        back.success(data);
    }
}
