/*
 * Turns app calls into HTTP requests and returns LiveData holders that mDataSource fills once each
 * response arrives, so every method returns at once and callers must observe the holder to get
 * data. A method first builds its payload: a key/value map passed through the inherited
 * buildRequestBody or buildEmptyRequestBody helpers, a typed request object handed straight to the
 * API, or a multipart form. It then gets the API interface, either the lazily cached one from
 * getRequest or the one from RetrofitClient, and passes the call, the holder and the expected
 * element class to mDataSource. Many methods go through getInstance() while others use this
 * instance's own fields, so both paths share state only when the instance in use is the singleton.
 * Calling init(Context) first also prepares the recorder; without it, the API is still created on
 * first use.
 */
package com.lh.mvvmhabit.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.lh.baseutil.db.OaidDb;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.entity.BaseListRequest;
import com.lh.baseutil.entity.BaseRequest;
import com.lh.baseutil.entity.ConfigBean;
import com.lh.baseutil.entity.ListModel;
import com.lh.baseutil.entity.MeteredFee;
import com.lh.baseutil.entity.bean.AccessToken;
import com.lh.baseutil.entity.bean.DriverVehicle;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.entity.bean.PriceDetailBean;
import com.lh.baseutil.entity.bean.TakeOrderBean;
import com.lh.baseutil.entity.bean.UpTraceBean;
import com.lh.baseutil.entity.bean.VirtualPhone;
import com.lh.baseutil.entity.bean.address.CityBean;
import com.lh.baseutil.entity.bean.address.CommonLineBean;
import com.lh.baseutil.entity.bean.address.EndAdressBean;
import com.lh.baseutil.entity.bean.auth.BrandBean;
import com.lh.baseutil.entity.bean.auth.IdentifyResponse;
import com.lh.baseutil.entity.bean.face.BaiduFaceMatchRequest;
import com.lh.baseutil.entity.bean.face.FaceMatchBean;
import com.lh.baseutil.entity.bean.face.FaceMatchRequest;
import com.lh.baseutil.entity.bean.gps.GpsHeadBean;
import com.lh.baseutil.entity.bean.main.DriverOptionBean;
import com.lh.baseutil.entity.bean.main.DriverOptionRequest;
import com.lh.baseutil.entity.bean.main.DriverOptionRequest2;
import com.lh.baseutil.entity.bean.main.MainOrderRequest;
import com.lh.baseutil.entity.request.address.CityRequest;
import com.lh.baseutil.entity.request.address.CommonLineRequest;
import com.lh.baseutil.entity.request.address.SuggestionRequest;
import com.lh.baseutil.entity.request.auth.DriverOcrRequest;
import com.lh.baseutil.entity.request.auth.getAuditDetailRequest;
import com.lh.baseutil.entity.request.login.RefreshRequest;
import com.lh.baseutil.entity.request.order.StartDepartureRequest;
import com.lh.baseutil.entity.request.trace.UpTraceRequest;
import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.entity.respone.VersionRespone;
import com.lh.baseutil.entity.respone.auth.DriverAuditBean;
import com.lh.baseutil.entity.respone.login.LoginBean;
import com.lh.baseutil.entity.respone.main.HomeScheduleBean;
import com.lh.baseutil.entity.respone.main.SwitchJumpRespone;
import com.lh.baseutil.entity.respone.order.OffCarRespone;
import com.lh.baseutil.entity.respone.order.OrderCancelRespone;
import com.lh.baseutil.entity.respone.upload.UploadImageBean;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.MapUtil;
import com.lh.baseutil.utils.SystemUtil;
import com.lh.mvvmhabit.api.BaseApi;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseResponse;
import com.lh.mvvmhabit.http.RetrofitClient;
import com.lh.mvvmhabit.http.base.BaseDataSourceImpl;
import com.lh.mvvmhabit.http.base.IBaseDataSource;
import com.lh.mvvmhabit.http.manager.OkHttpManager;
import com.lh.mvvmhabit.widget.DataRecorder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Has a public constructor next to the singleton accessor, so extra instances can exist, each with
 * its own data source and its own cached API.
 */
