package com.dranevo.taxi.activity;

import static org.junit.Assert.assertTrue;

import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;

import org.junit.Test;

/** J38: a BBX driver reads the comments passengers left, newest first. */
public class MineCommentsActivityTest extends AppTest {
    private static final String PHONE = "13900000038";

    @Test
    public void listsPassengerComments() {
        loginAs(PHONE);
        server.evaluateDriver(PHONE, 4, "路线熟悉");
        server.evaluateDriver(PHONE, 5, "准时，车很干净");

        MineCommentsActivity activity = launch(MineCommentsActivity.class);
        until("the comments", () -> String.join("|", Screen.texts(activity)).contains("准时，车很干净"));
        String shown = String.join("|", Screen.texts(activity));
        assertTrue(shown, shown.indexOf("准时，车很干净") < shown.indexOf("路线熟悉"));
    }
}
