/*
 * Inflates the hour-and-minute dialog layout, builds a TimeRangeWheelView over it and calls
 * setTime(0, 15). It then calls setData twice with a start ten minutes before midnight and reads
 * the three selected wheel texts.
 */
package com.lh.base.widget.pickerview;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lh.base.R;
import com.pelrovik.taxi.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The range picker opens on the first time that can still be chosen. */
public class TimeRangeWheelViewTest extends AppTest {

    @Test
    public void startInTheDaysLastSlotOpensOnTheNextDaysFirstHour() {
        Context context = RuntimeEnvironment.getApplication();
        View view = LayoutInflater.from(context).inflate(R.layout.time_hour_mins_dialog, null);
        TimeRangeWheelView<String> wheels = new TimeRangeWheelView<>(context, view, null);
        wheels.setTime(0, 15);
        // new int[3] holds zeros, the first entry of each wheel. Because the first day has no
        // choosable time left, the day wheel moves to the second label and the hour and minute
        // wheels open on their first entries.
        wheels.setData(Arrays.asList("今天", "明天", "后天"), "2024-05-01 23:50:00", "2024-05-03 12:00:00", new int[3]);
        assertArrayEquals(new String[]{"明天", "0点", "00分"}, wheels.getCurrentItemsData());
        wheels.setData(Arrays.asList("今天", "明天", "后天"), "2024-05-01 23:50:00", "2024-05-03 12:00:00", new int[]{2, 8, 0});
        assertArrayEquals("a day picked in the given list stays picked", new String[]{"后天", "8点", "00分"}, wheels.getCurrentItemsData());
    }
}