public class CommonModel extends BaseModel {
    /**
     * Holds the application context rather than the context passed in, so this long-lived object
     * keeps no Activity alive; it is set only by init(Context).
     */
    private Context context;
    private DataRecorder dataRecorder;
    private RequestBody requestBody;
    /**
     * Cached API proxy. It stays null until init() or getRequest() first runs, and is then reused
     * by every call made on this instance.
     */
    private BaseApi request=null;
    /**
     * Created in the constructor, so it is never null. It runs each call and posts the outcome
     * into the holder passed with it.
     */
    public IBaseDataSource mDataSource;
    /**
     * volatile is required by the double-checked locking in getInstance, so another thread cannot
     * see a reference to an object whose constructor has not finished.
     */
    static volatile CommonModel model;

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each building an instance.
     */
    public static CommonModel  getInstance() {
        if (model == null) {
            synchronized (CommonModel.class){
                if (model==null) {
                    model=new CommonModel();
                }
            }
        }
        return model;
    }

    public CommonModel(){
        mDataSource=new BaseDataSourceImpl();
    }

    /**
     * Repeated calls keep the recorder and API built the first time, so only the stored context is
     * replaced. A null argument throws at getApplicationContext.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        if (dataRecorder == null) {
            dataRecorder = DataRecorder.getInstance(this.context);
        }
        if (request == null) {
            request = OkHttpManager.getInstance().getRequest(BaseApi.class);
        }
    }

    /**
     * Builds only the API proxy and returns it. It leaves context and dataRecorder untouched, so
     * it is enough for network calls alone.
     */
    public BaseApi init() {
        if (request == null) {
            request = OkHttpManager.getInstance().getRequest(BaseApi.class);
        }
        return request;
    }

    /**
     * Falls back to init() so a request method works even when init(Context) was never called;
     * dataRecorder then stays null.
     */
    public BaseApi getRequest() {
        if (request == null) {
            init();
        }
        return request;
    }

//    登录获取验证码接口
    public MutableLiveData<BaseResponse<CommonResponeBean>> sendCode(String phone,String message_id) {
        SingleLiveEvent<BaseResponse<CommonResponeBean>> mResults = new SingleLiveEvent<>();
        // The message_id key is also sent by checkCode, which lets the server match a code check
        // to the code-sending request.
        Map map = MapUtil.mapOf("phone", phone,"message_id",message_id);
        RequestBody requestBody = buildRequestBody(map);
        getInstance().mDataSource.commonRequest(getInstance().getRequest().sendCode(requestBody), mResults,CommonResponeBean.class,true);
        return mResults;
    }
    public MutableLiveData<BaseResponse<CommonResponeBean>> checkCode(String code,String message_id) {
        SingleLiveEvent<BaseResponse<CommonResponeBean>> mResults = new SingleLiveEvent<>();
        // Sends the code the user entered together with the same message_id key used when the code
        // was requested.
        Map map = MapUtil.mapOf("code", code,"message_id",message_id);
        RequestBody requestBody = buildRequestBody(map);
        getInstance().mDataSource.commonRequest(getInstance().getRequest().checkCode(requestBody), mResults,CommonResponeBean.class,true);
        return mResults;
    }

    public MutableLiveData<BaseResponse<LoginBean>> getRefreshToken() {
        SingleLiveEvent<BaseResponse<LoginBean>> mResults = new SingleLiveEvent<>();
        RefreshRequest request = new RefreshRequest();
        // A fixed comma-separated list of three scopes is requested for the refreshed token on
        // every call.
        request.setScopes("ride,hitch,bbx");
        getInstance().mDataSource.commonRequest(getInstance().getRequest().getRefreshToken(request), mResults,LoginBean.class,true);
        return mResults;
    }

    public MutableLiveData<BaseResponse<AccessToken>> getAccessToken() {
        // Unlike most methods here, it uses a plain MutableLiveData and this instance's
        // mDataSource and getRequest, not the singleton's.
        MutableLiveData<BaseResponse<AccessToken>> mResults = new MutableLiveData<>();
        // The endpoint takes a body, so an empty one from the inherited helper is sent rather than
        // none.
        RequestBody requestBody = buildEmptyRequestBody();
        mDataSource.commonRequest(getRequest().getAccessToken(requestBody), mResults,AccessToken.class,true);
        return mResults;
    }

