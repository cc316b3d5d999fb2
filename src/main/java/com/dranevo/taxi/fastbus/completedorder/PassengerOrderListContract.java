/*
 * Pairs the order list screen with its presenter: the view adds showDetails to the base view
 * callbacks, and the presenter loads a dispatch's details and places calls.
 */
package com.dranevo.taxi.fastbus.completedorder;

import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.base.BaseView;

import java.util.List;

public interface PassengerOrderListContract {
    interface View extends BaseView {
        void showDetails(List<Object> list);
    }
    abstract class Presenter extends BasePresenter {
        /**
         * Both presenter methods are package-private, so only classes in this package can call
         * them.
         */
        abstract void loadDetails(String dispatchedId, String flightId);
        abstract void callPhone(String orderType, String phone);
    }
}
