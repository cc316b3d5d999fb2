/*
 * Declares the contracts that tie the rental-bill screens to their presenter. Three view
 * interfaces cover the list, the details and the payment screens. One abstract presenter lists
 * every operation those screens call, from loading and refreshing bills to fetching the balance
 * and paying with a chosen type.
 */
package com.dranevo.taxi.activity.mywallet.paycost;

import com.dranevo.api.sdk.model.driver.port.AccountLeftPortBuild;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.base.BaseView;
import com.dranevo.taxi.model.response.PayCostDetailsResponse;
import com.dranevo.taxi.model.response.PayCostResponse;

import java.util.List;

public interface PayCostContract {

    interface PayCostListView extends BaseView {

        void setPayCostData(List<PayCostResponse> data);

        void addPayCostData(List<PayCostResponse> data);
    }

    interface PayCostDetailsView extends BaseView {

        void setPayCostDetails(PayCostResponse payCostResponse, List<PayCostDetailsResponse> data);
    }

    /**
     * One presenter type serves all three views, so each subclass implements every operation, even
     * ones its own screen never calls.
     */
    abstract class Presenter extends BasePresenter {

        //获取租金列表
        protected abstract void getPayCostData();

        //刷新租金列表
        protected abstract void refreshPayCostData();

        //获取租金详情
        protected abstract void getPayCostDetails();

        //获取金钱余额
        protected abstract void getMoneyData();

        //跳转到支付页面
        protected abstract void toPay();

        //发送支付请求
        protected abstract void pay();

        //设置支付方式
        protected abstract void setPayType(int type);
    }

    interface PayView extends BaseView {

        /**
         * Receives the balance reply that PayActivity compares with the shown price.
         */
        void setPayView(AccountLeftPortBuild payBuild);
    }
}
