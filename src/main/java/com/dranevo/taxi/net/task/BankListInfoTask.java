/*
 * Fetches the driver's bank card list from "/api/getBankInfo" and caches it for the rest of the
 * app. There is no Back callback: results go to the shared BaseApplication store under
 * "key_bank_list", and notifyType decides whether an "action_banks_list" broadcast tells listeners
 * about it. Failures only run the base handling, leaving any earlier cached list in place.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;
import android.content.Intent;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver_account.BankListBuild;
import com.dranevo.api.sdk.model.driver_account.PayAgentBuild;
import com.dranevo.api.sdk.net.driver.conn.BankListInfoNet;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

/**
 * 银行卡列表查询
 */
public class BankListInfoTask extends BaseBBXTask {
    PayAgentBuild payAgentBuild;
    /**
     * 1 sends the broadcast after caching; any other value caches quietly.
     */
    int notifyType;

    public BankListInfoTask(Context context, int notifyType) {
        super(context, false);
        this.notifyType = notifyType;
        Login login = BaseSDK.getUser(context);
        payAgentBuild = new PayAgentBuild(context);
        payAgentBuild.uid = login.uid;
        payAgentBuild.access_token = login.access_token;
        payAgentBuild.domain = "/api/getBankInfo";
        payAgentBuild.params = new BaseRequest(context);

    }

    @Override
    protected Object doInBackground(Object... params) {
        return new BankListInfoNet(context, payAgentBuild.toJson());
    }

    @Override
    public void onFailed(int code, String message, Object disapatch) {
        super.onFailed(code, message, disapatch);
    }

    @Override
    public void onSuccess(Object result) {
        if (result != null && result instanceof BankListBuild) {
            BankListBuild build = (BankListBuild) result;
            if (build != null) {
                // Only the data member is stored, not the whole BankListBuild.
                BaseApplication.getmInstance().put("key_bank_list", build.data);
                if (notifyType == 1) {
                    context.sendBroadcast(new Intent("action_banks_list"));
                }
            }
        }
    }
}
