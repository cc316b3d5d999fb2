/*
 * Drives the driver's cash-withdrawal screen: it shows the bound bank card, the balance and the
 * withdrawal rules, and it sends the entered amount to the presenter. NewMineWithdrawalPresenter
 * does the loading and the checks, and it calls back into this activity through the
 * MineWithdrawalView methods to update the views. The presenter's BankCiticInfo holds the shared
 * state: the selected card number and code, the bind status and the multi-card flag. Clicks,
 * dialog callbacks and activity results go back to the presenter to reload cards or the balance.
 */
package com.dranevo.taxi.activity.withdrawal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.driver.order.BankCiticInfo;
import com.dranevo.api.sdk.model.driver_account.BbxWithdraw;
import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.MineGetCashSuccessActivity;
import com.dranevo.taxi.activity.WebActivity;
import com.dranevo.taxi.activity.bankcard.NewAddBankCardActivity;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.UserDb;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.DriverServiceCharge;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.DriverWithdrawLimitUtils;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.WebviewUtil;
import com.dranevo.taxi.view.dialog.BottomBankCardDialog;
import com.example.Util.ClickFilter;

import java.util.ArrayList;
import java.util.List;

public class NewMineWithdrawalActivity extends BaseAppCompatActivity implements NewMineWithdrawalContract.MineWithdrawalView {

    @BindView(R.id.tv_apply_withdraw)
    TextView tvApplyWithdraw;
    @BindView(R.id.tv_bank_card_nums)
    TextView tvBankCardNums;
    @BindView(R.id.tv_bank_card_no)
    TextView tvBankCardNo;
    @BindView(R.id.tv_bank_card_name)
    TextView tvBankCardName;
    @BindView(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    @BindView(R.id.ll_bank_card)
    LinearLayout llBankCard;
    @BindView(R.id.ll_no_bank_card)
    LinearLayout llBankCardAdd;
    @BindView(R.id.tv_bank_card_account)
    TextView tvBankCardAccount;
    @BindView(R.id.tv_withdraw_cash)
    TextView tvWithdrawCash;
    @BindView(R.id.edit_withdraw_money)
    EditText editWithdrawMoney;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_rule_detail)
    TextView tvRuleDetail;
    @BindView(R.id.tv_withdraw_charge_note)
    TextView tvWithdrawChargeNote;

    /**
     * Created in initData and returned by getmPresenter, so it is null until initData has run.
     */
    private NewMineWithdrawalPresenter presenter;

