/*
 * Drives the add-bank-card screen: it watches the bound input fields to space the card number into
 * groups of four and to toggle the commit button, checks the chosen bank, card number and phone
 * before passing them to BankCiticInfoUtil, and requests an SMS code with a 60-second countdown on
 * the send button. Results come back through BaseBBXTask.Back callbacks and go to the view, or
 * appear as toasts and spoken prompts. The bind methods must run before the user types, because
 * the watchers read the EditText fields they store. releaseResource stops any running countdown.
 */
package com.dranevo.taxi.activity.bankcard;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.order.BankCiticAdd;
import com.dranevo.api.sdk.model.driver.returns.CommCode;
import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.CardModel;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.BankInfoTak;
import com.dranevo.taxi.net.task.BankListInfoTask;
import com.dranevo.taxi.net.task.CommCodeTask;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.BankCiticInfoUtil;
import com.dranevo.taxi.util.CountDownTimerUtils;
import com.dranevo.taxi.util.Util;
import com.dranevo.taxi.util.shape.ShapeUtil;
import com.dranevo.taxi.util.shape.builder.Shape;

import java.util.List;

public class NewAddBankCardPresenter extends NewAddBankCardContract.AddBankCardBasePresenter {

    /**
     * verifyCode and verifyRequestTime are written only by the requestSmsCode callbacks: both are
     * cleared on each result, then on success the time is recorded and the code is taken from a
     * CommCode reply.
     */
    private String verifyCode;
    private String verifyRequestTime;
    private Context context;
    private NewAddBankCardContract.AddBankCardView view;
    /**
     * Replaced on each successful SMS request, so only the latest timer is kept for
     * releaseResource to cancel.
     */
    private CountDownTimerUtils countDownTimer;
    private EditText phoneEditText;
    private EditText nameEditText;
    private EditText bankCardEditText;

