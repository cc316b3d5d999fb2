/*
 * Declares the driver app's HTTP endpoints as a Retrofit service interface, so no request logic
 * lives here. Every method is a POST to a path resolved against the base URL the Retrofit instance
 * is built with. Each method returns an RxJava Observable, and the request is only sent once that
 * Observable is subscribed. Objects passed with @Body go through the configured converter, while
 * okhttp RequestBody arguments are sent as already encoded. Most responses are parsed into
 * BaseResponse, paged order and message lists into ListModel, and the two open/wechat calls into
 * their own response types with no wrapper.
 */
package com.lh.mvvmhabit.api;

import com.lh.baseutil.entity.BannerBean;
import com.lh.baseutil.entity.BaseListRequest;
import com.lh.baseutil.entity.BaseRequest;
import com.lh.baseutil.entity.ConfigBean;
import com.lh.baseutil.entity.ListModel;
import com.lh.baseutil.entity.MeteredFee;
import com.lh.baseutil.entity.RechargeInfo;
import com.lh.baseutil.entity.ServiceTimeRespone;
import com.lh.baseutil.entity.agent.DriverOrderInfo;
import com.lh.baseutil.entity.bean.AccessToken;
import com.lh.baseutil.entity.bean.DriverVehicle;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.entity.bean.OrderPackge;
import com.lh.baseutil.entity.bean.PriceDetailBean;
import com.lh.baseutil.entity.bean.TakeOrderBean;
import com.lh.baseutil.entity.bean.TripOrderBean;
import com.lh.baseutil.entity.bean.VirtualPhone;
import com.lh.baseutil.entity.bean.ad.YiLongBean;
import com.lh.baseutil.entity.bean.address.CityBean;
import com.lh.baseutil.entity.bean.address.CommonLineBean;
import com.lh.baseutil.entity.bean.address.EndAdressBean;
import com.lh.baseutil.entity.bean.auth.AuditSubmitBean;
import com.lh.baseutil.entity.bean.auth.BrandBean;
import com.lh.baseutil.entity.bean.auth.IdentifyResponse;
import com.lh.baseutil.entity.bean.face.BaiduFaceMatchRequest;
import com.lh.baseutil.entity.bean.face.FaceMatchBean;
import com.lh.baseutil.entity.bean.face.FaceMatchRequest;
import com.lh.baseutil.entity.bean.gps.GpsHeadBean;
import com.lh.baseutil.entity.bean.main.DriverOptionBean;
import com.lh.baseutil.entity.bean.main.MainOrderRequest;
import com.lh.baseutil.entity.bean.map.ChannelKeyResponse;
import com.lh.baseutil.entity.bean.map.KeyStatusBackResponse;
import com.lh.baseutil.entity.build.DriverRechargeBuild;
import com.lh.baseutil.entity.request.address.CityRequest;
import com.lh.baseutil.entity.request.address.CommonLineRequest;
import com.lh.baseutil.entity.request.address.SuggestionRequest;
import com.lh.baseutil.entity.request.auth.DriverOcrRequest;
import com.lh.baseutil.entity.request.auth.getAuditDetailRequest;
import com.lh.baseutil.entity.request.login.LoginBuild;
import com.lh.baseutil.entity.request.login.RefreshRequest;
import com.lh.baseutil.entity.request.map.ChannelKeyRequest;
import com.lh.baseutil.entity.request.map.KeyStatusBackRequest;
import com.lh.baseutil.entity.request.order.GrabRequest;
import com.lh.baseutil.entity.request.order.SchduleChangeRequest;
import com.lh.baseutil.entity.request.order.ScheduleInviteRequest;
import com.lh.baseutil.entity.request.order.StartDepartureRequest;
import com.lh.baseutil.entity.request.order.TripDistanceRequest;
import com.lh.baseutil.entity.request.trace.UpTraceRequest;
import com.lh.baseutil.entity.respone.CiticResponse;
import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.entity.respone.VersionRespone;
import com.lh.baseutil.entity.respone.auth.DriverAuditBean;
import com.lh.baseutil.entity.respone.login.LoginBean;
import com.lh.baseutil.entity.respone.main.HomeScheduleBean;
import com.lh.baseutil.entity.respone.main.SwitchJumpRespone;
import com.lh.baseutil.entity.respone.msg.MessageBean;
import com.lh.baseutil.entity.respone.order.GrabScheduleDetailRespone;
import com.lh.baseutil.entity.respone.order.GrabSettingRespone;
import com.lh.baseutil.entity.respone.order.InsuranceBean;
import com.lh.baseutil.entity.respone.order.OffCarRespone;
import com.lh.baseutil.entity.respone.order.OrderCancelRespone;
import com.lh.baseutil.entity.respone.order.OrderInvitedRespone;
import com.lh.baseutil.entity.respone.order.OrderMapRespone;
import com.lh.baseutil.entity.respone.order.PassengerInviteRespone;
import com.lh.baseutil.entity.respone.order.TripDistanceRespone;
import com.lh.baseutil.entity.respone.personal.PersonalCenterBean;
import com.lh.baseutil.entity.respone.upload.UploadImageBean;
import com.lh.mvvmhabit.http.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * API通用请求
 */
