/*
 * Groups error log entries into one list kept behind a getter and setter. Each ErrorLogBean is a
 * BaseRequest built from an Android Context and adds creation time, device id, level, message and
 * origin. All five are strings set and read through plain accessors, with no format checks.
 * setLogs stores the list reference it is given, so later changes to that list show through
 * getLogs.
 */
package com.dranevo.api.sdk.model.driver.returns;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

import java.util.List;

public class ErrorLogBeanBuild {

    private List<ErrorLogBean> logs;

    public List<ErrorLogBean> getLogs() {
        return logs;
    }

    public void setLogs(List<ErrorLogBean> logs) {
        this.logs = logs;
    }


    /**
     * Static nested, so entries can be built without an instance of the outer class.
     */
    public static  class ErrorLogBean extends BaseRequest{

        private String create_time;
        private String device_id;
        private String level;
        private String message;
        private String origin;

        /**
         * The Context goes straight to BaseRequest, and the five log fields stay null until their
         * setters run.
         */
        public ErrorLogBean(Context context) {
            super(context);
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDevice_id() {
            return device_id;
        }

        public String getLevel() {
            return level;
        }

        public String getMessage() {
            return message;
        }

        public String getOrigin() {
            return origin;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }
    }

}
