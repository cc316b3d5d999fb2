/*
 * Robolectric test that takes a fleet driver from the account page through the data-report
 * calendar into the day's entry, the mileage screen and the three-step cost screen. It then
 * submits the day and reads it back from the server. Each screen is reached by taking the intent
 * the previous one started and following it. A finished child's result is handed to the entry
 * screen with receiveResult, so the entry sees what was saved. Photos go through pickPhoto, which
 * answers the picker with a temp file. The helpers row, enter and enterCost work on the first row
 * of a cost step's RecyclerView.
 */
package com.dranevo.taxi.activity.datareport;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.api.sdk.Config;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.DataReportActivity;
import com.dranevo.taxi.activity.datareport.carmileage.CarMileageActivity;
import com.dranevo.taxi.activity.datareport.costreport.CostReportActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivityTest;
import com.dranevo.taxi.activity.myaccount.MyAccountActivity;
import com.dranevo.taxi.activity.myaccount.takeorderset.TakeOrderSetActivityTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * A fleet driver reports today's data from the account page: the mileage with its photo (a
 * save without one is refused first) and the costs (energy, tolls, other) with theirs; the server
 * keeps the figures and the photos (their bucket not made public), and the calendar shows the day
 * reported, whose data reads back.
 */
public class DataEntryActivityTest extends AppTest {
    /**
     * The phone used for setup, for server lookups and for the assertions below.
     */
    private static final String PHONE = "13900000243";

