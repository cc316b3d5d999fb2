/*
 * Builds the driver wallet requests: looking up and binding a withdrawal account, reading the
 * balance, withdrawing, and paging balance history. Each of these comes in two variants that
 * differ in the path prefix written into the PayAgentRequest domain and in which AgentModel
 * request method is called; for withdrawal they also differ in the result bean. Every method reads
 * the driver id from UserDb.getUid() at call time, wraps a small body object in a PayAgentRequest,
 * and hands the call to CommonModel's shared data source together with a LiveData. The class
 * declares no fields, so the only state is the LiveData each call creates or receives.
 */
package com.pelrovik.taxi.model;

import androidx.lifecycle.MutableLiveData;

import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.entity.ListModel;
import com.lh.baseutil.entity.bean.MyBalance;
import com.lh.baseutil.entity.request.agent.BalanceAgent;
import com.lh.baseutil.entity.request.agent.PayAgentRequest;
import com.lh.baseutil.entity.request.agent.WalletAgent;
import com.lh.baseutil.entity.request.agent.WithdrawBindAgent;
import com.lh.baseutil.entity.request.agent.WithdrawCommitAgent;
import com.lh.baseutil.entity.respone.CommonAgentResponeBean;
import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.entity.respone.agent.BindingInfoBean;
import com.lh.baseutil.entity.respone.agent.WalletBean;
import com.lh.mvvmhabit.base.AgentModel;
import com.lh.mvvmhabit.base.BaseModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseResponse;

public class AgentRespository extends BaseModel {
    /**
     * Looks up the bound withdrawal account under the /openSf domain; a fresh SingleLiveEvent is
     * created per call, so each call gets its own result holder.
     */
    public MutableLiveData<BaseResponse<BindingInfoBean>> getBindInfo() {
        SingleLiveEvent<BaseResponse<BindingInfoBean>> result = new SingleLiveEvent<>();
        WalletAgent walletAgent=new WalletAgent();
        walletAgent.setDriver_id(UserDb.getUid());
        PayAgentRequest payAgentRequest=new PayAgentRequest();
        payAgentRequest.setDomain("/openSf/acctBindQuery");
        payAgentRequest.setBody(walletAgent);
        CommonModel.getInstance().mDataSource.commonRequest(AgentModel.getInstance().getRequest().getBindingInfo(payAgentRequest), result,
                BindingInfoBean.class,true);
        return result;
    }

    /**
     * Same lookup as getBindInfo but with the /openDc domain and getBindingInfoNet; body and
     * result type are identical, so both variants are parsed into BindingInfoBean.
     */
    public MutableLiveData<BaseResponse<BindingInfoBean>> getBindInfoNet() {
        SingleLiveEvent<BaseResponse<BindingInfoBean>> result = new SingleLiveEvent<>();
        WalletAgent walletAgent=new WalletAgent();
        walletAgent.setDriver_id(UserDb.getUid());
        PayAgentRequest payAgentRequest=new PayAgentRequest();
        payAgentRequest.setDomain("/openDc/acctBindQuery");
        payAgentRequest.setBody(walletAgent);
        CommonModel.getInstance().mDataSource.commonRequest(AgentModel.getInstance().getRequest().getBindingInfoNet(payAgentRequest), result,
                BindingInfoBean.class,true);
        return result;
    }

    /**
     * Asks for the wallet balance; only the driver id is sent, so the answer depends on whoever
     * UserDb reports as logged in at the moment of the call.
     */
    public MutableLiveData<BaseResponse<WalletBean>> getWalletInfo() {
        SingleLiveEvent<BaseResponse<WalletBean>> result = new SingleLiveEvent<>();
        WalletAgent walletAgent=new WalletAgent();
        walletAgent.setDriver_id(UserDb.getUid());
        PayAgentRequest payAgentRequest=new PayAgentRequest();
        payAgentRequest.setDomain("/openSf/balanceQuery");
        payAgentRequest.setBody(walletAgent);
        CommonModel.getInstance().mDataSource.commonRequest(AgentModel.getInstance().getRequest().getWalletInfo(payAgentRequest), result, WalletBean.class,true);
        return result;
    }

