/*
 * Declares, as a Retrofit service interface, the HTTP calls the driver-side app makes to its
 * backend: profile and certification, dispatch and taking of orders, pricing and bargaining,
 * payments and revenue, face checks, and ticket checks and scheduling for fixed-route trips. Each
 * method binds a verb and a relative path (or a caller-supplied @Url) to a request object and to
 * the type the reply is parsed into. The request object is sent as the body, as query values or as
 * multipart parts. Callers get an Observable, and the request runs when it is subscribed. Replies
 * are parsed into several shapes (BaseResponse, BaseJavaResponse, BasePageResponse or a bare
 * bean), so the declared return type, not the path, decides how a reply is read. Some paths are
 * bound by several methods, notably pay/agent, user/v_code and driver_share/serve_self, and the
 * only state is two string constants.
 */
package com.dranevo.taxi.net.rxtrofit;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.AddOrdersBuild;
import com.dranevo.api.sdk.model.driver.DispatchIdsBuild;
import com.dranevo.api.sdk.model.driver.DispatchOrderBuild;
import com.dranevo.api.sdk.model.driver.GetDriverRankBuild;
import com.dranevo.api.sdk.model.driver.OrderDetailBuild;
import com.dranevo.api.sdk.model.driver.ToTakeOrderBuild;
import com.dranevo.api.sdk.model.driver.order.OrderDataBean;
import com.dranevo.api.sdk.model.driver.port.AccountLeftPortBuild;
import com.dranevo.api.sdk.model.driver.port.CiticTransTrace;
import com.dranevo.api.sdk.model.driver.port.CommCodeBuild;
import com.dranevo.api.sdk.model.driver.port.DriverOrderInfo;
import com.dranevo.api.sdk.model.driver.port.DriverOrderInfoBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.port.MeteredFee;
import com.dranevo.api.sdk.model.driver.port.RegisterSuccess;
import com.dranevo.api.sdk.model.driver.port.SelfServiceBean;
import com.dranevo.api.sdk.model.driver.returns.CiticPayRespone;
import com.dranevo.api.sdk.model.driver.returns.CommCode;
import com.dranevo.api.sdk.model.driver.returns.DispatchIds;
import com.dranevo.api.sdk.model.driver.returns.GetDriverRankBack;
import com.dranevo.api.sdk.model.driver.returns.PassengersBean;
import com.dranevo.api.sdk.model.driver.returns.PrevalenceInfoRespone;
import com.dranevo.api.sdk.model.driver.returns.PrevalenceRespone;
import com.dranevo.api.sdk.model.driver.returns.RaicePeiceBean;
import com.dranevo.api.sdk.model.driver.returns.ToTakeOrderList;
import com.dranevo.api.sdk.model.driver.substitute.DriveServicePriceInfoBuild;
import com.dranevo.api.sdk.model.driver.substitute.SubstituteInfoBuild;
import com.dranevo.api.sdk.model.driver_account.CiticPayBuild;
import com.dranevo.api.sdk.model.driver_account.GetMeteredBuild;
import com.dranevo.api.sdk.model.driver_account.PayAgentBuild;
import com.dranevo.api.sdk.model.share.BaseModelRespBean;
import com.dranevo.api.sdk.model.share.BingCarInfoBean;
import com.dranevo.api.sdk.model.share.CancelOrderBean;
import com.dranevo.api.sdk.model.share.DeleteLineBean;
import com.dranevo.api.sdk.model.share.DriverWxShareBean;
import com.dranevo.api.sdk.model.share.GetCityBean;
import com.dranevo.api.sdk.model.share.GetCityListBean;
import com.dranevo.api.sdk.model.share.GetQRCodeUrlResBean;
import com.dranevo.api.sdk.model.share.MoreOrdersListBean;
import com.dranevo.api.sdk.model.share.MoreOrdersListResBean;
import com.dranevo.api.sdk.model.share.SetServiceLineBean;
import com.dranevo.api.sdk.model.share.ShareFriendBean;
import com.dranevo.api.sdk.model.share.ShareWxBean;
import com.dranevo.api.sdk.model.share.TakeOrderBean;
import com.dranevo.api.sdk.model.share.WeChatVerifitionBean;
import com.dranevo.taxi.baselib.net.retrofit.BasePageResponse;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.net.retrofit.TestSubmitOrderBaseResponse;
import com.dranevo.taxi.baselib.net.retrofit.exception.BaseJavaResponse;
import com.dranevo.taxi.fastbus.entity.request.CheckTicketCodeRequestBean;
import com.dranevo.taxi.fastbus.entity.request.CheckTicketRequestBean;
import com.dranevo.taxi.fastbus.entity.request.FlightStationInfoRequest;
import com.dranevo.taxi.fastbus.entity.request.HistoryOrderRequest;
import com.dranevo.taxi.fastbus.entity.request.PassengerRequestBean;
import com.dranevo.taxi.fastbus.entity.request.SchedulePlanBean;
import com.dranevo.taxi.fastbus.entity.request.SchedulingDetailsBean;
import com.dranevo.taxi.fastbus.entity.response.FlightStationInfoRespone;
import com.dranevo.taxi.fastbus.entity.response.HistoryOrderResponse;
import com.dranevo.taxi.fastbus.entity.response.JourneyBean;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;
import com.dranevo.taxi.fastbus.entity.response.PassengerDetailsResponseBean;
import com.dranevo.taxi.fastbus.entity.response.ScanCheckResponse;
import com.dranevo.taxi.fastbus.entity.response.SchedulePlanResponse;
import com.dranevo.taxi.fastbus.entity.response.SchedulingDetailsResponseBean;
import com.dranevo.taxi.model.AddPassenger;
import com.dranevo.taxi.model.AgentRequest;
import com.dranevo.taxi.model.Code;
import com.dranevo.taxi.model.DriverCountsBean;
import com.dranevo.taxi.model.ModifyCarSeatBuild;
import com.dranevo.taxi.model.request.AddPassengerRequest;
import com.dranevo.taxi.model.request.CarLicenceAuthenticationRequest;
import com.dranevo.taxi.model.request.ChangeDriverRecordRequest;
import com.dranevo.taxi.model.request.CheckCodeBean;
import com.dranevo.taxi.model.request.CheckDriverAddOrderRequest;
import com.dranevo.taxi.model.request.CiticRequest;
import com.dranevo.taxi.model.request.CodeBean;
import com.dranevo.taxi.model.request.CodeRequest;
import com.dranevo.taxi.model.request.CommonReportRequest;
import com.dranevo.taxi.model.request.DataInitRequest;
import com.dranevo.taxi.model.request.DispatchedIdListRequest;
import com.dranevo.taxi.model.request.DriverCancellationRequest;
import com.dranevo.taxi.model.request.DriverCountRequest;
import com.dranevo.taxi.model.request.DriveringServiceLotRequest;
import com.dranevo.taxi.model.request.DrivingLicenceAuthenticationRequest;
import com.dranevo.taxi.model.request.EditAddressRequest;
import com.dranevo.taxi.model.request.EnableFaceRecognitionRequest;
import com.dranevo.taxi.model.request.EndAddressHistoryRequest;
import com.dranevo.taxi.model.request.FaceRecognitionRequest;
import com.dranevo.taxi.model.request.GetLineInfoRequest;
import com.dranevo.taxi.model.request.IdCardCertificationRequest;
import com.dranevo.taxi.model.request.IdentityMatchRequest;
import com.dranevo.taxi.model.request.ModifyPassengerRequest;
import com.dranevo.taxi.model.request.NetDriverLicenseCertificationRequest;
import com.dranevo.taxi.model.request.PassengersRequest;
import com.dranevo.taxi.model.request.PayRequest;
import com.dranevo.taxi.model.request.PreSentReportRequest;
import com.dranevo.taxi.model.request.PrevalenInfoRequest;
import com.dranevo.taxi.model.request.RegisterRequestBean;
import com.dranevo.taxi.model.request.SecurityNumberRequest;
import com.dranevo.taxi.model.request.SubmitOrderRequest;
import com.dranevo.taxi.model.request.TestTaskRequest;
import com.dranevo.taxi.model.request.UADDAddOrderListRequest;
import com.dranevo.taxi.model.request.UpdateVehicleColorRequest;
import com.dranevo.taxi.model.request.UploadTransportBean;
import com.dranevo.taxi.model.response.AmtTotalResponse;
import com.dranevo.taxi.model.response.CancelRespone;
import com.dranevo.taxi.model.response.CarColorBean;
import com.dranevo.taxi.model.response.CheckCertifiedResponse;
import com.dranevo.taxi.model.response.CheckFaceResponse;
import com.dranevo.taxi.model.response.CiticInfoResonse;
import com.dranevo.taxi.model.response.CiticResponse;
import com.dranevo.taxi.model.response.CiticWhiteInfo;
import com.dranevo.taxi.model.response.CommissionBean;
import com.dranevo.taxi.model.response.DataInitResponse;
import com.dranevo.taxi.model.response.DispatchIdListRespone;
import com.dranevo.taxi.model.response.DispatchOrderResponse;
import com.dranevo.taxi.model.response.DriverOpenTraceResponse;
import com.dranevo.taxi.model.response.DriverPickExpireResponse;
import com.dranevo.taxi.model.response.DriverPriceHintBean;
import com.dranevo.taxi.model.response.DriverPromiseResponse;
import com.dranevo.taxi.model.response.DriverTabResponse;
import com.dranevo.taxi.model.response.DriverTodayBillResponse;
import com.dranevo.taxi.model.response.DriveringServiceLotBean;
import com.dranevo.taxi.model.response.EnableFaceRecognitionResponse;
import com.dranevo.taxi.model.response.EndAddressHistoryResponse;
import com.dranevo.taxi.model.response.FaceImageStatus;
import com.dranevo.taxi.model.response.FinishFlightOrderResponse;
import com.dranevo.taxi.model.response.GetLineInfoResponse;
import com.dranevo.taxi.model.response.GetPersonalInfoResponse;
import com.dranevo.taxi.model.response.HomeActRespone;
import com.dranevo.taxi.model.response.IdentifyResponse;
import com.dranevo.taxi.model.response.IdentityMatchBean;
import com.dranevo.taxi.model.response.ImageUploadResponse;
import com.dranevo.taxi.model.response.MultipleCarListResponse;
import com.dranevo.taxi.model.response.MyPayRecordResponse;
import com.dranevo.taxi.model.response.MyProfitDetailRespone;
import com.dranevo.taxi.model.response.MyProfitInfoRespone;
import com.dranevo.taxi.model.response.MySubstituteResponse;
import com.dranevo.taxi.model.response.OrderResponse;
import com.dranevo.taxi.model.response.PayCostAmtResponse;
import com.dranevo.taxi.model.response.PayCostDetailsResponse;
import com.dranevo.taxi.model.response.PayCostResponse;
import com.dranevo.taxi.model.response.PayResponse;
import com.dranevo.taxi.model.response.RemoteNetTimeResponse;
import com.dranevo.taxi.model.response.SecurityNumberResponse;
import com.dranevo.taxi.model.response.TencentLoactionBean;
import com.dranevo.taxi.model.response.TestTaskResponse;
import com.dranevo.taxi.model.response.WithdrawRulesRespone;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * 获取个人信息
     *
     * @param request
     * @return Observable<GetPersonalInfoResponse> 		个人信息
     */
    @POST("driver_info/get_info")
    Observable<BaseResponse<GetPersonalInfoResponse>> getPersonalInfo(@Body BaseRequest request);

    /**
     * 获取审批情况
     *
     * @param request
     * @return BaseResponse<CheckCertifiedResponse> 1：实名认证 2：资质认证 3：车辆认证
     */
    @POST("driver_info/check_certified")
    Observable<BaseResponse<CheckCertifiedResponse>> checkCertified(@Body BaseRequest request);

    /**
     * 获取司机订单信息
     *
     * @param request
     * @return Observable<GetDriverOrderInfoResponse>	订单信息
     */
    @POST("driver/order_info")
    Observable<DriverOrderInfo> getOrderDetail(@Body DriverOrderInfoBuild request);

    /**
     * 获取司机订单详情
     *
     * @param request
     * @return
     */
    @POST("driver_share/driver_order_detail")
    Observable<DriverOrderInfo> getDriverOrderInfo(@Body DriverOrderInfoBuild request);


    /**
     * 证件识别接口
     */
    @POST("certification/ocr_certify")
    @Multipart
    Observable<BaseJavaResponse<IdentifyResponse>> identifyCertificate(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);


    /**
     * 身份证认证
     *
     * @param request
     * @return
     */
    @POST("driver_info/idcard_certification")
    Observable<BaseResponse> idCardCertification(@Body IdCardCertificationRequest request);


    /**
     * 驾证认证
     *
     * @param request
     * @return
     */
    @POST("driver_info/driving_license_certification")
    Observable<BaseResponse> drivingLicenseCertification(@Body DrivingLicenceAuthenticationRequest request);


    /**
     * 网约车驾证认证
     *
     * @param request
     * @return
     */
    @POST("driver_info/net_driver_license_certification")
    Observable<BaseResponse> netDriverLicenseCertification(@Body NetDriverLicenseCertificationRequest request);


    /**
     * 车辆认证
     *
     * @param request
     * @return
     */
    @POST("car/vehicle_license_certification")
    Observable<BaseResponse> vehicleLicenseCertification(@Body CarLicenceAuthenticationRequest request);




    /**
     * 车辆认证
     *
     * @param request
     * @return
     */
    @POST("car/net_vehicle_transport_license_certification")
    Observable<BaseResponse> netVehicleTransportLicenseCertification(@Body UploadTransportBean request);





    /**
     * 获取滴滴司机排名
     */
    @POST("driver/rank")
    Observable<GetDriverRankBack> getDriverRank(@Body GetDriverRankBuild build);


    /**
     * 获取结算金额
     */
    @POST("pay/agent")
    Observable<CiticInfoResonse> driverCiticInfo(@Body PayAgentBuild build);


    /**
     * 服务权限设置
     * <p>
     * 切换 代驾服务模式
     * <p>
     * 0->开启服务
     * 1->关闭服务
     */
    @POST("driver/drivering_service_mode")
    Observable<BaseResponse> cutDesignaterDriver(@Body BaseRequest build);


    /**
     * 服务权限设置
     * <p>
     * 切换 网约车服务模式
     * <p>
     * 0->开启服务
     * 1->关闭服务
     */
    @POST("driver/driver_citys_mode")
    Observable<BaseResponse> cutNetCarDriver(@Body BaseRequest build);



    /**
     * 获取二维码地址
     *
     * @param url 传入的url
     * @param uid 用户ID
     * @param type type 二维码类型
     * @param token 订单token
     * @param app_channel 应用渠道
     */
    @POST
    Observable<GetQRCodeUrlResBean> getWQRCodeUrl(@Url String url,
                                                  @Query("uid") String uid,
                                                  @Query("type") int type,
                                                  @Query("token") String token,
                                                  @Query("app_channel") String app_channel);


    /**
     *  uid--- 用户id
     *  orderOrigin--- 订单来源
     *  orderType--- 支付类型
     *  token--- 订单token
     */
    @GET
    Observable<BaseJavaResponse<String>> getDesignatedDriverWQRCodeUrl(@Url String url,
                                                                       @Query("uid") String uid,
                                                                       @Query("orderOrigin") int orderOrigin,
                                                                       @Query("orderType") int orderType,
                                                                       @Query("token") String token,
                                                                       @Query("app_channel") String app_channel);


    /**
     * 获取小程序码
     *
     * @param build
     * @param scene
     * @return
     */
    @POST("wechat/getWxaCodeunlimit")
    Observable<BaseJavaResponse<String>> getWxaCodeunlimit(@Body BaseRequest build, @Query("scene") String scene);



    /**
     * 添加车辆上架订单
     *
     * @param request
     * @return Observable<AddOrderResponse>
     */
    @POST("auto_orders/add_orders")
    Observable<BaseResponse> addOrder(@Body AddOrdersBuild request);


    /**
     * 获取专车上架订单
     *
     * @param request
     * @return Observable<GetNearOrderListResponse2>	订单列表
     */
    @POST("auto_orders/find_near_active_order_all")
    Observable<ToTakeOrderList> getAddOrder(@Body ToTakeOrderBuild request);

    /**
     * 获取滴滴专车上架群抢订单
     *
     * @param request
     * @return Observable<UADDAddOrdersListResp>	专车订单列表
     */
    @POST("auto_orders/find_orders")
    Observable<ToTakeOrderList> getUADDAddOrdersList(@Body UADDAddOrderListRequest request);


    /**
     * 地图搜索
     *
     * @param param
     * @return
     */

    @GET
    @Headers("Connection:close")
    Observable<BaseJavaResponse<ArrayList<TencentLoactionBean>>> getTencentMapLocation(
            @Url String url,
            @Query("region") String region,
            @Query("keyword") String param,
            @Query("lot_code") String lotCode);


    /**
     * 获取路线信息
     *
     * @param build
     * @return
     */
    @POST("line/get_line_info")
    Observable<BaseResponse<GetLineInfoResponse>> getLineInfo(@Body GetLineInfoRequest build);

    /**
     * 获取城市线路列表
     *
     * @param build
     * @return
     */
    @POST("svconfig/getline_plus")
    Observable<GetCityListBean> getCityList(@Body GetCityBean build);

    /**
     * 司机去 获取订单列表 （点击 接受代驾订单进入）
     *
     * @param build
     * @return
     */
    @POST("driver/listDispatchedId")
    Observable<BaseResponse<List<DispatchIdListRespone>>> getDispatchedIdList(@Body DispatchedIdListRequest build);



    /**
     * 获取服务器时间
     *
     * @param build
     * @return
     */
    @POST("svconfig/getsystime")
    Observable<BaseResponse<RemoteNetTimeResponse>> requestRemoteNetTime(@Body BaseRequest build);

    /**
     * 检查验证码
     *
     * @param build
     * @return
     */
    @POST("user/check_code")
    Observable<BaseModelRespBean> userCheckCode(@Body CheckCodeBean build);

    /**
     * 检查验证码
     *
     * @param build type  *  0:真实姓名
     * *  1:身份证
     * 注册接口
     */
    @POST("user/driver_real_name_register")
    Observable<BaseResponse<RegisterSuccess>> driverRegister(@Body RegisterRequestBean build);

    /**
     * 编辑电话
     *
     * @param build
     * @return
     */
    @POST("driver_info/edit_telphone")
    Observable<BaseResponse> editTelphone(@Body CheckCodeBean build);

    @POST("pay/driver_create_order")
    Observable<PayResponse> driverReplacePay(@Body PayRequest request);


    /**
     * 人脸识别
     *
     * @param build
     * @return
     */
    @POST("driver/check_face")
    Observable<BaseResponse<CheckFaceResponse>> checkFace(@Body FaceRecognitionRequest build);

    /**
     * 人脸识别开关
     *
     * @param build
     * @return
     */
    @POST("driver/set_face_image")
    Observable<BaseResponse> setFaceImage(@Body FaceRecognitionRequest build);

    /**
     * 获取人脸图片状态
     *
     * @param build
     * @return
     */
    @POST("driver/face_image_status")
    Observable<BaseResponse<FaceImageStatus>> getFaceImageStatus(@Body BaseRequest build);

    /**
     * 开启人脸识别
     *
     * @param build
     * @return
     */
    @POST("driver_account/enable_face")
    Observable<BaseResponse<EnableFaceRecognitionResponse>> enableFaceRecognition(@Body EnableFaceRecognitionRequest build);


    /**
     * 司机端底部代驾和专车 统计查询
     *
     * @param build
     * @return
     */
    @POST("driver/count_today")
    Observable<BaseResponse<DriverCountsBean>> driverCountToday(@Body DriverCountRequest build);



    /**
     * 司机端待平账接口
     *
     * @param build
     * @return
     */
    @POST("driver/counts")
    Observable<BaseResponse<DriverCountsBean>> driverCounts(@Body DriverCountRequest build);

    /**
     * 预派单接口
     *
     * @param build
     * @return
     */
    @POST("driver/change_record")
    Observable<BaseResponse> changeDriverRecord(@Body ChangeDriverRecordRequest build);

    /**
     * 获取支付费用列表
     *
     * @param build
     * @return
     */
    @POST("pay/agent")
    Observable<BaseJavaResponse<List<PayCostResponse>>> getPayCostList(@Body PayAgentBuild build);

    /**
     * 预约接单的弹窗提醒
     *
     * @param build
     * @return
     */
    @POST("pay/agent")
    Observable<PayCostAmtResponse> getDriverPayCost(@Body PayAgentBuild build);


    /**
     * 预约单支付成功后, 点击出发, 获取出发后费用数据接口
     *
     * @param build
     * @return
     */
    @POST("pay/agent")
    Observable<BaseJavaResponse<List<PayCostDetailsResponse>>> getPayCostDetails(@Body PayAgentBuild build);

    /**
     * 支付
     *
     * @param build
     * @return
     */
    @POST("pay/agent")
    Observable<BaseJavaResponse<String>> pay(@Body PayAgentBuild build);


    /**
     * 获取未支付订单
     *
     * @param build
     * @return
     */
    @POST("driver/get_driver_orders_unpaid")
    Observable<BaseResponse<List<OrderResponse>>> getOrderListUnpay(@Body BaseRequest build);


    /**
     * 获取订单费用
     *
     * @param build
     * @return
     */
    @POST("driver/getCommission")
    Observable<BaseResponse<CommissionBean>> getCommission(@Body OrderDetailBuild build);

    /**
     * 获取弹过的提醒
     *
     * @param build
     * @return
     */
    @POST("driver/getPrevalenceInfo")
    Observable<BasePageResponse<PrevalenceInfoRespone>> getPrevalenceInfo(@Body GetLineInfoRequest build);

    /**
     * 添加弹窗
     *
     * @param build
     * @return
     */
    @POST("driver/prevalenceInfoAdd")
    Observable<BasePageResponse<PrevalenceRespone>> prevalenceInfoAdd(@Body PrevalenInfoRequest build);


    /**
     * 发送验证码
     *
     * @param build
     * @return
     */
    @POST("user/v_code")
    Observable<Code> getCancallationCode(@Body CodeRequest build);

    /**
     * 发送验证码
     *
     * @param build
     * @return
     */
    @POST("user/v_code")
    Observable<BaseResponse> getVCode(@Body CodeBean build);


    /**
     * Posts a BaseRequest to driver_account/before_cancellation and returns a raw BaseResponse
     * with no type argument, so the converter is given no payload type and callers get no typed
     * data. It shares its path prefix with driverCancellation below, but nothing in this interface
     * links or orders the two calls. If one must follow the other, the caller has to chain the
     * Observables, for example with flatMap, so that the second subscription happens only after
     * the first succeeds.
     */
    @POST("driver_account/before_cancellation")
    Observable<BaseResponse> checkBeforeCancellation(@Body BaseRequest build);

    /**
     * Sends a DriverCancellationRequest to driver_account/cancellation; like the call above, the
     * reply is an untyped BaseResponse. Two other methods, getCancallationCode and getVCode, both
     * post to user/v_code. The first sends a CodeRequest and reads the reply as Code, and the
     * second sends a CodeBean and reads a BaseResponse. Path and verb are identical for both, so
     * the server can tell them apart only by the body content, and each binding parses the same
     * endpoint's reply into a different class.
     */
    @POST("driver_account/cancellation")
    Observable<BaseResponse> driverCancellation(@Body DriverCancellationRequest build);

    /**
     * 获取滴滴司机 订单 的关键信息
     */
    @POST("driver/dispatched_id_list")
    Observable<DispatchIds> getDispatIdlist(@Body DispatchIdsBuild build);


    /**
     * 获取滴滴司机 订单 的关键信息
     */
    @POST("driver/dispatched_list_by_ids")
    Observable<DispatchOrderResponse> getdisss(@Body DispatchOrderBuild build);


    /**
     * Posts DriveServicePriceInfoBuild to price/drivering_service_price_info and maps the reply
     * straight onto DriverPriceHintBean, with no BaseResponse envelope in between. The bean
     * therefore has to describe the whole JSON reply. Switching the return type to an envelope
     * such as BaseResponse<DriverPriceHintBean> would change where every caller finds the status
     * and the data.
     */
    @POST("price/drivering_service_price_info")
    Observable<DriverPriceHintBean> getSevicePriceInfo(@Body DriveServicePriceInfoBuild build);


    /**
     * 我的营收数据获取
     */
    @POST("pay/agent")
    Observable<BasePageResponse> getPaymentQuery(@Body PayAgentBuild build);

    /**
     * 我的营收数据获取
     */
    @POST("pay/agent")
    Observable<BasePageResponse<List<MyPayRecordResponse>>> getCarChargePaymentQuery(@Body PayAgentBuild build);


    /**
     *  主页获取员订单的 用户,  手机号, 电话, 上下车地址
     */
    @POST("driver/getPassengerDetailList")
    Observable<BaseResponse<List<PassengersBean>>> getPassengersList(@Body PassengersRequest build);


    /**
     * 行程 记录
     *
     * @param build
     * @return
     */
    @POST("pay/agent")
    Observable<BasePageResponse<List<MyPayRecordResponse>>> getCiticChargeTrace(@Body PayAgentBuild build);


    /**
     * 实时营收
     *
     * @param build
     * @return
     */
    @POST("pay/agent")
    Observable<AmtTotalResponse> getCiticChargeAmtTotal(@Body PayAgentBuild build);


    /**
     * pay/agent is bound by many methods here, including this one, getPayCostList, pay,
     * getDriverTabQuery, getDriverTodayBill and getAccountBalance. Each uses the same POST path
     * with a PayAgentBuild or AgentRequest body but declares a different reply type. Path, verb
     * and headers are identical, so whatever selects the operation has to travel in the body, and
     * the method chosen only decides how the reply is parsed. For example, pay reads the reply as
     * BaseJavaResponse<String>, getDriverTodayBill reads DriverTodayBillResponse, and this method
     * reads its own bean. Sending a body built for one operation through another binding would
     * parse the reply into the wrong class.
     */
    @POST("pay/agent")
    Observable<CiticTransTrace> getCiticTransTraceList(@Body PayAgentBuild build);


    /**
     * 司机今日账单
     *
     * @param build
     * @return
     */
    @POST("pay/agent")
    Observable<DriverTodayBillResponse> getDriverTodayBill(@Body PayAgentBuild build);


    /**
     * 司机计费充值
     *
     * @param request
     * @return
     */
    @POST("driver/carChargeCashier")
    Observable<BasePageResponse<CiticPayRespone>> driverCarChargePay(@Body CiticPayBuild request);

    /**
     * 代驾充值
     *
     * @param request
     * @return
     */
    @POST("driver/driverStrategyPay")
    Observable<BasePageResponse<CiticPayRespone>> driverStrategyPay(@Body CiticPayBuild request);


    /**
     * 代充  我的车
     *
     * @param request
     * @return
     */
    @POST("pay/agent")
    Observable<BasePageResponse<CiticPayRespone>> getDriverMyCarPay(@Body AgentRequest request);


    /**
     * 个推绑定
     *
     * @param build
     * @return
     */
    @POST("driver_share/bind_driver_info")
    Observable<Login> bindCarInfo(@Body BingCarInfoBean build);

    /**
     * 钱包页面
     *
     * @param build
     * @return
     */
    @POST("pay/agent")
    Observable<DriverTabResponse> getDriverTabQuery(@Body PayAgentBuild build);

    /**
     * APP分享
     *
     * @param build
     * @return
     */
    @POST("driver_share/get_link")
    Observable<DriverWxShareBean> shareWxUrl(@Body ShareWxBean build);

    /**
     * 司机端推送
     * 当前司机订单为服务人员
     *
     * @param build
     * @return
     */
    @POST("driver_share/serve_self")
    Observable<BaseModelRespBean> forSelfService(@Body SelfServiceBean build);

    /**
     * 司机取消订单
     *
     * @param build
     * @return
     */
    @POST("order/driverCancel")
    Observable<BaseResponse<MySubstituteResponse>> doDriverCancel(@Body SubstituteInfoBuild build);

    /**
     * 到达
     *
     * @param build
     * @return
     */
    @POST("driver/arrive")
    Observable<BaseResponse<String>> doArrive(@Body SubstituteInfoBuild build);

    /**
     * 上传司机头像
     *
     * @param files
     * @return
     */
    @POST("upload/upload_img")
    @Multipart
    Observable<BaseJavaResponse<List<String>>> doUpdateImg(@Part MultipartBody.Part files);


    /**
     * 推送服务失败
     *
     * @param build
     * @return
     */
    @POST("driver_share/serve_self")
    Observable<BaseResponse> serveSelf(@Body TestTaskResponse.Task build);

    /**
     * 测试单接单失败的提醒
     *
     * @param build
     * @return
     */
    @POST
    Observable<TestSubmitOrderBaseResponse<TestTaskResponse>> getTestTask(@Url String url, @Body TestTaskRequest build);
    /**
     * 接单
     *
     * @param build
     * @return
     */
    @POST("driver_share/take_order")
    Observable<BaseModelRespBean> takeOrder(@Body TakeOrderBean build);

    /**
     * 测试单成功上报已收到单子
     *
     * @param build
     * @return
     */
    @POST("driver_share/passenger_order_submit")
    Observable<BaseResponse> submitTestOrder(@Body TestTaskResponse.Task build);


    /**
     * 关联服务车辆
     *
     * @param build
     * @return
     */
    @POST("driver_share/set_lines")
    Observable<BaseModelRespBean> setLines(@Body SetServiceLineBean build);


    /**
     * Posts WeChatVerifitionBean to driver_share/wechat_login_v_code and reads the reply as Login,
     * the same class that bindCarInfo parses from driver_share/bind_driver_info. Both replies are
     * bare Login objects with no envelope class between the JSON and the bean. A change to Login's
     * fields therefore affects how both calls are read.
     */
    @POST("driver_share/wechat_login_v_code")
    Observable<Login> wechatVerification(@Body WeChatVerifitionBean request);


    /**
     * Posts CommCodeBuild to user/v_code_voice and parses a CommCode bean. This path is distinct
     * from user/v_code, which getVCode and getCancallationCode bind. Its request and reply classes
     * come from the sdk model package rather than the app's own model package, so editing them
     * changes that package's types for every user.
     */
    @POST("user/v_code_voice")
    Observable<CommCode> userVCode(@Body CommCodeBuild build);


    /**
     * Posts DeleteLineBean to driver_share/delete_lines. Its path counterpart is setLines, which
     * posts SetServiceLineBean to driver_share/set_lines, and both read BaseModelRespBean. The two
     * are separate requests, so a caller that runs both, such as deleting one line and setting
     * another, gets no atomicity at this layer. Each Observable reports only its own outcome, so
     * one can succeed while the other fails.
     */
    @POST("driver_share/delete_lines")
    Observable<BaseModelRespBean> deleteLines(@Body DeleteLineBean build);

    /**
     * Posts CancelOrderBean to driver_share/cancel_order and reads BaseModelRespBean.
     * getDriverFlightCancel sends the same body class to driver_flight/driver_cancel and reads
     * BaseResponse<CancelRespone> instead, so a field added to CancelOrderBean goes into both
     * requests' bodies. A third cancel call, doDriverCancel, posts a SubstituteInfoBuild to
     * order/driverCancel.
     */
    @POST("driver_share/cancel_order")
    Observable<BaseModelRespBean> cancelOrder(@Body CancelOrderBean build);


    /**
     * 获取当前线路的排队信息
     *
     * @param build
     * @return
     */

    @POST("line_extend/check_driver_pick_expire")
    Observable<BaseResponse<DriverPickExpireResponse>> getDriverPickExpire(@Body CheckDriverAddOrderRequest build);


    /**
     * 判断当前司机是否可以 议单
     *
     * @param build
     * @return
     */

    @POST("line_extend/check_driver_order")
    Observable<BaseResponse> checkDriverAddOrder(@Body CheckDriverAddOrderRequest build);


    /**
     * 获取司机是否 经历单
     * <p>
     * is_pure 30分钟内是否有经历单    1:有经历单 0:没有经历单
     * receive_time 半天内接单数       整数
     *
     * @param build
     * @return
     */

    @POST("driver_share/is_exceed")
    Observable<BaseResponse> requestUADDIsExceed(@Body BaseRequest build);


    /**
     * 议价
     *
     * @param build
     * @return
     */

    @POST("driver/raisePrice")
    Observable<BasePageResponse> raisePrice(@Body RaicePeiceBean build);


    /**
     * 取消议价
     *
     * @param build
     * @return
     */

    @POST("driver/raisePriceCancel")
    Observable<BasePageResponse> raisePriceCancel(@Body RaicePeiceBean build);

    /**
     * 提现规则
     *
     * @param build
     * @return
     */
    @POST("pay/agent")
    Observable<WithdrawRulesRespone> getDriverWithrawLimit(@Body AgentRequest build);


    /**
     * 收益明细
     *
     * @param build
     * @return
     */
    @POST("pay/agent")
    Observable<MyProfitDetailRespone> getProfitDetailList(@Body AgentRequest build);

    /**
     * 收益统计
     *
     * @param build
     * @return
     */
    @POST("pay/agent")
    Observable<BaseJavaResponse<List<MyProfitInfoRespone>>> getProfitInfoList(@Body AgentRequest build);


    /**
     * 我的车辆列表
     *
     * @param build
     * @return
     */
    @POST("driver_info/get_multiple_car_list")
    Observable<BaseResponse<MultipleCarListResponse>> getMultipleCarList(@Body BaseRequest build);


    /**
     * 开启多车辆指派
     *
     * @param build
     * @return
     */
    @POST("driver_info/start_multiple_car_assign")
    Observable<BaseResponse> onMultipleCarAssign(@Body BaseRequest build);


    /**
     * 关闭多车辆指派
     *
     * @param build
     * @return
     */
    @POST("driver_info/stop_multiple_car_assign")
    Observable<BaseResponse> offMultipleCarAssign(@Body BaseRequest build);


    /**
     * 获取车辆颜色列表
     *
     * @param build
     * @return
     */
    @POST("car/get_vehicle_color_list")
    Observable<BaseResponse<CarColorBean>> getVehicleColorList(@Body BaseRequest build);



    /**
     * 车辆颜色
     *
     * @param build
     * @return
     */
    @POST("car/set_vehicle_color")
    Observable<BaseResponse> setVehicleColor(@Body UpdateVehicleColorRequest build);

    /**
     * 全国代驾司机福利
     *
     * @param build
     * @return
     */
    @POST("driver_share/to_friends")
    Observable<BaseResponse> shareFriends(@Body ShareFriendBean build);


    /**
     * 订单  头图活动
     * type: 必填   0: 全部    1: 代驾     2: 专车   3: 顺风车
     * city_code: 非必填  目前不加, 以后指定城市可以加, 不传默认全国
     *
     * @param build
     * @return
     */
    @POST("act/get_driver_home_act")
    Observable<BaseResponse<HomeActRespone>> getHomeAct(@Body BaseRequest build);


    /**
     * 司机设置 我的到达时间 为 已经处理
     *
     * @param build
     * @return
     */
    @POST("driver/setDriverPromise")
    Observable<BaseResponse> setDriverPromise(@Body BaseRequest build);


    /**
     * 司机查询是否已处理到 我的到达时间
     *
     * @param build
     * @return
     */
    @POST("driver/getDriverPromise")
    Observable<BaseResponse<DriverPromiseResponse>> getDriverPromise(@Body BaseRequest build);


    /**
     * 司机编辑下车地址
     *
     * @param build
     * @return
     */
    @POST("driver/changeAddress")
    Observable<BaseResponse> changeAddress(@Body EditAddressRequest build);


    /**
     * 获取历史下车地址
     *
     * @param build
     * @return
     */
    @POST("user/driving_address_list")
    Observable<BaseResponse<ArrayList<EndAddressHistoryResponse>>> getHistoryAddress(@Body EndAddressHistoryRequest build);


    /**
     * 获取服务中专线信息
     */
    @POST("location/cur_drivering_service_lot")
    Observable<BaseResponse<DriveringServiceLotBean>> getCurDriveringServiceLot(@Body DriveringServiceLotRequest build);


    /**
     * 获取司机轨迹开启状态
     *
     * @param build
     * @return
     */
    @POST("driver/baidueye")
    Observable<BaseResponse<DriverOpenTraceResponse>> getDriverOpenTrace(@Body BaseRequest build);


    /**
     * 修改车辆座位数
     *
     * @param build
     * @return
     */
    @POST("driver/modify_seats")
    Observable<BaseModelRespBean> modifyCarSeat(@Body ModifyCarSeatBuild build);

    /**
     * Posts CheckTicketRequestBean to scan/check_ticket and reads BaseResponse<ScanCheckResponse>.
     * checkCarYards sends the same request class to driver_flight/driver_code_checked but reads
     * BaseResponse<PassengerBean>. One request object can therefore go to either endpoint, and the
     * method chosen alone decides which reply shape the caller gets. driverCheckedAboard, at
     * scan/check_aboard, also reads a PassengerBean but takes a PassengerRequestBean.
     */
    @POST("scan/check_ticket")
    Observable<BaseResponse<ScanCheckResponse>> checkTicket(@Body CheckTicketRequestBean build);

    /**
     * 司机核验乘客
     *
     * @param build
     * @return
     */
    @POST("driver_flight/driver_checked")
    Observable<BaseResponse<PassengerBean>> driverChecked(@Body PassengerRequestBean build);

    /**
     * 核验乘车码
     *
     * @param build
     * @return
     */
    @POST("driver_flight/driver_code_checked")
    Observable<BaseResponse<PassengerBean>> checkCarYards(@Body CheckTicketRequestBean build);

    /**
     * 查询论次信息
     *
     * @param build
     * @return
     */
    @POST("driver_flight/check_travel_code")
    Observable<BaseResponse<PassengerBean>> checkTravelCode(@Body CheckTicketCodeRequestBean build);


    /**
     * 司机在确定登车页面输入核销码进行上车核销
     *
     * @param build
     * @return
     */
    @POST("scan/check_aboard")
    Observable<BaseResponse<PassengerBean>> driverCheckedAboard(@Body PassengerRequestBean build);


    /**
     * 核验记录列表
     *
     * @param build
     * @return
     */
    @POST("driver_flight/scan_list")
    Observable<BaseResponse<HistoryOrderResponse>> getScanList(@Body HistoryOrderRequest build);

    /**
     * 获取排班计划
     *
     * @param build
     * @return
     */
    @POST("driver_flight/dispatcheds")
    Observable<BaseResponse<SchedulePlanResponse>> getSchedulePlan(@Body SchedulePlanBean build);

    /**
     * 获取排班详情
     *
     * @param build
     * @return
     */
    @POST("driver_flight/dispatched_info")
    Observable<BaseResponse<SchedulingDetailsResponseBean>> getSchedulingDetails(@Body SchedulingDetailsBean build);

    /**
     * 获取机场两点的 线路基础信息
     *
     * @param build
     * @return
     */
    @POST
    Observable<BaseResponse<Object>> getCommonSupply(@Body CommonReportRequest build,@Url String url);

    /**
     * 获取机场两点的 机场信息
     *
     * @param build
     * @return
     */
    @POST
    Observable<BaseResponse<List<Object>>> getCommonSupplyList(@Body CommonReportRequest build,@Url String url);


    /**
     * 获取司机每日数据
     *
     * @param build
     * @param url
     * @return
     */
    @POST
    Observable<BaseResponse<DataInitResponse>> getDriverDailyData(@Body DataInitRequest build, @Url String url);


    /**
     * 发车
     *
     * @param build
     * @return
     */
    @POST("driver_flight/dispatched")
    Observable<BaseResponse<JourneyBean>> depart(@Body SchedulingDetailsBean build);


    /**
     * 结束班次
     *
     * @param build
     * @return
     */
    @POST("driver_flight/finish_flight")
    Observable<BaseResponse<FinishFlightOrderResponse>> finishFlight(@Body SchedulingDetailsBean build);


    /**
     * 司机取消班次订单
     *
     * @param build
     * @return
     */
    @POST("driver_flight/driver_cancel")
    Observable<BaseResponse<CancelRespone>> getDriverFlightCancel(@Body CancelOrderBean build);


    /**
     * 到达下一站
     *
     * @param build
     * @return
     */
    @POST("driver_flight/next_station")
    Observable<BaseResponse<SchedulingDetailsResponseBean>> nextStation(@Body SchedulingDetailsBean build);


    /**
     * 司机站点信息获取
     *
     * @param build
     * @return
     */
    @POST("driver_flight/stations_info")
    Observable<BaseResponse<FlightStationInfoRespone>> getFlightStationInfo(@Body FlightStationInfoRequest build);


    /**
     * 获取乘客信息
     *
     * @param build
     * @return
     */
    @POST("driver_flight/passenger_info")
    Observable<BaseResponse<PassengerDetailsResponseBean>> getPassengerInfo(@Body PassengerRequestBean build);


    /**
     * 司机端补单
     *
     * @param build
     * @return
     */
    @POST("driver/driving_submit")
    Observable<BaseResponse<OrderDataBean>> drivingSubmit(@Body SubmitOrderRequest build);

    /**
     * 司机端添加乘客信息
     *
     * @param build
     * @return
     */
    @POST("driver/addPsgByDriver")
    Observable<BaseResponse<AddPassenger>> addOrderDetailPassenger(@Body AddPassengerRequest build);

    /**
     * 司机端修改乘客信息
     *
     * @param build
     * @return
     */
    @POST("driver/updatePassengerDetail")
    Observable<BaseResponse<String>> modifyOrderDetailPassenger(@Body ModifyPassengerRequest build);


    /**
     * 司机端换乘服务费计算
     *
     * @param build
     * @return
     */
    @POST("price/get_metered_fee")
    Observable<MeteredFee> getMeteredFee(@Body GetMeteredBuild build);


    /**
     * 司机费用账户信息
     *
     * @param build
     * @return
     */
    @POST("pay/agent")
    Observable<AccountLeftPortBuild> getAccountBalance(@Body PayAgentBuild build);

    /**
     * 获取白名单信息
     *
     * @param build
     * @return
     */
    @POST("pay/agent")
    Observable<CiticWhiteInfo> getCiticWhiteInfo(@Body PayAgentBuild build);

    /**
     * 银行账户授权
     *
     * @param build
     * @return
     */
    @POST("bank/driverBankActAuth")
    Observable<BaseResponse<CiticResponse>> getCiticAuthorInfo(@Body CiticRequest build);


    /**
     * Posts a BaseRequest to driver/agree_proto and returns an untyped BaseResponse, so the caller
     * gets only the envelope and no typed payload. The declaration adds nothing beyond the body:
     * no query, header or path value. Everything the endpoint receives from this method is
     * whatever the caller put into the BaseRequest.
     */
    @POST("driver/agree_proto")
    Observable<BaseResponse> agreePproto(@Body BaseRequest build);


    @Multipart
    @POST
    Observable<BaseResponse<ImageUploadResponse>> imageUpload(@Url String url, @Part MultipartBody.Part file, @PartMap Map<String, RequestBody> params);


    @POST("driver/switch_standby")
    Observable<BaseResponse> switchStandby(@Body PreSentReportRequest build);

    /**
     * Posts SecurityNumberRequest to user_extend/contact_bind and reads
     * BaseResponse<SecurityNumberResponse>. As with every BaseResponse<T> method here, Retrofit
     * hands the converter the full parameterized type, so the data part is parsed as
     * SecurityNumberResponse. The raw BaseResponse methods elsewhere in the interface give the
     * converter no such element type.
     */
    @POST("user_extend/contact_bind")
    Observable<BaseResponse<SecurityNumberResponse>> securityNumber(@Body SecurityNumberRequest build);

   String IDENTITY_MATCH = "/pub/BaiduFace/personIdMatch";

    /**
     * 身份匹配，百度人脸接口
     */
    @POST
    Observable<BaseResponse<IdentityMatchBean>> getIdentityMatch(@Url String url, @Body IdentityMatchRequest build);


    String MY_PROFIT_INFO = "/openCharge/getCiticShareInfoList";


    /**
     * Posts MoreOrdersListBean to order_ai/more_orders and reads MoreOrdersListResBean, a bare
     * bean rather than a BaseResponse envelope. As with every method here, Retrofit's RxJava 2
     * adapter emits the parsed reply as a single item and then completes. Operators such as repeat
     * or retry therefore resubscribe, and each resubscription sends a fresh request.
     */
    @POST("order_ai/more_orders")
    Observable<MoreOrdersListResBean> getMoreOrdersList(@Body MoreOrdersListBean build);



}
