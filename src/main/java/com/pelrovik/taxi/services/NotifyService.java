/*
 * Routes notifications pushed by the SDK to the response, online and login-state handlers, all
 * while running as a foreground service. onStartCommand posts the foreground notification and,
 * through the platform's default implementation, calls onStart, which registers this service as an
 * SDK observer. From then on each message arrives in onNotify. A login-state message with stauts 2
 * and code 0 marks the driver logged in and starts periodic GPS upload. Any other stauts or code
 * logs out and stops the upload. onDestroy undoes the registration and stops both login sessions
 * and both upload tasks.
 */
package com.pelrovik.taxi.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.baselib.constant.CommonValue;
import com.dranevo.taxi.interfaces.notify.Publisher;
import com.dranevo.taxi.net.task.GetCurLineIdTask;
import com.dranevo.taxi.util.LocationUtils;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.entity.bean.Jmsg;
import com.lh.baseutil.gclient.GMsg;
import com.lh.baseutil.gclient.Observer;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.TimeUtil;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.sdk.ForSDk;
import com.pelrovik.taxi.task.UpDriverGpsTask;
import com.pelrovik.taxi.utils.NotificationUtils;
import com.pelrovik.taxi.utils.map.gaode.GaodeMapUtils;

import io.reactivex.annotations.Nullable;

import org.json.JSONObject;

/**
 * Foreground service that receives global SDK notifications as an Observer. Each message is routed
 * by msg.type to one of two Notify handlers, picked by MyApplication.loginMode: 0 uses this
 * package's Notify, any other value uses com.dranevo.taxi.services.Notify.
 */
public class NotifyService extends Service implements Observer {

    private static final String TAG = NotifyService.class.getSimpleName();
    protected Context context;

    @Override
    public void onCreate() {
        // The context is assigned before the superclass call because every handler below receives
        // this service as its Context.
        context = this;
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Passing true also removes the notification that onStartCommand posted with id 100.
        stopForeground(true);
        super.onDestroy();
        // Teardown always logs out of the first SDK set, removes this observer so onNotify is no
        // longer called, and stops the upload task. Outside mode 0 it also logs out of the second
        // SDK set and stops that set's upload task.
        ForSDk.unlogin(context);
        LogUtils.d("onNotify(NotifyService.java:121) ForSDk.unlogin(context);------onDestroy------ ");
        ForSDk.remSDKObs(this);
        UpDriverGpsTask.stop();
        if (MyApplication.loginMode != 0) {
            com.dranevo.taxi.ForSDk.unlogin(context);
            com.dranevo.taxi.net.task.UpDriverGpsTask.stop();
        }
    }


