/*
 * Fetches the driver's channel status and optionally reports it to a Back. The two constructors
 * differ only in whether a callback is set; with none, results are dropped after the base failure
 * handling. Credentials are read at run time into a Token request that is serialised into
 * ChannelGetNet.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.passanger.Token;
import com.dranevo.api.sdk.net.driver.conn.ChannelGetNet;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.net.base.BaseBBXTask;

/**
 * 获取通道状态
 */
public class ChannelGetTask extends BaseBBXTask {

    private Context appContext;

    public ChannelGetTask(Context context){
        super(context);
        this.appContext = context;
        // Set to null explicitly, so both overrides skip the callback.
        this.back = null;
    }

    public ChannelGetTask(Context context,Back back){
        super(context);
        this.appContext = context;
        this.back = back;
    }

    @Override
    protected Object doInBackground(Object... params) {
        BaseRequest request = new Token(appContext);
        Login login = BaseSDK.getUser(appContext);
        request.access_token = login.access_token;
        request.uid = login.uid;
        return new ChannelGetNet(appContext,request.toJson());

    }

    @Override
    public void onFailed(int code, String message, Object dispatch) {
        super.onFailed(code, message, dispatch);
        if(back != null){
            back.fail(code,message,dispatch);
        }
    }

    @Override
    public void onSuccess(Object result) {
        if(back != null){
            back.success(result);
        }
    }
}
