/*
 * Pairs the driver-distribution view, which receives driver positions to draw through addMarks on
 * top of BaseView, with an empty abstract presenter base over BasePresenter.
 */
package com.dranevo.taxi.activity.daijia.driver_distutaion;

import com.dranevo.api.sdk.model.driver.substitute.DriverDistributionBean;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.base.BaseView;

import java.util.List;

public interface DriverDistributionContract {
    interface DriverDistributionView extends BaseView {

        void addMarks(List<DriverDistributionBean> driverPositions);
    }

    abstract class Presenter extends BasePresenter{

    }
}
