/*
 * Fragment lifecycle callbacks as events, in order from attach to detach.
 */
package com.lh.mvvmhabit.rxlifecycle3.android;

public enum FragmentEvent {
    ATTACH,
    CREATE,
    CREATE_VIEW,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY_VIEW,
    DESTROY,
    DETACH
}
