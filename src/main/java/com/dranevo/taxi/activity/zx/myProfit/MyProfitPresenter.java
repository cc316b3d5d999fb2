/*
 * Loads one page of profit-share records through the encrypted Retrofit client and keeps every
 * loaded page in mDataList. Page 1 clears the list, and later pages append to it. The loaded size
 * plus the new page is compared with the response's total count, which picks the status code the
 * view uses to finish refreshing or loading more. Errors and non-zero statuses show a toast.
 */
package com.dranevo.taxi.activity.zx.myProfit;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.exception.BaseJavaResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.model.AgentRequest;
import com.dranevo.taxi.model.request.MyProfitInfoRequest;
import com.dranevo.taxi.model.response.MyProfitInfoRespone;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;

import java.util.ArrayList;
import java.util.List;

public class MyProfitPresenter extends MyProfitContract.MyProfitBasePresenter {

	public static final int REFRESH_STATUS_FINISH = 1;
	public static final int REFRESH_STATUS_FINISH_LOAD_MORE = 2;
	public static final int REFRESH_STATUS_FINISH_LOAD_MORE_WITH_NO_MORE_DATA = 3;
	public static final int REFRESH_STATUS_FINISH_NO_MORE_DATA = 4;
	/**
	 * Rows requested per page.
	 */
	public static final int count = 10;
	private Context context;
	private MyProfitContract.MyProfitView view;
	/**
	 * The view receives this same list object on every update, not a copy.
	 */
	public List<MyProfitInfoRespone> mDataList = new ArrayList<>();

	public MyProfitPresenter(Context context, MyProfitContract.MyProfitView view) {
		this.context = context;
		this.view = view;
	}

	@Override
	public void getMyProfitInfo(int page) {
		Login mUser = BaseSDK.getUser(context);
		final AgentRequest<MyProfitInfoRequest> request = new AgentRequest<>(context);
		request.uid = mUser.uid;
		request.access_token = mUser.access_token;
		request.domain = "/openCharge/getCiticShareInfoList";
		MyProfitInfoRequest body = new MyProfitInfoRequest();
		body.setDriver_id(mUser.uid);
		body.setPage(page);
		body.setRows(count);
		request.params = body;

		view.showLoading(true);
		// The subscription is registered through addDisposable on the base presenter.
		addDisposable(RetrofitEncryptClient.getInstance()
				.getApiService()
				.getProfitInfoList(request)
				.compose(RxSchedulersHelper.<BaseJavaResponse<List<MyProfitInfoRespone>>>io_main())
				.subscribeWith(new BaseObserver<BaseJavaResponse<List<MyProfitInfoRespone>>>(context) {
					@Override
					public void onNext(BaseJavaResponse<List<MyProfitInfoRespone>> myProfitInfoResponeBaseJavaResponse) {
						view.complete(true);
						// Status 0 is success; any other status shows the server message and
						// reports that no more data exists.
						if (myProfitInfoResponeBaseJavaResponse.getStatus() == 0) {
							if (myProfitInfoResponeBaseJavaResponse.getData() != null) {
								List<MyProfitInfoRespone> dataList = myProfitInfoResponeBaseJavaResponse.getData();
								// With a total of 25 and 10 rows per page: page 1 gives 0+10<25,
								// FINISH; page 2 gives 10+10<25, LOAD_MORE; page 3 gives 20+5>=25,
								// LOAD_MORE_WITH_NO_MORE_DATA.
								if (page == 1) {
									mDataList.clear();
									// Right after clear the size is 0, so only this page counts
									// towards getCount().
									if (mDataList.size() + dataList.size() >= myProfitInfoResponeBaseJavaResponse.getCount()) {
										view.showRefreshStatus(REFRESH_STATUS_FINISH_NO_MORE_DATA);
									} else {
										view.showRefreshStatus(REFRESH_STATUS_FINISH);
									}
								} else {
									// The size is taken before this page is appended, so this page is added to it.
									if (mDataList.size() + dataList.size() >= myProfitInfoResponeBaseJavaResponse.getCount()) {
										view.showRefreshStatus(REFRESH_STATUS_FINISH_LOAD_MORE_WITH_NO_MORE_DATA);
									} else {
										view.showRefreshStatus(REFRESH_STATUS_FINISH_LOAD_MORE);
									}
								}
								// The page is appended only after the status is chosen, so the
								// size checks above see the list without it.
								mDataList.addAll(myProfitInfoResponeBaseJavaResponse.getData());
								view.showMyProfitInfo(mDataList);
							} else {
								// Null data is reported as FINISH even for a load-more page.
								view.showRefreshStatus(REFRESH_STATUS_FINISH);
							}
						} else {
							ToastUtil.showToast(context, myProfitInfoResponeBaseJavaResponse.getMessage());
							view.showRefreshStatus(REFRESH_STATUS_FINISH_NO_MORE_DATA);
						}
					}

					@Override
					public void onError(int errCode, String errStr) {

						// A failure ends loading and reports no more data for both refresh and
						// load-more requests.
						view.complete(true);
						ToastUtil.showToast(context, errStr);
						view.showRefreshStatus(REFRESH_STATUS_FINISH_NO_MORE_DATA);
					}
				})
		);
	}

	@Override
	protected void releaseResource() {

	}
}
