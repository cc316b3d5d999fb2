/*
 * Defines the two sides of the wallet screen. View is called with display-ready strings, or with
 * the raw bill for showTodayBill to format. Prensenter lists the load operations and the result
 * handler that the activity calls.
 */
package com.dranevo.taxi.activity.mywallet;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.model.response.DriverTodayBillResponse;

public interface MyWalletContract {

    interface View {

        void showAccountBalance(String availBalance, String withdrawalBalance, String arrearageBalance);

        void showWaitBalance(String waitBalance);

        /**
         * The bill arrives unformatted; the view does the parsing and arithmetic.
         */
        void showTodayBill(DriverTodayBillResponse bill);

        void showPayCost(String pay_cost);
    }

    abstract class Prensenter extends BasePresenter {

        abstract void loadAccountBalance();

        abstract void loadTodayBill();

        abstract void loadPayCost();

        abstract void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    }
}
