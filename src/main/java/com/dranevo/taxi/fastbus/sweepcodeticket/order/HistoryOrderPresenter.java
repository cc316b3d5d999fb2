/*
 * Loads one page of scan order history and sends the result to the view. getListData signals
 * loading, then builds a request from the user's uid and token with page and page size as strings.
 * It sends the request through the encrypted Retrofit client with the io_main schedulers and hands
 * the subscription to addDisposable. The page number captured by the callback decides whether rows
 * replace or extend the list. The user is read once in the constructor and reused for every
 * request.
 */
package com.dranevo.taxi.fastbus.sweepcodeticket.order;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.entity.request.HistoryOrderRequest;
import com.dranevo.taxi.fastbus.entity.response.HistoryOrderResponse;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;

public class HistoryOrderPresenter extends HistoryOrderContract.Presenter {

    protected Context mContext;
    private HistoryOrderContract.View view;
    /**
     * Must be non-null when getListData runs, because its uid and access_token go into every
     * request.
     */
    private Login user;

    public HistoryOrderPresenter(Context context, HistoryOrderContract.View view) {
        mContext = context;
        this.view = view;
        user = BaseSDK.getUser(context);
    }

    @Override
    protected void getListData(final int page, int pageSize) {
        // Called before the request so the view resets its footer and shows the loader when the
        // list is empty.
        view.showLoading(false);
        HistoryOrderRequest request = new HistoryOrderRequest(mContext);
        request.setUid(user.uid);
        request.setAccess_token(user.access_token);
        request.setPage(String.valueOf(page));
        // epage carries the page size.
        request.setEpage(String.valueOf(pageSize));
        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService()
                .getScanList(request)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<HistoryOrderResponse>>(mContext, false, true) {
                    @Override
                    public void onNext(BaseResponse<HistoryOrderResponse> response) {
                        // Only status 0 counts as success; a null response or any other status
                        // goes to the else branch.
                        if (response != null && response.getStatus() == 0) {
                            // A non-empty list reaches the view, and an empty first page clears it. An
                            // empty later page calls nothing, so the rows and the view's page stay as
                            // they were.
                            if (response.getResult() != null && response.getResult().getList() != null && response.getResult().getList().size() > 0) {
                                // Stops the indicators and hides the overlay before the rows are
                                // handed over.
                                HistoryOrderPresenter.this.view.complete(false);
                                if (page == 1) {
                                    HistoryOrderPresenter.this.view.setListData(response.getResult().getCount(), response.getResult().getList());
                                } else {
                                    HistoryOrderPresenter.this.view.setMoreData(response.getResult().getCount(), response.getResult().getList());
                                }
                            } else {
                                // On page 1 with no rows, setListData(0, null) empties the adapter
                                // and sets no-more, since 0 < 10. showNoData then stops the
                                // indicators and shows the empty overlay, because the adapter
                                // count is now 0.
                                if (page == 1) {
                                    HistoryOrderPresenter.this.view.setListData(0, null);
                                    HistoryOrderPresenter.this.view.showNoData(false);
                                }
                            }
                        } else {
                            // The rows and page are left unchanged; a toast appears only when the
                            // server sent a non-empty message.
                            HistoryOrderPresenter.this.view.complete(false);
                            if (response != null && !StringUtils.isEmpty(response.getMessage())) {
                                ToastUtil.showToast(HistoryOrderPresenter.this.mContext, response.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String errorMessage) {
                        // A failed call leaves page unchanged, so the next load-more or reload
                        // asks for the same page.
                        HistoryOrderPresenter.this.view.showNetworkErr(false);
                    }
                }));
    }

    /**
     * Left empty: the presenter holds nothing of its own besides the subscriptions getListData
     * passes to addDisposable.
     */
    @Override
    protected void releaseResource() {

    }

}
