/*
 * Defines the agreement between the withdrawal screen and its presenter: shared status codes, the
 * callbacks the view must offer, and the operations the presenter must supply. The activity calls
 * the presenter methods, and the presenter answers through MineWithdrawalView.
 */
package com.dranevo.taxi.activity.withdrawal;

import android.view.View;
import android.widget.EditText;

import com.dranevo.api.sdk.model.driver.order.BankCiticInfo;
import com.dranevo.api.sdk.model.driver_account.BbxWithdraw;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.base.BaseView;

public interface NewMineWithdrawalContract {

    String BANK_CARD_STATUS_REGISTED = "0"; // 已经开户
    String BANK_CARD_STATUS_UNBIND = "1";// 已经注册但是没有绑定银行卡
    /**
     * This is the only status for which the activity's setApplyBtnIsEnable can leave the apply
     * button enabled.
     */
    String BANK_CARD_STATUS_BINDED = "2";// 已经注册且绑定了银行卡
    String BANK_CARD_STATUS_UNREGIST = "3";// 没有注册
    String ALIPAY_STATUS_UNREGIST = "ALIPAY";

    /**
     * The presenter drives the screen through these callbacks; each one only updates views or
     * launches screens.
     */
    interface MineWithdrawalView extends BaseView {

        // 提现成功
        void applyWithdrawSuccess(double bbxOrderAmt, BbxWithdraw data);
        // 回调设置个人余额提现限额
        void setAmtLimit(double amtLimit);
        // 回调设置银行卡张数
        void setBankCardNums(int bankCardNums);
        // 回调设置司机余额
        void setMineBalance(double mineBalance);
        // 回调设置服务费限制
        void setServiceChargeNote(double amount);
        // 回调设置全部提现金额
        void setWithdrawMoneyAll(String withdrawMoneyAll);
        // 配置银行卡信息
        void setBankCardInfo(BankCiticInfo.ListBean bankCardInfo);
        // 设置提现按钮是否可以点击
        void setApplyBtnIsEnable(boolean isEnable);
        // 处理银行卡没有绑定信息
        void setBankCardNoBind(boolean isEnable);
        // 回调设置可提现金额
        void setWithdrawCashStatus(boolean status);
    }

    /**
     * These abstract methods have package-private access, so a concrete presenter has to live in
     * this package to implement them.
     */
    abstract class NewMineWithdrawalBasePresenter extends BasePresenter {
        // 加载银行卡信息
        abstract void loadBankCards();
        // 设置提现按钮背景颜色
        abstract void setApplyButtonColor(View v, int color);
        // 刷新司机余额
        abstract void refreshBalance();
        // 加载司机数据
        abstract void loadDriverInfo();
        // 监听提现输入框
        abstract void watchAmountInput(EditText etAmountInput);
        // 获取当前司机所有的银行卡数据
        abstract BankCiticInfo getBankCiticInfo();
        // 获取银行名称
        abstract String getBankName(String bankCode);
        // 获取银行图标
        abstract int getBankIconResId(String bankCode);
        // 获得司机余额
        abstract double getBalance();
        // 申请提现
        abstract void applyWithdraw(String amount);
        // 全部提现
        abstract void withdrawAll();
    }

}
