/*
 * Fetches all charter prices. In the background, the caller's OrderPriceAllBuild is given the
 * user's token and uid and posted through OrderPriceAllNet, and the result goes to back when back
 * is set.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.port.OrderPriceAllBuild;
import com.dranevo.api.sdk.net.driver.port.OrderPriceAllNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

/**
 * 获取全部包车价格
 */
public class OrderPriceAllTask extends BaseBBXTask {

    public OrderPriceAllBuild build;

    public OrderPriceAllTask(Context context, OrderPriceAllBuild build, Back back) {
        super(context, false);
        this.build = build;
        this.back = back;
    }

    @Override
    protected Object doInBackground(Object... params) {
        Login login = BaseSDK.getUser(context);
        // The caller's public build object is mutated, so after the task runs it holds the
        // credentials that were sent.
        build.access_token = login.access_token;
        build.uid = login.uid;
        return new OrderPriceAllNet(context, build.toJson());
    }

    @Override
    public void onFailed(int errorCode, String errorMsg, Object data) {
        super.onFailed(errorCode, errorMsg, data);
        // The callback is optional on both paths, while the base failure handling always runs.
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
