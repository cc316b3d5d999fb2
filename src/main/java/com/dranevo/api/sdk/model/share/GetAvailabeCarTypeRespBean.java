/*
 * Response model for available car types. status and message report the outcome, count gives a
 * number of entries and list holds one ListBean per car class with its pricing and ids. Every
 * member is a private field with plain accessors, and nothing here checks that count matches
 * list.size().
 */
package com.dranevo.api.sdk.model.share;

import java.util.List;

public class GetAvailabeCarTypeRespBean {
    private int count;
    /**
     * list stays null until it is set, so iterate over it only after a null check.
     */
    private List<ListBean> list;
    private String message;
    /**
     * This class gives no meaning to status values, so callers decide which values count as
     * success.
     */
    private int status;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One car class offer. business_type, car_level, car_seats and car_type are int codes (1, 3, 5
     * and 2 in the sample), class_name is display text, class_url holds an image address, and
     * car_class_id, line_id and price_id are number-like Strings such as "136", "198" and "489".
     */
    public static class ListBean {
        /**
         * business_type : 1
         * car_level : 3
         * car_seats : 5
         * car_type : 2
         * class_name : 舒适型
         * combo_price : 121
         * default_miles : 6
         * default_minutes : 1
         * mile_price : 2
         * time_price : 1
         * class_url: "http://images.example/car_class.png",
         * car_class_id: "136"
         * line_id: "198"
         * price_id: "489"
         */

        private int business_type;
        private int car_level;
        private int car_seats;
        private int car_type;
        private String class_name;
        /**
         * Prices and defaults are ints, so a value like 2.5 can't be held. The sample gives
         * combo_price 121, default_miles 6, default_minutes 1, mile_price 2 and time_price 1, and
         * this class does no fare arithmetic with them.
         */
        private int combo_price;
        private int default_miles;
        private int default_minutes;
        private int mile_price;
        private int time_price;
        private String class_url;
        /**
         * The ids are Strings, so compare them with equals; == on strings built at runtime can be
         * false even when both hold "198".
         */
        private String car_class_id;
        private String line_id;
        private String price_id;
        /**
         * 0：固定费率, 1:时间费率
         */
        private int calc_type;

        public int getBusiness_type() {
            return business_type;
        }

        /**
         * Going by the field note, 0 means a fixed rate and 1 a time rate. No method in this class
         * assigns calc_type, so it stays 0 unless the field is filled directly.
         */
        public int getCalc_type() {
            return calc_type;
        }

        public String getCar_class_id() {
            return car_class_id;
        }

        public int getCar_level() {
            return car_level;
        }

        public int getCar_seats() {
            return car_seats;
        }

        public int getCar_type() {
            return car_type;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getClass_url() {
            return class_url;
        }

        public int getCombo_price() {
            return combo_price;
        }

        public int getDefault_miles() {
            return default_miles;
        }

        public int getDefault_minutes() {
            return default_minutes;
        }

        public String getLine_id() {
            return line_id;
        }

        public int getMile_price() {
            return mile_price;
        }

        public String getPrice_id() {
            return price_id;
        }

        public int getTime_price() {
            return time_price;
        }

        public void setBusiness_type(int business_type) {
            this.business_type = business_type;
        }

        public void setCar_class_id(String car_class_id) {
            this.car_class_id = car_class_id;
        }

        public void setCar_level(int car_level) {
            this.car_level = car_level;
        }

        public void setCar_seats(int car_seats) {
            this.car_seats = car_seats;
        }

        public void setCar_type(int car_type) {
            this.car_type = car_type;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public void setClass_url(String class_url) {
            this.class_url = class_url;
        }

        public void setCombo_price(int combo_price) {
            this.combo_price = combo_price;
        }

        public void setDefault_miles(int default_miles) {
            this.default_miles = default_miles;
        }

        public void setDefault_minutes(int default_minutes) {
            this.default_minutes = default_minutes;
        }

        public void setLine_id(String line_id) {
            this.line_id = line_id;
        }

        public void setMile_price(int mile_price) {
            this.mile_price = mile_price;
        }

        public void setPrice_id(String price_id) {
            this.price_id = price_id;
        }

        public void setTime_price(int time_price) {
            this.time_price = time_price;
        }
    }
}
