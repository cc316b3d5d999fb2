/*
 * Fetches the profit-share trace for a single share one page at a time and passes it to the view.
 * handleIntent copies the share id, name, amount and start time from the launching Intent.
 * loadProfitDetail then wraps the driver id, share id, time range, page and row count in an
 * AgentRequest that carries the logged-in user's uid and token, and sends it through
 * RetrofitEncryptClient. On reply it either restarts or extends profitList and reports one of the
 * four REFRESH_STATUS constants. handleIntent must run before any load, because the request and
 * the header both use the share fields.
 */
package com.dranevo.taxi.activity.zx.myProfit.detail;

import android.content.Context;
import android.content.Intent;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.model.AgentRequest;
import com.dranevo.taxi.model.request.MyProfitDetailRequest;
import com.dranevo.taxi.model.response.MyProfitDetailRespone;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;

import java.util.ArrayList;
import java.util.List;

public class MyProfitDetailPresenter extends MyProfitDetailContract.MyProfitDetailBasePresenter {

    /**
     * The share fields start as empty strings, but handleIntent leaves them null when the
     * launching Intent lacks that extra.
     */
    private String shareId = "";
    private String shareAmt = "";   //分佣金额
    private String shareName = "";  //分摊方
    private String shareStartTime = "";

    private Context context;
    private MyProfitDetailContract.MyProfitDetailView view;

    /**
     * Accumulates records across pages and is cleared only when a page-1 reply carries data; the
     * whole list goes to the view after each page.
     */
    List<MyProfitDetailRespone.DataBean> profitList = new ArrayList();

    public MyProfitDetailPresenter(Context context, MyProfitDetailContract.MyProfitDetailView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Rows requested per page; the end-of-data checks compare against the server's total count,
     * not against this size.
     */
    public static final int count = 10;
    public static final int REFRESH_STATUS_FINISH = 1;  //当前刷新完成
    public static final int REFRESH_STATUS_FINISH_LOAD_MORE = 2; //加载更多且有更多数据
    public static final int REFRESH_STATUS_FINISH_LOAD_MORE_WITH_NO_MORE_DATA = 3;  //加载更多且无更多数据
    public static final int REFRESH_STATUS_FINISH_NO_MORE_DATA = 4;     //完成且无更多数据

    @Override
    void handleIntent(Intent intent) {
        shareId = intent.getStringExtra("share_id");
        shareAmt = intent.getStringExtra("share_amt");
        shareName = intent.getStringExtra("share_name");
        shareStartTime = intent.getStringExtra("share_start_time");
    }

    @Override
    void loadProfitDetail(String timeStart, String timeEnd, int page) {
        // The logged-in user supplies both the agent request's credentials and the driver id
        // inside the payload.
        Login user = BaseSDK.getUser(context);
        AgentRequest agentRequest = new AgentRequest(context);
        agentRequest.uid = user.uid;
        agentRequest.access_token = user.access_token;

        agentRequest.domain = "/openCharge/getCiticShareTraceList";

        MyProfitDetailRequest request = new MyProfitDetailRequest();
        request.setDriver_id(user.uid);
        request.setShare_id(shareId);
        request.setTime_start(timeStart);
        request.setTime_end(timeEnd);
        request.setPage(page);
        request.setRows(count);

        agentRequest.params = request;

        view.showLoading(true);

        BaseObserver<MyProfitDetailRespone> disposable = RetrofitEncryptClient.getInstance().getApiService().getProfitDetailList(agentRequest)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<MyProfitDetailRespone>(context) {
                    @Override
                    public void onNext(MyProfitDetailRespone respone) {
                        // complete(true) is called on every reply, whatever its status, and
                        // onError calls it too.
                        view.complete(true);
                        if ("0".equals(respone.getStatus())) {

                            if (respone.getData() != null) {
                                List<MyProfitDetailRespone.DataBean> dataBeans = respone.getData();
                                // Page 1 starts over. With a total count of 25, a first page of 10
                                // rows gives REFRESH_STATUS_FINISH; with a total of 8 and 8 rows
                                // it gives REFRESH_STATUS_FINISH_NO_MORE_DATA.
                                if (page == 1) {
                                    profitList.clear();
                                    int status = dataBeans.size() >= respone.getCount() ? REFRESH_STATUS_FINISH_NO_MORE_DATA
                                            : REFRESH_STATUS_FINISH;
                                    view.showRefreshStatus(status);
                                } else {
                                    // This compares the size with this page counted in.
                                    int status = profitList.size() + dataBeans.size() >= respone.getCount() ? REFRESH_STATUS_FINISH_LOAD_MORE_WITH_NO_MORE_DATA
                                            : REFRESH_STATUS_FINISH_LOAD_MORE;
                                    // For example, 20 rows already held plus 5 new rows against a
                                    // count of 25 reach the total and report
                                    // LOAD_MORE_WITH_NO_MORE_DATA.
                                    view.showRefreshStatus(status);
                                }

                                profitList.addAll(respone.getData());
                                view.showMyProfitDetail(profitList);
                                // The empty state is judged on the accumulated list, so an empty
                                // later page still leaves earlier rows on screen.
                                view.showIsNoData(profitList.size() == 0);

                            } else {
                                // A success reply with no data leaves profitList as it was and
                                // still updates the header below.
                                view.showRefreshStatus(REFRESH_STATUS_FINISH);
                            }

                            // The total comes from the reply, while the start time and name come
                            // from the fields set by handleIntent.
                            view.showDetailTopInfo(respone.getShare_amt_total(),
                                    shareStartTime, shareName);

                        } else {
                            // A status other than "0" shows the server message and reports no more
                            // data, leaving the list untouched.
                            ToastUtil.showToast(context, respone.getMessage());
                            view.showRefreshStatus(REFRESH_STATUS_FINISH_NO_MORE_DATA);
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        view.complete(true);
                        ToastUtil.showToast(context, errorMsg);
                        view.showRefreshStatus(REFRESH_STATUS_FINISH_NO_MORE_DATA);
                    }
                });

        addDisposable(disposable);
    }

    @Override
    protected void releaseResource() {

    }
}