    public MutableLiveData<BaseResponse<CommonResponeBean>> logout() {
        SingleLiveEvent<BaseResponse<CommonResponeBean>> mResults = new SingleLiveEvent<>();
        RequestBody requestBody = buildEmptyRequestBody();
        getInstance().mDataSource.commonRequest(getInstance().getRequest().logout(requestBody), mResults,CommonResponeBean.class,true);
        return mResults;
    }

    public MutableLiveData<BaseResponse<TakeOrderBean>> setDriverTakeOrder(String driver_oid, int vehicle_call_key) {
        // Sends type 0 when the caller does not give one.
        return setDriverTakeOrder(driver_oid,vehicle_call_key,0);
    }
    public MutableLiveData<BaseResponse<TakeOrderBean>> setDriverTakeOrder(String driver_oid, int vehicle_call_key,int type) {
        SingleLiveEvent<BaseResponse<TakeOrderBean>> mResults = new SingleLiveEvent<>();
        // The driver_oid argument goes out under the order_id key. For example,
        // setDriverTakeOrder("A1", 2) sends order_id "A1", vehicle_call_key 2 and type 0.
        Map map = MapUtil.mapOf("order_id", driver_oid,"vehicle_call_key",vehicle_call_key,"type", type);
        RequestBody requestBody = buildRequestBody(map);
        getInstance().mDataSource.commonRequest(getInstance().getRequest().setDriverTakeOrder(requestBody), mResults,TakeOrderBean.class,true);
        return mResults;
    }

    public MutableLiveData<BaseResponse<DriverOptionBean>> setDriverOption(int order_grab) {
        SingleLiveEvent<BaseResponse<DriverOptionBean>> mResults = new SingleLiveEvent<>();
        // The option object is nested under the options key, so only taxi_order_grab is set in
        // this body.
        DriverOptionRequest request = new DriverOptionRequest();
        request.setTaxi_order_grab(order_grab);
        Map map = MapUtil.mapOf("options", request);
        RequestBody requestBody = buildRequestBody(map);
        getInstance().mDataSource.commonRequest(getInstance().getRequest().setDriverOption(requestBody), mResults,DriverOptionBean.class,false);
        return mResults;
    }
    public MutableLiveData<BaseResponse<DriverOptionBean>> setDriverOptionSwitch(int order_grab) {
        SingleLiveEvent<BaseResponse<DriverOptionBean>> mResults = new SingleLiveEvent<>();
        // Uses the same setDriverOption endpoint as the method above, but sends a different
        // options object that sets mode. The server tells the two apart only by which field is
        // present.
        DriverOptionRequest2 request = new DriverOptionRequest2();
        request.setMode(order_grab);
        Map map = MapUtil.mapOf("options", request);
        RequestBody requestBody = buildRequestBody(map);
        getInstance().mDataSource.commonRequest(getInstance().getRequest().setDriverOption(requestBody), mResults,DriverOptionBean.class,false);
        return mResults;
    }
    public MutableLiveData<BaseResponse<SwitchJumpRespone>> getProgressOrderCount(String appoint_time) {
        SingleLiveEvent<BaseResponse<SwitchJumpRespone>> mResults = new SingleLiveEvent<>();
        // appoint_time is sent exactly as given. This method and getBbxProgressOrderCount build
        // the same body and differ only in the endpoint called.
        Map map = MapUtil.mapOf("appoint_time", appoint_time);
        RequestBody requestBody = buildRequestBody(map);
        getInstance().mDataSource.commonRequest(getInstance().getRequest().getProgressOrderCount(requestBody), mResults,SwitchJumpRespone.class,false);
        return mResults;
    }
    public MutableLiveData<BaseResponse<SwitchJumpRespone>> getBbxProgressOrderCount(String appoint_time) {
        SingleLiveEvent<BaseResponse<SwitchJumpRespone>> mResults = new SingleLiveEvent<>();
        Map map = MapUtil.mapOf("appoint_time", appoint_time);
        RequestBody requestBody = buildRequestBody(map);
        getInstance().mDataSource.commonRequest(getInstance().getRequest().getBbxProgressOrderCount(requestBody), mResults,SwitchJumpRespone.class,false);
        return mResults;
    }

    public MutableLiveData<BaseResponse<DriverVehicle>> getDriverVehicle() {
        SingleLiveEvent<BaseResponse<DriverVehicle>> mResults = new SingleLiveEvent<>();
        RequestBody requestBody = buildEmptyRequestBody();
        // Mixes this instance's mDataSource with the singleton's API proxy.
        mDataSource.commonRequest(getInstance().getRequest().getDriverVehicle(requestBody), mResults,DriverVehicle.class,false);
        return mResults;
    }