public interface BaseApi {

    /**
     * Its path has no leading e/ segment, unlike most paths here, so it resolves to a different
     * part of the base URL's tree. It returns ServiceTimeRespone and takes the shared BaseRequest
     * body.
     */
    @POST("p9/common/init")
    Observable<BaseResponse<ServiceTimeRespone>> requestRemoteNetTime(@Body BaseRequest request);

    //登录
    @POST("e/p12/login/smsCode")
    <T> Observable<BaseResponse<LoginBean>> login(@Body LoginBuild build);

    //刷新token
    @POST("e/p12/login/refreshToken")
    <T> Observable<BaseResponse<LoginBean>> getRefreshToken(@Body RefreshRequest request);

    /**
     * The body is a raw RequestBody, so the caller must build and encode the payload before
     * calling. The result is only the generic CommonResponeBean, with no new session data, unlike
     * the login and refresh calls, which return LoginBean.
     */
    @POST("e/p12/login/logout")
    <T> Observable<BaseResponse<CommonResponeBean>> logout(@Body RequestBody build);

    //一键登录
    @POST("e/p12/login/oneClick")
    <T> Observable<BaseResponse<LoginBean>> oneLogin(@Body LoginBuild build);

    //发送短信
    @POST("e/p12/sms/sendCode")
    <T> Observable<BaseResponse<CommonResponeBean>> sendCode(@Body RequestBody build);

    //检验短信验证码
    @POST("e/p12/sms/checkCode")
    <T> Observable<BaseResponse<CommonResponeBean>> checkCode(@Body RequestBody build);

    /*获取司机信息*/
    @POST("e/p10/driver/getDriverVehicle")
    <T> Observable<BaseResponse<DriverVehicle>> getDriverVehicle(@Body RequestBody userId);

    /*获取个人中心数据*/
    @POST("e/p12/driverCenter/baseInfo")
    <T> Observable<BaseResponse<PersonalCenterBean>> getPersonalCenterInfo(@Body BaseRequest request);

    /*获取司机个性化设置*/
    @POST("e/p12/driverOption/getDriverOption")
    <T> Observable<BaseResponse<DriverOptionBean>> getDriverOption(@Body RequestBody request);

    /*设置司机个性化设置*/
    @POST("e/p12/driverOption/setDriverOption")
    <T> Observable<BaseResponse<DriverOptionBean>> setDriverOption(@Body RequestBody request);

    /*提交埋点日志*/
    @POST("e/p13/api/log/i")
    <T> Observable<BaseResponse<CommonResponeBean>> updateLog(@Body RequestBody request);

    /*提交司机意见反馈*/
    @POST("e/p10/feedback/add")
    <T> Observable<BaseResponse<CommonResponeBean>> commitFeedBack(@Body RequestBody request);

    /*获取支付url*/
    @POST("e/p11/payment/createPayOrder")
    <T> Observable<BaseResponse<String>> getAlipayUrl(@Body RequestBody request);

    /*司机充值*/
    @POST("e/p12/pay/recharge")
    <T> Observable<BaseResponse<RechargeInfo>> getDriverRecharge(@Body DriverRechargeBuild build);

