/*
 * Covers the settings screen and the screens it opens: logout, feedback, the version check, the
 * float-window switch and account cancellation. Each test starts logged in as one phone number.
 * Rows are reached through tapRow, which scrolls the recycler until the text is bound and then
 * clicks the row view. Server effects are checked through the request log, the driver record and
 * the verification code the server last issued. The sent helper limits the request log to entries
 * recorded after a given index, so that earlier traffic cannot satisfy a check.
 */
package com.pelrovik.taxi.ui.personal.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lh.baseutil.db.UserDb;
import com.lh.mvvmhabit.base.CommonModel;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.login.JumpLoginPromptActivity;
import com.pelrovik.taxi.ui.personal.setting.feedback.FeedBackActivity;
import com.pelrovik.taxi.ui.personal.signout.DriverSignOutActivity;
import com.pelrovik.taxi.ui.personal.signout.code.VerifyCodeSignOutActivity;
import com.pelrovik.taxi.widget.floatwindow.service.SuspendwindowService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** Settings — log out, feedback, float-window switch, driver account cancellation with an SMS code. */
public class SettingActivityTest extends AppTest {
    private static final String PHONE = "13800005555";

    @Before
    public void loggedIn() {
        loginAs(PHONE);
    }

    private static SettingActivity settings() {
        return launch(SettingActivity.class, new Intent().putExtra("intent_phone", PHONE));
    }

    /** Taps the settings row showing text. */
    private static void tapRow(Activity activity, String text) {
        // The text is first looked for among the bound rows. Only if it is absent is each adapter
        // position scrolled to in turn, with an idle so that the recycler binds it. If no position
        // shows the text, view stays null when the climb begins.
        RecyclerView list = activity.findViewById(R.id.rv_setting);
        View view = Screen.find(list, text);
        for (int i = 0; view == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            view = Screen.find(list, text);
        }
        // Climbs from the matched text view up to the list's direct child, because the row view
        // carries the click handling.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /**
     * Request entries start with the path followed by a space. Matching on path plus a space keeps
     * a longer path that shares the prefix from counting.
     */
    private static boolean sent(String path, int from) {
        return server.requests().subList(from, server.requests().size()).stream().anyMatch(r -> r.startsWith(path + " "));
    }

    @Test
    public void confirmedLogoutEndsSessionAndOpensLoginPrompt() {
        SettingActivity settings = settings();
        // The token is read before logout so it can be compared with the server's copy afterwards.
        String token = UserDb.getToken();
        assertTrue(Screen.click(settings.getWindow().getDecorView(), "退出登录"));
        assertTrue(Screen.click(Screen.showingDialog().getWindow().getDecorView(),
                settings.getString(R.string.personal_center_logout_dialog_ok)));

        Intent next = nextStarted(settings);
        assertEquals(JumpLoginPromptActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(TextUtils.isEmpty(UserDb.getToken()));
        // The server's stored token must differ from the one the app held, not merely the local
        // one being cleared.
        assertFalse("the server retired the token", token.equals(server.driver(PHONE).token));
    }

    @Test
    public void feedbackNeedsTextThenIsSentAndCloses() throws Exception {
        SettingActivity settings = settings();
        tapRow(settings, settings.getString(R.string.personal_center_feed_back));
        FeedBackActivity feedback = follow(nextStarted(settings));
        // Marks how many requests exist now, so that sent() only sees requests made by this
        // feedback screen.
        int from = server.requests().size();

        feedback.findViewById(R.id.tv_feedback).performClick();
        idle();
        assertEquals(feedback.getString(R.string.personal_center_commit_feed_back_content_empty), ShadowToast.getTextOfLatestToast());
        // An empty submit must be stopped locally with a toast and no request.
        assertFalse(sent("e/p10/feedback/add", from));

        EditText text = firstEditText(feedback.getWindow().getDecorView());
        text.setText("  导航语音太小  ");
        idle();
        feedback.findViewById(R.id.tv_feedback).performClick();
        until("the feedback sent", feedback::isFinishing);
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("e/p10/feedback/add ") && r.contains("导航语音太小")));
    }

