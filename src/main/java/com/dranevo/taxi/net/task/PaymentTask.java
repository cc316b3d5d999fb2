/*
 * Queries a payment's result. The constructor builds a PaymentBuild with the user's token, uid and
 * order id, and nests it as params in a PayAgentBuild whose domain is "/api/paymentQuery".
 * doInBackground posts that wrapper through PaymentNet, and the result goes to back when it is
 * set.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver_account.PayAgentBuild;
import com.dranevo.api.sdk.model.driver_account.PaymentBuild;
import com.dranevo.api.sdk.net.driver.port.PaymentNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

/**
 * 支付结果查询接口
 */
public class PaymentTask extends BaseBBXTask {

    PaymentBuild paymentBuild;

    PayAgentBuild payAgentBuild;

    public PaymentTask(Context context, String orderID, BaseBBXTask.Back back) {
        super(context, false);
        paymentBuild = new PaymentBuild(context);
        // Credentials are read when the task is constructed, so a token refreshed between
        // construction and execution is not used.
        Login login = BaseSDK.getUser(context);
        paymentBuild.access_token = login.access_token;
        paymentBuild.uid = login.uid;
        paymentBuild.orderID = orderID;
        payAgentBuild = new PayAgentBuild(context);
        payAgentBuild.uid = login.uid;
        payAgentBuild.access_token = login.access_token;
        // The inner query is addressed by this path inside the agent request, not by a separate
        // endpoint class.
        payAgentBuild.domain = "/api/paymentQuery";
        payAgentBuild.params = paymentBuild;
        this.back = back;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Only the outer agent build is serialised; the payment build travels inside it as params.
        return new PaymentNet(context, payAgentBuild.toJson());
    }

    @Override
    public void onFailed(int errorCode, String errorMsg, Object data) {
        super.onFailed(errorCode, errorMsg, data);
        if (back != null) {
            // The base failure handling always runs first; the callback is skipped when back is
            // null.
            back.fail(errorCode, errorMsg, data);
        }
    }

    @Override
    public void onSuccess(Object data) {
        if (back != null) {
            back.success(data);
        }
    }

}
