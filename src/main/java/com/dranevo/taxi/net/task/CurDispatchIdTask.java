/*
 * Chains two requests in the background step: first the driver's current line, then the current
 * dispatch id for that line. Credentials are copied once into both a BaseRequest for the line
 * lookup and a CurDispachIdBuild for the dispatch lookup. When the line call succeeds with data,
 * "action_curdriverline" is broadcast and the dispatch request is returned. On success its
 * dispatched_id is persisted through SharedPreUtil under "dispatch_id_bbx" and
 * "action_notify_refreshs" is broadcast.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.CurDispachIdBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.returns.CurDispatchDetail;
import com.dranevo.api.sdk.model.driver.returns.CurDispathInfo;
import com.dranevo.api.sdk.model.driver.returns.CurDriverLine;
import com.dranevo.api.sdk.net.driver.conn.CurDispatchIdNet;
import com.dranevo.api.sdk.net.driver.conn.CurDriverLineNet;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

/**
 * 获取司机线路信息，再获取当前分单数据
 */

public class CurDispatchIdTask extends BaseBBXTask {

    public CurDispachIdBuild build;

    public BaseRequest request;

    private boolean forceLine;

    public CurDispatchIdTask(Context context, boolean forceLine) {
        super(context, false);
        this.forceLine = forceLine;
        build = new CurDispachIdBuild(context);
        request = new BaseRequest(context);
        Login login = BaseSDK.getUser(context);
        // Chained assignments give both requests the same token and uid.
        request.access_token = build.access_token = login.access_token;
        request.uid = build.uid = login.uid;
    }

    @Override
    protected Object doInBackground(Object... params) {
        CurDriverLineNet lineNet = new CurDriverLineNet(context, request.toJson());  //同步获取司机的线路情况
        if (lineNet.getSuccess()) {
            CurDriverLine line = (CurDriverLine) lineNet.getData(); //这里是getData返回的是解析后的对象，而不是字符串
            if (line != null) {
                // An empty line_id from the server falls back to the line id held by BaseSDK; for
                // example line_id "" sends BaseSDK.getLineId(context) instead. Both branches
                // broadcast and send the dispatch request.
                if (!TextUtils.isEmpty(line.line_id)) {
                    build.line_id = line.line_id;
                    context.sendBroadcast(new Intent("action_curdriverline"));

                    return new CurDispatchIdNet(context, build.toJson());
                } else {
                    build.line_id = BaseSDK.getLineId(context);
                    context.sendBroadcast(new Intent("action_curdriverline"));

                    return new CurDispatchIdNet(context, build.toJson());
                }
            }
        }
        // Reached when the line call fails or returns no data; no dispatch request is made then.
        return null;
    }

    @Override
    public void onFailed(int code, String message, Object disapatch) {
        super.onFailed(code, message, disapatch);
    }

    @Override
    public void onSuccess(Object result) {
        // Only a CurDispathInfo with non-null infos triggers storage and the refresh broadcast.
        if (result != null && result instanceof CurDispathInfo) {
            CurDispathInfo info = (CurDispathInfo) result;
            if (info != null) {
                CurDispatchDetail detail = info.infos;
                if (detail != null) {
                    String dispatch_id = detail.dispatched_id;
                    //持久化保存
                    SharedPreUtil.putStringValue(context, "dispatch_id_bbx", dispatch_id);
                    context.sendBroadcast(new Intent("action_notify_refreshs"));
                }
            }
        }

    }
}
