/*
 * Asks the server, through the encrypted Retrofit client, for prevalence data tied to a line, a
 * dispatch and the driver's current GPS position, then routes the answer. Depending on the result
 * it opens one of two screens through JumpActivityUtil or reports back through the UploadState
 * callback. The request carries the uid and access token held by BaseApplication, and the reply is
 * handled in the observer's onNext or onError.
 */
package com.dranevo.taxi.util;

import android.content.Context;
import android.text.TextUtils;

import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.driver.returns.PrevalenceInfoRespone;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BasePageResponse;
import com.dranevo.taxi.model.request.GetLineInfoRequest;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;

public class PrevalenceUtil {

    /**
     * Holds the callback of the latest call. Each call replaces it, and every response is
     * delivered to the callback passed with its own call.
     */
    public static UploadState uploadState;

    /**
     * Same as the full overload with isEpidemicPage set to false.
     */
    public static void checkPrevalence(Context context, String line_id, GpsInfo gpsInfo, String dispatched_id, UploadState upLoadState) {
        checkPrevalence(context,line_id,gpsInfo,dispatched_id,upLoadState,false);
    }
    public static void checkPrevalence(Context context, String line_id, GpsInfo gpsInfo, String dispatched_id, UploadState upLoadState,boolean isEpidemicPage) {
        PrevalenceUtil.uploadState = upLoadState;
        GetLineInfoRequest getLineInfoRequest = new GetLineInfoRequest(context);
        getLineInfoRequest.setUid(BaseApplication.getmInstance().getUid());
        getLineInfoRequest.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        // A null or empty id is sent as an empty string, never as null.
        if (!TextUtils.isEmpty(line_id)) {
            getLineInfoRequest.setLine_id(line_id);
        } else {
            getLineInfoRequest.setLine_id("");
        }
        if (!TextUtils.isEmpty(dispatched_id)) {
            getLineInfoRequest.setDispatched_id(dispatched_id);
        } else {
            getLineInfoRequest.setDispatched_id("");
        }
        getLineInfoRequest.setCur_location(gpsInfo);
        RetrofitEncryptClient.getInstance().getApiService().getPrevalenceInfo(getLineInfoRequest)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BasePageResponse<PrevalenceInfoRespone>>(context,false) {
                    @Override
                    public void onNext(BasePageResponse<PrevalenceInfoRespone> result) {
                        // A missing result, missing data or any non-zero status counts as failure.
                        // On success outside the epidemic page, an is_open of "1" opens the
                        // abnormal-handling screen and no callback runs, while any other is_open
                        // passes prevention_id to upLoadSuccess. On the epidemic page the
                        // prevention screen opens and no callback runs.
                        if (result != null && result.getData()!=null && result.getStatus() == 0) {
                            if (!isEpidemicPage) {
                                if (!TextUtils.isEmpty(result.getData().getIs_open()) && result.getData().getIs_open().equals("1")) {
                                    JumpActivityUtil.jumpAbnormalHander(context, result.getData());
                                } else {
                                    upLoadState.upLoadSuccess(result.getData().getPrevention_id());
                                }
                            } else {
                                JumpActivityUtil.jumpEpidemicPrevention(context, result.getData(),true);
                            }
                        } else {
                            upLoadState.upLoadFail();
                        }
                    }

                    @Override
                    protected void onError(int code, String errorMessage) {
                        // Errors reported by BaseObserver end in the same upLoadFail as a bad
                        // status.
                        upLoadState.upLoadFail();
                    }
                });
    }

    /**
     * upLoadFail carries no details, so the callback cannot tell a bad status from an error
     * reported through onError.
     */
    public interface UploadState {

        void upLoadSuccess(String prevention_id);

        void upLoadFail();
    }
}
