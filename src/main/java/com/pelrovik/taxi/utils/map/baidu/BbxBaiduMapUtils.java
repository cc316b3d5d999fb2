/*
 * Wraps a shared Baidu LocationClient that fills a BDLocationResult and reports driver positions
 * under UserDb.getUidBbx. A fix first reaches bdAbstractLocationListener, which copies address,
 * speed and city code into the result object. It then passes through setNowBDLocation to
 * saveLatLng. The speed filter in saveLatLng decides which points saveLatLngRecord reports through
 * com.dranevo.taxi.util.LocationUtils and inserts through OrderListManager. Every filtered point,
 * kept or not, is then passed to LocationUtils.saveLocToFile. init and setMapLocation must run
 * before fixes arrive; startLocation, requestLocation and checkLocationClient decide when fixes
 * are produced.
 */
package com.pelrovik.taxi.utils.map.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.ForSDk;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.model.BDLocationResult;
import com.dranevo.taxi.util.LocationUtils;
import com.lh.baseutil.db.UpDriverCurGpsDb;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.entity.bean.gps.UpDriverCurGpsBuild;
import com.lh.baseutil.entity.bean.gps.UpDriverCurGpsHeadBuild;
import com.lh.baseutil.utils.GsonUtil;
import com.lh.baseutil.utils.LogUtils;

public class BbxBaiduMapUtils {
    private static BbxBaiduMapUtils instance;
    private Context context;
    private LocationClient locationClient = null;
    private long lastLocationTime;//上次位置时间
    private LatLng lastLatLng = null;//上次保存时，司机位置
    private int outlierCount =0;//连续异常点个数
    public static final int mMaxSpeed = 42;//约42m/s，合约150KM/H
    private boolean loadMapLocation = false;
    private BDLocationResult locationResult;



    /**
     * Built lazily under the class lock with a second null check; init must follow to supply a
     * context.
     */
    public static BbxBaiduMapUtils getInstance() {
        if (null == instance) {
            synchronized (BbxBaiduMapUtils.class) {
                if (null == instance)
                    instance = new BbxBaiduMapUtils();
            }
        }
        return instance;
    }



    /**
     * The context builds the LocationClient and opens OrderListManager, so call this before
     * getLocationClient first runs.
     */
    public BbxBaiduMapUtils init(Context appContext) {
        this.context = appContext;
        return this;
    }
    //坐标偏移
    public static LatLng getOffsetLatLng(LatLng splot, double xoffset, double yoffset) {
        // Latitude gets xoffset and longitude gets yoffset, with no range wrapping.
        return new LatLng(splot.latitude + xoffset, splot.longitude + yoffset);
    }

    /**
     * 根据两点计算一个中间参考点（以第二点为原点，连线旋转36度后取一半长度）
     *
     * @param src  坐标一
     * @param dest 坐标二
     */
    public static LatLng getMidPoint(LatLng src, LatLng dest) {
        // Flat lon/lat geometry: the result is dest plus half the vector from dest to src, turned
        // pi/5 (36 degrees) counter-clockwise. Example: src (lat 0, lon 2) and dest (0, 0) take
        // the equal-latitude branch with d = 2 and b = 0.628, so lon = 2 * 0.809 / 2 = 0.81 and
        // lat = 2 * 0.588 / 2 = 0.59.
        double lon1 = src.longitude;
        double lon2 = dest.longitude;
        double lat1 = src.latitude;
        double lat2 = dest.latitude;

        // Shifting the negative side by 360 keeps points on either side of the antimeridian close.
        // For example, -179 with 179 becomes 181 with 179. The output longitude is not wrapped
        // back.
        if (lon2 > lon1 && (lon2 - lon1) > 180) {// 处理183、-177这类相隔较小的经度问题
            if (lon1 < 0.000) {
                lon1 += 360;
            }
        }
        if (lon1 > lon2 && (lon1 - lon2) > 180) {// 处理183、-177这类相隔较小的经度问题
            if (lon2 < 0.000) {
                lon2 += 360;
            }
        }
        double midLon;//最终的经度
        double midLat;//最终的纬度
        double d, b;//两点连线长度及其角度
        // Each branch makes d*cos(b) and d*sin(b) reproduce the longitude and latitude
        // differences. Two identical points give d = 0, so the result equals dest.
        if (lat1 == lat2) {// 两点纬度相等时
            d = lon1 - lon2;
            b = 0;
        } else if (lon1 == lon2) { // 两点经度相等时
            d = lat1 - lat2;
            b = Math.PI / 2;
        } else {
            d = lat1 - lat2;
            // With atan limited to -pi/2..pi/2, the signed d from dividing by sin(b) flips the
            // vector into the right quadrant when needed.
            b = Math.atan(d / (lon1 - lon2));
            d = d / Math.sin(b);
        }
        // 以第二点为原点旋转36度。
        b = b + Math.PI / 5;
        double x = d * Math.cos(b) / 2 + lon2;
        double y = d * Math.sin(b) / 2 + lat2;
        midLon = x;
        midLat = y;
        return new LatLng(midLat, midLon);
    }


