package com.pelrovik.taxi.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.JsonObject;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.sdk.ForSDk;
import com.pelrovik.taxi.services.OnlineTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * Once online, the phone's location reaches the server as the driver's position and track;
 * a lost socket is noticed and the keep-alive loop refreshes the token and logs in again.
 */
public class KeepAliveLocationTaskTest extends OnlineTest {

    @Test
    public void deviceLocationReachesDriverPositionAndTrack() {
        // Permissions are granted before going online so that the location start made during login
        // finds them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        online("13800000019");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9087);
        here.setLongitude(116.3975);
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);

        Model.Driver driver = server.driver("13800000019");
        until("the driver's position and track on the server", () -> {
            // The driver fields are read under the server's lock, the same lock this test takes
            // for every read of them.
            synchronized (server.lock()) {
                return driver.position != null && !driver.track.isEmpty();
            }
        });
        synchronized (server.lock()) {
            JsonObject p = driver.position;
            // the map SDK reports GCJ-02, a few hundred metres off the device's WGS-84 fix
            assertEquals(39.9087, p.get("lat").getAsDouble(), 0.01);
            assertEquals(116.3975, p.get("lng").getAsDouble(), 0.01);
            // The first track point must carry the same converted latitude as the position, to
            // 1e-6, not just something near the raw fix.
            assertEquals(p.get("lat").getAsDouble(), driver.track.get(0).get("lat").getAsDouble(), 1e-6);
        }
    }

    @Test
    public void firstFixAfterFailedLocationStartBecomesDriverPosition() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the phone has no location source yet as the driver goes online: the map SDK reports a failure
        ShadowLocationManager device = shadowOf(app.getSystemService(LocationManager.class));
        // With both providers removed, the location start made during login has no source to use.
        device.removeProvider(LocationManager.GPS_PROVIDER);
        device.removeProvider(LocationManager.NETWORK_PROVIDER);
        online("13800000219");
        // The fix comes only after going online, so the position checked below must come from an
        // update that arrived after the failed start.
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        device.simulateLocation(here);

        Model.Driver driver = server.driver("13800000219");
        until("the driver's position on the server", () -> {
            synchronized (server.lock()) {
                return driver.position != null;
            }
        });
        synchronized (server.lock()) {
            assertEquals(31.2304, driver.position.get("lat").getAsDouble(), 0.01);
            assertEquals(121.4737, driver.position.get("lng").getAsDouble(), 0.01);
        }
    }

    @Test
    public void lostSocketIsLoggedInAgainWithRefreshedToken() {
        String uid = online("13800000119");
        // Refreshes made during the login itself are counted here, so only later ones make the
        // final check pass.
        long refreshes = refreshes();

        server.dropSocket(uid);
        // The flag must first be seen at 0; otherwise the next wait could pass at once on the old
        // login.
        until("the app to notice the lost link", () -> ForSDk.loginflag == 0);

        until("the socket login again", () -> ForSDk.loginflag == 1 && server.online(uid));
        assertTrue(refreshes() > refreshes);
    }

    private static long refreshes() {
        // A prefix match counts every logged request to the refreshToken path.
        return server.requests().stream().filter(r -> r.startsWith("e/p12/login/refreshToken")).count();
    }
}
