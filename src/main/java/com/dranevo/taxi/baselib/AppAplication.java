/*
 * Application subclass that stores itself in a static field at startup and exposes the locally
 * stored token and OAID.
 */
package com.dranevo.taxi.baselib;

import android.app.Application;
import android.text.TextUtils;

import com.lh.baseutil.db.OaidDb;
import com.lh.baseutil.db.UserDb;

public class AppAplication extends Application {

    public static AppAplication mInstance;
    private String token = "";

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

    }


    /**
     * Returns the instance set in onCreate; only if that has not run yet does it build one under
     * the class lock.
     */
    public static AppAplication getInstance() {
        if (mInstance == null) {
            synchronized (AppAplication.class) {
                if (mInstance == null) {
                    mInstance = new AppAplication();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取本地的token
     */
    public String getToken() {
        // Reads UserDb, not the token field that setToken writes.
        return UserDb.getTokenBbx();
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getmOAID() {
        // Returns "" when OaidDb gives null or an empty string.
        return TextUtils.isEmpty(OaidDb.getOaid()) ? "" : OaidDb.getOaid();
    }

}
