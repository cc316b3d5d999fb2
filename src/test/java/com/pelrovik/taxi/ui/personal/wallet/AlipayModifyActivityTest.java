package com.pelrovik.taxi.ui.personal.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.lh.baseutil.db.UserDb;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.personal.PersonCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J14: binding Alipay needs the SMS code; without Alipay's sign-in nothing gets bound. */
public class AlipayModifyActivityTest extends AppTest {
    private static final String PHONE = "13800000015";

    @Test
    public void smsCodeIsCheckedAndCancelledAlipaySignInBindsNothing() {
        loginAs(PHONE);
        server.approveDriver(PHONE, "京A12345", "大众 帕萨特", "白色", 4);
        launch(PersonCenterActivity.class);
        until("the driver's base info", () -> UserDb.getPersonalInfo() != null);

        AlipayModifyActivity modify = launch(AlipayModifyActivity.class, new Intent().putExtra("intent_from", "F_free_withdraw"));
        AlipayModifyViewModel form = new ViewModelProvider(modify).get(AlipayModifyViewModel.class);
        ((EditText) modify.findViewById(R.id.et_name)).setText("张三");
        ((EditText) modify.findViewById(R.id.et_idcard)).setText("11010119900101123X");
        ((EditText) modify.findViewById(R.id.et_account)).setText("13812345678");
        modify.findViewById(R.id.tv_getcode).performClick();
        until("the SMS code", () -> server.lastCode(PHONE) != null && Boolean.FALSE.equals(form.enableGetCode.getValue()));

        String code = server.lastCode(PHONE);
        ((EditText) modify.findViewById(R.id.et_ver_code)).setText(code.equals("0000") ? "1111" : "0000");
        form.onCommit.execute();
        until("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) modify.findViewById(R.id.et_ver_code)).setText(code);
        form.onCommit.execute();
        until("Alipay's answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("cancelled"));
        assertEquals("", server.wallet(PHONE, false).acctNo);
        assertFalse(modify.isFinishing());
    }
}
