package com.dranevo.taxi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;

import org.junit.Test;

/** J42: the legacy BBX launch asks for its agreement, checks the version and, with nobody logged in, opens the legacy login. */
public class WelcomeActivityTest extends AppTest {

    @Test
    public void legacyLaunchWithoutLoginOpensLegacyLogin() throws Exception {
        WelcomeActivity activity = launch(WelcomeActivity.class);
        Screen.showingDialog().findViewById(com.dranevo.taxi.R.id.tv_agree).performClick();
        Intent next = nextStarted(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("api/version/latest")));
    }
}
