/*
 * Handles session changes. loginToBbx marks the driver as a Bbx driver and opens the page that
 * matches the driver type. exit stops tracking and the SDK, clears stored user data, and can go to
 * the login prompt. loginSuccess does the reverse for a normal login: it starts the SDK service
 * and backup location and marks the app online.
 */
package com.pelrovik.taxi.utils;

import android.content.Context;
import android.content.Intent;

import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.baselib.constant.CommonValue;
import com.dranevo.taxi.baselib.util.manager.AppAcitvityManager;
import com.dranevo.taxi.fastbus.scheduleplan.SchedulingPlanActivity;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.manager.AppManager;
import com.lh.baseutil.utils.MMkvUtils;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.sdk.ForSDk;
import com.pelrovik.taxi.services.Notify;
import com.pelrovik.taxi.task.KeepAliveLocationTask;
import com.pelrovik.taxi.task.UpDriverGpsTask;
import com.pelrovik.taxi.ui.login.JumpLoginPromptActivity;
import com.pelrovik.taxi.ui.login.LoginActivity;
import com.pelrovik.taxi.utils.map.BaiduTTSUtil;
import com.pelrovik.taxi.utils.map.baidu.BbxBaiduMapUtils;
import com.pelrovik.taxi.utils.map.gaode.GaodeMapUtils;

public class LoginUtil {

    /**
     * Sets isBbxDriver to true, where loginSuccess sets it to false. The net SDK is initialized
     * before either page is opened.
     */
    public static void loginToBbx(Context ctx, boolean isDriverTypeChange) {
        MyApplication.getGlobalFloatWindowViewModel().isBbxDriver.setValue(true);
        MyApplication.mIns.lazyInitNetSdk();
        // Fast-bus drivers have their type saved under "driver_type" and go to
        // SchedulingPlanActivity. The login voice flag is the opposite of isDriverTypeChange, so
        // the voice is not requested when only the driver type changed. Every other type goes to
        // HomePageActivity.
        if (UserDb.getDriverType() == CommonValue.FASTBUS_DRIVER_TYPE) {
            //400是快巴司机
            SharedPreUtil.putIntValue(ctx, "driver_type", CommonValue.FASTBUS_DRIVER_TYPE);
            ctx.startActivity(new Intent(ctx, SchedulingPlanActivity.class).putExtra("intent_jump_from_fastbus_login", true).putExtra("intent_play_login_success_voice", !isDriverTypeChange));
            AppManager.finishOtherAllActivity(SchedulingPlanActivity.class);
        } else {
            ctx.startActivity(new Intent(ctx, HomePageActivity.class).putExtra("key_is_firstuser", 0));
            AppManager.finishOtherAllActivity(HomePageActivity.class);
        }

    }

    /**
     * Shared by both exit overloads. Location tasks and the SDK service are stopped and the stop
     * flag is saved as true before any navigation happens.
     */
    private static void cleanupSession(Context ctx) {
        ForSDk.unlogin(ctx);
        UpDriverGpsTask.stop();
        KeepAliveLocationTask.getInstance().stop();
        ForSDk.stopSDKService(ctx);
        UserDb.clearUserInfo();
        GaodeMapUtils.getInstance().stopLocationClient();
        MMkvUtils.putBooleanValue("key_is_stop_service", true);
        MyApplication.setFinishTrace();
    }

    /**
     * Defaults to jumping to the login prompt.
     */
    public static void exit(Context ctx) {
        exit(ctx, true);
    }

    /**
     * With jump false, only the session is cleared and the current screen stays.
     */
    public static void exit(Context ctx, boolean jump) {
        cleanupSession(ctx);
        if (jump) {
            Intent intent = new Intent(ctx, JumpLoginPromptActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when ctx is not an Activity, such as
            // an application or service context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
            AppManager.finishOtherAllActivity(JumpLoginPromptActivity.class);
            AppAcitvityManager.finishOtherAllActivity(LoginActivity.class);
        }
    }

    public static void loginSuccess(Context ctx) {
        loginSuccess(ctx, true);
    }

    /**
     * isAlreadyOff only controls whether the login-success voice is spoken; every other step
     * always runs.
     */
    public static void loginSuccess(Context ctx, boolean isAlreadyOff) {
        MyApplication.getGlobalFloatWindowViewModel().isBbxDriver.setValue(false);
        Notify.TimeData = "0";
        if (isAlreadyOff) {
            BaiduTTSUtil.play(ctx, ctx.getString(R.string.login_success));
        }
        ForSDk.startSDkService(ctx);
        //开启后备定位
        KeepAliveLocationTask.getInstance().start();
        MyApplication.mIns.getProfile();
        MyApplication.isOnline = true;
        // Resets online state and loginMode to 0 before the trace is finished and the Baidu
        // location client is stopped.
        MyApplication.loginMode = 0;
        MyApplication.setFinishTrace();
        BbxBaiduMapUtils.getInstance().stopLocationClient();
    }

}
