/*
 * Uploads a driven path. The background step flattens the LatLonPoint list into a polyline string
 * on the shared DriverPathBuild, and onPostExecute then sends that build through the gateway's
 * realLocation call. This order matters because the upload reads pathBuild.polylines. The task's
 * own result is an unused empty string, and onSuccess does nothing.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;
import android.util.Log;

import com.amap.api.services.core.LatLonPoint;
import com.dranevo.api.sdk.model.driver.DriverPathBuild;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;

import java.util.List;

public class DriverMapPathUploadTask extends BaseBBXTask {

    DriverPathBuild pathBuild;
    List<LatLonPoint> points = null;
    StringBuilder polylines = null;

    public DriverMapPathUploadTask(Context context, List<LatLonPoint> points, DriverPathBuild pathBuild) {
        super(context);
        this.points = points;
        this.pathBuild = pathBuild;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // "lng,lat;" for each point
        polylines = new StringBuilder("");
        // Two points with longitude 116.3, latitude 39.9 and longitude 116.4, latitude 40.0 become
        // "116.3,39.9;116.4,40.0;". Longitude comes first and each pair ends with a semicolon; an
        // empty list gives "".
        points.stream().forEach(point -> {
            polylines.append(point.getLongitude()).append(",").append(point.getLatitude()).append(";");
        });
        pathBuild.polylines = polylines.toString();

        return "";
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);

        // This runs after doInBackground has filled polylines. The Rx call is composed with
        // io_main for its scheduling.
        RetrofitEncryptClient.getInstance().getGatewayApiService().realLocation(pathBuild)
                .compose(RxSchedulersHelper.io_main()).
                subscribeWith(new BaseObserver<BaseResponse>(context, true) {
                    @Override
                    public void onNext(BaseResponse resb) {
                        Log.d("data", resb.getMessage());
                    }

                    // Upload errors are ignored; only a successful response's message is logged
                    // under the "data" tag.
                    @Override
                    protected void onError(int type, String desc) {

                    }
                });
    }

    @Override
    public void onSuccess(Object obj) {
    }

}