    /**
     * 全局的通知数据
     */
    @Override
    public int onNotify(GMsg msg) {
        // A null message is ignored. Every path returns 0, whatever the message type or outcome.
        if (msg == null) return 0;
        switch (msg.type) {
            case GMsg.NOTIFY_TYPE_RESPONE:
                LogUtils.d("flag--", "onNotify(NotifyService.java:77)" + "-->>NOTIFY_TYPE_RESOPNE" + "    type=" + msg.type + "   stauts =" + msg.stauts + msg.data);
                try {
                    if (MyApplication.loginMode == 0) {
                        // msg.data is cast to JSONObject. If the cast or the handler throws, the
                        // catch below prints the stack trace and the message is dropped, so
                        // onNotify still returns normally.
                        Notify.Response.onBack(context, (JSONObject) msg.data);
                    } else {
                        com.dranevo.taxi.services.Notify.Response.onBack(context, (JSONObject) msg.data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case GMsg.NOTIFY_TYPE_ONLINE:
                LogUtils.e("flag--", "onNotify(NotifyService.java:91)" + "-->>NOTIFY_TYPE_ONLINE" + "    type=" + msg.type + "   stauts =" + msg.stauts + msg.data);

                try {
                    if (MyApplication.loginMode == 0) {
                        Notify.Message.onLineNotify(context, (JSONObject) msg.data);
                    } else {
                        com.dranevo.taxi.services.Notify.Message.onLineNotify(context, (JSONObject) msg.data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // This message type always goes to this package's online handler, whatever loginMode
            // is set to.
            case 301000:
                try {
                    Notify.Message.onLineNotify(context, (JSONObject) msg.data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case GMsg.NOTIFY_TYPE_LOGIN_STATUS_CHANGE:
                LogUtils.e("flag--", "onNotify(NotifyService.java:96)" + "-loginflag->>NOTIFY_TYPE_LOGIN_STATUS_CHANGE" + this + "    type=" + msg.type + "   stauts =" + msg.stauts + msg.data);
                LogUtils.debug(TimeUtil.getTime() + "notify.stauts===" + msg.stauts);
                // -2 is the fallback when the payload parses to null, so a missing body can never
                // pass as the logged-in code 0.
                int code = -2;

                // The payload's string form is parsed as JSON into Jmsg. For example, data
                // {"code":0} yields code 0, while {"code":5} yields 5, which leads to logout
                // below.
                Jmsg jmsg = JSON.parseObject(msg.data.toString(), Jmsg.class);
                if (jmsg != null) {
                    code = jmsg.code;
                }
                LogUtils.d("onNotify(NotifyService.java:96)" + "  code == " + code);
                LogUtils.d("onNotify(NotifyService.java:96)" + "  notify.stauts == " + msg.stauts);
                if (MyApplication.loginMode == 0) {
                    // Only stauts 2 together with code 0 counts as logged in. For example, stauts
                    // 2 with code 5, or stauts 1 with any code, takes a logout branch and stops
                    // the upload.
                    if (msg.stauts == 2) {
                        // 链接状态，code为0表示已登录
                        if (code == 0) {
                            ForSDk.loginflag = 1;// 修改司机登录状态
                            ForSDk.getOffNotify(context);
                            // The current position and heading are sent once before the periodic
                            // upload starts. UpDriverGpsTask.start does nothing if an upload is
                            // already running, so repeated login messages don't stack timers.
                            GaodeMapUtils.upDriverCurGpsHead(context,UserDb.getUid());

                            new UpDriverGpsTask(context).start();
                        } else {
                            ForSDk.unlogin(context);
                            LogUtils.d("onNotify(NotifyService.java:121) ForSDk.unlogin(context);------NOTIFY_TYPE_LOGIN_STATUS_CHANGE------ ");
                            UpDriverGpsTask.stop();
                        }
                    } else {
                        ForSDk.unlogin(context);
                        LogUtils.d("onNotify(NotifyService.java:121) ForSDk.unlogin(context);------NOTIFY_TYPE_LOGIN_STATUS_CHANGE------ ");
                        UpDriverGpsTask.stop();
                    }
                } else {
                    if (msg.stauts == 2) {
                        // 链接状态，code为0表示已登录
                        if (code == 0) {
                            com.dranevo.taxi.ForSDk.loginflag = 1;// 修改司机登录状态
                            com.dranevo.taxi.ForSDk.getOffNotify(context);
                            LocationUtils.upDriverCurGpsHead(context, BaseApplication.getmInstance().getUid());
                            //登陆成功后获取线路
                            if (SharedPreUtil.getIntValue(context, "driver_type", 0) != CommonValue.FASTBUS_DRIVER_TYPE) {
                               new GetCurLineIdTask(context,false).start();
                            }
                            // Publisher subscribers get event 5 on this success path and event 3
                            // on both logout paths.
                            Publisher.publish(5, null);

                            new com.dranevo.taxi.net.task.UpDriverGpsTask(context).start();
                        } else {
                            com.dranevo.taxi.ForSDk.unlogin(context);
                            Publisher.publish(3, null);
                            com.dranevo.taxi.net.task.UpDriverGpsTask.stop();
                        }
                    } else {
                        com.dranevo.taxi.ForSDk.unlogin(context);
                        Publisher.publish(3, null);
                        com.dranevo.taxi.net.task.UpDriverGpsTask.stop();
                    }
                }
                break;
        }
        return 0;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding isn't supported, so clients can only start this service, not bind to it.
        return null;
    }


    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // This callback runs on every start command, so the observer is added each time the
        // service is started.
        ForSDk.addSDkObs(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The service must enter the foreground with a visible notification, here id 100, to keep
        // running in the background on recent Android versions.
        startForeground(100, NotificationUtils.getInstance().creatNotification(getApplicationContext(), R.mipmap.icon_app, getString(R.string.app_service), getString(R.string.app_name)));

        LogUtils.e("newNotification===========notification========onStartCommand(NotifyService.java:62)" + "-=========");
        // The superclass call is what invokes onStart and therefore the observer registration. It
        // also returns the default restart mode.
        return super.onStartCommand(intent, flags, startId);
    }
}
