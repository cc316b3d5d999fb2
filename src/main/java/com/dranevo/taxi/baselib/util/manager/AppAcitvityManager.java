/*
 * Keeps a static list of live activities in creation order, filled by the lifecycle callbacks that
 * register installs. It answers which activity is in front and whether a class is open, and
 * finishes activities by instance, by class or all at once. Every method is synchronized on the
 * class, so the list is only touched under one lock. addActivity calls register while holding that
 * lock, which Java's reentrant monitors allow.
 */
package com.dranevo.taxi.baselib.util.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of live activities. Once registered with the application it follows every activity
 * from creation to destruction; addActivity also registers the one given.
 */
public class AppAcitvityManager {
    private static final List<Activity> activities = new ArrayList<>();
    private static Application registered;

    public static synchronized void register(Application application) {
        // The same application seen again returns early, so its callbacks are installed only once.
        if (registered == application || application == null) {
            return;
        }
        registered = application; // a new application starts a new process, with no activities yet
        activities.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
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
                removeActivity(activity);
            }
        });
    }

    public static synchronized void addActivity(Activity activity) {
        // The contains check stops an activity added by hand and again by onActivityCreated from
        // appearing twice.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
        if (activity != null) {
            register(activity.getApplication());
        }
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The activity in front: the last one created that is not finishing; null when there is none. */
    public static synchronized Activity currentActivity() {
        // Walks from the newest entry. For example, with [Home, Order] where Order is finishing,
        // Home is returned.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    public static synchronized boolean containActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // Matching is by exact class, so a subclass of cls does not count.
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    public static synchronized void finishActivity(Activity activity) {
        if (activity != null) {
            // Removed at once, so the list is correct before onActivityDestroyed arrives. That
            // later removal finds nothing and does nothing.
            activities.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static synchronized void finishActivity(Class<?> cls) {
        // Loops over a copy because finishActivity removes entries from the list while the loop
        // runs.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /** Finishes every activity except those of the given class. */
    public static synchronized void finishOtherAllActivity(Class<?> cls) {
        // A copy again, for the same reason; activities whose class equals cls are left running
        // and stay in the list.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public static synchronized void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            finishActivity(activity);
        }
        activities.clear();
    }
}
