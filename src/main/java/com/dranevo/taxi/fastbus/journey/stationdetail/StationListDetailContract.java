/*
 * Defines the contract between the station-list detail screen and its presenter. The View renders
 * a scheduled run's details and a tip about leftover orders. The Presenter loads details, finishes
 * the run, pays on a passenger's behalf, refreshes that passenger and submits driver verification.
 */
package com.dranevo.taxi.fastbus.journey.stationdetail;

import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.base.BaseView;
import com.dranevo.taxi.fastbus.entity.response.FlightInfoBean;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;

public interface StationListDetailContract {
    interface View extends BaseView {

        /**
         * 显示详情
         *
         * @param flightInfo     班次信息
         * @param passengerCount 乘客数量
         * @param orderCount     订单数量
         * @param carStatus      车辆状态
         */

        void showDetails(FlightInfoBean flightInfo, int passengerCount, int orderCount, int carStatus);

        /**
         * The presenter calls this when finishing a run reports remaining cross-city orders, in
         * place of closing the screen.
         */
        void showOnlinecarOrderTip();

    }

    abstract class Presenter extends BasePresenter {
        abstract void loadSchedulingDetails(String dispatchedId,String passengers);

        abstract void refreshPassengerInfo();

        abstract void finishFlight(String dispatchedId, String passengers);

        abstract void replacePay(PassengerBean bean);

        abstract void checkDriver(PassengerBean bean);

    }
}