    /**
     * 保存司机实时位置点
     * @param latitude      纬度
     * @param longitude     经度
     * @param altitude  海拔
     * @param speed 速度
     * @param dstAz 方向
     */
    public void saveLatLng(double latitude, double longitude, double altitude, float speed, float dstAz) {
        // setMapLocation must have supplied the result object, and the new coordinates land in it
        // before filtering. After the filter, saveLocToFile receives distance (0 when the check
        // was skipped), both times, the current reference point and the outlier count. lastLatLng
        // cannot be null there, since a null one sends the point through saveLatLngRecord first.
        locationResult.setLatitude(latitude);
        locationResult.setLongitude(longitude);
        LogUtils.d("initStationInfoData ===实时经纬度===lat="+latitude);
        LogUtils.d("initStationInfoData ===实时经纬度===lng="+longitude);
        final long newTime = System.currentTimeMillis();//时间
        double distance = 0.00;//和上一点距离
        // The check is skipped for the first point and after five outliers in a row, so a true
        // jump is eventually accepted and the reference resynced.
        LatLng newLatLng = new LatLng(latitude, longitude);
        //lastLatLng｜上一个点
        if (lastLatLng == null || outlierCount >= 5) {
            //第一点或者连续偏移5个点，就直接默认记录下来，不进行距离的校验
            saveLatLngRecord(newLatLng, altitude, speed, dstAz, newTime);
        } else {
            //不是第一点
            distance = DistanceUtil.getDistance(newLatLng, lastLatLng);//与上次定位点的距离
            if (distance >= 0) {
                // Distance in metres over duration in milliseconds, times 1000, is m/s. 90 m over
                // 3000 ms is 30 m/s and is kept. 150 m over 3000 ms is 50 m/s, above 42, so the
                // point is dropped and outlierCount grows.
                long duration = newTime - lastLocationTime;
                if (Math.abs((distance / duration) * 1000 )< mMaxSpeed) {//速度计算，单位m/s
                    saveLatLngRecord(newLatLng, altitude, speed, dstAz, newTime);
                } else {//速度太快认为是一个异常值,不保存
                    outlierCount++;
                }
            } else {//距离为负数时只更新时间
                // Only the time moves; the next check still compares against the same reference
                // point.
                lastLocationTime = newTime;
            }
        }

        //离散值存储
        LocationUtils.saveLocToFile(latitude,longitude,distance,newTime,lastLocationTime,lastLatLng.latitude,lastLatLng.longitude,outlierCount);
    }
    /**
     * 保存司机实时位置点
     * @param latLng LatLng 对象
     * @param altitude  海拔
     * @param speed 速度
     * @param dstAz 方向
     * @param middleAddTime        定位时间
     */
    private void saveLatLngRecord(LatLng latLng, double altitude, float speed, float dstAz, long middleAddTime) {
        //上报位置
        com.dranevo.taxi.util.LocationUtils.upDriverCurGps(UserDb.getUidBbx(), latLng.latitude, latLng.longitude, dstAz, speed, altitude);
        outlierCount = 0;//保存后表示，连续速度太快的异常点记录清空，避免多个异常点，影响判断
        // The point becomes the speed-check reference and is stored locally even when the report
        // above was skipped for a missing login or uid.
        lastLatLng = latLng;
        lastLocationTime  = middleAddTime;
        OrderListManager.getInstance(context).insert(UserDb.getUidBbx(),latLng.latitude,latLng.longitude,altitude,speed,dstAz);
    }

    /*============================================里程部分代码===================================================*/

