/*
 * Checks two behaviours of the all-prices request, each built from the application instance and a
 * line-id JSON body: building a PriceAllNet leaves a request in the test server's log under the
 * api/price/v_all path, and with no active network the request gives no data.
 */
package com.dranevo.api.sdk.net.passeger.conn;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.MyApplication;

import org.junit.Test;

/** The all-prices request: where it goes, and what it gives when no answer came. */
public class PriceAllNetTest extends AppTest {

    @Test
    public void asksThePriceAllEndpoint() {
        new PriceAllNet(MyApplication.mIns, "{\"line_id\":\"L1\"}");
        // The path is matched by prefix with a trailing space, so a longer path that only starts
        // with v_all does not count; the failure message lists every recorded request.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("api/price/v_all ")));
    }

    @Test
    public void givesNoDataWithoutANetwork() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.mIns.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network must be cleared before the PriceAllNet is built, because the test
        // expects the request to find no connection while it is being made.
        shadowOf(cm).setActiveNetworkInfo(null);
        PriceAllNet net = new PriceAllNet(MyApplication.mIns, "{\"line_id\":\"L1\"}");
        assertNull(net.getData());
    }
}
