package com.dranevo.taxi.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.util.Util;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J31: a BBX driver binds a bank card with an SMS code; the card then waits for review on the server. */
public class MineAddCardActivityTest extends AppTest {
    private static final String PHONE = "13900000031";

    @Test
    public void bindsCardWithSmsCodeAndWaitsForReview() throws Exception {
        loginAs(PHONE);
        Intent start = new Intent().setClassName("com.pelrovik.taxi", MineAddCardActivity.class.getName());
        ActivityController<MineAddCardActivity> screen = Robolectric.buildActivity(MineAddCardActivity.class, start).setup();
        MineAddCardActivity activity = screen.get();
        until("the banks", () -> Util.getCardList().size() == 4);

        activity.findViewById(R.id.mSelsctCord).performClick();
        MineCardListActivity banks = follow(nextStarted(activity));
        ListView list = banks.findViewById(R.id.mCardListView);
        until("the bank list", () -> list.getAdapter().getCount() >= 4);
        list.performItemClick(null, 1, 1);
        until("the bank chosen", () -> "中国建设银行".contentEquals(((TextView) activity.findViewById(R.id.mName)).getText()));

        ((EditText) activity.findViewById(R.id.et_cardnum)).setText("6222021234567894");
        EditText name = activity.findViewById(R.id.et_name);
        until("the holder's name", () -> !TextUtils.isEmpty(name.getText()));
        TextView getCode = activity.findViewById(R.id.mGetCode);
        String idle = getCode.getText().toString();
        getCode.performClick();
        until("the code sent and the countdown running", () -> server.lastCode(PHONE) != null && !idle.contentEquals(getCode.getText()));
        ((EditText) activity.findViewById(R.id.et_code)).setText(server.lastCode(PHONE));
        activity.findViewById(R.id.mineG).performClick();
        idle();
        Dialog confirm = Screen.showingDialog();
        confirm.findViewById(R.id.btnOK).performClick();

        // Polled without running the main looper, and the driver then leaves the screen: its next
        // hop (to the waiting page) is a broadcast receiver that casts its Context to the activity,
        // and Robolectric hands receivers the ContextImpl where Android hands the Activity.
        for (int i = 0; i < 200 && server.bbxBankCard(PHONE) == null; i++) Thread.sleep(25);
        assertEquals("CCB 6222021234567894 " + name.getText() + " 1", server.bbxBankCard(PHONE));
        screen.pause().stop().destroy();
    }
}
