/*
 * Declares the paired view and presenter for the substitute-driver order screen. The view is told
 * when a load finishes or should clear. The presenter fetches orders, navigates, calls, reports
 * arrival and cancels.
 */
package com.dranevo.taxi.activity.daijia.order.mydriver;

import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.base.BaseView;

public interface MySubstituteDriverContract {
    interface MySubstituteDriverView extends BaseView{
        void clearView();
        void loadDataComplete();
    }

    abstract class Presenter extends BasePresenter{
        //请求代驾
        abstract void getData();

        //导航
        abstract void startNavi(Order order);


        //拨打电话
        abstract  void callPhone(Order order,String phone);

        //到达上车点
        abstract void arrive(Order order);

        //取消订单
        abstract void cancelOrder(String orderId);
    }

}
