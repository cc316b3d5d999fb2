/*
 * Declares Retrofit calls for wallet, billing, withdrawal and bank card operations, each posting a
 * NetAgentRequest body to the single path held in AGENT_INTERFACE. Since every method shares that
 * path, the body must carry whatever selects the operation, and the declared return type decides
 * how the reply is parsed. Most calls wrap their result in BaseResponse, but getPayCostList,
 * getPayCostDetails and getPayCost use BaseDataResponse, and the first two hold a list.
 */
package com.lh.mvvmhabit.api;

import com.lh.baseutil.entity.agent.AccountBalance;
import com.lh.baseutil.entity.agent.AddBankRespone;
import com.lh.baseutil.entity.agent.BankAccountOrder;
import com.lh.baseutil.entity.agent.BankCiticInfo;
import com.lh.baseutil.entity.agent.BankInfoBuild;
import com.lh.baseutil.entity.agent.BankListBuild;
import com.lh.baseutil.entity.agent.DriverTodayBillResponse;
import com.lh.baseutil.entity.agent.GetDrawLimit;
import com.lh.baseutil.entity.agent.PayCostAmtResponse;
import com.lh.baseutil.entity.agent.Payment;
import com.lh.baseutil.entity.agent.WithdrawRulesRespone;
import com.lh.baseutil.entity.request.agent.NetAgentRequest;
import com.lh.baseutil.entity.respone.PayCostDetailsResponse;
import com.lh.baseutil.entity.respone.PayCostResponse;
import com.lh.mvvmhabit.http.BaseDataResponse;
import com.lh.mvvmhabit.http.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 钱包和订单流水相关biz接口
 * 3. 【代驾费用单流水表】
 * 4. 【查询账户相关规则(提现)】
 * 5. 【查询账户余额】
 * 7. 【查询司机当天帐单信息】
 * 8. 【提前付款】
 * 9. 【3.20 司机查询银行卡列表 】
 * <p>
 * 1. 【司机绑定银行卡】
 * <p>
 * 10. 【设置默认值银行卡】
 * 12. 【查询银行卡信息】
 * 13. 【根据订单号查询司机提现状态】
 */
public interface AgentInterNetApi {

    /**
     * Relative path with no leading slash, so Retrofit resolves it against its base URL. It
     * matches the e/p12 path used by the Net calls in AgentApi, so editing it moves every call in
     * this interface but not those.
     */
    String AGENT_INTERFACE = "e/p12/Pay/agent";

    /**
     * 5. 【查询账户余额】
     **/
    @POST(AGENT_INTERFACE)
    <T>
    Observable<BaseResponse<AccountBalance>> getAccountBalance(@Body NetAgentRequest agentRequest);

    /**
     * 3. 【代驾费用单流水表】
     **/
    @POST(AGENT_INTERFACE)
    Observable<BaseDataResponse<List<PayCostResponse>>> getPayCostList(@Body NetAgentRequest agentRequest);

    /**
     * Returns a list of PayCostDetailsResponse in the same BaseDataResponse envelope that
     * getPayCostList uses.
     */
    @POST(AGENT_INTERFACE)
    Observable<BaseDataResponse<List<PayCostDetailsResponse>>> getPayCostDetails(@Body NetAgentRequest agentRequest);

    /**
     * 4. 【查询账户相关规则(提现)】
     **/
    @POST(AGENT_INTERFACE)
    Observable<BaseResponse<GetDrawLimit>> getBankGetDrawLimit(@Body NetAgentRequest agentRequest);

    /**
     * Shares its request type and path with getBankGetDrawLimit but parses the reply as
     * WithdrawRulesRespone, so the body must tell the two apart.
     */
    @POST(AGENT_INTERFACE)
    Observable<BaseResponse<WithdrawRulesRespone>> getWithrawRulesLimit(@Body NetAgentRequest agentRequest);

    /**
     * 7. 【查询司机当天帐单信息】
     **/
    @POST(AGENT_INTERFACE)
    Observable<BaseResponse<DriverTodayBillResponse>> getDriverTodayBill(@Body NetAgentRequest agentRequest);

    /**
     * 8. 【提前付款】
     **/
    @POST(AGENT_INTERFACE)
    Observable<BaseResponse<PayCostAmtResponse>> getDriverPayCost(@Body NetAgentRequest agentRequest);

    /**
     * Unlike getDriverPayCost, this reads the payload as a plain String inside BaseDataResponse
     * rather than as a typed object.
     */
    @POST(AGENT_INTERFACE)
    Observable<BaseDataResponse<String>> getPayCost(@Body NetAgentRequest agentRequest);

    /**
     * 9. 【3.20 司机查询银行卡列表 】
     **/
    @POST(AGENT_INTERFACE)
    Observable<BaseResponse<BankListBuild>> getBankList(@Body NetAgentRequest agentRequest);

    /**
     * 1. 【司机绑定银行卡】
     **/
    @POST(AGENT_INTERFACE)
    Observable<BaseResponse<AddBankRespone>> addBankCard(@Body NetAgentRequest agentRequest);

    /**
     * 10. 【设置默认值银行卡】
     **/
    @POST(AGENT_INTERFACE)
    Observable<BaseResponse<Payment>> getPayment(@Body NetAgentRequest agentRequest);

    /**
     * 12. 【查询银行卡信息】
     **/
    @POST(AGENT_INTERFACE)
    Observable<BaseResponse<BankInfoBuild>> getBankInfo(@Body NetAgentRequest agentRequest);

    /**
     * Parses the reply as BankCiticInfo; like the other calls here, no request is sent until the
     * Observable is subscribed.
     */
    @POST(AGENT_INTERFACE)
    Observable<BaseResponse<BankCiticInfo>> getBankGetCiticInfo(@Body NetAgentRequest agentRequest);

    /**
     * 13. 【根据订单号查询司机提现状态】
     **/
    @POST(AGENT_INTERFACE)
    Observable<BaseResponse<BankAccountOrder>> getBankCashOrders(@Body NetAgentRequest agentRequest);

}
