/*
 * Drives an approved driver's personal centre against the test server. The server is seeded with
 * an approval and two wallet credits. The screen's view model is then checked for the summed
 * balance, the contact phone and the licence label. Three list rows are tapped in turn, and each
 * started intent is followed into the next screen, whose own view model is polled until its data
 * arrives. The test ends by requiring that the server's unknownPaths list is empty.
 */
package com.pelrovik.taxi.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lh.baseutil.db.UserDb;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.personal.mycar.MyCarActivity;
import com.pelrovik.taxi.ui.personal.mycar.MyCarViewModel;
import com.pelrovik.taxi.ui.personal.scan.ScanCodeViewModel;
import com.pelrovik.taxi.ui.personal.scan.ScanOrderActivity;
import com.pelrovik.taxi.ui.webview.GeneralWebActivity;

import org.junit.Test;

/** The personal centre of an approved driver: profile, licence label, wallets, invite page, scan-to-order code, my car. */
public class PersonCenterActivityTest extends AppTest {
    private static final String PHONE = "13800000012";

    @Test
    public void approvedDriverSeesWalletsOpensScanCodeAndMyCar() throws Exception {
        loginAs(PHONE);
        server.approveDriver(PHONE, "京A12345", "大众 帕萨特", "白色", 4);
        server.creditWallet(PHONE, false, 30, 5.5);
        server.creditWallet(PHONE, true, 20, 0);

        PersonCenterActivity center = launch(PersonCenterActivity.class);
        PersonCenterViewModel vm = new ViewModelProvider(center).get(PersonCenterViewModel.class);
        // The value stays null until both wallets are in, so the test polls here rather than
        // reading it at once.
        until("both wallets", () -> vm.walletBalanceAll.getValue() != null);
        assertEquals(55.5, Double.parseDouble(vm.walletBalanceAll.getValue()), 0.001);
        assertEquals(PHONE, vm.PersonalCenterData.getValue().getContact_phone());
        // The expected label is built from the same format resource with the taxi car-type string
        // as its argument, so the check does not depend on wording.
        String approved = center.getString(R.string.string_auth_status_3_3, center.getString(R.string.string_auth_car_type_taxi));
        until("the licence label", () -> approved.equals(vm.netCarAuthData.getValue()));

        clickItem(center, center.getString(R.string.invite_gift2));
        GeneralWebActivity invite = follow(nextStarted(center));
        String url = shadowOf((WebView) invite.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(vm.PersonalCenterData.getValue().getPromoter_url() + "?access_token=" + UserDb.getTokenHitch(), url);
        // split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // count of '?' characters. For example "u?access_token=t" gives 2 pieces, hence 1. This
        // means promoter_url must itself carry no query string.
        assertEquals(url, 1, url.split("\\?", -1).length - 1);

        clickItem(center, center.getString(R.string.personal_center_scan_code));
        ScanOrderActivity scan = follow(nextStarted(center));
        ScanCodeViewModel code = new ViewModelProvider(scan).get(ScanCodeViewModel.class);
        until("the mini-program code", () -> code.miniCode.getValue() != null);

        clickItem(center, center.getString(R.string.personal_center_driver_authentication));
        Intent next = nextStarted(center);
        // The target class is checked before following the intent, so a wrong destination fails
        // with its class name.
        assertEquals(MyCarActivity.class.getName(), next.getComponent().getClassName());
        MyCarActivity myCar = follow(next);
        MyCarViewModel car = new ViewModelProvider(myCar).get(MyCarViewModel.class);
        until("the car's audit", () -> car.driverAuditData.getValue() != null);
        assertEquals("京A12345", car.myCarBeanEvent.getValue().getVehicle_no());
        // Any request the server did not recognise is printed in the failure message.
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }


    /** Taps the row of the personal centre's list that shows text. */
    private static void clickItem(PersonCenterActivity center, String text) {
        // Only children that are laid out can be found, so the list is measured before it is
        // searched.
        RecyclerView list = center.findViewById(R.id.rv_personal_center);
        // Lays the list out tall enough for every row, as scrolling would bring each into view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        // Gives the list a 1080 by 10000 pixel area so that each row gets a child view.
        list.layout(0, 0, 1080, 10000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The first row whose subtree shows the text wins. The click goes to the row itself,
            // not to the inner text view.
            if (Screen.find(row, text) != null) {
                assertTrue(row.performClick());
                return;
            }
        }
        // The failure lists every text the list shows, to make a missing or renamed row easy to
        // spot.
        throw new AssertionError("no row " + text + " in " + Screen.texts(list));
    }
}