    /**
     * Balance lookup under /openDc via getWalletInfoNet, matching getWalletInfo except for the
     * domain and the request method.
     */
    public MutableLiveData<BaseResponse<WalletBean>> getWalletInfoNet() {
        SingleLiveEvent<BaseResponse<WalletBean>> result = new SingleLiveEvent<>();
        WalletAgent walletAgent=new WalletAgent();
        walletAgent.setDriver_id(UserDb.getUid());
        PayAgentRequest payAgentRequest=new PayAgentRequest();
        payAgentRequest.setDomain("/openDc/balanceQuery");
        payAgentRequest.setBody(walletAgent);
        CommonModel.getInstance().mDataSource.commonRequest(AgentModel.getInstance().getRequest().getWalletInfoNet(payAgentRequest), result, WalletBean.class,true);
        return result;
    }

    /**
     * Submits a withdrawal of orderAmt, which is passed through unchanged as a string, so any
     * formatting or checking of the amount must happen in the caller.
     */
    public MutableLiveData<BaseResponse<CommonResponeBean>> commitWithdraw(String orderAmt) {
        SingleLiveEvent<BaseResponse<CommonResponeBean>> result = new SingleLiveEvent<>();
         WithdrawCommitAgent withdrawCommitAgent=new WithdrawCommitAgent().setDriver_id(UserDb.getUid()).setOrder_amt(orderAmt);
        PayAgentRequest payAgentRequest=new PayAgentRequest();
        payAgentRequest.setDomain("/openSf/withdraw");
        payAgentRequest.setBody(withdrawCommitAgent);
        CommonModel.getInstance().mDataSource.commonRequest(AgentModel.getInstance().getRequest().commitWithDraw(payAgentRequest), result, CommonResponeBean.class,true);
        return result;
    }

    /**
     * Withdrawal under /openDc; unlike commitWithdraw, its reply is parsed as
     * CommonAgentResponeBean, so code observing both variants needs a handler for each bean type.
     */
    public MutableLiveData<BaseResponse<CommonAgentResponeBean>> commitWithdrawNet(String orderAmt) {
        SingleLiveEvent<BaseResponse<CommonAgentResponeBean>> result = new SingleLiveEvent<>();
        WithdrawCommitAgent withdrawCommitAgent=new WithdrawCommitAgent().setDriver_id(UserDb.getUid()).setOrder_amt(orderAmt);
        PayAgentRequest payAgentRequest=new PayAgentRequest();
        payAgentRequest.setDomain("/openDc/withdraw");
        payAgentRequest.setBody(withdrawCommitAgent);
        CommonModel.getInstance().mDataSource.commonRequest(AgentModel.getInstance().getRequest().commitWithDrawNet(payAgentRequest), result, CommonAgentResponeBean.class,true);
        return result;
    }

    /**
     * Binds a withdrawal account; the account type and appid are fixed strings written here, while
     * the name, account number, auth token and bind number come straight from the caller; the
     * reply is parsed as BindingInfoBean, as in the lookup.
     */
    public MutableLiveData<BaseResponse<BindingInfoBean>> commitBindInfo(String user_name, String acct_no, String auth_token,String bind_no) {
        SingleLiveEvent<BaseResponse<BindingInfoBean>> result = new SingleLiveEvent<>();
         WithdrawBindAgent withdrawBindAgent=new WithdrawBindAgent();
         withdrawBindAgent.setDriver_id(UserDb.getUid());
         withdrawBindAgent.setAcct_type("ALIPAY");
         withdrawBindAgent.setAcct_no(acct_no);
         withdrawBindAgent.setUser_name(user_name);
         withdrawBindAgent.setAuth_token(auth_token);
         withdrawBindAgent.setAppid("YOUR_ALIPAY_APP_ID");
         withdrawBindAgent.setBind_card_no(bind_no);
        PayAgentRequest payAgentRequest=new PayAgentRequest();
        payAgentRequest.setDomain("/openSf/acctBind");
        payAgentRequest.setBody(withdrawBindAgent);
        CommonModel.getInstance().mDataSource.commonRequest(AgentModel.getInstance().getRequest().commitBindingInfo(payAgentRequest), result, BindingInfoBean.class,true);
        return result;
    }

