/*
 * Drives a driver's balance and withdrawal screens end to end against the test server, which seeds
 * incomes, identity and bank accounts and then reports balances and bound cards. Both tests reach
 * the withdraw screen through withdrawScreen, which walks from the personal centre to the balance
 * screen and hands that screen back through a one-element array, because the method's return value
 * is already the withdraw screen. The first test withdraws to Alipay, checks that an amount below
 * the minimum is never sent, and follows the new record from waiting to complete. The second binds
 * a bank card, is refused once for a wrong card number, and withdraws 100 of 300.
 */
package com.dranevo.taxi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.activity.bankcard.NewAddBankCardActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.dranevo.taxi.fastbus.personalcenter.PersonalCenterActivity;
import com.dranevo.taxi.fastbus.personalcenter.PersonalCenterActivityTest;
import com.pelrovik.taxi.AppTest;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.alipaysync.AlipaySyncActivity;
import com.dranevo.taxi.db.UserDb;
import com.pelrovik.taxi.Screen;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A fast-bus driver sees the balance of two incomes and withdraws it, to Alipay or to a CITIC bank card. */
public class MineBalanceActivityTest extends AppTest {
    /**
     * One account number for both tests; each test seeds its own incomes or bank account for it
     * after logging in.
     */
    private static final String PHONE = "13900000030";

    /** The driver opens the balance from the personal centre and taps withdraw. */
    private static AlipaySyncActivity withdrawScreen(MineBalanceActivity[] balance) throws Exception {
        PersonalCenterActivity center = PersonalCenterActivityTest.personalCenter();
        center.findViewById(R.id.ll_withdraw_account).performClick();
        // The click only queues an intent; follow turns that started intent into the running
        // balance screen.
        balance[0] = follow(nextStarted(center));
        // The wait ends once the balance screen has stored the certified name in UserDb, which
        // shows its identity request has come back.
        until("the real name", () -> "张师傅".equals(UserDb.getIdentityName(balance[0])));
        // getinfo and get_info name the driver alike, so cards are bound under the certified name
        assertEquals("张师傅", ((DriverDetail) BaseApplication.getmInstance().get("key_info")).driver_name);
        // Both waits come before the tap, so the withdraw screen opens after the balance screen
        // has cached the name and the Alipay state.
        until("the Alipay state", () -> BaseApplication.getmInstance().get("key_account_alipay") != null);
        balance[0].findViewById(R.id.mTVTakeMoney).performClick();
        Intent next = nextStarted(balance[0]);
        // Both tests land here, so the withdraw tap opens AlipaySyncActivity whether the money
        // goes to Alipay or to a bank card.
        assertEquals(AlipaySyncActivity.class.getName(), next.getComponent().getClassName());
        return follow(next);
    }

