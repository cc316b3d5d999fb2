/*
 * Builds and sends wallet, bank-card, withdrawal and usage-fee requests for the driver and returns
 * a live-data holder that the shared data source fills once the call completes. Most methods
 * create a fresh SingleLiveEvent and fill a parameter object. They wrap it in a NetAgentRequest
 * that carries the stored uid, the token and a domain path, then hand the prepared call and the
 * expected response class to CommonModel's data source. Each method returns before the request
 * finishes, so callers must observe the returned object to get the result. Where a driver identity
 * is sent, it is read from UserDb at call time.
 */
package com.pelrovik.taxi.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.lh.baseutil.Config;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.entity.agent.AccountBalance;
import com.lh.baseutil.entity.agent.AddBankInfoBuild;
import com.lh.baseutil.entity.agent.AddBankRespone;
import com.lh.baseutil.entity.agent.BankAccountOrder;
import com.lh.baseutil.entity.agent.BankCiticInfo;
import com.lh.baseutil.entity.agent.BankCiticInfoBuild;
import com.lh.baseutil.entity.agent.BankInfoBuild;
import com.lh.baseutil.entity.agent.BankListBuild;
import com.lh.baseutil.entity.agent.DriverOrderInfo;
import com.lh.baseutil.entity.agent.DriverTodayBillResponse;
import com.lh.baseutil.entity.agent.GetCashBuild;
import com.lh.baseutil.entity.agent.GetDrawLimit;
import com.lh.baseutil.entity.agent.GetOrderBuild;
import com.lh.baseutil.entity.agent.PayCostAmtResponse;
import com.lh.baseutil.entity.agent.Payment;
import com.lh.baseutil.entity.agent.WithdrawRulesRespone;
import com.lh.baseutil.entity.request.agent.NetAgentRequest;
import com.lh.baseutil.entity.request.agent.NetWalletAgent;
import com.lh.baseutil.entity.request.agent.PayCostDetailsRequest;
import com.lh.baseutil.entity.request.agent.PayCostRequest;
import com.lh.baseutil.entity.request.agent.PaymentAgent;
import com.lh.baseutil.entity.request.agent.WalletAgent;
import com.lh.baseutil.entity.respone.PayCostDetailsResponse;
import com.lh.baseutil.entity.respone.PayCostResponse;
import com.lh.baseutil.utils.MD5Util;
import com.lh.baseutil.utils.MapUtil;
import com.lh.baseutil.utils.TimeUtil;
import com.lh.mvvmhabit.base.AgentNetModel;
import com.lh.mvvmhabit.base.BaseModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseDataResponse;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.constant.Constants;

import java.util.List;

import okhttp3.RequestBody;

public class AgentInternetRespository extends BaseModel {

    /**
     * description: 添加银行卡
     *
     * @param driverName user real name
     * @param accNo      user bank card
     * @param accBankID  bank id
     *                   <p>
     */
    public MutableLiveData<BaseResponse<AddBankRespone>> addBankCard(String driverName, String accNo, String accBankID) {
        // A new event object is created for each call, so each caller observes only the response
        // to its own request.
        SingleLiveEvent<BaseResponse<AddBankRespone>> responseUnStickyLiveData = new SingleLiveEvent<>();
        AddBankInfoBuild agent = new AddBankInfoBuild();
        agent.acctName = driverName;
        agent.bankNo = accNo;
        agent.bankCode = accBankID;
        // Driver id and phone come from the stored session, not from the arguments, so the card is
        // registered to whichever driver is currently stored.
        agent.driverID = UserDb.getUid();
        agent.driverPhone = UserDb.getPhone();
        // Plate number and contact name are copied only when the stored personal info exists and
        // the value is non-empty. Otherwise this method leaves those fields unassigned.
        if (UserDb.getPersonalInfo() != null && !TextUtils.isEmpty(UserDb.getPersonalInfo().getVehicle_no()) ) {
            agent.carNo = UserDb.getPersonalInfo().getVehicle_no();
        }
        if (UserDb.getPersonalInfo() != null && !TextUtils.isEmpty(UserDb.getPersonalInfo().getContact_name()) ) {
            agent.userName = UserDb.getPersonalInfo().getContact_name();
        }
        NetAgentRequest getVerificationCodeRequest = new NetAgentRequest();
        getVerificationCodeRequest.setUid(UserDb.getUid());
        getVerificationCodeRequest.setAccess_token(UserDb.getToken());
        // The domain path travels in the envelope next to uid and token. Across this class, the
        // methods differ mainly in this path, the params object and the parsed type.
        getVerificationCodeRequest.setDomain("/open/driverRegister");
        getVerificationCodeRequest.setParams(agent);
        // This is the only method in the class that passes true as the last argument of
        // commonAgentRequest. The class argument names the type expected in the response.
        CommonModel.getInstance().mDataSource.commonAgentRequest(
                AgentNetModel.getInstance().getRequest().addBankCard(
                        getVerificationCodeRequest
                ), responseUnStickyLiveData, AddBankRespone.class, true
        );
        return responseUnStickyLiveData;
    }



