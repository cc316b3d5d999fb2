/*
 * Checks the order deletion request's getData under Robolectric. The active network is cleared on
 * the shadowed connectivity manager, and the request's parser field is replaced by a GeneralParser
 * over fixed JSON bytes.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dranevo.api.sdk.model.base.Result;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.MyApplication;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/** The order deletion's answer reads as a result (the stand-in server has no such endpoint, so the answer is handed in). */
public class OrderDeleteNetTest extends AppTest {

    @Test
    public void readsTheAnswerAsAResult() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.mIns.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's shadow makes getActiveNetworkInfo return null, so the device reads as
        // having no active network while the request is built and read.
        shadowOf(cm).setActiveNetworkInfo(null);
        OrderDeleteNet net = new OrderDeleteNet(MyApplication.mIns, "{\"order_id\":\"o1\"}");
        // The parser is assigned after the constructor and before getData. The body it holds is
        // status 0 with message ok.
        net.parser = new GeneralParser(MyApplication.mIns,
                new ByteArrayInputStream("{\"status\":0,\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8)));
        Object data = net.getData();
        // The value goes into the failure message, so a wrong type reports what came back.
        assertTrue(String.valueOf(data), data instanceof Result);
    }
}
