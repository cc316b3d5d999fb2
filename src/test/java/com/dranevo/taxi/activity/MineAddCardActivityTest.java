package com.dranevo.taxi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.util.Util;
import com.dranevo.taxi.fastbus.personalcenter.PersonalCenterActivityTest;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * A BBX driver binds a bank card with an SMS code; the operator refuses it, the withdraw
 * button then leads to the fail page with the reason, and the driver binds another card there.
 */
public class MineAddCardActivityTest extends AppTest {
    private static final String PHONE = "13900000031";

    /** Picks the bank, types the card number and the SMS code, and confirms; returns the holder's name. */
    private static String bindCard(Intent start, String cardNo) throws Exception {
        start.setClassName("com.pelrovik.taxi", MineAddCardActivity.class.getName());
        ActivityController<MineAddCardActivity> screen = Robolectric.buildActivity(MineAddCardActivity.class, start).setup();
        MineAddCardActivity activity = screen.get();
        until("the banks", () -> Util.getCardList().size() == 4);

        activity.findViewById(R.id.mSelsctCord).performClick();
        MineCardListActivity banks = follow(nextStarted(activity));
        ListView list = banks.findViewById(R.id.mCardListView);
        until("the bank list", () -> list.getAdapter().getCount() >= 4);
        list.performItemClick(null, 1, 1);
        until("the bank chosen", () -> "中国建设银行".contentEquals(((TextView) activity.findViewById(R.id.mName)).getText()));

        EditText name = activity.findViewById(R.id.et_name);
        until("the holder's name", () -> !TextUtils.isEmpty(name.getText())); // on a new try it also fills the card refused
        ((EditText) activity.findViewById(R.id.et_cardnum)).setText(cardNo);
        TextView getCode = activity.findViewById(R.id.mGetCode);
        String idle = getCode.getText().toString(), before = server.lastCode(PHONE);
        getCode.performClick();
        until("a new code sent and the countdown running", () -> server.lastCode(PHONE) != null
                && !server.lastCode(PHONE).equals(before) && !idle.contentEquals(getCode.getText()));
        ((EditText) activity.findViewById(R.id.et_code)).setText(server.lastCode(PHONE));
        activity.findViewById(R.id.mineG).performClick();
        idle();
        Dialog confirm = Screen.showingDialog();
        confirm.findViewById(R.id.btnOK).performClick();

        // Polled without running the main looper, and the driver then leaves the screen: its next
        // hop (to the waiting page) is a broadcast receiver that casts its Context to the activity,
        // and Robolectric 4.18.1 hands onReceive the sender's ContextImpl where Android hands the Activity.
        for (int i = 0; i < 200 && !String.valueOf(server.bbxBankCard(PHONE)).contains(cardNo); i++) Thread.sleep(25);
        screen.pause().stop().destroy();
        return name.getText().toString();
    }

    /** The driver opens the balance, waits for it to load and taps withdraw; returns the page that opens. */
    private static Intent withdraw() {
        MineBalanceActivity balance = launch(MineBalanceActivity.class);
        until("the bank card and Alipay state", () -> BaseApplication.getmInstance().get("key_bank_info") != null
                && BaseApplication.getmInstance().get("key_account_alipay") != null);
        // The page's BBX queries run one after another, so all have answered once a task queued behind them runs: a
        // late bank info would fill the add-card form with the refused card over the one the driver types.
        AtomicBoolean answered = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> answered.set(true));
        until("the balance page's queries answered", answered::get);
        idle();
        balance.findViewById(R.id.mTVTakeMoney).performClick();
        return nextStarted(balance);
    }

    @Test
    public void refusedCardLeadsToTheFailPageAndAnotherCardIsBound() throws Exception {
        loginAs(PHONE);
        String holder = bindCard(new Intent(), "6222021234567894");
        assertEquals("CCB 6222021234567894 " + holder + " 1", server.bbxBankCard(PHONE));
        assertEquals(MineAddCardWaitingActivity.class.getName(), withdraw().getComponent().getClassName());

        server.reviewBbxBankCard(PHONE, false);
        BaseApplication.getmInstance().put("key_bank_info", null);
        Intent next = withdraw();
        assertEquals(MineAddCardFailActivity.class.getName(), next.getComponent().getClassName());
        MineAddCardFailActivity fail = follow(next);
        assertTrue(Screen.texts(fail).contains("开户名与卡号不符，请重新绑定"));
        fail.findViewById(R.id.mineB2).performClick();
        Intent again = nextStarted(fail);
        assertTrue(again.getBooleanExtra("isRemodify", false));

        bindCard(again, "6217001234567893");
        assertEquals("CCB 6217001234567893 " + holder + " 1", server.bbxBankCard(PHONE));
        assertEquals("[]", server.unknownPaths().toString());
    }
}
