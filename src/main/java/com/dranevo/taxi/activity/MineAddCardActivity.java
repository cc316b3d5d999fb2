/*
 * Screen where a driver binds a bank card. The account name comes from the cached driver profile,
 * and the bank is picked on a separate list screen and reported back by broadcast. The card number
 * is typed with live four-digit grouping, and a verification code must be requested and entered.
 * Codes can come from two sources, the get-code button or the "not received" dialog, and each is
 * stored with the time it arrived; submitting runs a chain of local checks before a confirmation
 * dialog opens through OrderOperateUtil. The fields bankSelected, cardNumValid and
 * codeCountingDown are shared by the receiver, the text watcher, the countdown and setName, and
 * together they decide whether the get-code button is enabled.
 */
package com.dranevo.taxi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.port.CommCodeBuild;
import com.dranevo.api.sdk.model.driver.returns.CommCode;
import com.dranevo.api.sdk.model.driver_account.BankInfoBuild;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.withdrawal.NewMineWithdrawalActivity;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.VersionUtils;
import com.dranevo.taxi.baselib.util.manager.AppAcitvityManager;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.model.CardModel;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.net.task.BankInfoTak;
import com.dranevo.taxi.net.task.BankListInfoTask;
import com.dranevo.taxi.net.task.CommCodeTask;
import com.dranevo.taxi.net.task.GetDriverInfoTask;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.OrderOperateUtil;
import com.dranevo.taxi.util.StringUtil;
import com.dranevo.taxi.util.Util;
import com.dranevo.taxi.util.WebviewUtil;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.umeng.analytics.MobclickAgent;

