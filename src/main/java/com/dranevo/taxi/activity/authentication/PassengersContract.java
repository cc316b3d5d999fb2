/*
 * Pairs the passenger screen's view callbacks with the abstract presenter steps the screen drives.
 * Those steps are reading intent extras, loading passengers and submitting edits.
 */
package com.dranevo.taxi.activity.authentication;

import android.content.Intent;

import com.dranevo.api.sdk.model.driver.returns.PassengerReqBean;
import com.dranevo.api.sdk.model.driver.returns.PassengersBean;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.base.BaseView;

import java.util.List;

public interface PassengersContract {

    /**
     * The presenter fills the list, then sets the header counts, and calls onSubmit once a submit
     * succeeds.
     */
    public interface PassengersView extends BaseView {
        /**
         * 填充数据
         */
        void setPassengers(List<PassengersBean> passengersBeanList);

        /**
         * 设置顶部乘客数量
         *
         * @param totalNum 乘客总数
         * @param adultNum 成人数量
         * @param childNum 儿童数量
         */
        void setTopPassengers(int totalNum, int adultNum, int childNum);

        /**
         * 提交乘客信息成功
         */
        void onSubmit();
    }


    /**
     * The abstract methods are package-private, so only classes in this package can implement or
     * call them.
     */
    public static abstract class PassengersBasePresenter extends BasePresenter {
        /**
         * 加载乘客
         */
        abstract void loadPassengers();

        /**
         * 从Intent获取Bundle
         *
         * @param intent
         */
        abstract void readIntentExtras(Intent intent);

        /**
         * 提交乘客信息
         */
        abstract void submitPassengers(List<PassengerReqBean> list);
    }
}
