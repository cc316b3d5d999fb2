package com.pelrovik.taxi.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.lh.baseutil.db.UserDb;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.sdk.ForSDk;
import com.pelrovik.taxi.ui.message.MessageActivity;
import com.pelrovik.taxi.utils.LoginUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Base of the push tests: a driver logged in whose app socket is online, with a screen in front. */
public abstract class OnlineTest extends AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected Activity screen;

    /**
     * Logs in by SMS and runs the login success as MainActivity.initView does, on a screen of the
     * app; runs the notify service it starts and waits until its socket is logged in. Returns the uid.
     */
    protected String online(String phone) {
        loginAs(phone);
        screen = launch(MessageActivity.class);
        // created first, so that it observes the socket's login answer (were it late, the keep-alive
        // loop would log in again 5 s on, as on a phone)
        ServiceController<NotifyService> notifyService = Robolectric.buildService(NotifyService.class).create();
        LoginUtil.loginSuccess(screen, false);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(NotifyService.class.getName(), service.getComponent().getClassName());
        notifyService.withIntent(service).startCommand(0, 1);
        String uid = UserDb.getUid();
        until("the socket login of " + uid, () -> server.online(uid) && ForSDk.loginflag == 1);
        return uid;
    }
}
