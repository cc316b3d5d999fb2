package com.lh.mvvmhabit.http;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx helpers of the http layer.
 */
public class RxUtils {

    /**
     * Runs the request on the IO scheduler and delivers its results on the main thread, where
     * LiveData.setValue may be called. The transformer is raw, so the composed stream can be
     * subscribed with an observer of the envelope's payload (see ApiDisposableObserver).
     */
    public static ObservableTransformer schedulersTransformer() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable observable) {
                return observable.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
