/*
 * Base presenter that collects Rx subscriptions in a lazily created CompositeDisposable. close,
 * which the base activity calls in onDestroy, disposes them and then calls the subclass's
 * releaseResource.
 */
package com.dranevo.taxi.fastbus.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 基类Presenter
 */
public abstract class BasePresenter {

    private CompositeDisposable disposables;

    protected abstract void releaseResource();

    /**
     * 关闭
     */
    public void close() {
        closeDisposable();
        // Subscriptions are disposed before subclass resources are released.
        releaseResource();
    }

    /**
     * 清除Disposable
     */
    public void closeDisposable() {
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
    }


    protected void addDisposable(Disposable subscription) {
        // Created on first use, and again after closeDisposable has reset it.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(subscription);
    }
}