    /**
     * 上报司机当前位置
     * @param uid
     * @param lat
     * @param lng
     * @param dstAz
     * @param speed
     * @param altitude
     */
    public static void upDriverCurGps(String uid, double lat, double lng, double dstAz, double speed,double altitude) {
        // Returns without sending while loginflag is 0 or uid is null or empty. Otherwise it
        // serialises a command 16 packet (speed as Iv, direction as Az, altitude as Al) with Gson
        // for ForSDk.upCurGpsInfo.
        if (ForSDk.loginflag == 0 || TextUtils.isEmpty(uid))
            return;
        UpDriverCurGpsBuild upDriverCurGpsBuild = new UpDriverCurGpsBuild();
        upDriverCurGpsBuild.setCommand(16);
        upDriverCurGpsBuild.setLat(lat);
        upDriverCurGpsBuild.setLng(lng);
        upDriverCurGpsBuild.setIv(speed);
        upDriverCurGpsBuild.setAz(dstAz);
        upDriverCurGpsBuild.setAl(altitude);
        String content = GsonUtil.getInstance().toJson(upDriverCurGpsBuild);
        LogUtils.d("upDriverCurGps(LocationUtils.java:141)-->>" + content);
        ForSDk.upCurGpsInfo(uid, content);
    }

    /**
     * 里程本地消息
     * @param context
     * @param uid
     */
    public static void upDriverCurGpsHead(Context context, String uid) {
        // Uses the same login and uid guard; the command 18 packet takes its head from
        // UpDriverCurGpsDb when called.
        if (ForSDk.loginflag == 0 || TextUtils.isEmpty(uid))
            return;
        UpDriverCurGpsHeadBuild upDriverCurGpsHeadBuild = new UpDriverCurGpsHeadBuild();
        upDriverCurGpsHeadBuild.setCommand(18);
        upDriverCurGpsHeadBuild.setHead(UpDriverCurGpsDb.getUpDriverCurGpsHeadInfo());
        String content = GsonUtil.getInstance().toJson(upDriverCurGpsHeadBuild);
        LogUtils.e("upDriverCurGpsHead(LocationUtils.java:167)-->>" + content);
        ForSDk.upCurGpsHeadInfo(uid, content);
    }

    /**
     * 百度地图定位回调监听类实例
     */

