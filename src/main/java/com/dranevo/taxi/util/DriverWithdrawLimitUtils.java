/*
 * Builds the driver withdrawal rule texts and the per-withdrawal channel fee from a rules response
 * fetched from /api/getWithdrawLimit. getWithdrawLimit sends the request, and on status "0"
 * showWithdrawRules stores the response in the singleton's rules field and writes a summary into
 * the pending TextView. buildFeeDescription, isFeeConfigInvalid and getServiceCharge later read
 * that stored field, so until a successful response arrives the fee is empty and the detail text
 * is blank. showWithdrawDialog ties these together: it computes the fee for an amount, shows the
 * withdraw dialog, opens the fee detail sheet on request and forwards confirmation to the caller.
 */
package com.dranevo.taxi.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.dranevo.api.sdk.model.official.driver.DriverBuild;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.model.AgentRequest;
import com.dranevo.taxi.model.DriverServiceCharge;
import com.dranevo.taxi.model.response.WithdrawRulesRespone;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.view.dialog.BottomWithdrawRulesDetailDialog;
import com.dranevo.taxi.view.dialog.DialogWithdraw;

public class DriverWithdrawLimitUtils {

    /**
     * Shared, lazily created instance; because rules and rulesView are instance fields, every
     * caller of getInstance sees the same stored rules and pending view.
     */
    private static DriverWithdrawLimitUtils instance;

    /**
     * View waiting for the next rules response; it is cleared once its own request finishes so the
     * singleton does not keep holding it.
     */
    private TextView rulesView;

    /**
     * Last response with status "0"; null until then, which makes isFeeConfigInvalid true.
     */
    private WithdrawRulesRespone rules;


    /**
     * Maps "1" to "6" to the Chinese numerals for Monday to Saturday; any other value, including
     * "7" or "0", falls through to the Sunday character.
     */
    private String toChineseWeekday(String weekday) {
        switch (weekday) {
            case "1":
                return "一";
            case "2":
                return "二";
            case "3":
                return "三";
            case "4":
                return "四";
            case "5":
                return "五";
            case "6":
                return "六";
            default:
                return "日";
        }
    }


    /**
     * 提现规则详情页
     */
    private String buildFeeDescription() {
        if (isFeeConfigInvalid()) {
            return "";
        }

        String sysFeeList = rules.getSysFeeList();
        StringBuilder sysFeeStr = new StringBuilder();


        if (sysFeeList.contains(",")) {
            int position = 1;
            String[] sysFees = sysFeeList.split(",");
            String currentMoney = "";
            for (String sysFee : sysFees) {
                // Entries without '#' are skipped and do not advance the numbering.
                if (sysFee.contains("#")) {
                    String[] fee = sysFee.split("#");
                    sysFeeStr.append(position + ".单笔提现");
                    if (TextUtils.isEmpty(currentMoney)) {
                        sysFeeStr.append("低于" + fee[0] + "元，" + "需支付").append(
                                fee[1] + "元通道使用费" + "\n");
                    } else {
                        sysFeeStr.append("介于" + currentMoney + "-" + fee[0] + "元，" +
                                "需支付").append(fee[1] + "元通道使用费" + "\n");
                    }
                    // This threshold becomes the lower bound of the next tier and of the final
                    // free tier.
                    currentMoney = fee[0];

                    position++;
                }


            }
            //最后一个
            sysFeeStr.append(position + ".单笔提现超过").append(currentMoney + "元，免收通道使用费");

        } else if (sysFeeList.contains("#")) {
            // A single tier such as "100#2" gives two lines: below 100 pays 2, and above 100 is
            // free.
            String[] fee = sysFeeList.split("#");
            sysFeeStr.append("1.单笔提现").append("低于" + fee[0] + "元，" + "需支付")
                    .append(fee[1] + "元通道使用费" + "\n");
            sysFeeStr.append("2.单笔提现超过").append(fee[0] + "元，" + "免收通道使用费" + "。");
        }


        return sysFeeStr.toString();

    }

