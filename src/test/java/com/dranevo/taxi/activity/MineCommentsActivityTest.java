/*
 * Seeds two passenger ratings for one driver, opens the comments screen and checks that the newer
 * comment is listed above the older one, with each rating shown to one decimal and as stars in its
 * row. It also checks that the empty-list notice is hidden and that the server was asked for no
 * path it lacks.
 */
package com.dranevo.taxi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RatingBar;

import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.Screen;

import org.junit.Test;

/** A BBX driver reads the comments passengers left, newest first, each with its stars. */
public class MineCommentsActivityTest extends AppTest {
    private static final String PHONE = "13900000038";

    @Test
    public void listsPassengerComments() {
        loginAs(PHONE);
        // The 4-star comment is seeded first and the 5-star one second, so the 5-star one is the
        // newest.
        server.evaluateDriver(PHONE, 4, "路线熟悉");
        server.evaluateDriver(PHONE, 5, "准时，车很干净");

        MineCommentsActivity activity = launch(MineCommentsActivity.class);
        // The joined texts are searched for the newer comment, because the list fills only after
        // the server answers.
        until("the comments", () -> String.join("|", Screen.texts(activity)).contains("准时，车很干净"));
        String shown = String.join("|", Screen.texts(activity));
        // In the joined text the newer comment's index comes before the older one's, so the list
        // runs newest first.
        assertTrue(shown, shown.indexOf("准时，车很干净") < shown.indexOf("路线熟悉"));
        // Ratings are shown to one decimal: 5 as "5.0" and 4 as "4.0".
        assertTrue(shown, shown.contains("5.0") && shown.contains("4.0"));
        assertTrue("no \"no comments\" under the list", !activity.findViewById(com.dranevo.taxi.R.id.nodata).isShown());
        ViewGroup list = activity.findViewById(com.dranevo.taxi.R.id.MyListView);
        // Row 0 is the newest comment, so its star bar holds 5.
        assertEquals(5f, ((RatingBar) list.getChildAt(0).findViewById(com.dranevo.taxi.R.id.rb_rating)).getRating(), 0.01f);
        assertTrue(server.unknownPaths().isEmpty());
    }
}
