/*
 * Loads the driver's lines through DriverLineNet. When the result is a DriverLine, it caches the
 * list in the application under "key_driver_lines", pushes the current GPS heading for the uid,
 * and broadcasts "action_DriverLinesInfo", and only then calls Back. The three constructors differ
 * only in the dialog flag and the listener. Without a listener, a load only updates the cache and
 * sends the broadcast.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;
import android.content.Intent;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.comm.returns.DriverLine;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.net.driver.conn.DriverLineNet;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.util.LocationUtils;

public class DriverLineTask extends BaseBBXTask {

    public DriverLineTask(Context context) {
        super(context, false);
    }

    public DriverLineTask(Context context, Back back) {
        super(context, false, back);
    }

    public DriverLineTask(Context context, boolean isShowDialog, Back back) {
        super(context, isShowDialog, back);
    }

    @Override
    protected Object doInBackground(Object... params) {
        BaseRequest build = new BaseRequest(context);
        Login user = BaseSDK.getUser(context);
        build.uid = user.uid;
        build.access_token = user.access_token;
        // Besides the serialised request, the uid is passed on its own together with a
        // "data_reason" tag.
        return new DriverLineNet(context, build.toJson1(), build.uid, "data_reason");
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
        // A null or non-DriverLine result is dropped silently: the cache, the broadcast and the
        // listener are all left untouched.
        if (obj != null && obj instanceof DriverLine) {
            DriverLine line = (DriverLine) obj;
            // The list is cached before the broadcast, so receivers of "action_DriverLinesInfo"
            // can read it from the application.
            BaseApplication.getmInstance().put("key_driver_lines", line.list);
            LocationUtils.upDriverCurGpsHead(context, BaseApplication.getmInstance().getUid());
            context.sendBroadcast(new Intent("action_DriverLinesInfo"));
            if (back != null) {
                back.success(obj);
            }
        }
    }
}