    public NewAddBankCardPresenter(Context context, NewAddBankCardContract.AddBankCardView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Shared by the phone and code fields, but it only reads the phone field: the commit button is
     * enabled once that field's trimmed text is longer than 10 characters, e.g. an 11-digit
     * number, and disabled otherwise. It does nothing until bindPhoneInput has set phoneEditText.
     */
    private TextWatcher phoneTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (phoneEditText != null) {
                if (phoneEditText.getText().toString().trim().length() > 10) {
                    view.setBtnCommitEnable(true);
                } else {
                    view.setBtnCommitEnable(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    //银行卡输入框
    private TextWatcher cardNumberTextWatcher = new TextWatcher() {
        private char[] charBuffer;

        // Per-edit state: beforeTextChanged records the old length and space count and empties
        // formattedBuffer, onTextChanged copies the new text into it and decides whether a
        // reformat is due, and afterTextChanged applies it.
        int previousLength = 0;
        int currentLength = 0;
        // Also keeps the watcher from reacting to its own setText: that call re-enters the
        // callbacks while this is still true, so the nested onTextChanged sets it false and the
        // nested afterTextChanged skips the reformat.
        boolean isReformatPending = false;
        int cursorPosition = 0;
        private StringBuffer formattedBuffer = new StringBuffer();
        int spaceCountBefore = 0;

        @Override
        public void afterTextChanged(Editable s) {
            // Rebuilds the text from formattedBuffer: every space is removed, then one is inserted
            // at indexes 4, 9, 14 and 19 of the growing buffer, which gives groups of four; for
            // example 123456789 becomes 1234 5678 9.
            if (isReformatPending) {
                // Read before setText moves the cursor, so the position can be restored
                // afterwards.
                cursorPosition = bankCardEditText.getSelectionEnd();
                for (int i = 0; i < formattedBuffer.length(); )              // 把所有空格去掉
                    if (formattedBuffer.charAt(i) == ' ')
                        formattedBuffer.deleteCharAt(i);
                    else
                        ++i;

                int spaceCount = 0;
                // 每四位数字后插入空格
                for (int i = 0; i < formattedBuffer.length(); ++i)
                    if (i == 4 || i == 9 || i == 14 || i == 19) {
                        formattedBuffer.insert(i, ' ');
                        ++spaceCount;
                    }
                // 将空格计数之差添加到游标位置，这是游标前面的空格的变化的计数。
                if (spaceCount > spaceCountBefore)
                    cursorPosition += spaceCount - spaceCountBefore;
                charBuffer = new char[formattedBuffer.length()];  // allocate a new char array to store the final result
                formattedBuffer.getChars(0, formattedBuffer.length(), charBuffer, 0);
                String newString = formattedBuffer.toString();
                // Only a rise in the space count shifts the cursor right; otherwise the old
                // position is kept and may exceed the new text. Example: deleting the 5 from "1234
                // 5" leaves "1234 " with the cursor at 5, the rebuilt "1234" has length 4, so the
                // cursor is clamped to 4.
                if (cursorPosition > newString.length()) // 防止光标溢出
                    cursorPosition = newString.length();
                else if (cursorPosition < 0)
                    cursorPosition = 0;
                bankCardEditText.setText(newString);
                Selection.setSelection(bankCardEditText.getText(), cursorPosition);               // 重设光标位置
                isReformatPending = false;         // 重置状态，这一段文字改动已经完成。这个变量一开始就被初始化为false
            }
        }

        // Counts the spaces in the text as it was before the edit, the baseline afterTextChanged
        // compares against when shifting the cursor.
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousLength = s.length();
            if (formattedBuffer.length() > 0)
                formattedBuffer.delete(0, formattedBuffer.length());
            spaceCountBefore = 0;
            for (int i = 0; i < s.length(); ++i)    // 计数改变前的空格数
                if (s.charAt(i) == ' ')
                    ++spaceCountBefore;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            currentLength = s.length();
            formattedBuffer.append(s.toString());
            // Reformats only when the length changed and is at least 4, so short input and
            // same-length replacements are left as typed.
            if (currentLength != previousLength && currentLength > 3 && !isReformatPending) // 对所有额外的字符调整格式
                isReformatPending = true;
            else
                isReformatPending = false;

        }
    };

    @Override
    void bindCardNoInput(EditText bankCardEditText) {
        // Must run before the user types in the card field, because the watcher reads and writes
        // bankCardEditText directly.
        this.bankCardEditText = bankCardEditText;
        bankCardEditText.addTextChangedListener(cardNumberTextWatcher);
    }

    @Override
    void bindCodeInput(EditText nameEditText) {
        // The field passed here is stored as nameEditText and gets the phone watcher, so typing in
        // it re-checks the phone field's length.
        this.nameEditText = nameEditText;
        nameEditText.addTextChangedListener(phoneTextWatcher);
    }

    @Override
    void bindPhoneInput(EditText phoneEditText) {
        this.phoneEditText = phoneEditText;
        phoneEditText.addTextChangedListener(phoneTextWatcher);
    }

    @Override
    void commitBankCard(String bankNo, String bankCardNo, String phone) {


        // Checks run in order and stop at the first failure with a toast: bank, non-empty card
        // number, at least 16 characters, non-empty phone, then phone format; only after all pass
        // is loading shown and the bind request sent.
        if (StringUtils.isEmpty(bankNo)) {
            ToastUtil.showToast(context, context.getString(R.string.please_check_bank));
            return;
        }
        if (StringUtils.isEmpty(bankCardNo)) {
            ToastUtil.showToast(context, context.getString(R.string.please_input_bank_card_new));
            return;
        }
        if (bankCardNo.length() < 16) {
            ToastUtil.showToast(context, context.getString(R.string.please_input_right_bank_card));
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.showToast(context, context.getString(R.string.please_input_bank_phone));
            return;
        }
        if (!StringUtils.isRightPhone(phone)) {
            ToastUtil.showToast(context, context.getString(R.string.phone_no_right));
            return;
        }
        view.showLoading(true);

        BankCiticInfoUtil.INSTANCE.bindCiticCard(context, bankNo, bankCardNo, phone, new BaseBBXTask.Back() {
            @Override
            public void success(Object data) {
                LogUtils.e("bindBankCard = success = " + data);
                // complete(true) runs before the status check, so the loading state ends whatever
                // the outcome.
                view.complete(true);
                if (data instanceof BankCiticAdd) {
                    BankCiticAdd bankCiticAdd = (BankCiticAdd) data;
                    String status = bankCiticAdd.getStatus();
                    if ("0".equals(status)) {// 银行卡绑定成功
                        view.setBankCardAddSuccess();
                    } else {
                        // Any status other than 0 keeps the screen open and shows the returned
                        // message.
                        ToastUtil.showToast(context, bankCiticAdd.getMessage());
                    }
                }
            }

            @Override
            public void fail(int code, String msg, Object data) {
                LogUtils.e("bindBankCard = fail = " + msg);
                view.complete(true);
                // Code -1 goes to the view's failure handler; every other code only shows msg as a
                // toast.
                if (code == -1) {
                    view.setBankCardAddFail();
                }else {
                    ToastUtil.showToast(context,msg);
                }
            }
        });
    }

    @Override
    void selectBank() {
        // Reads the cached card list; initCountdown starts a BankListInfoTask when this list is
        // empty.
        List<CardModel> cardModels = Util.getCardList();
        view.setBankList(cardModels);
    }

    @Override
    void resetSmsCodeButton(final TextView smsButton) {
        // Runs 60 000 ms in 1000 ms steps on the given button; each call creates a new timer.
        countDownTimer = new CountDownTimerUtils(60 * 1000, 1000,
                smsButton, "", context.getString(R.string.get_verify));
        countDownTimer.start();
    }

    @Override
    String formatCardNo(String cardString) {
        // Undoes the watcher's grouping, e.g. 1234 5678 9 becomes 123456789.
        return cardString.replace(" ", "");
    }

    @Override
    void initCountdown() {
        // Starts a BankListInfoTask only when the cached list is empty, so calls made while cards
        // are present send no request.
        if (Util.getCardList().size() <= 0) {
            new BankListInfoTask(context, 1).start();
        }
    }

    @Override
    void requestSmsCode(final TextView btnSendMsm, String phone) {
        // Without a network only the failure prompt is shown; with one, an empty or badly formed
        // phone is rejected with the same toast and spoken message before any CommCodeTask starts.
        if (SystemUtil.getNetworkStatus(context)) {
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast(context, context.getString(R.string.phone_no_right));
                BaiduTTSUtil.play(context, context.getString(R.string.phone_no_right));
                return;
            } else if (!StringUtils.isRightPhone(phone)) {
                ToastUtil.showToast(context, context.getString(R.string.phone_no_right));
                BaiduTTSUtil.play(context, context.getString(R.string.phone_no_right));
                return;
            } else {
                new CommCodeTask(context, phone, new BaseBBXTask.Back() {
                    @Override
                    public void success(Object data) {
                        // Both values are cleared first, so a reply without a CommCode leaves
                        // verifyCode null while verifyRequestTime still holds this request's time.
                        verifyCode = null;
                        verifyRequestTime = null;
                        verifyRequestTime = TimeUtil.getTime();
                        BaiduTTSUtil.play(context, R.string.get_verify);
                        ToastUtil.showToast(context, R.string.get_verify);
                        // 开始倒计时
                        resetSmsCodeButton(btnSendMsm);
                        if (data != null && data instanceof CommCode) {
                            CommCode commCode = (CommCode) data;
                            if (commCode != null) {
                                verifyCode = commCode.code;
                            } else {
                                verifyCode = null;
                            }
                        } else {
                            verifyCode = null;
                        }
                    }

                    @Override
                    public void fail(int code, String msg, Object data) {
                        // A failed request clears both values, so no earlier code remains, and
                        // then also starts a BankInfoTak.
                        verifyCode = null;
                        verifyRequestTime = null;
                        ToastUtil.showToast(context,
                                context.getString(R.string.get_verification_code_fail));
                        BaiduTTSUtil.play(context,
                                context.getString(R.string.get_verification_code_fail));
                        new BankInfoTak(context, false, 0).start();
                    }
                }).start();
            }
        } else {
            BaiduTTSUtil.play(context, R.string.get_verify_fail);
            ToastUtil.showToast(context, R.string.get_verify_fail);
        }
    }

    @Override
    void setCommitButtonColor(View view, int enableColor) {
        // 6 dp corner radius with a solid fill in the given color.
        ShapeUtil.gradientBackground(new Shape.Builder().cornerRadius(ShapeUtil.dip2px(6.0F))
                .solidColor(enableColor).bulider(), view);
    }

    @Override
    void setSmsButtonStyle(View view, int enableColor, int backgroundColor) {
        // 10 dp corners, a 1-wide outline in enableColor and a fill in backgroundColor.
        ShapeUtil.gradientBackground(new Shape.Builder().cornerRadius(ShapeUtil.dip2px(10.0F))
                .strokeWidth(1).strokeColor(enableColor).solidColor(backgroundColor).bulider(), view);
    }

    @Override
    protected void releaseResource() {
        // Null until an SMS countdown has started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
