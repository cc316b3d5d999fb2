/*
 * Converts ToTakeOrder objects into Order objects and wraps orders in maps. toOrder copies the
 * order_info fields and builds a Location from detail. toOrderList maps it over a list and drops
 * what it can't convert, and toOrderMapList pairs each order with a "sel" flag.
 */
package com.dranevo.taxi.util;

import com.dranevo.api.sdk.model.driver.order.Location;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.returns.ToTakeOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToOrderUtil {

  /**
   * Null or any other type returns null. A missing order_info or detail section leaves those Order
   * fields at their defaults, so a ToTakeOrder with a null detail yields an Order with no
   * locations.
   */
  public static Order toOrder(Object o) {
    if (o != null && o instanceof ToTakeOrder) {
      ToTakeOrder t = (ToTakeOrder) o;
      Order mOrder = new Order();
      if (t.order_info != null) {
        mOrder.appoint_time = t.order_info.appoint_time;
        mOrder.appoint_type = t.order_info.appoint_type;
        mOrder.order_type = t.order_info.order_type;
        // Some source fields have different names: dis fills distance and order_origin fills
        // origin_type.
        mOrder.distance = t.order_info.dis;
        mOrder.origin_type = t.order_info.order_origin;
        mOrder.uid = t.order_info.uid;
        mOrder.line_id = t.order_info.line_id;
        mOrder.order_id = t.order_info.order_id;
        mOrder.price = t.order_info.price;
        mOrder.price_detail = t.order_info.price_detail;
        mOrder.order_message = t.order_info.order_message;
        mOrder.pay_status = t.order_info.pay_status;
        mOrder.channel_type = t.order_info.channel_type;
        mOrder.setApp_channel(t.order_info.app_channel);
      }
      if (t.detail != null) {
        Location lo = new Location();
        lo.count = t.detail.count;
        lo.start = t.detail.start;
        lo.end = t.detail.end;
        lo.volume = t.detail.volume;
        lo.weight = t.detail.weight;
        lo.is_mutiple_oncar = t.detail.is_mutiple_oncar;
        mOrder.locations = lo;
        // lo is already attached to mOrder, so setting it after the assignment still reaches the
        // order.
        lo.setAppoint_time_latest(t.detail.appoint_time_latest);
      }
      return mOrder;
    }
    return null;
  }

  /**
   * Null or empty input gives null, not an empty list, while a non-empty list with nothing
   * convertible gives an empty list, so callers must handle both.
   */
  public static List<Order> toOrderList(List<? extends Object> list) {
    if (list == null || list.isEmpty()) {
      return null;
    }
    List<Order> mOrders = new ArrayList<>();
    for (Object o : list) {
      Order order = toOrder(o);
      if (order != null) {
        mOrders.add(order);
      }
    }
    return mOrders;
  }

  public static List<Map<String, Object>> toOrderMapList(List<Order> orders) {
    // Null entries are skipped, so map positions can differ from order positions.
    if (orders == null || orders.isEmpty()) {
      return null;
    }
    List<Map<String, Object>> maps = new ArrayList<>();
    for (int i = 0; i < orders.size(); i++) {
      Order o = orders.get(i);
      if (o != null) {
        Map<String, Object> map = new HashMap<>();
        map.put("order", o);
        // Both branches store 0, so every entry, the first included, starts with sel 0.
        if (i == 0) {
          map.put("sel", 0);
        } else {
          map.put("sel", 0);
        }
        maps.add(map);
      }
    }
    return maps;
  }
}
