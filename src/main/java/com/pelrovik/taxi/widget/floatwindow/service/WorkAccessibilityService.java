/*
 * Accessibility service that also serves as a LifecycleOwner by forwarding its own callbacks to a
 * LifecycleRegistry. Creation sends ON_CREATE, onServiceConnected and onStart send ON_START,
 * onUnbind sends ON_STOP, and destroy sends ON_DESTROY. addFloatView builds a window with
 * TYPE_ACCESSIBILITY_OVERLAY on O and above; the window is draggable through ItemViewTouchListener
 * but has no tap callback. The accessibility event and interrupt callbacks have empty bodies.
 */
package com.pelrovik.taxi.widget.floatwindow.service;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.pelrovik.taxi.R;
import com.pelrovik.taxi.widget.floatwindow.ItemViewTouchListener;

public class WorkAccessibilityService extends AccessibilityService implements LifecycleOwner {
    /**
     * The registry holds this service as its owner; observers added through getLifecycle receive
     * the events sent below.
     */
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private WindowManager windowManager;
    private View floatView;

    private void addFloatView() {
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // New params are built on each call, so the window starts without a saved position, though
        // dragging still saves it through the listener.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        //设置type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Accessibility services can use TYPE_ACCESSIBILITY_OVERLAY without the overlay
            // permission; below O the code uses TYPE_SYSTEM_ALERT instead.
            layoutParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                //允许延伸到刘海区域
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        //设置flags
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //设置像素格式
        layoutParams.format = PixelFormat.TRANSPARENT;

        // 添加自定义的view至windowManger
        LayoutInflater inflater = LayoutInflater.from(this);
        floatView = inflater.inflate(R.layout.layout_float_window, null);
        // No click listener is passed, so taps on this window do nothing and only dragging moves
        // it.
        floatView.setOnTouchListener(new ItemViewTouchListener(layoutParams, windowManager));
        windowManager.addView(floatView, layoutParams);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //设置状态为ON_CREATE
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);

        initialize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //设置状态为ON_DESTROY
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

//在onServiceConnected 的时候 设置为 Lifecycle.Event.ON_START

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        //设置状态为ON_START
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    /**
     * 重写之前的 onStart()方法,设置状态为 Lifecycle.Event.ON_START
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    /**
     * 如果重写了onUnbind方法,需要手动将状态设置为ON_STOP
     */
    @Override
    public boolean onUnbind(Intent intent) {
        // ON_STOP moves the registry back to CREATED before the default unbind handling runs.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        return super.onUnbind(intent);
    }

    private void initialize() {
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

    }

    @Override
    public void onInterrupt() {

    }
}