    /**
     * Binding under /openDc; the body is filled exactly as in commitBindInfo, so any change to the
     * bind fields has to be made in both methods.
     */
    public MutableLiveData<BaseResponse<BindingInfoBean>> commitBindInfoNet(String user_name, String acct_no, String auth_token, String bind_no) {
        SingleLiveEvent<BaseResponse<BindingInfoBean>> result = new SingleLiveEvent<>();
        WithdrawBindAgent withdrawBindAgent=new WithdrawBindAgent();
        withdrawBindAgent.setDriver_id(UserDb.getUid());
        withdrawBindAgent.setAcct_type("ALIPAY");
        withdrawBindAgent.setAcct_no(acct_no);
        withdrawBindAgent.setUser_name(user_name);
        withdrawBindAgent.setAuth_token(auth_token);
        withdrawBindAgent.setAppid("YOUR_ALIPAY_APP_ID");
        withdrawBindAgent.setBind_card_no(bind_no);
        PayAgentRequest payAgentRequest=new PayAgentRequest();
        payAgentRequest.setDomain("/openDc/acctBind");
        payAgentRequest.setBody(withdrawBindAgent);
        CommonModel.getInstance().mDataSource.commonRequest(AgentModel.getInstance().getRequest().commitBindingInfoNet(payAgentRequest), result, BindingInfoBean.class,true);
        return result;
    }

    /**
     * Loads one page of balance records filtered by dc_type; page and rows are turned into strings
     * by concatenation, so page 2 with 20 rows is sent as "2" and "20". The caller owns both
     * LiveData objects and they are passed on to the data source; the method returns the same
     * listMutableLiveData it was given.
     */
    public MutableLiveData<ListModel<MyBalance>> getBalanceListInfo(String dc_type ,int page,int rows, MutableLiveData<ListModel<MyBalance>> listMutableLiveData,MutableLiveData<Integer> countMutableLiveData) {
        BalanceAgent balanceAgent=new BalanceAgent();
        balanceAgent.setDc_type(dc_type);
        balanceAgent.setDriver_id(UserDb.getUid());
        balanceAgent.setPage(page+"");
        balanceAgent.setRows(rows+"");
        PayAgentRequest payAgentRequest=new PayAgentRequest();
        payAgentRequest.setDomain("/openSf/driverTrace");
        payAgentRequest.setBody(balanceAgent);
        CommonModel.getInstance().mDataSource.commonAgentRequestByListModelWithNullHandle(AgentModel.getInstance().getRequest().getBalanceListInfo(payAgentRequest), listMutableLiveData,countMutableLiveData, MyBalance.class);
        return listMutableLiveData;
    }

    /**
     * Paged history under /openDc with the same body and LiveData handling as getBalanceListInfo;
     * only the domain and the AgentModel method differ.
     */
    public MutableLiveData<ListModel<MyBalance>> getBalanceListInfoNet(String dc_type ,int page,int rows, MutableLiveData<ListModel<MyBalance>> listMutableLiveData,MutableLiveData<Integer> countMutableLiveData) {
        BalanceAgent balanceAgent=new BalanceAgent();
        balanceAgent.setDc_type(dc_type);
        balanceAgent.setDriver_id(UserDb.getUid());
        balanceAgent.setPage(page+"");
        balanceAgent.setRows(rows+"");
        PayAgentRequest payAgentRequest=new PayAgentRequest();
        payAgentRequest.setDomain("/openDc/driverTrace");
        payAgentRequest.setBody(balanceAgent);
        CommonModel.getInstance().mDataSource.commonAgentRequestByListModelWithNullHandle(AgentModel.getInstance().getRequest().getBalanceListInfoNet(payAgentRequest), listMutableLiveData,countMutableLiveData, MyBalance.class);
        return listMutableLiveData;
    }
}
