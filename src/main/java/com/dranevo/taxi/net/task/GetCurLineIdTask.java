/*
 * Resolves the current dispatch id with two chained calls in one background step. CurDriverLineNet
 * supplies the line id, which then feeds CurDispatchIdNet. On success the chosen id is stored in
 * the "dispatch_id_bbx" preference; on failure that preference is set to "". In both cases
 * GetUnDispatchIdsTask is then constructed with an empty string and the retry flag. Broadcasts
 * mark whether the line stage was reached or which first-stage check failed.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.CurDispachIdBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.returns.CurDispathInfo;
import com.dranevo.api.sdk.model.driver.returns.CurDriverLine;
import com.dranevo.api.sdk.net.driver.conn.CurDispatchIdNet;
import com.dranevo.api.sdk.net.driver.conn.CurDriverLineNet;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class GetCurLineIdTask extends BaseBBXTask {
    public CurDispachIdBuild build;
    public BaseRequest request;
    /**
     * This flag is never read here; it is only passed on to GetUnDispatchIdsTask after either
     * outcome.
     */
    private boolean retry;

    public GetCurLineIdTask(Context context, boolean retry) {
        super(context, false);
        this.retry = retry;
        build = new CurDispachIdBuild(context);
        request = new BaseRequest(context);
        Login user = BaseSDK.getUser(context);
        // The chained assignment gives both requests the same token and uid, so both calls act for
        // the same user.
        request.access_token=build.access_token = user.access_token;
        request.uid=build.uid = user.uid;
    }

    @Override
    protected Object doInBackground(Object... params) {
        CurDriverLineNet net = new CurDriverLineNet(context, request.toJson());
        // Constructing the Net performs the call right away on the background thread. That lets
        // its data choose the second call's line id before anything is returned.
        if (net.getSuccess()) {
            CurDriverLine driverline = (CurDriverLine) net.getData();
            if (driverline != null) {

                if (!TextUtils.isEmpty(driverline.line_id)) {
                    build.line_id = driverline.line_id;
                    // The broadcast goes out before the dispatch-id call, so receivers hear of the
                    // line even if that call later fails.
                    context.sendBroadcast(new Intent(
                            "action_curdriverline"));
                    return new CurDispatchIdNet(context, build.toJson());
                } else {
                    // fall back to the locally stored line
                    build.line_id = BaseSDK.getLineId(context);
                    context.sendBroadcast(new Intent(
                            "action_curdriverline"));
                    return new CurDispatchIdNet(context, build.toJson());

                }
            } else {
                // A successful call that carries no data ends here, with a null result instead of
                // a second call.
                context.sendBroadcast(new Intent("action_DispatchOrder_Failed2"));
            }

        } else {

            // A failed first call sends a different action from the no-data case, so receivers can
            // tell the two apart.
            context.sendBroadcast(new Intent("action_DispatchOrder_Failed1"));
        }
        // Both failure branches fall through to this null instead of a Net object.
        return null;
    }

    @Override
    public void onFailed(int errcode, String msg, Object obj) {
        super.onFailed(errcode, msg, obj);
        // The stored id is cleared so it does not keep a value from an earlier lookup after this
        // one fails.
        SharedPreUtil.putStringValue(context, "dispatch_id_bbx", "");
        new GetUnDispatchIdsTask(context, "", retry);
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj != null && obj instanceof CurDispathInfo) {
            String curid = "";
            CurDispathInfo curDispathInfo = (CurDispathInfo) obj;

            // save the current dispatch id, preferring the pre-dispatched one
            if (curDispathInfo != null && curDispathInfo.infos != null) {

                // If cur_pre_dispatched_id is "" and infos.dispatched_id is "D1", then "D1" is
                // stored. A non-empty pre-dispatched id such as "P2" takes priority, and "P2" is
                // stored.
                if (StringUtils.isEmpty(curDispathInfo.getCur_pre_dispatched_id())) {
                    curid = curDispathInfo.infos.dispatched_id;
                } else {
                    curid = curDispathInfo.getCur_pre_dispatched_id();
                }
                // When infos is null, nothing is written and the previously stored id stays in
                // place.
                SharedPreUtil.putStringValue(context, "dispatch_id_bbx", curid);
            }
        }
        // This follow-up runs even when the result was not a CurDispathInfo, just as it does after
        // onFailed.
        new GetUnDispatchIdsTask(context, "", retry);
    }

}
