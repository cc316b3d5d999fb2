/*
 * Pairs a view that receives the loaded entries as a List<Object>, the element type the adapter
 * takes, with a presenter that loads them by travel code and ride id.
 */
package com.dranevo.taxi.fastbus.passenger;

import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.base.BaseView;

import java.util.List;

public interface ContractPassengerListContract {

    interface View extends BaseView {

        void showDetails(List<Object> details);

    }

    abstract class Presenter extends BasePresenter {

        abstract void fetchPassengers(String travelCode, String rideId);

        abstract void fetchPassengerDetail(String travelCode, String rideId);

    }
}
