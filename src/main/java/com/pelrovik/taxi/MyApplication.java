/*
 * Sets up the application process and the map keys it depends on. On the main process only,
 * onCreate initializes storage, user data and preferences, subscribes to global bus messages, and
 * runs lazyInit at startup only when the stored agreement flag is true. lazyInit starts analytics,
 * crash reporting, ads, the Baidu map and the Gaode key flow. That flow applies a cached key at
 * once, asks the server for a channel key, checks it off the calling path, then caches, reports or
 * falls back to the bundled resource key, with currentMapKey recording the last key applied.
 * Static fields carry process-wide flags, and the trace state is changed through class-level
 * synchronized methods.
 */
package com.pelrovik.taxi;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.app.Application;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.services.core.ServiceSettings;
import com.amap.apis.utils.core.api.AMapUtilCoreApi;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.model.BDLocationResult;
import com.lh.base.app.LhBaseAplication;
import com.lh.baseutil.Config;
import com.lh.baseutil.db.OaidDb;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.db.manager.OrderListManagerNew;
import com.lh.baseutil.entity.BaseRequest;
import com.lh.baseutil.entity.ConfigBean;
import com.lh.baseutil.entity.ServiceTimeRespone;
import com.lh.baseutil.entity.bean.GMsgDataBean;
import com.lh.baseutil.entity.bean.LocationData;
import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.entity.bean.map.ChannelKeyResponse;
import com.lh.baseutil.entity.bean.map.KeyStatusBackResponse;
import com.lh.baseutil.entity.request.map.ChannelKeyRequest;
import com.lh.baseutil.entity.request.map.KeyStatusBackRequest;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.rxbus.RxBusMessage;
import com.lh.baseutil.utils.DeviceUtil;
import com.lh.baseutil.utils.HandlerUtils;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.MMkvUtils;
import com.lh.baseutil.utils.ResourceUtil;
import com.lh.baseutil.utils.SystemUtil;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.baseutil.utils.Util;
import com.lh.baseutil.utils.manager.ConfigManager;
import com.lh.baseutil.utils.sharepreferences.SharedPreferencesUtil;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.http.ApiDisposableObserver;
import com.lh.mvvmhabit.http.BaseResponse;
import com.lh.mvvmhabit.http.RetrofitClient;
import com.lh.mvvmhabit.http.RxUtils;
import com.pelrovik.taxi.listener.OnLoadListener;
import com.pelrovik.taxi.sdk.ForSDk;
import com.pelrovik.taxi.task.KeepAliveLocationTask;
import com.pelrovik.taxi.ui.authentication.FreeRiderMainActivity;
import com.pelrovik.taxi.utils.AppForegroundChecker;
import com.pelrovik.taxi.utils.FareMeterUtil;
import com.pelrovik.taxi.utils.LoginUtil;
import com.pelrovik.taxi.utils.map.baidu.BbxBaiduMapUtils;
import com.pelrovik.taxi.utils.map.gaode.GaodeKeyChecker;
import com.pelrovik.taxi.utils.map.gaode.GaodeMapUtils;
import com.pelrovik.taxi.widget.floatwindow.GlobalFloatWindowViewModel;
import com.pelrovik.taxi.widget.floatwindow.lifecycle.AppLifecycleObserver;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.qq.e.comm.managers.GDTAdSdk;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSizeConfig;

public class MyApplication extends LhBaseAplication {

    /**
     * Sent with every channel-key request and key-status report, and written into the key log
     * lines.
     */
    private static final String channelName = "bbx_driver";

    /**
     * Sent together with channelName in the ChannelKeyRequest.
     */
    private static final String channelType = "1";

    //运营中
    public static boolean isOnline;

