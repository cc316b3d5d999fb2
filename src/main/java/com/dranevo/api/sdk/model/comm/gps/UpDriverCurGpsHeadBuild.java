/*
 * Two-level request model: an outer object with an integer command and a HeadBean. HeadBean
 * carries the driver type, car number, car class, a type flag and a list of line ids. HeadBean's
 * fields are private and have setters only, so nothing shown here reads them back.
 */
package com.dranevo.api.sdk.model.comm.gps;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

import java.util.List;

public class UpDriverCurGpsHeadBuild{

    private int command;
    private HeadBean head;

    public int getCommand() {
        return command;
    }

    public HeadBean getHead() {
        return head;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    /**
     * Static nested class, so a HeadBean can be created without an outer instance; its Context
     * goes to the BaseRequest constructor.
     */
    public static class HeadBean  extends BaseRequest {

        /**
         * driver_type : 1
         * car_no : 2222
         * car_class_name : 2222
         * line_ids : [2222, 2222]
         * type : 0
         */

        private int driver_type;
        private String car_no;
        private String car_class_name;
        private int type;
        /**
         * Line ids are held here as a list of strings, while Position keeps them in a JSONObject.
         */
        private List<String> line_ids;

        public HeadBean(Context context) {
            super(context);
        }

        public void setCar_class_name(String car_class_name) {
            this.car_class_name = car_class_name;
        }

        public void setCar_no(String car_no) {
            this.car_no = car_no;
        }


        public void setDriver_type(int driver_type) {
            this.driver_type = driver_type;
        }

        public void setLine_ids(List<String> line_ids) {
            this.line_ids = line_ids;
        }

        public void setType(int type) {
            this.type = type;
        }


    }
}