    //    上报日志，附带 oaid
    public MutableLiveData<BaseResponse<CommonResponeBean>> updateLog(ArrayMap<String, Object> otherParam) {
        // Writes into the caller's map, so the caller sees the added oaid entry afterwards. An
        // empty string replaces a missing oaid, so the key is always present.
        otherParam.put("oaid", TextUtils.isEmpty(OaidDb.getOaid())?"":OaidDb.getOaid());
        RequestBody requestBody = buildRequestBody(otherParam);
        SingleLiveEvent<BaseResponse<CommonResponeBean>> mResults = new SingleLiveEvent<>();
        getInstance().mDataSource.commonRequest(getInstance().getRequest().updateLog(requestBody), mResults,CommonResponeBean.class,false);
        return mResults;
    }
    //    保存日志
    public MutableLiveData<BaseResponse<CommonResponeBean>> updateLog(String log,int push_type) {
        // type is fixed at 0, and oaid follows the same empty-string rule as the overload above.
        Map map = MapUtil.mapOf("log", log,
                "push_type", push_type,
                "type",0
                ,"oaid", TextUtils.isEmpty(OaidDb.getOaid())?"":OaidDb.getOaid()
        );
        RequestBody requestBody = buildRequestBody(map);
        SingleLiveEvent<BaseResponse<CommonResponeBean>> mResults = new SingleLiveEvent<>();
        getInstance().mDataSource.commonRequest(getInstance().getRequest().updateLog(requestBody), mResults,CommonResponeBean.class,false);
        return mResults;
    }

    public MutableLiveData<BaseResponse<VersionRespone>> checkVersion(Context context,int type) {
        MutableLiveData<BaseResponse<VersionRespone>> mResults = new MutableLiveData<>();
        // The version name and the channel come from the context argument, not the stored context.
        // The channel is read from the manifest meta-data, while the token and uid are read from
        // UserDb at call time.
        Map map = MapUtil.mapOf("version",   SystemUtil.getAppVersionName(context),
                                        "access_token",UserDb.getToken(),
                                        "uid",UserDb.getUid(),
                                          "platform", type,
                                        "channel", SystemUtil.getMetaValue(context, "UMENG_CHANNEL"));
        RequestBody requestBody = buildRequestBody(map);
        getInstance().mDataSource.commonRequest(getInstance().getRequest().checkVersion(requestBody), mResults,VersionRespone.class,true);
        return mResults;
    }

    public MutableLiveData<BaseResponse<CommonResponeBean>> updatelocaLog(String location,String log) {

        SingleLiveEvent<BaseResponse<CommonResponeBean>> mResults = new SingleLiveEvent<>();

        // Nested object sent under otherParam, holding a timestamp and the caller's location
        // string.
        Map map2 = new HashMap();
        // The pattern is year-month-day then hour:minute:second on a 24-hour clock, formatted in
        // the device's default time zone at the moment of the call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String datetime = sdf.format(new Date());
        map2.put("date",datetime);
        map2.put("location",location);
        // Posts to the same updateLog endpoint as the other log methods, with type "android_log"
        // and the phone and uid from UserDb.
        ArrayMap<String,Object> map=MapUtil.mapOf(
                                            "phone", UserDb.getPhone(),
                                            "otherParam",map2,
                                            "uid",UserDb.getUid(),
                "log",log,
                                            "type", "android_log" );
        // The whole payload is serialized with Gson here only for the debug log; the body actually
        // sent is built separately on the next lines.
        LogUtils.d("定位与实时计价-定位:  =====--updatelocaLog----"+new Gson().toJson(map));
        RequestBody requestBody = buildRequestBody(map);
        getInstance().mDataSource.commonRequest(getInstance().getRequest().updateLog(requestBody), mResults,CommonResponeBean.class,false);
        return mResults;
    }
    public MutableLiveData<BaseResponse<CommonResponeBean>> updatelocaPriceLog(List<UpTraceBean> otherParam,String log) {
        SingleLiveEvent<BaseResponse<CommonResponeBean>> mResults = new SingleLiveEvent<>();

        // Same shape as updatelocaLog, except otherParam is the caller's list of trace points
        // instead of a date and location object.
        ArrayMap<String,Object> map=MapUtil.mapOf(
                                            "phone", UserDb.getPhone(),
                                            "otherParam",otherParam,
                                            "uid",UserDb.getUid(),
                "log",log,
                                            "type", "android_log" );
        LogUtils.d("定位与实时计价-计价:  =====--updatelocaLog----"+new Gson().toJson(map));
        RequestBody requestBody = buildRequestBody(map);
        getInstance().mDataSource.commonRequest(getInstance().getRequest().updateLog(requestBody), mResults,CommonResponeBean.class,false);
        return mResults;
    }

