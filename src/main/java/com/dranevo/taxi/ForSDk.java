/*
 * Static front for the SDK singleton that forwards init, login, keep-alive, disconnect and
 * observer registration. It sends requests under a uid, each with a request name and a service
 * type taken from Config. It also starts and stops the background services, adding two extra
 * services only when ServiceUtil.getSystem returns the one value checked here.
 */
package com.dranevo.taxi;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.comm.OffLineBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.util.LogUtils;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.keepliveprocess.MyService;
import com.dranevo.taxi.services.ExerciseService;
import com.dranevo.taxi.services.NotifyService;
import com.dranevo.taxi.util.ServiceUtil;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.gclient.Observer;
import com.lh.baseutil.sdk.SDK;

public class ForSDk extends BaseSDK {

    /**
     * Reset to 0 by unlogin(Context); the String overload leaves it unchanged.
     */
    public static int loginflag = 0;
    public static String TAG = "ForSDk";
    public static String SN_SET_POSITION_HEAD = "SET_POSITION_HEAD";

    public static void addSDkObs(Observer obs) {
        SDK.GetSDK().addObs(obs);
    }

    public static void clean() {
        SDK.GetSDK().clearObs();
    }

    public static void getOffLine(String uid, String data) {
        // Appending the current time gives each pull its own request name, so calls a millisecond
        // apart differ, while calls within the same millisecond share a name.
        SDK.GetSDK().request(uid, "sn_get_off_line_" + System.currentTimeMillis(), Config.getInstance().SERVICE_TYPE_PULL, data);
    }

    public static void getOffNotify(Context context) {
        LogUtils.e(TAG, " ------clientsdk---getOffNotify--------");
        Login user = BaseSDK.getUser(context);
        OffLineBuild offnotify = new OffLineBuild(context);
        offnotify.uid = user.uid;
        // Resumes from the offline id saved in preferences, or from 0 when none has been stored.
        offnotify.start_id = SharedPreUtil.getLongValue(context, "offline_id", 0);
        getOffLine(user.uid, offnotify.toJsonStr());
        LogUtils.debug(TimeUtil.getTime() + " getOffNotify  ");
    }

    public static void init(Context context) {
        SDK.GetSDK().init(context);
    }

    public static void keepAlive(Context context, final String uid, String access_token) {
        SDK.GetSDK().keepAlive(uid, access_token, 20);
        LogUtils.debug(TimeUtil.getTime() + "keepAlive = " + uid);
    }

    public static void login(String uid, String access_token) {
        LogUtils.e(TAG, " ------clientsdk---login--------");
        SDK.GetSDK().login(uid, access_token);
    }

    public static void login() {
        SDK.GetSDK().login(UserDb.getUidBbx(), UserDb.getTokenBbx());
    }

    public static void remSDKObs(Observer obs) {
        SDK.GetSDK().removeObs(obs);
    }

    public static void setSdkTime(long time) {
        SDK.GetSDK().setTime(time);
    }

    public static void startNotifyService(Context context) {
        try {
            // From API 26 a service must be started with startForegroundService, and the service
            // is then expected to call startForeground promptly; earlier versions use a plain
            // start. Failures are printed and swallowed.
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(new Intent(context, NotifyService.class));
            } else {
                context.startService(new Intent(context, NotifyService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startSDkService(Context context) {
        try {
            startNotifyService(context);
            // The notify service starts first, so it is already requested if the extra services
            // fail; any exception is printed and swallowed.
            if (ServiceUtil.getSystem().equals("sys_miui")) {
                context.startService(new Intent(context, ExerciseService.class));
                context.startService(new Intent(context, MyService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopSDKService(Context context) {
        try {
            // Mirrors startSDkService: the same services are stopped under the same system check.
            context.stopService(new Intent(context, NotifyService.class));
            if (ServiceUtil.getSystem().equals("sys_miui")) {
                context.stopService(new Intent(context, ExerciseService.class));
                context.stopService(new Intent(context, MyService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void unlogin(Context context) {
        loginflag = 0;
        // Disconnects the uid stored in UserDb, not one passed in.
        String uid = UserDb.getUidBbx();
        SDK.GetSDK().disconnect(uid);
        LogUtils.debug(TimeUtil.getTime() + "loginflag-bbx- unlogin = " + uid);
    }

    public static void unlogin(String uid) {
        LogUtils.e(TAG, " ------clientsdk---unlogin--------");
        SDK.GetSDK().disconnect(uid);
    }


    public static void upCurGpsHeadInfo(String uid, String data) {
        // The four upload methods differ only in request name; all use Config's GPS upload service
        // type.
        SDK.GetSDK().request(uid, SN_SET_POSITION_HEAD, Config.getInstance().SERVICE_TYPE_UP_GPS, data);
    }

    public static void upCurGpsInfo(String uid, String data) {
        SDK.GetSDK().request(uid, "SET_POSITION", Config.getInstance().SERVICE_TYPE_UP_GPS, data);
    }

    public static void upGpsInfo(String uid, String data) {
        SDK.GetSDK().request(uid, "up_driver_gps", Config.getInstance().SERVICE_TYPE_UP_GPS, data);
    }

    public static void upLocations(String uid, String data) {
        SDK.GetSDK().request(uid, "allGpsPosition", Config.getInstance().SERVICE_TYPE_UP_GPS, data);
    }

}