    /*获取订单列表*/
    @POST("e/p10/DriverCenter/listDriverOrder")
    <T> Observable<ListModel<TripOrderBean>> getTripOrderList(@Body RequestBody request);

    /*获取订单明细*/
    @POST("e/p12/taxiorder/getOrderDetail")
    <T> Observable<BaseResponse<Order>> getNetOrderTripDetail(@Body RequestBody request);

    /*版本号*/
    @POST("e/p5/appVersion/latest")
    Observable<BaseResponse<VersionRespone>> checkVersion(@Body RequestBody request);

    /**
     * Posts to a path under e/p5/auth named for Baidu's token service and parses the result into
     * AccessToken. faceMatchV4 takes a BaiduFaceMatchRequest, but nothing in this interface links
     * the two calls.
     */
    @POST("e/p5/auth/getBaiduToken")
    <T> Observable<BaseResponse<AccessToken>> getAccessToken(@Body RequestBody requestBody);

    /**
     * The app config is fetched with the same BaseRequest body as the server-time call. ConfigBean
     * arrives inside the BaseResponse envelope.
     */
    @POST("e/p5/config/app")
    <T> Observable<BaseResponse<ConfigBean>> getConfigIndex(@Body BaseRequest request);

    /**
     * The payload is a whole list of BrandBean inside one BaseResponse, not a paged ListModel. An
     * empty list and a failed call therefore have to be told apart by the envelope's own fields.
     */
    @POST("e/p12/vehicle/listBrandModel")
    <T> Observable<BaseResponse<List<BrandBean>>> getListAllBrand(@Body BaseRequest request);

    /**
     * The result is parsed as ListModel<Order> rather than BaseResponse. Callers therefore unwrap
     * the list through ListModel's fields, and that envelope must match what this endpoint
     * returns. MainOrderRequest is also the body type of getCommonLineOrderList, which posts to a
     * different path.
     */
    @POST("e/p12/order/listOrderPool")
    <T> Observable<ListModel<Order>> getMainOrderList(@Body MainOrderRequest build);


    /*司机认证上传接口*/
    @POST("e/p12/driverAudit/save")
    <T> Observable<BaseResponse<BaseRequest>> driverAuditSave(@Body BaseListRequest request);

    /**
     * Reads the driver's audit record as a DriverAuditBean. It shares the e/p12/driverAudit prefix
     * with the save call above, which posts a BaseListRequest, and with the submit call below.
     */
    @POST("e/p12/driverAudit/getDriverAudit")
    <T> Observable<BaseResponse<DriverAuditBean>> driverAudit(@Body BaseRequest request);

    /**
     * Submitting takes only a BaseRequest, so any audit data it acts on is not carried in this
     * body. The response is an AuditSubmitBean.
     */
    @POST("e/p12/driverAudit/submit")
    <T> Observable<BaseResponse<AuditSubmitBean>> doAuditSubmit(@Body BaseRequest request);

    /*OCR身份识别*/
    @POST("e/p12/ocr/driverImage")
    <T> Observable<BaseResponse<IdentifyResponse>> driverOCR(@Body DriverOcrRequest request);

    /*人脸匹配*/
    @POST("e/p10/schedule/faceMatch")
    <T> Observable<BaseResponse<FaceMatchBean>> doFaceMatch(@Body FaceMatchRequest request);

    /**
     * Returns the same FaceMatchBean as doFaceMatch but takes a BaiduFaceMatchRequest and posts to
     * the V4 path. Callers choose the version by the request type they build.
     */
    @POST("e/p10/schedule/faceMatchV4")
    <T> Observable<BaseResponse<FaceMatchBean>> faceMatchV4(@Body BaiduFaceMatchRequest request);


    //上传图片
    @POST("p5/fileManager/upload")
    @Multipart
    <T> Observable<BaseResponse<UploadImageBean>> uploadImage(@Part MultipartBody.Part value, @PartMap Map<String, RequestBody> data);

    /**
     * Posts a raw RequestBody to the bankActAuth path and parses the reply into CiticResponse.
     */
    @POST("e/p12/driverCenter/bankActAuth")
    <T> Observable<BaseResponse<CiticResponse>> getCiticAuthentionInfo(@Body RequestBody requestBody);