    private void showWithdrawRules(WithdrawRulesRespone rules) {
        // Stored so the fee dialog and getServiceCharge use the same response that produced this
        // text.
        this.rules = rules;
        StringBuilder withdrawRules = new StringBuilder();
        withdrawRules.append("1.");
        // withType "0" means a monthly day or range held in withDate, "1" one weekday, and "2"
        // daily; any other value renders withdrawals as forbidden.
        if ("0".equals(rules.getWithType())) {
            withdrawRules.append("每个用户每月").append(rules.getWithDate());

            if (rules.getWithDate().contains("-")) {
                withdrawRules.append("期间，每天能提现");
            } else {
                withdrawRules.append("号，每天能提现");
            }

            withdrawRules.append(rules.getDayTimes() + "次" + "\n");

        } else if ("1".equals(rules.getWithType())) {
            withdrawRules.append("每个用户每周").append(toChineseWeekday(rules.getWithDate())
            ).append("只能提现").append(rules.getDayTimes() + "次" + "\n");

        } else if ("2".equals(rules.getWithType())) {
            withdrawRules.append("每个用户一天只能提现").append(rules.getDayTimes() + "次" + "\n");
        } else {
            withdrawRules.append("当前用户禁止提现" + "\n");
        }
        withdrawRules.append("2.每次提现金额最高为").append(rules.getAmtLmit() + "元。" + "\n");
        withdrawRules.append("3.可提现金额是你的可提现账户金额扣掉欠费金额。" + "\n");

        String sysFeeList = rules.getSysFeeList();


        // Same tier walk as buildFeeDescription, but joined into item 4 with semicolons instead of
        // numbered lines; with no '#' at all, item 4 is omitted.
        if (sysFeeList.contains(",") && sysFeeList.contains("#")) {
            withdrawRules.append("4.");
            String[] sysFees = sysFeeList.split(",");
            String currentMoney = "";
            for (String sysFee : sysFees) {

                if (sysFee.contains("#")) {
                    String[] fee = sysFee.split("#");
                    withdrawRules.append("单笔提现");
                    if (TextUtils.isEmpty(currentMoney)) {
                        withdrawRules.append("低于" + fee[0] + "元，" + "需支付").append(
                                fee[1] + "元通道使用费" + "；");
                    } else {
                        withdrawRules.append("介于" + currentMoney + "-" + fee[0] + "元，" +
                                "需支付").append(fee[1] + "元通道使用费" + "；");
                    }
                    currentMoney = fee[0];
                }
            }
            //最后一个
            withdrawRules.append("单笔提现超过").append(currentMoney + "元，免收通道使用费。");
        } else if (sysFeeList.contains("#")) {
            String[] fee = sysFeeList.split("#");
            withdrawRules.append("单笔提现").append("低于" + fee[0] + "元，" + "需支付")
                    .append(fee[1] + "元通道使用费" + "；"
                    ).append("单笔提现超过").append(fee[0] + "元，" + "免收通道使用费" + "。");
        }


        if (!TextUtils.isEmpty(withdrawRules.toString())) {
            if (rulesView != null) {
                rulesView.setText(withdrawRules.toString());
            }
        }
    }


    /**
     * True when no rules are loaded or the fee list has no tier separator, in which case no fee
     * text or charge is produced.
     */
    private boolean isFeeConfigInvalid() {
        return rules == null
                || TextUtils.isEmpty(rules.getSysFeeList())
                || !rules.getSysFeeList().contains("#");
    }

    private void showRulesDetailDialog(Context context) {
        String description = buildFeeDescription();
        new BottomWithdrawRulesDetailDialog(context, description).show();
    }

    /**
     * Double-checked locking creates one instance on the first call.
     */
    public static DriverWithdrawLimitUtils getInstance() {
        if (instance == null) {
            synchronized (DriverWithdrawLimitUtils.class) {
                if (instance == null) {
                    instance = new DriverWithdrawLimitUtils();
                }
            }
        }

        return instance;
    }

