package com.dranevo.taxi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.dranevo.taxi.fastbus.personalcenter.PersonalCenterActivity;
import com.dranevo.taxi.fastbus.personalcenter.PersonalCenterActivityTest;
import com.pelrovik.taxi.AppTest;
import com.dranevo.taxi.R;
import com.pelrovik.taxi.Screen;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A fast-bus driver with two debts recharges them through Alipay. A payment left unfinished
 * ends on the fail page and pays nothing; the one whose payment arrives clears the debt.
 */
public class ArrearageActivityTest extends AppTest {
    private static final String PHONE = "13900000032";

    @Test
    public void rechargePaysTheDebtOnlyWhenThePaymentArrives() throws Exception {
        HomePageActivityTest.loginBbx(PHONE, 400);
        server.bbxOwe(PHONE, 20);
        server.bbxOwe(PHONE, 15);

        PersonalCenterActivity center = PersonalCenterActivityTest.personalCenter();
        center.findViewById(R.id.ll_arrearage_account).performClick();
        ArrearageActivity activity = follow(nextStarted(center));
        until("the debt", () -> "-35.00".equals(activity.unMoney.getText().toString()));

        activity.findViewById(R.id.mTVAddMoney).performClick();
        Intent next = nextStarted(activity);
        assertEquals(-35.0, next.getDoubleExtra("owedBlanch", 0), 0.001);
        RechargeActivity recharge = follow(next);
        recharge.findViewById(R.id.alipay).performClick();
        ((EditText) recharge.findViewById(R.id.et_Rmoney)).setText("35");
        PersonalCenterActivityTest.pause();

        // Alipay is not there: the payment is left unfinished, the app says so and nothing is paid.
        recharge.findViewById(R.id.mCZ).performClick();
        assertEquals(RechargeFailActivity.class.getName(), nextStarted(recharge).getComponent().getClassName());

        PayTask.setNextResultStatus("9000");
        PersonalCenterActivityTest.pause();
        recharge.findViewById(R.id.mCZ).performClick();
        until("the second recharge order", () -> server.requests().stream().filter(r -> r.startsWith("api/driver/recharge")).count() == 2);
        // the order is made once its request has been answered, and the app pays it only then
        until("the second recharge paid in Alipay", () -> ReflectionHelpers.getStaticField(PayTask.class, "nextResultStatus") == null);
        server.bbxRechargePaid(PHONE);
        assertEquals(RechargeSuccessActivity.class.getName(), nextStarted(recharge).getComponent().getClassName());

        ArrearageActivity again = launch(ArrearageActivity.class);
        until("the debt paid", () -> "0.00".equals(again.unMoney.getText().toString()));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        until("the recharge listed today", () -> Screen.texts(again).stream().anyMatch(t -> t.startsWith(today)));
        assertEquals("[]", server.unknownPaths().toString());
    }
}
