/*
 * Holds a reply message, an integer status and a nested ResultBean, all through plain getters and
 * setters. ResultBean carries on_car_time and tts_msg, both kept as strings without parsing.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class OnCarResponse {

    private String message;
    private ResultBean result;
    private int status;

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested, so a ResultBean can be created without an OnCarResponse, and its fields stay
     * null until set.
     */
    public static class ResultBean {

        private String on_car_time;
        private String tts_msg;

        public String getOn_car_time() {
            return on_car_time;
        }

        public String getTts_msg() {
            return tts_msg;
        }

        public void setOn_car_time(String on_car_time) {
            this.on_car_time = on_car_time;
        }

        public void setTts_msg(String tts_msg) {
            this.tts_msg = tts_msg;
        }
    }
}