    /**
     * The request body is a prebuilt RequestBody, and the reply is read into YiLongBean from the
     * isOpen path.
     */
    @POST("e/p5/YiLong/isOpen")
    <T> Observable<BaseResponse<YiLongBean>> getYilongInfo(@Body RequestBody requestBody);

    /**
     * Sends a typed TripDistanceRequest to the e/p5/map/distance path and reads
     * TripDistanceRespone. Unlike the trace and price calls just below, which live under p15, this
     * path sits under the e/ prefix.
     */
    @POST("e/p5/map/distance")
    <T> Observable<BaseResponse<TripDistanceRespone>> getTripDiatance(@Body TripDistanceRequest request);

    //上传实时轨迹信息
    @POST("p15/Gaode/uploadTraces")
    <T> Observable<BaseResponse<CommonResponeBean>> uploadTraces(@Body UpTraceRequest request);

    //实时计价
    @POST("p15/price/calc")
    <T> Observable<BaseResponse<MeteredFee>> getMeteredFee(@Body UpTraceRequest request);

    //获取微信二维码
    @POST("e/j5/wechat/getWxaCodeunlimit")
    <T> Observable<BaseResponse<String>> getScanCode(@Body RequestBody request, @Query("scene") String scene, @Query("page") String page, @Query("env_version") String envVersion);

    /*通用线路*/
    @POST("e/p10/driverCommonLine/list")
    <T> Observable<BaseResponse<List<CommonLineBean>>> getCommonLineList(@Body BaseRequest request);

    /**
     * CityRequest is also the body for getAreaCitys. The same request object type drives both the
     * recommended-address list and the city list, though they go to different services.
     */
    @POST("e/p10/schedule/recommendAddress")
    <T> Observable<BaseResponse<List<EndAdressBean>>> getHistoryRecommendAddress(@Body CityRequest request);

    /**
     * The body is a CommonLineBean, the same type that getCommonLineList returns, so a listed line
     * can be edited and posted back. The server answers with a plain Boolean inside BaseResponse.
     */
    @POST("e/p10/driverCommonLine/add")
    <T> Observable<BaseResponse<Boolean>> doEditLine(@Body CommonLineBean request);

    /**
     * Deleting takes a separate CommonLineRequest rather than the bean itself. Like the add call,
     * it reports the outcome as a Boolean.
     */
    @POST("e/p10/driverCommonLine/del")
    <T> Observable<BaseResponse<Boolean>> doDelectLine(@Body CommonLineRequest request);

    /**
     * Returns the full city list in one BaseResponse, with no paging wrapper.
     */
    @POST("e/p11/area/citys")
    <T> Observable<BaseResponse<List<CityBean>>> getAreaCitys(@Body CityRequest request);

    /**
     * GrabRequest is also the body of doScheduleByOrder, but this call replies with
     * GrabSettingRespone while the by-order variant replies with a HomeScheduleBean.
     */
    @POST("e/p10/schedule/addSchedule")
    <T> Observable<BaseResponse<GrabSettingRespone>> addSchedule(@Body GrabRequest request);

    /*根据订单添加时刻表*/
    @POST("e/p10/schedule/addScheduleByOrder")
    <T> Observable<BaseResponse<HomeScheduleBean>> doScheduleByOrder(@Body GrabRequest request);

    /**
     * Changes go through a SchduleChangeRequest, and the reply uses the same GrabSettingRespone
     * type as addSchedule. Callers can handle both replies with one code path.
     */
    @POST("e/p10/schedule/updateSchedule")
    <T> Observable<BaseResponse<GrabSettingRespone>> updateSchedule(@Body SchduleChangeRequest request);

    /**
     * getOrderPackgeList posts to this same path but parses the reply as
     * BaseResponse<List<OrderPackge>>. The method chosen decides which envelope the converter
     * expects.
     */
    @POST("e/p10/OrderPool/scheduleOrderList")
    <T> Observable<ListModel<Order>> getGrabOrderList(@Body RequestBody request);

    /**
     * The caller supplies the identifying fields in a prebuilt RequestBody. The reply is only the
     * common result bean.
     */
    @POST("e/p10/schedule/cancelSchedule")
    <T> Observable<BaseResponse<CommonResponeBean>> cancelSchedule(@Body RequestBody request);

