/*
 * Holds one Handler for the process. init() must run before getInstance() returns non-null. The
 * Handler binds to the Looper of the thread that creates it, so runOnUiThread runs work on that
 * thread.
 */
package com.lh.baseutil.utils;

import android.os.Handler;

public class HandlerUtils {

    private static HandlerUtils instance;

    public static HandlerUtils getInstance(){
        return instance;
    }

    public static void init(){
        if(instance==null) instance = new HandlerUtils();
    }

    private Handler mHandler;

    public HandlerUtils(){
        mHandler = new Handler();
    }

    public Handler getHandler(){
        return mHandler;
    }

    public boolean postDelayed(Runnable runnable, long delayMillis){
        return mHandler.postDelayed(runnable, delayMillis);
    }

    public void removeCallbacks(Runnable runnable){
        mHandler.removeCallbacks(runnable);
    }

    public void runOnUiThread(Runnable runnable){
        mHandler.post(runnable);
    }

}
