/*
 * Holds the driver module's shared state behind a lazily built singleton, reached through
 * getmInstance. init, or preInitSdk before it, must run first: it stores the application context,
 * and listener registration, config loading, dispatch fetching and dispatched-id storage all skip
 * their work while that context is null. A single location listener, registered on the client
 * BbxBaiduMapUtils owns, records GPS speed and forwards each fix to whichever map listener is set.
 * The key/value map, the pending-order lists and the dispatched-id cache are changed by this
 * class's synchronized methods under this object's lock; the dispatched ids are also written to
 * preferences as JSON.
 */
package com.dranevo.taxi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.trace.LBSTraceClient;
import com.dranevo.api.sdk.model.driver.notify.Msg;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.returns.NotifyDispatch;
import com.dranevo.taxi.activity.map.OrderMapContract;
import com.dranevo.taxi.baselib.constant.CommonValue;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.manager.AppAcitvityManager;
import com.dranevo.taxi.fastbus.utils.SharedPreferenceUtil;
import com.dranevo.taxi.interfaces.notify.NotifyImp;
import com.dranevo.taxi.interfaces.notify.Publisher;
import com.dranevo.taxi.model.BDLocationResult;
import com.dranevo.taxi.model.request.GetReplaceConfigRequest;
import com.dranevo.taxi.model.response.ConfigReplaceRespone;
import com.dranevo.taxi.model.response.DispatchIdListRespone;
import com.dranevo.taxi.model.response.DispatchOrderResponse;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitGatewayClient;
import com.dranevo.taxi.net.task.DispatchOrderTask;
import com.dranevo.taxi.util.OrderNotifyUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lh.baseutil.db.UserDb;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.utils.map.baidu.BbxBaiduMapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Process-wide state of the BBX driver module. It is no Android Application: MyApplication
 * creates it through init(Context). It keeps a key/value store for the objects the screens hand
 * each other (driver info, bank info, the order on screen...), the driver's login, the pending
 * new orders and dispatches, and follows the Baidu location client that BbxBaiduMapUtils owns.
 */
public class BaseApplication {

    /** Time ranges of the order statistics. */
    public enum Count {
        Today, Yesterday, Week, LastWeek, Month, LastMonth
    }

    /** 0 day mode, 1 night mode of the map screens. */
    public static int isMode = 0;

    /**
     * File and key under which the dispatched ids are kept as one JSON array.
     */
    private static final String DISPATCH_CACHE_FILE = "dispatched_id_cache_file";
    private static final String DISPATCH_CACHE_KEY = "dispatched_id_list";
    /**
     * App type sent with the naming-config request.
     */
    private static final int APP_TYPE_DRIVER = 1;

    /**
     * volatile so a thread that sees the reference also sees the fully constructed object in the
     * double-checked getmInstance.
     */
    private static volatile BaseApplication mInstance;

    private Context context;
    /**
     * Read and written only inside synchronized methods, so the plain HashMap is used under this
     * object's lock.
     */
    private final Map<String, Object> values = new HashMap<>();
    private SharedPreferenceUtil sharedPreferenceUtil;
    /**
     * Filled by init from MyApplication, or lazily by getNowBDLocation.
     */
    private BDLocationResult nowBDLocation;
    private OrderMapContract.MyOnReceiveLocation myOnReceiveLocation;
    /**
     * Set once the listener is registered, so later calls don't register a second one.
     */
    private boolean locationListenerAdded;
    private boolean appObserved;
    private boolean appForeground;
    private int speedGps;
    private long getLogoutCodeTime;
    /**
     * Must be true, with a trace client present, for startGather to set the trace flags.
     */
    private boolean isOpenLocationFromTrack;
    private Order subtituteOrder;
    /**
     * Null until first read; after that the in-memory copy of the stored ids, written back on each
     * change.
     */
    private List<String> dispatchedIdCache;