    /**
     * Returns a GrabScheduleDetailRespone for one schedule, identified by whatever the caller
     * encodes in the RequestBody.
     */
    @POST("e/p10/schedule/getScheduleDetail")
    <T> Observable<BaseResponse<GrabScheduleDetailRespone>> getScheduleDetail(@Body RequestBody request);

    /**
     * cannelOrderByDriver posts to this same path with the same argument and return types. The two
     * declarations send identical requests.
     */
    @POST("e/p10/driverOrder/cancelOrderByDriver")
    <T> Observable<BaseResponse<CommonResponeBean>> cancelOrder(@Body RequestBody request);

    /****司机 出发订单*****/
    @POST("e/p10/driverOrder/arriveStartPoint")
    <T> Observable<BaseResponse<CommonResponeBean>> arriveStartPoint(@Body StartDepartureRequest build);

    /**
     * Along with arriveStartPoint, startDeparture and confirmGetOff, this call takes a
     * StartDepartureRequest. The e/p12/taxiOrder methods ending in New take that type too, so one
     * request object can drive either path family.
     */
    @POST("e/p10/driverOrder/confirmGetOn")
    <T> Observable<BaseResponse<CommonResponeBean>> comfirmGetOn(@Body StartDepartureRequest build);

    /**
     * Like the arrive and get-on calls, this gets back only the common result bean. The server
     * holds the trip state, and the client learns nothing new from the reply.
     */
    @POST("e/p10/driverOrder/startDeparture")
    <T> Observable<BaseResponse<CommonResponeBean>> startDeparture(@Body StartDepartureRequest build);

    /**
     * This is the only e/p10 trip-step call that returns a payload beyond the common bean. It
     * parses an OffCarRespone, as comfirmGetOffNew does for the taxiOrder path.
     */
    @POST("e/p10/driverOrder/confirmGetOff")
    <T> Observable<BaseResponse<OffCarRespone>> comfirmGetOff(@Body StartDepartureRequest build);

    /**
     * Insurance detail comes from an e/p9 path, apart from the order service paths around it.
     */
    @POST("e/p9/insure/detail")
    <T> Observable<BaseResponse<InsuranceBean>> getInsuranceDetail(@Body RequestBody request);

    /**
     * Same path as getGrabOrderList. Here the reply is read as a plain list of OrderPackge inside
     * BaseResponse instead of ListModel<Order>.
     */
    @POST("e/p10/OrderPool/scheduleOrderList")
    <T> Observable<BaseResponse<List<OrderPackge>>> getOrderPackgeList(@Body RequestBody request);

    /*司机获取虚拟电话*/
    @POST("e/p10/order/getVirtualPhone")
    <T> Observable<BaseResponse<VirtualPhone>> getVirtualPhone(@Body RequestBody request);


    /*司机获取认证详情*/
    @POST("e/p12/driverAudit/getDriverAuditDetail")
    <T> Observable<BaseResponse<List<IdentifyResponse>>> getDriverAuditDetail(@Body getAuditDetailRequest info);

    /**
     * 司机注销前置检查
     **/
    @POST("e/p12/driver/checkCancelDriver")
    <T> Observable<BaseResponse<CommonResponeBean>> checkDriverSignOut(@Body RequestBody request);

    /**
     * checkDriverSignOut posts to the matching checkCancelDriver path. This interface does not
     * make one call depend on the other, so any ordering rests with the caller.
     */
    @POST("e/p12/driver/cancelDriver")
    <T> Observable<BaseResponse<CommonResponeBean>> driverSignOut(@Body RequestBody request);

    /**
     * This and driverSignOutFree form a second check-and-cancel pair under e/p9/user, apart from
     * the e/p12/driver pair above. Both pairs use the same body and reply types.
     */
    @POST("e/p9/user/checkCancelDriver")
    <T> Observable<BaseResponse<CommonResponeBean>> checkDriverSignOutFree(@Body RequestBody request);

    /**
     * Returns only the common result bean. Whether the account was closed has to be read from the
     * envelope and that bean.
     */
    @POST("e/p9/user/cancelDriver")
    <T> Observable<BaseResponse<CommonResponeBean>> driverSignOutFree(@Body RequestBody request);

