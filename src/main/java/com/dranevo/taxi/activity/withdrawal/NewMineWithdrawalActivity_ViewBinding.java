/*
 * Connects NewMineWithdrawalActivity to its layout. Each annotated field is looked up by id in the
 * given root view and cast to its declared type. The four clickable views get debouncing listeners
 * that all forward to the activity's single onClick. unbind undoes this by nulling the fields and
 * detaching the listeners, and it may be called only once.
 */
package com.dranevo.taxi.activity.withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class NewMineWithdrawalActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second call sees null and throws.
     */
    private NewMineWithdrawalActivity target;

    /**
     * The clickable views are kept here so that unbind can detach their listeners later.
     */
    private View applyWithdrawView;

    private View bankCardView;

    private View noBankCardView;

    private View fullWithdrawView;

    @UiThread
    public NewMineWithdrawalActivity_ViewBinding(NewMineWithdrawalActivity target) {
        // With only an activity, the search root is the window's decor view, so every id in the
        // content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewMineWithdrawalActivity_ViewBinding(final NewMineWithdrawalActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails here at once, with the field and method named in the error, rather
        // than as a null later.
        view = Utils.findRequiredView(source, R.id.tv_apply_withdraw, "field 'tvApplyWithdraw' and method 'onClick'");
        target.tvApplyWithdraw = Utils.castView(view, R.id.tv_apply_withdraw, "field 'tvApplyWithdraw'", TextView.class);
        applyWithdrawView = view;
        // Butter Knife's debouncing listener blocks further clicks until the main thread
        // re-enables it after this one, which adds a second guard next to ClickFilter in onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBankCardNums = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_nums, "field 'tvBankCardNums'", TextView.class);
        target.tvBankCardNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_no, "field 'tvBankCardNo'", TextView.class);
        target.tvBankCardName = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_name, "field 'tvBankCardName'", TextView.class);
        target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_bank_card, "field 'llBankCard' and method 'onClick'");
        target.llBankCard = Utils.castView(view, R.id.ll_bank_card, "field 'llBankCard'", LinearLayout.class);
        bankCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_no_bank_card, "field 'llBankCardAdd' and method 'onClick'");
        target.llBankCardAdd = Utils.castView(view, R.id.ll_no_bank_card, "field 'llBankCardAdd'", LinearLayout.class);
        noBankCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBankCardAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_account, "field 'tvBankCardAccount'", TextView.class);
        target.tvWithdrawCash = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_cash, "field 'tvWithdrawCash'", TextView.class);
        target.editWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.edit_withdraw_money, "field 'editWithdrawMoney'", EditText.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        target.tvRuleDetail = Utils.findRequiredViewAsType(source, R.id.tv_rule_detail, "field 'tvRuleDetail'", TextView.class);
        target.tvWithdrawChargeNote = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_charge_note, "field 'tvWithdrawChargeNote'", TextView.class);
        // The full-withdrawal view has a click handler but no field, so it is only held locally
        // for unbind.
        view = Utils.findRequiredView(source, R.id.tv_full_withdraw, "method 'onClick'");
        fullWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMineWithdrawalActivity target = this.target;
        // Unbinding twice is an error, not a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after teardown.
        target.tvApplyWithdraw = null;
        target.tvBankCardNums = null;
        target.tvBankCardNo = null;
        target.tvBankCardName = null;
        target.ivBankIcon = null;
        target.llBankCard = null;
        target.llBankCardAdd = null;
        target.tvBankCardAccount = null;
        target.tvWithdrawCash = null;
        target.editWithdrawMoney = null;
        target.tvRule = null;
        target.tvRuleDetail = null;
        target.tvWithdrawChargeNote = null;

        // Detaching the listeners removes the views' references back to the activity through the
        // anonymous classes.
        applyWithdrawView.setOnClickListener(null);
        applyWithdrawView = null;
        bankCardView.setOnClickListener(null);
        bankCardView = null;
        noBankCardView.setOnClickListener(null);
        noBankCardView = null;
        fullWithdrawView.setOnClickListener(null);
        fullWithdrawView = null;
    }
}
