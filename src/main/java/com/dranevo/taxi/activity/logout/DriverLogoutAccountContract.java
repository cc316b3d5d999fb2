/*
 * Defines how the account-cancellation screen and its presenter talk to each other. The view side
 * shows the bound phone, the submit button state and the outcome of sending a code. The presenter
 * base declares the three actions the screen triggers. Both the interface and the abstract methods
 * are package-private.
 */
package com.dranevo.taxi.activity.logout;

import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.base.BaseView;

interface DriverLogoutAccountContract {

    interface DriverLogoutAccountView extends BaseView {
        /**
         * 显示绑定的手机号码
         */
        void showBindPhone(String phone);


        /**
         * 是否是可点击的状态
         */
        void showBtnEnable(boolean isEnable);

        /**
         * 显示发送验证码的结果
         */
        void showGetCodeSuccess(boolean isSuccess);

    }

    abstract class BaseDriverLogoutAccountPresenter extends BasePresenter {

        /**
         * 发送验证码
         */
        abstract void sendCode(String phone);

        /**
         * 加载用户信息
         */
        abstract void loadInfo();


        /**
         * 提交注销请求
         */
        abstract void submitCancellation(String code);
    }
}
