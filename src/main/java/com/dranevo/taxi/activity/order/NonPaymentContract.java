/*
 * Defines what the unpaid-orders view must show and what its presenter must offer: loading orders,
 * acting on a slid order and calling the phone number of an order.
 */
package com.dranevo.taxi.activity.order;

import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.base.BaseView;
import com.dranevo.taxi.model.response.OrderResponse;

import java.util.List;

public interface NonPaymentContract {
    interface NonPaymentView extends BaseView {
        void setNoData(boolean is);
        void setOrderList(List<OrderResponse> data);
    }

    abstract class NonPaymentBasePresenter extends BasePresenter {
        abstract void requestOrders(boolean refresh);
        abstract void swipeOrder(OrderResponse response);
        abstract void callPhone(OrderResponse order, String phone);
    }
}
