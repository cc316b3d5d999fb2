/*
 * Holds an int sleep value and a list of Task records, each with driver, passenger, order and car
 * fields as text.
 */
package com.dranevo.taxi.model.response;

import java.util.List;

public class TestTaskResponse {
    private int sleep;
    private List<Task> task;

    public int getSleep() {
        return sleep;
    }

    public List<Task> getTask() {
        return task;
    }

    public static class Task {
        private String driver_name;
        private String phone;
        private String channel_id;
        private String order_id;
        private String driver_phone;
        private String driver_id;
        private String car_NO;
        private String line_id;
        private String passenger_id;
        /**
         * Joins driver_name and phone into one message; a null part prints as "null", so
         * driver_name "A" with phone null gives "A帮乘客null完成下单".
         */
        public String getInfoEnd(){
            return driver_name + "帮乘客"+phone+"完成下单";
        }

        public String getInfoStart(){
            return driver_name + "帮乘客"+phone+"开始下单";
        }
    }
}
