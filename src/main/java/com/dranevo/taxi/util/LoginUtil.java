/*
 * Manages a driver's session on the device: starting it after login, caching driver data, and
 * tearing everything down on logout. The two login-success methods set the login mode, start the
 * network SDK and launch background tasks for driver info, lines, reasons and bank data, then call
 * queryDriverOpenTrace to refresh the in-memory trace flag. loginSuccessToMain stores the
 * DriverDetail through setDriverInfo and routes to the scheduling or home screen by driver type.
 * exit runs clearLoginState before clearCacheData and can then return the user to LoginActivity,
 * which reLogin always does after a spoken prompt.
 */
package com.dranevo.taxi.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.passanger.Token;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.util.LogUtils;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.ForSDk;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.baselib.constant.CommonValue;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.manager.AppAcitvityManager;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.scheduleplan.SchedulingPlanActivity;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.response.DriverOpenTraceResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.net.task.BankAccountInfoTask;
import com.dranevo.taxi.net.task.BankInfoTak;
import com.dranevo.taxi.net.task.BankListInfoTask;
import com.dranevo.taxi.net.task.DriverLineTask;
import com.dranevo.taxi.net.task.GetDriverInfoTask;
import com.dranevo.taxi.net.task.GetReasonTask;
import com.dranevo.taxi.net.task.GetUnDispatchIdsTask;
import com.dranevo.taxi.net.task.UpDriverGpsTask;
import com.dranevo.taxi.services.Notify;
import com.google.gson.GsonBuilder;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.manager.AppManager;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.task.KeepAliveLocationTask;
import com.pelrovik.taxi.ui.login.LoginActivity;

/**
 * 登录，切换账号等工具类
 */
public class LoginUtil implements CommValues {


    /**
     * 查询上传的轨迹是否开启了
     */
    private static void queryDriverOpenTrace(Context context) {
        //重置开启上传状态,开启后，如果下次调用此接口后，还是开启状态，内存中就肯定一直开启着
        BaseApplication.getmInstance().setIsOpenLocationFromTrack(false);
        // The request is authenticated with the uid and access token of the user BaseSDK currently
        // holds, so this only makes sense after a login has been saved.
        BaseRequest request = new BaseRequest(context);
        Login login = BaseSDK.getUser(context);
        request.uid = login.uid;
        request.access_token = login.access_token;

        // The reply arrives asynchronously; until it does, the flag stays false from the reset
        // above.
        RetrofitEncryptClient.getInstance().getApiService()
                .getDriverOpenTrace(request)
                .compose(RxSchedulersHelper.io_main()).subscribeWith(new BaseObserver<BaseResponse<DriverOpenTraceResponse>>(context) {
            @Override
            public void onNext(BaseResponse<DriverOpenTraceResponse> response) {
                // A null response or result, a status other than 1, or a call that ends in onError
                // all leave tracking off.
                if(response!=null && response.getResult()!=null){
                    if(response.getResult().getOpen_status() ==1){//1代表开启，0提示关闭
                        BaseApplication.getmInstance().setIsOpenLocationFromTrack(true);
                    }
                }
            }

            @Override
            protected void onError(int code, String msg) {
            }
        });
    }

    /**
     * 清除登录状态
     */
    private static void clearLoginState(Context mContext) {
        // Resetting driver_type to 0 drops the FASTBUS driver type until loginSuccessToMain writes
        // it again.
        SharedPreUtil.putIntValue(mContext, "driver_type", 0);//退出登录
        // Tracing, GPS upload, the keep-alive location task and the SDK service are stopped here,
        // so none of them keeps running for an account that is no longer logged in.
        BaseApplication.getmInstance().stopTrace();
        ForSDk.unlogin(mContext);//清理SDK的持久化文件，退出登录
        UpDriverGpsTask.stop();
        KeepAliveLocationTask.getInstance().stop();
        ForSDk.stopSDKService(mContext);
        LogUtils.debug(TimeUtil.getTime() + "onExit ");
        // Blank strings replace the user values kept with the order list.
        OrderListManager.getInstance(mContext).updapteUser2("", "");
        BaseApplication.getmInstance().clearLogin();
        // The fare meter's order id is static state that outlives the logout, so it has to be
        // cleared here.
        FareMeterUtil.order_id = null;
        BaseApplication.getmInstance().stopLocationClient();
        SharedPreUtil.putBooleanValue(mContext, "key_is_stop_service", true);

        UserDb.clearUserInfo();
    }