    /**
     * Depth-first, in child order. It returns the first EditText found, or null when the subtree
     * has none.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void upToDateNoticeShowsOverSettingsOpenedAgain() {
        for (int visit = 0; visit < 2; visit++) { // the first settings screen is closed before the second check
            SettingActivity settings = settings();
            tapRow(settings, settings.getString(R.string.personal_center_setting_check_version));
            until("the up-to-date notice", () -> Screen.showingDialog() != null);
            Dialog notice = Screen.showingDialog();
            // Equal window tokens mean the notice is attached to the settings screen opened in
            // this pass. On the second pass, this rules out a dialog tied to the finished first
            // screen.
            assertSame("shown over this settings screen", settings.getWindow().getAttributes().token, notice.getWindow().getAttributes().token);
            assertTrue(Screen.texts(notice.getWindow().getDecorView()).contains(settings.getString(R.string.mydailog_update_latest)));
            assertTrue(Screen.click(notice.getWindow().getDecorView(), settings.getString(R.string.ok)));
            settings.finish();
        }
    }

    @Test
    public void floatWindowSwitchAsksForOverlayPermissionThenStartsService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Overlay permission starts denied, so the switch must ask for it before doing anything
        // else.
        ShadowSettings.setCanDrawOverlays(false);
        SettingActivity settings = settings();
        tapRow(settings, settings.getString(R.string.string_personal_center_setting_float_window));
        FloatWindowActivity screen = follow(nextStarted(settings));
        CheckBox box = screen.findViewById(R.id.cb_check);
        assertFalse(box.isChecked());

        box.performClick();
        idle();
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());

        ShadowSettings.setCanDrawOverlays(true);
        // Permission is granted first and then the result is delivered, just as returning from the
        // system settings screen would do.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, null);
        idle();
        assertTrue(box.isChecked());
        Intent service;
        // Started services are drained one by one, skipping any others, until the float-window
        // service appears. If no service remains, the loop stops on null.
        do {
            service = shadowOf(app).getNextStartedService();
        } while (service != null && !SuspendwindowService.class.getName().equals(service.getComponent().getClassName()));
        assertEquals(SuspendwindowService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void signOutWithSmsCodeCancelsTheAccount() throws Exception {
        SettingActivity settings = settings();
        tapRow(settings, settings.getString(R.string.personal_center_sign_out));
        DriverSignOutActivity signOut = follow(nextStarted(settings));
        assertTrue(Screen.click(signOut.getWindow().getDecorView(), "确认注销"));
        assertTrue(Screen.click(Screen.showingDialog().getWindow().getDecorView(),
                signOut.getString(R.string.sign_out_dialog_comfirm)));

        VerifyCodeSignOutActivity verify = follow(nextStarted(signOut));
        // This is the code the server issued when the verification screen opened.
        String code = server.lastCode(PHONE);
        EditText field = verify.findViewById(R.id.et_code);
        // The wrong code always differs from the real one: if the server sent "0000", "1111" is
        // typed, and otherwise "0000".
        field.setText(code.equals("0000") ? "1111" : "0000");
        // No button is pressed, so setting the text is what triggers the check.
        until("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());

        field.setText(code);
        Intent next = nextStarted(verify);
        assertEquals(JumpLoginPromptActivity.class.getName(), next.getComponent().getClassName());
        // After cancellation the server holds no driver record for the phone, and the local token
        // is empty.
        assertNull("the account is gone", server.driver(PHONE));
        assertTrue(TextUtils.isEmpty(UserDb.getToken()));
    }

    @Test
    public void signOutIsRefusedWhileATripIsInProgress() throws Exception {
        server.approveDriver(PHONE, "川A12345", "大众朗逸", "白色", 4);
        Model.Place from = new Model.Place(30.66, 104.06, "天府广场", "510100", "成都市", "510104");
        Model.Place to = new Model.Place(29.56, 106.55, "解放碑", "500100", "重庆市", "500103");
        String orderId = server.addOrder(Model.BUSINESS_HITCH, from, to, "2030-01-01 10:00:00", 120, 2);
        // The app's own take-order call claims the trip. The empty observer gives the returned
        // LiveData an observer.
        CommonModel.getInstance().setDriverTakeOrder(orderId, 0).observeForever(r -> { });
        until("the trip taken", () -> server.order(orderId).status == Model.ORDER_TAKEN);

        DriverSignOutActivity signOut = launch(DriverSignOutActivity.class, new Intent().putExtra("intent_phone", PHONE));
        assertTrue(Screen.click(signOut.getWindow().getDecorView(), "确认注销"));
        assertTrue(Screen.click(Screen.showingDialog().getWindow().getDecorView(),
                signOut.getString(R.string.sign_out_dialog_comfirm)));

        until("the refusal", () -> "您还有进行中的订单，暂不能注销".equals(ShadowToast.getTextOfLatestToast()));
        // A refused cancellation must stop before any code is issued or any screen is opened, and
        // the driver record stays.
        assertNull("no code sent", server.lastCode(PHONE));
        assertNull(shadowOf(signOut).getNextStartedActivity());
        assertTrue(server.driver(PHONE) != null);
    }
}
