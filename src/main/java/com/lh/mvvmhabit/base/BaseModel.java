/*
 * Funnels RxJava requests through one scheduler transformer, so the upstream work runs on the IO
 * pool and results arrive on the Android main thread. The Consumer-based sendHttpWithMap records
 * each subscription in a shared CompositeDisposable, and onCleared disposes all of them together.
 * The DisposableObserver variant leaves disposal to the caller. Request bodies are built by
 * passing a map through addCommonParams and then into ParamsBuilder.
 */
package com.lh.mvvmhabit.base;

import android.os.Build;
import android.util.ArrayMap;

import androidx.annotation.RequiresApi;

import com.lh.mvvmhabit.http.param.ParamsBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * 基类Model
 */
public class BaseModel implements IModel {
    /**
     * Holds only the subscriptions added by addSubscribe; clear() in onCleared disposes them but
     * leaves the container usable for later requests.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * 在页面销毁的生命周期中调用，可取消网络请求防止内存泄漏
     */
    @Override
    public void onCleared() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * 添加订阅
     * @param disposable
     */
    protected void addSubscribe(Disposable disposable) {
        // Recreates the container if it is null, so adding a subscription never throws here.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * 构建请求体
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected RequestBody buildEmptyRequestBody(){
        return new ParamsBuilder().getEmptyRequestBody().toRequestBody();
    }

    private void addCommonParams(java.util.Map<String,Object> paramsMap){
    }

    /**
     * addCommonParams receives the caller's own map before it is handed to the builder, so any
     * entries added there end up in the same map the caller passed in.
     */
    protected RequestBody buildRequestBody(java.util.Map<String,Object> paramsMap){
        ParamsBuilder paramsBuilder = new ParamsBuilder();

        addCommonParams(paramsMap);

        return paramsBuilder.addParams(paramsMap).build();
    }

    /**
     * 设置线程调度
     * @param <T>
     * @return
     */
    <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                // unsubscribeOn(io) means disposing from the main thread does not run upstream
                // teardown on the UI thread.
                return observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 发网络请求，订阅由observer自行管理
     * @param observable
     * @param disposableObserver
     */
    public <T> void sendHttpWithMap(Observable observable, DisposableObserver<T> disposableObserver){
        // This subscription is never added to mCompositeDisposable, so onCleared does not cancel
        // it; the caller must dispose the observer.
        observable.compose(applySchedulers()).subscribe(disposableObserver);
    }

    /**
     * 发异步网络请求
     * @param observable
     * @param consumer
     * @param <T>
     */

    public <T> void sendHttpWithMap(Observable observable, Consumer<T> consumer){
        // Supplying ErrorComsume as the error callback sends request errors to that consumer
        // rather than leaving the subscription without an error handler.
        Disposable disposable = observable.compose(applySchedulers()).subscribe(consumer, ErrorComsume());
        addSubscribe(disposable);
    }

    /**
     * 默认的error处理
     * @return
     */
    public Consumer<? super Throwable> ErrorComsume(){
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        };
    }
}
