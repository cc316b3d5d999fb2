/*
 * Writes the user's cache on the server. The caller's UserCacheSetBuild gets the current access
 * token and uid at construction and is sent through UserCacheSetNet in the background. Both
 * outcomes are logged as JSON before the optional Back callback runs.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.port.UserCacheSetBuild;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.sdk.net.driver.port.UserCacheSetNet;
import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class UserCacheSetTask extends BaseBBXTask {

    UserCacheSetBuild userCacheSetBuild;

    public UserCacheSetTask(Context context,
                            UserCacheSetBuild userCacheSetBuild, Back back) {
        super(context, false);
        Login login = BaseSDK.getUser(context);
        // Mutates the passed build, so the caller's object carries the token once this constructor
        // returns.
        userCacheSetBuild.access_token = login.access_token;
        userCacheSetBuild.uid = login.uid;
        this.userCacheSetBuild = userCacheSetBuild;
        this.back = back;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return new UserCacheSetNet(context, userCacheSetBuild.toJson());
    }

    @Override
    public void onFailed(int state, String msg, Object responseObj) {
        super.onFailed(state, msg, responseObj);
        // The response object is serialized with JsonBuild only for this log line under the tag
        // "User".
        LogUtils.e("User","----------UserCacheSetTask--2----"+new JsonBuild().setModel(responseObj).getJson2());
        if (back != null) {
            back.fail(state, msg, responseObj);
        }
    }

    @Override
    public void onSuccess(Object result) {
        LogUtils.e("User","----------UserCacheSetTask--1----"+new JsonBuild().setModel(result).getJson2());
        if (back != null) {
            back.success(result);
        }
    }

}