    /**
     * 根据金额获取服务费
     */
    public DriverServiceCharge getServiceCharge(double money) {
        String serviceCharge = "";
        String serviceChargeWan = "";

        // Without loaded rules, an empty charge and threshold are returned even for zero money;
        // only a valid configuration reaches the zero check, which returns null.
        if (isFeeConfigInvalid()) {
            return new DriverServiceCharge(serviceChargeWan, serviceCharge);
        }

        if (money == 0) {
            return null;
        }


        String sysFeeList = rules.getSysFeeList();

        // Example with "100#2,500#1" and money 300: in the first tier, 300 is not below 100; in
        // the second, 300 is at least 100 and below 500, so the charge is "1". The threshold field
        // always ends as the last threshold, here 500, whatever the money.
        if (sysFeeList.contains(",")) {
            String currentMoney = "";
            String[] sysFees = sysFeeList.split(",");
            for (String sysFee : sysFees) {
                if (sysFee.contains("#")) {
                    String[] fee = sysFee.split("#");

                    if (TextUtils.isEmpty(currentMoney)
                            || money >= Double.parseDouble(currentMoney)) {
                        if (money < Double.parseDouble(fee[0])) {
                            serviceCharge = fee[1];
                        }
                    }
                    currentMoney = fee[0];
                    serviceChargeWan = currentMoney;
                }

            }
        } else if (sysFeeList.contains("#")) {
            String[] fee = sysFeeList.split("#");
            if (money < Double.parseDouble(fee[0])) {
                serviceCharge = fee[1];
            }
            serviceChargeWan = fee[0];
        }
        return new DriverServiceCharge(serviceChargeWan, serviceCharge);

    }

    /**
     * Keeps the TextView until the response arrives so it can fill it, replacing any earlier one. Errors are
     * ignored and leave the view unchanged. Only status "0" updates the rules.
     */
    public void getWithdrawLimit(Context context, TextView textView) {
        // Set before the request so the asynchronous response writes into this view.
        this.rulesView = textView;
        AgentRequest request = new AgentRequest(context);
        DriverBuild params = new DriverBuild(context);
        params.driver_id = BaseSDK.getUser(context).uid;
        request.params = params;

        request.domain = "/api/getWithdrawLimit";
        request.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        request.setUid(BaseApplication.getmInstance().getUid());

        RetrofitEncryptClient.getInstance()
                .getApiService()
                .getDriverWithrawLimit(request)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<WithdrawRulesRespone>(context, false) {
                    @Override
                    protected void onError(int code, String error) {
                        // Clears the field only if no later call has replaced the view, so a newer
                        // pending view is kept.
                        if (rulesView == textView) {
                            rulesView = null;
                        }
                    }

                    @Override
                    public void onNext(WithdrawRulesRespone respone) {
                        if ("0".equals(respone.getStatus())) {

                            showWithdrawRules(respone);
                        }
                        if (rulesView == textView) {
                            rulesView = null;
                        }
                    }
                });
    }

    public void showWithdrawDialog(Context context, double money, OnWithdrawCallback callback) {
        // A null result from a zero amount is shown as an empty fee.
        DriverServiceCharge charge = getServiceCharge(money);
        DialogWithdraw dialog = new DialogWithdraw(context)
                .setWithdrawMoney(money)
                .setServiceChargeMoney(charge == null ? "" : charge.getServiceCharge());
        dialog.show();
        // The listener is attached after show; left click does nothing here, the rules link opens
        // the tier breakdown from the stored rules, and the right button calls the caller's
        // callback.
        dialog.setOnDialogWithdrawClickListener(new DialogWithdraw.OnDialogWithdrawClickListener() {
            @Override
            public void onClickLeft() {

            }


            @Override
            public void onClickRulesDetail() {
                showRulesDetailDialog(context);
            }

            @Override
            public void onClickRight() {
                callback.onWithdraw();
            }
        });

    }

    public interface OnWithdrawCallback {
        void onWithdraw();
    }
}
