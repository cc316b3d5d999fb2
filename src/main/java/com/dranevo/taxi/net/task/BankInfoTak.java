/*
 * Looks up the driver's bank account through the "/openCitic/bankActQuery" endpoint and caches the
 * answer application-wide. A BankDriverInfoBuild holding the driver id is wrapped as params inside
 * a PayAgentBuild that carries uid and token. When a BankInfoBuild comes back, through either
 * onSuccess or onFailed, it is stored under "key_bank_info" and its phone under
 * "key_driver_phone", and actionType picks which broadcast, if any, announces it.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;
import android.content.Intent;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver_account.BankDriverInfoBuild;
import com.dranevo.api.sdk.model.driver_account.BankInfoBuild;
import com.dranevo.api.sdk.model.driver_account.PayAgentBuild;
import com.dranevo.api.sdk.net.driver.conn.BankInfoNet;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class BankInfoTak extends BaseBBXTask {

    BankDriverInfoBuild driverInfoBuild;
    PayAgentBuild payAgentBuild;
    /**
     * 1 broadcasts "action_bank_info" and 2 broadcasts "action_bank_info2"; any other value stores
     * the data without a broadcast.
     */
    int actionType;

    public BankInfoTak(Context context, boolean t, int actionType) {
        super(context, t);
        this.actionType = actionType;
        driverInfoBuild = new BankDriverInfoBuild(context);
        Login login = BaseSDK.getUser(context);
        driverInfoBuild.driverID = login.uid;
        payAgentBuild = new PayAgentBuild(context);
        payAgentBuild.uid = login.uid;
        payAgentBuild.access_token = login.access_token;
        payAgentBuild.domain = "/openCitic/bankActQuery";
        payAgentBuild.params = driverInfoBuild;

    }

    @Override
    protected Object doInBackground(Object... params) {
        return new BankInfoNet(context, payAgentBuild.toJson());
    }

    @Override
    public void onFailed(int code, String message, Object disapatch) {
        super.onFailed(code, message, disapatch);
        // The failure path can still carry a payload; when that payload is a BankInfoBuild it is
        // cached and broadcast exactly as on success.
        if (disapatch != null && disapatch instanceof BankInfoBuild) {
            BankInfoBuild build = (BankInfoBuild) disapatch;
            if (build != null) {
                //priority 银行名字  bank_num 银行卡号 bank_type 银行卡类型 phone 手机号
                BaseApplication.getmInstance().put("key_bank_info", build);
                // The phone is stored under its own key as well as inside the cached build.
                BaseApplication.getmInstance().put("key_driver_phone", build.phone);
                if (actionType == 1) {
                    context.sendBroadcast(new Intent("action_bank_info"));
                } else if (actionType == 2) {
                    context.sendBroadcast(new Intent("action_bank_info2"));

                }
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        // A null result or one of any other type is ignored, with nothing cached and no broadcast.
        if (result != null && result instanceof BankInfoBuild) {
            BankInfoBuild build = (BankInfoBuild) result;
            if (build != null) {
                //priority 银行名字  bank_num 银行卡号 bank_type 银行卡类型 phone 手机号
                BaseApplication.getmInstance().put("key_bank_info", build);
                BaseApplication.getmInstance().put("key_driver_phone", build.phone);
                if (actionType == 1) {
                    context.sendBroadcast(new Intent("action_bank_info"));
                } else if (actionType == 2) {
                    context.sendBroadcast(new Intent("action_bank_info2"));

                }
            }
        }

    }
}
