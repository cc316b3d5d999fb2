package com.lh.mvvmhabit.rxlifecycle3;

import io.reactivex.annotations.Nullable;

/**
 * An exception that can be thrown if the subscription happens outside of the lifecycle.
 */
public class OutsideLifecycleException extends IllegalStateException {

    /**
     * Unchecked, because it extends IllegalStateException.
     */
    public OutsideLifecycleException(@Nullable String detailMessage) {
        super(detailMessage);
    }
}