    /*司机获取乘客邀请信息*/
    @POST("e/p10/orderInvite/getOrderInvite")
    <T> Observable<BaseResponse<OrderInvitedRespone>> getPassengerInvitedDetail(@Body RequestBody request);

    /*司机获取乘客邀请信息*/
    @POST("e/p10/orderInvite/getOrderInviteV2")
    <T> Observable<BaseResponse<OrderInvitedRespone>> getPassengerInvitedDetailNew(@Body RequestBody request);

    /*乘客邀请信息回复*/
    @POST("e/p10/orderInvite/inviteConfirm")
    <T> Observable<BaseResponse<PassengerInviteRespone>> commitPassengerInvited(@Body RequestBody request);

    /*修改排序*/
    @POST("e/p10/driverOrder/setScheduleOrderSort")
    <T> Observable<BaseResponse<CommonResponeBean>> setScheduleOrderSort(@Body RequestBody request);

    /**
     * Despite its name, this call posts a ScheduleInviteRequest to the addScheduleOrder path. Its
     * reply is the common result bean.
     */
    @POST("e/p10/schedule/addScheduleOrder")
    <T> Observable<BaseResponse<CommonResponeBean>> getScheduleInvite(@Body ScheduleInviteRequest request);

    /**
     * The reply is parsed straight into ChannelKeyResponse, with no BaseResponse envelope. Any
     * code that unwraps BaseResponse does not apply to it, and its path sits under open/ rather
     * than e/.
     */
    @POST("open/wechat/getChannelKey")
    Observable<ChannelKeyResponse> getChannelKey(@Body ChannelKeyRequest request);

    /**
     * Like getChannelKey, this call returns its own response type unwrapped. Success or failure
     * must be read from KeyStatusBackResponse's fields.
     */
    @POST("open/wechat/keyStatusBack")
    Observable<KeyStatusBackResponse> keyStatusBack(@Body KeyStatusBackRequest request);

    /**
     * Address suggestions come back as a list of OrderLocation, the same type used for order
     * positions. Results can therefore be used as trip points without conversion.
     */
    @POST("e/p9/map/suggestionBycode")
    <T> Observable<BaseResponse<List<OrderLocation>>> getSuggestionBycode(@Body SuggestionRequest request);

    /*获取司机列表通用接口*/
    @POST("e/p12/driverCenter/listUsedOrder")
    <T> Observable<ListModel<TripOrderBean>> getTripNetOrderList(@Body RequestBody request);

    /*获取司机列表通用接口*/
    @POST("e/p12/driverCenter/listUnusedOrder")
    <T> Observable<BaseResponse<List<TripOrderBean>>> getTripNetOrderingList(@Body RequestBody request);

    /*获取乘客 或 司机 进行中 待接订单页面状态标识 */
    @POST("e/p12/order/getProgressOrderCount")
    <T> Observable<BaseResponse<SwitchJumpRespone>> getProgressOrderCount(@Body RequestBody request);

    /*获取乘客 或 司机 进行中 完结订单页面状态标识 */
    @POST("e/p12/order/getBbxProgressOrderCount")
    <T> Observable<BaseResponse<SwitchJumpRespone>> getBbxProgressOrderCount(@Body RequestBody request);

    /*获取司机钱包普通订单 */
    @POST("e/p12/driverCenter/orderInfo")
    <T> Observable<BaseResponse<DriverOrderInfo>> getWalletOrderInfo(@Body RequestBody request);

    /*获取订单明细 */
    @POST("e/p12/order/getOrderDetail")
    <T> Observable<BaseResponse<Order>> getNetOrderDetail(@Body RequestBody request);

    /*获取乘客邀请项目列表 */
    @POST("e/p10/orderInvite/listOrderInvite")
    <T> Observable<ListModel<MessageBean>> getMessage(@Body RequestBody request);

    /*常用线路订单列表*/
    @POST("e/p10/OrderPool/mainOrderList")
    <T> Observable<ListModel<Order>> getCommonLineOrderList(@Body MainOrderRequest build);

    /*开始出发*/
    @POST("e/p12/taxiOrder/startDeparture")
    <T> Observable<BaseResponse<CommonResponeBean>> startDepartureNew(@Body StartDepartureRequest build);

