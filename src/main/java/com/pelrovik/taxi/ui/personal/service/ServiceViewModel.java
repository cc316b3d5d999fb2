/*
 * Backing view model for the service screen; it keeps no state, and loadData takes no action.
 */
package com.pelrovik.taxi.ui.personal.service;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lh.mvvmhabit.base.BaseViewModel;

public class ServiceViewModel extends BaseViewModel {

    public ServiceViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadData(){
    }

}
