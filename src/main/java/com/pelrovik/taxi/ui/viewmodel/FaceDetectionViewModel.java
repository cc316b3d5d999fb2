/*
 * Adds no state or behavior; the constructor only passes the application upward.
 */
package com.pelrovik.taxi.ui.viewmodel;

import android.app.Application;

import com.lh.mvvmhabit.base.BaseViewModel;

public class FaceDetectionViewModel extends BaseViewModel {
    public FaceDetectionViewModel(Application application) {
        super(application);
    }
}
