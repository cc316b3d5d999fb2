/*
 * Wraps the most recent fare snapshot in one info object holding a position, price parts, time and
 * distance values, and a start time.
 */
package com.dranevo.api.sdk.model.driver.port;

import com.dranevo.api.sdk.model.driver.GpsInfo;

public class LastPriceInfo {

    /**
     * info : {"location":{"lat":32.1206,"lng":132.123},"combo_price":10000,"mile_price":121,"time_price":212,"total_price":22100,"wait_times":99999,"last_time":999123,"miles":32123,"start_time":"2016-02-24 13:26:12","minutes":23}
     */

    public Price_Info info;

    /**
     * Non-static inner class, so each Price_Info is tied to an enclosing LastPriceInfo instance.
     */
    public class Price_Info {
        /**
         * location : {"lat":32.1206,"lng":132.123}
         * combo_price : 10000
         * mile_price : 121
         * time_price : 212
         * total_price : 22100
         * wait_times : 99999
         * last_time : 999123
         * miles : 32123
         * start_time : 2016-02-24 13:26:12
         * minutes : 23
         */

        public GpsInfo location;
        /**
         * Prices are strings and must be parsed before arithmetic, while wait_times, last_time and
         * miles are longs.
         */
        public String combo_price;
        public String mile_price;
        public String time_price;
        public String total_price;
        public long wait_times;
        public long last_time;
        public long miles;
        public String start_time;
        /**
         * minutes is a string even though the sample shows a number.
         */
        public String minutes;
    }
}
