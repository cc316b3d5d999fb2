package com.pelrovik.taxi.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.main.MainActivityTest;
import com.pelrovik.taxi.ui.order.GrabSettingActivityTest;
import com.pelrovik.taxi.ui.order.invited.OrderPassengerInvitedActivityTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A common line is added with addresses from the pickers (saving it without an end is refused), listed, edited and deleted. */
public class CommonLineManagerActivityTest extends AppTest {

    @Test
    public void addListEditDeleteCommonLine() throws Exception {
        MainActivityTest.approvedDriver();
        // The order between the two places is added only so that the pickers find them; it plays
        // no other part.
        server.addOrder(Model.BUSINESS_HITCH, MainActivityTest.TIANANMEN, OrderPassengerInvitedActivityTest.TIANJIN,
                GrabSettingActivityTest.inMinutes(60), 120, 1); // the places the pickers know
        CommonLineManagerActivity manager = launch(CommonLineManagerActivity.class);
        // The add button is taken as the second child of the list's parent, so this test depends
        // on that layout order.
        android.view.ViewGroup root = (android.view.ViewGroup) manager.findViewById(R.id.rv).getParent();
        root.getChildAt(1).performClick();
        CommonUseLineActivity editor = follow(nextStarted(manager));
        // The form is read by position: child 1 opens the start picker, child 2 the end picker,
        // the second-last child the time dialog and the last child saves.
        android.view.ViewGroup form = (android.view.ViewGroup) editor.findViewById(R.id.navigation_bar).getParent();
        form.getChildAt(1).performClick();
        StartAddressSelectActivity start = follow(nextStarted(editor));
        GrabSettingActivityTest.city(start, "北京市");
        GrabSettingActivityTest.pick(start, "天安门", "天安门广场");
        form.getChildAt(form.getChildCount() - 2).performClick();
        // Confirms the time dialog with what it shows, so the line gets a dispatch time without
        // one being chosen.
        Screen.showingDialog().findViewById(com.lh.base.R.id.tv_confrim_time).performClick();
        // Lets the posted work from the confirm run before the save is tried.
        idle();
        form.getChildAt(form.getChildCount() - 1).performClick(); // no end yet
        // The toast is polled because the refusal may come after the click returns.
        until("the refusal", () -> "请选择起点和终点".equals(ShadowToast.getTextOfLatestToast()));
        form.getChildAt(2).performClick();
        EndAddressSelectActivity end = follow(nextStarted(editor));
        GrabSettingActivityTest.city(end, "天津市");
        GrabSettingActivityTest.pick(end, "天津", "天津站");
        form.getChildAt(form.getChildCount() - 1).performClick();
        until("the line saved", () -> editor.isFinishing());
        Model.Driver driver = server.driver(MainActivityTest.PHONE);
        assertEquals(1, driver.commonLines.size());
        // The end city is checked as the server stored it, so the value sent from the end picker
        // is checked too.
        assertEquals("120100", driver.commonLines.get(0).end.city);

        // The view model is asked for the list again, so the list shows the line just saved.
        manager.viewModel.getCommonLineList();
        RecyclerView list = manager.findViewById(R.id.rv);
        until("the line listed", () -> Screen.texts(list).toString().contains("天津市·天津站"));
        // The edit button of the first row opens the editor on that line, filled with its
        // addresses.
        list.getChildAt(0).findViewById(R.id.iv_edit).performClick();
        CommonUseLineActivity edit = follow(nextStarted(manager));
        assertTrue(Screen.texts(edit).toString().contains("天安门广场"));
        // The title's right-hand button is the one this test expects to delete the line; the wait
        // below ends when the editor closes.
        edit.findViewById(com.lh.mvvmhabit.R.id.tv_title_right).performClick();
        until("the line deleted", () -> edit.isFinishing());
        assertTrue(driver.commonLines.isEmpty());
        // Any request to a path the server does not know would leave an entry here and fail the
        // test.
        assertTrue(server.unknownPaths().isEmpty());
    }

    @Test
    public void fourthLineIsRefused() {
        MainActivityTest.approvedDriver();
        CommonLineManagerActivity manager = launch(CommonLineManagerActivity.class);
        // The dispatch times come out as "07:00", "08:00" and "09:00": with i from 0 to 2, 7 + i
        // stays one digit, so the leading "0" keeps the two-digit form.
        for (int i = 0; i < 3; i++) {
            com.lh.baseutil.entity.bean.address.CommonLineBean line = new com.lh.baseutil.entity.bean.address.CommonLineBean();
            line.setStart_location(GrabSettingActivityTest.location(MainActivityTest.TIANANMEN));
            line.setEnd_location(GrabSettingActivityTest.location(OrderPassengerInvitedActivityTest.TIANJIN));
            line.setDispatched_time("0" + (7 + i) + ":00");
            com.lh.mvvmhabit.base.CommonModel.getInstance().doEditLine(line).observeForever(r -> { });
        }
        Model.Driver driver = server.driver(MainActivityTest.PHONE);
        // The lines are saved on the server directly, so the list is reloaded and checked
        // separately below.
        until("three lines saved", () -> driver.commonLines.size() == 3);
        manager.viewModel.getCommonLineList();
        RecyclerView list = manager.findViewById(R.id.rv);
        until("three lines listed", () -> list.getAdapter().getItemCount() == 3);

        ((android.view.ViewGroup) list.getParent()).getChildAt(1).performClick();

        // With three lines already stored, the add button must show the three-line hint instead of
        // opening the editor.
        assertEquals(manager.getString(R.string.three_line_hint), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A null next activity confirms that the refused add started no screen at all.
        assertEquals(null, org.robolectric.Shadows.shadowOf(manager).getNextStartedActivity());
    }
}
