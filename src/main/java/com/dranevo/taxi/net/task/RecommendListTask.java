/*
 * Fetches the driver's referral code list. The constructor fills a RecommendListBuild with the
 * logged-in user's token and uid, doInBackground posts it through RecommendListNet, and results
 * reach back when it is set.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.port.RecommendListBuild;
import com.dranevo.api.sdk.net.driver.port.RecommendListNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

/**
 * 推荐码列表
 */
public class RecommendListTask extends BaseBBXTask {

    RecommendListBuild recommendListBuild;

    public RecommendListTask(Context context, BaseBBXTask.Back back) {
        super(context, back);
        recommendListBuild = new RecommendListBuild(context);
        // The user is read at construction, so the request carries the credentials current at that
        // moment.
        Login login = BaseSDK.getUser(context);
        recommendListBuild.access_token = login.access_token;
        recommendListBuild.uid = login.uid;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return new RecommendListNet(context, recommendListBuild.toJson());
    }

    @Override
    public void onFailed(int errorCode, String errorMsg, Object data) {
        // Base failure handling always runs; the callback on either path is skipped when back is
        // null.
        super.onFailed(errorCode, errorMsg, data);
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
