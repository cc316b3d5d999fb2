/*
 * Asks the server for the driver's queue rank on one line and broadcasts the number as
 * action_is_show_rank with extra rank_num; failures go only to the base class.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;
import android.content.Intent;

import com.dranevo.api.sdk.model.driver.GetDriverRankBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.returns.GetDriverRankBack;
import com.dranevo.api.sdk.net.driver.conn.GetDriverRankNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

/**
 * 判断 是否需要展示排队弹窗
 */
public class GetDriverRankTask extends BaseBBXTask {
    /**
     * Built once in the constructor but filled with token, uid and line_id only in doInBackground,
     * so the credentials sent are those current when the task runs.
     */
    public GetDriverRankBuild build;
    public String line_id;

    public GetDriverRankTask(Context context, String line_id, boolean showWaitDialog) {
        super(context, showWaitDialog);
        build = new GetDriverRankBuild(context);
        this.line_id = line_id;
    }

    @Override
    protected Object doInBackground(Object... params) {
        Login user = BaseSDK.getUser(context);
        build.access_token = user.access_token;
        build.uid = user.uid;
        build.line_id = line_id;
        return new GetDriverRankNet(context, build.toJson());
    }

    @Override
    public void onFailed(int type, String msg, Object cls) {
        super.onFailed(type, msg, cls);
    }

    @Override
    public void onSuccess(Object cls) {
        // A null response sends no broadcast at all.
        if (cls != null) {
            GetDriverRankBack back = (GetDriverRankBack) cls;
            Intent isShow = new Intent("action_is_show_rank");
            isShow.putExtra("rank_num", back.result);
            context.sendBroadcast(isShow);
        }
    }

}
