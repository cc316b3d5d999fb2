/*
 * Provides one shared event bus: post pushes any object, or a code and payload wrapped in an
 * RxBusMessage, into a single serialized PublishSubject, and toObservable filters that stream by
 * class and moves delivery through RxSchedulersHelper.io_main. toSubscribe subscribes a consumer
 * and files its Disposable under an int code, so unSubscribe can later dispose every subscription
 * registered with that code at once. The subject does not replay, so a subscriber only sees events
 * posted after it subscribes.
 */
package com.lh.baseutil.rxbus;

import android.util.SparseArray;

import com.lh.base.utils.RxSchedulersHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/************************************************************
 *Context:  RxBus class (Eventbus)
 ************************************************************/
public class RxBus {

    private final Subject<Object> subject;
    private static volatile RxBus instance;
    /**
     * Created by the first toSubscribe call; maps each code to the CompositeDisposable holding
     * every subscription registered under it.
     */
    private SparseArray<CompositeDisposable> disposables;


    private RxBus() {
        // toSerialized method convert to thread security
        subject = PublishSubject.create().toSerialized();
    }


    public static RxBus getDefault() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }


    public void post(Object obj) {
        subject.onNext(obj);
    }
    public void post(int code,Object obj) {
        subject.onNext(new RxBusMessage(code,obj));
    }


    public <T> Observable<T> toObservable(Class<T> type) {
        // ofType passes only instances of type, so subscribing to RxBusMessage delivers every
        // coded post whatever its code, and the receiver must check getCode itself.
        return subject.ofType(type).compose(RxSchedulersHelper.io_main());
    }

    public <T> Disposable toSubscribe(Class<T> type ,int code, Consumer<? super T> onNext){
        Disposable disposable = toObservable(type).subscribe(onNext);
        if(disposables == null){
            disposables = new SparseArray<>();
        }
        CompositeDisposable compositeDisposable = disposables.get(code);
        if(compositeDisposable!=null){
            compositeDisposable.add(disposable);
        }else{
            compositeDisposable  = new CompositeDisposable();
            compositeDisposable.add(disposable);
            disposables.put(code,compositeDisposable);
        }
        return disposable;
    }



    public void unSubscribe(int tag){
        if(disposables == null){
            return;
        }

        CompositeDisposable disposable = disposables.get(tag);
        if(disposable!=null){
            // clear disposes every subscription in the group; removing the entry makes a later
            // toSubscribe with the same code start a fresh group.
            disposable.clear();
            disposables.remove(tag);
        }
    }
}
