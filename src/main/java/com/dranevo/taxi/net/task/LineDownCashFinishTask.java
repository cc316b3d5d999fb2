/*
 * Confirms the end-of-shift bill. In the background, the caller's LineDownCashFinishBuild is given
 * the logged-in user's token and uid, posted as JSON through CashFinishNet, and the result is
 * passed to the Back callback.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.LineDownCashFinishBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.net.driver.conn.CashFinishNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

/**
 * 下班确认帐单
 */
public class LineDownCashFinishTask extends BaseBBXTask {

    LineDownCashFinishBuild cashFinishBuild;

    public LineDownCashFinishTask(Context context, LineDownCashFinishBuild cashFinishBuild,
                                  Back back) {
        super(context, back);
        this.back = back;
        this.cashFinishBuild = cashFinishBuild;
    }

    @Override
    protected Object doInBackground(Object... params) {
        Login login = BaseSDK.getUser(context);
        // Writes the credentials into the caller's own build object, so that object still carries
        // them after the task runs.
        cashFinishBuild.access_token = login.access_token;
        cashFinishBuild.uid = login.uid;
        return new CashFinishNet(context, cashFinishBuild.toJson());
    }

    @Override
    public void onFailed(int errorCode, String errorMsg, Object data) {
        super.onFailed(errorCode, errorMsg, data);
        // back must be non-null: both callbacks call it without a check. On failure the base
        // handling runs first.
        back.fail(errorCode, errorMsg, data);
    }

    @Override
    public void onSuccess(Object data) {
        back.success(data);
    }

}
