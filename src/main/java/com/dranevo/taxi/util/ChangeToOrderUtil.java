/*
 * Builds an Order from a pushed new-order notice so both can be handled as one type. getOrder
 * copies the fields one by one, renaming some and parsing string fields to ints, and getToOrder
 * chooses what to do by the object's runtime type.
 */
package com.dranevo.taxi.util;

import com.dranevo.api.sdk.model.driver.order.Location;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.returns.NotifyNewOrder;
import com.dranevo.api.sdk.model.passanger.Return.PriceDetail;
import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.fastbus.utils.StringUtils;

/**
 * <p>Description: push新订单转换订单</p>
 */

public class ChangeToOrderUtil {

    public static Order getOrder(NotifyNewOrder order) {
        Order newOrder = new Order();
        newOrder.PushDestFlag = order.PushDestFlag;
        newOrder.schedule_fee = order.schedule_fee;
        newOrder.appoint_type = order.appoint_type;
        newOrder.distance = order.distance;
        newOrder.line_id = order.line_id;
        newOrder.order_id = order.order_id;
        newOrder.order_type = order.order_type;
        newOrder.passenger_id = order.uid;
        // time is taken as seconds and multiplied by 1000 to get milliseconds before formatting;
        // the L suffix keeps the product a long.
        newOrder.appoint_time = TimeUtils.getDateToString(order.time * 1000L, "yyyy-MM-dd HH:mm:ss");
        newOrder.car_class_id = order.vehicle_type_id;
        newOrder.car_type_name = order.car_type_name;
        // car_level, seat_num, calc_type and formula_price arrive as strings and are converted
        // through StringUtils.parseStringToInt.
        newOrder.car_level = StringUtils.parseStringToInt(order.car_level);
        newOrder.seat_num = StringUtils.parseStringToInt(order.seat_num);
        newOrder.calc_type = StringUtils.parseStringToInt(order.calc_type);
        PriceDetail priceDetail = new PriceDetail();
        priceDetail.formula_price = StringUtils.parseStringToInt(order.formula_price);
        newOrder.price_detail = priceDetail;
        //订单位置信息
        Location location = new Location();
        location.count = order.count;
        location.start = order.start;
        // The pickup contact's name and phone are written into the start point obtained through
        // getStart().
        location.getStart().name  = order.name;
        location.getStart().phone  = order.phone;
        location.end =order.end;
        newOrder.locations = location;

        return newOrder;
    }

    public static Order getToOrder(Object object) {
        if (object != null) {
            if (object instanceof Order) {
                return ((Order) object);
            } else if (object instanceof NotifyNewOrder) {
                NotifyNewOrder order = (NotifyNewOrder) object;
                return getOrder(order);
            }
        }

        // Anything other than an Order or a NotifyNewOrder, including null, gives null; an Order
        // is returned itself, not copied.
        return null;
    }

}
