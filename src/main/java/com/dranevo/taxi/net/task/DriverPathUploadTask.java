/*
 * Uploads a navigation path. The background step flattens the NaviLatLng list into a polyline
 * string on the shared DriverPathBuild, and onPostExecute then sends that build through the
 * gateway's realLocation call. The string must exist before the upload reads pathBuild.polylines.
 * The task's own result is an unused empty string, and onSuccess is empty.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;
import android.util.Log;

import com.amap.api.navi.model.NaviLatLng;
import com.dranevo.api.sdk.model.driver.DriverPathBuild;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;

import java.util.List;

public class DriverPathUploadTask extends BaseBBXTask {

    DriverPathBuild pathBuild;
    List<NaviLatLng> points = null;
    StringBuilder polylines = null;

    public DriverPathUploadTask(Context context, List<NaviLatLng> points, DriverPathBuild pathBuild) {
        super(context);
        this.points = points;
        this.pathBuild = pathBuild;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // "lng,lat;" for each point
        polylines = new StringBuilder("");
        // Longitude comes before latitude and every pair ends with ";". For example, points (lng
        // 120.1, lat 30.2) and (lng 120.3, lat 30.4) give "120.1,30.2;120.3,30.4;". No points give
        // "".
        points.stream().forEach(point -> {
            polylines.append(point.getLongitude()).append(",").append(point.getLatitude()).append(";");
        });
        pathBuild.polylines = polylines.toString();

        return "";
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);

        // This runs after doInBackground has set polylines. The request is composed with the
        // io_main scheduler helper.
        RetrofitEncryptClient.getInstance().getGatewayApiService().realLocation(pathBuild)
                .compose(RxSchedulersHelper.io_main()).
                subscribeWith(new BaseObserver<BaseResponse>(context, true) {
                    @Override
                    public void onNext(BaseResponse resb) {
                        Log.d("data", resb.getMessage());
                    }

                    // Failures are ignored; only a successful response's message is logged.
                    @Override
                    protected void onError(int type, String desc) {

                    }
                });
    }

    @Override
    public void onSuccess(Object obj) {
    }

}
