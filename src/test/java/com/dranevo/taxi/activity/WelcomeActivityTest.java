/*
 * Drives the legacy BBX launch and login paths with another app in front. A notification tap
 * starts WelcomeActivity, which asks for the agreement, checks the version and logs in with the
 * stored token. Once both login utilities have logged out, the same wake opens the legacy login,
 * where a password login for a driver without a car goes through car binding to the workbench.
 * There the notify service's socket logs in and a pushed order opens, and clearing the in-memory
 * session shows that the next launch reads the stored one. Registration goes through SMS code,
 * five document photos (three read by OCR) and the real-name register. A WeChat account verifies
 * its phone and car once and afterwards logs in by WeChat alone.
 */
package com.dranevo.taxi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.activity.register.AuthenticationActivity;
import com.dranevo.taxi.activity.register.AuthenticationDialog;
import com.dranevo.taxi.activity.register.AuthenticationResultActivity;
import com.dranevo.taxi.activity.register.AuthenticationSuccessDialog;
import com.dranevo.taxi.activity.register.RegisterActivity;
import com.dranevo.taxi.receiver.NotificationBroadcastRevecier;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lh.baseutil.db.UserDb;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.services.NotifyService;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A tapped order notification wakes the app while another app is on top: the legacy BBX launch
 * asks for its agreement, checks the version and logs the driver in with the stored token; once
 * logged out, it opens the legacy login, where a driver without a car binds one and reaches the
 * workbench, whose push socket logs in and brings a pushed order, and the next launch opens it
 * with the stored session. A new driver registers from the
 * legacy login: SMS code, the five document photos (three read by the OCR), their uploads and the
 * real-name register. With WeChat signed in, an unbound account verifies its phone and fills in
 * its car, after which its WeChat login alone logs the driver in.
 */
public class WelcomeActivityTest extends AppTest {
    /**
     * The account for the wake and login test; the WeChat and registration tests use their own
     * numbers, so they cannot collide with it.
     */
    private static final String PHONE = "13900000042";

