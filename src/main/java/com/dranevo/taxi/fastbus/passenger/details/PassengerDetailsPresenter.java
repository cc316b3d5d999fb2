/*
 * Sends passenger check-in and passenger-details requests and passes the results to the view. Each
 * call first stamps the request with the access token and uid from BaseApplication. It then runs
 * the encrypted Retrofit call with io_main scheduling and registers the subscription through
 * addDisposable. The passenger given to setPassenger fills empty fields in a check-in result and
 * takes the order status from a details load, and both paths write a passenger into the cache
 * through UpdateCachaUtil. A response counts as successful only when its status is 0 and its
 * result is non-null; otherwise the server message, if any, is toasted.
 */
package com.dranevo.taxi.fastbus.passenger.details;

import android.content.Context;
import android.text.TextUtils;

import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.entity.request.PassengerRequestBean;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;
import com.dranevo.taxi.fastbus.entity.response.PassengerDetailsResponseBean;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.utils.UpdateCachaUtil;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.BaiduTTSUtil;

public class PassengerDetailsPresenter extends PassengerDetailsContract.Presenter{
    private Context context;
    private PassengerDetailsContract.View view;
    /**
     * May be null, in which case check-in skips the field merge and a details load skips the cache
     * update.
     */
    private PassengerBean passenger;

    PassengerDetailsPresenter(Context context, PassengerDetailsContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    protected void releaseResource() {
    }

    //乘客签到
    @Override
    void checkPassenger(PassengerRequestBean requestBean) {
        // Overwrites any token or uid the caller already set on the request.
        requestBean.access_token= BaseApplication.getmInstance().getAccess_token();
        requestBean.uid= BaseApplication.getmInstance().getUid();
        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService()
                .driverChecked(requestBean)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<PassengerBean>>(context,true) {
                    @Override
                    public void onNext(BaseResponse<PassengerBean> response) {
                        // A null response, a non-zero status or a missing result all take the
                        // failure branch.
                        if (response != null && response.getStatus() == 0 && response.getResult() != null) {
                            //签到成功
                            if (!TextUtils.isEmpty(response.getResult().getTts_msg())){
                                //播放语音
                                BaiduTTSUtil.play(context,response.getResult().getTts_msg());
                            }
                            // Keeps known values when the server omits them: if the result's
                            // travel code is empty but the stored passenger has one, updateInfo
                            // and the cache receive the stored code instead of an empty one.
                            if (passenger!=null){
                                if (TextUtils.isEmpty(response.getResult().getTravel_code())){
                                    response.getResult().setTravel_code(passenger.getTravel_code());
                                }
                                if (TextUtils.isEmpty(response.getResult().getPay_status())){
                                    response.getResult().setPay_status(passenger.getPay_status());
                                }
                            }
                            view.updateInfo(response.getResult());
                            //更新当前签到乘客并更新列表
                            UpdateCachaUtil.updateCache(context,response.getResult());

                        } else {
                            // A failure with an empty message shows nothing to the user.
                            if (response != null && !StringUtils.isEmpty(response.getMessage())){
                                ToastUtil.showToast(context,response.getMessage());
                            }

                        }
                    }

                    // This handler is empty, so a failed check-in request changes nothing in the
                    // view.
                    @Override
                    protected void onError(int code, String msg) {

                    }
                }));
    }


    //加载乘客详情
    @Override
    void loadPassengerInfo(PassengerRequestBean requestBean, final boolean isShowProgress) {
        requestBean.access_token=BaseApplication.getmInstance().getAccess_token();
        requestBean.uid=BaseApplication.getmInstance().getUid();
        if (view!=null){
            // Every view callback in this request gets the same isShowProgress flag, so the view
            // can end whichever kind of loading it started.
            view.showLoading(isShowProgress);
        }
        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService()
                .getPassengerInfo(requestBean)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<PassengerDetailsResponseBean>>(context,false,false) {
                    @Override
                    public void onNext(BaseResponse<PassengerDetailsResponseBean> response) {
                        // Unlike check-in, each view call here is guarded against a null view.
                        if (response != null && response.getStatus() == 0 && response.getResult() != null) {
                            if (view!=null){
                                view.complete(isShowProgress);
                                view.showInfo(response.getResult());
                                // Only the order status is copied from the details into the stored
                                // passenger before it is cached.
                                if (passenger!= null){
                                    passenger.setOrder_status(response.getResult().getOrder_status());
                                    UpdateCachaUtil.updateCache(context,passenger);
                                }
                            }
                        } else {
                            if (view!=null){

                                // A logical failure shows the empty state even when the server
                                // sent a message, which is then toasted as well.
                                view.showNoData(isShowProgress);
                            }
                            if (response != null && !StringUtils.isEmpty(response.getMessage())){
                                ToastUtil.showToast(context,response.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        if (view!=null){

                            // Transport errors get a separate network-error state, distinct from
                            // showNoData.
                            view.showNetworkErr(isShowProgress);
                        }
                    }
                }));
    }


    /**
     * Stores the reference as given, so later setOrder_status calls change the caller's object
     * too.
     */
    void setPassenger(PassengerBean passenger) {
        this.passenger = passenger;
    }
}
