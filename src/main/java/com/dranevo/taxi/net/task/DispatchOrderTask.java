/*
 * Loads the orders of one dispatched id, refreshes the shared AI info list and reports to a Back.
 * Like DispatchOrderListTask it fires the request from its constructor. It reads credentials
 * through BaseSDK.getUser and sends nothing when the token or uid is empty, in which case neither
 * callback runs.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;
import android.text.TextUtils;

import com.dranevo.api.sdk.model.driver.DispatchOrderBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.model.response.DispatchOrderResponse;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.AIInfoManager;

public class DispatchOrderTask {

    private String dispatchedId;
    protected BaseBBXTask.Back back;

    public DispatchOrderTask(Context context, String dispatchedId, boolean showTint, BaseBBXTask.Back callback) {
        this.dispatchedId = dispatchedId;
        this.back = callback;
        DispatchOrderBuild req = new DispatchOrderBuild(context);
        Login login = BaseSDK.getUser(context);
        req.access_token = login.access_token;
        req.uid = login.uid;
        req.setDispatched_id(dispatchedId);

        // Both values must be non-empty, or the request is skipped silently.
        if (!TextUtils.isEmpty(login.access_token) && !TextUtils.isEmpty(login.uid)) {
            RetrofitEncryptClient.getInstance().getApiService().getdisss(req).compose(RxSchedulersHelper
                    .io_main()).subscribeWith(new BaseObserver<DispatchOrderResponse>(context, showTint) {

                @Override
                protected void onError(int errCode, String errMsg) {
                    // The observer's error code is replaced with -1, so callers see -1 for every
                    // error reported here.
                    callback.fail(-1, errMsg, null);
                }

                @Override
                public void onNext(DispatchOrderResponse orderInfo) {
                    if (orderInfo != null && orderInfo.status == 0) {
                        // The list is cleared on every status-0 response before it is refilled, so
                        // a response without ai_list leaves it empty rather than holding earlier
                        // entries.
                        AIInfoManager.getInstance().getAiInfoListBeans().clear();
                        if (orderInfo != null && orderInfo.result != null && orderInfo.result.ai_list != null) {
                            AIInfoManager.getInstance().setAiInfoListBeans(orderInfo.result.ai_list);
                        }
                        callback.success(orderInfo);
                    } else {
                        // A non-zero status goes to fail with that status, an empty message and
                        // the response.
                        callback.fail(orderInfo.status, "", orderInfo);
                    }
                }
            });
        }

    }


}