    public MutableLiveData<BaseResponse<GpsHeadBean>> getUpCurGpsHeadInfo() {

        MutableLiveData<BaseResponse<GpsHeadBean>> mResults = new MutableLiveData<>();
        RequestBody requestBody = buildEmptyRequestBody();
        // Sends an empty body and uses this instance's data source and API proxy.
        mDataSource.commonRequest(getRequest().getUpCurGpsHeadInfo(requestBody), mResults,GpsHeadBean.class,true);
        return mResults;
    }
    public MutableLiveData<BaseResponse<MeteredFee>> getMeteredFee(String orderId) {

        MutableLiveData<BaseResponse<MeteredFee>> mResults = new MutableLiveData<>();
        // Carries only the driver id from UserDb and the order id; no locations are set for a fee
        // query.
        UpTraceRequest uploadTraceRequest = new UpTraceRequest();
        uploadTraceRequest.setDriver_id(UserDb.getUid());
        uploadTraceRequest.setOrder_id(orderId);
        new Gson().toJson(uploadTraceRequest);
        // Uses the API from RetrofitClient instead of getRequest, and passes the request object
        // itself so that the API layer serializes it.
        mDataSource.commonRequest(RetrofitClient.getInstance().getBaseApi().getMeteredFee(uploadTraceRequest), mResults,MeteredFee.class,true);
        return mResults;
    }

    public MutableLiveData<BaseResponse<CommonResponeBean>> uploadTraces(String orderId,List<UpTraceBean>locations ) {

        MutableLiveData<BaseResponse<CommonResponeBean>> mResults = new MutableLiveData<>();

        // The caller's point list is attached as is, and the full request is logged before it is
        // sent.
        UpTraceRequest uploadTraceRequest = new UpTraceRequest();
        uploadTraceRequest.setDriver_id(UserDb.getUid());
        uploadTraceRequest.setOrder_id(orderId);
        uploadTraceRequest.setLocations(locations);
        LogUtils.d("uploadTraces数据上报记录uploadTraces:"+new Gson().toJson(uploadTraceRequest));
        mDataSource.commonRequest(RetrofitClient.getInstance().getBaseApi().uploadTraces(uploadTraceRequest), mResults,CommonResponeBean.class,true);
        return mResults;
    }

//    确认送达
    public MutableLiveData<BaseResponse<OffCarRespone>> comfirmGetOffNew(String driver_oid, String lng, String lat, double accuracy, PriceDetailBean priceBean, MeteredFee mMeteredFee) {
        // The distance and duration from the metered fee are sent as strings. When mMeteredFee is
        // null they are left unset and only the order id, price detail and location go out.
        SingleLiveEvent<BaseResponse<OffCarRespone>> mResults = new SingleLiveEvent<>();
        StartDepartureRequest  request = new StartDepartureRequest();
        request.setDriver_oid(driver_oid);
        request.setPrice_detail(priceBean);
        if (mMeteredFee!=null) {
            request.setDistance(String.valueOf(mMeteredFee.getMile()));
            request.setDuration(String.valueOf(mMeteredFee.getTime()));
        }
        // The int cast drops the fraction of accuracy toward zero, so 12.9 becomes 12; longitude
        // and latitude stay as the strings given.
        request.setLocation(new StartDepartureRequest.Location(lng,lat,(int)accuracy));
        getInstance().mDataSource.commonRequest(getInstance().getRequest().comfirmGetOffNew(request), mResults,OffCarRespone.class,true);
        return mResults;
    }

