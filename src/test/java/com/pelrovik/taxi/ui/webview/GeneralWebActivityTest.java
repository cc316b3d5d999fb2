package com.pelrovik.taxi.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lh.baseutil.Config;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.jscallback.GeneralWebJSCallBack;
import com.pelrovik.taxi.ui.personal.wallet.freecar.MyFreeBalanceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** J17: an H5 page of the server opens in the web screen; its JS bridge opens the balance page and answers the page. */
public class GeneralWebActivityTest extends AppTest {

    @Test
    public void h5PageLoadsAndBridgeOpensBalanceAndCallsBack() {
        String url = Config.getInstance().BASE_URL_H5 + "activity/order_share.html?orderId=O7";
        GeneralWebActivity web = launch(GeneralWebActivity.class,
                new Intent().putExtra("intent_url", url).putExtra("intent_title", "行程分享"));
        WebView view = web.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(view);
        assertEquals(url, shadow.getLastLoadedUrl());

        GeneralWebJSCallBack bridge = (GeneralWebJSCallBack) shadow.getJavascriptInterface("BbxFreeRiderJs");
        bridge.jumpPage("5", "MyBalance");
        idle();

        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(MyFreeBalanceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("onBbxFreeRideExecCallback(5,200)", shadow.getLastEvaluatedJavascript());
    }
}
