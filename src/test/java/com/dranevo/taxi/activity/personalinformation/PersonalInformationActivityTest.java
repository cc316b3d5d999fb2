package com.dranevo.taxi.activity.personalinformation;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrovik.taxi.AppTest;
import com.dranevo.taxi.R;
import com.pelrovik.taxi.Screen;

import org.junit.Test;

/** J35: on the personal information page a BBX driver picks the car colour from the server's list. */
public class PersonalInformationActivityTest extends AppTest {
    private static final String PHONE = "13900000035";

    @Test
    public void setsCarColour() {
        loginAs(PHONE);
        PersonalInformationActivity activity = launch(PersonalInformationActivity.class);

        activity.findViewById(R.id.layout_car_color).performClick();
        until("the colour list", () -> Screen.showingDialog() != null && Screen.showingDialog().findViewById(R.id.lv_color) != null);
        Dialog picker = Screen.showingDialog();
        ListView colors = picker.findViewById(R.id.lv_color);
        until("the colours", () -> colors.getAdapter().getCount() == 4);
        colors.performItemClick(null, 1, 1);
        picker.findViewById(R.id.tv_commit).performClick();
        Dialog confirm = Screen.showingDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();

        until("the colour saved", () -> "黑色".equals(server.bbxCarColor(PHONE)));
        until("the colour shown", () -> "黑色".contentEquals(((TextView) activity.findViewById(R.id.tv_car_color)).getText()));
        assertEquals(false, activity.findViewById(R.id.layout_car_color).isEnabled());
    }
}
