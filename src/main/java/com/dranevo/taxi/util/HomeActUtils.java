/*
 * Fetches the home-screen activity banner settings from the server and tells a callback whether to
 * show the banner, which image URL to use and where a tap should lead. getInstance returns one
 * lazily created shared instance. getHomeAct sends a BaseRequest through the encrypted Retrofit
 * client with io_main scheduling, so the callback runs after the response is switched back by that
 * helper. The observer picks the net-car or fastbus image by type and shows the banner only while
 * the current time lies strictly inside the server's start and end times. The success, bad-status
 * and error paths all end in a showHomeAct call, with isShow false when the request or response
 * fails.
 */
package com.dranevo.taxi.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.model.response.HomeActRespone;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;

public class HomeActUtils {

    /**
     * Type values for getHomeAct: only this exact value selects the net-car image, and any other
     * value, not just HOME_TYPE_FASTBUS, selects the fastbus image.
     */
    public static final int HOME_TYPE_NET_CAR = 0;//网约车
    public static final int HOME_TYPE_FASTBUS = 1;

    private static HomeActUtils instance;

    public static HomeActUtils getInstance() {

        if (instance == null) {
            // The second null check inside the class lock stops two threads that both saw null on
            // a first call from each creating their own instance.
            synchronized (HomeActUtils.class) {
                if (instance == null) {
                    instance = new HomeActUtils();
                }
            }
        }
        return instance;
    }


    /**
     * The lint suppression is needed because the disposable returned by subscribeWith is not kept,
     * so this request is never cancelled from here.
     */
    @SuppressLint("CheckResult")
    public void getHomeAct(Context mContext, int type, HomeActCallback callback) {

        BaseRequest request = new BaseRequest(mContext);

        RetrofitEncryptClient.getInstance()
                .getApiService()
                .getHomeAct(request)
                .compose(RxSchedulersHelper
                        .io_main()).
                subscribeWith(new BaseObserver<BaseResponse<HomeActRespone>>(mContext) {
                    @Override
                    public void onNext(BaseResponse<HomeActRespone> response) {
                        String url = "";
                        String start_time;
                        String end_time;
                        // Only status 0 with a non-null result counts as success; any other
                        // response goes to the else branch and hides the banner.
                        if (response != null && response.getStatus() == 0 && response.getResult() != null) {


                            HomeActRespone resultBean = response.getResult();

                            start_time = resultBean.getStart_time();
                            end_time = resultBean.getEnd_time();

                            // When the server sends no image, url stays empty, but isShow can
                            // still come out true if the time window matches.
                            if (resultBean.getImage() != null) {

                                HomeActRespone.ImageBean imageBean = resultBean.getImage();


                                if (type == HOME_TYPE_NET_CAR) {

                                    url = imageBean.getNetcar_url();

                                } else {

                                    url = imageBean.getFastbus_url();
                                }
                            }

                            String jumpurl = resultBean.getUrl();

                            // Both times are parsed with the same pattern, so the server's
                            // start_time and end_time must use the form yyyy-MM-dd HH:mm:ss.
                            long starTime = TimeUtil.getTimeData(start_time, "yyyy-MM-dd HH:mm:ss");
                            long endTime = TimeUtil.getTimeData(end_time, "yyyy-MM-dd HH:mm:ss");

                            long currentDate = System.currentTimeMillis();

                            boolean isShow = false;

                            // Both bounds are exclusive: with start 10:00:00 and end 12:00:00, the
                            // banner shows at 11:00:00 but not at exactly 10:00:00.000 or
                            // 12:00:00.000.
                            if (currentDate > starTime && currentDate < endTime) {

                                isShow = true;


                            }
                            callback.showHomeAct(isShow, url, jumpurl);

                        } else {

                            // url is always still empty here, since it is only assigned inside the
                            // success branch.
                            callback.showHomeAct(false, url, "");
                        }
                    }

                    @Override
                    protected void onError(int code, String msg) {

                        // Network or server errors report the banner as hidden with empty URLs, so
                        // the caller needs no separate error handling.
                        callback.showHomeAct(false, "", "");

                    }
                });


    }

    public interface HomeActCallback {

        void showHomeAct(boolean isShow, String url, String jumpurl);
    }


}
