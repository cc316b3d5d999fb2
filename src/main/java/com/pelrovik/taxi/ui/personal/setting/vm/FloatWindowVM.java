/*
 * Backs a switch for the floating window. hasPermission mirrors whether the overlay permission
 * check passes. The switch command and checkRomPermission start or stop the floating-window
 * service through FloatWinUtils, using the current activity as context.
 */
package com.pelrovik.taxi.ui.personal.setting.vm;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.binding.command.BindingConsumer;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.widget.floatwindow.FloatWinUtils;
import com.pelrovik.taxi.widget.floatwindow.GlobalFloatWindowViewModel;

public class FloatWindowVM extends BaseViewModel {

    /**
     * Bound to the switch state; false until a permission check sets it.
     */
    public MutableLiveData<Boolean> hasPermission = new MutableLiveData<>(false);

    public BindingCommand<Boolean> onCheckedChanged = new BindingCommand<Boolean>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean check) {
            // Turning the switch on runs the permission check routine first and then starts the
            // service.
            if (check) {
                FloatWinUtils.checkSuspendedWindowPermission(getActivity());
                FloatWinUtils.startService(getActivity());
            } else {
                // Turning it off only opens the settings page through jump2Setting; stopping the
                // service happens in checkRomPermission or stopService.
                FloatWinUtils.jump2Setting(getActivity());
            }
        }
    });

    public FloatWindowVM(@NonNull Application application) {
        super(application);
        hasPermission.setValue(FloatWinUtils.commonROMPermissionCheck(getActivity()));
    }

    private GlobalFloatWindowViewModel getGlobalFloatWindowViewModel() {
        return MyApplication.getGlobalFloatWindowViewModel();
    }

    /**
     * 检测悬浮窗权限，有权限则启动服务，否则停止服务
     */
    public void checkRomPermission() {
        // Keeps the switch state and the service in step: if permission is granted, it sets true
        // and starts the service; if not, it stops the service and sets false.
        if (FloatWinUtils.commonROMPermissionCheck(getActivity())) {
            hasPermission.setValue(true);
            FloatWinUtils.startService(getActivity());
        } else {
            FloatWinUtils.stopService(getActivity());
            hasPermission.setValue(false);
        }
    }

    public void stopService(Context context) {
        FloatWinUtils.stopService(getActivity());
    }
}