    /**
     * description: 绑定中信卡
     *
     * @param accBankID  bank id
     * @param accNo      user bank card
     * @param mch_phone
     *                   <p>
     */
    public MutableLiveData<BaseResponse<BankCiticInfo>> bankCardCiticAdd(String accBankID, String accNo, String mch_phone) {
        // The bind call sends bank code, card number and phone under the merchant id. Unlike
        // addBankCard, it sends no name, plate or driver phone from the session.
        SingleLiveEvent<BaseResponse<BankCiticInfo>> responseUnStickyLiveData = new SingleLiveEvent<>();
        BankCiticInfoBuild agent = new BankCiticInfoBuild();
        agent.mch_id = UserDb.getUid();
        agent.mch_type = "3";//司机
        agent.bank_code = accBankID;
        agent.bank_card_no = accNo;
        agent.bank_phone = mch_phone;
        NetAgentRequest getVerificationCodeRequest = new NetAgentRequest();
        getVerificationCodeRequest.setUid(UserDb.getUid());
        getVerificationCodeRequest.setAccess_token(UserDb.getToken());
        getVerificationCodeRequest.setDomain("/openCitic/citicCard_bind");
        getVerificationCodeRequest.setParams(agent);
        // The same getBankGetCiticInfo call serves binding, querying and unbinding. Only the
        // domain path set above differs between the three methods.
        CommonModel.getInstance().mDataSource.commonAgentRequest(
                AgentNetModel.getInstance().getRequest().getBankGetCiticInfo(
                        getVerificationCodeRequest
                ), responseUnStickyLiveData, BankCiticInfo.class, false
        );
        return responseUnStickyLiveData;
    }

    /**
     * description: 获取账户余额
     */
    public MutableLiveData<BaseResponse<AccountBalance>> getAccountBalance() {
        // Only the driver id goes into params. The balance query needs no input from the caller.
        SingleLiveEvent<BaseResponse<AccountBalance>> responseUnStickyLiveData = new SingleLiveEvent<>();
        NetWalletAgent agent = new NetWalletAgent();
        agent.setDriver_id(UserDb.getUid());
        NetAgentRequest getVerificationCodeRequest = new NetAgentRequest();
        getVerificationCodeRequest.setUid(UserDb.getUid());
        getVerificationCodeRequest.setAccess_token(UserDb.getToken());
        getVerificationCodeRequest.setDomain("/api/blanchQuery");
        getVerificationCodeRequest.setParams(agent);
        CommonModel.getInstance().mDataSource.commonAgentRequest(
                AgentNetModel.getInstance().getRequest().getAccountBalance(
                        getVerificationCodeRequest
                ), responseUnStickyLiveData, AccountBalance.class, false
        );
        return responseUnStickyLiveData;
    }


    /**
     * description: 【钱包】暂时获取提现订单
     */
    public MutableLiveData<BaseResponse<BankAccountOrder>> getBankCashOrders(String transType, int page, int size) {
        // page and size are forwarded unchanged, with size stored as rows, so any bounds on them
        // are up to the server.
        SingleLiveEvent<BaseResponse<BankAccountOrder>> responseUnStickyLiveData = new SingleLiveEvent<>();
        GetOrderBuild agent = new GetOrderBuild();
        agent.driverID = UserDb.getUid();
        agent.transType = transType;
        agent.page = page;
        agent.rows = size;
        NetAgentRequest getVerificationCodeRequest = new NetAgentRequest();
        getVerificationCodeRequest.setUid(UserDb.getUid());
        getVerificationCodeRequest.setAccess_token(UserDb.getToken());
        getVerificationCodeRequest.setDomain("/api/driverTrace");
        getVerificationCodeRequest.setParams(agent);
        CommonModel.getInstance().mDataSource.commonAgentRequest(
                AgentNetModel.getInstance().getRequest().getBankCashOrders(
                        getVerificationCodeRequest
                ), responseUnStickyLiveData, BankAccountOrder.class, false
        );
        return responseUnStickyLiveData;
    }

