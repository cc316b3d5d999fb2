/*
 * Handles the single button of the exit dialog shown for a submit reply with status 602. It opens
 * the scheduling plan screen for fast-bus drivers, otherwise the home page, and in both cases
 * finishes every other activity.
 */
package com.dranevo.taxi.activity.datareport;

import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.baselib.constant.CommonValue;
import com.dranevo.taxi.baselib.util.manager.AppAcitvityManager;
import com.dranevo.taxi.fastbus.scheduleplan.SchedulingPlanActivity;
import com.dranevo.taxi.util.IntentUtil;
import com.dranevo.taxi.view.dialog.MyAlertDailog;

class ExitAppListener implements MyAlertDailog.onClickSingleListener{

    /**
     * Supplies the driver detail and the presenter whose context starts the next screen.
     */
    final ReportSubmitObserver observer;

    ExitAppListener(ReportSubmitObserver observer){
        this.observer = observer;
    }

    @Override
    public void onClickSingle() {
        DriverDetail detail = observer.detail;
        // A null detail, or any other driver type, takes the home-page branch.
        if (detail != null && detail.driver_type == CommonValue.FASTBUS_DRIVER_TYPE)// driver_type 400 跳转排班计划页面
        {
            // The target is started before the other activities are finished, and the target's own
            // class is the one kept.
            IntentUtil.toActivity(observer.presenter.context, SchedulingPlanActivity.class);
            AppAcitvityManager.finishOtherAllActivity(SchedulingPlanActivity.class);
        }
        else
        {
            IntentUtil.toActivity(observer.presenter.context, HomePageActivity.class);
            AppAcitvityManager.finishOtherAllActivity(HomePageActivity.class);
        }
    }
}
