/*
 * Opens the dialer with the driver service hotline fetched from the server. onCallKF requests line
 * info for the given line id, or for BaseSDK.getLineId when none is given. On a reply or an error
 * it calls dialNumber, which falls back to a fixed number whenever no hotline text is available.
 * The returned Disposable lets callers cancel the request.
 */
package com.dranevo.taxi.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.model.request.GetLineInfoRequest;
import com.dranevo.taxi.model.response.GetLineInfoResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;

import io.reactivex.disposables.Disposable;

public class TelUtil {

    private static void dialNumber(Context context, String phoneNumber) {
        // An empty number is replaced by a fixed fallback, so the dialer always opens with a
        // number.
        if(TextUtils.isEmpty(phoneNumber)){phoneNumber="5550100";}
        // ACTION_DIAL only pre-fills the dialer and the user still presses call; NEW_TASK allows a
        // non-Activity context to start it.
        Intent intent = new Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    public static Disposable onCallKF(Context context){
        return onCallKF(context,null);
    }
    public static Disposable onCallKF(final Context context,String line_id){
        GetLineInfoRequest request =   new GetLineInfoRequest(context);
        if (TextUtils.isEmpty(line_id)){
            request.setLine_id(BaseSDK.getLineId(context));
        }else {
            request.setLine_id(line_id);
        }
       return RetrofitEncryptClient.getInstance().getApiService().getLineInfo( request)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<GetLineInfoResponse>>(context,true,false) {
                    @Override
                    public void onNext(BaseResponse<GetLineInfoResponse> response) {
                        // A null response, a null result or an empty hotline all fall back to the
                        // fixed number.
                        if (response!=null&&response.getResult()!=null&&!TextUtils.isEmpty(response.getResult().getDriver_service_hotline())){
                            dialNumber(context,response.getResult().getDriver_service_hotline());
                        }else {
                            dialNumber(context,null);
                        }

                    }
                    @Override
                    protected void onError(int status, String msg) {
                        // Errors also end in the dialer, with the fallback number.
                        dialNumber(context,null);
                    }
                });
    }
}