    /**
     * description: 查询中信银行卡
     */
    public MutableLiveData<BaseResponse<BankCiticInfo>> getBankCiticInfo() {
        // The query sends only merchant id and type, with none of the card fields the bind call
        // adds.
        SingleLiveEvent<BaseResponse<BankCiticInfo>> responseUnStickyLiveData = new SingleLiveEvent<>();
        BankCiticInfoBuild agent = new BankCiticInfoBuild();
        agent.mch_id = UserDb.getUid();
        agent.mch_type = "3";//司机
        NetAgentRequest getVerificationCodeRequest = new NetAgentRequest();
        getVerificationCodeRequest.setUid(UserDb.getUid());
        getVerificationCodeRequest.setAccess_token(UserDb.getToken());
        getVerificationCodeRequest.setDomain("/openCitic/bankActQuery");
        getVerificationCodeRequest.setParams(agent);
        CommonModel.getInstance().mDataSource.commonAgentRequest(
                AgentNetModel.getInstance().getRequest().getBankGetCiticInfo(
                        getVerificationCodeRequest
                ), responseUnStickyLiveData, BankCiticInfo.class, false
        );
        return responseUnStickyLiveData;
    }

    /**
     * description:【钱包】提现限额
     */
    public MutableLiveData<BaseResponse<GetDrawLimit>> getBankGetDrawLimit() {
        SingleLiveEvent<BaseResponse<GetDrawLimit>> responseUnStickyLiveData = new SingleLiveEvent<>();
        NetAgentRequest getVerificationCodeRequest = new NetAgentRequest();
        getVerificationCodeRequest.setUid(UserDb.getUid());
        getVerificationCodeRequest.setAccess_token(UserDb.getToken());
        getVerificationCodeRequest.setDomain("/api/getDrawLimit");
        // An empty NetWalletAgent is sent with no driver id set, so the only identity in this
        // request is the uid and token on the envelope.
        getVerificationCodeRequest.setParams(new NetWalletAgent());
        CommonModel.getInstance().mDataSource.commonAgentRequest(
                AgentNetModel.getInstance().getRequest().getBankGetDrawLimit(
                        getVerificationCodeRequest
                ), responseUnStickyLiveData, GetDrawLimit.class, false
        );
        return responseUnStickyLiveData;
    }

    /**
     * description: 获取银行卡信息
     */
    public MutableLiveData<BaseResponse<BankInfoBuild>> getBankInfo() {
        // Same params as getAccountBalance, a driver id only. The /api/bankInfoQuery path and the
        // BankInfoBuild response type set it apart.
        SingleLiveEvent<BaseResponse<BankInfoBuild>> responseUnStickyLiveData = new SingleLiveEvent<>();
        NetWalletAgent agent = new NetWalletAgent();
        agent.setDriver_id(UserDb.getUid());
        NetAgentRequest getVerificationCodeRequest = new NetAgentRequest();
        getVerificationCodeRequest.setUid(UserDb.getUid());
        getVerificationCodeRequest.setAccess_token(UserDb.getToken());
        getVerificationCodeRequest.setDomain("/api/bankInfoQuery");
        getVerificationCodeRequest.setParams(agent);
        CommonModel.getInstance().mDataSource.commonAgentRequest(
                AgentNetModel.getInstance().getRequest().getBankInfo(
                        getVerificationCodeRequest
                ), responseUnStickyLiveData, BankInfoBuild.class, false
        );
        return responseUnStickyLiveData;
    }



    /**
     * description: 获取银行卡
     */
    public MutableLiveData<BaseResponse<BankListBuild>> getBankList() {
        // Same params as getBankInfo. Only the domain path, the request method and the parsed type
        // BankListBuild differ.
        SingleLiveEvent<BaseResponse<BankListBuild>> responseUnStickyLiveData = new SingleLiveEvent<>();
        NetWalletAgent agent = new NetWalletAgent();
        agent.setDriver_id(UserDb.getUid());
        NetAgentRequest getVerificationCodeRequest = new NetAgentRequest();
        getVerificationCodeRequest.setUid(UserDb.getUid());
        getVerificationCodeRequest.setAccess_token(UserDb.getToken());
        getVerificationCodeRequest.setDomain("/api/getBankInfo");
        getVerificationCodeRequest.setParams(agent);
        CommonModel.getInstance().mDataSource.commonAgentRequest(
                AgentNetModel.getInstance().getRequest().getBankList(
                        getVerificationCodeRequest
                ), responseUnStickyLiveData, BankListBuild.class, false
        );
        return responseUnStickyLiveData;
    }


