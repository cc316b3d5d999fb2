/*
 * Contract between the bank-card screen and its presenter. The activity calls the presenter's
 * operations, and the presenter reports back through AddBankCardView.
 */
package com.dranevo.taxi.activity.bankcard;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.base.BaseView;
import com.dranevo.taxi.model.CardModel;

import java.util.List;

public interface NewAddBankCardContract {

    //定义view层接口
    interface AddBankCardView extends BaseView {
        /**
         * The presenter toggles the SMS and commit buttons, reports success or failure of binding,
         * and hands over the banks to choose from.
         */
        void setBtnCodeEnable(boolean enable);

        void setBtnCommitEnable(boolean enable);

        void setBankCardAddSuccess();

        void setBankCardAddFail();

        void setBankList(List<CardModel> bankList);
    }

    /**
     * The abstract methods are package-private, so only classes in this package can implement or
     * call them.
     */
    abstract class AddBankCardBasePresenter extends BasePresenter {
        abstract void setSmsButtonStyle(View smsCodeView, int colorBg, int colorText);

        abstract void setCommitButtonColor(View view, int color);

        abstract void initCountdown();

        abstract void requestSmsCode(TextView tvCode, String phone);

        abstract void resetSmsCodeButton(TextView tvCode);

        abstract String formatCardNo(String cardNo);

        /**
         * bankCode comes from the chosen CardModel, and bankNo is already passed through
         * formatCardNo by the caller.
         */
        abstract void commitBankCard(String bankCode, String bankNo, String phone);

        abstract void selectBank();

        abstract void bindCardNoInput(EditText edtCardNo);

        abstract void bindPhoneInput(EditText edtPhone);

        abstract void bindCodeInput(EditText edtCode);
    }

}
