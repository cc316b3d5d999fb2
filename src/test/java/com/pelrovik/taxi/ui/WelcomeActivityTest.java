package com.pelrovik.taxi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.lh.baseutil.utils.MMkvUtils;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.login.JumpLoginPromptActivity;

import org.junit.Test;

/** J1 + J2: first launch asks for the agreement; accepting stores it, sets the SDKs up and routes on. */
public class WelcomeActivityTest extends AppTest {

    @Test
    public void freshInstallShowsAgreementAndAcceptingOpensLoginPrompt() {
        MMkvUtils.putBooleanValue("bbx_agreement_status", false);
        WelcomeActivity activity = launch(WelcomeActivity.class);
        Dialog dialog = Screen.showingDialog();
        assertNotNull("agreement dialog", dialog);

        dialog.findViewById(R.id.tv_agree).performClick();

        Intent next = nextStarted(activity);
        assertEquals(JumpLoginPromptActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(MMkvUtils.getBooleanValue("bbx_agreement_status", false));
        assertTrue(activity.isFinishing());
    }
}