    /**
     * description: 提现
     */
    public MutableLiveData<BaseResponse<WithdrawRulesRespone>> getBbxWithdraw(double amount, String bankCardNo) {
        SingleLiveEvent<BaseResponse<WithdrawRulesRespone>> responseUnStickyLiveData = new SingleLiveEvent<>();
        GetCashBuild agent = new GetCashBuild();
        agent.driverID = UserDb.getUid();
        // Concatenating a double gives Java's default text form: 10 becomes "10.0" and 12.5
        // becomes "12.5". That exact string is both signed and sent.
        agent.orderAmt = amount + "";

        // The signed text is driverID, orderAmt, version, platform and the configured key joined
        // with no separators, in that order. Changing the order or the format of orderAmt changes
        // the digest.
        String string = agent.driverID + agent.orderAmt + agent.version + agent.platform + Config.getInstance().kEY;
        // The sign is computed before bankCardNo is assigned below, so the card number is not part
        // of the signed text.
        agent.sign = MD5Util.MD5Encode(string, "UTF-8");

        // The card number is attached only when non-empty. An empty or null argument leaves the
        // field unset.
        if (!TextUtils.isEmpty(bankCardNo) ) {
            agent.bankCardNo = bankCardNo;
        }
        NetAgentRequest getVerificationCodeRequest = new NetAgentRequest();
        getVerificationCodeRequest.setUid(UserDb.getUid());
        getVerificationCodeRequest.setAccess_token(UserDb.getToken());
        getVerificationCodeRequest.setDomain("/open/withDraw");
        getVerificationCodeRequest.setParams(agent);
        // Reuses the getWithrawRulesLimit call and the WithdrawRulesRespone type that
        // getWithrawRulesLimit also uses. Only the /open/withDraw domain tells the server this is
        // a withdrawal.
        CommonModel.getInstance().mDataSource.commonAgentRequest(
                AgentNetModel.getInstance().getRequest().getWithrawRulesLimit(
                        getVerificationCodeRequest
                ), responseUnStickyLiveData, WithdrawRulesRespone.class, false
        );
        return responseUnStickyLiveData;
    }


    /**【首页】
     * description: 获取司机的统计数据
     */
    public MutableLiveData<BaseResponse<DriverTodayBillResponse>> getDriverTodayBill() {
        // Home-page statistics request. Like the balance query, it sends only the driver id and
        // parses into DriverTodayBillResponse.
        SingleLiveEvent<BaseResponse<DriverTodayBillResponse>> responseUnStickyLiveData = new SingleLiveEvent<>();
        NetWalletAgent agent = new NetWalletAgent();
        agent.setDriver_id(UserDb.getUid());
        NetAgentRequest getVerificationCodeRequest = new NetAgentRequest();
        getVerificationCodeRequest.setUid(UserDb.getUid());
        getVerificationCodeRequest.setAccess_token(UserDb.getToken());
        getVerificationCodeRequest.setDomain("/api/driverDayTotle");
        getVerificationCodeRequest.setParams(agent);
        CommonModel.getInstance().mDataSource.commonAgentRequest(
                AgentNetModel.getInstance().getRequest().getDriverTodayBill(
                        getVerificationCodeRequest
                ), responseUnStickyLiveData, DriverTodayBillResponse.class, false
        );
        return responseUnStickyLiveData;
    }

    /**
     * description: 【费用】获取使用费信息
     */
    public MutableLiveData<BaseResponse<PayCostAmtResponse>> getPayCostAmt() {
        SingleLiveEvent<BaseResponse<PayCostAmtResponse>> responseUnStickyLiveData = new SingleLiveEvent<>();
        NetWalletAgent agent = new NetWalletAgent();
        agent.setDriver_id(UserDb.getUid());
        NetAgentRequest getVerificationCodeRequest = new NetAgentRequest();
        getVerificationCodeRequest.setUid(UserDb.getUid());
        getVerificationCodeRequest.setAccess_token(UserDb.getToken());
        // Goes through the getDriverPayCost call with only the driver id. The response is parsed
        // as PayCostAmtResponse.
        getVerificationCodeRequest.setDomain("/openCharge/chargeBalanceQuery");
        getVerificationCodeRequest.setParams(agent);
        CommonModel.getInstance().mDataSource.commonAgentRequest(
                AgentNetModel.getInstance().getRequest().getDriverPayCost(
                        getVerificationCodeRequest
                ), responseUnStickyLiveData, PayCostAmtResponse.class, false
        );
        return responseUnStickyLiveData;
    }