    @Test
    public void showsBalanceAndWithdrawsToAlipay() throws Exception {
        HomePageActivityTest.loginBbx(PHONE, 400);
        // The two incomes passed false add up to the withdrawable 120.50 (100 + 20.5); the one
        // passed true is shown apart as the 30.00 still waiting.
        server.bbxIncome(PHONE, 100, false);
        server.bbxIncome(PHONE, 20.5, false);
        server.bbxIncome(PHONE, 30, true);
        // Alipay is bound under the same name that is certified on the next line, so the account
        // and the identity agree.
        server.bindBbxAlipay(PHONE, "driver@example.com", "张师傅");
        server.certifyBbxIdentity(PHONE, "张师傅", "110101199001011234");

        MineBalanceActivity[] balance = new MineBalanceActivity[1];
        AlipaySyncActivity withdraw = withdrawScreen(balance);
        // The amounts are shown with two decimals: 100 + 20.5 appears as "120.50" and the waiting
        // 30 as "30.00".
        assertEquals("120.50", balance[0].unMoney.getText().toString());
        assertEquals("30.00", balance[0].waitMoney.getText().toString());
        assertEquals(Boolean.TRUE, BaseApplication.getmInstance().get("key_account_alipay"));
        TextView rule = withdraw.findViewById(R.id.tv_rule);
        // The rules arrive after the screen opens, so the test waits for the line that caps each
        // withdrawal.
        until("the withdrawal rules", () -> rule.getText().toString().contains("2.每次提现金额最高为5000元。"));
        CompoundButton alipay = withdraw.findViewById(R.id.radio_alipay);
        until("the Alipay channel", alipay::isChecked);
        EditText amount = withdraw.findViewById(R.id.edit_withdraw_money);
        View apply = withdraw.findViewById(R.id.tv_apply_withdraw);
        // The amount is typed again on every check, so input entered before the screen finished
        // loading cannot leave the button disabled.
        until("the withdraw button to accept 0.5", () -> {
            amount.setText("0.5");
            return apply.isEnabled() && Screen.loaded(withdraw);
        });
        apply.performClick(); // under the least amount: refused on the screen, nothing sent
        // The pause gives a withdrawal request time to reach the server if one had been sent; the
        // balance check after it proves none was.
        PersonalCenterActivityTest.pause();
        assertEquals(120.5, server.bbxBalance(PHONE), 0.001);
        amount.setText("100");
        apply.performClick();
        // 120.5 − 100 is exactly 20.5 in double arithmetic, so the exact comparison is safe here.
        until("the withdrawal", () -> server.bbxBalance(PHONE) == 20.5);
        until("the withdraw screen to close", withdraw::isFinishing);

        // A newly launched balance screen has to reload, which shows the server-side balance and
        // not the amount cached before.
        MineBalanceActivity again = launch(MineBalanceActivity.class);
        until("the new balance", () -> "20.50".equals(again.unMoney.getText().toString()));
        Intent[] records = new Intent[1];
        // The top-right tap is repeated until it starts an activity, because an early tap can come
        // before the screen is ready to react.
        until("the withdrawal record", () -> {
            again.findViewById(R.id.top_right).performClick();
            return (records[0] = shadowOf(again).getNextStartedActivity()) != null;
        });
        MineGetCashRecordsActivity list = follow(records[0]);
        // The record's time begins with the date in yyyy-MM-dd form, so a text starting with
        // today's date marks this withdrawal.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        until("the withdrawal listed, today, waiting", () -> Screen.texts(list).contains("100.00")
                && Screen.texts(list).stream().anyMatch(t -> t.startsWith(today))
                && Screen.texts(list).contains(list.getString(R.string.get_cash_wait_for_account_from_bank)) && Screen.loaded(list));
        server.bbxWithdrawalsPaidOut(PHONE);
        // Following the same intent again builds a new records screen, which reloads and now shows
        // the paid-out status.
        MineGetCashRecordsActivity done = follow(records[0]);
        until("the withdrawal done", () -> Screen.texts(done).contains(done.getString(R.string.get_cash_records_status_complete)) && Screen.loaded(done));
        // The server lists every request path it could not answer; an empty list means each call
        // the screens made was one it knows.
        assertEquals("[]", server.unknownPaths().toString());
    }

    @Test
    public void addsCiticCardAndWithdrawsToIt() throws Exception {
        HomePageActivityTest.loginBbx(PHONE, 400);
        // No Alipay is bound in this test, only the certified identity and a bank account opened
        // with 300.
        server.certifyBbxIdentity(PHONE, "张师傅", "110101199001011234");
        server.openBbxCitic(PHONE, 300);

        MineBalanceActivity[] balance = new MineBalanceActivity[1];
        AlipaySyncActivity withdraw = withdrawScreen(balance);
        // With only the bank account open, the withdrawable amount shown is that account's 300.00.
        until("the CITIC balance", () -> "300.00".equals(balance[0].unMoney.getText().toString()));
        // The add-card entry appears because no card is bound yet.
        until("the add-card entry", () -> Screen.texts(withdraw).contains(withdraw.getString(R.string.bank_card_add)));
        PersonalCenterActivityTest.pause();
        withdraw.findViewById(R.id.rel_setbank).performClick();
        Intent addIntent = nextStarted(withdraw);
        Instrumentation android = InstrumentationRegistry.getInstrumentation();
        android.callActivityOnPause(withdraw); // the add-card screen covers it
        NewAddBankCardActivity add = follow(addIntent);
        add.findViewById(R.id.tv_bank_name).performClick();
        // Tapping the bank name shows a dialog; its list holds the banks to choose from.
        RecyclerView banks = Screen.showingDialog().findViewById(R.id.rv_bank_list);
        // In Robolectric a RecyclerView creates no child rows until it is measured and laid out,
        // so both are redone on each check until at least two rows exist.
        until("the banks", () -> {
            banks.measure(0, 0);
            banks.layout(0, 0, 1000, 2000);
            return banks.getChildCount() >= 2;
        });
        // The second row is chosen, so the test does not rely on the first bank.
        banks.getChildAt(1).findViewById(R.id.ll_item).performClick();
        ((EditText) add.findViewById(R.id.edt_phone)).setText(PHONE);
        EditText cardNo = add.findViewById(R.id.edt_bank_card_no);
        View commit = add.findViewById(R.id.tv_bank_card_add);
        cardNo.setText("6222021234567890"); // mistyped: the bank refuses it
        commit.performClick();
        // The refusal arrives as a toast; no card is bound for the mistyped number.
        until("the wrong number refused", () -> "银行卡号不正确".equals(ShadowToast.getTextOfLatestToast()));
        PersonalCenterActivityTest.pause();
        cardNo.setText("6222021234567894");
        commit.performClick();
        // After the corrected number, success is shown in a dialog, whose acknowledge button is
        // tapped next.
        until("the card bound", () -> Screen.showingDialog() != null
                && Screen.texts(Screen.showingDialog().getWindow().getDecorView()).contains("绑定成功"));
        Screen.click(Screen.showingDialog().getWindow().getDecorView(), "知道了");
        // Exactly one card is bound, and it is the corrected number; the refused one left nothing
        // on the server.
        assertEquals("[6222021234567894]", server.bbxCiticCards(PHONE).toString());
        until("the card screen to close", add::isFinishing);
        // Returning RESULT_OK for the add-card intent and then resuming matches the withdraw
        // screen coming back to the front after the card screen closes.
        shadowOf(withdraw).receiveResult(addIntent, Activity.RESULT_OK, null);
        android.callActivityOnResume(withdraw);

        CompoundButton bank = withdraw.findViewById(R.id.radio_bank);
        // Once a card is bound, the withdraw screen selects the bank card channel.
        until("the bank card channel", bank::isChecked);
        EditText amount = withdraw.findViewById(R.id.edit_withdraw_money);
        View apply = withdraw.findViewById(R.id.tv_apply_withdraw);
        // As with Alipay, the amount is retyped until the button takes it.
        until("the withdraw button to accept 100", () -> {
            amount.setText("100");
            return apply.isEnabled();
        });
        apply.performClick();
        Intent success = nextStarted(withdraw);
        assertEquals(MineGetCashSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The 100 withdrawn comes out of the bank account: 300 − 100 leaves 200.
        assertEquals(200, server.bbxCiticBalance(PHONE), 0.001);
        assertTrue(Screen.texts(follow(success)).stream().anyMatch(t -> t.contains("100")));
        assertEquals("[]", server.unknownPaths().toString());
    }
}
