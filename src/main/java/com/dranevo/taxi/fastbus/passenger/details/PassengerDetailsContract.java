/*
 * Declares the passenger details screen's view/presenter pair. The view either shows a full
 * details response or refreshes one passenger after check-in, and the presenter sends the check-in
 * and details-load requests.
 */
package com.dranevo.taxi.fastbus.passenger.details;

import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.base.BaseView;
import com.dranevo.taxi.fastbus.entity.request.PassengerRequestBean;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;
import com.dranevo.taxi.fastbus.entity.response.PassengerDetailsResponseBean;

public interface PassengerDetailsContract {
    interface View extends BaseView {

        void updateInfo(PassengerBean passengerBean);

        void showInfo(PassengerDetailsResponseBean info);
    }

    abstract class Presenter extends BasePresenter {
        abstract void checkPassenger(PassengerRequestBean requestBean);

        abstract void loadPassengerInfo(PassengerRequestBean requestBean, boolean isShowProgress);
    }
}
