/*
 * Aligns the push client's clock with the server and watches for system time changes. onCreate
 * requests server config with version 0. On success it passes the time_stamp to
 * SDK.GetSDK().mClient.setTime, and failures are ignored. It also registers a TimeTickReceiver for
 * ACTION_TIME_CHANGED, which onDestroy unregisters.
 */
package com.dranevo.taxi.services;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.dranevo.api.sdk.model.comm.SvconfigBuild;
import com.dranevo.api.sdk.model.comm.returns.Svconfigs;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.SvconfigTask;
import com.dranevo.taxi.receiver.TimeTickReceiver;
import com.lh.baseutil.sdk.SDK;

public class TimeService extends Service {

    private TimeTickReceiver timeTickReceiver;
    private IntentFilter intentFilter;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which reruns
        // onCreate and with it the sync and the receiver registration.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SvconfigBuild svc = new SvconfigBuild(this);
        svc.version = 0;
        //同步服务器时间
        SvconfigTask svbt = new SvconfigTask(this, svc, new BaseBBXTask.Back() {
            @Override
            public void success(Object msgString) {
                if (msgString != null) {
                    // The cast assumes SvconfigTask delivers a Svconfigs object on success.
                    Svconfigs svconfigs = (Svconfigs)msgString;
                    SDK.GetSDK().mClient.setTime(svconfigs.getTime_stamp());
                }
            }

            @Override
            public void fail(int msg, String msgString, Object data) {

            }


        });
        svbt.start();
        intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        timeTickReceiver = new TimeTickReceiver();
        this.registerReceiver(timeTickReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(timeTickReceiver);//注销广播
    }

}