    static {


        // Runs when the class loads, before onCreate, so every SmartRefreshLayout created later
        // falls back to these header and footer builders.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //设置全局的Header构建器
                return new ClassicsHeader(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {

                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * Assigned at the start of onCreate; static helpers such as getGlobalFloatWindowViewModel and
     * setFinishTrace dereference it, so calling them before onCreate hits null.
     */
    public static MyApplication mIns;
    private static GlobalFloatWindowViewModel floatWindowViewModel;
    public static ArrayList<GMsgDataBean> pushList = new ArrayList<>();

    /**
     * Creates the view model on first call, bound to mIns. The second null check inside the lock
     * stops two threads that both saw null from each building an instance.
     */
    public static GlobalFloatWindowViewModel getGlobalFloatWindowViewModel() {
        if (floatWindowViewModel == null) {
            synchronized (GlobalFloatWindowViewModel.class) {
                if (floatWindowViewModel == null) {
                    floatWindowViewModel = new GlobalFloatWindowViewModel(mIns);
                }
            }
        }

        return floatWindowViewModel;
    }

    public static boolean netHasInit = false;
    //0:爱搭 1：网约车
    public static int loginMode = 0;
    /**
     * Created lazily by getMapLocationData, and that same object is handed to GaodeMapUtils in
     * applyMapKey.
     */
    private LocationData mapLocation;
    /**
     * Makes fetchRemoteMapKey run at most once per process, since nothing here resets it to false.
     */
    private volatile boolean keyRequestStarted = false;
    /**
     * Empty until applyMapKey succeeds once. applyMapKey ignores empty keys, so after the first
     * success this never goes back to empty. The request and verify callbacks compare against it
     * to decide whether to switch keys.
     */
    private String currentMapKey = "";
    /**
     * Created lazily and passed to BbxBaiduMapUtils in initBaiduMap.
     */
    private BDLocationResult baiduMapLocation;
    /**
     * Either rebuilt by getCurrentLocation or replaced through setStartLocation.
     */
    private OrderLocation startLocation;
    private Vibrator vibrator;
    public static boolean isTaskRunning = false;
    public static boolean isFromScheme = false;
    public static boolean initSdkTime = false;
    public static boolean isSuspendWind = false;

    public static boolean isShowWind = false;

    public BDLocationResult getBaiduMapLocationData() {
        if (baiduMapLocation == null) {
            baiduMapLocation = new BDLocationResult();
        }
        return baiduMapLocation;
    }

    /**
     * <p>获取当前定位信息</p>
     */
    public OrderLocation getCurrentLocation() {
        //没拿到定位之前的数据直接传入为null
        Log.e(" GaodeMapUtil1", "" + GaodeMapUtils.getInstance().isLoadMapLocation);
        // A new OrderLocation is built only while isLoadMapLocation is false and the Gaode data
        // has both a city and an adcode. Otherwise the previous value is returned, which stays
        // null until this branch runs or setStartLocation is called.
        if (!GaodeMapUtils.getInstance().isLoadMapLocation && mapLocation != null && !TextUtils.isEmpty(mapLocation.getCity()) && !TextUtils.isEmpty(mapLocation.getAdCode())) {
            startLocation = new OrderLocation();
            startLocation.setAdcode_name(mIns.getMapLocationData().getCity());
            startLocation.setAdcode(mIns.getMapLocationData().getAdCode());
            LatLng latLng = new LatLng(getMapLocationData().getLatitude(), getMapLocationData().getLongitude());
            // Coordinates are stored as strings by concatenation, so a latitude of 30.5 becomes
            // "30.5".
            startLocation.setLng(latLng.longitude + "");
            startLocation.setLat(latLng.latitude + "");
            startLocation.setShort_address(mIns.getMapLocationData().getPoiName());
            startLocation.setAddress(mIns.getMapLocationData().getAddress());
        }
        return startLocation;
    }

    public LocationData getMapLocationData() {
        if (mapLocation == null) {
            mapLocation = new LocationData();
        }

        return mapLocation;
    }

    /*
     * 获取公共配置
     */
    public void getProfile() {

        // Only logs a marker and then starts loadConfig; the config arrives asynchronously through
        // the observer.
        LogUtils.e("公共配置数据 -----------------------------------------");
        loadConfig();

    }


    /*
     * 初始化地图
     */

    public void initBaiduMap() {
        // Privacy consent is recorded before initialize so that the SDK is initialized with
        // consent already in place.
        SDKInitializer.setAgreePrivacy(this, true);
        SDKInitializer.initialize(MyApplication.this);

        /**
         * 百度MapSDK各接口均支持百度坐标（BD09）和国测局坐标（GCJ02），用来设置返回的定位结果坐标系类型
         * 如果不设置 默认是gcj02,gcj02:国测局坐标；bd09ll:百度经纬度坐标；bd09:百度墨卡托坐标；海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
         */
        SDKInitializer.setCoordType(CoordType.BD09LL);
        // init returns the utility, so setMapLocation chains onto it. The location client is
        // started only after baiduMapLocation is attached as the target.
        BbxBaiduMapUtils.getInstance().init(MyApplication.this).setMapLocation(getBaiduMapLocationData());
        BbxBaiduMapUtils.getInstance().getLocationClient().start();
        // BaseApplication is initialized last, after the Baidu SDK and its location client are
        // running.
        BaseApplication.getmInstance().init(this);
    }

    /**
     * Fetches the server time and passes it to both ForSDk classes. The static initSdkTime flag,
     * which shares this method's name, and the listener are only touched in onResult, so a failed
     * request leaves the flag false and never calls loadComplete.
     */
    public void initSdkTime(OnLoadListener loadListener) {
        RetrofitClient.getInstance().getBaseApi().
                requestRemoteNetTime(new BaseRequest())
                .compose(RxUtils.schedulersTransformer())
                .subscribeWith(new ApiDisposableObserver<ServiceTimeRespone>() {
                    @Override
                    public void onResult(ServiceTimeRespone respone) {
                        LogUtils.e("response time==" + respone.getTime());
                        long time = respone.getTime();
                        // In the test environment, a fixed 86400 is added before the time reaches
                        // either SDK.
                        if (Config.Env == Config.ENV_TEST) {
                            time += 86400;
                        }
                        ForSDk.setSdkTime(time);
                        com.dranevo.taxi.ForSDk.setSdkTime(time);
                        initSdkTime = true;
                        if (loadListener != null) {
                            loadListener.loadComplete();
                        }
                    }

                });
    }

    /*
     * 初始化全局配置 lazyinit
     */
    public void lazyInit() {
        // Util.initOaid runs before the crash strategy below reads OaidDb.getOaid.
        // fetchRemoteMapKey is guarded by keyRequestStarted, so calling lazyInit again does not
        // repeat the key request.
        ForSDk.init(this);
        AutoSizeConfig.getInstance().getUnitsManager().setSupportDP(true).setSupportSP(true);
        //友盟初始化
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setFileProvider("com.pelrovik.taxi.fileprovider");
        Util.initOaid(MyApplication.this);
        fetchRemoteMapKey();

        ResourceUtil.init(this);
        HandlerUtils.init();
        initAdSdk();

        // The strategy passes the OAID, device UA, channel, package name and version name to the
        // crash reporter.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setDeviceID(OaidDb.getOaid())
                .setDeviceModel(DeviceUtil.getDeviceUa())
                .setAppChannel("huawei")
                .setAppPackageName(getPackageName())
                .setAppVersion(SystemUtil.getAppVersionName(this));

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);

        initBaiduMap();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver());

    }

    /*
     * 切换到网约车SDK
     */

    public void lazyInitNetSdk() {
        // Switches to mode 1: logs out of this package's ForSDk, stops the Gaode client, and
        // starts BaseApplication location with 1000. isLoadingToken is cleared so
        // KeepAliveLocationTask fetches a token again.
        ForSDk.unlogin(this);
        GaodeMapUtils.getInstance().stopLocationClient();
        loginMode = 1;
        BaseApplication.getmInstance().startLocation(1000);
        KeepAliveLocationTask.isLoadingToken = false;
    }

    /*
     * 切换回Taxi引擎服务
     */
    public void lazyInitTaxiSdk() {
        // Mirror of lazyInitNetSdk for mode 0: logs out of the dranevo ForSDk and restarts Gaode
        // location by stopping it and then starting it. BaseApplication location is stopped
        // afterwards.
        loginMode = 0;
        KeepAliveLocationTask.isLoadingToken = false;
        com.dranevo.taxi.ForSDk.unlogin(this);
        GaodeMapUtils.getInstance().stopLocationClient();
        GaodeMapUtils.getInstance().startLocation();
        BaseApplication.getmInstance().stopLocationClient();
    }


    public void setStartLocation(OrderLocation startLocation) {
        this.startLocation = startLocation;
    }

    /**
     * 获取当前进程名
     */
    private static String getProcessName(int pid) {
        // Returns the name from /proc/<pid>/cmdline, or null if it cannot be read. The file pads
        // with NUL bytes that readLine keeps. trim() removes them because '\0' is below ' ', so
        // "com.pelrovik.taxi\0\0" compares equal to the package name.
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // An empty file makes readLine return null, which is returned here directly without
            // reaching the API fallback below.
            String processName = reader.readLine();

            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }

            return processName;
        } catch (Throwable throwable) {
            // Failures such as a missing or unreadable file are only printed; control then drops
            // to the fallback return.
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }

        // Hosts without /proc (such as Robolectric) still name the process through the API.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Set before any other setup, so code reached from onCreate can already use mIns.
        mIns = this;


        String processName = getProcessName(android.os.Process.myPid());
        LogUtils.e("=============getPackageName()========= " + getPackageName());
        String packageName = this.getPackageName();

        //只在主进程中初始化, 避免在子进程中重复执行--有些部分函数不可以在子进程中执行, 会抛异常终止应用;
        AppForegroundChecker.init(this);
        // A secondary process whose name is the package plus a suffix (for example
        // "com.pelrovik.taxi:push") fails this comparison, so storage, the bus subscription and
        // the SDKs start only in the main process.
        if (!TextUtils.isEmpty(processName) && processName.equals(packageName)) {
            SystemUtil.init(this);
            UserDb.init(this);
            SharedPreferencesUtil.init(mIns);
            subscribeRxBusMessages();

            {
                //友盟预初始化
                UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "huawei");
                //腾讯mmkv组件注册
                MMKV.initialize(this);
                //判断协议是否通过，初始化不初始化保活
                boolean protoStatus = MMkvUtils.getBooleanValue("bbx_agreement_status", false);
                // MMKV is initialized just above because this read goes through MMkvUtils. With no
                // stored value, the default false skips lazyInit at startup.
                if (protoStatus) {
                    lazyInit();
                }

            }

