/*
 * Builds orders from JSON with Gson and checks how setters and getters rewrite and read the nested
 * locations, the creation time and the status.
 */
package com.dranevo.api.sdk.model.driver.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

/** An order's start and end address and passenger count, as set by the app, and what its getters read. */
public class OrderTest {

    @Test
    public void setStartEndAndCountChangeTheOrdersLocations() {
        // The start block also has a name and phone, which the setters below must leave in place.
        Order order = new Gson().fromJson("{\"order_id\":\"o1\",\"locations\":{\"count\":1,"
                + "\"start\":{\"address\":\"春熙路\",\"name\":\"张三\",\"phone\":\"13800000001\"},"
                + "\"end\":{\"address\":\"双流机场T2\"}}}", Order.class);
        order.setStartAddress("天府广场");
        order.setEndAddress("成都东站");
        order.setCount(3);
        assertEquals("天府广场", order.getStartAddress());
        assertEquals("张三", order.getStartName(false));
        assertEquals("成都东站", order.getEndAddress());
        // The count is set as the int 3 and read back as the string "3".
        assertEquals("3", order.getCount());
    }

    @Test
    public void createTimeGivesTheHourAndKeepsTheDate() {
        Order order = new Gson().fromJson("{\"order_id\":\"o1\",\"create_time\":\"2024-03-05 08:30:00\"}", Order.class);
        // From one create_time, three getters give different parts: 2024-03-05 08:30:00 yields
        // 08:30 from getCreate_time, the whole text from getTime and 03-05 from getDateTime.
        assertEquals("08:30", order.getCreate_time());
        assertEquals("2024-03-05 08:30:00", order.getTime());
        assertEquals("03-05", order.getDateTime());
    }

    @Test
    public void aCancelledOrderKeepsItsCancelStatus() {
        Order order = new Gson().fromJson("{\"order_id\":\"o1\",\"order_status\":21}", Order.class);
        // The raw status 21 is expected to read as STATUS_DRIVER_CANCEL from getOrder_status but
        // as STATUS_FINISH from getOrderStatus, with isNaviPass true.
        assertTrue(order.isNaviPass());
        assertEquals(Order.STATUS_FINISH, order.getOrderStatus());
        assertEquals(Order.STATUS_DRIVER_CANCEL, order.getOrder_status());
    }
}
