package com.lh.mvvmhabit.base;

/**
 * A model layer whose pending work is released when its page goes away.
 */
public interface IModel {
    /**
     * Called when the owning ViewModel is cleared.
     */
    void onCleared();
}
