/*
 * Describes one pushed message: who sent it and to whom, its id, sn, time, expiry and integer
 * type, plus an inner Data payload with order, driver, price and status details. Msgs and Data are
 * plain holders with getters and setters. Only the driver-name getter transforms its value,
 * passing the stored name through CutNameUtils.getcutSurname. Data is a non-static inner class, so
 * each instance belongs to an enclosing Msgs object.
 */
package com.dranevo.api.sdk.model.passanger.Return.Jmsg;

import com.dranevo.api.util.CutNameUtils;

public class Msgs {

    public Data data;
    public String expire;
    public String from;
    public String id;
    public String sn;
    public String time;
    public String to;
    /**
     * An int here, while Data's own type field is a String; the two are separate values.
     */
    public int type;

    public Data getData() {
        return data;
    }

    public String getExpire() {
        return expire;
    }

    public String getFrom() {
        return from;
    }

    public String getId() {
        return id;
    }

    public String getSn() {
        return sn;
    }

    public String getTime() {
        return time;
    }

    public String getTo() {
        return to;
    }

    public int getType() {
        return type;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Non-static, so it keeps a reference to its enclosing Msgs, and creating one needs an outer
     * instance, as in msgs.new Data().
     */
    public class Data {

        public String car_NO;
        public String content;
        public String order_id;
        public String reason;
        public String result;
        public String type;
        public String text;

        /**
         * count, order_type, new_price and old_price have no accessors here and are read or
         * written only through the public fields.
         */
        public int count;
        public int drivercnt;
        public int order_type;

        public String driver_id;
        public String driver_name;
        public String driver_phone;

        public double new_price;
        public double old_price;

        /**
         * Exposed as getDriver_star and setDriver_star rather than under its own field name.
         */
        public double star;
        public int order_status;
        public String round_trip;
        public String vtype;
        /**
         * Nested fare breakdown, held by reference and null until set, as with every reference
         * field in Data.
         */
        public MapPriceDetail price_detail;


        public String getCar_NO() {
            return car_NO;
        }

        public String getContent() {
            return content;
        }

        public String getOrder_id() {
            return order_id;
        }


        public int getDrivercnt() {
            return drivercnt;
        }

        public String getReason() {
            return reason;
        }

        public String getResult() {
            return result;
        }

        public String getType() {
            return type;
        }

        public void setCar_NO(String car_NO) {
            this.car_NO = car_NO;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDrivercnt(int drivercnt) {
            this.drivercnt = drivercnt;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns CutNameUtils.getcutSurname applied to the stored name, so the result can differ
         * from what setDriver_name stored; the raw value stays readable through the public field.
         */
        public String getDriver_name() {
            return CutNameUtils.getcutSurname(driver_name);
        }

        public String getDriver_id() {
            return driver_id;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }

        public String getDriver_phone() {
            return driver_phone;
        }

        public void setDriver_phone(String driver_phone) {
            this.driver_phone = driver_phone;
        }

        public double getDriver_star() {
            return star;
        }

        public void setDriver_star(double star) {
            this.star = star;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getRound_trip() {
            return round_trip;
        }

        public void setRound_trip(String round_trip) {
            this.round_trip = round_trip;
        }

        /**
         * Together with setVType, this reads and writes the vtype field.
         */
        public String getVType() {
            return vtype;
        }

        public void setVType(String vtype) {
            this.vtype = vtype;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public MapPriceDetail getPriceDetail() {
            return price_detail;
        }

        public void setPriceDetail(MapPriceDetail price_detail) {
            this.price_detail = price_detail;
        }

    }
}
