package com.pelrovik.taxi.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.rxbus.RxBus;
import com.pelrovik.standin.server.Model;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.Screen;
import com.pelrovik.taxi.ui.main.MainActivityTest;

import org.junit.Test;

/** J7: a common line is added, listed, opened for editing and deleted. */
public class CommonLineManagerActivityTest extends AppTest {

    static OrderLocation place(String address, String city, String cityName, double lat, double lng) {
        OrderLocation l = new OrderLocation().setAddress(address).setShort_address(address)
                .setLat(String.valueOf(lat)).setLng(String.valueOf(lng)).setAdcode(city);
        l.setCity(city);
        l.setCity_name(cityName);
        return l;
    }

    @Test
    public void addListEditDeleteCommonLine() throws Exception {
        MainActivityTest.approvedDriver();
        CommonLineManagerActivity manager = launch(CommonLineManagerActivity.class);
        android.view.ViewGroup root = (android.view.ViewGroup) manager.findViewById(R.id.rv).getParent();
        root.getChildAt(1).performClick();
        CommonUseLineActivity editor = follow(nextStarted(manager));
        // The address pickers hand their choice back on the bus (12 start, 13 end).
        RxBus.getDefault().post(12, place("天安门广场", "110100", "北京市", 39.90, 116.40));
        RxBus.getDefault().post(13, place("天津站", "120100", "天津市", 39.13, 117.21));
        idle();
        android.view.ViewGroup form = (android.view.ViewGroup) editor.findViewById(R.id.navigation_bar).getParent();
        form.getChildAt(form.getChildCount() - 2).performClick();
        Screen.showingDialog().findViewById(com.lh.base.R.id.tv_confrim_time).performClick();
        idle();
        form.getChildAt(form.getChildCount() - 1).performClick();
        until("the line saved", () -> editor.isFinishing());
        Model.Driver driver = server.driver(MainActivityTest.PHONE);
        assertEquals(1, driver.commonLines.size());
        assertEquals("120100", driver.commonLines.get(0).end.city);

        manager.viewModel.getCommonLineList();
        RecyclerView list = manager.findViewById(R.id.rv);
        until("the line listed", () -> Screen.texts(list).toString().contains("天津站"));
        list.getChildAt(0).findViewById(R.id.iv_edit).performClick();
        CommonUseLineActivity edit = follow(nextStarted(manager));
        assertTrue(Screen.texts(edit).toString().contains("天安门广场"));
        edit.findViewById(com.lh.mvvmhabit.R.id.tv_title_right).performClick();
        until("the line deleted", () -> edit.isFinishing());
        assertTrue(driver.commonLines.isEmpty());
    }
}
