/*
 * Puts a recording listener on the static PayWeixin hook, then feeds WXPayEntryActivity intents
 * carrying WeChat response extras: command type 5 with error code 0 or -2. An intent without those
 * extras reports nothing and leaves the screen open. Code 0 reports a finish and -2 a cancel, and
 * each then closes the screen. WXEntryActivity, given the same extras, just closes.
 */
package com.pelrovik.freeride.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dranevo.taxi.pay.wechat.PayWeixin;
import com.pelrovik.taxi.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** WeChat's pay result (here from the test: WeChat is not installed) reaches the pay listener and closes its screen; login/share closes. */
public class WXPayEntryActivityTest extends AppTest {

    /**
     * The listener is static, so it is cleared after each test; otherwise it would keep recording
     * into a finished test's list.
     */
    @After
    public void forgetListener() {
        PayWeixin.setOnWeiXinPayFinishListener(null);
    }

    @Test
    public void weChatPayResultsReachTheListenerAndCloseTheScreen() {
        List<String> reported = new ArrayList<>();
        PayWeixin.setOnWeiXinPayFinishListener(new PayWeixin.OnWeiXinPayFinishListener() {
            @Override
            public void onWeiXinPayFinish(boolean isSuccess) {
                reported.add("finish " + isSuccess);
            }

            @Override
            public void onWeiXinPaying(String orderid, String wechatAmount) {
                reported.add("paying " + orderid);
            }

            @Override
            public void callbackWeiXin(boolean isOk) {
                reported.add("cancel " + isOk);
            }
        });
        WXPayEntryActivity pay = launch(WXPayEntryActivity.class, new Intent()); // no WeChat response in it
        assertFalse(WXPayEntryActivity.isWXAppInstalledAndSupported(pay));
        assertTrue("nothing reported: " + reported, reported.isEmpty());
        assertFalse(pay.isFinishing());

        Intent fromWeChat = new Intent().putExtra("_wxapi_command_type", 5).putExtra("_wxapi_baseresp_errcode", 0);
        // The response is delivered through onNewIntent to the screen that is already open. A copy
        // is passed so that the fromWeChat intent can be reused unchanged for WXEntryActivity
        // below.
        pay.onNewIntent(new Intent(fromWeChat));
        assertEquals(Arrays.asList("finish true"), reported);
        assertTrue(pay.isFinishing());

        Intent cancelled = new Intent().putExtra("_wxapi_command_type", 5).putExtra("_wxapi_baseresp_errcode", -2);
        // A fresh launch carrying error code -2 must report the cancel and close immediately,
        // without the earlier finish being reported again.
        assertTrue(launch(WXPayEntryActivity.class, cancelled).isFinishing());
        assertEquals(Arrays.asList("finish true", "cancel true"), reported);

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent(fromWeChat)).setup().get();
        assertTrue(entry.isFinishing());
    }
}
