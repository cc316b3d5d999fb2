/*
 * Registers a bank card for the logged-in driver by posting to "/open/driverRegister" through
 * AddBankInfoNet. The holder name, card number and bank code come from the caller. The driver id
 * comes from the login and the phone from OrderListManager. carNo and userName come from values
 * other tasks have left in BaseApplication's cache. Results go to the inherited back callback.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;
import android.text.TextUtils;

import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.port.AccountInfo;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver_account.AddBankInfoBuild;
import com.dranevo.api.sdk.model.driver_account.PayAgentBuild;
import com.dranevo.api.sdk.net.driver.conn.AddBankInfoNet;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.net.base.BaseBBXTask;

/**
 * classDesc:加卡
 * package:com.dranevo.taxi.net.task
 */
public class BankAddCardTask extends BaseBBXTask {

    AddBankInfoBuild addBankInfoBuild;
    PayAgentBuild payAgentRequest;

    public BankAddCardTask(Context c, String userName, String bankNo, String bankCode, Back back) {
        super(c);
        this.back = back;
        addBankInfoBuild = new AddBankInfoBuild(c);
        addBankInfoBuild.acctName = userName;
        addBankInfoBuild.bankNo = bankNo;
        addBankInfoBuild.bankCode = bankCode;
        addBankInfoBuild.driverID = BaseSDK.getUser(c).uid;
        addBankInfoBuild.driverPhone = OrderListManager.getInstance(c).getPhoneMessage();

        // carNo is set only when "key_driver_carNo" is cached, as BankAccountInfoTask does;
        // otherwise it keeps whatever AddBankInfoBuild's constructor gave it. A non-String value
        // under that key throws ClassCastException.
        if (BaseApplication.getmInstance().get("key_driver_carNo") != null) {
            addBankInfoBuild.carNo = (String) BaseApplication.getmInstance().get("key_driver_carNo");
        }
        if (BaseApplication.getmInstance().get("key_Account_info") != null) {
            AccountInfo accountInfo = (AccountInfo) BaseApplication.getmInstance().get("key_Account_info");
            if (accountInfo != null) {
                addBankInfoBuild.userName = accountInfo.userName;
            }
        }
        // Fallback for a null or empty userName from the cached AccountInfo: the name from a
        // DriverDetail cached under "key_info" is used instead. For example, an AccountInfo with
        // userName "" leads to driver_name being sent. If neither is cached, userName stays null
        // or empty.
        if (TextUtils.isEmpty(addBankInfoBuild.userName)) {
            if (BaseApplication.getmInstance().get("key_info") != null) {
                DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
                if (driverDetail != null) {
                    addBankInfoBuild.userName = driverDetail.driver_name;
                }
            }
        }

        Login login = BaseSDK.getUser(c);
        payAgentRequest = new PayAgentBuild(c);
        payAgentRequest.uid = login.uid;
        payAgentRequest.access_token = login.access_token;
        payAgentRequest.domain = "/open/driverRegister";
        payAgentRequest.params = addBankInfoBuild;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return new AddBankInfoNet(context, payAgentRequest.toJson());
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
