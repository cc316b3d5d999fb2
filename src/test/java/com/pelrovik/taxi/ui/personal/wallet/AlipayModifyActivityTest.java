/*
 * Walks the Alipay binding form through a wrong SMS code, a sign-in that comes back cancelled, and
 * a successful sign-in. The personal centre is opened first so that the driver's info is stored in
 * UserDb. The form's view model drives the code button state and the commit command. Alipay's
 * answer is set through OpenAuthTask.setNextResult, and binding is judged by the free-ride
 * wallet's account fields on the server.
 */
package com.pelrovik.taxi.ui.personal.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.alipay.sdk.app.OpenAuthTask;
import com.lh.baseutil.db.UserDb;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.personal.PersonCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Binding Alipay needs the SMS code and Alipay's sign-in: a cancelled sign-in binds nothing. */
public class AlipayModifyActivityTest extends AppTest {
    private static final String PHONE = "13800000015";

    @Test
    public void smsCodeIsCheckedAndOnlyAnAlipaySignInBindsTheAccount() {
        loginAs(PHONE);
        server.approveDriver(PHONE, "京A12345", "大众 帕萨特", "白色", 4);
        // The binding form needs the driver's personal info, which appears in UserDb after the
        // personal centre loads.
        launch(PersonCenterActivity.class);
        until("the driver's base info", () -> UserDb.getPersonalInfo() != null);

        AlipayModifyActivity modify = launch(AlipayModifyActivity.class, new Intent().putExtra("intent_from", "F_free_withdraw"));
        AlipayModifyViewModel form = new ViewModelProvider(modify).get(AlipayModifyViewModel.class);
        ((EditText) modify.findViewById(R.id.et_name)).setText("张三");
        ((EditText) modify.findViewById(R.id.et_idcard)).setText("11010119900101123X");
        ((EditText) modify.findViewById(R.id.et_account)).setText("13812345678");
        modify.findViewById(R.id.tv_getcode).performClick();
        // Both conditions must hold: the server has issued a code, and the get-code button is
        // disabled for its count-down.
        until("the SMS code", () -> server.lastCode(PHONE) != null && Boolean.FALSE.equals(form.enableGetCode.getValue()));

        String code = server.lastCode(PHONE);
        ((EditText) modify.findViewById(R.id.et_ver_code)).setText(code.equals("0000") ? "1111" : "0000");
        form.onCommit.execute();
        until("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) modify.findViewById(R.id.et_ver_code)).setText(code);
        form.onCommit.execute();
        // With no answer prepared, the sign-in toast starts with "cancelled". The account field
        // stays empty and the form stays open.
        until("Alipay's answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("cancelled"));
        assertEquals("", server.wallet(PHONE, false).acctNo);
        assertFalse(modify.isFinishing());

        // once the count-down is over, a new code; this time the driver signs in to Alipay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Sixty-one seconds on the main looper are enough for the count-down to re-enable the
        // button.
        assertEquals(Boolean.TRUE, form.enableGetCode.getValue());
        modify.findViewById(R.id.tv_getcode).performClick();
        until("the new SMS code", () -> Boolean.FALSE.equals(form.enableGetCode.getValue()));
        Bundle signedIn = new Bundle();
        signedIn.putString("result_code", "SUCCESS");
        signedIn.putString("auth_code", "AUTH7");
        OpenAuthTask.setNextResult(9000, signedIn);
        ((EditText) modify.findViewById(R.id.et_ver_code)).setText(server.lastCode(PHONE));
        form.onCommit.execute();
        until("the binding", modify::isFinishing);
        // Both the account and the real name from the form must reach the server's wallet record.
        assertEquals("13812345678", server.wallet(PHONE, false).acctNo);
        assertEquals("张三", server.wallet(PHONE, false).userName);
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }
}