    public BDAbstractLocationListener bdAbstractLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null == location || location.getLocType() == 167) {// 位置为空或服务端定位失败时不处理
                return;
            }

            LogUtils.d("maplocation =   baidu = " + location.getLocTypeDescription());

            // The try covers all handling, so an exception, for example from a result object that
            // was never set, is printed and the fix is skipped.
            try {
                // Non-empty address parts replace stored ones and empty ones leave them, so a
                // sparse fix keeps the earlier address.
                if (!CommonUtil.isPointInvalid(location.getLatitude(), location.getLongitude())) {
                    if (!TextUtils.isEmpty(location.getProvince())) {
                        locationResult.setProvince(location.getProvince());
                    }
                    if (!TextUtils.isEmpty(location.getCountry())) {
                        locationResult.setCountry(location.getCountry());
                    }
                    if (!TextUtils.isEmpty(location.getAddrStr())) {
                        locationResult.setAddress(location.getAddrStr());
                    }
                    if (!TextUtils.isEmpty(location.getStreet())) {
                        locationResult.setStreet(location.getStreet());
                    }
                    if (!TextUtils.isEmpty(location.getCity())) {
                        locationResult.setCity(location.getCity());
                    }
                    if (!TextUtils.isEmpty(location.getDistrict())) {
                        locationResult.setDistrict(location.getDistrict());
                    }
                    LogUtils.d("maplocation =   baidu = " + location.getCity() + "  code" + location.getAdCode());
                    locationResult.setDirection(location.getDirection());
                    // Speed is kept as reported, in km/h; setNowBDLocation converts it to m/s
                    // separately for the saved point.
                    locationResult.setSpeed(location.getSpeed());
                    // Unlike the address parts, the city code is overwritten on every valid fix,
                    // even with an empty adcode.
                    locationResult.setCity_code(location.getAdCode());
                    // Runs on every valid fix that has both province and city, not just the first
                    // one.
                    if (!TextUtils.isEmpty(locationResult.getProvince()) && !TextUtils.isEmpty(locationResult.getCity())) {
                        BaseApplication.getmInstance().getAppConfig();
                    }
                }

                // A second validity check gates saving, so invalid coordinates never reach the
                // speed filter.
                if (!CommonUtil.isPointInvalid(location.getLatitude(), location.getLongitude())) {
                    //设置当前位置
                    setNowBDLocation(location);
                    if (!loadMapLocation) {
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 定位未启动时按默认间隔启动；间隔为3秒且超过3秒未保存位置时重启定位
     */
    public void checkLocationClient() {
        if (getLocationClient().isStarted() && getLocationClient().getLocOption().getScanSpan() != 0) {
            // Only the 3 s span triggers a restart, and only after more than 3 s without a saved
            // or time-stamped point. For example, 4 s of silence restarts and 2 s does not. A
            // stopped client or zero span goes to LocationUtils.setLocationTime instead.
            if (getLocationClient().getLocOption().getScanSpan() == (1000 * 3) && (System.currentTimeMillis() - lastLocationTime) > (3 * 1000)) {
                getLocationClient().restart();
            }
        } else {
            LocationUtils.setLocationTime();
        }
    }

    /**
     * 获取LocationClient，保证LocationClient单例
     */
    public synchronized LocationClient getLocationClient() {
        // Consent is set on each call. The client is created once, with this class's listener and
        // a 3 s high-accuracy option. The method is synchronized, so concurrent first calls share
        // one client.
        LocationClient.setAgreePrivacy(true);
        if (locationClient == null) {
            try {
                locationClient = new LocationClient(context);
                locationClient.registerLocationListener(bdAbstractLocationListener);// 注册监听
                LocationClientOption option = new LocationClientOption();
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 高精度定位模式
                option.setCoorType("bd09ll");// 返回百度经纬度坐标
                option.setIsNeedAddress(true);// 需要地址信息
                option.setIsNeedLocationDescribe(true);
                option.setScanSpan(1000 * 3);// 定位间隔3秒
                option.setNeedDeviceDirect(true);//需要设备方向结果
                option.setLocationNotify(false);// 不在GPS有效时按照1S1次频率输出GPS结果
                option.setIgnoreKillProcess(true);//stop的时候不杀死定位进程
                option.setIsNeedLocationDescribe(true);//需要位置语义化结果
                option.setIsNeedLocationPoiList(false);//不需要POI结果
                option.SetIgnoreCacheException(false);
                option.setOpenGps(true);//开启Gps定位
                option.setIsNeedAltitude(false);//不需要高度信息
                locationClient.setLocOption(option);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return locationClient;
    }

    /**
     * 主动请求一次定位
     */
    public void requestLocation() {
        // Creates the client if needed and logs the value requestLocation returns; the fix itself
        // arrives through bdAbstractLocationListener.
        LogUtils.d("maplocation =   baidu = requestLocation = " + getLocationClient().requestLocation());
    }

    /**
     * 打开/刷新/重置定位
     */
    public synchronized void startLocation(int scanSpan) {
        // Changes nothing if the span already matches and the client runs. Otherwise the span is
        // set, a running client is stopped, and start is called.
        if (getLocationClient().getLocOption().getScanSpan() != scanSpan || !getLocationClient().isStarted()) {
            getLocationClient().getLocOption().setScanSpan(scanSpan);
            stopLocationClient();
            getLocationClient().start();
        }
    }


    /**
     * 停止定位
     */
    public void stopLocationClient() {
        // Does nothing when no client exists yet or it is already stopped.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
    }

    public void setLoadMapLocation(boolean b) {
        loadMapLocation = b;
    }

    /**
     * 设置定位结果对象
     */
    public BbxBaiduMapUtils setMapLocation(BDLocationResult result) {
        // Must be called before fixes arrive, because the listener and saveLatLng write into this
        // object; returns itself for chaining.
        locationResult = result;
        return this;
    }

    /**
     * 保存当前定位的位置信息
     */
    public void setNowBDLocation(BDLocation location) {
        // Altitude, speed and direction are taken only from a GPS-type fix; any other fix is saved
        // with zeros.
        int locType = location.getLocType();
        //高度
        double altitude = 0.0;
        //速度
        float lspeed = 0.00f;
        //方向
        float lDstAz = 0.00f;
        if (locType == BDLocation.TypeGpsLocation) {
            //正常gps定位,才获取高度、方向、速度，默认是0
            if (location.hasAltitude()) {
                altitude = location.getAltitude();
            }

            //速度 km/h 转为 m/s
            if (location.hasSpeed()) {
                // For example, 54 km/h * 1000 / 60 / 60 = 15 m/s, the value passed on for upload
                // and storage.
                lspeed = location.getSpeed() * 1000 / 60 / 60;
                LogUtils.d("saveLatLng ===保存上报经纬度==百度=speed= " + location.getSpeed() + "km/h");
            }
            lDstAz = location.getDirection();
        }

        saveLatLng(location.getLatitude(), location.getLongitude(), altitude, lspeed, lDstAz);
    }

    public static void saveLocToFile(double lat, double lng) {
    }

    public static void saveLocToFile(double lat, double lng, double altitude, long newTime, long lastLocationTime, double lastLat, double lastLng, int outlierCount) {
    }


}