    /** 0 shows prices in yuan, 1 in the driver's other unit. */
    public int driverPriceUnit;
    /**
     * These lists are public and can be edited from outside; within this class only clear and
     * cancelNewTakeOrder change them, under the lock.
     */
    public final List<Order> mNewOrders = new ArrayList<>();
    public final List<String> mNewOrdersId = new ArrayList<>();
    public final List<DispatchIdListRespone> mDispatchIdList = new ArrayList<>();
    public final List<String> mTimeStartPlay = new ArrayList<>();
    public final List<String> mPassengerMaxPlay = new ArrayList<>();
    public boolean haveNewOrder;
    public Order currentOrder;
    public boolean isqd;
    public LBSTraceClient mLBSTraceClient;
    public boolean mTraceServiceIsOver;
    public boolean isTraceStarted;
    public boolean isGatherStarted;

    private final NotifyImp notifyImp = new NotifyImp();

    private BaseApplication() {
    }

    public static BaseApplication getmInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from building two instances.
        if (mInstance == null) {
            synchronized (BaseApplication.class) {
                if (mInstance == null) {
                    mInstance = new BaseApplication();
                }
            }
        }
        return mInstance;
    }

    /**
     * Binds the module to the application: the activity stack, the location data MyApplication
     * shares, the location listener, the trace client and the module's push handler (NotifyImp,
     * which observes what services.Notify publishes).
     */
    public void init(Context context) {
        // Keeps the application context so no Activity is held; falls back to the given context
        // when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (context instanceof Application) {
            AppAcitvityManager.register((Application) context);
        }
        Publisher.addOb(notifyImp);
        if (context instanceof MyApplication) {
            // Shares MyApplication's location result instead of keeping a separate one, when the
            // context is that class.
            nowBDLocation = ((MyApplication) context).getBaiduMapLocationData();
        }
        if (mLBSTraceClient == null) {
            // A failed trace client is only logged: mLBSTraceClient stays null, startGather then
            // does nothing, and a later init call tries again.
            try {
                mLBSTraceClient = new LBSTraceClient(this.context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Last, because registration needs the context set above.
        addLocationListener();
    }

    /** The activity in front, on which callers build dialogs; the application when there is none. */
    public Context getBaseAppContext() {
        Activity front = AppAcitvityManager.currentActivity();
        return front != null ? front : context;
    }

    /** Called once the user has accepted the agreement: the location SDK may start. */
    public void preInitSdk(Context context) {
        // Set before init or the listener may reach the location client.
        LocationClient.setAgreePrivacy(true);
        // Runs init if it never ran; otherwise only retries the listener, which may have been
        // skipped while the client did not yet exist.
        if (this.context == null) {
            init(context);
        } else {
            addLocationListener();
        }
    }

    // ---------------------------------------------------------------- key/value store

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    // ---------------------------------------------------------------- login

    public String getUid() {
        return UserDb.getUidBbx();
    }

    public String getAccess_token() {
        return UserDb.getTokenBbx();
    }

    public void setAccess_token(String accessToken) {
        // A null token is stored as an empty string.
        UserDb.token_bbx = accessToken == null ? "" : accessToken;
    }

    public String getToken() {
        return getAccess_token();
    }

    public long getGetLogoutCodeTime() {
        return getLogoutCodeTime;
    }

    public void setGetLogoutCodeTime(long time) {
        this.getLogoutCodeTime = time;
    }

    /** Forgets what belonged to the driver who logged out. */
    public synchronized void clearLogin() {
        // Unlike clear, keeps the pending orders, dispatches and flags; only the shared values,
        // the two orders and the logout-code time are reset.
        values.clear();
        currentOrder = null;
        subtituteOrder = null;
        getLogoutCodeTime = 0;
    }

    /** Drops every in-memory cache of orders and dispatches. */
    public synchronized void clear() {
        values.clear();
        mNewOrders.clear();
        mNewOrdersId.clear();
        mDispatchIdList.clear();
        mTimeStartPlay.clear();
        mPassengerMaxPlay.clear();
        haveNewOrder = false;
        currentOrder = null;
        subtituteOrder = null;
        isqd = false;
    }

    /** Leaves the app: location stops and every activity finishes. */
    public void onAppExit() {
        stopLocationClient();
        AppAcitvityManager.finishAllActivity();
    }

    /** Follows whether the app is in the foreground. */
    public void addAppObserve() {
        // Guard so the lifecycle observer is added only once per process.
        if (appObserved) {
            return;
        }
        appObserved = true;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                appForeground = true;
                // Coming back to the foreground re-checks the location client.
                checkLocationClient();
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                appForeground = false;
            }
        });
    }

    public boolean isAppForeground() {
        return appForeground;
    }

    public SharedPreferenceUtil getSharedPreferenceUtil() {
        // Built lazily with the stored context, so it needs init to have run.
        if (sharedPreferenceUtil == null) {
            sharedPreferenceUtil = new SharedPreferenceUtil(context);
        }
        return sharedPreferenceUtil;
    }

    // ---------------------------------------------------------------- location

    public BDLocationResult getNowBDLocation() {
        if (nowBDLocation == null) {
            // Falls back to MyApplication's shared result, or to an empty BDLocationResult when no
            // MyApplication instance exists.
            nowBDLocation = MyApplication.mIns != null ? MyApplication.mIns.getBaiduMapLocationData() : new BDLocationResult();
        }
        return nowBDLocation;
    }

    /** The current position and heading as the map's location layer takes it. */
    public MyLocationData getLocationData() {
        BDLocationResult now = getNowBDLocation();
        return new MyLocationData.Builder()
                .direction(now.getDirection())
                .latitude(now.getLatitude())
                .longitude(now.getLongitude())
                .build();
    }

    /** Speed of the last GPS fix, m/s. */
    public int getSpeedGps() {
        return speedGps;
    }

    public void setMyOnReceiveLocation(OrderMapContract.MyOnReceiveLocation listener) {
        this.myOnReceiveLocation = listener;
        // Also retries registration, in case the client did not exist when init ran.
        addLocationListener();
    }

    public void removeMyOnReceiveLocation() {
        this.myOnReceiveLocation = null;
    }

    public void startLocation(int scanSpan) {
        BbxBaiduMapUtils.getInstance().startLocation(scanSpan);
        addLocationListener();
    }

    public void requestLocation() {
        BbxBaiduMapUtils.getInstance().requestLocation();
    }

    public void checkLocationClient() {
        BbxBaiduMapUtils.getInstance().checkLocationClient();
    }

    public void stopLocationClient() {
        BbxBaiduMapUtils.getInstance().stopLocationClient();
    }

    private void addLocationListener() {
        // One registration per process: skipped after success or before init.
        if (locationListenerAdded || context == null) {
            return;
        }
        LocationClient client = BbxBaiduMapUtils.getInstance().getLocationClient();
        // No client yet: the flag stays false so a later call can register.
        if (client == null) {
            return;
        }
        locationListenerAdded = true;
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) {
                    return;
                }
                // Only GPS fixes that carry a speed update speedGps; the SDK value is treated as
                // km/h and cut to whole m/s, e.g. 72 km/h becomes 20 and 10 km/h becomes 2.
                if (location.getLocType() == BDLocation.TypeGpsLocation && location.hasSpeed()) {
                    speedGps = (int) (location.getSpeed() * 1000 / 3600);
                }
                // Read once into a local so a listener cleared between the check and the call is
                // not called through a null field.
                OrderMapContract.MyOnReceiveLocation listener = myOnReceiveLocation;
                if (listener != null) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    /** Loads the naming rules of the driver's area and keeps them for ReplaceUtils. */
    public void getAppConfig() {
        if (context == null) {
            return;
        }
        // Requests the config for the driver app type and the city code of the last known
        // location.
        RetrofitGatewayClient.getInstance().getApiGatewayService()
                .getReplaceConfig(new GetReplaceConfigRequest(APP_TYPE_DRIVER, getNowBDLocation().getCity_code()))
                .compose(RxSchedulersHelper.<BaseResponse<ConfigReplaceRespone>>io_main())
                .subscribeWith(new BaseObserver<BaseResponse<ConfigReplaceRespone>>(context, false, false) {
                    @Override
                    public void onNext(BaseResponse<ConfigReplaceRespone> response) {
                        // Only a status of 0 with a result is saved, as JSON; errors are ignored,
                        // so the last saved config stays stored.
                        if (response != null && response.getStatus() == 0 && response.getResult() != null) {
                            getSharedPreferenceUtil().saveData(CommonValue.REPLACE_CONFIG_KEY, CommonValue.REPLACE_CONFIG,
                                    new Gson().toJson(response.getResult()));
                        }
                    }

                    @Override
                    protected void onError(int code, String errorMsg) {
                    }
                });
    }

    // ---------------------------------------------------------------- trace

    public void setIsOpenLocationFromTrack(boolean open) {
        this.isOpenLocationFromTrack = open;
    }

    /** Starts recording the track when the server has it turned on for this driver. */
    public void startGather() {
        // Returns without change unless tracking was enabled and a trace client exists.
        if (!isOpenLocationFromTrack || mLBSTraceClient == null) {
            return;
        }
        mTraceServiceIsOver = false;
        isTraceStarted = true;
        isGatherStarted = true;
    }

    public void stopTrace() {
        // Resets the flags whatever their state, so calling it twice is harmless.
        isGatherStarted = false;
        isTraceStarted = false;
        mTraceServiceIsOver = true;
    }

    // ---------------------------------------------------------------- orders and dispatches

    public Order getSubtituteOrder() {
        return subtituteOrder;
    }

    public void setSubtituteOrder(Order order) {
        this.subtituteOrder = order;
    }

    /** Takes an order that was cancelled out of the pending take-order list. */
    public synchronized void cancelNewTakeOrder(String orderId) {
        // Null or empty ids are ignored.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        // Removes every order with this id, then the first matching entry of the id list.
        Iterator<Order> it = mNewOrders.iterator();
        while (it.hasNext()) {
            if (orderId.equals(it.next().order_id)) {
                it.remove();
            }
        }
        mNewOrdersId.remove(orderId);
    }

    /** Fetches the orders of a pushed dispatch and hands them to the new-order prompt. */
    public void getDispatchList(final Msg msg, final NotifyDispatch dispatch, final boolean isDialog, int pos) {
        // Nothing happens before init or without a dispatch.
        if (context == null || dispatch == null) {
            return;
        }
        // Failures are dropped; only a DispatchOrderResponse carrying a result reaches the prompt,
        // together with the pushed dispatch and its body.
        new DispatchOrderTask(context, dispatch.dispatched_id, false, new BaseBBXTask.Back() {
            @Override
            public void success(Object result) {
                if (result instanceof DispatchOrderResponse && ((DispatchOrderResponse) result).result != null) {
                    List<Order> orders = ((DispatchOrderResponse) result).result.getList();
                    OrderNotifyUtils.newOrderDialog(dispatch, context, orders, isDialog, dispatch.body);
                }
            }

            @Override
            public void fail(int code, String message, Object arg) {
            }
        });
    }

    public synchronized List<String> getDispatchedIdListCache() {
        // Loaded once; if this runs before init, the cache starts empty and the stored ids are not
        // read afterwards.
        if (dispatchedIdCache == null) {
            dispatchedIdCache = new ArrayList<>();
            if (context != null) {
                String json = getSharedPreferenceUtil().getData(DISPATCH_CACHE_FILE, DISPATCH_CACHE_KEY);
                if (!TextUtils.isEmpty(json)) {
                    List<String> saved = new Gson().fromJson(json, new TypeToken<List<String>>() {
                    }.getType());
                    if (saved != null) {
                        dispatchedIdCache.addAll(saved);
                    }
                }
            }
        }
        // Returns the live list: changes made through it are stored only at the next save or
        // remove.
        return dispatchedIdCache;
    }

    public synchronized void saveDispatchedIdListCache(String dispatchedId) {
        // Empty ids and ids already present are skipped; otherwise the whole list is written
        // again.
        if (TextUtils.isEmpty(dispatchedId) || getDispatchedIdListCache().contains(dispatchedId)) {
            return;
        }
        dispatchedIdCache.add(dispatchedId);
        storeDispatchedIdCache();
    }

    public synchronized void removeDispatchedIdCache(String dispatchedId) {
        // Removes the first matching entry and writes only when one was there.
        if (getDispatchedIdListCache().remove(dispatchedId)) {
            storeDispatchedIdCache();
        }
    }

    private void storeDispatchedIdCache() {
        if (context != null) {
            // Stored as a JSON array of strings, e.g. ["a","b"].
            getSharedPreferenceUtil().saveData(DISPATCH_CACHE_FILE, DISPATCH_CACHE_KEY, new Gson().toJson(dispatchedIdCache));
        }
    }
}
