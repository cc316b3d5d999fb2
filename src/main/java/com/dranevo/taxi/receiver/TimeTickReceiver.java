package com.dranevo.taxi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dranevo.api.sdk.model.comm.SvconfigBuild;
import com.dranevo.api.sdk.model.comm.returns.Svconfigs;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.SvconfigTask;
import com.lh.baseutil.sdk.SDK;

/**
 * When the device clock is set, the SDK client's clock is synchronised with the server's time
 * again, as TimeService does when it starts.
 */
public class TimeTickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_TIME_CHANGED.equals(intent.getAction())) {
            return;
        }
        SvconfigBuild svc = new SvconfigBuild(context);
        svc.version = 0;
        new SvconfigTask(context, svc, new BaseBBXTask.Back() {
            @Override
            public void success(Object data) {
                if (data instanceof Svconfigs) {
                    SDK.GetSDK().mClient.setTime(((Svconfigs) data).getTime_stamp());
                }
            }

            @Override
            public void fail(int code, String msg, Object data) {
            }
        }).start();
    }
}
