/*
 * When the observed lifecycle stops, clears KeepAliveLocationTask's token-loading flag and, for a
 * logged-in user whose isBbxDriver flag is false, asks for the floating window. When it starts, it
 * hides the window.
 */
package com.pelrovik.taxi.widget.floatwindow.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lh.baseutil.db.UserDb;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.task.KeepAliveLocationTask;

public class AppLifecycleObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackground() {
        // 应用切换到后台
        KeepAliveLocationTask.isLoadingToken = false;
        // getValue is unboxed here, so a null in isBbxDriver would throw; the field starts as
        // false.
        if (!MyApplication.getGlobalFloatWindowViewModel().isBbxDriver.getValue() && UserDb.isLogin()) {
            MyApplication.getGlobalFloatWindowViewModel().isShowSuspendWindow.setValue(true);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForeground() {
        // 应用切换到前台
        MyApplication.getGlobalFloatWindowViewModel().isShowSuspendWindow.setValue(false);
    }

}
