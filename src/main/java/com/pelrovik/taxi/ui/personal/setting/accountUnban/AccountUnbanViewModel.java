/*
 * View model behind the account-unban screen; its activity calls loadData once during initView,
 * after the layout is bound.
 */
package com.pelrovik.taxi.ui.personal.setting.accountUnban;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lh.mvvmhabit.base.BaseViewModel;

public class AccountUnbanViewModel extends BaseViewModel {
    public AccountUnbanViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadData() {

    }
}
