/*
 * Changes the driver's password. The constructor builds the whole request at once: driver account
 * type, the phone number from OrderListManager, and MD5 hashes of the old and new passwords.
 * doInBackground only posts the JSON through ModifyPwdNet, and results reach back only when it is
 * set.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.driver.port.ModifyPwdBuild;
import com.dranevo.api.sdk.net.driver.port.ModifyPwdNet;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.util.MD5Util;

/**
 * 修改密码
 */
public class ModifyPwdTask extends BaseBBXTask {

    ModifyPwdBuild modifyPwdBuild;

    public ModifyPwdTask(final Context context, final String oldPwd,
                         final String newPwd, final Back back) {
        super(context, back);
        modifyPwdBuild = new ModifyPwdBuild(context);
        modifyPwdBuild.type = Config.getInstance().APP_ACCOUNT_DRIVER;
        // The phone number is read when the task is constructed, not when it runs.
        String phone = (OrderListManager.getInstance(context).getPhoneMessage());
        modifyPwdBuild.phone = phone;
        // Both passwords are hashed over their UTF-8 bytes, so only the hashes are placed in the
        // request.
        modifyPwdBuild.old_passwd = MD5Util.MD5Encode(oldPwd, "UTF-8");
        modifyPwdBuild.new_passwd = MD5Util.MD5Encode(newPwd, "UTF-8");
    }

    @Override
    protected Object doInBackground(Object... params) {
        return new ModifyPwdNet(context, modifyPwdBuild.toJson());
    }

    @Override
    public void onFailed(int errorCode, String errorMsg, Object data) {
        super.onFailed(errorCode, errorMsg, data);
        // The base failure handling always runs; the callback is optional here, unlike some
        // sibling tasks.
        if (back != null) {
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
