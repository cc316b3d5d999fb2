/*
 * Screen where the driver binds a bank card: it shows the stored identity name and ID number as
 * formatted by StringUtils, then collects a bank choice, card number, phone and SMS code. Almost
 * all logic sits in NewAddBankCardPresenter. The activity forwards clicks and field text to it,
 * and the presenter calls back through the AddBankCardView methods to restyle buttons, show the
 * bank list and report the result. The one piece of state kept here is bankCode, which is written
 * only when a bank is picked from the list dialog and read on submit.
 */
package com.dranevo.taxi.activity.bankcard;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.api.sdk.Config;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.WebActivity;
import com.dranevo.taxi.activity.withdrawal.NewMineWithdrawalActivity;
import com.dranevo.taxi.constant.Constants;
import com.dranevo.taxi.db.UserDb;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.CardModel;
import com.dranevo.taxi.util.WebviewUtil;
import com.dranevo.taxi.view.dialog.BottomBankListDialog;
import com.dranevo.taxi.view.dialog.DialogSingleBtn;

import java.util.List;

public class NewAddBankCardActivity extends BaseAppCompatActivity implements NewAddBankCardContract.AddBankCardView {
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_identity_no)
    TextView tvIdentityNo;
    @BindView(R.id.tv_bank_card_add)
    TextView tvBankCardAdd;
    @BindView(R.id.tv_get_sms_code)
    TextView tvGetSmsCode;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    @BindView(R.id.edt_bank_card_no)
    EditText edtBankCardNo;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;

    //银行code，用于添加银行卡用
    private String bankCode = "";

    /**
     * Created in initData. Every click handler and view callback dereferences it, so it must exist
     * before any user input arrives.
     */
    private NewAddBankCardPresenter presenter;

    @Override
    protected BasePresenter getmPresenter() {
        return presenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter is built first because each following setup call goes through it. The
        // commit button starts in its disabled grey colour.
        presenter = new NewAddBankCardPresenter(this, this);
        presenter.setCommitButtonColor(tvBankCardAdd, getResources().getColor(R.color.pub_four_level_text_color));
        presenter.setSmsButtonStyle(tvGetSmsCode, Color.parseColor("#979797"), Color.parseColor("#00cccccc"));
        // The countdown is prepared up front so that a later requestSmsCode can start it.
        presenter.initCountdown();
        presenter.bindCardNoInput(edtBankCardNo);
        presenter.bindPhoneInput(edtPhone);
        presenter.bindCodeInput(edtCode);
    }

    @Override
    protected void initView() {
        setTopTitle(getString(R.string.add_bank_card));
        tvDriverName.setText(StringUtils.formatFirstName(UserDb.getIdentityName(this)));
        tvIdentityNo.setText(StringUtils.formatIdCard(UserDb.getIdentityNo(this)));
        // The SMS button starts disabled. Within this class it is re-enabled only through
        // setBtnCodeEnable(true).
        tvGetSmsCode.setTextColor(Color.parseColor("#999999"));
        tvGetSmsCode.setEnabled(false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the view hierarchy already exists when the
        // superclass code runs.
        setContentView(R.layout.activity_new_add_bank_card);
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.tv_bank_card_add, R.id.tv_get_sms_code, R.id.tv_bbx_service, R.id.tv_bank_name, R.id.tv_bank_prephone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bank_card_add:
                // bankCode is still "" if no bank has been chosen yet. The card number is trimmed
                // and then passed through the presenter's formatCardNo before submission.
                presenter.commitBankCard(bankCode, presenter.formatCardNo(edtBankCardNo.getText().toString().trim()),
                        edtPhone.getText().toString().trim());
                break;
            case R.id.tv_get_sms_code:
                String phone = edtPhone.getText().toString().trim();
                presenter.requestSmsCode(tvGetSmsCode, phone);
                break;
            case R.id.tv_bbx_service:
                Bundle bundle = new Bundle();
                // The agreement page URL is the configured base URL with the service id constant
                // appended, and it is passed to WebActivity under the key "url".
                bundle.putString("url", Config.getInstance().BBX_DRIVER_SERVICE_AGREEMENT_URL + Constants.WEBVIEW_SERIVICE_ID);
                startActivity(WebActivity.class, bundle);
                break;
            case R.id.tv_bank_name:
                presenter.selectBank();
                break;
            case R.id.tv_bank_prephone:
                // An informational dialog only; no click listener is attached.
                DialogSingleBtn dialog = new DialogSingleBtn(this);
                dialog.setDialogTitle("银行预留手机号").setDialogContent("银行预留手机号，是指用户在办理银行卡时留下的常用的本人手机号码。"
                        + "预留手机号码可以获取支付时所需要的验证码，以及在银行账户变动之后用来接收银行发送的信息的手机号码。")
                        .setDialogBtnColor(getResources().getColor(R.color.blue2)).setDialogBtnStr("知道了").show();
                break;
        }
    }

    @Override
    public void setBtnCodeEnable(boolean enable) {//发送验证码切换按钮样式
        tvGetSmsCode.setEnabled(enable);
        if (enable) {
            presenter.setSmsButtonStyle(tvGetSmsCode, getResources().getColor(R.color.blue2), getResources().getColor(R.color.blue2));
            tvGetSmsCode.setTextColor(Color.parseColor("#ffffff"));
        } else {
            presenter.setSmsButtonStyle(tvGetSmsCode, Color.parseColor("#979797"), Color.parseColor("#00cccccc"));
            tvGetSmsCode.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public void setBtnCommitEnable(boolean enable) {//绑定银行卡信息提交按钮
        tvBankCardAdd.setEnabled(enable);
        if (enable) {
            presenter.setCommitButtonColor(tvBankCardAdd, getResources().getColor(R.color.blue2));
        } else {
            presenter.setCommitButtonColor(tvBankCardAdd, getResources().getColor(R.color.pub_four_level_text_color));
        }
    }

    @Override//绑卡成功的返回监听
    public void setBankCardAddSuccess() {
        DialogSingleBtn dialog = new DialogSingleBtn(this);
        dialog.setImageIcon(R.mipmap.home_icon_gouxuan)
                .setDialogContent("绑定成功").setDialogBtnColor(getResources().getColor(R.color.blue2)).setDialogBtnStr("知道了").show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDialogClickListener(new DialogSingleBtn.OnDialogClickListener() {
            @Override
            public void onItemClick() {
                if (getIntent() != null && getIntent().hasExtra(WebviewUtil.FROM_WEB)) {
                    startActivity(new Intent(NewAddBankCardActivity.this, NewMineWithdrawalActivity.class)
                            .putExtra(WebviewUtil.FROM_WEB, getIntent().getIntExtra(WebviewUtil.FROM_WEB, 1) != 1));
                }
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    //绑卡失败的返回监听
    @Override
    public void setBankCardAddFail() {
        DialogSingleBtn dialog = new DialogSingleBtn(this);
        dialog.setImageIcon(R.mipmap.icon_warn).setDialogContent("银行卡和身份证不符，请绑定该身份证名下的银行卡！")
                .setDialogBtnColor(getResources().getColor(R.color.blue2)).setDialogBtnStr("知道了").show();
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void setBankList(List<CardModel> bankList) {
        BottomBankListDialog dialog = new BottomBankListDialog(this, bankList);
        dialog.show();
        dialog.setOnDialogItemClickListener(new BottomBankListDialog.OnDialogItemClickListener() {
            @Override
            public void onItemClick(CardModel cardModel) {
                NewAddBankCardActivity.this.bankCode = cardModel.bankCode;
                tvBankName.setText(cardModel.bankName);
                ivBankIcon.setImageResource(cardModel.mIcon);
                ivBankIcon.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showLoading(boolean enable) {
        showLoadingDialog();
    }

    @Override
    public void complete(boolean enable) {
        dismissLoadingDialog();
    }

    @Override
    public void showNetworkErr(boolean enable) {

    }

    @Override
    public void showNoData(boolean enable) {

    }
}
