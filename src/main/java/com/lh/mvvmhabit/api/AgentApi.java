/*
 * Declares Retrofit calls for the agent payment endpoint in two groups. The first five POST a
 * PayAgentRequest body to e/p10/Pay/agent, and the five ending in Net repeat the same operations
 * against e/p12/Pay/agent. Every call in a group shares one path, so only the request body differs
 * between operations, and each method's return type decides how the reply is parsed into a
 * BaseResponse.
 */
package com.lh.mvvmhabit.api;

import com.lh.baseutil.entity.bean.MyBalance;
import com.lh.baseutil.entity.request.agent.PayAgentRequest;
import com.lh.baseutil.entity.respone.CommonAgentResponeBean;
import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.entity.respone.agent.AgentRespone;
import com.lh.baseutil.entity.respone.agent.BindingInfoBean;
import com.lh.baseutil.entity.respone.agent.WalletBean;
import com.lh.mvvmhabit.http.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AgentApi {


    //向后台提交钱包结算
    @POST("e/p10/Pay/agent")
    <T>
    Observable<BaseResponse<CommonResponeBean>> commitWithDraw(@Body PayAgentRequest agentRequest);

    //第一次绑定支付宝
    @POST("e/p10/Pay/agent")
    <T>
    Observable<BaseResponse<BindingInfoBean>> commitBindingInfo(@Body PayAgentRequest agentRequest);

    /**
     * Uses the same request type, response type and path as commitBindingInfo, so only the
     * contents of the body separate a lookup from a first binding.
     */
    @POST("e/p10/Pay/agent")
    <T>
    Observable<BaseResponse<BindingInfoBean>> getBindingInfo(@Body PayAgentRequest agentRequestt);

    //订单流水
    @POST("e/p10/Pay/agent")
    <T>
    Observable<BaseResponse<AgentRespone<MyBalance>>> getBalanceListInfo(@Body PayAgentRequest agentRequestt);

    @POST("e/p10/Pay/agent")
    <T>
    Observable<BaseResponse<WalletBean>> getWalletInfo(@Body PayAgentRequest agentRequest);


    /**
     * 以下是新的网络接口
     */

    @POST("e/p12/Pay/agent")
    <T>
    Observable<BaseResponse<CommonAgentResponeBean>> commitWithDrawNet(@Body PayAgentRequest agentRequest);

    //第一次绑定支付宝
    @POST("e/p12/Pay/agent")
    <T>
    Observable<BaseResponse<BindingInfoBean>> commitBindingInfoNet(@Body PayAgentRequest agentRequestt);

    //获取绑定的支付宝信息
    @POST("e/p12/Pay/agent")
    <T>
    Observable<BaseResponse<BindingInfoBean>> getBindingInfoNet(@Body PayAgentRequest agentRequestt);

    //订单流水
    @POST("e/p12/Pay/agent")
    <T>
    Observable<BaseResponse<AgentRespone<MyBalance>>> getBalanceListInfoNet(@Body PayAgentRequest agentRequestt);

    /**
     * Counterpart of getWalletInfo on the e/p12 path; the request is sent when the returned
     * Observable is subscribed.
     */
    @POST("e/p12/Pay/agent")
    <T>
    Observable<BaseResponse<WalletBean>> getWalletInfoNet(@Body PayAgentRequest agentRequest);


}
