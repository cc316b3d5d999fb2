/*
 * Turns the home schedule list into the float window's state flags and driver status on the shared
 * GlobalFloatWindowViewModel. updateGlobalFloatData fetches the list and applies it with both
 * display flags false. LiveData.setValue is used, so these calls must run on the main thread.
 */
package com.pelrovik.taxi.utils;

import androidx.lifecycle.Observer;

import com.lh.baseutil.entity.respone.main.HomeScheduleBean;
import com.lh.mvvmhabit.base.CommonModel;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.widget.floatwindow.GlobalFloatWindowViewModel;

import java.util.List;

public class GlobalUtils {

    /**
     * isHasOptionDisPlay decides whether isHasOption is written at all. For an empty list, it also
     * decides whether driverStatus is changed.
     */
    public static void updateGlobalStatus(List<HomeScheduleBean> homeScheduleList, boolean isHasOption, boolean isHasOptionDisPlay) {
        final GlobalFloatWindowViewModel model = MyApplication.getGlobalFloatWindowViewModel();
        if (isHasOptionDisPlay) {
            model.isHasOption.setValue(isHasOption);
        }
        if (homeScheduleList != null && homeScheduleList.size() > 0) {
            boolean isHasOrder = false; //没有拼车单
            boolean hasFreeSchdule = false;
            boolean hasFreeOrder = false;
            boolean hasTaxiOrder = false;
            for (HomeScheduleBean schedule : homeScheduleList) {
                // Type 0 entries are skipped entirely.
                if (schedule.getType() != 0) {
                    if (schedule.getPreview_order() != null) {
                        //有可能是已完成的单子
                        if (schedule.getType() == 9) {
                            // A type-9 entry with a preview counts as an active order only when
                            // its pay status is 1.
                            if (schedule.getPreview_order().getPay_status() ==1){
                                isHasOrder = true;
                            }
                            hasFreeSchdule = true;
                            // Overwritten by each type-9 entry that has a preview, so the last one
                            // wins. With pay statuses 1 then 0, isHasOrder ends true but
                            // hasFreeOrder ends false.
                            hasFreeOrder = schedule.getPreview_order().getPay_status() == 1;
                        } else {
                            // Any other non-zero type with a preview counts as a taxi order and
                            // switches the status to work.
                            hasTaxiOrder = true;
                            isHasOrder = true; //有拼车单
                        }
                    } else if (schedule.getType() == 9) {
                        // A type-9 entry with no preview only marks a free schedule and does not
                        // count as an order.
                        hasFreeSchdule = true;
                    }
                }
            }
            model.isHasFreeSchdule.setValue(hasFreeSchdule);
            model.isHasFreeOrder.setValue(hasFreeOrder);
            model.isHasTaxiOrder.setValue(hasTaxiOrder);
            if (isHasOrder) {
                model.driverStatus.setValue(GlobalFloatWindowViewModel.TYPE_WORK);
            } else {
                model.driverStatus.setValue(GlobalFloatWindowViewModel.TYPE_READY);
            }
        } else {
            // For a null or empty list, isHasFreeSchdule and isHasTaxiOrder are set to false.
            model.isHasFreeSchdule.setValue(false);
            model.isHasFreeOrder.setValue(false);
            model.isHasTaxiOrder.setValue(false);
            if (isHasOptionDisPlay) {
                // For an empty list the status depends only on isHasOption. It is left unchanged
                // when isHasOptionDisPlay is false.
                model.driverStatus.setValue(isHasOption ? 2 : 1);
            }
        }
    }

    public static void updateGlobalFloatData() {
        // Each call registers a new forever observer.
        CommonModel.getInstance().getHomeSchedule().observeForever(new Observer<List<HomeScheduleBean>>() {
            @Override
            public void onChanged(List<HomeScheduleBean> homeScheduleBeans) {
                // With both flags false, isHasOption is never touched, and a null or empty result
                // leaves driverStatus unchanged.
                updateGlobalStatus(homeScheduleBeans, false, false);
            }
        });
    }
}
