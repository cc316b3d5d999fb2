/*
 * Wraps one native client instance: init builds the message publisher, registers a broadcast
 * receiver for the G_CLIENT_MSG action and creates the client bound to a GMsgListener, after which
 * login, request, setTime, keepAlive and disconnect forward to that client. Each forwarding
 * method, and each observer method on publisher, does nothing until init has run, because it
 * checks its field for null first. The static encrypt and decrypt helpers call the client class
 * statically and so work without init.
 */
package com.lh.baseutil.sdk;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.gim.client;
import com.lh.baseutil.Config;
import com.lh.baseutil.gclient.GMsgBroadcastReceiver;
import com.lh.baseutil.gclient.GMsgListener;
import com.lh.baseutil.gclient.GMsgPublisher;
import com.lh.baseutil.gclient.Observer;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.SystemUtil;

public class SDK  {

    public static String VER = "android";
    String appVersion;
    private IntentFilter intentFilter;
    public client mClient = null;
    public  GMsgPublisher publisher;
    private GMsgListener listener;


    public static SDK ins;

    /**
     * Creates the instance on the first call and returns that same one afterwards; ins is public,
     * so it can also be replaced directly.
     */
    public static SDK GetSDK() {
        if (ins == null) {
            ins = new SDK();
        }
        return ins;
    }

    public void addObs(Observer o) {
        if (publisher != null) {
            publisher.addOb(o);
        }
    }

    public void clearObs() {
        if (publisher != null) {
            publisher.clear();
        }
    }
    public void removeObs(Observer obs) {
        if (publisher != null) {
            publisher.removeOb(obs);
        }
    }

    public void login(String uid, String key) {
        if (mClient != null) {
            // Server address and port are read from Config at call time; appVersion is set by
            // init, which has also created mClient whenever this branch runs.
            mClient.login(Config.getInstance().IP, Config.getInstance().PORT, VER, 1, uid, appVersion, key);
            client.loglevel(1);
        }

    }

    public void request(String serPath, String uri, int resId, String msg) {
        if (mClient != null) {
            String mRequest = mClient.request(serPath, uri, resId, msg);
            LogUtils.d("-->>链路  SDK-request = maplocation = serType = "+resId+"  --request= "+mRequest + "\njson = "+msg);
        }

    }

    public void setTime(long a) {
        if (mClient != null) {
            mClient.setTime(a);
        }
    }

    public void keepAlive(String dci, String md, int tm) {
        if (mClient != null) {
            mClient.keepAlive(dci, md, tm);
        }
    }

    public void disconnect(String flag){
        if (mClient != null) {
            mClient.disconnect(flag);
        }
    }

    public void init(Context context) {
        appVersion= SystemUtil.getAppVersionName(context);
        publisher = new GMsgPublisher();
        // The null check makes receiver registration happen once per SDK instance, while
        // publisher, listener and client are rebuilt on every init call.
        if (intentFilter == null) {
            intentFilter = new IntentFilter();
            intentFilter.addAction("G_CLIENT_MSG");
            intentFilter.setPriority(Integer.MAX_VALUE);
            GMsgBroadcastReceiver mBroadcastReceiver = new GMsgBroadcastReceiver();
            context.registerReceiver(mBroadcastReceiver, intentFilter);
        }
        listener = new GMsgListener(context);
        mClient = new client();
        mClient.init(listener);
    }


    public String serviceLogPath = null;

    public void setServiceLogPath(String serviceLogPath) {

    }

    public String getServiceLogPath(){
        return serviceLogPath;
    }



    /**
     * Null or empty input returns an empty string without reaching the client; the three other
     * helpers below use the same guard.
     */
    public static String encrypt(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        return client.encrypt(data);
    }

    public static String decrypt(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        return client.decrypt(data);
    }



    public static String aesEncrypt(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        return client.aesEncrypt(data);
    }

    public static String aesDecrypt(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        return client.aesDecrypt(data);
    }

}
