/*
 * Builds the local keep-alive service and marks it as stopped in shared preferences. It then
 * reports the remote connection as lost and destroys the service. Robolectric's record of unbound
 * connections must hold that connection exactly once.
 */
package com.dranevo.taxi.keeplivehw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ServiceConnection;

import com.dranevo.api.util.SharedPreUtil;
import com.pelrovik.taxi.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;

/** The keep-alive pair's local side, once the driver has stopped the service (logged out). */
public class LocalServiceTest extends AppTest {

    @Test
    public void remoteServiceLostAfterStopIsUnboundOnceThroughTeardown() {
        // Robolectric normally fires onServiceDisconnected from unbindService. Turning that off
        // leaves the hand-made disconnect below as the only one, so any extra unbind raises the
        // count above 1.
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false); // as Android does
        ServiceController<LocalService> controller = Robolectric.buildService(LocalService.class).create();
        LocalService service = controller.get();
        ServiceConnection remote = service.conn;
        SharedPreUtil.putBooleanValue(service, "key_is_stop_service", true);
        remote.onServiceDisconnected(new ComponentName(service, RemoteService.class));
        controller.destroy(); // stopSelf's teardown
        assertEquals(1, Collections.frequency(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections(), remote));
    }
}
