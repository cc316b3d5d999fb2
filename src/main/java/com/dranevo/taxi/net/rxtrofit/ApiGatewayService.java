/*
 * Declares Retrofit endpoints that each POST their single argument as the request body to a
 * relative path and return an RxJava Observable of the wrapped response. Nothing is sent until the
 * Observable is subscribed. The paths have no leading slash, so they resolve under the base URL
 * path of whichever Retrofit instance creates this interface.
 */
package com.dranevo.taxi.net.rxtrofit;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.DriverPathBuild;
import com.dranevo.api.sdk.model.driver.returns.ErrorLogBeanBuild;
import com.dranevo.api.sdk.model.driver.substitute.DriveDistributionInfoBuild;
import com.dranevo.api.sdk.model.driver.substitute.DriverDistributionBean;
import com.dranevo.taxi.baselib.net.retrofit.BaseInfoResponse;
import com.dranevo.taxi.baselib.net.retrofit.BasePageResponse;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.model.AcceptOrderLineBean;
import com.dranevo.taxi.model.OptionsSettingBean;
import com.dranevo.taxi.model.request.GetReplaceConfigRequest;
import com.dranevo.taxi.model.request.HitchOrderRequest;
import com.dranevo.taxi.model.request.RechargeRequest;
import com.dranevo.taxi.model.request.TakeHitchOrderRequest;
import com.dranevo.taxi.model.response.ConfigReplaceRespone;
import com.dranevo.taxi.model.response.DriverOptionsRepone;
import com.dranevo.taxi.model.response.RechargeRespone;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.respone.CommonResponeBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * doErrorLogUpdate and realLocation return BasePageResponse and BaseResponse without a type
 * argument, so, unlike the other endpoints, their bodies are not typed to a data class.
 */
public interface ApiGatewayService {

    /*监督*/
    @POST("e/p8/location/listDesignatedDriverLocation")
    Observable<BaseResponse<List<DriverDistributionBean>>> getDesignatedDriverPosition(@Body DriveDistributionInfoBuild build);

    /*错误日志上传*/
    @POST("e/p5/appLog/report")
    Observable<BasePageResponse> doErrorLogUpdate(@Body ErrorLogBeanBuild build);

    /**
     * 上传司机位置
     * @param driverPathBuild
     * @return
     */
    @POST("e/p38/driver/realLocation")
    Observable<BaseResponse> realLocation(@Body DriverPathBuild driverPathBuild);

    /**
     * 集中充值
     * @param rechargeRequest
     * @return
     */
    @POST("e/p3/driver/recharge")
    Observable<BaseInfoResponse<RechargeRespone>> getRecharge(@Body RechargeRequest rechargeRequest);

    /**
     * 获取替换名称时间配置表
     * @param build
     * @return
     */
    @POST("e/j2/clientNameConfig/getReplaceName")
    Observable<BaseResponse<ConfigReplaceRespone>> getReplaceConfig(@Body GetReplaceConfigRequest build);

    /**
     * Sends the full OptionsSettingBean and receives a DriverOptionsRepone, while getOptions below
     * returns the settings as the same OptionsSettingBean type, so one bean serves both
     * directions.
     */
    @POST("e/p8/driverOption/setOptions")
    Observable<BaseResponse<DriverOptionsRepone>> setOptions(@Body OptionsSettingBean optionsSettingBean);


    /**
     * Takes only the common BaseRequest, so the body carries nothing beyond what BaseRequest
     * provides.
     */
    @POST("e/p8/driverOption/getOptions")
    Observable<BaseResponse<OptionsSettingBean>> getOptions(@Body BaseRequest baseRequest);

    /**
     * Returns the accepted-order lines as a list of AcceptOrderLineBean, also from a plain
     * BaseRequest.
     */
    @POST("e/p8/driverLine/listDriverLine")
    Observable<BaseResponse<List<AcceptOrderLineBean>>> getAcceptOrderLines(@Body BaseRequest baseRequest);


    /**
     * 顺路拼单推荐列表
     * @param build
     * @return
     */
    @POST("e/p10/bbxOrder/listRecommendHitchOrder")
    Observable<BaseResponse<List<Order>>> getListRecommendHitchOrder(@Body HitchOrderRequest build);


    /**
     * 顺路拼单列表接单
     * @param build
     * @return
     */
    @POST("e/p10/bbxOrder/takeHitchOrder")
    Observable<BaseResponse<CommonResponeBean>> takeHitchOrder(@Body TakeHitchOrderRequest build);

}
