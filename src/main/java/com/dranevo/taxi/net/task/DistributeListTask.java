/*
 * Requests a list through DistributeListNet with fixed paging values and forwards the outcome to
 * an optional Back listener. The build is assembled inside doInBackground, so the user's token and
 * uid are read when the task runs, not when it is created.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.DistributeListBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.net.driver.conn.DistributeListNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class DistributeListTask extends BaseBBXTask {

    public DistributeListTask(Context context, Back back) {
        super(context, back);
        this.back = back;
    }

    @Override
    protected Object doInBackground(Object... params) {
        DistributeListBuild build = new DistributeListBuild(context);
        Login user = BaseSDK.getUser(context);
        build.access_token = user.access_token;
        build.uid = user.uid;
        // An empty start id, direction 0 and count 10 are constants. Every call therefore sends
        // the same first-page request, and this task offers no way to page further.
        build.start_order_id = "";
        build.direction = 0;
        build.count = 10;
        return new DistributeListNet(context, build.toJson());
    }

    @Override
    public void onFailed(int errcode, String msg, Object obj) {
        super.onFailed(errcode, msg, obj);
        if (back != null) {
            back.fail(errcode, msg, obj);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        if (back != null) {
            back.success(obj);
        }
    }
}
