package com.dranevo.taxi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.activity.register.AuthenticationActivity;
import com.dranevo.taxi.activity.register.RegisterActivity;
import com.dranevo.taxi.receiver.NotificationBroadcastRevecier;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.Screen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * J42: a tapped order notification wakes the app while another app is on top: the legacy BBX launch
 * asks for its agreement, checks the version and logs the driver in with the stored token; once
 * logged out, it opens the legacy login, where a driver without a car binds one and reaches the
 * workbench. A new driver registers from the legacy login up to the document photos.
 */
public class WelcomeActivityTest extends AppTest {
    private static final String PHONE = "13900000042";

    /** The device's running tasks: another app on top, none of this app's. */
    private static Application otherAppOnTop() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        other.topActivity = new ComponentName("com.example.other", "com.example.other.MainActivity");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(other));
        return app;
    }

    private static WelcomeActivity wake() throws Exception {
        Application app = otherAppOnTop();
        while (shadowOf(app).getNextStartedActivity() != null) ; // what the app started before the wake
        new NotificationBroadcastRevecier().onReceive(app, new Intent());
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        return follow(launch);
    }

    @Test
    public void wakeLaunchesWithStoredTokenThenLoggedOutDriverBindsCarAtLogin() throws Exception {
        loginAs(PHONE);
        server.setBbxPassword(PHONE, "135790");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        WelcomeActivity welcome = wake();
        Screen.showingDialog().findViewById(R.id.tv_agree).performClick();
        assertEquals(HomePageActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("api/version/latest")));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("api/user/token")));

        com.pelrovik.taxi.utils.LoginUtil.exit(MyApplication.mIns, false);
        com.dranevo.taxi.util.LoginUtil.exit(MyApplication.mIns, false);
        LoginActivity login = follow(nextStarted(wake()));
        ((EditText) login.findViewById(R.id.et_usernumMima)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_userpwdMima)).setText("111111");
        login.findViewById(R.id.login_tx_btn).performClick();
        until("the refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) login.findViewById(R.id.et_userpwdMima)).setText("135790");
        login.findViewById(R.id.login_tx_btn).performClick();
        LoginBindCarActivity bind = follow(nextStarted(login));
        ((EditText) bind.findViewById(R.id.edit_realname)).setText("王师傅");
        ((EditText) bind.findViewById(R.id.edit_car_num)).setText("川A12345");
        bind.findViewById(R.id.btn_login).performClick();
        assertEquals(HomePageActivity.class.getName(), nextStarted(bind).getComponent().getClassName());
        assertEquals("川A12345", server.driver(PHONE).vehicle.vehicleNo);
        assertEquals("王师傅", server.driver(PHONE).name);
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }

    @Test
    public void newDriverRegistersFromLegacyLoginUpToDocuments() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.btnRegister).performClick();
        RegisterActivity register = follow(nextStarted(login));
        ((EditText) register.findViewById(R.id.edit_phone)).setText("13900000142");
        register.findViewById(R.id.btn_getcode).performClick();
        until("the SMS code", () -> server.lastCode("13900000142") != null);
        String code = server.lastCode("13900000142");
        ((EditText) register.findViewById(R.id.edit_pwd)).setText("135790");
        ((EditText) register.findViewById(R.id.edit_code)).setText(code.equals("1111") ? "2222" : "1111");
        ((CheckBox) register.findViewById(R.id.btn_agree)).setChecked(true);
        register.findViewById(R.id.btn_register).performClick();
        until("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) register.findViewById(R.id.edit_code)).setText(code);
        register.findViewById(R.id.btn_register).performClick();
        Intent next = nextStarted(register);
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000142", next.getStringExtra("phone"));
        assertNull(server.lastCode("13900000142"));
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }
}
