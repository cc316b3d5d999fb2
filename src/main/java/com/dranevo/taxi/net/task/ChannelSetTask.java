/*
 * Sets the two channel statuses, dispatch and self, that decide whether the driver takes orders,
 * and reports the result to a Back. The constructor only stores the two ints in a ChannelsetBuild.
 * The background step copies them into a fresh ChannelsetBuild with the current uid and token
 * before serialising it.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.order.ChannelsetBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.net.driver.conn.ChannelSetNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

/**
 *  设置自己的是否接单
 */
public class ChannelSetTask extends BaseBBXTask {

    private Context appContext;

    /**
     * Serves only as a holder for the two status values; this instance is never sent itself.
     */
    private ChannelsetBuild channelBuild;

    public ChannelSetTask(Context context, int dispChStatus, int selfChStatus, Back back){
        super(context,back);
        this.appContext = context;
        this.back = back;
        this.channelBuild = new ChannelsetBuild(context);
        this.channelBuild.disp_ch_status = dispChStatus;
        this.channelBuild.self_ch_status = selfChStatus;
    }


    @Override
    protected Object doInBackground(Object... params) {
        ChannelsetBuild request = new ChannelsetBuild(appContext);
        Login login = BaseSDK.getUser(appContext);
        request.access_token = login.access_token;
        request.uid = login.uid;
        request.disp_ch_status = channelBuild.disp_ch_status;
        request.self_ch_status = channelBuild.self_ch_status;

        return new ChannelSetNet(appContext,request.toJson());

    }

    @Override
    public void onFailed(int code, String message, Object dispatch) {
        super.onFailed(code, message, dispatch);
        // Base failure handling runs before the callback.
        back.fail(code,message,dispatch);

    }

    @Override
    public void onSuccess(Object result) {
        back.success(result);
    }
}
