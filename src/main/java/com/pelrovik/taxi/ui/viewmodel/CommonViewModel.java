/*
 * A view model with no state or commands of its own beyond BaseViewModel.
 */
package com.pelrovik.taxi.ui.viewmodel;

import android.app.Application;

import com.lh.mvvmhabit.base.BaseViewModel;

public class CommonViewModel extends BaseViewModel {


    public CommonViewModel(Application application) {
        super(application);
    }
}
