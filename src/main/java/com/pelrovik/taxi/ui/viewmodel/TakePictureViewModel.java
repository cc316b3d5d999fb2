/*
 * Holds one observable type string, starting empty, and adds no behavior to the base view model.
 */
package com.pelrovik.taxi.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.lh.mvvmhabit.base.BaseViewModel;

public class TakePictureViewModel extends BaseViewModel {
    public MutableLiveData<String> type = new MutableLiveData<>("");

    public TakePictureViewModel(Application application) {
        super(application);
    }
}