    /** The device's running tasks: another app on top, none of this app's. */
    private static Application otherAppOnTop() {
        // The activity manager's task list is replaced by a single task whose top activity belongs
        // to another package, so none of this app's screens is in front.
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        other.topActivity = new ComponentName("com.example.other", "com.example.other.MainActivity");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(other));
        return app;
    }

    private static WelcomeActivity wake() throws Exception {
        Application app = otherAppOnTop();
        while (shadowOf(app).getNextStartedActivity() != null) ; // what the app started before the wake
        // The receiver gets an empty intent; the wake depends only on the task list set above.
        new NotificationBroadcastRevecier().onReceive(app, new Intent());
        Intent launch = shadowOf(app).getNextStartedActivity();
        // With another app on top, a tapped notification starts the welcome screen.
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        return follow(launch);
    }

    @Test
    public void wakeLaunchesWithStoredTokenThenLoggedOutDriverBindsCarAtLogin() throws Exception {
        loginAs(PHONE);
        server.setBbxPassword(PHONE, "135790");
        // The phone-state permission is granted before the wake, so the launch runs with it
        // already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        WelcomeActivity welcome = wake();
        // The agreement dialog has to be accepted before the launch goes on to the version check
        // and the token login.
        Screen.showingDialog().findViewById(R.id.tv_agree).performClick();
        assertEquals(HomePageActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        // Both requests are checked, so the home page was reached after a version check and a
        // token login, not just by starting it.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("api/version/latest")));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("api/user/token")));

        // Each of the two LoginUtil classes is asked to log out, and settle then lets their work
        // finish before the next wake.
        com.pelrovik.taxi.utils.LoginUtil.exit(MyApplication.mIns, false);
        com.dranevo.taxi.util.LoginUtil.exit(MyApplication.mIns, false);
        settle();
        // Once logged out, the same wake goes from the welcome screen to the legacy login.
        LoginActivity login = follow(nextStarted(wake()));
        assertFalse(login.findViewById(R.id.btnWetCatLogin).isEnabled()); // WeChat is not installed
        ((EditText) login.findViewById(R.id.et_usernumMima)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_userpwdMima)).setText("111111");
        login.findViewById(R.id.login_tx_btn).performClick();
        until("the refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) login.findViewById(R.id.et_userpwdMima)).setText("135790");
        login.findViewById(R.id.login_tx_btn).performClick();
        // The right password for a driver without a car opens car binding, not the home page.
        LoginBindCarActivity bind = follow(nextStarted(login));
        ((EditText) bind.findViewById(R.id.edit_realname)).setText("王师傅");
        ((EditText) bind.findViewById(R.id.edit_car_num)).setText("川A12345");
        // Services started before binding are cleared, so the next started service can only have
        // come from this login.
        shadowOf(MyApplication.mIns).clearStartedServices();
        bind.findViewById(R.id.btn_login).performClick();
        HomePageActivity home = follow(nextStarted(bind));
        assertEquals("川A12345", server.driver(PHONE).vehicle.vehicleNo);
        assertEquals("王师傅", server.driver(PHONE).name);
        // the push socket logs in with the stored session and the notify service it starts takes its pushes
        Intent[] service = new Intent[1];
        until("the notify service", () -> (service[0] = shadowOf(MyApplication.mIns).getNextStartedService()) != null);
        assertEquals(NotifyService.class.getName(), service[0].getComponent().getClassName());
        // Robolectric does not run a started service on its own, so the notify service is built
        // from its intent, created and sent its start command.
        Robolectric.buildService(NotifyService.class, service[0]).create().startCommand(0, 1);
        String uid = server.driver(PHONE).uid;
        // The socket counts as logged in only when the app's flag is 1 and the server also sees
        // the driver's uid online.
        until("the socket login of " + uid, () -> com.dranevo.taxi.ForSDk.loginflag == 1 && server.online(uid));
        Model.Place from = new Model.Place(30.657, 104.066, "春熙路", "510100", "成都市", "510104");
        // The pushed order's pickup name has to appear on the screen the home page opens for it.
        server.offerToBbx(PHONE, server.addOrder(Model.BUSINESS_TAXI, from, from, "2026-12-16 18:00:00", 52, 2));
        assertTrue(Screen.texts(follow(nextStarted(home))).contains("春熙路"));

        UserDb.uid_bbx = UserDb.token_bbx = ""; // a new process reads the session the login stored
        assertEquals(HomePageActivity.class.getName(), nextStarted(wake()).getComponent().getClassName());
        // The token request after the fresh launch carries the driver's uid, so the session came
        // from storage.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("api/user/token") && r.contains(server.driver(PHONE).uid)));
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }

    @After
    public void uninstallWeChat() {
        // The WeChat-installed flag is static, so it is reset after each test and a later test
        // starts with WeChat not installed.
        WXAPIFactory.setWXAppInstalled(false);
    }

    @Test
    public void weChatAccountVerifiesPhoneAndCarThenLogsInAlone() throws Exception {
        String phone = "13900000242";
        // The profile the WeChat sign-in hands back each time; the same openid and unionid let the
        // second login find the account.
        Map<String, String> weChat = Map.of("openid", "wx-open-242", "name", "微信王", "unionid", "wx-union-242");
        WXAPIFactory.setWXAppInstalled(true);
        LoginActivity login = launch(LoginActivity.class);
        assertTrue(login.findViewById(R.id.btnWetCatLogin).isEnabled());
        // The profile has to be queued before the tap, since the tap runs the sign-in that reads
        // it.
        UMShareAPI.setNextPlatformInfo(weChat);
        login.findViewById(R.id.btnWetCatLogin).performClick();
        WeChatVerificationActivity verify = follow(nextStarted(login));
        ((CheckBox) verify.findViewById(R.id.btn_agree)).setChecked(true);
        ((EditText) verify.findViewById(R.id.edit_phone)).setText(phone);
        verify.findViewById(R.id.btn_getcode).performClick();
        until("the SMS code", () -> server.lastCode(phone) != null);
        String code = server.lastCode(phone);
        ((EditText) verify.findViewById(R.id.edit_code)).setText(code.equals("1111") ? "2222" : "1111");
        // A frame passes before the tap, since clicks are taken one per frame (see photograph).
        idle();
        verify.findViewById(R.id.login_tx_btn).performClick();
        until("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) verify.findViewById(R.id.edit_code)).setText(code);
        idle();
        verify.findViewById(R.id.login_tx_btn).performClick();
        WeChatSetMsgActivity car = follow(nextStarted(verify));
        ((CheckBox) car.findViewById(R.id.btn_agree)).setChecked(true);
        ((EditText) car.findViewById(R.id.edit_car_num)).setText("川A54321");
        ((EditText) car.findViewById(R.id.edit_realname)).setText("李师傅");
        ((EditText) car.findViewById(R.id.edit_pwd)).setText("246810");
        car.findViewById(R.id.btn_get_order).performClick();
        // After the car form the driver reaches the home page, with the car and the uid stored.
        assertEquals(HomePageActivity.class.getName(), nextStarted(car).getComponent().getClassName());
        assertEquals("川A54321", server.driver(phone).vehicle.vehicleNo);
        assertEquals(server.driver(phone).uid, UserDb.getUidBbx());

        // Only the BBX login utility logs out here; the WeChat profile is queued again for the
        // next tap.
        com.dranevo.taxi.util.LoginUtil.exit(MyApplication.mIns, false);
        settle();
        login = launch(LoginActivity.class);
        UMShareAPI.setNextPlatformInfo(weChat);
        login.findViewById(R.id.btnWetCatLogin).performClick();
        // The second WeChat login goes straight to the home page and stores the server's token,
        // with no verification step.
        assertEquals(HomePageActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals(server.driver(phone).token, UserDb.getTokenBbx());
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }

    @Test
    public void newDriverRegistersFromLegacyLoginWithDocumentPhotos() throws Exception {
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
        AuthenticationActivity docs = follow(nextStarted(register));
        // A successful register leaves the server holding no code for the number, so it cannot be
        // used twice.
        assertNull(server.lastCode("13900000142"));
        // Each row holds a document's view id, the OCR type or null, and the fields OCR returns;
        // the last two documents are uploaded without being read.
        Object[][] documents = {
                {R.id.iv_dashed_id_card, "idcard", Map.of("name", "张三", "idcard", "11010119900101123X", "sex", "男", "nation", "汉",
                        "address", "北京市西城区", "birthday", "19900101")},
                {R.id.iv_dashed_driving_licence, "driving_license", Map.of("name", "张三", "idcard", "11010119900101123X", "type", "C1",
                        "begin_date", "20150101", "end_date", "20350101", "firstGetDocDate", "20150101")},
                {R.id.iv_dashed_vehicle_license, "vehicle_license", Map.of("owner", "张三", "carNumber", "川A12345", "vin", "LSVAA4182E2123456",
                        "engine", "E123", "model", "大众", "address", "成都", "use_Property", "非营运", "carType", "小型轿车",
                        "register_date", "20180101", "issue_date", "20180101")},
                {R.id.iv_dashed_transportation, null, null}, {R.id.iv_dashed_online_car_hailing, null, null}};
        List<byte[]> photos = photograph(docs, documents, "张三");
        docs.findViewById(R.id.login).performClick();
        AuthenticationResultActivity check = follow(nextStarted(docs));
        // The check screen shows the car number that OCR read from the vehicle licence.
        assertEquals("川A12345", ((TextView) check.findViewById(R.id.tv_authentication_info_car_number)).getText().toString());
        idle();
        check.findViewById(R.id.submit).performClick();
        until("the registered driver", () -> server.driver("13900000142") != null);
        assertEquals("张三", server.driver("13900000142").name);
        assertEquals("川A12345", server.driver("13900000142").vehicle.vehicleNo);
        // Recorded requests are a path, a space and the JSON body, so the body is everything after
        // the first space.
        String sent = server.requests().stream().filter(r -> r.startsWith("api/user/driver_real_name_register")).findFirst().get();
        JsonArray images = JsonParser.parseString(sent.substring(sent.indexOf(' ') + 1)).getAsJsonObject().getAsJsonArray("images");
        // All five documents are sent, the two without OCR included.
        assertEquals(5, images.size());
        for (JsonElement image : images) {
            // Each image URL is looked up on the server, and its bytes have to equal one of the
            // photos taken, so each upload carries a real photo.
            byte[] held = server.photo(image.getAsJsonObject().get("image_url").getAsString());
            assertTrue(image.toString(), photos.stream().anyMatch(p -> Arrays.equals(p, held)));
        }
        until("the success dialog", () -> Screen.showingDialog() instanceof AuthenticationSuccessDialog);
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }

    /** Turning the phone on the documents screen and on the check screen (each made anew) loses neither the account nor the documents. */
    @Test
    public void newDriverRegistersAfterTurningThePhoneOnItsDocuments() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.btnRegister).performClick();
        RegisterActivity register = follow(nextStarted(login));
        ((EditText) register.findViewById(R.id.edit_phone)).setText("13900000242");
        register.findViewById(R.id.btn_getcode).performClick();
        until("the SMS code", () -> server.lastCode("13900000242") != null);
        ((EditText) register.findViewById(R.id.edit_pwd)).setText("135790");
        ((EditText) register.findViewById(R.id.edit_code)).setText(server.lastCode("13900000242"));
        ((CheckBox) register.findViewById(R.id.btn_agree)).setChecked(true);
        register.findViewById(R.id.btn_register).performClick();
        // The screen is built through an ActivityController so it can be recreated later, as on a
        // turn of the phone.
        ActivityController<AuthenticationActivity> docsScreen = Robolectric.buildActivity(AuthenticationActivity.class, nextStarted(register)).setup();
        AuthenticationActivity docs = docsScreen.get();
        Object[][] documents = {
                {R.id.iv_dashed_id_card, "idcard", Map.of("name", "李四", "idcard", "11010119900101123X", "sex", "男", "nation", "汉",
                        "address", "北京市西城区", "birthday", "19900101")},
                {R.id.iv_dashed_driving_licence, "driving_license", Map.of("name", "李四", "idcard", "11010119900101123X", "type", "C1",
                        "begin_date", "20150101", "end_date", "20350101", "firstGetDocDate", "20150101")},
                {R.id.iv_dashed_vehicle_license, "vehicle_license", Map.of("owner", "李四", "carNumber", "川A54321", "vin", "LSVAA4182E2654321",
                        "engine", "E321", "model", "大众", "address", "成都", "use_Property", "非营运", "carType", "小型轿车",
                        "register_date", "20180101", "issue_date", "20180101")},
                {R.id.iv_dashed_transportation, null, null}, {R.id.iv_dashed_online_car_hailing, null, null}};
        photograph(docs, documents, "李四");
        // recreate destroys the screen and builds a new one; the photos and the account have to
        // survive into that new instance.
        AuthenticationActivity turned = docsScreen.recreate().get();
        idle();
        turned.findViewById(R.id.login).performClick();
        // The check screen is recreated right after setup, before anything on it is used.
        AuthenticationResultActivity check = Robolectric.buildActivity(AuthenticationResultActivity.class, nextStarted(turned)).setup().recreate().get();
        idle();
        check.findViewById(R.id.submit).performClick();
        until("the registered driver", () -> server.driver("13900000242") != null);
        assertEquals("李四", server.driver("13900000242").name);
        assertEquals("川A54321", server.driver("13900000242").vehicle.vehicleNo);
    }

    /** Takes each document's photo on the documents screen; the stand-in's OCR reads the listed fields. Returns the photos. */
    @SuppressWarnings("unchecked")
    private List<byte[]> photograph(AuthenticationActivity docs, Object[][] documents, String owner) throws Exception {
        List<byte[]> photos = new ArrayList<>();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        for (Object[] doc : documents) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), doc[0] + ".jpg");
            Files.write(file.toPath(), ("photo of " + doc[0] + " of " + owner).getBytes(StandardCharsets.UTF_8));
            photos.add(Files.readAllBytes(file.toPath()));
            // The fields are tied to the exact bytes just added, so each OCR answer belongs to its
            // own photo.
            if (doc[1] != null) server.showDocument(photos.get(photos.size() - 1), (String) doc[1], (Map<String, String>) doc[2]);
            docs.findViewById((Integer) doc[0]).performClick();
            idle(); // ButterKnife takes one click a frame
            // Only a shown AuthenticationDialog is taken, since other dialogs may be showing.
            Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AuthenticationDialog).findFirst().get();
            dialog.findViewById(R.id.btn_take_picture).performClick();
            // The camera's result is delivered for the intent the take-picture tap started, and
            // carries the file path under "file_name".
            shadowOf(docs).receiveResult(nextStarted(docs), Activity.RESULT_OK, new Intent().putExtra("file_name", file.getPath()));
            // Only the three OCR documents wait for a reading; the other two go straight to
            // commit.
            if (doc[1] != null) until("the OCR read on the screen", () -> ocrResult(docs, (String) doc[1]) != null);
            dialog.findViewById(R.id.tv_commit).performClick();
            idle();
        }
        return photos;
    }

    /** What the register's presenter holds from the OCR of a document (its field is private to the screen's package). */
    private static Object ocrResult(AuthenticationActivity docs, String document) {
        try {
            java.lang.reflect.Field presenter = AuthenticationActivity.class.getDeclaredField("presenter");
            presenter.setAccessible(true);
            Object p = presenter.get(docs);
            String name = Map.of("idcard", "idCardResult", "driving_license", "drivingLicenseResult", "vehicle_license", "vehicleLicenseResult").get(document);
            java.lang.reflect.Field result = p.getClass().getDeclaredField(name);
            result.setAccessible(true);
            return result.get(p);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
