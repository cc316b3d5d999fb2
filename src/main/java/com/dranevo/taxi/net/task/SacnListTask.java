/*
 * Fetches a list for the given channel_id. A SacnListBuild is sent as JSON through SacnListNet on
 * the background thread, and success or failure is forwarded to the optional Back callback.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.SacnListBuild;
import com.dranevo.api.sdk.net.driver.port.SacnListNet;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class SacnListTask extends BaseBBXTask {

    SacnListBuild sacnListBuild;

    public SacnListTask(Context context, String channel_id,
                        Back back) {
        super(context,back);
        // Only channel_id is set, and this build is created without a Context.
        sacnListBuild = new SacnListBuild();
        sacnListBuild.channel_id = channel_id;

    }

    @Override
    protected Object doInBackground(Object... params) {
        return new SacnListNet(context, sacnListBuild.toJson());
    }

    @Override
    public void onFailed(int state, String msg, Object responseObj) {
        super.onFailed(state, msg, responseObj);
        if (back != null) {
            back.fail(state, msg, responseObj);
        }
    }

    @Override
    public void onSuccess(Object result) {
        if (back != null) {
            back.success(result);
        }
    }

}
