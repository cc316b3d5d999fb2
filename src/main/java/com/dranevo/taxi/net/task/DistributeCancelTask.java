/*
 * Sends a ChangeOrderBuild through DistributeCancelNet. The constructor first stamps the build
 * with the logged-in user's token and uid, and the background step serialises it. Both outcomes
 * are forwarded to an optional Back listener. On failure the server message is toasted; on success
 * a fixed message is both spoken through TTS and toasted.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.ChangeOrderBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.net.driver.conn.DistributeCancelNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.util.BaiduTTSUtil;

public class DistributeCancelTask extends BaseBBXTask {

    /**
     * The constructor mutates this object, so after construction the caller's build carries the
     * session credentials.
     */
    public ChangeOrderBuild build;

    public DistributeCancelTask(Context context, ChangeOrderBuild build, Back back) {
        super(context, back);
        this.back = back;
        this.build = build;
        Login user = BaseSDK.getUser(context);
        this.build.access_token = user.access_token;
        this.build.uid = user.uid;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        return new DistributeCancelNet(context, build.toJson());
    }

    @Override
    public void onFailed(int errcode, String msg, Object obj) {
        super.onFailed(errcode, msg, obj);
        // The message is shown to the user before the listener hears of the failure.
        ToastUtil.showToast(context, msg);
        if (back != null) {
            back.fail(errcode, msg, obj);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The same fixed text is spoken and toasted, so the notice reaches the driver even without
        // looking at the screen.
        BaiduTTSUtil.play(context, "已向中心发起改派申请，请稍等");
        ToastUtil.showToast(context, "已向中心发起改派申请，请稍等");
        if (back != null) {
            back.success(obj);
        }
    }
}
