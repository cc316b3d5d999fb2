/*
 * Fetches the order list for one dispatched id through the encrypted Retrofit client and reports
 * to a Back. The request starts inside the constructor, so creating the object is enough to send
 * it. It is not a BaseBBXTask and only borrows its Back type. The call is composed with
 * RxSchedulersHelper.io_main and observed by a BaseObserver built with false. Status 0 counts as
 * success; any other status goes to fail with an empty message and the full response.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.model.request.DispatchedIdListRequest;
import com.dranevo.taxi.model.response.DispatchIdListRespone;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;

import java.util.List;

public class DispatchOrderListTask {
    private String dispatchedId;
    protected BaseBBXTask.Back back;

    public DispatchOrderListTask(Context context, String dispatchedId, BaseBBXTask.Back callback) {
        this.dispatchedId = dispatchedId;
        this.back = callback;
        DispatchedIdListRequest req = new DispatchedIdListRequest(context);
        // Credentials come from BaseApplication here, not from BaseSDK.getUser as in the sibling
        // tasks.
        req.setUid(BaseApplication.getmInstance().getUid());
        req.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        req.setDispatched_id(dispatchedId);
        RetrofitEncryptClient.getInstance().getApiService().getDispatchedIdList(req)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<List<DispatchIdListRespone>>>(context, false) {
                    // Errors reported here go to fail with their code and message.
                    @Override
                    protected void onError(int errCode, String errMsg) {
                        // The payload is null here, unlike the status failure below.
                        callback.fail(errCode, errMsg, null);
                    }

                    @Override
                    public void onNext(BaseResponse<List<DispatchIdListRespone>> dispatchIdListRespone) {
                        LogUtils.e("getDispatchedIdList = " + dispatchIdListRespone);
                        // For example status 0 calls success with the whole BaseResponse, while
                        // status 3 calls fail(3, "", response).
                        if (dispatchIdListRespone != null && dispatchIdListRespone.getStatus() == 0) {
                            callback.success(dispatchIdListRespone);
                        } else {
                            callback.fail(dispatchIdListRespone.getStatus(), "", dispatchIdListRespone);
                        }
                    }
                });
    }

}
