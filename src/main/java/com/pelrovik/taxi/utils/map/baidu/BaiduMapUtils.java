/*
 * Wraps the Baidu LocationClient in one shared instance that turns location fixes into reported
 * and stored driver positions. Each fix reaches bdAbstractLocationListener. The listener copies
 * address fields into the shared LocationData and passes valid points through setNowBDLocation to
 * saveLatLng. saveLatLng drops points whose implied speed from the last kept point is too high.
 * Each kept point is sent to the server by upDriverCurGps and inserted into the local order store.
 * init and setMapLocation must run before fixes arrive, and startLocation, setLocationTime and
 * checkLocationClient set the scan interval.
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
import com.dranevo.taxi.ForSDk;
import com.lh.baseutil.db.UpDriverCurGpsDb;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.db.manager.OrderListManagerNew;
import com.lh.baseutil.entity.bean.LocationData;
import com.lh.baseutil.entity.bean.gps.UpDriverCurGpsBuild;
import com.lh.baseutil.entity.bean.gps.UpDriverCurGpsHeadBuild;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.utils.GsonUtil;
import com.lh.baseutil.utils.LogUtils;

public class BaiduMapUtils {
    private static BaiduMapUtils instance;
    private Context context;
    private LocationClient locationClient = null;
    private long lastLocationTime;//上次位置时间
    private LatLng lastLatLng = null;//上次保存时，司机位置
    private int outlierCount =0;//连续异常点个数
    public static final int mMaxSpeed = 42;//约42m/s，合约150KM/H
    private boolean loadMapLocation = false;//是否是地图加载的地图定位
    private LocationData locationData;//定位结果

    /**
     * The null check is repeated under the class lock, so two racing first calls build only one
     * instance; it has no context until init runs.
     */
    public static BaiduMapUtils getInstance() {
        if (null == instance) {
            synchronized (BaiduMapUtils.class) {
                if (null == instance)
                    instance = new BaiduMapUtils();
            }
        }
        return instance;
    }

    /**
     * The stored context builds the LocationClient and opens the local order store, so this must
     * run before the first getLocationClient call.
     */
    public BaiduMapUtils init(Context appContext) {
        this.context = appContext;
        return this;
    }

    //坐标偏移
    public static LatLng getOffsetLatLng(LatLng splot, double xoffset, double yoffset) {
        // xoffset shifts latitude and yoffset shifts longitude; neither result is wrapped back
        // into range.
        return new LatLng(splot.latitude + xoffset, splot.longitude + yoffset);
    }

    /**
     * 根据两点计算一个中间参考点（以第二点为原点，连线旋转36度后取一半长度）
     *
     * @param src  坐标一
     * @param dest 坐标二
     */
    public static LatLng getMidPoint(LatLng src, LatLng dest) {
        // Treats lon/lat as a flat plane and returns dest plus half of the src-minus-dest vector,
        // turned 36 degrees counter-clockwise. Example: src (lat 1, lon 1) and dest (0, 0) give d
        // = 1.414 and b = pi/4 + pi/5 = 1.414 rad, so lon = 1.414 * 0.156 / 2 = 0.11 and lat =
        // 1.414 * 0.988 / 2 = 0.70.
        double lon1 = src.longitude;
        double lon2 = dest.longitude;
        double lat1 = src.latitude;
        double lat2 = dest.latitude;

        // Across the antimeridian the negative longitude gains 360. For example, lon1 -178 with
        // lon2 178 becomes lon1 182, so the difference is 4. The result is not wrapped back and
        // may exceed 180.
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
        // Every branch leaves d*cos(b) = lon1 - lon2 and d*sin(b) = lat1 - lat2. Identical points
        // land in this branch with d = 0 and return dest.
        if (lat1 == lat2) {// 两点纬度相等时
            d = lon1 - lon2;
            b = 0;
        } else if (lon1 == lon2) { // 两点经度相等时
            d = lat1 - lat2;
            b = Math.PI / 2;
        } else {
            d = lat1 - lat2;
            // atan only yields angles from -pi/2 to pi/2, so dividing by sin(b) gives d a sign
            // that restores the vector's true quadrant.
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
     *
     * @param latitude      纬度
     * @param longitude     经度
     * @param altitude      海拔
     * @param speed         速度
     * @param dstAz         方向
     */
    public void saveLatLng(double latitude, double longitude, double altitude, float speed, float dstAz) {
        // Needs setMapLocation first. The coordinates are written before filtering, so
        // LocationData also holds points the filter rejects.
        locationData.setLatitude(latitude);
        locationData.setLongitude(longitude);
        final long newTime = System.currentTimeMillis();//时间
        double distance = 0.00;//和上一点距离
        // A null lastLatLng means no point has been kept yet. Forcing the point through after five
        // consecutive outliers lets the filter resync after a genuine jump.
        LatLng newLatLng = new LatLng(latitude, longitude);
        //lastLatLng｜上一个点
        if (lastLatLng == null || outlierCount >= 5) {
            //第一点或者连续偏移5个点，就直接默认记录下来，不进行距离的校验
            saveLatLng(newLatLng, altitude, speed, dstAz, newTime);
        } else {
            //不是第一点
            distance = DistanceUtil.getDistance(newLatLng, lastLatLng);//与上次定位点的距离
            if (distance >= 0) {
                // Metres over milliseconds, times 1000, gives m/s. 100 m in 3000 ms is 33.3 and is
                // kept. 200 m in 3000 ms is 66.7, over 42, so it only raises outlierCount and
                // leaves the reference point and time unchanged.
                long duration = newTime - lastLocationTime;
                if (Math.abs((distance / duration) * 1000) < mMaxSpeed) {//速度计算，单位m/s
                    saveLatLng(newLatLng, altitude, speed, dstAz, newTime);
                } else {//速度太快认为是一个异常值,不保存
                    outlierCount++;
                }
            } else {//距离为负数时只更新时间
                // The reference point stays, so the next check measures from it over a shorter
                // interval.
                lastLocationTime = newTime;
            }
        }
    }

    /**
     * When true, fixes are still saved but the RxBus location result is not posted.
     */
    public void setLoadMapLocation(boolean loadMapLocation) {
        this.loadMapLocation = loadMapLocation;
    }
    /**
     * 设置地图个人中心定位
     * @param data
     */
    public BaiduMapUtils setMapLocation(LocationData data){
        locationData = data;
        return this;
    }

    public static void saveLocToFile(double lat, double lng) {
    }

    public static void saveLocToFile(double lat, double lng, double altitude, long newTime, long lastLocationTime, double lastLat, double lastLng, int outlierCount) {
    }

    /**
     * 保存司机实时位置点
     *
     * @param latLng        LatLng 对象
     * @param altitude      海拔
     * @param speed         速度
     * @param dstAz         方向
     * @param middleAddTime 定位时间
     */
    public void saveLatLng(LatLng latLng, double altitude, float speed, float dstAz, long middleAddTime) {
        //上报位置
        upDriverCurGps(UserDb.getUid(), latLng.latitude, latLng.longitude, dstAz, speed, altitude);
        LogUtils.d("getUid() ---------- BaiduMapUtils   " + UserDb.getUid());
        LogUtils.d("getUid()  =====--实时位置上报----");
        // Runs even if upDriverCurGps returned early for a missing login or uid, so the point
        // still becomes the reference for the next speed check and is still stored locally.
        outlierCount = 0;//保存后表示，连续速度太快的异常点记录清空，避免多个异常点，影响判断
        //上一次的点
        lastLatLng = latLng;
        lastLocationTime = middleAddTime;
        //位置点存库
        OrderListManagerNew.getInstance(context).insert(UserDb.getUid(), latLng.latitude, latLng.longitude, altitude, speed, dstAz);
    }

    /**
     * 上报司机当前位置
     */
    public static void upDriverCurGps(String uid, double lat, double lng, double dstAz, double speed, double altitude) {
        // Skipped silently while loginflag is 0 or uid is null or empty. Otherwise a command 16
        // packet carrying speed as Iv, direction as Az and altitude as Al goes out as Gson JSON.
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
     */
    public static void upDriverCurGpsHead(Context context, String uid) {
        // Uses the same guard as upDriverCurGps; the command 18 packet's head is read from
        // UpDriverCurGpsDb at call time.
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
            // Any exception below, including one from a LocationData that was never set, is
            // printed and the fix is dropped.
            try {
                LogUtils.e("baidumap =   getLocType = " + location.getLocType());
                LogUtils.e("baidumap =   getLocationDescribe = " + location.getLocationDescribe());
                // Address parts are replaced only by non-empty values, so earlier ones survive a
                // sparse fix. Direction and description are always replaced.
                if (!CommonUtil.isPointInvalid(location.getLatitude(), location.getLongitude())) {
                    if (!TextUtils.isEmpty(location.getProvince())) {
                        locationData.setProvince(location.getProvince());
                    }
                    if (!TextUtils.isEmpty(location.getCountry())) {
                        locationData.setCountry(location.getCountry());
                    }
                    if (!TextUtils.isEmpty(location.getAddrStr())) {
                        locationData.setAddress(location.getAddrStr());
                    }
                    if (!TextUtils.isEmpty(location.getStreet())) {
                        locationData.setStreet(location.getStreet());
                    }
                    if (!TextUtils.isEmpty(location.getCity())) {
                        locationData.setCity(location.getCity());
                    }
                    if (!TextUtils.isEmpty(location.getDistrict())) {
                        locationData.setDistrict(location.getDistrict());
                    }
                    if (!TextUtils.isEmpty(location.getAdCode())) {
                        locationData.setAdCode(location.getAdCode());
                    }
                    locationData.setDirection(location.getDirection());
                    locationData.setLocationDescribe(location.getLocationDescribe());
                }
                // The check is repeated here, so a fix with non-positive or near-zero coordinates
                // changes neither the address nor the saved position.
                if (!CommonUtil.isPointInvalid(location.getLatitude(), location.getLongitude())) {
                    //设置当前位置
                    setNowBDLocation(location);
                    //非地图加载的定位，发送定位结果
                    if (!loadMapLocation) {
                        // Posted after setNowBDLocation, so locationData already carries this
                        // fix's coordinates even if the speed filter rejected it.
                        RxBus.getDefault().post(RxBusFlags.MSG_LOCATION_FIRST_RESULT, locationData);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 定位未启动时按默认间隔启动；间隔为三分钟且超过3秒未保存位置时重启定位
     */
    public void checkLocationClient() {
        // A running client is restarted only when its span is three minutes and the last saved or
        // time-stamped point is over 3 s old. A stopped client or a zero span starts at three
        // minutes; other running spans are left alone.
        if (getLocationClient().isStarted() && getLocationClient().getLocOption().getScanSpan() != 0) {
            if (getLocationClient().getLocOption().getScanSpan() == (1000 * 60 * 3) && (System.currentTimeMillis() - lastLocationTime) > (3 * 1000)) {
                getLocationClient().restart();
            }
        } else {
            setLocationTime();
        }
    }

    /**
     * 获取LocationClient，保证LocationClient单例
     */
    public synchronized LocationClient getLocationClient() {
        // Consent is set on every call, before creation. The client is built once, with this
        // class's listener and a 3 s high-accuracy option. The method is synchronized, so
        // concurrent first calls share one client.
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
     * 打开/刷新/重置定位
     *
     * @param scanSpan 刷新时间
     */
    public synchronized void startLocation(int scanSpan) {
        // Acts only when the span changes or the client is stopped. A running client is stopped
        // before start is called again.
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
        // Never creates a client; does nothing if none exists or it is already stopped.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
    }

    /**
     * 正常刷新时间，默认间隔时间三分钟
     */
    public void setLocationTime() {
        // 1000 * 60 * 3 = 180000 ms.
        startLocation(1000 * 60 * 3);
    }

    /**
     * 保存当前定位的位置信息
     */
    public void setNowBDLocation(BDLocation location) {
        // Only a GPS-type fix fills altitude, speed and direction; other fixes are saved with all
        // three at 0.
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
                // Example: 72 km/h * 1000 / 60 / 60 = 20 m/s.
                lspeed = location.getSpeed() * 1000 / 60 / 60;
            }
            lDstAz = location.getDirection();
        }
        saveLatLng(location.getLatitude(),location.getLongitude(),altitude,lspeed,lDstAz);
    }


}
