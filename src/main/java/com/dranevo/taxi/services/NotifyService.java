/*
 * Foreground service that subscribes to the push SDK and turns its callbacks into app actions.
 * onStart registers it as an Observer through ForSDk. onNotify then routes response and online
 * messages to the Notify handlers and handles login status changes itself. A status of 2 with code
 * 0 marks the driver online, fetches offline notices, uploads position, starts the line and GPS
 * tasks and publishes NOTIFY_ACCOUNT_ONLINE. Any other status or code logs out, publishes
 * NOTIFY_ACCOUNT_OFFLINE and stops GPS upload. onDestroy drops the foreground notice, logs out,
 * removes the observer and stops the GPS task.
 */
package com.dranevo.taxi.services;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.jmsg.Jmsg;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.util.LogUtils;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.ForSDk;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.constant.CommonValue;
import com.dranevo.taxi.interfaces.comm.HttpComm;
import com.dranevo.taxi.interfaces.notify.Publisher;
import com.dranevo.taxi.net.task.GetCurLineIdTask;
import com.dranevo.taxi.net.task.UpDriverGpsTask;
import com.dranevo.taxi.util.LocationUtils;
import com.lh.baseutil.gclient.GMsg;
import com.lh.baseutil.gclient.Observer;

import org.json.JSONObject;

public class NotifyService extends Service implements Observer, CommValues {
    /**
     * Set to the service itself in onCreate, and passed to every Notify and ForSDk call below.
     */
    protected Context context;

    @Override
    public void onCreate() {
        context = this;
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
        ForSDk.unlogin(context);
        // Removing the observer here pairs with addSDkObs in onStart.
        ForSDk.remSDKObs(this);
        UpDriverGpsTask.stop();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onNotify(GMsg msg) {
        // A null message or an unknown type is ignored, and the return value is 0 in every case.
        if (msg == null) return 0;
        switch (msg.type) {
            case GMsg.NOTIFY_TYPE_RESPONE:
               LogUtils.e("flag--","onNotify(NotifyService.java:83)-->>NOTIFY_TYPE_RESOPNE"+this+"    type="+msg.type+"   stauts ="+msg.stauts+msg.data);
                try {
                    // The cast assumes data is a JSONObject for this type. A failed cast or parse
                    // is caught by the generic catch and only printed.
                    Notify.Response.onBack(context, (JSONObject) msg.data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case GMsg.NOTIFY_TYPE_ONLINE:
                LogUtils.e("flag--","onNotify(NotifyService.java:91)-bbxbbxbbxbbxbbx->>NOTIFY_TYPE_ONLINE"+this+"    type="+msg.type+"   stauts ="+msg.stauts+msg.data);
                try {
                    Notify.Message.onLineNotify(context, (JSONObject) msg.data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 301000:
                try {
                    // Type 301000 goes to the Notify in com.pelrovik.taxi.services, not to the one in
                    // this package.
                    com.pelrovik.taxi.services.Notify.Message.onLineNotify(context, (JSONObject) msg.data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case GMsg.NOTIFY_TYPE_LOGIN_STATUS_CHANGE:
                LogUtils.e("flag--","onNotify(NotifyService.java:96)-->>NOTIFY_TYPE_LOGIN_STATUS_CHANGE"+this+"    type="+msg.type+"   stauts ="+msg.stauts+msg.data);
                // 登陆司机的状态发生了改变
                LogUtils.debug(TimeUtil.getTime() + "notify.stauts===" + msg.stauts);
                // 当状态改变为2的时候则需要重新获取离线信息
                Object info = msg.data;
                Jmsg jmsg = null;
                if (info != null) {
                    jmsg = new JsonBuild().getData(Jmsg.class, info.toString());
                }
                // code starts at -2 so missing or unparsable data never counts as a successful
                // login. For example, stauts 2 with null data keeps -2 and takes the offline
                // branch.
                int code = -2;
                if (jmsg != null) {
                    code = jmsg.code;
                }
                if (msg.stauts == 2 && code == 0) {
                    ForSDk.loginflag = 1;
                    ForSDk.getOffNotify(context);
                    LocationUtils.upDriverCurGpsHead(context, BaseApplication.getmInstance().getUid());
                    // The line id lookup is skipped for fastbus drivers. An unset driver_type
                    // reads as 0.
                    if (SharedPreUtil.getIntValue(context, "driver_type", 0) != CommonValue.FASTBUS_DRIVER_TYPE) {
                        GetCurLineIdTask getCurLineIdTask = new GetCurLineIdTask(context, false);
                        getCurLineIdTask.start();
                    }
                    Publisher.publish(HttpComm.NOTIFY_ACCOUNT_ONLINE, null);
                    // A new UpDriverGpsTask starts on each successful login, while the offline
                    // branch and onDestroy stop it through the static stop().
                    UpDriverGpsTask upDriverGpsTask = new UpDriverGpsTask(context);
                    upDriverGpsTask.start();
                } else {
                    //下线
                    ForSDk.unlogin(context);
                    Publisher.publish(HttpComm.NOTIFY_ACCOUNT_OFFLINE, null);
                    UpDriverGpsTask.stop();
                }

                break;
        }

        return 0;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        ForSDk.addSDkObs(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service enters the foreground with notification id 100 on channel "bbxdrivernotify",
        // a null content intent and the default sound.
        startForeground(100, new NotificationCompat.Builder(NotifyService.this.getApplicationContext(), "bbxdrivernotify")
                .setContentIntent(null)
                .setSmallIcon(R.mipmap.app_logo)
                .setContentTitle(getString(R.string.app_service))
                .setContentText(getString(R.string.app_name))
                .setDefaults(Notification.DEFAULT_SOUND)//设置声音
                .build());
        LogUtils.e("newNotification===========notification========onStartCommand(NotifyService.java:72)-=========");
        // The base implementation invokes onStart and supplies the returned start mode.
        return super.onStartCommand(intent, flags, startId);
    }
}