    /*到达起点*/
    @POST("e/p12/taxiOrder/arriveStartPoint")
    <T> Observable<BaseResponse<CommonResponeBean>> arriveStartPointNew(@Body StartDepartureRequest build);

    /*乘客上车*/
    @POST("e/p12/taxiOrder/confirmGetOn")
    <T> Observable<BaseResponse<CommonResponeBean>> comfirmGetOnNew(@Body StartDepartureRequest build);

    /*乘客下车*/
    @POST("e/p12/taxiOrder/confirmGetOff")
    <T> Observable<BaseResponse<OffCarRespone>> comfirmGetOffNew(@Body StartDepartureRequest build);

    /*main 获取最新主页时刻表*/
    @POST("e/p10/schedule/listHomeSchedule")
    <T> Observable<BaseResponse<List<HomeScheduleBean>>> getHomeSchedule(@Body BaseRequest request);

    /*首页 时刻表 接口*/
    @POST("e/p12/DriverSchedule/listHomeSchedule")
    <T> Observable<BaseResponse<List<HomeScheduleBean>>> getHomeScheduleNew(@Body RequestBody request);

    /**
     * Unlike getHomeScheduleNew, which posts a raw RequestBody to the listHomeSchedule path, this
     * mixed-schedule call takes the typed BaseRequest. Both return the same
     * List<HomeScheduleBean>.
     */
    @POST("e/p12/driverSchedule/listHomeMixedSchedule")
    <T> Observable<BaseResponse<List<HomeScheduleBean>>> getHomeMixedSchedule(@Body BaseRequest request);

    /*时刻表订单列表*/
    @POST("e/p10/driverOrder/listScheduleOrder")
    <T> Observable<BaseResponse<List<Order>>> getScheduleOrderList(@Body RequestBody request);

    /*评价乘客*/
    @POST("e/p10/OrderEvaluation/evaluatePassenger")
    <T> Observable<BaseResponse<CommonResponeBean>> setOrderEvaluation(@Body RequestBody request);

    /*获取当前位置头部信息*/
    @POST("e/p12/position/index")
    <T> Observable<BaseResponse<GpsHeadBean>> getUpCurGpsHeadInfo(@Body RequestBody request);

    /*首页 巡航 领取订单*/
    @POST("e/p12/taxiOrder/takeOrder")
    <T> Observable<BaseResponse<TakeOrderBean>> setDriverTakeOrder(@Body RequestBody request);

    /*获取订单明细 */
    @POST("e/p10/OrderPool/orderDetail")
    <T> Observable<BaseResponse<List<Order>>> getOrderDetail(@Body RequestBody request);

    /*司机获取虚拟电话*/
    @POST("e/p12/order/getVirtualPhone")
    <T> Observable<BaseResponse<VirtualPhone>> getNetVirtualPhone(@Body RequestBody request);

    /*获取订单完结价格*/
    @POST("e/p12/taxiOrder/getOrderFinishPrice")
    <T> Observable<BaseResponse<PriceDetailBean>> getOrderFinishPrice(@Body RequestBody request);

    /*主动取消订单*/
    @POST("e/p10/driverOrder/cancelOrderByDriver")
    <T> Observable<BaseResponse<CommonResponeBean>> cannelOrderByDriver(@Body RequestBody request);

    /*司机取消订单*/
    @POST("e/p12/taxiOrder/cancelDriverOrder")
    <T> Observable<BaseResponse<OrderCancelRespone>> getCancelOrder(@Body RequestBody request);

    /*乘客取消订单*/
    @POST("e/p12/taxiOrder/cancelOrder")
    <T> Observable<BaseResponse<OrderCancelRespone>> getCancelPassengerOrder(@Body RequestBody request);

    /*主页广告图*/
    @POST("e/j2/advertising/getPoster")
    <T> Observable<BaseResponse<List<BannerBean>>> getHomeBanner(@Body RequestBody request);

    /* 司机端 订单管理 地图 */
    @POST("e/p10/orderPool/listOrderAndScheduleForMap")
    <T> Observable<BaseResponse<OrderMapRespone>> getMapScheduleOrders(@Body RequestBody request);
}
