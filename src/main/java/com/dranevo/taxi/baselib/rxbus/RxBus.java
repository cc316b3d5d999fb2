/*
 * A single process-wide bus. Every post goes into one serialized PublishSubject, and each
 * subscriber gets only objects of the type it asked for, delivered on the main thread. toSubscribe
 * files each subscription under an int group code so that unSubscribe(code) can drop the whole
 * group.
 */
package com.dranevo.taxi.baselib.rxbus;

import android.util.SparseArray;

import com.dranevo.taxi.baselib.net.RxSchedulersHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus of the BBX module. Subscriptions are grouped by a code so a screen can drop all of
 * its own at once with unSubscribe(code).
 */
public class RxBus {
    private static volatile RxBus instance;
    /**
     * Serialized so that post can be called from several threads. A PublishSubject passes on only
     * what is posted after a subscriber joins and replays nothing earlier.
     */
    private final Subject<Object> subject = PublishSubject.create().toSerialized();
    private final SparseArray<CompositeDisposable> disposables = new SparseArray<>();

    private RxBus() {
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

    /**
     * Wrapped in RxBusMessage, so this post reaches only subscribers of RxBusMessage.class, who
     * then read the code themselves.
     */
    public void post(int code, Object obj) {
        subject.onNext(new RxBusMessage(code, obj));
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return subject.ofType(type).compose(RxSchedulersHelper.io_main());
    }

    public <T> Disposable toSubscribe(Class<T> type, int code, Consumer<? super T> onNext) {
        Disposable disposable = toObservable(type).subscribe(onNext);
        // This group code is separate from any RxBusMessage code, and one screen may keep many
        // subscriptions under it.
        synchronized (disposables) {
            CompositeDisposable group = disposables.get(code);
            if (group == null) {
                group = new CompositeDisposable();
                disposables.put(code, group);
            }
            group.add(disposable);
        }
        return disposable;
    }

    public void unSubscribe(int code) {
        synchronized (disposables) {
            CompositeDisposable group = disposables.get(code);
            if (group != null) {
                // clear disposes every subscription in the group before the group is removed. A
                // code with no group does nothing.
                group.clear();
                disposables.remove(code);
            }
        }
    }
}
