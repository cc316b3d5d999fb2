/*
 * Non-cancellable dialog that plays a short progress animation while it asks the server whether
 * the driver already has a face image, then reports the outcome. show resets the state and starts
 * the request and the timer together. Each side records what it knows in loadStatus or
 * animationDone, and whichever side finishes last dismisses the dialog and either calls
 * OnDialogLoadingFinish with faceExists or shows a failure toast. Every subscription goes into one
 * CompositeDisposable, which the dismiss listener clears.
 */
package com.dranevo.taxi.activity.facerecognition;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.model.response.FaceImageStatus;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * - @description : 人脸识别功能开通窗口
 */
public class FaceRecogntionStartDialog extends Dialog {

    private Context context;
    private int progress = 0;
    private int loadStatus;//0,正常，1，加载成功，-1，加载失败
    private ProgressBar progressBar;
    private boolean animationDone;
    /**
     * Set only by a successful response whose result reports an existing image. show resets it, so
     * a value from an earlier run cannot carry over.
     */
    private boolean faceExists;
    private CompositeDisposable disposables;

    OnDialogLoadingFinish loadingFinishListener;


    public FaceRecogntionStartDialog(@NonNull Context context) {
        this(context, 0);
    }

    public FaceRecogntionStartDialog(@NonNull Context context, int themeResId) {
        super(context, com.pelrovik.taxi.R.style.dialog);
        this.context = context;
        initViews();
    }


    private void initViews() {


        setContentView(R.layout.dialog_face_recogntion_start);
        // Neither the back key nor an outside touch can close the dialog, so it stays open until
        // code calls dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);


        progressBar = (ProgressBar) findViewById(R.id.progressbar);


        // Any dismissal disposes the timer and the request, so no callback fires after the dialog
        // has closed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                disposable();
            }
        });
    }


    /**
     * Created lazily because disposable() sets the container to null.
     */
    public void addDosable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void disposable() {
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
    }


    public void getFaceImageStatus() {
        BaseRequest baseRequest = new BaseRequest(context);
        // Assumes a logged-in user; a null from getUser would throw here.
        Login login = BaseSDK.getUser(context);
        baseRequest.uid = login.uid;
        baseRequest.access_token = login.access_token;

        BaseObserver<BaseResponse<FaceImageStatus>> baseObserver
                = new BaseObserver<BaseResponse<FaceImageStatus>>(context) {
            @Override
            public void onNext(BaseResponse<FaceImageStatus> baseResponse) {
                // A null response or a non-zero status counts as failure.
                if (baseResponse == null || baseResponse.getStatus() != 0) {
                    loadStatus = -1;
                } else {
                    loadStatus = 1;
                    if (baseResponse.getResult() != null && baseResponse.getResult().isExist()) {
                        faceExists = true;
                    }
                }
                // If the timer has not finished yet, only the status is stored, and the timer's
                // onComplete reports the result instead.
                if (animationDone) {
                    dismiss();
                    if (loadStatus == 1 && loadingFinishListener != null) {
                        loadingFinishListener.loadingFinish(faceExists);
                    }
                    if (loadStatus == -1) {
                        ToastUtil.showToast(context, context.getString(R.string.open_facerecognition_fail));
                    }
                }
            }

            @Override
            protected void onError(int code, String message) {
                // Same hand-off as onNext: the failure is reported here only if the animation has
                // already ended.
                loadStatus = -1;
                if (animationDone) {
                    dismiss();
                    ToastUtil.showToast(context, context.getString(R.string.open_facerecognition_fail));

                }
            }

        };

        Disposable disposable = RetrofitEncryptClient.getInstance().getApiService()
                .getFaceImageStatus(baseRequest)
                .compose(RxSchedulersHelper
                        .<BaseResponse<FaceImageStatus>>io_main())
                .subscribeWith(baseObserver);
        addDosable(disposable);
    }


    public void setOnDialogLoadingFinish(OnDialogLoadingFinish listener) {
        loadingFinishListener = listener;
    }

    @Override
    public void show() {
        // Clears the subscriptions from any earlier showing before the new request adds its own.
        disposable();
        progress = 0;
        progressBar.setProgress(0);
        loadStatus = 0;
        animationDone = false;
        faceExists = false;
        getFaceImageStatus();


        // 49 ticks, 40ms apart, take about 1.96 seconds. Progress rises by 2 while it is at most
        // 90 and ends at 92 after the 46th tick.
        Observable.interval(40, 40, TimeUnit.MILLISECONDS).take(49)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDosable(d);
                    }

                    @Override
                    public void onNext(Long value) {
                        if (progress <= 90) {
                            progress += 2;
                        }
                        progressBar.setProgress(progress);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // If loadStatus is still 0, the request is pending, so nothing happens
                        // here and the request callback dismisses the dialog later.
                        animationDone = true;
                        if (loadStatus != 0) {
                            dismiss();
                            if (loadStatus == 1) {
                                if (loadingFinishListener != null) {
                                    loadingFinishListener.loadingFinish(faceExists);
                                }
                            } else {
                                ToastUtil.showToast(context, context.getString(R.string.open_facerecognition_fail));

                            }
                        }
                    }

                });
        super.show();
    }


    /**
     * Called only after a successful load, once the dialog is dismissed, with whether a face image
     * exists.
     */
    public interface OnDialogLoadingFinish {
        void loadingFinish(boolean faceExists);
    }
}
