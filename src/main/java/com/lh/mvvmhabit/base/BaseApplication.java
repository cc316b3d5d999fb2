package com.lh.mvvmhabit.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.lh.baseutil.manager.AppManager;
import com.lh.baseutil.utils.Utils;

/**
 * Base Application of the app modules. context holds the screen most recently created or
 * resumed (the application itself until one is), for code that needs an Activity context.
 */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    public Context context;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setApplication(this);
    }

    /**
     * Registers the application with the utils and keeps AppManager's activity stack in step with
     * the activities' lifecycles.
     */
    public static synchronized void setApplication(Application application) {
        if (application instanceof BaseApplication) {
            sInstance = (BaseApplication) application;
            if (sInstance.context == null) {
                sInstance.context = application;
            }
        }
        Utils.init(application);
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (sInstance != null) {
                    sInstance.context = activity;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
                if (sInstance != null && sInstance.context == activity) {
                    sInstance.context = sInstance;
                }
            }
        });
    }
}
