/*
 * Describes a new order notice with pricing, route and contact fields. It keeps start and end as
 * raw Gson JsonObjects. getStart and getEnd map those to Address on each call, using a fresh Gson.
 * Any station_location member is then copied into the address as its JSON text, whether that
 * member is an object or a primitive. Both getters return null when the raw object is absent.
 */
package com.dranevo.api.sdk.model.driver.returns;

import com.dranevo.api.sdk.model.driver.order.Address;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class NotifyNewOrder {
    public String calc_type;       //计费类型
    public String car_level;      //车型
    public String vehicle_type_id;    //车辆类型id
    public String car_type_name;  //车辆类型名称
    public String formula_price;  //打包价
    public int schedule_fee;     //调度费
    public JsonObject end;
    public String name;
    public long time;
    public String order_id;
    public String phone;
    public double distance;
    public int appoint_type;
    public String uid;
    public JsonObject start;
    public String seat_num;
    public int count;
    public String line_id;
    public int order_type;
    /**
     * Shared key for both getters, so start and end are always checked for the same member name.
     */
    private final String station_location = "station_location";
    public int PushDestFlag = 1;


    public Address getEnd() {
        Address address = null;
        if (end != null) {
            address = new Gson().fromJson(end.toString(), Address.class);
            if (end.has(station_location)) {
                try {
                    // getAsJsonObject throws when the member is not an object, so the catch reads
                    // it as a primitive instead. toString writes JSON text, so a string value
                    // keeps its quotes, for example "A1" stays "\"A1\"". If the member is an array
                    // or JSON null, the second call also throws and the exception leaves getEnd.
                    address.setStationLocation(end.getAsJsonObject(station_location).toString());
                } catch (Exception e) {
                    address.setStationLocation(end.getAsJsonPrimitive(station_location).toString());
                }

            }
        }
        return address;
    }

    public Address getStart() {
        Address address = null;
        if (start != null) {
            address = new Gson().fromJson(start.toString(), Address.class);
            if (start.has(station_location)) {
                try {
                    // Uses the same object-then-primitive fallback as getEnd, with the same
                    // quoting and throwing cases.
                    address.setStationLocation(start.getAsJsonObject(station_location).toString());
                } catch (Exception e) {
                    address.setStationLocation(start.getAsJsonPrimitive(station_location).toString());
                }
            }
        }
        return address;
    }
	
	
}