    @Test
    public void reportsTheDaysMileageAndCostsWithTheirPhotos() throws Exception {
        // Makes the phone a BBX driver of driverType 0, placed and logged in by the home-page
        // helper.
        HomePageActivityTest.loginBbx(PHONE, 0);
        // The vehicle is set under the server's lock, like the other driver edits in these tests.
        synchronized (server.lock()) {
            server.driver(PHONE).vehicle = new Model.Vehicle("川A12345", "", "", 4);
        }
        // Today's date in yyyy-MM-dd. The calendar's top date must show it, and the day's data is
        // fetched under it at the end.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Joins fleet F01 with yesterday's date (now minus 86,400,000 ms, one day), so the
        // membership predates the day being reported.
        server.joinFleet(PHONE, "F01", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 86400000L)));
        MyAccountActivity account = TakeOrderSetActivityTest.openAccountEntry(R.string.data_report);
        // toReport is kept so the report screen can be opened again after submitting, to read the
        // day back.
        Intent toReport = nextStarted(account);
        DataReportActivity report = follow(toReport);
        TextView start = report.findViewById(R.id.btn_start_report);
        TextView topDate = report.findViewById(R.id.tv_top_date);
        // Waits for the top date to read today and for the start button to be visible with its
        // start-report label, meaning the day is not reported yet.
        until("today to report", () -> today.contentEquals(topDate.getText()) && start.getVisibility() == View.VISIBLE && report.getString(R.string.start_report).contentEquals(start.getText()));
        start.performClick();
        DataEntryActivity entry = follow(nextStarted(report));
        // The entry's items count as loaded once a request carrying detailFlag 1 has been sent and
        // no dialog is showing.
        until("the entry's items", () -> server.requests().stream().anyMatch(r -> r.contains("\"detailFlag\":1")) && Screen.showingDialog() == null);

        entry.findViewById(R.id.tv_car_mileage_txt).performClick();
        Intent toMileage = nextStarted(entry);
        CarMileageActivity mileage = follow(toMileage);
        ((EditText) mileage.findViewById(R.id.et_put_car)).setText("12345");
        mileage.findViewById(R.id.tv_save).performClick();
        // Saving a reading without a photo is refused with a toast.
        assertEquals("请先上传截图或拍照", ShadowToast.getTextOfLatestToast());
        byte[] odometer = "odometer 12345".getBytes(UTF_8);
        pickPhoto(mileage, mileage.findViewById(R.id.iv_pic_one), odometer);
        until("the mileage photo", () -> mileage.findViewById(R.id.iv_delete_one).getVisibility() == View.VISIBLE);
        // After the upload, the photo's bucket ACL must not be public-read.
        assertNotEquals("public-read", server.obsBucketAcl(Config.getInstance().bucketName));
        // Lets pending main-looper work finish so the save runs with the uploaded photo in place.
        idle();
        mileage.findViewById(R.id.tv_save).performClick();
        // Hands the mileage screen's result code and intent back to the entry that started it.
        shadowOf(entry).receiveResult(toMileage, shadowOf(mileage).getResultCode(), shadowOf(mileage).getResultIntent());
        idle();

        entry.findViewById(R.id.tv_data_report_txt).performClick();
        Intent toCosts = nextStarted(entry);
        CostReportActivity costs = follow(toCosts);
        // The cost screen opens with a dialog of energy types; the wait lasts until that dialog
        // contains the petrol option.
        until("the energy types", () -> Screen.showingDialog() != null && Screen.find(Screen.showingDialog().getWindow().getDecorView(), "加汽油") != null);
        Screen.click(Screen.showingDialog().getWindow().getDecorView(), "加汽油");
        byte[] receipt = "fuel receipt".getBytes(UTF_8), toll = "toll receipt".getBytes(UTF_8), parking = "parking receipt".getBytes(UTF_8);
        // The energy step: an amount of 300 with the fuel receipt, then a quantity of 40.
        enterCost(costs, R.id.rv_energy_cost, R.id.et_cost_money, "300", receipt);
        enter(costs, R.id.rv_energy_cost, R.id.et_cost_number, "40");
        idle();
        // tv_next moves on to the toll step, and the second tap moves to the other-costs step;
        // each gets one row and one photo.
        costs.findViewById(R.id.tv_next).performClick();
        enterCost(costs, R.id.rv_high_speed_cost, R.id.et_high_speed_money, "25", toll);
        idle();
        costs.findViewById(R.id.tv_next).performClick();
        // The other-costs row uses the same amount field id as the toll row.
        enterCost(costs, R.id.rv_other_cost, R.id.et_high_speed_money, "10", parking);
        idle();
        costs.findViewById(R.id.tv_save).performClick();
        shadowOf(entry).receiveResult(toCosts, shadowOf(costs).getResultCode(), shadowOf(costs).getResultIntent());

        idle();
        entry.findViewById(R.id.tv_commit).performClick();
        // Confirms the submit through the dialog's right-hand button.
        Screen.showingDialog().findViewById(R.id.tv_dialog_double_right).performClick();
        // The entry finishing marks a completed submission.
        until("the day submitted", entry::isFinishing);

        // The stored day is JSON. Amounts come back in hundredths (300 → 30000, 25 → 2500, 10 →
        // 1000), while the mileage and the fuel quantity keep their typed values.
        JsonObject day = JsonParser.parseString(server.bbxDailyData(PHONE, today)).getAsJsonObject();
        JsonObject miles = day.getAsJsonObject("mileageItem");
        assertEquals(12345, miles.get("endMileage").getAsInt());
        // Each item's first beforePics key names the stored object whose bytes must equal the
        // photo picked for that item.
        assertArrayEquals(odometer, server.obsObject(key(miles)));
        JsonObject fuel = day.getAsJsonArray("energyItems").get(0).getAsJsonObject();
        // Choosing the petrol option stored energy type 3.
        assertEquals(3, fuel.get("type").getAsInt());
        assertEquals(30000, fuel.get("amount").getAsInt());
        assertEquals(40.0, fuel.get("quantity").getAsDouble(), 0.001);
        assertArrayEquals(receipt, server.obsObject(key(fuel)));
        JsonObject tolls = day.getAsJsonArray("highSpeedExpensesItems").get(0).getAsJsonObject();
        assertEquals(2500, tolls.get("amount").getAsInt());
        assertArrayEquals(toll, server.obsObject(key(tolls)));
        JsonObject other = day.getAsJsonArray("otherItems").get(0).getAsJsonObject();
        assertEquals(1000, other.get("amount").getAsInt());
        assertArrayEquals(parking, server.obsObject(key(other)));

        // Following the kept intent again opens a new report screen.
        DataReportActivity again = follow(toReport);
        TextView modify = again.findViewById(R.id.btn_start_report);
        // Once the day is reported, the start button reads modify instead.
        until("today reported", () -> again.getString(R.string.modify).contentEquals(modify.getText()));
        modify.performClick();
        TextView mileageState = follow(nextStarted(again)).findViewById(R.id.tv_car_mileage_status);
        // The entry reopened from modify shows the mileage as 已完善 only after the saved day has
        // been read into it.
        until("the day's data read back", () -> "已完善".contentEquals(mileageState.getText()));
        assertTrue(server.unknownPaths().toString(), server.unknownPaths().isEmpty());
    }

    /**
     * Returns the object key of the item's first beforePics entry; it throws if the item has no
     * photos.
     */
    private static String key(JsonObject item) {
        return item.getAsJsonArray("beforePics").get(0).getAsJsonObject().get("key").getAsString();
    }

    /** The first row of the step's list, once shown. */
    private static View row(CostReportActivity costs, int list) {
        RecyclerView rows = costs.findViewById(list);
        // A step's rows exist only once its list has laid them out, so this waits for the first
        // child.
        until("the step's first row", () -> rows.getChildCount() > 0);
        return rows.getChildAt(0);
    }

    /** Types into the first row's field, as a person does (the field takes focus first). */
    private static void enter(CostReportActivity costs, int list, int field, String text) {
        EditText edit = row(costs, list).findViewById(field);
        edit.requestFocus();
        edit.setText(text);
    }

    /** Enters the first row's amount and adds its first photo. */
    private static void enterCost(CostReportActivity costs, int list, int amountField, String amount, byte[] photo) throws Exception {
        enter(costs, list, amountField, amount);
        // The delete icon is looked up before picking so its visibility can be polled once the
        // result lands.
        View shown = row(costs, list).findViewById(R.id.iv_before_delete_one);
        pickPhoto(costs, row(costs, list).findViewById(R.id.iv_before_pic_one), photo);
        until("the photo shown", () -> shown.getVisibility() == View.VISIBLE);
    }

    /** Taps to add a photo, again while the picker ignores taps within 800 ms of its last, and answers it with a file of these bytes. */
    private static void pickPhoto(Activity screen, View add, byte[] bytes) throws Exception {
        // A one-slot array lets the lambda keep the intent it caught.
        Intent[] picker = new Intent[1];
        // Taps again on every poll, to cover taps the picker ignored, and stops once an activity
        // has been started.
        until("the photo picker", () -> {
            add.performClick();
            return (picker[0] = shadowOf(screen).getNextStartedActivity()) != null;
        });
        // The bytes go into a temp .jpg under the screen's cache dir; only its path is put in the
        // LocalMedia.
        File file = File.createTempFile("photo", ".jpg", screen.getCacheDir());
        Files.write(file.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // PictureSelector packs the one-item list into a result intent, which is delivered as
        // RESULT_OK for the picker's intent.
        shadowOf(screen).receiveResult(picker[0], Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }
}