            // isLoggable always returns false, so nothing logged through Logger via this adapter
            // is printed.
            Logger.addLogAdapter(new AndroidLogAdapter() {
                @Override
                public boolean isLoggable(int priority, String tag) {
                    return false;
                }
            });
        }

    }


    private void subscribeRxBusMessages() {
        // The subscription is keyed on this application's hashCode. The token-timeout code logs
        // the user out. The unauthorized code shows the message object as a toast and opens
        // FreeRiderMainActivity.
        RxBus.getDefault().toSubscribe(RxBusMessage.class, this.hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage commonBean) throws Exception {
                //退出登录
                if (commonBean.getCode() == RxBusFlags.MSG_LOGIN_TOKEN_TIME_OUT) {
                    LoginUtil.exit(mIns);
                } else if (commonBean.getCode() == RxBusFlags.MSG_GLOBAL_UN_AUTH) {
                    // The message object must be a String here, otherwise the cast throws inside
                    // the consumer.
                    ToastUtils.showShort((String) commonBean.getObject());
                    context.startActivity(new Intent(context, FreeRiderMainActivity.class));
                }
            }
        });
    }

    /**
     * Initializes the ad SDK without starting it, then starts it. Either outcome is only logged,
     * and nothing else waits on it.
     */
    private void initAdSdk() {
        //参数一：应用上下文，参数二：应用ID
        // 初始化SDK，建议在应用的启动阶段执行此方法，如果在此之前有部分SDK的权限请求，需要您主动弹窗提醒玩家
        GDTAdSdk.initWithoutStart(this, "YOUR_GDT_APP_ID");

        LogUtils.e("腾讯广告SDK初始化完成");
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartFailed(Exception e) {
                LogUtils.e("腾讯广告onStartFailed:", e.toString());
            }

            @Override
            public void onStartSuccess() {
                LogUtils.e("腾讯广告onStartSuccess");
            }
        });
    }

    /**
     * Applies the cached key first so maps can work before the network answers, then requests the
     * server key with a 5 second timeout. Example: if there is no cache and the request times out,
     * onError finds currentMapKey empty, the cache empty, and applies the resource key.
     */
    private void fetchRemoteMapKey() {
        if (keyRequestStarted) {
            return;
        }
        keyRequestStarted = true;

        String cachedKey = getCachedMapKey();
        if (!TextUtils.isEmpty(cachedKey)) {
            Log.e("GaodeMapKey", "use cache before request, key=" + cachedKey);
            applyMapKey(cachedKey);
        }

        ChannelKeyRequest request = new ChannelKeyRequest(channelName, channelType);
        RetrofitClient.getInstance()
                .getBaseApi()
                .getChannelKey(request)
                .timeout(5, TimeUnit.SECONDS)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Observer<ChannelKeyResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ChannelKeyResponse response) {
                        // A null response is treated like an empty key. The server key must pass
                        // verifyRemoteMapKey before it is cached.
                        String remoteKey = response == null ? "" : response.getMapKey();
                        Log.e("GaodeMapKey", "channel=" + channelName
                                + " msg=" + (response == null ? "" : response.getMsg())
                                + " data=" + (response == null ? "" : response.getDataDesc()));

                        if (!TextUtils.isEmpty(remoteKey)) {
                            verifyRemoteMapKey(remoteKey);
                        } else if (TextUtils.isEmpty(currentMapKey)) {
                            Log.e("GaodeMapKey", "remote empty, use local key=" + getLocalMapKey());
                            applyMapKey(getLocalMapKey());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only falls back when no key has been applied yet; a key already in use,
                        // such as the cached one, is left alone.
                        if (TextUtils.isEmpty(currentMapKey)) {
                            String cachedKey = getCachedMapKey();
                            if (TextUtils.isEmpty(cachedKey)) {
                                cachedKey = getLocalMapKey();
                                Log.e("GaodeMapKey", "request failed, use local key=" + cachedKey + " " + e.getMessage());
                            } else {
                                Log.e("GaodeMapKey", "request failed, use cache key=" + cachedKey + " " + e.getMessage());
                            }
                            applyMapKey(cachedKey);
                        } else {
                            Log.e("GaodeMapKey", "request failed, keep key=" + currentMapKey + " " + e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Cached under a fixed MMKV entry that verifyRemoteMapKey writes when a key proves usable and
     * clears when it proves bad.
     */
    private String getCachedMapKey() {
        return MMkvUtils.getStringValue("bbx_gaode_map_key");
    }

    private void saveCachedMapKey(String mapKey) {
        MMkvUtils.putStringValue("bbx_gaode_map_key", mapKey);
    }

    /**
     * The key bundled as a string resource, used as the last fallback.
     */
    private String getLocalMapKey() {
        return getString(R.string.bbx_gaode_map_key);
    }

    /**
     * Runs GaodeKeyChecker.check inside fromCallable, passing both the candidate key and the key
     * currently in use. The result is handled through RxUtils.schedulersTransformer.
     */
    private void verifyRemoteMapKey(String remoteKey) {
        Observable.fromCallable(() -> GaodeKeyChecker.check(getApplicationContext(), remoteKey, currentMapKey))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Observer<GaodeKeyChecker.Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GaodeKeyChecker.Result result) {
                        // A usable key is always cached. It is applied only when it differs from
                        // the current key, which avoids restarting the location client for no
                        // change.
                        if (result != null && result.usable) {
                            saveCachedMapKey(remoteKey);
                            if (!remoteKey.equals(currentMapKey)) {
                                Log.e("GaodeMapKey", "remote key usable, key=" + remoteKey);
                                applyMapKey(remoteKey);
                            }
                            return;
                        }

                        // A null result counts as unusable, and empty info and infocode are then
                        // reported.
                        String info = result == null ? "" : result.info;
                        String infocode = result == null ? "" : result.infocode;
                        Log.e("GaodeMapKey", "remote key invalid, key=" + remoteKey + " info=" + info + " infocode=" + infocode);
                        reportKeyStatus(remoteKey, info, infocode);
                        // The cache is cleared only if it holds this bad key, so a different
                        // cached key survives.
                        if (remoteKey.equals(getCachedMapKey())) {
                            saveCachedMapKey("");
                        }
                        // Example: cached key K1 was applied at startup, the server returns K1,
                        // and the check says unusable. The cache is cleared, and since
                        // currentMapKey equals K1, the resource key replaces it unless that key is
                        // empty or also K1.
                        if (TextUtils.isEmpty(currentMapKey) || remoteKey.equals(currentMapKey)) {
                            String localKey = getLocalMapKey();
                            if (!TextUtils.isEmpty(localKey) && !localKey.equals(remoteKey)) {
                                Log.e("GaodeMapKey", "invalid remote key, use local key=" + localKey);
                                applyMapKey(localKey);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the check itself fails, the server key is taken as good: it is
                        // cached and applied if it differs from the current key.
                        Log.e("GaodeMapKey", "verify remote key failed, use it: " + remoteKey + " " + e.getMessage());
                        saveCachedMapKey(remoteKey);
                        if (!remoteKey.equals(currentMapKey)) {
                            applyMapKey(remoteKey);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Empty keys are ignored, which keeps currentMapKey non-empty once set. Privacy show and agree
     * flags are set before any setApiKey call.
     */
    private void applyMapKey(String mapKey) {
        if (TextUtils.isEmpty(mapKey)) {
            return;
        }
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        MapsInitializer.setApiKey(mapKey);
        AMapLocationClient.setApiKey(mapKey);
        ServiceSettings.getInstance().setApiKey(mapKey);
        // Wrapped so that a navigation failure still lets currentMapKey update and location
        // restart.
        try {
            AMapNavi.setApiKey(this, mapKey);
        } catch (Exception e) {
            LogUtils.e("AMapNavi setApiKey: " + e.getMessage());
        }
        // Updated before the location restart, so the callbacks above compare against the key the
        // client is about to use.
        currentMapKey = mapKey;
        AMapUtilCoreApi.setCollectInfoEnable(true);
        GaodeMapUtils.getInstance().init(getApplicationContext()).setMapLocation(getMapLocationData());
        // The client is destroyed and started again, so location is rebuilt under the newly set
        // key rather than the previous one.
        GaodeMapUtils.getInstance().destroyLocationClient();
        GaodeMapUtils.getInstance().startLocation();
    }

    /**
     * Reports a key that failed the check to the server with a 5 second timeout. The reply or
     * error is only logged, and nothing else depends on it.
     */
    private void reportKeyStatus(String mapKey, String info, String infocode) {
        KeyStatusBackRequest request = new KeyStatusBackRequest(channelName, mapKey, info, infocode);
        RetrofitClient.getInstance()
                .getBaseApi()
                .keyStatusBack(request)
                .timeout(5, TimeUnit.SECONDS)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Observer<KeyStatusBackResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(KeyStatusBackResponse response) {
                        Log.e("GaodeMapKey", "keyStatusBack code=" + (response == null ? "" : response.getCode())
                                + " msg=" + (response == null ? "" : response.getMsg()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("GaodeMapKey", "keyStatusBack failed: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /*
     * 加载配置
     */
    private void loadConfig() {

        // observeForever keeps observing without any lifecycle owner. A null response or a null
        // result is skipped, so only a real ConfigBean reaches ConfigManager.
        CommonModel.getInstance().getConfigIndex()
                .observeForever(new androidx.lifecycle.Observer<BaseResponse<ConfigBean>>() {
                    @Override
                    public void onChanged(BaseResponse<ConfigBean> configBeanBaseResponse) {

                        if (configBeanBaseResponse != null && configBeanBaseResponse.getResult() != null) {

                            ConfigManager.getInstance().saveConfig(configBeanBaseResponse.getResult());

                        }

                    }
                });
    }


    /**
     * Written only through the class-locked setters below.
     */
    private static boolean isStartTrace;
    private static String traceOrderId;

    public synchronized static boolean isIsStartTrace() {
        return isStartTrace;
    }

    public synchronized static void setIsStartTrace(boolean isStartTrace) {
        MyApplication.isStartTrace = isStartTrace;
    }

    /**
     * Besides setting the flag and order id, hands the id to FareMeterUtil.fareMeter.
     */
    public synchronized static void setIsStartTrace(boolean isStartTrace, String traceOrderId) {
        MyApplication.isStartTrace = isStartTrace;
        MyApplication.traceOrderId = traceOrderId;
        FareMeterUtil.fareMeter(traceOrderId);
    }

    public static String getTraceOrderId() {
        return traceOrderId;
    }

    /**
     * Clears the flag, deletes every stored trace through OrderListManagerNew, and calls fareMeter
     * with null. traceOrderId keeps its last value. It needs mIns, so it must run after onCreate.
     */
    public synchronized static void setFinishTrace() {
        MyApplication.isStartTrace = false;
        OrderListManagerNew.getInstance(mIns.getApplicationContext()).deleteAllTrace();
        FareMeterUtil.fareMeter(null);
    }
}
