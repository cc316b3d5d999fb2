/*
 * Checks scanned passenger QR tickets and confirms boarding through the encrypted API client, then
 * reports each result to the user through the view, toasts, speech, vibration or a beep. A
 * successful check either refreshes the cached flight or stores the returned order locally and
 * broadcasts a refresh. After a successful check, a null response or an error, a 2-second timer
 * finishes the check screen. A 15-second one-shot timer can raise a code-check dialog, and a
 * 2-second repeating timer drives autofocus. Every subscription goes to addDisposable, and the two
 * timers are also kept in fields so each can be cancelled alone.
 */
package com.dranevo.taxi.fastbus.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.entity.request.CheckTicketRequestBean;
import com.dranevo.taxi.fastbus.entity.request.PassengerRequestBean;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;
import com.dranevo.taxi.fastbus.entity.response.ScanCheckResponse;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.utils.UpdateCachaUtil;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.BaiduTTSUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ScanPresenter extends ScanContract.Presenter {

    private Context     context;
    private ScanContract.View view;
    /**
     * Created on the first failed check and reused for every later beep until releaseResource
     * frees it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Read once in the constructor; its access_token and uid are copied into both request types.
     */
    private Login       login;

    public ScanPresenter(Context context, ScanContract.View view) {
        this.context = context;
        this.view = view;
        login = BaseSDK.getUser(context);
    }

    /**
     * Holds the loadData timer so disCodeCheckDisposable can cancel the pending dialog without
     * touching the other subscriptions.
     */
    private Disposable codeCheckDisposable;
    /**
     * Holds the startAutoFocus interval; it is non-null only while polling is active.
     */
    private Disposable autoFocusDisposable;

    /**
     * 停止自动聚焦轮询
     */
    @Override
    void stopDecoding() {
        //自动聚焦
        if (autoFocusDisposable != null && !autoFocusDisposable.isDisposed()) {
            autoFocusDisposable.dispose();
            // Clearing the field lets startAutoFocus, which calls this first, begin a fresh
            // interval with no earlier one still running.
            autoFocusDisposable = null;
        }
    }

    /**
     * Created on the first check and reused; the five fields set in checkCode are overwritten on
     * every call.
     */
    private CheckTicketRequestBean checkTicketRequest;

    @Override
    void checkCode(String passenger_qr_ticket, String cur_flights_id, final String dispatchedId) {
        if (checkTicketRequest == null) {
            checkTicketRequest = new CheckTicketRequestBean(context);
        }
        checkTicketRequest.setCur_flights_id(cur_flights_id);
        checkTicketRequest.setPassenger_qr_ticket(passenger_qr_ticket);
        checkTicketRequest.setDispatched_id(dispatchedId);
        checkTicketRequest.access_token = login.access_token;
        checkTicketRequest.uid = login.uid;
        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService()
                .checkTicket(checkTicketRequest)
                .compose(RxSchedulersHelper.<BaseResponse<ScanCheckResponse>>io_main())
                .subscribeWith(new BaseObserver<BaseResponse<ScanCheckResponse>>(context, true) {
                    @Override
                    public void onNext(@NonNull BaseResponse<ScanCheckResponse> response) {
                        if (response != null) {
                            // Status 0 is success. If both a flight and an order come back, only
                            // the flight branch runs and the order is not stored.
                            if (response.getStatus() == 0) {
                                if (response.getResult() != null) {
                                    if (response.getResult().getFlight() != null) {
                                        //更新缓存信息
                                        UpdateCachaUtil.updateCache(context, response.getResult().getFlight());
                                    } else if (response.getResult().getOrder() != null) {
                                        // The dispatch id is stamped before serializing, so the
                                        // stored jsonData includes it.
                                        response.getResult().getOrder().dispatched_id = dispatchedId;
                                        response.getResult().getOrder().jsonData = new JsonBuild().setModel(response.getResult().getOrder()).getJsonString1();
                                        OrderListManager.getInstance(context).insert2(response.getResult().getOrder());
                                        // Broadcast after the insert so receivers see the new
                                        // order when they reload.
                                        context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
                                    }
                                    if (!TextUtils.isEmpty(response.getResult().getTts_msg())) {
                                        BaiduTTSUtil.play(response.getResult().getTts_msg());
                                    }
                                }
                                ToastUtil.showToast(context, response.getMessage());
                                // The context is cast to Activity here, so the presenter must be
                                // built with an Activity or this throws ClassCastException.
                                SystemUtil.vibrate((Activity) context, 500);
                                // Success always ends in the delayed finish, whether or not a
                                // result or speech message came back.
                                checkSuccessFinish();
                            } else {
                                // A non-zero status shows the warning and beeps but schedules no
                                // finish, so the screen stays open.
                                view.showWarnDialog(response);
                                //播放声音
                                if (mediaPlayer == null) {
                                    mediaPlayer = MediaPlayer.create(context, R.raw.beep);
                                }
                                mediaPlayer.start();
                            }

                        } else {
                            // A null response is handled like a completed check and closes the
                            // screen after the delay.
                            checkSuccessFinish();
                        }
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        // Any failure reported through BaseObserver also closes the screen after 2
                        // seconds.
                        checkSuccessFinish();
                    }
                }));
    }

    @Override
    void loadData() {
        // Fires once after 15 seconds and asks the view for the code-check dialog unless
        // disCodeCheckDisposable cancels it first.
        Observable
                .timer(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        codeCheckDisposable = d;
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Long aBoolean) {
                        view.showCodeCheckDialog();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Waits 2 seconds on the main thread before view.checkTicketfinish. Both onNext and onError
     * make that call, so the view is finished either way.
     */
    public void checkSuccessFinish() {
        Observable
                .timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        view.checkTicketfinish();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.checkTicketfinish();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 确认乘客登车
     */
    @Override
    void confirmBoarding(String order_id, String passenger_id, final String dispatchedId) {
        // Unlike checkCode, this builds a new request on each call.
        PassengerRequestBean passengerRequestBean = new PassengerRequestBean(context);
        passengerRequestBean.setOrder_id(order_id);
        passengerRequestBean.setPassenger_id(passenger_id);
        passengerRequestBean.setDispatched_id(dispatchedId);
        // Without a login the request is sent without token and uid.
        if (login != null) {
            passengerRequestBean.access_token = login.access_token;
            passengerRequestBean.uid = login.uid;
        }

        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService()
                .driverCheckedAboard(passengerRequestBean)
                .compose(RxSchedulersHelper.<BaseResponse<PassengerBean>>io_main())
                .subscribeWith(new BaseObserver<BaseResponse<PassengerBean>>(context, true) {
                    @Override
                    public void onNext(@NonNull BaseResponse<PassengerBean> response) {
                        // The view is finished as soon as any response arrives, before its status
                        // is examined.
                        view.checkTicketfinish();
                        // On success the cache is updated and the message is both shown and
                        // spoken. On failure it is only shown, and only when it is not empty.
                        if (response != null && response.getStatus() == 0) {
                            //更新缓存
                            UpdateCachaUtil.updateCache(context, response.getResult());
                            ToastUtil.showToast(context, response.getMessage());
                            BaiduTTSUtil.play(response.getMessage());
                        } else if (response != null) {
                            if (!StringUtils.isEmpty(response.getMessage()))
                                ToastUtil.showToast(context, response.getMessage());
                        }
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        // Errors also finish the view, so it is never left waiting.
                        view.checkTicketfinish();
                    }
                }));
    }

    @Override
    public void disCodeCheckDisposable() {
        // A second call, or a call before loadData, does nothing because the field is null.
        if (codeCheckDisposable != null && !codeCheckDisposable.isDisposed()) {
            codeCheckDisposable.dispose();
            codeCheckDisposable = null;
        }
    }

    @Override
    void startAutoFocus() {
        // Stopping any running poll first keeps repeated calls from stacking intervals.
        stopDecoding();
        // The first tick comes after 2 seconds, then every 2 seconds. For example, view.autoFoucs
        // runs at 2s, 4s and 6s until stopDecoding disposes it.
        Observable
                .interval(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        autoFocusDisposable = d;
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        view.autoFoucs();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    protected void releaseResource() {
        // Once released and nulled, a later failed check creates a new player lazily.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
