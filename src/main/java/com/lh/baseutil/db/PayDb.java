/*
 * Caches bank details, a bank list and the last chosen recharge pay mode through MMkvUtils. The
 * two bank objects are written with saveData and read back with loadData by class, and the pay
 * mode is a plain int. Each update method writes the same key that its getter reads.
 */
package com.lh.baseutil.db;

import com.lh.baseutil.entity.agent.BankInfoBuild;
import com.lh.baseutil.entity.agent.BankListBuild;
import com.lh.baseutil.utils.MMkvUtils;

import java.util.ArrayList;
import java.util.List;

public class PayDb {

    public static final String DB_BANK_INFO = "db_bank_info";
    public static final String DB_BANK_LIST_INFO = "db_bank_list_info";
    public static final String DB_RECHARGE_LAST_PAY_MODE = "db_recharge_last_pay_mode";

    public static BankInfoBuild getBankInfo() {
        return MMkvUtils.loadData(DB_BANK_INFO, BankInfoBuild.class);
    }

    public static List<BankListBuild.BankCode> getBankList() {
        BankListBuild data = MMkvUtils.loadData(DB_BANK_LIST_INFO, BankListBuild.class);
        // A missing record and a record whose data list is null both yield a new empty list, so
        // callers can iterate without a null check.
        if (data != null && data.data != null) {
            return data.data;
        }
        return new ArrayList<>();
    }

    public static int getRechargeLastPayMode() {
        // 0 is returned until a mode has been saved.
        return MMkvUtils.getIntValue(DB_RECHARGE_LAST_PAY_MODE, 0);
    }

    public static void setRechargeLastPayMode(int mode) {
        MMkvUtils.putIntValue(DB_RECHARGE_LAST_PAY_MODE, mode);
    }

    public static void updateBankInfo(BankInfoBuild bean) {
        MMkvUtils.saveData(DB_BANK_INFO, bean);
    }

    public static void updateBankList(BankListBuild bean) {
        MMkvUtils.saveData(DB_BANK_LIST_INFO, bean);
    }

}