    /**
     * 清除缓存数据
     *
     * @param mContext
     */
    public static void clearCacheData(Context mContext) {
        // Runs after clearLoginState in exit; nulling OrderListManager.instance drops the
        // reference to the manager built for the old account.
        BaseApplication.getmInstance().clear();
        OrderListManager.instance = null;
    }

    /**
     * 退出登录
     *
     * @param mContext        上下文
     * @param isStartActivity 是否跳转到登录页面
     */
    public static void exit(Context mContext, boolean isStartActivity) {
        LogUtils.debug(TimeUtil.getTime() + "exit ");
        // The stored rank string is blanked first so no rank from this account carries over to the
        // next one.
        SharedPreUtil.putStringValue(mContext, "key_driver_last_rank_str", "");
        clearLoginState(mContext);
        clearCacheData(mContext);
        // With isStartActivity false the caller stays on its current screen after the data is
        // cleared.
        if (isStartActivity) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because mContext may be an application or service
            // context rather than an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            // Both activity managers finish everything except LoginActivity, leaving the login
            // screen as the only open page.
            AppAcitvityManager.finishOtherAllActivity(LoginActivity.class);
            AppManager.finishOtherAllActivity(LoginActivity.class);
        }

    }

    /**
     * 退出登录（默认跳转到登录页面）
     *
     * @param mContext 上下文
     */
    public static void exit(Context mContext) {
        exit(mContext, true);
    }

    /**
     * 登录成功
     *
     * @param mContext  上下文
     * @param mIsPlayVoice 是否播报登录成功提示音
     */
    public static void fastBusLoginSuccess(Context mContext, boolean mIsPlayVoice) {
        // Compared with loginSuccess, this path keeps the local order list and does not reset
        // Notify.TimeData or the order-show interval. It starts the same driver, line, reason and
        // bank tasks.
        MyApplication.loginMode = 1;
        MyApplication.mIns.lazyInitNetSdk();

        if (mIsPlayVoice) {
            BaiduTTSUtil.play(mContext, mContext.getString(R.string.login_success));
        }
        new GetDriverInfoTask(mContext, 0).start();

        KeepAliveLocationTask.getInstance().start();
        new DriverLineTask(mContext).start();
        new GetReasonTask(mContext).start();
        new BankListInfoTask(mContext, 0).start();
        new BankInfoTak(mContext, false, 0).start();
        new BankAccountInfoTask(mContext).start();

        LocationUtils.setLocationTime();
        queryDriverOpenTrace(mContext);
    }

    /**
     * Parses results as a Token and compares it with the access token BaseSDK has saved, held here
     * in the local named uid. A saved token that is non-empty and differs from the parsed one
     * shows re_login. An empty saved token, or an equal one, shows cur_account. Example: saved
     * "a1" and parsed "b2" gives re_login; saved "" gives cur_account whatever was parsed.
     */
    public static void isReLogin(Context mContext, String results) {

        String uid = BaseSDK.getUser(mContext).access_token;
        JsonBuild build = new JsonBuild();
        Token token = build.getData(Token.class, results);//多次登陆

        if (!TextUtils.isEmpty(uid) && !uid.equals(token.access_token)) {
            ToastUtil.showToast(mContext, R.string.re_login);
        }else{
            ToastUtil.showToast(mContext, R.string.cur_account);
        }
    }

    /**
     * 登录成功
     *
     * @param mContext  上下文
     * @param voiceMode 为0时播报登录成功提示音
     */
    public static void loginSuccess(Context mContext, int voiceMode) {
        MyApplication.loginMode = 1;
        MyApplication.mIns.lazyInitNetSdk();
        // Notify.TimeData is reset to "0", and key_sn_order_show_space_time is reset to 0 further
        // down, so both start fresh for this session. Only voiceMode 0 plays the prompt; a value
        // such as 1 stays silent.
        Notify.TimeData = "0";
        BaseApplication.getmInstance().getAccess_token();

        LogUtils.debug(TimeUtil.getTime() + "loginSuccess ");
        if (voiceMode == 0) {
            BaiduTTSUtil.play(mContext, mContext.getString(R.string.login_success));
        }
        OrderListManager.getInstance(mContext).deletedAll();//登录之前需要清除那些进行中或未进行的订单List
        new GetDriverInfoTask(mContext, 0).start();
        new DriverLineTask(mContext).start();
        new GetUnDispatchIdsTask(mContext, "", false);
        new GetReasonTask(mContext).start();
        new BankListInfoTask(mContext, 0).start();
        new BankInfoTak(mContext, false, 0).start();
        new BankAccountInfoTask(mContext).start();

        KeepAliveLocationTask.getInstance().start();
        SharedPreUtil.putIntValue(mContext, "key_sn_order_show_space_time", 0);
        LocationUtils.setLocationTime();
        queryDriverOpenTrace(mContext);
    }


    //登陆成功以后进入主界面
    public static void loginSuccessToMain(Context mContext, String old_access_token, String dispatch_id, String phone, DriverDetail detail) {

        // setDriverInfo runs before any screen is opened, so the cached dispatch id, line id and
        // driver fields already exist when the next activity reads them.
        MyApplication.loginMode = 1;
        MyApplication.mIns.lazyInitNetSdk();
        setDriverInfo(mContext, detail);

        //更新数据库中用到的数据
        OrderListManager.getInstance(mContext).insert(old_access_token, dispatch_id);
        // Both inserts go through the same OrderListManager: first the old token together with the
        // dispatch id, then the phone.
        OrderListManager.getInstance(mContext).insert(phone);

        // With a null detail, both driverPriceUnit and driver_type_unit fall back to 0; otherwise
        // both take detail.region.
        if (null != detail) {
            BaseApplication.getmInstance().driverPriceUnit = detail.region;
            SharedPreUtil.putIntValue(mContext, "driver_type_unit", detail.region);
        } else {
            //老司机
            BaseApplication.getmInstance().driverPriceUnit = 0;
            SharedPreUtil.putIntValue(mContext, "driver_type_unit", 0);
        }
        //如果是小件专用驾驶员
        if (null != detail && detail.driver_type == CommonValue.FASTBUS_DRIVER_TYPE) {
            // Parcel-only drivers go straight to SchedulingPlanActivity and driver_type is stored
            // as FASTBUS_DRIVER_TYPE. The phone is saved, but none of the per-account caches below
            // are cleared on this path.
            IntentUtil.toActivity(mContext, SchedulingPlanActivity.class);
            AppAcitvityManager.finishOtherAllActivity(SchedulingPlanActivity.class);
            SharedPreUtil.putIntValue(mContext, "driver_type", CommonValue.FASTBUS_DRIVER_TYPE);
            SharedPreUtil.putStringValue(mContext, "sha_phone_c", phone);
        } else {//不是小件专用驾驶员
            SharedPreUtil.putIntValue(mContext, "driver_type", 0);

            // The previous phone must be read before sha_phone_c is overwritten on the next line,
            // or the comparison would always see the new value.
            String last_phone = SharedPreUtil.getStringValue(mContext, "sha_phone_c", "");
            //换账号要清除的缓存
            SharedPreUtil.putStringValue(mContext, "sha_phone_c", phone);
            // Example: saved phone A and new phone B reset reason, offline_id, the service phone
            // and the payment mode; logging back in as A keeps them.
            if (!phone.equals(last_phone)) {
                SharedPreUtil.putStringValue(mContext, "reason", "");
                SharedPreUtil.putLongValue(mContext, "offline_id", 0L);
                SharedPreUtil.putStringValue(mContext, "line_ID_bbx_service_phone", "");
                SharedPreUtil.putIntValue(mContext, "last_mode_new_payment", 0);
            }
            IntentUtil.toActivity(mContext, HomePageActivity.class);
            AppAcitvityManager.finishOtherAllActivity(HomePageActivity.class);
        }


    }

    /**
     * 重新登录
     *
     * @param mContext 上下文
     */
    public static void reLogin(Context mContext) {
        // playRemoveEqual speaks login_re. The one-argument exit then passes true, so the session
        // is cleared and LoginActivity opens.
        LogUtils.debug(TimeUtil.getTime() + " reLogin ");
        BaiduTTSUtil.playRemoveEqual(mContext.getString(R.string.login_re));
        exit(mContext);//重登
    }

    /**
     * 设置司机信息
     *
     * @param mContext 上下文
     * @param details  司机信息
     */
    public static void setDriverInfo(Context mContext, DriverDetail details) {
        // A null details argument writes nothing.
        if (null != details) {
            // An empty cur_pre_dispatched_id falls back to cur_dispatched_info.dispatched_id. When
            // that info is also null, dispatch_id_bbx keeps its previous value.
            if(StringUtils.isEmpty(details.cur_pre_dispatched_id)){//(不为空代表当前在派单中)
                if(details.cur_dispatched_info!=null)
                    SharedPreUtil.putStringValue(mContext, "dispatch_id_bbx", details.cur_dispatched_info.dispatched_id);
            }else{
                SharedPreUtil.putStringValue(mContext, "dispatch_id_bbx", details.cur_pre_dispatched_id);
            }
            if (null != details) {
                BaseApplication.getmInstance().put("key_info", details);
            }
            if (null != details.router_option) {
                // router_option is a JSON string; Gson parses it into RouterOption, whose
                // max_package and max_user are cached as strings.
                DriverDetail.RouterOption option = new GsonBuilder().create().fromJson(details.router_option, DriverDetail.RouterOption.class);
                SharedPreUtil.putStringValue(mContext, "sha_max_package", option.max_package);
                SharedPreUtil.putStringValue(mContext, "sha_max_user", option.max_user);
            }
            BaseApplication.getmInstance().put("key_driver_phone", details.phone);
            BaseApplication.getmInstance().put("key_driver_carNo", details.car_number);
            BaseApplication.getmInstance().put("key_driver_status", details.status);
            BaseApplication.getmInstance().put("key_driver_wetcat", details.wxname);
            BaseApplication.getmInstance().put("key_is_u_driver", details.driver_type);//是不是短驳驾驶员
            //（重点）0的时候一定要设置状态为空值
            if (DriverInfoUtil.isDesignateDriverMode(details)) {// 是否是专线驾驶员
                if (details.drivering_service_lines == null || details.drivering_service_lines.isEmpty()) {//判断如果线路id为空的话
                    //不缓存
                } else {
                    SharedPreUtil.putStringValue(mContext, "line_ID_bbx", details.drivering_service_lines.get(0));
                }
            } else if (!TextUtils.isEmpty(details.authority) && details.authority.equals("2")) {
                //--------------------------------城际拼车--------------------------
                if (details.city_lines == null || details.city_lines.isEmpty()) {//判断如果线路id为空的话
                    //不缓存
                } else {
                    SharedPreUtil.putStringValue(mContext, "line_ID_bbx", details.city_lines.get(0));
                }
                //--------------------------------城际拼车--------------------------
            } else {
                int status = details.status;
                // A status of -1 or -200, or an empty line_id, stores "". Example: status -200
                // with line_id L7 stores "", while status 0 with L7 stores L7.
                SharedPreUtil.putStringValue(mContext, "line_ID_bbx", status != -1 && status != -200 && !TextUtils.isEmpty(details.line_id) ? details.line_id : "");
            }

        }
    }

}