public class MineAddCardActivity extends BaseActivity {
    @BindView(R.id.mGetCode)
    TextView mGetCode;
    @BindView(R.id.mineG)
    TextView mineG;
    @BindView(R.id.mTVtAG)
    TextView mTVtAG;
    @BindView(R.id.mTVtag)
    TextView mTVtag;
    @BindView(R.id.mIcon)
    ImageView mIcon;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mSelsctCord)
    ImageView mSelsctCord;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_cardnum)
    EditText et_cardnum;
    @BindView(R.id.et_code)
    EditText et_code;
    /**
     * Code of the chosen bank, taken from the card list either by the list-screen broadcast or by
     * matching the earlier bank name in setName; submission is refused while it is empty.
     */
    String bankCode = null;
    /**
     * Code and arrival time from the get-code button's CommCodeTask; the time is a
     * TimeUtil.getTime() string, which getTimed ages on submit.
     */
    String sentCode = null;
    String sentTime = null;
    boolean bankSelected=false;//是否选择了银行卡
    boolean cardNumValid=false;//输入的银行卡信息是否有效
    boolean codeCountingDown=false;//是否处于发送验证码后，倒数(用于当换卡号时，如果处于倒数中而区别于可直接发送的状态)

    private CodeCountDownTimer countDownTimer;//验证码倒数对象
    @BindView(R.id.tv_verification_code_not_received)
    TextView tvVerificationCodeNotReceived;//收不到验证码
    /**
     * Created lazily on the first successful dialog request and used only to re-allow that request
     * two minutes later; onDestroy clears its callbacks.
     */
    Handler handler;
    private MyAlertDailog verificationDialog; // 收不到验证码弹框
    /**
     * False while a dialog request is in flight and for two minutes after a successful one, which
     * stops the link from opening the dialog.
     */
    boolean codeRequestAllowed = true;
    /**
     * Code and time from the "not received" dialog request; on submit they are accepted as an
     * alternative to sentCode and sentTime.
     */
    String remoteCode = null;
    String remoteCodeTime = null;

    /**
     * Strips spaces by splitting on single spaces and joining the pieces; runs of spaces give
     * empty pieces that add nothing, so "6222 0212 34" becomes "6222021234". Null or empty input
     * is returned unchanged.
     */
    public String getCardNum(String cardNum) {
        String newCardNum = cardNum;
        if (!TextUtils.isEmpty(newCardNum)) {
            String[] split = newCardNum.split(" ");
            if (split != null) {
                newCardNum = "";
                for (int i = 0; i < split.length; i++) {
                    newCardNum = newCardNum + split[i];

                }
            }
        }
        return newCardNum;
    }

    /**
     * Luhn校验规则Luhn算法/Luhn公式/ L K算法
     * 有效性以及真伪性验证
     * 该方法认为正确的信用卡号码或是其他信用卡卡号都符合Luhn校验规则
     */
    public static boolean checkBankCard(String cardNId) {
        // Treats the last character as the check digit and recomputes it from all the others:
        // "79927398713" gives payload "7992739871", which yields '3', matching the last digit. The
        // input needs at least one character because substring(0, length - 1) is taken; a single
        // digit leaves an empty payload, which gives 'N' and so false.
        int cardLength = cardNId.length();
        char bit = computeLuhnCheckDigit(cardNId.substring(0, cardLength - 1));
        if (bit == 'N') {
            return false;
        } else {
            return cardNId.charAt(cardNId.length() - 1) == bit;
        }

    }

    /***
     * 计算银行卡校验码
     */
    private static char computeLuhnCheckDigit(String cardNId) {
        if (cardNId == null || cardNId.trim().length() == 0 || !cardNId.matches("\\d+")) {
            // 如果传的不是数据返回N
            return 'N';
        }
        char[] chs = cardNId.trim().toCharArray();
        int luhmSum = 0;
        // Walks from the rightmost payload digit with j counting from that end, so the digit next
        // to where the check digit sits is doubled first, then every second one. A doubled value
        // over 9 has its digits summed, e.g. 8 becomes 16, then 1 + 6 = 7.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {

            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }

            luhmSum += k;
        }
        // The check digit lifts the total to a multiple of 10: for "7992739871" the sum is 28 from
        // doubled digits plus 39 from the rest, 67, so 10 - 7 gives '3'; a sum already ending in 0
        // gives '0'.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - (luhmSum % 10)) + '0');
    }

    //发送倒数
    private class CodeCountDownTimer extends CountDownTimer {
        /**
         * Sixty-second countdown ticking once per second. Building it locks the get-code button,
         * the bank picker and the card field and sets codeCountingDown, so the card number and
         * bank stay fixed until it ends.
         */
        public CodeCountDownTimer() {
            super(60 * 1000, 1000);
            mGetCode.setEnabled(false);
            mSelsctCord.setEnabled(false);
            et_cardnum.setEnabled(false);
            et_cardnum.setFocusableInTouchMode(false);
            et_cardnum.setFocusable(false);
            codeCountingDown=true;
        }

        @Override
        public void onFinish() {
            // Restores the get-code button and unlocks the card field and bank picker; focusing
            // the card field and then the code field leaves the cursor at the end of the code.
            mGetCode.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
            mGetCode.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.togetcode_btn_shape));
            mGetCode.setText(R.string.get_verify);
            mGetCode.setEnabled(true);
            mSelsctCord.setEnabled(true);
            et_cardnum.setEnabled(true);
            et_cardnum.setFocusableInTouchMode(true);
            et_cardnum.setFocusable(true);
            et_cardnum.requestFocus();
            et_code.requestFocus();
            et_code.setSelection(et_code.getText().length());
            codeCountingDown=false;

        }

        @Override
        public void onTick(long millisUntilFinished) {
            mGetCode.setTextColor(getResources().getColor(
                    R.color.maincolor));
            mGetCode.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.login_getcode_shape_nor));
            // Whole seconds left, rounded down: 42300 ms shows "42 秒".
            int recLen = (int) (millisUntilFinished / 1000);
            mGetCode.setText(recLen + " 秒");
        }
    }
    /*打开定时*/
    private void startCountDown() {

        try {
            // Any running timer is cancelled first so only one countdown drives the button; two
            // timers would both rewrite its text, and each would re-enable the controls when it
            // finished.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        countDownTimer = new CodeCountDownTimer();
        countDownTimer.start();
    }

    @Override
    protected void initData() {
        // One receiver handles all seven actions registered in the filter below; three of them
        // only re-run setName once its data has become available.
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();
                // 网络状态广播
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    boolean net = SystemUtil.getNetworkStatus(context);
                    if (!net) {
                        ToastUtil.showToast(context, getResources()
                                .getString(R.string.no_network));
                    }
                } else if ("action_MineAddCardActivity".equals(action)) {
                    // The position stored under key_mineAddCardactivity in the application store
                    // is cast straight to Integer and used as an index into Util.getCardList().
                    int portCar = (Integer) BaseApplication.getmInstance().get("key_mineAddCardactivity");
                    CardModel data = Util.getCardList().get(portCar);
                    if (data!=null){
                        bankCode = data.bankCode;
                        bankSelected=true;
                        // The get-code button is enabled only when the card number is long enough
                        // and a bank is chosen.
                        if (cardNumValid && bankSelected){
                            mGetCode.setEnabled(true);
                            mGetCode.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
                            mGetCode.setBackgroundDrawable(getResources()
                                    .getDrawable(R.drawable.togetcode_btn_shape));
                        }else {
                            mGetCode.setEnabled(false);
                            mGetCode.setTextColor(getResources().getColor(
                                    R.color.maincolor));
                            mGetCode.setBackgroundDrawable(getResources()
                                    .getDrawable(R.drawable.login_getcode_shape_nor));
                        }
                        mTVtag.setVisibility(View.GONE);
                        // An mIcon of -1 marks a bank without an icon; the view is made INVISIBLE
                        // rather than GONE, so it keeps its place in the layout.
                        if (data.mIcon != -1){
                            mIcon.setVisibility(View.VISIBLE);
                            mIcon.setImageDrawable(getResources().getDrawable(data.mIcon));
                        }else {
                            mIcon.setVisibility(View.INVISIBLE);
                        }
                        mName.setText(data.bankName);
                        mName.setVisibility(View.VISIBLE);
                    }else{
                        // With no card at that position the selection is cleared, so this branch
                        // always ends with the button disabled.
                        bankCode = null;
                        bankSelected=false;
                        if (cardNumValid && bankSelected){
                            mGetCode.setEnabled(true);
                            mGetCode.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
                            mGetCode.setBackgroundDrawable(getResources()
                                    .getDrawable(R.drawable.togetcode_btn_shape));
                        }else {
                            mGetCode.setEnabled(false);
                            mGetCode.setTextColor(getResources().getColor(
                                    R.color.maincolor));
                            mGetCode.setBackgroundDrawable(getResources()
                                    .getDrawable(R.drawable.login_getcode_shape_nor));
                        }
                    }
                } else if ("action_get_info".equals(action)) {
                    setName();

                } else if ("action_mine_AddCard_fail".equals(action)) {
                    // Re-enables the submit button, which stays disabled after a submission passes
                    // every local check, and unlocks the card field.
                    mineG.setEnabled(true);
                    et_cardnum.setEnabled(true);
                    et_cardnum.setFocusableInTouchMode(true);
                    et_cardnum.setFocusable(true);
                    et_cardnum.requestFocus();
                    et_code.requestFocus();
                    et_code.setSelection(et_code.getText().length());
                } else if("action_bank_info2".equals(action)){
                    BankInfoBuild data = (BankInfoBuild) BaseApplication.getmInstance().get("key_bank_info");
                    // validFlag "0" leaves for the balance or withdrawal screen, "1" for the
                    // waiting screen and "2" for the fail screen; any other value, or missing
                    // data, does nothing.
                    if (data!=null && !TextUtils.isEmpty(data.validFlag)) {
                        if (data.validFlag.equals("0")) {
                            // 当前不存在可以跳转到主页
                            if (!SystemUtil.isActRunning(context, MineGetBalanceActivity.class.getName())) {
                                ToastUtil.showToast(context, getString(R.string.bind_bank_card_success));
                                BaiduTTSUtil.play(context, getString(R.string.bind_bank_card_success));
                                boolean isRemodify = getIntent().getBooleanExtra("isRemodify", false);
                                boolean fromWeb = getIntent() != null && getIntent().hasExtra(WebviewUtil.FROM_WEB);
                                // When this screen was opened to redo a card, the fail screen
                                // beneath it is closed as well.
                                if (isRemodify) {
                                    AppAcitvityManager.finishActivity(MineAddCardFailActivity.class);
                                }
                                ((BaseActivity) context).finish();
                                // key_account_citic equal to "1" selects
                                // NewMineWithdrawalActivity; FROM_WEB from the starting intent is
                                // passed on to whichever screen opens.
                                if ("1".equals(BaseApplication.getmInstance().get("key_account_citic"))) {
                                    if (fromWeb)
                                        mContext.startActivity(new Intent(mContext, NewMineWithdrawalActivity.class).putExtra(WebviewUtil.FROM_WEB, true));
                                    else
                                        ((BaseActivity) context).startActivity(NewMineWithdrawalActivity.class);
                                } else {
                                    if (fromWeb)
                                        mContext.startActivity(new Intent(mContext, MineGetBalanceActivity.class).putExtra(WebviewUtil.FROM_WEB, true));
                                    else
                                        ((BaseActivity) context).startActivity(MineGetBalanceActivity.class);
                                }
                            }
                        } else if (data.validFlag.equals("1")) {
                            // 跳转到正在审核的页面
                            boolean isRemodify = getIntent().getBooleanExtra("isRemodify", false);
                            if (isRemodify) {
                                AppAcitvityManager.finishActivity(MineAddCardFailActivity.class);
                            }
                            ((BaseActivity) context).finish();
                            ((BaseActivity) context).startActivity(MineAddCardWaitingActivity.class);
                        } else if (data.validFlag.equals("2")) {
                            // 跳转到审核失败重新填写页面
                            boolean isRemodify = getIntent().getBooleanExtra("isRemodify", false);
                            if (isRemodify) {
                                AppAcitvityManager.finishActivity(MineAddCardFailActivity.class);
                            }
                            ((BaseActivity) context).finish();
                            ((BaseActivity) context).startActivity(MineAddCardFailActivity.class);
                        }
                    }

                }else if ("action_banks_list".equals(action)){
                    setName();
                }else if ("action_bank_info".equals(action)){
                    setName();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("action_MineAddCardActivity");
        intentFilter.addAction("action_get_info");
        intentFilter.addAction("action_mine_AddCard_fail");
        intentFilter.addAction("action_bank_info2");
        intentFilter.addAction("action_banks_list");
        intentFilter.addAction("action_bank_info");
        registerReceiver(receiver, intentFilter);
        // Fills the form once at start; if the profile or bank info is not cached yet, setName
        // starts a task, and the receiver calls it again on action_get_info, action_bank_info and
        // action_banks_list.
        setName();
    }

    public static boolean getTimed(String start) {
        // Returns true when TimeUtil.beforeTime1 reports more than 300 between start and now, both
        // read with the pattern yyyy-MM-dd HH:mm:ss; exactly 300 still counts as fresh.
        boolean is = false;
        String time = TimeUtil.getTime();
        long sj = TimeUtil.beforeTime1("yyyy-MM-dd HH:mm:ss", start, time);
        if (sj > 300) { // 验证码已超时
            is = true;
        }
        return is;
    }

    @Override
    protected void initView() {
        mRelativeLayout
                .setBackgroundDrawable(getResources()
                        .getDrawable(com.pelrovik.taxi.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        top_left_back.setImageResource(R.mipmap.back_ic_black_arrow);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_more.setText(getString(R.string.help));
        tx_more.setTextColor(getResources().getColor(R.color.maincolor));
        tx_more.setVisibility(View.VISIBLE);
        tx_title.setVisibility(View.VISIBLE);
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
        tx_title.setText(getString(R.string.bind_bank_card));

        mTVtAG.requestFocus();
        // The account name cannot be edited; setName fills it from the driver profile.
        et_name.setEnabled(false);
        et_name.setFocusableInTouchMode(false);
        et_name.setFocusable(false);

        // Regroups the card number into blocks of four while the user types. beforeTextChanged
        // records the old length and space count, onTextChanged captures the new text and decides
        // whether to reformat, and afterTextChanged rewrites the text and moves the cursor past
        // any added spaces.
        et_cardnum.addTextChangedListener(new TextWatcher() {
            int lastLength = 0;
            int currentLength = 0;
            // Set when a reformat is due; the toggle in onTextChanged lets the nested change fired
            // by setText in afterTextChanged pass through without reformatting a second time.
            boolean pendingReformat = false;
            int cursorPos = 0;
            private char[] chars;//输入卡号获取格式化的字符数组
            private StringBuffer digitBuf = new StringBuffer();
            int spaceCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();
                if (digitBuf.length() > 0) {
                    digitBuf.delete(0, digitBuf.length());
                }
                // Spaces present before the edit; afterTextChanged compares this count with the
                // spaces it inserts to decide how far to shift the cursor.
                spaceCount = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        spaceCount++;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (pendingReformat) {
                    cursorPos = et_cardnum.getSelectionEnd();
                    int dc = 0;
                    int index = 0;
                    // Drops every space, including any the user typed, so grouping always starts
                    // from the bare characters.
                    while (index < digitBuf.length()) {
                        if (digitBuf.charAt(index) == ' ') {
                            digitBuf.deleteCharAt(index);
                            continue;
                        }
                        index++;
                    }
                    // Inserting while looping grows the buffer, so indices 4, 9, 14 and 19 fall
                    // after each full block of four: 13 digits give "6222 0212 3456 7". No space
                    // follows a final full block, and past the twentieth digit the text runs on
                    // without spaces.
                    for (int i = 0; i < digitBuf.length(); i++) {
                        if (i == 4 || i == 9 || i == 14 || i == 19) {
                            digitBuf.insert(i, ' ');
                            dc++;
                        }
                    }
                    // The cursor moves right by the number of newly added spaces: typing a fifth
                    // digit after "6222" adds one space, so the cursor moves from 5 to 6 and lands
                    // after "6222 0".
                    if (dc > spaceCount) {
                        cursorPos += dc - spaceCount;
                    }
                    chars = new char[digitBuf.length()];
                    digitBuf.getChars(0, digitBuf.length(), chars, 0);
                    String newText = digitBuf.toString();
                    // Clamped into the new text, because a deletion can leave the old selection
                    // beyond its end.
                    if (cursorPos > newText.length()) {
                        cursorPos = newText.length();
                    } else if (cursorPos < 0) {
                        cursorPos = 0;
                    }
                    et_cardnum.setText(newText);
                    Selection.setSelection(et_cardnum.getText(), cursorPos);
                    pendingReformat = false;
                }
                //长度小于x则不合法
                if (s == null || s.length() < 12) {
                    cardNumValid = false;
                } else {
                    cardNumValid = true;
                }
                // While the countdown runs, the button keeps the state the timer gave it.
                if (!codeCountingDown) {
                    if (cardNumValid && bankSelected) {
                        mGetCode.setEnabled(true);
                        mGetCode.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
                        mGetCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.togetcode_btn_shape));
                    } else {
                        mGetCode.setEnabled(false);
                        mGetCode.setTextColor(getResources().getColor(R.color.maincolor));
                        mGetCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_getcode_shape_nor));
                    }

                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentLength = s.length();
                // Gets the whole new text, not only the inserted part; beforeTextChanged emptied
                // the buffer beforehand.
                digitBuf.append(s.toString());
                // Reformats only when the length changed and more than three characters are
                // present, since shorter text needs no space.
                if (currentLength != lastLength && currentLength > 3) {
                    if (pendingReformat == false) {
                        pendingReformat = true;
                    } else {
                        pendingReformat = false;
                    }
                } else {
                    pendingReformat = false;
                }

            }
        });
    }


    @OnClick({R.id.top_left_layout, R.id.mSelsctCord, R.id.mGetCode, R.id.mineG, R.id.top_right, R.id.tv_verification_code_not_received})
    @Override
    public void onClick(View v) {
        Bundle data;
        switch (v.getId()) {
            case R.id.top_left_layout:
                // Header back: when redoing a card, the fail screen is closed as well as this one.
                boolean isRemodify = getIntent().getBooleanExtra("isRemodify", false);
                if (isRemodify)
                    AppAcitvityManager.finishActivity(MineAddCardFailActivity.class);
                finish();

                break;
            case R.id.mineG:

                // Disabled up front so repeated taps cannot start a second check; each rejection
                // below turns it back on, while a passing submission leaves it off until
                // action_mine_AddCard_fail arrives.
                mineG.setEnabled(false);
                if (TextUtils.isEmpty(bankCode)){
                    ToastUtil.showToast(mContext, getString(R.string.please_check_bank));
                    BaiduTTSUtil.play(mContext, getString(R.string.please_check_bank));
                    mineG.setEnabled(true);
                    return;

                }
                String cardNum = getCardNum(et_cardnum.getText().toString());
                // Empty text is caught here before checkBankCard, which needs at least one
                // character.
                if (TextUtils.isEmpty(et_cardnum.getText().toString()) || !checkBankCard(cardNum)) {
                    ToastUtil.showToast(mContext, getString(R.string.please_input_right_bank_card));
                    BaiduTTSUtil.play(mContext, getString(R.string.please_input_right_bank_card));
                    et_cardnum.setEnabled(true);
                    et_cardnum.setFocusableInTouchMode(true);
                    et_cardnum.setFocusable(true);
                    et_cardnum.requestFocus();
                    et_code.requestFocus();
                    et_code.setSelection(et_code.getText().length());
                    mineG.setEnabled(true);
                    return;

                }
                // Even with a correct check digit, the number without spaces needs at least 12
                // digits.
                if (!TextUtils.isEmpty(cardNum) && cardNum.length() < 12){
                    ToastUtil.showToast(mContext, getString(R.string.please_input_right_bank_card));
                    BaiduTTSUtil.play(mContext, getString(R.string.please_input_right_bank_card));
                    et_cardnum.setEnabled(true);
                    et_cardnum.setFocusableInTouchMode(true);
                    et_cardnum.setFocusable(true);
                    et_cardnum.requestFocus();
                    et_code.requestFocus();
                    et_code.setSelection(et_code.getText().length());
                    mineG.setEnabled(true);
                    return;

                }

                String accountName = et_name.getText().toString();
                if (TextUtils.isEmpty(accountName)) {
                    ToastUtil.showToast(mContext, getString(R.string.please_input_account_name));
                    BaiduTTSUtil.play(mContext, getString(R.string.please_input_account_name));
                    mineG.setEnabled(true);
                    return;

                }
               String code=et_code.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(mContext, getString(R.string.please_input_verification_code));
                    BaiduTTSUtil.play(mContext, getString(R.string.please_input_verification_code));
                    mineG.setEnabled(true);
                    return;

                }

                // Rejects when neither source has both a code and its time, neither the get-code
                // button's pair nor the dialog's pair.
                if ((TextUtils.isEmpty(sentCode) || TextUtils.isEmpty(sentTime)) && (TextUtils.isEmpty(remoteCode) || TextUtils.isEmpty(remoteCodeTime))) {
                    ToastUtil.showToast(mContext, getString(R.string.verification_code_error));
                    BaiduTTSUtil.play(mContext, getString(R.string.verification_code_error));
                    mineG.setEnabled(true);
                    return;

                }


                // The entered code must equal one of the two stored codes.
                if (!code.equals(sentCode) && !code.equals(remoteCode)) {
                    ToastUtil.showToast(mContext, getString(R.string.verification_code_error));
                    BaiduTTSUtil.play(mContext, getString(R.string.verification_code_error));
                    mineG.setEnabled(true);
                    return;

                }

                // Age is checked only for the source whose code matched, so a correct but expired
                // code is still refused.
                if ((code.equals(sentCode) && sentTime != null && getTimed(sentTime))
                        || (code.equals(remoteCode) && remoteCodeTime != null && getTimed(remoteCodeTime))) {
                    ToastUtil.showToast(mContext, getString(R.string.verification_code_timeout));
                    BaiduTTSUtil.play(mContext, getString(R.string.verification_code_timeout));
                    mineG.setEnabled(true);
                    return;

                }

                boolean isRemodifyCard = getIntent().getBooleanExtra("isRemodify", false);
                // The confirmation dialog gets both the bare number and the grouped text shown on
                // screen, along with the bank name from mName, bankCode and the redo flag.
                OrderOperateUtil.createCheckDialog(mContext, accountName,
                        mName.getText().toString(), cardNum,et_cardnum.getText().toString(), bankCode, isRemodifyCard);

                break;
            case R.id.mSelsctCord:
                startActivity(MineCardListActivity.class);
                break;
            case R.id.top_right:
                data = new Bundle();
                data.putString("url", Config.getInstance().USER_HELP_API);
                data.putString("title", getString(R.string.use_help));
                startActivity(WebActivity.class, data);
                break;


            case R.id.mGetCode:
                // Taps are ignored while the button is disabled, that is during a countdown or
                // while the card number or bank is missing.
                if (mGetCode.isEnabled())
                    requestVerificationCode();
                break;
            /**
             * 点击收不到验证码获取验证码
             */
            case R.id.tv_verification_code_not_received:
                // Works only after requestVerificationCode has shown the link and while no dialog
                // request is pending or cooling down; the stored phone must be 1 followed by ten
                // digits.
                if (tvVerificationCodeNotReceived.getVisibility() == View.VISIBLE && codeRequestAllowed) {
                    if (!StringUtil.isRule(mContext, "1\\d{10}", OrderListManager.getInstance(mContext).getPhoneMessage(), R.string.err_phone))
                        return;
                    showVerificationCodeDailog();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * 收不到验证码弹框
     */
    protected void showVerificationCodeDailog() {
        // Built once and reused; later calls only show it again.
        if (verificationDialog == null) {
            verificationDialog = new MyAlertDailog(this);
            verificationDialog.setTitle(getResources().getString(R.string.dialog_verification_code_title));
            verificationDialog.setContent1(getResources().getString(R.string.dialog_verification_code_content));
            verificationDialog.setLeftButtonText(getResources().getString(R.string.cancel));
            verificationDialog.setRightButtonText(getResources().getString(R.string.dialog_verification_code_confirm));
            verificationDialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                @Override
                public void onClickRight() {
                    boolean net = SystemUtil.getNetworkStatus(mContext);
                    if (net) {
                        CommCodeBuild build = new CommCodeBuild(MineAddCardActivity.this);
                        build.phone = OrderListManager.getInstance(mContext).getPhoneMessage();
                        build.type = Config.getInstance().APP_ACCOUNT_DRIVER;
                        build.code_type = "5";
                        build.app_version = "2.0";
                        build.vtype = String.valueOf(Config.getInstance().APP_ACCOUNT_DRIVER);
                        // Blocked before the call so the link cannot start a second request while
                        // this one runs; onError and a non-zero status unblock it.
                        codeRequestAllowed = false;
                        addDisposable(RetrofitEncryptClient.getInstance().getApiService().userVCode(build).compose(RxSchedulersHelper.io_main()).subscribeWith(new BaseObserver<CommCode>(MineAddCardActivity.this, true) {

                            @Override
                            protected void onError(int code, String msg) {
                                codeRequestAllowed = true;
                            }

                            @Override
                            public void onNext(CommCode data) {
                                // Status 0 keeps the code and its time for submit, greys the link
                                // and allows a new request after two minutes.
                                if (data != null && data.status == 0) {
                                    remoteCodeTime = TimeUtil.getTime();
                                    remoteCode = data.code;
                                    BaiduTTSUtil.play(mContext, R.string.activity_verification_code_prompt);
                                    ToastUtil.showToast(MineAddCardActivity.this, getResources().getString(R.string.activity_verification_code_prompt));
                                    tvVerificationCodeNotReceived.setTextColor(getResources().getColor(R.color.notecolor5));
                                    if (handler == null) {
                                        handler = new Handler();
                                    }
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            codeRequestAllowed = true;
                                            tvVerificationCodeNotReceived.setTextColor(getResources().getColor(R.color.tv_verification_code_not_received));
                                        }
                                    }, 2 * 60 * 1000);
                                } else {
                                    // Any other status clears the dialog code, so an earlier one
                                    // can no longer be used; the server message is spoken and
                                    // shown when present.
                                    codeRequestAllowed = true;
                                    remoteCode = null;
                                    remoteCodeTime = null;
                                    if (data != null && !TextUtils.isEmpty(data.message)) {
                                        BaiduTTSUtil.play(mContext, data.message);
                                        ToastUtil.showToast(MineAddCardActivity.this, data.message);
                                    } else {
                                        BaiduTTSUtil.play(mContext, R.string.get_verify_fail);
                                        ToastUtil.showToast(mContext, R.string.get_verify_fail);
                                    }
                                }
                            }
                        }));
                    } else {
                        ToastUtil.showToast(mContext, R.string.mydailog_content_nonet);
                    }
                }
            });

        }
        // Not shown again while already visible or when the activity is finishing.
        if (verificationDialog != null && !verificationDialog.isShowing() && !isFinishing()) {
            verificationDialog.show();
        }
    }

    private void resetGetCodeButton() {
        // The button is restored in the finally block, so this runs even if cancel throws.
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mGetCode.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
            mGetCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.togetcode_btn_shape));
            mGetCode.setText(R.string.get_verify);
            mGetCode.setEnabled(true);
        }
    }

    /**
     * 获取验证码
     */

    private void requestVerificationCode() {

        // Without a network only the failure prompt plays, and nothing is stored.
        boolean net = SystemUtil.getNetworkStatus(mContext);
        if (net) {

            String phone = OrderListManager.getInstance(mContext)
                    .getPhoneMessage();
            // The phone comes from OrderListManager; an empty value stops the request before any
            // task starts.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast(mContext, getString(R.string.phone_no_right));
                BaiduTTSUtil.play(mContext, getString(R.string.phone_no_right));
                return;
            }

            new CommCodeTask(mContext, phone, new BaseBBXTask.Back() {
                @Override
                public void success(Object data) {
                    // Both fields are cleared and the time is set before the countdown starts; the
                    // code itself is stored last and stays null unless the task returns a
                    // CommCode.
                    sentCode = null;
                    sentTime = null;
                    sentTime = TimeUtil.getTime();
                    BaiduTTSUtil.play(mContext, R.string.get_verify);
                    ToastUtil.showToast(mContext, R.string.get_verify);
                    startCountDown();
                    if (data!=null&&data instanceof CommCode){
                        CommCode CCode = (CommCode) data;
                        if (CCode != null) {
                            sentCode = CCode.code;
                        }else{
                            sentCode = null;
                        }
                    }else{
                        sentCode = null;
                    }

                }

                @Override
                public void fail(int code, String msg, Object data) {
                    // Clears the button's code pair, so only a dialog code can still be submitted,
                    // and puts the button back without a countdown.
                    sentCode = null;
                    sentTime = null;
                    ToastUtil.showToast(mContext, getString(R.string.get_verification_code_fail));
                    BaiduTTSUtil.play(mContext, getString(R.string.get_verification_code_fail));
                    resetGetCodeButton();
                    new BankInfoTak(mContext, false, 0).start();
                }

            }).start();
            // 仅 bbx 版本显示收不到验证码提示
            if (VersionUtils.getVersionType(mContext) == VersionUtils.VersionType.bbx) {
                // The link appears as soon as a request is started, before its outcome is known,
                // and only for the bbx version type.
                tvVerificationCodeNotReceived.setVisibility(View.VISIBLE);
            }
        } else {
            BaiduTTSUtil.play(mContext, R.string.get_verify_fail);
            ToastUtil.showToast(mContext, R.string.get_verify_fail);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_add_card);
        super.onCreate(savedInstanceState);
        // An empty bank list starts BankListInfoTask; the receiver re-runs setName on
        // action_banks_list, so an earlier bank can still be matched by name.
        int size = Util.getCardList().size();
        if (size<=0){
            new BankListInfoTask(mContext,1).start();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        verificationDialog = null;
        // 释放定时器
        try {
            // Cancelled so onTick and onFinish do not touch the views of the destroyed screen.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removes the pending two-minute runnable that re-allows dialog requests, for the same
        // reason.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The back key works like the header back button and is consumed by returning true.
            boolean isRemodify = getIntent().getBooleanExtra("isRemodify", false);
            if (isRemodify)
                AppAcitvityManager.finishActivity(MineAddCardFailActivity.class);
            finish();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Umeng page tracking: onPageEnd here pairs with onPageStart in onResume under the same
        // page name.
        MobclickAgent.onPageEnd("MineAddCardActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("MineAddCardActivity");
        super.onResume();
    }
    public void setName() {
        // Driver profile from the application store under key_info; when it is absent,
        // GetDriverInfoTask starts and the receiver calls setName again on action_get_info.
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        if (driverDetail != null) {
            // 司机名字
            if (!TextUtils.isEmpty(driverDetail.driver_name)) {
                et_name.setText("" + driverDetail.driver_name);
                boolean isRemodifyCard = getIntent().getBooleanExtra("isRemodify", false);
                // Only a redo prefills the card number and bank from the earlier binding stored
                // under key_bank_info.
                if (isRemodifyCard) {
                    // 之前绑定的银行卡
                    BankInfoBuild build = (BankInfoBuild) BaseApplication.getmInstance().get("key_bank_info");
                    if (build != null) {
                        if (!TextUtils.isEmpty(build.bankNo)){
                        // setText fires the card watcher synchronously, so cardNumValid is already
                        // up to date for the button check below.
                        et_cardnum.setText("" + build.bankNo);
                        }
                        if (!TextUtils.isEmpty(build.instName)){
                            mTVtag.setVisibility(View.GONE);
                            mIcon.setVisibility(View.INVISIBLE);
                            // The bank is matched by display name against the card list; with no
                            // match, bankCode and bankSelected keep their earlier values and the
                            // icon stays hidden, though the name is still shown.
                            for (CardModel model : Util.getCardList()) {
                                if (!TextUtils.isEmpty(model.bankName) && model.bankName.equals(build.instName)){
                                    bankCode = model.bankCode;
                                    bankSelected=true;
                                    mTVtag.setVisibility(View.GONE);
                                    if (model.mIcon != -1){
                                        mIcon.setVisibility(View.VISIBLE);
                                        mIcon.setImageDrawable(getResources().getDrawable(model.mIcon));
                                    }else {
                                        mIcon.setVisibility(View.INVISIBLE);
                                    }
                                    break;
                                }

                            }
                            mName.setText(build.instName);
                            mName.setVisibility(View.VISIBLE);
                            if (cardNumValid && bankSelected){
                                mGetCode.setEnabled(true);
                                mGetCode.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
                                mGetCode.setBackgroundDrawable(getResources()
                                        .getDrawable(R.drawable.togetcode_btn_shape));
                            }else {
                                mGetCode.setEnabled(false);
                                mGetCode.setTextColor(getResources().getColor(
                                        R.color.maincolor));
                                mGetCode
                                        .setBackgroundDrawable(getResources()
                                                .getDrawable(R.drawable.login_getcode_shape_nor));
                            }
                        }
                    } else {
                        // Missing bank info starts BankInfoTak, and action_bank_info re-runs
                        // setName.
                        new BankInfoTak(mContext,false,1).start();
                    }
                }
            }
        }else{
            new GetDriverInfoTask(mContext,0).start();
        }

    }
}
