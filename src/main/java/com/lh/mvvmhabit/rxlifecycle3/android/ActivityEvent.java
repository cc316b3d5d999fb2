/*
 * Activity lifecycle callbacks as events, listed in the order they occur.
 */
package com.lh.mvvmhabit.rxlifecycle3.android;

public enum ActivityEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