    /**
     * description: 获取费用费用账单明细
     * @param id_code
     */
    public MutableLiveData<List<PayCostDetailsResponse>> getPayCostDetails(String id_code) {
        // The result is a List rather than a BaseResponse wrapper, because it goes through
        // commonAgentRequestList with PayCostDetailsResponse as the element type.
        SingleLiveEvent<List<PayCostDetailsResponse>> responseUnStickyLiveData = new SingleLiveEvent<>();
        PayCostDetailsRequest agent = new PayCostDetailsRequest();
        agent.setDriver_id(UserDb.getUid());
        // The start time comes from TimeUtil.getLastYearDay(), and only page 1 with 500 rows is
        // requested. Records beyond the first 500 are not fetched by this call.
        agent.setTime_start(TimeUtil.getLastYearDay());
        agent.setPage(1);
        agent.setRows(500);
        // id_code is passed through as given, with no check here for null or empty.
        agent.setId_code(id_code);
        new NetAgentRequest();
        NetAgentRequest getVerificationCodeRequest = new NetAgentRequest();
        getVerificationCodeRequest.setUid(UserDb.getUid());
        getVerificationCodeRequest.setAccess_token(UserDb.getToken());
        getVerificationCodeRequest.setDomain("/openCharge/chargeTraceQuery");
        getVerificationCodeRequest.setParams(agent);
        CommonModel.getInstance().mDataSource.commonAgentRequestList(
                AgentNetModel.getInstance().getRequest().getPayCostDetails(
                        getVerificationCodeRequest
                ), responseUnStickyLiveData, PayCostDetailsResponse.class, false
        );
        return responseUnStickyLiveData;
    }


    /**
     * description: 【钱包】暂时获取费用订单
     * @param agent
     */
    public MutableLiveData<List<PayCostResponse>> getPayCostList(NetAgentRequest agent) {
        SingleLiveEvent<List<PayCostResponse>> responseUnStickyLiveData = new SingleLiveEvent<>();
        // The caller supplies the whole envelope, so uid, token, domain and params must already be
        // set on it. This method adds nothing to it.
        CommonModel.getInstance().mDataSource.commonAgentRequestList(
                AgentNetModel.getInstance().getRequest().getPayCostList(
                        agent
                ), responseUnStickyLiveData, PayCostResponse.class, false
        );
        return responseUnStickyLiveData;
    }

    /**
     * description:支付查询
     */
    public MutableLiveData<BaseResponse<Payment>> getPayment(String orderID) {
        SingleLiveEvent<BaseResponse<Payment>> responseUnStickyLiveData = new SingleLiveEvent<>();
        PaymentAgent agent = new PaymentAgent();
        // Only the order id goes into params. The driver is identified solely by the envelope's
        // uid and token.
        agent.orderID = orderID;
        NetAgentRequest getVerificationCodeRequest = new NetAgentRequest();
        getVerificationCodeRequest.setUid(UserDb.getUid());
        getVerificationCodeRequest.setAccess_token(UserDb.getToken());
        getVerificationCodeRequest.setDomain("/api/paymentQuery");
        getVerificationCodeRequest.setParams(agent);
        CommonModel.getInstance().mDataSource.commonAgentRequest(
                AgentNetModel.getInstance().getRequest().getPayment(
                        getVerificationCodeRequest
                ), responseUnStickyLiveData, Payment.class, false
        );
        return responseUnStickyLiveData;
    }



    /**
     * description: 提现查询
     */
    public MutableLiveData<BaseResponse<DriverOrderInfo>> getWalletOrderInfo(String orderID) {
        SingleLiveEvent<BaseResponse<DriverOrderInfo>> responseUnStickyLiveData = new SingleLiveEvent<>();
        // Unlike the other methods, this builds a plain request body from a single order_id entry
        // via buildRequestBody. It sends that body through CommonModel's own request interface,
        // with no NetAgentRequest envelope and no uid or token set here.
        RequestBody request = buildRequestBody(MapUtil.mapOf(
                "order_id", orderID
        ));
        CommonModel.getInstance().mDataSource.commonAgentRequest(
                CommonModel.getInstance().getRequest().getWalletOrderInfo(
                        request
                ), responseUnStickyLiveData, DriverOrderInfo.class, false
        );
        return responseUnStickyLiveData;
    }

