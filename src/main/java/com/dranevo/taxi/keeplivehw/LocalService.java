/*
 * Keep-alive service that runs as a foreground service and stays bound to RemoteService. On
 * creation it registers as an SDK observer, builds its binder stub and binds RemoteService through
 * a single shared connection. SDK messages of the online-push and response types are passed to the
 * matching Notify handlers. When the link to RemoteService drops, the service restarts and rebinds
 * it unless the stored stop flag is set, in which case this service stops itself.
 */
package com.dranevo.taxi.keeplivehw;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.util.LogUtils;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.ForSDk;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.net.task.KeepAliveTask;
import com.dranevo.taxi.services.Notify;
import com.dn.keepliveprocess.RemoteConnection;
import com.lh.baseutil.gclient.GMsg;
import com.lh.baseutil.gclient.Observer;

import org.json.JSONObject;

/**
 * 辅<->息服务
 */
public class LocalService extends Service implements Observer, CommValues {
    public static final String TAG = "keeplive";
    //以下为 获取用户信息
    protected Context context;
    /**
     * token and uid are filled by iniData from the stored login and stay null when no user is
     * stored.
     */
    protected String token;
    protected String uid;
    private boolean started = false;

    /**
     * This is the binder handed out by onBind. It is created once, in onCreate.
     */
    private RemoteStub client;
    public MyServiceConnection conn;
    public boolean booleanValue;

    /**
     * Creates the connection on first use, so binding, rebinding and the unbind in onDestroy all
     * use the same object.
     */
    public MyServiceConnection getService() {
        if (conn == null) {
            conn = new MyServiceConnection();
        }
        return conn;
    }

    class RemoteStub extends RemoteConnection.Stub {
        @Override
        public String getProcessName() throws RemoteException {
            return "LocalService";
        }
    }

    protected void iniData() {
        // Needs context, which onCreate sets before it binds, so the connection callback that
        // reaches this point always has it.
        Login user = OrderListManager.getInstance(context).getUserMessage2();
        if (user != null) {
            uid = user.uid;
            token = user.access_token;
        }
    }

    protected void init() {
        iniData();
        // Without both a token and a uid no user is logged in, so setup stops here.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(uid)) {
            return;
        }
        boolean isTask = KeepAliveTask.isTask;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // onCreate always runs before onBind, so the stub already exists here.
        return client;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Makes onNotify receive SDK messages. onDestroy removes the registration again.
        ForSDk.addSDkObs(this);
        if (client == null) {
            client = new RemoteStub();
        }
        MyServiceConnection service = getService();
        Intent mIntent = new Intent(this, RemoteService.class);
        // BIND_IMPORTANT asks the system to treat RemoteService as being as important as this
        // client.
        bindService(mIntent, service, Context.BIND_IMPORTANT);
    }

    @Override
    public void onDestroy() {
        if (conn != null) {
            // Skipped when conn was set to null after a stop, so the binding is not released
            // twice.
            unbindService(conn);
        }
        super.onDestroy();
        ForSDk.remSDKObs(this);
    }

    @Override
    public int onNotify(GMsg g) {
        // Null messages and unknown types are ignored, and every path returns 0.
        if (g == null) {
            return 0;
        }
        switch (g.type) {
            // 在线推送消息
            case GMsg.NOTIFY_TYPE_ONLINE:
                try {
                    // If data is not a JSONObject the cast throws; the catch logs it and drops the
                    // message, as it does for any failure inside the handler.
                    JSONObject j = (JSONObject) g.data;
                    Notify.Message.onLineNotify(context, j);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 请求回应
            case GMsg.NOTIFY_TYPE_RESPONE:
                try {
                    JSONObject j = (JSONObject) g.data;
                    Notify.Response.onBack(context, j);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return 0;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.e("keeplive--", "启动另外一个(LocalService.java:92)-->>=" + started);
        // If the stop flag is set, or the system restarts the service with a null intent, no
        // foreground notification is posted.
        boolean booleanValue = SharedPreUtil.getBooleanValue(context, "key_is_stop_service", false);
        if (!booleanValue && intent != null) {
            // Tapping the notification sends the same start intent to this service again. Recent
            // Android versions require an explicit mutability flag.
            PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            // The BBX channel, which the BBX welcome screen creates (as for NotifyService).
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "bbxdrivernotify");
            builder.setTicker("示例出行司机")
                    .setSmallIcon(getApplicationInfo().icon)
                    .setContentIntent(pendingIntent)
                    .setContentTitle("示例出行司机服务中")
                    .setAutoCancel(true)
                    .setContentText("欢迎使用")
                    .setWhen(System.currentTimeMillis());

            // startForeground rejects id 0, and startId counts up from 1, so it is always a usable
            // id.
            startForeground(startId, builder.build());
        }
        // START_STICKY asks the system to recreate the service after it is killed and to call this
        // method again, possibly with a null intent.
        return Service.START_STICKY;
    }

    //解除绑定
    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.e("keeplive--", "onUnbind(LocalService.java:117)-->>接触");
        return super.onUnbind(intent);
    }

    /**
     * 保证servicenot stop
     */
    public class MyServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Runs once RemoteService is bound and loads the stored user.
            init();//连接成功
        }

        /**
         * 重新启动
         *
         * @param name
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Unless the stop flag is set, RemoteService is started and rebound with the same
            // connection; otherwise this service drops its binding (and the connection, so onDestroy
            // does not unbind it a second time) and foreground state and stops.
            boolean booleanValue = SharedPreUtil.getBooleanValue(context, "key_is_stop_service", false);
            LogUtils.e("keeplive--", "onServiceDisconnected(LocalService.java:202)-->>" + booleanValue);
            if (!booleanValue) {
                Intent intent = new Intent(LocalService.this, RemoteService.class);
                // RemoteService is started as well as bound, so it keeps running even if the
                // binding is later dropped.
                startService(intent);
                bindService(new Intent(LocalService.this, RemoteService.class), conn, Context.BIND_IMPORTANT);
            } else {
                unbindService(conn);
                conn = null;
                stopForeground(true);
                stopSelf();
            }
        }
    }

}
