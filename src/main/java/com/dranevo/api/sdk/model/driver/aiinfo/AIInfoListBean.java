/*
 * Carries one set of AI info as plain data: flags and minutes as ints, paths as lists of lists of
 * doubles, entries as lists of doubles, and times and ids as string lists, plus a list of
 * per-order records in OrderOidListBean. Each private field has a getter and a setter that store
 * and return the same reference with no copying or checks. A list passed to a setter therefore
 * stays shared with the caller.
 */
package com.dranevo.api.sdk.model.driver.aiinfo;

import java.io.Serializable;
import java.util.List;

/**
 * Int fields left unset read as 0 and reference fields read as null; nothing here fills in
 * defaults or rejects missing values.
 */
public class AIInfoListBean implements Serializable {
    private int able_flag;
    private List<Double> A_entry;
    /**
     * Each element of A_path is itself a list of doubles. No inner length is fixed or checked
     * here, and B_path and dy_path have the same shape.
     */
    private List<List<Double>> A_path;
    private List<String> A_time;
    private List<Double> B_entry;
    private List<List<Double>> B_path;
    private List<String> B_time;
    private int depart_flag;
    private List<List<Double>> dy_path;
    private String dispatched_id;
    private int dy_flag;
    private int special_flag;
    private int subjective_minute;
    private List<String> order_id_list;
    private List<OrderOidListBean> order_oid_list;
    private List<String> order_did_list;
    /**
     * jsonData is public and has no getter or setter, unlike every other field of this class. It
     * is not transient, so Java serialization writes it along with the rest.
     */
    public String jsonData;


    public int getAble_flag() {
        return able_flag;
    }

    public void setAble_flag(int able_flag) {
        this.able_flag = able_flag;
    }

    public List<Double> getA_entry() {
        return A_entry;
    }

    /**
     * The parameter a_entry differs from the field A_entry only in case, and Java names are case
     * sensitive, so this bare assignment reaches the field. Giving the parameter the field's exact
     * name would turn it into a self-assignment that leaves the field unchanged. The same holds
     * for the other A_ and B_ setters.
     */
    public void setA_entry(List<Double> a_entry) {
        A_entry = a_entry;
    }

    public List<List<Double>> getA_path() {
        return A_path;
    }

    public void setA_path(List<List<Double>> a_path) {
        A_path = a_path;
    }

    public List<String> getA_time() {
        return A_time;
    }

    public void setA_time(List<String> a_time) {
        A_time = a_time;
    }

    public List<Double> getB_entry() {
        return B_entry;
    }

    public void setB_entry(List<Double> b_entry) {
        B_entry = b_entry;
    }

    public List<List<Double>> getB_path() {
        return B_path;
    }

    public void setB_path(List<List<Double>> b_path) {
        B_path = b_path;
    }

    public List<String> getB_time() {
        return B_time;
    }

    public void setB_time(List<String> b_time) {
        B_time = b_time;
    }

    public int getDepart_flag() {
        return depart_flag;
    }

    public void setDepart_flag(int depart_flag) {
        this.depart_flag = depart_flag;
    }


    public List<List<Double>> getDy_path() {
        return dy_path;
    }

    public void setDy_path(List<List<Double>> dy_path) {
        this.dy_path = dy_path;
    }

    public String getDispatched_id() {
        return dispatched_id;
    }

    public void setDispatched_id(String dispatched_id) {
        this.dispatched_id = dispatched_id;
    }

    public int getDy_flag() {
        return dy_flag;
    }

    public void setDy_flag(int dy_flag) {
        this.dy_flag = dy_flag;
    }

    public int getSpecial_flag() {
        return special_flag;
    }

    public void setSpecial_flag(int special_flag) {
        this.special_flag = special_flag;
    }

    public int getSubjective_minute() {
        return subjective_minute;
    }

    public void setSubjective_minute(int subjective_minute) {
        this.subjective_minute = subjective_minute;
    }

    public List<String> getOrder_id_list() {
        return order_id_list;
    }

    public void setOrder_id_list(List<String> order_id_list) {
        this.order_id_list = order_id_list;
    }

    /**
     * Returns the stored list itself, so adding or removing records through it changes this bean's
     * content directly.
     */
    public List<OrderOidListBean> getOrder_oid_list() {
        return order_oid_list;
    }

    public void setOrder_oid_list(List<OrderOidListBean> order_oid_list) {
        this.order_oid_list = order_oid_list;
    }

    public List<String> getOrder_did_list() {
        return order_did_list;
    }

    public void setOrder_did_list(List<String> order_did_list) {
        this.order_did_list = order_did_list;
    }

    /**
     * Static nested, so it can be created without an AIInfoListBean. Like the outer class, it
     * implements Serializable.
     */
    public static class  OrderOidListBean implements Serializable {

        /**
         * Time values here are kept as strings and parsed nowhere in this class, so any format
         * check falls to whoever reads them. fix_time is the only time-named field held as an int.
         */
        private String appoint_time;
        private String assign_time;
        private int fix_time;
        private String order_id;
        private String order_time;
        private int order_type;
        private String pag_id;
        private int pag_num;
        private String real_time;
        private String start_schedule_time;

        public String getAppoint_time() {
            return appoint_time;
        }

        public void setAppoint_time(String appoint_time) {
            this.appoint_time = appoint_time;
        }

        public String getAssign_time() {
            return assign_time;
        }

        public void setAssign_time(String assign_time) {
            this.assign_time = assign_time;
        }

        public int getFix_time() {
            return fix_time;
        }

        public void setFix_time(int fix_time) {
            this.fix_time = fix_time;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getPag_id() {
            return pag_id;
        }

        public void setPag_id(String pag_id) {
            this.pag_id = pag_id;
        }

        public int getPag_num() {
            return pag_num;
        }

        public void setPag_num(int pag_num) {
            this.pag_num = pag_num;
        }

        public String getReal_time() {
            return real_time;
        }

        public void setReal_time(String real_time) {
            this.real_time = real_time;
        }

        public String getStart_schedule_time() {
            return start_schedule_time;
        }

        public void setStart_schedule_time(String start_schedule_time) {
            this.start_schedule_time = start_schedule_time;
        }
    }
}