    public MutableLiveData<BaseResponse<PriceDetailBean>> getOrderFinishPrice(String driver_oid, String order_id, String distance, String duration) {
        SingleLiveEvent<BaseResponse<PriceDetailBean>> mResults = new SingleLiveEvent<>();
        // Distance and duration are sent as the caller's strings, unchanged.
        Map map = MapUtil.mapOf("driver_oid", driver_oid,
                "order_id", order_id,
                "distance", distance,
                "duration", duration);
        RequestBody requestBody = buildRequestBody(map);
        getInstance().mDataSource.commonRequest(getInstance().getRequest().getOrderFinishPrice(requestBody), mResults,PriceDetailBean.class,true);
        return mResults;
    }

    public MutableLiveData<BaseResponse<Order>> getNetOrerDetail(String order_id,int vehicle_call_key) {
        SingleLiveEvent<BaseResponse<Order>> mResults = new SingleLiveEvent<>();
        // vehicle_call_key is sent as a number next to the order id.
        Map map = MapUtil.mapOf("order_id", order_id,
                "vehicle_call_key",vehicle_call_key);
        RequestBody requestBody = buildRequestBody(map);
        getInstance().mDataSource.commonRequest(getInstance().getRequest().getNetOrderDetail(requestBody), mResults,Order.class,true);
        return mResults;
    }


    public MutableLiveData<BaseResponse<OrderCancelRespone>> getCancelOrder(String driver_oid, String cancel_reason, boolean limit) {
        SingleLiveEvent<BaseResponse<OrderCancelRespone>> mResults = new SingleLiveEvent<>();
        // limit is sent as a boolean together with the driver order id and the cancel reason.
        Map map = MapUtil.mapOf("driver_oid", driver_oid,
                "cancel_reason", cancel_reason,
                "limit", limit);
        RequestBody requestBody = buildRequestBody(map);
        getInstance().mDataSource.commonRequest(getInstance().getRequest().getCancelOrder(requestBody), mResults,OrderCancelRespone.class,true);
        return mResults;
    }


    public MutableLiveData<List<HomeScheduleBean>> getHomeSchedule() {
        // Passes an empty date, which takes the empty-body branch below.
        return getHomeSchedule("");
    }

    public MutableLiveData<List<HomeScheduleBean>> getHomeSchedule(String date) {
        MutableLiveData<List<HomeScheduleBean>> mResults = new MutableLiveData<>();
        RequestBody requestBody;
        // TextUtils.isEmpty is true for both null and "", so a null date also sends an empty body
        // rather than a date key holding null.
        if (!TextUtils.isEmpty(date)) {
            Map map = MapUtil.mapOf("date", date);
            requestBody = buildRequestBody(map);
        } else {
            requestBody=buildEmptyRequestBody();
        }
        // Fills a holder of a plain list rather than of a BaseResponse wrapper, so callers observe
        // the list directly.
        getInstance().mDataSource.commonRequestList(getInstance().getRequest().getHomeScheduleNew(requestBody), mResults,HomeScheduleBean.class,true);
        return mResults;
    }