    /**
     * Request code for the add-card screen; an OK result reloads the card list in
     * onActivityResult.
     */
    private static final int REQUEST_ADD_CARD = 1;
    /**
     * Request code whose OK result refreshes the balance and clears the amount field.
     */
    private static final int REQUEST_REFRESH = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so it is already in place for whatever
        // that method does with the views.
        setContentView(R.layout.activity_new_mine_withdrawal);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        this.setTopTitle(getString(R.string.withdraw_cash));
        this.setTopRightTxt(getString(R.string.help));
        // The hint gets an absolute 15dp size across its whole length, so the hint can use a
        // different size from the typed text.
        SpannableString ss = new SpannableString(getString(R.string.get_cash_money_hint));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editWithdrawMoney.setHint(new SpannedString(ss));
        if (getIntent() != null) {
            // The rule view is shown only when the launching intent carries FROM_WEB set to true;
            // a missing extra counts as false and hides it.
            tvRule.setVisibility(getIntent().getBooleanExtra(WebviewUtil.FROM_WEB, false) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The activity is passed both as the context and as the view that receives the presenter's
        // callbacks.
        presenter = new NewMineWithdrawalPresenter(this, this);
        // The apply button starts in the disabled colour until setApplyBtnIsEnable enables it.
        presenter.setApplyButtonColor(tvApplyWithdraw, Color.parseColor("#CCCCCC"));
        // 加载银行卡数据
        presenter.loadBankCards();
        // 加载司机数据
        presenter.loadDriverInfo();
        // 刷新司机余额
        presenter.refreshBalance();
        // 监听提现金额输入框
        presenter.watchAmountInput(editWithdrawMoney);

        // 获取提现限额
        DriverWithdrawLimitUtils.getInstance().getWithdrawLimit(this, tvRuleDetail);
    }

    @Override
    public void showLoading(boolean isLoading) {
        if (isLoading) {
            showLoadingDialog();
        }
    }

    @Override
    public void showNetworkErr(boolean isShow) {

    }

    @Override
    public void showNoData(boolean isShow) {

    }

    @Override
    public void complete(boolean isNetData) {
        // Only a finished network load closes the loading dialog that showLoading(true) opened.
        if (isNetData) {
            dismissLoadingDialog();
        }
    }

    @Override
    protected BasePresenter getmPresenter() {
        return presenter;
    }

    @Override
    protected void onTopRightBtnClick() {
        super.onTopRightBtnClick();
        Bundle bd = new Bundle();
        // WebActivity reads the page address and title from the bundle under the keys "url" and
        // "title".
        bd.putString("url", Config.getInstance().USER_HELP_API);
        bd.putString("title", getString(R.string.use_help));
        startActivity(WebActivity.class, bd);
    }

    /**
     * 提现申请成功
     *
     * @param bbxOrderAmt
     * @param data
     */
    @Override
    public void applyWithdrawSuccess(double bbxOrderAmt, BbxWithdraw data) {
        // An empty status shows only the generic service error. A status of "0" opens the success
        // screen with type 2 and the order amount, and then finishes this screen. For any
        // non-empty status, the server message is also shown as a toast and spoken aloud.
        if (!StringUtils.isEmpty(data.getStatus())) {
            if ("0".equals(data.getStatus())) {
                Intent intent = new Intent(this, MineGetCashSuccessActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putDouble("orderAmt", bbxOrderAmt);
                intent.putExtras(bundle);
                startActivity(MineGetCashSuccessActivity.class, bundle);
                finish();
            }
            ToastUtil.showToast(this, data.getMessage());
            BaiduTTSUtil.play(this, data.getMessage());
        } else {
            ToastUtil.showToast(this, getString(R.string.service_error));
        }
    }

    /**
     * 回调设置个人余额提现默认限额
     *
     * @param amtLimit
     */
    @Override
    public void setAmtLimit(double amtLimit) {
        LogUtils.e("setAmtLimit======================= " + amtLimit);
    }

    /**
     * 回调设置银行卡张数
     *
     * @param bankCardNums
     */
    @Override
    public void setBankCardNums(int bankCardNums) {
        // The count is followed by the Chinese card counter, so 3 is shown as "3张".
        tvBankCardNums.setText(StringUtils.jointStr(String.valueOf(bankCardNums), "张"));
    }

    /**
     * 回调设置司机余额
     *
     * @param mineBalance
     */
    @Override
    public void setMineBalance(double mineBalance) {
        tvWithdrawCash.setText(getString(R.string.withdraw_cash_money, FormatUtil.onFormatDoublePriceYuan(mineBalance)));
    }

    /**
     * 回调设置服务费限制
     *
     * @param amount
     */
    @Override
    public void setServiceChargeNote(double amount) {
        DriverServiceCharge driverServiceCharge = DriverWithdrawLimitUtils.getInstance().getServiceCharge(amount);
        // The note appears only when both the fee and the free-withdrawal threshold are non-empty.
        // For a fee "2" and a threshold "100" it reads "提现通道费用：2元/笔，单笔超过100元，免提现通道费用".
        if (driverServiceCharge != null && !TextUtils.isEmpty(driverServiceCharge.getServiceCharge()) && !TextUtils.isEmpty(driverServiceCharge.getWithdrawMoney())) {
            tvWithdrawChargeNote.setVisibility(View.VISIBLE);
            String note = StringUtils.jointStr("提现通道费用：", driverServiceCharge.getServiceCharge(), "元/笔，单笔超过", driverServiceCharge.getWithdrawMoney(), "元，免提现通道费用");
            tvWithdrawChargeNote.setText(note);
        } else {
            tvWithdrawChargeNote.setVisibility(View.GONE);
        }
    }

    /**
     * 设置全部提现
     *
     * @param withdrawMoney
     */
    @Override
    public void setWithdrawMoneyAll(String withdrawMoney) {
        editWithdrawMoney.setText(withdrawMoney);
        // Moves the cursor to the end of the filled-in amount, so "256.00" leaves the caret after
        // the last zero.
        editWithdrawMoney.setSelection(withdrawMoney.length());
    }

    /**
     * 配置银行卡信息
     *
     * @param bankCardInfo
     */
    @Override
    public void setBankCardInfo(BankCiticInfo.ListBean bankCardInfo) {
        // 设置银行卡信息
        presenter.getBankCiticInfo().setBank_card_no(bankCardInfo.getBank_card_no());
        // Storing the card in the presenter's BankCiticInfo makes it the current card, which
        // onClick later puts first in the bank-card dialog.
        presenter.getBankCiticInfo().setBank_code(bankCardInfo.getBank_code());
        // 绑定了至少一张银行卡
        llBankCard.setVisibility(View.VISIBLE);
        llBankCardAdd.setVisibility(View.GONE);
        // 设置银行icon
        ivBankIcon.setImageResource(presenter.getBankIconResId(bankCardInfo.getBank_code()));
        // 设置银行名称
        tvBankCardName.setText(presenter.getBankName(bankCardInfo.getBank_code()));
        // 设置银行尾号
        tvBankCardNo.setText(StringUtils.getCardNo(bankCardInfo.getBank_card_no()));
        // 银行卡名字
        tvBankCardAccount.setText(StringUtils.formatFirstName(UserDb.getIdentityName(this)));
    }

    /**
     * 设置提现按钮是否可用
     *
     * @param isEnable
     */
    @Override
    public void setApplyBtnIsEnable(boolean isEnable) {
        // Whatever the amount check decides, the button stays disabled unless the bind status is
        // "2", which the contract calls BANK_CARD_STATUS_BINDED.
        if (!"2".equals(presenter.getBankCiticInfo().getBind_card_stat())) {
            isEnable = false;
        }

        tvApplyWithdraw.setEnabled(isEnable);
        if (isEnable) {
            presenter.setApplyButtonColor(tvApplyWithdraw, getResources().getColor(R.color.blue2));
        } else {
            presenter.setApplyButtonColor(tvApplyWithdraw, Color.parseColor("#CCCCCC"));
        }
    }

    /**
     * 银行卡未绑定时处理
     *
     * @param isEnable
     */
    @Override
    public void setBankCardNoBind(boolean isEnable) {
        // 没有绑定银行卡
        llBankCard.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        llBankCardAdd.setVisibility(isEnable ? View.GONE : View.VISIBLE);
        if (!isEnable) {
            // Without a bound card, the apply button is also forced off.
            setApplyBtnIsEnable(false);
        }
    }

    /**
     * 回调可提现金额状态
     *
     * @param status
     */
    @Override
    public void setWithdrawCashStatus(boolean status) {
        // True replaces the balance line with the over-maximum warning in red. False restores the
        // normal balance text from the presenter's current balance.
        if (status) {
            tvWithdrawCash.setText((getString(R.string.outstrip_max_withdraw)));
            tvWithdrawCash.setTextColor(getResources().getColor(R.color.pub_red_color));
        } else {
            tvWithdrawCash.setText(getString(R.string.withdraw_cash_money, FormatUtil.onFormatDoublePriceYuan(presenter.getBalance())));
            tvWithdrawCash.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
        }
    }

    @OnClick({R.id.tv_apply_withdraw, R.id.ll_bank_card, R.id.ll_no_bank_card, R.id.tv_full_withdraw})
    public void onClick(View view) {
        // When ClickFilter.filter() returns false, the click is dropped before any branch runs.
        if (!ClickFilter.filter())
            return;
        switch (view.getId()) {
            case R.id.tv_apply_withdraw:
                String amount = editWithdrawMoney.getText().toString().trim();
                // An empty amount goes straight to the presenter, which handles the empty case
                // itself.
                if (!TextUtils.isEmpty(amount)) {
                    double cashValue = Double.parseDouble(amount); // 要提现的金额
                    DriverServiceCharge driverServiceCharge = DriverWithdrawLimitUtils.getInstance().getServiceCharge(cashValue);
                    // An amount below the fee-free threshold first shows a confirmation dialog and
                    // withdraws only in its callback. With a threshold of "100", an entry of 50
                    // asks first and an entry of 150 withdraws at once.
                    if (driverServiceCharge != null && !TextUtils.isEmpty(driverServiceCharge.getWithdrawMoney()) && cashValue < Double.parseDouble(driverServiceCharge.getWithdrawMoney())) {
                        DriverWithdrawLimitUtils.getInstance().showWithdrawDialog(this, cashValue, new DriverWithdrawLimitUtils.OnWithdrawCallback() {
                            @Override
                            public void onWithdraw() {
                                presenter.applyWithdraw(amount);
                            }
                        });
                    } else {
                        presenter.applyWithdraw(amount);
                    }
                } else {
                    presenter.applyWithdraw(amount);
                }
                break;
            // 绑定银行卡
            case R.id.ll_no_bank_card:
                // The OK result of this request reloads the cards in onActivityResult.
                startActivityForResult(new Intent(this, NewAddBankCardActivity.class), REQUEST_ADD_CARD);
                break;
            // 选择银行卡进行提现
            case R.id.ll_bank_card:
                BottomBankCardDialog dialog = new BottomBankCardDialog(this);
                // 展示数据要进行重新组装
                List<BankCiticInfo.ListBean> dialogBankList = new ArrayList<>();
                // 先添加当前的银行卡
                BankCiticInfo.ListBean itemBean = new BankCiticInfo.ListBean();
                // The dialog gets copies of the cards, so changes made inside it do not touch the
                // presenter's beans.
                itemBean.setBank_card_no(presenter.getBankCiticInfo().getBank_card_no());
                itemBean.setBank_code(presenter.getBankCiticInfo().getBank_code());
                dialogBankList.add(itemBean);
                // 设置银行卡数据
                dialog.setBankList(dialogBankList);

                // 是否没有开启多卡
                if ("0".equals(presenter.getBankCiticInfo().getIsMoreCard()) && dialog.getBankListSize() != 0) {
                    // 没有开启多卡绑定信息限制
                    dialog.isSupportMultiCard(false);
                } else {
                    // 开启了多卡绑定，获取多卡信息
                    if(presenter.getBankCiticInfo().getList() != null && presenter.getBankCiticInfo().getList().size() > 0){
                        dialogBankList.clear();
                        for (BankCiticInfo.ListBean bean: presenter.getBankCiticInfo().getList()){
                            BankCiticInfo.ListBean bankCiticInfo = new BankCiticInfo.ListBean();
                            bankCiticInfo.setBank_card_no(bean.getBank_card_no());
                            bankCiticInfo.setBank_code(bean.getBank_code());
                            dialogBankList.add(bankCiticInfo);
                        }
                        // 设置银行卡数据
                        dialog.setBankList(dialogBankList);
                    }
                    dialog.isSupportMultiCard(true);
                }

                dialog.show();
                dialog.setOnDialogClickListener(new BottomBankCardDialog.OnDialogClickListener() {
                    /**
                     * 绑定银行卡
                     */
                    @Override
                    public void gotoAddCard() {
                        // This is the same test as when the dialog was built: with multi-card off
                        // and a card already listed, adding another card shows a "not yet open"
                        // toast instead of opening the add screen.
                        if ("0".equals(presenter.getBankCiticInfo().getIsMoreCard()) && dialog.getBankListSize() != 0) {
                            ToastUtil.showToast(NewMineWithdrawalActivity.this, "多卡绑定功能暂未开放");
                        } else {
                            startActivityForResult(new Intent(NewMineWithdrawalActivity.this, NewAddBankCardActivity.class), REQUEST_ADD_CARD);
                        }
                    }

                    /**
                     * 点击了某一张卡片
                     * @param bankCardInfo
                     */
                    @Override
                    public void onItemClick(BankCiticInfo.ListBean bankCardInfo) {
                        // Choosing a card goes through setBankCardInfo, so the presenter's current
                        // card and the card views change together.
                        NewMineWithdrawalActivity.this.setBankCardInfo(bankCardInfo);
                    }

                    /**
                     * 解绑银行卡
                     */
                    @Override
                    public void onUnbind(boolean hasBind) {
                        // The cards are reloaded only when the dialog reports that the unbind went
                        // ahead.
                        if (hasBind) {
                            presenter.loadBankCards();
                        }
                    }
                });
                break;
            // 全部提现
            case R.id.tv_full_withdraw:
                presenter.withdrawAll();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code and the result are checked together, so a cancelled add-card screen
        // changes nothing.
        if (requestCode == REQUEST_ADD_CARD && resultCode == RESULT_OK) {
            // 设置银行卡信息
            presenter.loadBankCards();
        } else if (requestCode == REQUEST_REFRESH && resultCode == RESULT_OK) {
            // 刷新余额
            presenter.refreshBalance();
            // 重置提现金额
            editWithdrawMoney.setText("");
        }
    }

}
