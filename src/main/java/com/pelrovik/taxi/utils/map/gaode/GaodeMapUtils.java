/*
 * Wraps the AMap location client as a single shared instance that turns each location callback
 * into driver-position reports. A callback to mLocationListener fills the shared LocationData,
 * then setNowLocation hands the fix to the first saveLatLng, which drops jumps faster than
 * mMaxSpeed. That method passes accepted fixes to the second saveLatLng, which records the trip
 * trace, sends the position through ForSDk and stores it locally. init and setMapLocation must run
 * before the client starts, because the client is built from context and the listener writes into
 * locationData without null checks. checkLocationClient and checkKeepAliveTask are called from
 * outside to restart location or the keep-alive task when updates stall, and failures are logged
 * to the server only while the app is in the foreground.
 */
package com.pelrovik.taxi.utils.map.gaode;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.lh.baseutil.db.LatLngDb;
import com.lh.baseutil.db.UpDriverCurGpsDb;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.db.manager.OrderListManagerNew;
import com.lh.baseutil.entity.bean.LocationData;
import com.lh.baseutil.entity.bean.UpTraceBean;
import com.lh.baseutil.entity.bean.gps.UpDriverCurGpsBuild;
import com.lh.baseutil.entity.bean.gps.UpDriverCurGpsHeadBuild;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.utils.DeviceUtil;
import com.lh.baseutil.utils.GsonUtil;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.MapUtil;
import com.lh.baseutil.utils.ServiceUtil;
import com.lh.mvvmhabit.base.BaseModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.sdk.ForSDk;
import com.pelrovik.taxi.task.KeepAliveLocationTask;
import com.pelrovik.taxi.utils.AppForegroundChecker;
import com.pelrovik.taxi.utils.EnhancedLocationLogger;
import com.pelrovik.taxi.utils.map.CommonMapUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GaodeMapUtils extends BaseModel {

    /**
     * Highest accepted rate between two fixes, in getMapDistance units per second; a fix implying
     * this rate or more is rejected by the first saveLatLng.
     */
    public  static final int mMaxSpeed = 42;
    /**
     * Time in milliseconds of the last accepted fix, also refreshed when the distance comes back
     * negative. It starts at 0, so the first checkLocationClient call always sees a gap over 3000
     * ms and restarts.
     */
    private long lastLocationTime;
    private AMapLocationClient locationClient = null;
    private Context context;
    /**
     * Last accepted point, null until the first one; while it is null the speed filter lets every
     * fix through.
     */
    private LatLng lastLatLng = null;
    /**
     * Consecutive fixes rejected by the speed filter; once it reaches 5 the next fix is accepted
     * unchecked, and every accepted fix resets it to 0.
     */
    private int speedRejectCount = 0;
    /**
     * Calls to checkKeepAliveTask since the last reset, which happens after the 21st call.
     */
    private volatile int keepAliveCount = 0;
    /**
     * Consecutive error-13 callbacks seen while in the foreground; any successful callback clears
     * it.
     */
    private volatile int errorCount = 0;
    /**
     * Shared location snapshot injected by setMapLocation; the listener and the first saveLatLng
     * overwrite its fields in place.
     */
    private LocationData locationData;
    /**
     * While false, every valid fix is also posted on RxBus as MSG_LOCATION_FIRST_RESULT; only
     * setLoadMapLocation changes it.
     */
    public boolean isLoadMapLocation = false;

    private static GaodeMapUtils instance;

    /**
     * Checks for null a second time inside the class lock, so a thread that waited on the lock
     * does not build a second instance.
     */
    public static GaodeMapUtils getInstance() {
        if (instance == null) {
            synchronized (GaodeMapUtils.class) {
                if (instance == null) {
                    instance = new GaodeMapUtils();
                }
            }
        }
        return instance;
    }


    /**
     * Receives every fix from the client; a null location is ignored. Each one is first logged
     * with flag 0, against flag 1 for fixes that upDriverCurGps later sends.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {

                // 记录定位数据到本地日志
                if (EnhancedLocationLogger.logger != null) {
                    EnhancedLocationLogger.logger.logLocation(location,0);
                }

                // Code 0 is success; any other code takes the fallback branch, which reuses the
                // last good position.
                if (location.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息

                        if (errorCount > 0) {
                            errorCount = 0;
                        }

                    if (!CommonMapUtil.isPointInvalid(location.getLatitude(), location.getLongitude())){
                        //获取定位信息
                        if (!TextUtils.isEmpty(location.getProvince())){
                            locationData.setProvince(location.getProvince());
                        }
                        if (!TextUtils.isEmpty(location.getCountry())){
                            locationData.setCountry(location.getCountry());
                        }
                        if (!TextUtils.isEmpty(location.getAddress())){
                            locationData.setAddress(location.getAddress());
                        }
                        if (!TextUtils.isEmpty(location.getStreet())){
                            locationData.setStreet(location.getStreet());
                        }
                        if (!TextUtils.isEmpty(location.getCity())){
                            locationData.setCity(location.getCity());
                        }
                        if (!TextUtils.isEmpty(location.getDistrict())){
                            locationData.setDistrict(location.getDistrict());
                        }
                        if (!TextUtils.isEmpty(location.getAdCode())){
                            locationData.setAdCode(location.getAdCode());
                        }
                        LogUtils.d("maplocation =   gaode = "+location.getCity());
                        locationData.setDirection(location.getBearing());
                        locationData.setPoiName(location.getPoiName());
                        if (!CommonMapUtil.isPointInvalid(location.getLatitude(), location.getLongitude())) {
                            setNowLocation(location);
                            LatLngDb.updateLatLng(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
                            // The first-result event carries the same locationData object the
                            // listener keeps mutating, not a copy.
                            if (!isLoadMapLocation)
                                RxBus.getDefault().post(RxBusFlags.MSG_LOCATION_FIRST_RESULT, locationData);
                        } else {
                            LatLngDb.updateLatLng("0", "0");
                        }
                    }
                } else {


                    //定位失败回调信息，设置相关消息
                    //如果可以获取上一次定位成功的信息，以最新上一次定位成功的信息进行展示
                    if (!CommonMapUtil.isPointInvalid(locationData.getLatitude(), locationData.getLongitude())) {
                        LatLngDb.updateLatLng(locationData.getLatitudeStr(), String.valueOf(locationData.getLongitude()));
                        saveLatLng(locationData.getLatitude(), locationData.getLongitude(), 0, 0, 0, location);
                    } else {


                        if (lastLatLng != null) {
                            saveLatLng(0, 0, 0, 0, 0, location);
                        }
                        LatLngDb.updateLatLng("0", "0");
                    }

                    //错误码13连续出现超过5次时重启定位并上报日志
                    if (location.getErrorCode() == 13) {
                        if (ServiceUtil.isRunningForeground(MyApplication.mIns.context)) {
                            if (errorCount > 5) {
                                errorCount = 0;

                                startLocation();
                                uploadLog("高德SDK网络异常，定位回调失败！！！");
                            } else {
                                errorCount = errorCount + 1;
                            }
                        }

                    }


                    LogUtils.e("AmapError =   erroCode = " + location.getErrorCode());
                    LogUtils.e("AmapError =   errInfo = " + location.getErrorInfo());

                }

            }
        }


    };

    public void setLoadMapLocation(boolean loadMapLocation) {
        isLoadMapLocation = loadMapLocation;
    }

    public synchronized void destroyLocationClient() {
        if (null != locationClient) {
            // AMapLocationClient的 stopLocation() 方法表示停止定位
            locationClient.stopLocation();
            // AMapLocationClient的 onDestroy() 方法表示停止释放相关资源
            locationClient.onDestroy();
            // AMapLocationClient 置空
            locationClient = null;
        }
    }





    /**
     * isTaskRunning is cleared on the first call of each 21-call cycle. If nothing sets it back to
     * true before the 21st call pushes the count above 20, KeepAliveLocationTask is stopped,
     * started again and the restart is logged. The count then returns to 0 either way.
     */
    public void checkKeepAliveTask(int loginflag) {
        if (keepAliveCount == 0) {
            MyApplication.isTaskRunning = false;
        }
        keepAliveCount = keepAliveCount + 1;
        if (keepAliveCount > 20) {
            if (!MyApplication.isTaskRunning) {

                KeepAliveLocationTask.getInstance().stop();
                KeepAliveLocationTask.getInstance().start();
                keepAliveRestart();

            }
            keepAliveCount = 0;
        }
    }

    //重启
    public void keepAliveRestart() {
        // Log uploads are skipped entirely in the background; the restart itself has already
        // happened in checkKeepAliveTask.
        if (!ServiceUtil.isRunningForeground(MyApplication.mIns.context)) {
            return;
        }
        ArrayMap<String,Object> params = MapUtil.mapOf("log", "长链接心跳，重新开启","type",2,"ua",DeviceUtil.getDeviceUa(),"uid",UserDb.getUid(),"platform","Android");
        CommonModel.getInstance().updateLog(params);
    }


    /**
     * 定位工具---位置变更异常日志
     */
    public void keepAliveUnValue(int loginFlag,String uid,int loginMode) {
        if (!ServiceUtil.isRunningForeground(MyApplication.mIns.context)) {
            return;
        }
        ArrayMap<String,Object> params = MapUtil.mapOf("log", "实时位置上报异常loginFlag :"+loginFlag +",loginMode:"+loginMode+",uid:"+(TextUtils.isEmpty(uid)?"":uid),"type",2,"ua",DeviceUtil.getDeviceUa(),"uid",UserDb.getUid(),"platform","Android");
        CommonModel.getInstance().updateLog(params);

    }

    /**
    *定位set
    */
    public void setNowLocation(AMapLocation location) {
        double latitude;
        double longitude;
        double altitude = 0;
        float speed = 0;
        float bearing = 0;
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        /*
         * 如果是GPS定位则取出速度和海拔和方向，否则不设置
         */
        if (location.getLocationType() == AMapLocation.LOCATION_TYPE_GPS) {

            if (location.hasAltitude()) {
                altitude = location.getAltitude();
            }
            if (location.hasSpeed()) {
                // Multiplies by 1000 then divides by 3600; for example a reported 36 becomes 36000
                // / 60 / 60 = 10.
                speed = ((location.getSpeed()) * 1000) / 60 / 60;
            }
            bearing = location.getBearing();
        }
        saveLatLng(latitude, longitude, altitude, speed, bearing, location);
    }

    /**
     * 开始定位
     */

    public synchronized void startLocation() {

        // Stopping first makes a call on a running client a real restart; both calls go through
        // getLocationClient, which builds the client on first use.
        getLocationClient().stopLocation();
        getLocationClient().startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocationClient() {

        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stopLocation();
        }
    }

    /**
     * 检查定位订阅等情况
     */
    public void checkLocationClient() {
            // Example: if the last accepted fix was 4500 ms ago the gap exceeds 3000 and location
            // restarts. Because lastLocationTime moves only when a fix passes the filter, a run of
            // rejected fixes also triggers restarts.
            long betweenThen = System.currentTimeMillis() - lastLocationTime;
            // 如果停止了定位
            if (!getLocationClient().isStarted() || betweenThen > 3000) {//超时3S
                startLocation();
                logRestartError();
            }
        }

    private void logRestartError() {
        uploadLog("高德SDK重新启动或者位置返回异常");
    }

    /**
     * 设置定位监听
     */
    public synchronized AMapLocationClient getLocationClient() {

        return getLocationClient(false);
    }

    /**
     * 设置定位监听
     */
    public synchronized AMapLocationClient getLocationClient(boolean onceLoacation) {

        if (null == locationClient) {
            try {
                //初始化定位
                locationClient = new AMapLocationClient(context);
                //设置定位回调监听
                locationClient.setLocationListener(mLocationListener);
                AMapLocationClientOption option = new AMapLocationClientOption();
                //设置定位模式为高精度模式
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置是否返回地址信息（默认返回地址信息）
                option.setNeedAddress(true);
                //设置单次定位模式，否则按间隔持续定位
                if (onceLoacation) {
                    option.setOnceLocation(true);
                } else {
                    // Continuous mode delivers a fix every 3000 ms, the same span
                    // checkLocationClient treats as a stall.
                    option.setInterval(3000);
                }
                option.setHttpTimeOut(20000);
                //允许模拟位置
                option.setMockEnable(true);
                //给定位客户端对象设置定位参数
                locationClient.setLocationOption(option);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return locationClient;
    }

    public GaodeMapUtils setMapLocation(LocationData mapLocation) {
        this.locationData = mapLocation;
        return this;
    }

    public GaodeMapUtils init(Context context) {
        this.context = context;
        return this;
    }

    public static void saveLocToFile(double latitude, double longitude) {
    }

    public static void saveLocToFile(double latitude, double longitude, double altitude, long startTime, long endTime, double speed, double bearing, int type) {
    }

    /**
     * 根据两点计算连线旋转 π/5 后、取一半长度得到的偏移中点
     *
     * @param loc1
     * @param loc2
     * @return
     */
    public static LatLng getMidPoint(LatLng loc1, LatLng loc2) {
        double dLon;
        double dLat;
        double Bx;
        double By;
        double x1 = loc1.longitude;
        double x2 = loc2.longitude;
        double y1 = loc1.latitude;
        double y2 = loc2.latitude;
        // Across the antimeridian the negative longitude gets 360 added; for example, -179 and 179
        // become 181 and 179, so the span is 2 degrees, not 358.
        if (x2 > x1 && (x2 - x1) > 180.0 && x1 < 0.0) {
            x1 += 360.0;
        }

        if (x1 > x2 && (x1 - x2) > 180.0 && x2 < 0.0) {
            x2 += 360.0;
        }

        if (y2 == y1) {
            dLon = 0.0;
            dLat = x1 - x2;
        } else if (x2 == x1) {
            dLon = Math.PI / 2;
            dLat = y1 - y2;
        } else {
            // atan gives only angles within ±π/2; dividing dy by the sine of that angle gives a
            // signed length whose sign restores the direction atan drops.
            double dx = x1 - x2;
            double dy = y1 - y2;
            dLon = Math.atan(dy / dx);
            dLat = (dy / Math.sin(dLon));
        }
        double d = (dLon + Math.PI / 5);
        Bx = (dLat / 2) * Math.cos(d) + x2;
        By = (dLat / 2) * Math.sin(d) + y2;

        return new LatLng(By, Bx);

    }


    /**
     * Speed filter example: 90 units in 3000 ms gives 30 per second, under 42, so the fix is
     * saved; 150 in 3000 ms gives 50 and is rejected. locationData takes the new coordinates even
     * when the fix is rejected.
     */
    public void saveLatLng(double latitude, double longitude, double alitude, float speed, float bearing, AMapLocation location) {
        locationData.setLatitude(latitude);
        locationData.setLongitude(longitude);
        long now = System.currentTimeMillis();
        LatLng latlng = new LatLng(latitude, longitude);
        if (lastLatLng == null || speedRejectCount >= 5) {
            saveLatLng(latlng, alitude, speed, bearing, now, locationData.getAdCode(), location);
        } else {
            double distance = CommonMapUtil.getMapDistance(latlng, lastLatLng);
            // A negative distance only refreshes lastLocationTime; the fix is neither saved nor
            // counted as rejected.
            if (distance < 0) {
                lastLocationTime = now;
            } else {
                // If no time has passed since the last fix, the division yields infinity or NaN,
                // and both fail the comparison, so the fix is counted as rejected.
                double instantSpeed = Math.abs((distance / (now - lastLocationTime)) * 1000);
                if (instantSpeed < mMaxSpeed) {
                    saveLatLng(latlng, alitude, speed, bearing, now, locationData.getAdCode(), location);
                } else {
                    speedRejectCount = speedRejectCount + 1;
                }
            }
        }
    }


    /**
     * Runs for every accepted fix. It records the trace, writes a local log only in the foreground
     * or when isSuspendWind is set, and sends the position. It then updates the filter baseline
     * and stores the point, even when upDriverCurGps returned early.
     */
    public void saveLatLng(LatLng latLng, double altitude, float speed, float bearing, long time, String adcode, AMapLocation location) {
        uploadTrace(latLng);
        boolean appInForeground = AppForegroundChecker.getInstance().isAppInForeground();
        Log.d("MainActivity", "应用是否在前台: " + appInForeground);
        if (appInForeground || MyApplication.isSuspendWind) {
            CommonModel.getInstance().updatelocaLog(latLng.longitude + "," + latLng.latitude, "new上报司机位置");
        }
        upDriverCurGps(UserDb.getUid(), latLng.latitude, latLng.longitude, bearing, speed, altitude, adcode, location);

        LogUtils.d("getUid() ---------- GaodeMapUtils   "+UserDb.getUid());

        LogUtils.d("getUid()  =====--实时位置上报----");
        LogUtils.d("getUid()  =====--latitude----" + latLng.latitude);
        LogUtils.d("getUid()  =====--longitude----" + latLng.longitude);

        // Resetting these makes this point the baseline that the next fix's speed is measured
        // against.
        speedRejectCount = 0;
        lastLatLng = latLng;
        lastLocationTime = time;
        OrderListManagerNew.getInstance(context).insert(UserDb.getUid(), latLng.latitude, latLng.longitude, altitude, speed, bearing);
    }

    private static void reportLocation(LatLng latLng) {
        LogUtils.d("otherParam:  =====--otherParam----" + generateData(latLng));
        CommonModel.getInstance().updatelocaLog(latLng.longitude + "," + latLng.latitude, "new上报司机位置");
    }

    /**
     * Builds a JSON object with the current local time and "lng,lat". Longitude comes first, the
     * same order the location logs use.
     */
    public static String generateData(LatLng latLng) {

        Map params = new HashMap();
        //获取当前时间
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String date = df.format(new Date());

        params.put("date", date);
        params.put("location", latLng.longitude + "," + latLng.latitude);

        return new Gson().toJson(params);
    }


    private void uploadLog(String log){
        if (!ServiceUtil.isRunningForeground(MyApplication.mIns.context)) {
            return;
        }
        ArrayMap<String,Object> mapOf = MapUtil.mapOf("log", log, "type", 1, "ua", DeviceUtil.getDeviceUa(), "uid", UserDb.getUid(), "platform", "Android");
        CommonModel.getInstance().updateLog(mapOf);
    }

    //实时轨迹数据
    private void uploadTrace(LatLng latLng){
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());


        if (MyApplication.isIsStartTrace() && !TextUtils.isEmpty(MyApplication.getTraceOrderId())){
            OrderListManagerNew.getInstance(context).insertTrace(new UpTraceBean(UserDb.getUid(),latLng.latitude,latLng.longitude,(int)(System.currentTimeMillis()/1000),df.format(new Date())));
            List<UpTraceBean> traceList = OrderListManagerNew.getInstance(context).getTraceList(UserDb.getUid());
            if (traceList.size()>=5){
                CommonModel.getInstance().uploadTraces(MyApplication.getTraceOrderId(),traceList);

                boolean appInForeground = AppForegroundChecker.getInstance().isAppInForeground();
                Log.d("MainActivity", "应用是否在前台: " + appInForeground);
                if (appInForeground || MyApplication.isSuspendWind) {
                    CommonModel.getInstance().updatelocaPriceLog(traceList,"实时计价上报");
                }
            }



        }

    }

    /**
     * Nothing is sent when ForSDk.loginflag is 0, the uid is empty or loginMode is 1. Callers pass
     * bearing, speed and altitude, which become az, iv and al in the command-16 packet.
     */
    public void upDriverCurGps(String uid, double latitude, double longitude, double az, double iv, double al,String adcode,AMapLocation aMapLocation) {
        if (ForSDk.loginflag == 0) {
            return;
        }
        if (TextUtils.isEmpty(uid)){
            return;
        }

        if (MyApplication.loginMode == 1) {
            return;
        }
        // The position is posted on RxBus before the packet is built, so listeners see every point
        // that passes the three checks above.
        RxBus.getDefault().post(RxBusFlags.MSG_LOCATION_UPLOAD_SERVICE,new LatLng(latitude,longitude));
        UpDriverCurGpsBuild upDriverCurGpsBuild = new UpDriverCurGpsBuild();
        upDriverCurGpsBuild.setCommand(16);
        upDriverCurGpsBuild.setLat(latitude);
        upDriverCurGpsBuild.setLng(longitude);
        upDriverCurGpsBuild.setIv(iv);
        upDriverCurGpsBuild.setAz(az);
        upDriverCurGpsBuild.setAl(al);
        upDriverCurGpsBuild.setAdcode(adcode);
        upDriverCurGpsBuild.setUid(uid);
        String json = GsonUtil.getInstance().toJson(upDriverCurGpsBuild);
        if (EnhancedLocationLogger.logger!=null)
            EnhancedLocationLogger.logger.logLocation(aMapLocation,1);
        LogUtils.d("upDriverCurGps(LocationUtils.java:141)-->>" + json);
        ForSDk.upCurGpsInfo(uid, json);
    }

    /**
     * Sends the stored GPS head info as a command-18 packet, under the same loginflag and uid
     * checks as upDriverCurGps.
     */
    public static void upDriverCurGpsHead(Context context,String uid){
        if (ForSDk.loginflag == 0) {
            return;
        }

        if (TextUtils.isEmpty(uid))
            return;


        UpDriverCurGpsHeadBuild upDriverCurGpsHeadBuild = new UpDriverCurGpsHeadBuild();
        upDriverCurGpsHeadBuild.setCommand(18);

        upDriverCurGpsHeadBuild.setHead(UpDriverCurGpsDb.getUpDriverCurGpsHeadInfo());
        String json = GsonUtil.getInstance().toJson(upDriverCurGpsHeadBuild);
        LogUtils.e("upDriverCurGpsHead(LocationUtils.java:167)-->>" + json);
        ForSDk.upCurGpsHeadInfo(uid, json);
    }


    /**
     * Adds the offsets directly, with no wrapping or clamping of latitude or longitude.
     */
    public static LatLng getOffsetLatLng(LatLng latLng, double latOffset, double lngOffset){
        return new LatLng(latLng.latitude+latOffset,latLng.longitude+lngOffset);
    }


}