    public MutableLiveData<BaseResponse<UploadImageBean>> uploadImage(File file, String fileName, String fileKey){

        MutableLiveData<BaseResponse<UploadImageBean>> mResults = new MutableLiveData<>();

        // Text parts of the multipart form, keyed by part name; only file_key is added here.
        Map<String, RequestBody> map = new HashMap<>();
        //用于携带其他参数，可不用
        map.put("file_key", RequestBody.create(MediaType.parse("text/plain"), fileKey));
        //File转为RequestBody
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        //MultipartBody.Part.createFormData第二个参数是上传的文件名称
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName, photoRequestBody);
        // Sends the file part named "file" together with the text parts, through RetrofitClient's
        // API.
        mDataSource.commonRequest(RetrofitClient.getInstance().getBaseApi().uploadImage(part,map), mResults,UploadImageBean.class,true);
        return mResults;
    }



    // 证件图片识别
    public void driverOCR(String image_url,String type,MutableLiveData<BaseResponse<IdentifyResponse>> mResults) {
        DriverOcrRequest request = new DriverOcrRequest();
        request.setImage_url(image_url);
        request.setImage_type(type);
        mDataSource.commonRequest(getRequest().driverOCR(request), mResults,IdentifyResponse.class,true);

        return;
    }
    // 提交资质信息
    public MutableLiveData<BaseResponse<BaseRequest>> driverAuditSave(BaseListRequest request) {
        MutableLiveData<BaseResponse<BaseRequest>> mResults = new MutableLiveData<>();
        // The caller's request object is sent unchanged as the body.
        mDataSource.commonRequest(getRequest().driverAuditSave(request), mResults,BaseRequest.class,true);
        return mResults;
    }

    // 资质审核详情
    public MutableLiveData<List<IdentifyResponse>> getDriverAuditDetail(int bizType) {
        MutableLiveData<List<IdentifyResponse>> mResults = new MutableLiveData<>();
        // Only biz_type is set; the response is a list that fills a plain list holder.
        getAuditDetailRequest request = new getAuditDetailRequest();
        request.setBiz_type(bizType);
        mDataSource.commonRequestList(getRequest().getDriverAuditDetail(request), mResults,IdentifyResponse.class,true);
        return mResults;
    }

    public MutableLiveData<List<EndAdressBean>> getHistoryAddress(int type) {

        MutableLiveData<List<EndAdressBean>> mResults = new MutableLiveData<>();
        // Reuses CityRequest with only its type set, to query history addresses.
        CityRequest brandRequest=new CityRequest();
        brandRequest.setType(type);
        mDataSource.commonRequestList(getRequest().getHistoryRecommendAddress(brandRequest), mResults,EndAdressBean.class,true);
        return mResults;
    }

    public MutableLiveData<BaseResponse<DriverAuditBean>> getDriverAudit() {

        MutableLiveData<BaseResponse<DriverAuditBean>> mResults = new MutableLiveData<>();
        BaseRequest  request=new BaseRequest();
        // The uid is read from UserDb when the method is called.
        request.setUid(UserDb.getUid());
        mDataSource.commonRequest(getRequest().driverAudit(request), mResults,DriverAuditBean.class,false);
        return mResults;
    }

    // 配置信息
    public MutableLiveData<BaseResponse<ConfigBean>> getConfigIndex() {
        MutableLiveData<BaseResponse<ConfigBean>> mResults = new MutableLiveData<>();
        // A new, empty BaseRequest is the whole body.
        mDataSource.commonRequest(getRequest().getConfigIndex(new BaseRequest()), mResults,ConfigBean.class,true);
        return mResults;
    }


    public  MutableLiveData<List<CityBean>> getAreaCitys(String districtId) {

        MutableLiveData<List<CityBean>> mResults = new MutableLiveData<>();
        // The district id goes in through the CityRequest constructor.
        CityRequest request=new CityRequest(districtId);
        mDataSource.commonRequestList(getRequest().getAreaCitys(request), mResults,CityBean.class,true);
        return mResults;
    }
    // 查询上下客地址
    public MutableLiveData<List<OrderLocation>> getSuggestionBycode(String district,String addsomething, MutableLiveData<List<OrderLocation>> mResults) {
        // SuggestionRequest takes the search text first and the district second, the reverse of
        // this method's parameter order. The caller's holder is filled and then returned.
        mDataSource.commonRequestList(getRequest().getSuggestionBycode(new SuggestionRequest(addsomething,district)), mResults,OrderLocation.class,true);
        return mResults;
    }

    /**
     * 常用线路列表
     */
    public void getCommonLineList(MutableLiveData<List<CommonLineBean>> mResults) {
        // Fills the caller's holder and returns nothing, so the caller must already observe it.
        mDataSource.commonRequestList(getRequest().getCommonLineList(new BaseRequest()), mResults,CommonLineBean.class,true);

    }

    /**
     * 常用线路 删除
     * @param line_id
     * @return
     */
    public MutableLiveData<BaseResponse<Boolean>> doDelectLine(int line_id) {
        MutableLiveData<BaseResponse<Boolean>> mResults = new MutableLiveData<>();
        // The line id is wrapped in a CommonLineRequest, and the reply is read as a Boolean.
        mDataSource.commonRequest(getRequest().doDelectLine(new CommonLineRequest(line_id)), mResults,Boolean.class,true);
        return mResults;
    }
    /**
     * 常用线路 保存
     */
    public MutableLiveData<BaseResponse<Boolean>> doEditLine(CommonLineBean bean) {
        MutableLiveData<BaseResponse<Boolean>> mResults = new MutableLiveData<>();
        // The bean itself is the body, so every field it holds is sent.
        mDataSource.commonRequest(getRequest().doEditLine(bean), mResults, Boolean.class, true);
        return mResults;
    }
    /**
     *   人脸识别V4
     */
    public MutableLiveData<BaseResponse<FaceMatchBean>> faceMatchV4(String scheduleId,String skey,String x_device_id,String data) {
        // The schedule id, data, skey and device id are copied into the request unchanged.
        MutableLiveData<BaseResponse<FaceMatchBean>> mResults = new MutableLiveData<>();
        BaiduFaceMatchRequest matchRequest=new BaiduFaceMatchRequest();
        matchRequest.setSchedule_id(scheduleId);
        matchRequest.setData(data);
        matchRequest.setSkey(skey);
        matchRequest.setX_device_id(x_device_id);
        mDataSource.commonRequest(getRequest().faceMatchV4(matchRequest), mResults, FaceMatchBean.class, true);
        return mResults;
    }
    /**
     *   人脸识别
     */
    public MutableLiveData<BaseResponse<FaceMatchBean>> doFaceMatch(String imageUrl,String scheduleId) {
        MutableLiveData<BaseResponse<FaceMatchBean>> mResults = new MutableLiveData<>();
        // Sends an image URL with the schedule id, whereas faceMatchV4 sends raw data and device
        // fields.
        FaceMatchRequest matchRequest=new FaceMatchRequest();
        matchRequest.setImage_url(imageUrl);
        matchRequest.setSchedule_id(scheduleId);
        mDataSource.commonRequest(getRequest().doFaceMatch(matchRequest), mResults, FaceMatchBean.class, true);
        return mResults;
    }
    /**
     * 查询车型和品牌
     */
    public MutableLiveData<List<BrandBean>> getListAllBrand() {
        MutableLiveData<List<BrandBean>> mResults = new MutableLiveData<>();
        // Sends an empty request; the reply fills a plain list holder of brands.
        mDataSource.commonRequestList(getRequest().getListAllBrand(new BaseRequest()), mResults, BrandBean.class, true);
        return mResults;
    }
    /**
     *   常用线路订单 列表
     */
    public MutableLiveData<ListModel<Order>> getCommonLineOrderList(MainOrderRequest appointType, MutableLiveData<ListModel<Order>> mResults, MutableLiveData<Integer> mTotalRows) {
        // Passes a second holder for the total row count alongside the list holder; how both are
        // filled, including for empty replies, is up to the data source.
        mDataSource.commonRequestByListModelWithNullHandle(getRequest().getCommonLineOrderList(appointType),
                mResults,mTotalRows,Order.class);
        return mResults;
    }
    /**
     *   首页 行程单列表
     */
    public MutableLiveData<ListModel<Order>> getMainOrderList(MainOrderRequest appointType, MutableLiveData<ListModel<Order>> mResults, MutableLiveData<Integer> mTotalRows) {
        // Same flow as getCommonLineOrderList, but it calls the main order list endpoint.
        mDataSource.commonRequestByListModelWithNullHandle(getRequest().getMainOrderList(appointType),
                                                    mResults,mTotalRows,Order.class);
        return mResults;
    }


    //    获取虚拟电话
    public MutableLiveData<BaseResponse<VirtualPhone>> getVirtualPhone(String orderId) {
        MutableLiveData<BaseResponse<VirtualPhone>> mResults = new MutableLiveData<>();
        // type is fixed at 1. getNetVirtualPhone builds the same body and differs only in the
        // endpoint called.
        Map map = MapUtil.mapOf("order_id", orderId,"type", 1);
        RequestBody requestBody=buildRequestBody(map);
        mDataSource.commonRequest(getRequest().getVirtualPhone(requestBody), mResults,VirtualPhone.class,true);
        return mResults;
    }
    //    获取虚拟电话
    public MutableLiveData<BaseResponse<VirtualPhone>> getNetVirtualPhone(String orderId) {
        MutableLiveData<BaseResponse<VirtualPhone>> mResults = new MutableLiveData<>();
        Map map = MapUtil.mapOf("order_id", orderId,"type", 1);
        RequestBody requestBody=buildRequestBody(map);
        mDataSource.commonRequest(getRequest().getNetVirtualPhone(requestBody), mResults,VirtualPhone.class,true);
        return mResults;
    }
}
