/*
 * Runs the same mini-program jump through two WXMiniUtils classes, this package's one and the one
 * under com.pelrovik.taxi.utils, with WeChat reported as not installed. Each caller records its
 * callbacks in its own list, so a repeated report or a stray success would show in the printed
 * list.
 */
package com.dranevo.taxi.util;

import static org.junit.Assert.assertEquals;

import com.pelrovik.taxi.AppTest;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The mini-program jump (the order pages' WeChat pay) tells its caller the outcome once. */
public class WXMiniUtilsTest extends AppTest {

    @Test
    public void jumpWithoutWeChatReportsOnlyTheFailure() {
        // This one call sets the not-installed state that both jumps below see.
        WXAPIFactory.setWXAppInstalled(false);
        List<String> bbx = new ArrayList<>(), netCar = new ArrayList<>();
        WXMiniUtils.getInstance().jumpWXMiniProgram(RuntimeEnvironment.getApplication(), "pages/packageA/proxyPay2/main?order_id=A1",
                new WXMiniUtils.OnJumpCallback() {
                    @Override
                    public void onSuccess() {
                        bbx.add("success");
                    }

                    @Override
                    public void onFail(String errStr) {
                        bbx.add("fail " + errStr);
                    }
                });
        com.pelrovik.taxi.utils.WXMiniUtils.getInstance().jumpWXMiniProgram(RuntimeEnvironment.getApplication(), "pages/packageA/proxyPay2/main?order_id=A1",
                new com.pelrovik.taxi.utils.WXMiniUtils.OnJumpCallback() {
                    @Override
                    public void onSuccess() {
                        netCar.add("success");
                    }

                    @Override
                    public void onFail(String message) {
                        netCar.add("fail " + message);
                    }
                });
        // Callbacks may be posted to the main looper, so the queue is drained before the lists are
        // read. Comparing toString catches a missing report as well as a repeated one.
        idle();
        assertEquals("[fail 请先安装微信]", bbx.toString());
        assertEquals("[fail 请先安装微信]", netCar.toString());
    }
}
