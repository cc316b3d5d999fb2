/*
 * Wraps the shared SDK.GetSDK() instance in static calls the app uses for connection, login,
 * observers and data requests. Each upload or pull is one request call taking a user id, a request
 * name, a service type read from Config and a JSON string. Login uses either explicit credentials
 * or the stored user from BaseSDK.getUser, and logout disconnects by user id and resets loginflag.
 * Separate helpers start and stop the app's background services, using a foreground start on newer
 * Android versions and starting two extra services only on one system type.
 */
package com.pelrovik.taxi.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.dranevo.androidapi.util.TimeUtil;
import com.lh.baseutil.Config;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.entity.bean.OffLineBuild;
import com.lh.baseutil.entity.respone.login.LoginBean;
import com.lh.baseutil.gclient.Observer;
import com.lh.baseutil.sdk.BaseSDK;
import com.lh.baseutil.sdk.SDK;
import com.lh.baseutil.utils.GsonUtil;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.MMkvUtils;
import com.lh.baseutil.utils.ServiceUtil;
import com.pelrovik.taxi.keepliveprocess.MyService;
import com.pelrovik.taxi.services.ExerciseService;
import com.pelrovik.taxi.services.NotifyService;

public class ForSDk extends BaseSDK {
    public static String TAG = "ForSDk";
    /**
     * Request name passed by upCurGpsHeadInfo.
     */
    public static String SN_SET_POSITION_HEAD = "SET_POSITION_HEAD";
    public static void init(Context context){
        SDK.GetSDK().init(context);
    }

    public static void clean() {
        SDK.GetSDK().clearObs();
    }
    /**
     * Set to 0 by unlogin; nothing in this class sets any other value.
     */
    public static int loginflag = 0;

    /**
     * 上传最新gps
     * @param cmd
     */
    public static void upGpsInfo(String uid , String cmd) {
        // The four upload methods differ only in the request name they pass; all use the GPS
        // upload service type.
        SDK.GetSDK().request(uid, "up_driver_gps", Config.getInstance().SERVICE_TYPE_UP_GPS, cmd);
    }
    /**
     * 上传gps
     * @param cmd
     */
    public static void upLocations(String uid ,String cmd) {
        LogUtils.d(" ---------- UpLocationRun---json---   "+cmd);
        SDK.GetSDK().request(uid,"allGpsPosition", Config.getInstance().SERVICE_TYPE_UP_GPS, cmd);
    }
    /**
     * 上传gps
     * @param cmd
     */
    public static void upCurGpsInfo(String uid ,String cmd) {
        SDK.GetSDK().request(uid,"SET_POSITION", Config.getInstance().SERVICE_TYPE_UP_GPS, cmd);
    }
    /**
     * 上传gps
     * @param cmd
     */
    public static void upCurGpsHeadInfo(String uid ,String cmd) {
        SDK.GetSDK().request(uid,SN_SET_POSITION_HEAD, Config.getInstance().SERVICE_TYPE_UP_GPS, cmd);
    }



    public static void addSDkObs(Observer observer) {
        SDK.GetSDK().addObs(observer);
    }
    public static void remSDKObs(Observer observer){
        SDK.GetSDK().removeObs(observer);
    }
    public static void login(String uid , String accessToken) {
        SDK.GetSDK().login(uid,accessToken);
    }
    //启动服务

    /**
     * 启动sdk 提供的任务处理服务
     * @param context
     */
    public static void startSDkService(Context context) {
        try {
            startNotifyService(context);
            // The two extra services start only when ServiceUtil.getSystem() equals "sys_miui";
            // any exception, including one from that check, is printed and swallowed after the
            // notify service start was attempted.
            if (ServiceUtil.getSystem().equals("sys_miui")){
                context.startService(new Intent(context,ExerciseService.class));
                context.startService(new Intent(context, MyService.class));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 启动sdk 提供的任务处理服务
     * @param context
     */
    public static void startNotifyService(Context context) {
       try {
           // From API 26, background apps may not start plain services, so startForegroundService
           // is used, which obliges the started service to call startForeground promptly.
           if (Build.VERSION.SDK_INT >= 26 ) {//安卓8.0以上
               context.startForegroundService(new Intent(context, NotifyService.class));
           } else {
               context.startService(new Intent(context, NotifyService.class));
           }
       }catch (Exception e){
           e.printStackTrace();
       }
    }

    /**
     * 停止sdk 提供的任务处理服务
     * @param context
     */
    public static void stopSDKService(Context context) {
        try {
            context.stopService(new Intent(context, NotifyService.class));
            // Stops the same services startSDkService may have started, under the same system
            // check.
            if (ServiceUtil.getSystem().equals("sys_miui")){
                context.stopService(new Intent(context, ExerciseService.class));
                context.stopService(new Intent(context, MyService.class));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void login() {
        // Does nothing when no user is stored.
        LoginBean loginBean =BaseSDK.getUser();
        if (loginBean!=null) {
            SDK.GetSDK().login(loginBean.getUid(), loginBean.getAccess_token());
        }
    }
    public static void unlogin() {
        try {
            // Resets the flag before disconnecting, so it is 0 even if reading the uid or
            // disconnecting throws.
            loginflag = 0;
            String uid = UserDb.getUid();
            SDK.GetSDK().disconnect(uid);
            com.dranevo.api.util.LogUtils.debug(TimeUtil.getTime() + "loginflag-fride- unlogin = " +uid);

        }catch (Exception e){
            Log.d("111", "loginflag-fride- = " + e.getMessage());
        }

    }
    public static void unlogin(Context context) {
        // The context is not used; behaves exactly like unlogin().
        unlogin();
    }

    public static void unlogin(String uid ){
        SDK.GetSDK().disconnect(uid);
    }
    public static void setSdkTime(long t){
        SDK.GetSDK().setTime(t);
    }
    /**
     *  获取离线数据
     */
    public static void getOffLine(String uid ,String json) {
        // Appends the current time in milliseconds to the request name, so successive pulls carry
        // distinct names.
        SDK.GetSDK().request(uid,"sn_get_off_line_" + System.currentTimeMillis(),
            Config.getInstance().SERVICE_TYPE_PULL,json );
    }



    /**
     *  获取离线数据
     */
    public static void getOffNotify(Context context ) {

        LogUtils.e(TAG," ------clientsdk---getOffNotify--------");
        // Assumes a stored user: a null result makes the uid reads throw, and nothing here catches
        // it.
        LoginBean loginBean =BaseSDK.getUser();
        OffLineBuild o = new OffLineBuild();
        o.uid = loginBean.getUid();
        // Starts from the offline id saved under this key, or from 0 when none is saved.
        o.start_id = MMkvUtils.getLongValue("notity_last_offline_id", 0L);
        getOffLine(loginBean.getUid(), GsonUtil.getInstance().toJson(o));
    }

    /**
     * 保持连接
     * @param context
     */
    public static void keepAlive(Context context, String uid, String access_token){
        // Passes the uid, token and a fixed 20 straight through; the context is not used.
        SDK.GetSDK().keepAlive(uid,access_token,20);

    }
}