    /**
     * description:获取提现规则
     */
    public MutableLiveData<BaseResponse<WithdrawRulesRespone>> getWithrawRulesLimit() {
        SingleLiveEvent<BaseResponse<WithdrawRulesRespone>> responseUnStickyLiveData = new SingleLiveEvent<>();
        WalletAgent agent = new WalletAgent();
        // Uses WalletAgent rather than NetWalletAgent for the driver id. The parsed type is the
        // same one getBbxWithdraw uses.
        agent.setDriver_id(UserDb.getUid());

        NetAgentRequest getVerificationCodeRequest = new NetAgentRequest();
        getVerificationCodeRequest.setUid(UserDb.getUid());
        getVerificationCodeRequest.setAccess_token(UserDb.getToken());
        getVerificationCodeRequest.setDomain("/api/getWithdrawLimit");
        getVerificationCodeRequest.setParams(agent);
        CommonModel.getInstance().mDataSource.commonAgentRequest(
                AgentNetModel.getInstance().getRequest().getWithrawRulesLimit(
                        getVerificationCodeRequest
                ), responseUnStickyLiveData, WithdrawRulesRespone.class, false
        );
        return responseUnStickyLiveData;
    }


    /**【费用】
     * 支付使用费
     * @param id_code 账单
     * @param gateway 支付方式
     */
    public MutableLiveData<BaseDataResponse<String>> payCost(String id_code,int gateway) {
        SingleLiveEvent<BaseDataResponse<String>> responseUnStickyLiveData = new SingleLiveEvent<>();
        PayCostRequest agent = new PayCostRequest();
        agent.setId_code(id_code);

        // Maps the numeric choice to a gateway constant: 0 gives ALIAPP_DR, 1 gives WX_DR and 2
        // gives GATEWAY_BBXPAY. Any other value leaves the gateway unset on the request.
        switch (gateway){
            case 0:
                agent.setGateway(Constants.ALIAPP_DR);
                break;
            case 1:
                agent.setGateway(Constants.WX_DR);
                break;
            case 2:
                agent.setGateway(Constants.GATEWAY_BBXPAY);
                break;
        }
        NetAgentRequest getVerificationCodeRequest = new NetAgentRequest();
        getVerificationCodeRequest.setUid(UserDb.getUid());
        getVerificationCodeRequest.setAccess_token(UserDb.getToken());
        getVerificationCodeRequest.setDomain("/openCharge/chargePay");
        getVerificationCodeRequest.setParams(agent);
        // Goes through commonAgentDataRequest with String.class, so the result arrives as a
        // BaseDataResponse<String> rather than a BaseResponse.
        CommonModel.getInstance().mDataSource.commonAgentDataRequest(
                AgentNetModel.getInstance().getRequest().getPayCost(
                        getVerificationCodeRequest
                ), responseUnStickyLiveData, String.class, false
        );
        return responseUnStickyLiveData;



    }


    /**
     * description: 解绑中信卡
     */
    public MutableLiveData<BaseResponse<BankCiticInfo>> unbindCiticCard() {
        SingleLiveEvent<BaseResponse<BankCiticInfo>> responseUnStickyLiveData = new SingleLiveEvent<>();
        BankCiticInfoBuild agent = new BankCiticInfoBuild();
        agent.mch_id = UserDb.getUid();
        agent.mch_type = "3";//司机
        NetAgentRequest getVerificationCodeRequest = new NetAgentRequest();
        getVerificationCodeRequest.setUid(UserDb.getUid());
        getVerificationCodeRequest.setAccess_token(UserDb.getToken());
        // Unbinding sends the same merchant id and type as the query. The citicCard_remove domain
        // alone makes this request a removal.
        getVerificationCodeRequest.setDomain("/openCitic/citicCard_remove");
        getVerificationCodeRequest.setParams(agent);
        CommonModel.getInstance().mDataSource.commonAgentRequest(
                AgentNetModel.getInstance().getRequest().getBankGetCiticInfo(
                        getVerificationCodeRequest
                ), responseUnStickyLiveData, BankCiticInfo.class, false
        );
        return responseUnStickyLiveData;
    }
}
