package com.pelrovik.freeride.wxapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dranevo.taxi.pay.wechat.PayWeixin;
import com.pelrovik.taxi.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** J21: WeChat is not installed here, so its callback screens get no answer: no payment is reported and login/share closes. */
public class WXPayEntryActivityTest extends AppTest {

    @After
    public void forgetListener() {
        PayWeixin.setOnWeiXinPayFinishListener(null);
    }

    @Test
    public void callbacksWithoutWeChatReportNoPayment() {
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
        Intent fromWeChat = new Intent().putExtra("_wxapi_command_type", 5).putExtra("_wxapi_baseresp_errcode", 0);

        WXPayEntryActivity pay = launch(WXPayEntryActivity.class, fromWeChat);
        assertFalse(WXPayEntryActivity.isWXAppInstalledAndSupported(pay));
        pay.onNewIntent(new Intent(fromWeChat));
        assertTrue("no payment reported: " + reported, reported.isEmpty());

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent(fromWeChat)).setup().get();
        assertTrue(entry.isFinishing());
    }
}
