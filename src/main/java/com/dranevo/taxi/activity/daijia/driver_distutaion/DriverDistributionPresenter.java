/*
 * Fetches the drivers around a point for the distribution map. getDriverPosition builds a
 * DriveDistributionInfoBuild with the point, the line id from BaseSDK and a distance range, sends
 * it through the encrypted gateway client on an IO thread and handles the reply on the main
 * thread. A reply with status 0 and a non-null result goes to the view's addMarks; any other reply
 * leaves the map unchanged.
 */
package com.dranevo.taxi.activity.daijia.driver_distutaion;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.driver.substitute.DriveDistributionInfoBuild;
import com.dranevo.api.sdk.model.driver.substitute.DriverDistributionBean;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;

import java.util.List;

public class DriverDistributionPresenter extends DriverDistributionContract.Presenter {
    private DriverDistributionContract.DriverDistributionView view;
    private Context context;

    public DriverDistributionPresenter(Context context, DriverDistributionContract.DriverDistributionView view) {
        this.context = context;
        this.view = view;

    }

    public void getDriverPosition(final Double latitude , final Double longitude ){

        DriveDistributionInfoBuild build = new DriveDistributionInfoBuild(context);
        build.location  = new GpsInfo(latitude.doubleValue(),longitude.doubleValue());
        build.line_id = BaseSDK.getLineId(context);
        build.min_distance = 0;
        // Searches from 0 up to 1000 around the point.
        build.max_distance =1000;

        // The subscription is handed to addDisposable from BasePresenter.
        addDisposable(RetrofitEncryptClient.getInstance().getGatewayApiService().getDesignatedDriverPosition(build)
                //IO 线程请求，主线程回调
                .compose(RxSchedulersHelper.io_main())
                //callback
                .subscribeWith(new BaseObserver<BaseResponse<List<DriverDistributionBean>>>(context,true) {


                    @Override
                    public void onNext(BaseResponse<List<DriverDistributionBean>> response) {
                        //响应成功
                        if (response.getStatus() == 0){

                            if (response.getResult() != null){
                               view.addMarks(response.getResult());
                            }
                        }
                    }

                    // This override does nothing with errors, so the previous markers stay on the
                    // map.
                    @Override
                    protected void onError(int code, String msg) {

                    }


                }));
    }


    @Override
    protected void releaseResource() {

    }
}
