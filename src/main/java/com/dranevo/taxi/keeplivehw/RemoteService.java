/*
 * Binds LocalService with BIND_IMPORTANT on creation and hands out a RemoteStub that names its
 * process. START_STICKY asks the system to recreate the service after it is killed. The stop flag
 * in SharedPreUtil is read on each disconnect, so turning it on ends the cycle at the next loss.
 */
package com.dranevo.taxi.keeplivehw;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.dn.keepliveprocess.RemoteConnection;
import com.dranevo.api.util.SharedPreUtil;

/**
 * The partner of LocalService in the keep-alive pair: each binds the other, and when LocalService
 * goes away this one starts and binds it again, unless the driver stopped the service
 * (key_is_stop_service).
 */
public class RemoteService extends Service {
    /**
     * Created in onCreate, which runs before any bind can reach onBind.
     */
    private RemoteStub binder;
    private final ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (!SharedPreUtil.getBooleanValue(RemoteService.this, "key_is_stop_service", false)) {
                // Started as well as bound so LocalService keeps running on its own, then bound
                // again with the same connection to keep watching it.
                startService(new Intent(RemoteService.this, LocalService.class));
                bindService(new Intent(RemoteService.this, LocalService.class), conn, Context.BIND_IMPORTANT);
            } else {
                stopSelf();
            }
        }
    };

    class RemoteStub extends RemoteConnection.Stub {
        @Override
        public String getProcessName() throws RemoteException {
            return "RemoteService";
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new RemoteStub();
        bindService(new Intent(this, LocalService.class), conn, Context.BIND_IMPORTANT);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Releases the binding made in onCreate or after a disconnect.
        unbindService(conn);
        super.onDestroy();
    }
}
