/*
 * Builds one line with two areas and drives LinesAdapter2 directly inside a Robolectric activity.
 * The test expands the row, picks an area in the row's grid and redraws the row by passing the old
 * view back in as convertView. It then checks that the adapter's selected area and the grid item's
 * "sel" flag both survived the redraw.
 */
package com.dranevo.taxi.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.dranevo.api.sdk.model.comm.returns.Area;
import com.dranevo.api.sdk.model.comm.returns.DriverLineInfo;
import com.dranevo.taxi.R;
import com.pelrovik.taxi.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** The stand-by line dialog's list: a line's picked area stays picked when the list redraws. */
public class LinesAdapter2Test extends AppTest {

    @Test
    public void pickedAreaSurvivesARedraw() {
        Area north = new Area(), south = new Area();
        north.area_name = "北门";
        south.area_name = "南门";
        DriverLineInfo line = new DriverLineInfo();
        line.line_name = "成都-重庆";
        line.areas = Arrays.asList(north, south);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LinesAdapter2 adapter = new LinesAdapter2(host, Arrays.asList(line));
        FrameLayout parent = new FrameLayout(host);
        View row = adapter.getView(0, null, parent);
        row.findViewById(R.id.line_name).performClick(); // expands the line
        // The row is bound again with its own view as convertView, as a list does, so the expanded
        // state is applied before the grid is clicked.
        row = adapter.getView(0, row, parent);
        ((GridView) row.findViewById(R.id.lv_places_areas)).performItemClick(null, 2, 2); // 南门, after the current location
        row = adapter.getView(0, row, parent); // the list redraws
        // The adapter must hand back the very same Area object that was picked, not a copy.
        assertSame(south, adapter.getSelArea());
        // Grid position 2 holds the second area; after the rebind its item map must still carry 1
        // under "sel".
        assertEquals(1, ((AreasAdapter) ((GridView) row.findViewById(R.id.lv_places_areas)).getAdapter()).getItem(2).get("sel"));
    }
}
