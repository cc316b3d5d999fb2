/*
 * Fetches pages of orders open for adding and takes an order for the driver, pushing each result
 * into the view contract. Paging reuses one request object, records the last successful page in
 * round, and stops after page 4. If fewer than five rows show after a successful page, it fetches
 * the next page on its own. Each list load disposes the previous list subscription, so only the
 * latest one reports back. The type filter starts as 0, 1 and 2, and changing it reloads from page
 * 1.
 */
package com.dranevo.taxi.activity.uadd;

import android.content.Context;
import android.text.TextUtils;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.returns.ToTakeOrderList;
import com.dranevo.api.sdk.model.share.BaseModelRespBean;
import com.dranevo.api.sdk.model.share.TakeOrderBean;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.model.request.UADDAddOrderListRequest;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitClient;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.OrderOperateUtil;
import com.dranevo.taxi.util.ToOrderUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class UADDAddOrderlistPresenter extends UADDAddOrderlistContract.Presenter {

    private Context context;
    private UADDAddOrderlistContract.View view;
    private UADDAddOrderListRequest request;        // 加单请求
    private Disposable disposable;
    /**
     * Last page that loaded successfully. It is not changed on failure, so the next loadNextPage
     * asks for the same page again.
     */
    private int round = 1;                          // 分页
    private List<Integer> orderTypes = new ArrayList<>();   // 订单类型，默认3种都添加

    UADDAddOrderlistPresenter(Context context, UADDAddOrderlistContract.View view) {
        this.context = context;
        this.view = view;
        orderTypes.add(0);
        orderTypes.add(1);
        orderTypes.add(2);
    }

    @Override
    void refresh(boolean clear, boolean showLoading) {
        loadFirstPage(clear, showLoading, "");
    }

    @Override
    void loadNextPage() {
        // Pages run from 1 to 4: with round at 3, page 4 is fetched; with round at 4, the view is
        // told there is no more.
        if (round < 4) {
            loadOrders(round + 1, false, false, "");
        } else {
            if (view != null)
                view.noMoreData();
        }
    }

    /**
     * 拉取第一页数据
     *
     * @param clear       true：清空原来的数据
     * @param showLoading true：显示弹出框
     * @param lineId      加载指定线路
     */
    private void loadFirstPage(boolean clear, boolean showLoading, String lineId) {
        loadOrders(1, clear, showLoading, lineId);
    }

    /**
     * 拉取其他页数据
     *
     * @param page        哪一页
     * @param clear       true：清空原来的数据
     * @param showLoading true：显示弹出框
     * @param lineId      加载指定线路
     */
    private void loadOrders(int page, boolean clear, boolean showLoading, String lineId) {
        // With no view there is nothing to report to, so no request is made.
        if (view == null)
            return;
        // A newer load replaces one still running. Its dialog is dismissed here, because the
        // disposed callbacks will no longer do it.
        if (disposable != null && !disposable.isDisposed()) {
            view.disLoadDialog();
            disposable.dispose();
        }
        // clear matters only for page 1. It picks the full-page loader, which also empties the
        // list, and takes priority over the dialog.
        if (page == 1 && clear) {
            view.showLoading(false);
        } else if (showLoading) {
            view.showLoading(true);
        }
        // Built once with the user's id and token, then reused; only round, line, types and
        // location change per call.
        if (request == null) {
            request = new UADDAddOrderListRequest(context);
            ((BaseRequest) request).uid = BaseApplication.getmInstance().getUid();
            ((BaseRequest) request).access_token = BaseApplication.getmInstance().getAccess_token();
        }
        request.setRound(page);
        // The line is the explicit lineId if given, else the line of the first locally stored
        // order, else empty.
        if (!TextUtils.isEmpty(lineId)) {
            request.setLine_id(lineId);
        } else {
            List<Order> orders = OrderListManager.getInstance(BaseApplication.getmInstance().getBaseAppContext()).getOrders();
            if (orders != null && orders.size() > 0) {
                request.setLine_id(orders.get(0).getLine_id());
            } else {
                request.setLine_id("");
            }
        }
        request.setOrder_type(orderTypes);
        request.location = BaseSDK.getLocationBD(context);
        // Stored so the next load can dispose it, and registered with the base presenter.
        disposable = RetrofitEncryptClient.getInstance().getApiService().getUADDAddOrdersList(request)
                .compose(RxSchedulersHelper.io_main()).subscribeWith(new BaseObserver<ToTakeOrderList>(context) {

                    @Override
                    public void onNext(ToTakeOrderList orderList) {
                        if (orderList != null && orderList.status == 0) {
                            // round advances only on a successful response.
                            round = page;
                            // A missing or empty list is passed on as null.
                            List<Order> toTakeOrderList = orderList.list != null && orderList.list.size() > 0
                                    ? ToOrderUtil.toOrderList(orderList.list) : null;
                            // Page 1 replaces the rows even for pull-to-refresh, which passed
                            // clear as false.
                            view.showOrderList(page == 1, toTakeOrderList);
                            // Auto-fill: keep fetching while under five rows. Example: page 1
                            // gives 2 rows and page 2 gives 1 more, making 3, so page 3 is
                            // requested. The chain ends at the fifth row, or after page 4 through
                            // noMoreData.
                            if (view.getItemCounts() < 5) {
                                view.showFootViewLoading();
                                loadNextPage();
                            } else {
                                view.complete();
                            }
                        } else {
                            // A non-zero status on page 1 shows the empty page; on later pages it
                            // ends paging.
                            if (page == 1) {
                                view.showNoData();
                            } else {
                                view.noMoreData();
                            }
                        }
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        // Only a clearing first-page load has no rows to fall back on, so it shows
                        // the error page; other failures just stop the indicators.
                        if (page == 1 && clear) {
                            view.showNetworkErr();
                        } else {
                            view.complete();
                        }
                    }

                });
        addDisposable(disposable);
    }

    /**
     * 抢普通单(输入乘客标识和乘客ID和线路ID)
     */
    @Override
    void takeOrder(final Order order) {
        TakeOrderBean takeOrderBean = new TakeOrderBean(context);
        takeOrderBean.setDriver_id(BaseApplication.getmInstance().getUid());
        takeOrderBean.setLine_id(order.getLine_id());
        takeOrderBean.setOrder_id(order.getOrder_id());
        takeOrderBean.setPassenger_id(order.getUid());
        addDisposable(RetrofitClient.getInstance().getApiService().takeOrder(takeOrderBean)
                .compose(RxSchedulersHelper.io_main()).subscribeWith(new BaseObserver<BaseModelRespBean>(context, true) {

                    @Override
                    public void onNext(BaseModelRespBean baseModelRespBean) {
                        if (baseModelRespBean != null && view != null) {
                            if (baseModelRespBean.getStatus() == 0) {
                                ToastUtil.showToast(context, context.getString(R.string.take_order_success));
                                // 未指定线路时按该单线路重新加载，否则只删除该条
                                if (request == null || TextUtils.isEmpty(request.getLine_id())) {
                                    // Clears the list and reloads page 1 for the taken order's
                                    // line. This also puts that line on the request, so the next
                                    // successful take removes its row unless a later load picks
                                    // another line.
                                    loadFirstPage(true, false, order.getLine_id());
                                } else {
                                    view.removeOrder(order);
                                }
                            } else if (baseModelRespBean.getStatus() == -2) { // 超过抢单上限处理.
                                // On status -2 the list is redrawn and the driver is told the
                                // limit is reached: price unit 1 gets a toast, any other unit an
                                // arrears dialog with recharge choices.
                                view.notifyChanged();
                                if (1 == BaseApplication.getmInstance().driverPriceUnit) {
                                    ToastUtil.showToast(context, context.getString(R.string.dispatch_is_over_limit));
                                } else {
                                    OrderOperateUtil.createUserArrears(context, context.getString(R.string.dispatch_is_over_limit)
                                            , context.getString(R.string.recharge_later), context.getString(R.string.recharge_now));
                                }
                            } else {
                                // A failure that carries a server message removes the row, then
                                // shows and speaks the message. Without a message the row stays
                                // and a generic failure toast is shown.
                                if (!TextUtils.isEmpty(baseModelRespBean.getMessage())) {
                                    view.removeOrder(order);
                                    ToastUtil.showToast(context, baseModelRespBean.getMessage());
                                    BaiduTTSUtil.play(baseModelRespBean.getMessage());
                                } else {
                                    view.notifyChanged();
                                    ToastUtil.showToast(context, context.getString(R.string.take_order_fail));
                                }
                            }
                        }
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        // On a request error the rows are kept and the list is only redrawn.
                        if (view != null)
                            view.notifyChanged();
                    }
                }));
    }

    @Override
    void setOrderTypes(int... type) {
        // Replaces the filter with exactly the given values, so an empty call sends an empty type
        // list. It then clears the list and reloads page 1.
        orderTypes.clear();
        for (int value : type) {
            orderTypes.add(value);
        }
        refresh(true, false);
    }

    @Override
    protected void releaseResource() {
    }
}
