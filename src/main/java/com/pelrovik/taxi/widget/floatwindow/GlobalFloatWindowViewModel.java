/*
 * Shared LiveData state that SuspendwindowService and AppLifecycleObserver reach through
 * MyApplication. isShowSuspendWindow drives adding and removing the floating window. driverStatus,
 * isTaxi, isHasOption and isHasFreeSchdule choose its text and colours, and the schedule flags are
 * refilled on each tap.
 */
package com.pelrovik.taxi.widget.floatwindow;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lh.baseutil.entity.respone.main.HomeScheduleBean;
import com.lh.mvvmhabit.base.BaseViewModel;

import java.util.List;

public class GlobalFloatWindowViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> isBbxDriver = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isShowSuspendWindow = new MutableLiveData<>(false);
    /**
     * Starts at 1, which equals TYPE_FREE, so the window shows the resting state until a status is
     * set.
     */
    public MutableLiveData<Integer> driverStatus = new MutableLiveData<>(1);
    public MutableLiveData<Boolean> isTaxi = new MutableLiveData<>(false);


    public MutableLiveData<Boolean> isHasFreeSchdule = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isHasFreeOrder = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isHasTaxiOrder = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isHasOption = new MutableLiveData<>(false);

    public MutableLiveData<List<HomeScheduleBean>> homeScheduleList = new MutableLiveData<>();

    /**
     * Values of driverStatus read by refreshViews; any other value is drawn the same way as
     * TYPE_FREE.
     */
    public static final int TYPE_FREE = 1;
    public static final int TYPE_READY = 2;
    public static final int TYPE_WORK = 3;

    public GlobalFloatWindowViewModel(@NonNull Application application) {
        super(application);
    }


}
