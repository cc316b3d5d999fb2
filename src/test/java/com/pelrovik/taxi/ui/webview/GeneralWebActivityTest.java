/*
 * Tests the web screen that opens a page built on the configured H5 base URL. The first test
 * checks which URL the shadow WebView loaded, then calls the JS bridge object registered as
 * "BbxFreeRiderJs" directly, as the page would. It expects the bridge to start
 * MyFreeBalanceActivity and evaluate a callback script. The second test feeds the chrome client a
 * geolocation prompt and answers only through the dialog it shows.
 */
package com.pelrovik.taxi.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import com.lh.baseutil.Config;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.jscallback.GeneralWebJSCallBack;
import com.pelrovik.taxi.ui.personal.wallet.freecar.MyFreeBalanceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** An H5 page of the server opens in the web screen; its JS bridge opens the balance page and answers the page. */
public class GeneralWebActivityTest extends AppTest {

    @Test
    public void h5PageLoadsAndBridgeOpensBalanceAndCallsBack() {
        String url = Config.getInstance().BASE_URL_H5 + "activity/order_share.html?orderId=O7";
        GeneralWebActivity web = launch(GeneralWebActivity.class,
                new Intent().putExtra("intent_url", url).putExtra("intent_title", "行程分享"));
        WebView view = web.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(view);
        assertEquals(url, shadow.getLastLoadedUrl());

        // The cast throws ClassCastException if the screen registers another type under this name.
        GeneralWebJSCallBack bridge = (GeneralWebJSCallBack) shadow.getJavascriptInterface("BbxFreeRiderJs");
        // The first argument comes back as the callback's first argument, and 200 as its second:
        // "5" gives onBbxFreeRideExecCallback(5,200).
        bridge.jumpPage("5", "MyBalance");
        // Both checks follow idle(), so the activity start and the JavaScript answer may be posted
        // rather than done inside jumpPage.
        idle();

        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(MyFreeBalanceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("onBbxFreeRideExecCallback(5,200)", shadow.getLastEvaluatedJavascript());
    }

    @Test
    public void pageAskingForLocationGetsItOnlyAfterTheDriverAllows() {
        String url = Config.getInstance().BASE_URL_H5 + "activity/order_share.html?orderId=O7";
        GeneralWebActivity web = launch(GeneralWebActivity.class, new Intent().putExtra("intent_url", url));
        String origin = url.substring(0, url.indexOf('/', url.indexOf("//") + 2) + 1);
        List<String> answers = new ArrayList<>();
        shadowOf((WebView) web.findViewById(R.id.webView)).getWebChromeClient().onGeolocationPermissionsShowPrompt(
                origin, (o, allow, retain) -> answers.add(o + " " + allow + " " + retain));
        idle();
        // No answer may come before the driver acts on the dialog.
        assertTrue(answers.isEmpty());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Exactly one answer: this origin allowed, but not retained.
        assertEquals("[" + origin + " true false]", answers.toString());
    }
}
