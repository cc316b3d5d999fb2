/*
 * Holds one balance record as plain strings: order numbers, stat name and set_stat code,
 * trans_type, dc_type, set and appoint times, order amount and type, a table name and the
 * available balance. Every value, amounts and times included, is a String, so callers must parse
 * before doing arithmetic or comparing. The getters and setters pass values through unchanged, and
 * nothing checks that a record is complete.
 */
package com.lh.baseutil.entity.bean;

/**
 * 我的余额
 */
public class MyBalance {


    /**
     * org_order_no : 302170711100791
     * stat_name : 支付中
     * trans_type : sdfd
     * dc_type : 1
     * set_time : 20170711110242
     * order_amt : 0.01
     * appoint_time : 20170711110133
     * order_type : 经济轨
     * set_stat : 1
     * order_tab_name : bill_order_3
     */

    private String org_order_no;
    private String stat_name;
    private String trans_type;
    private String dc_type;
    /**
     * The time is stored as digit text in the compact form shown in the sample block, without
     * separators, so convert it before doing any date arithmetic.
     */
    private String set_time;
    /**
     * The amount is decimal text such as "0.01", so adding two amounts needs parsing first;
     * joining the strings would just concatenate them.
     */
    private String order_amt;
    private String appoint_time;
    private String order_type;
    private String set_stat;
    private String order_tab_name;
    /**
     * This field is absent from the sample block and is set independently of the order fields, so
     * it stays null unless its setter is called.
     */
    private String avail_balance;

    public String getAppoint_time() {
        return appoint_time;
    }

    public String getAvail_balance() {
        return avail_balance;
    }

    public String getDc_type() {
        return dc_type;
    }

    public String getOrder_amt() {
        return order_amt;
    }

    public String getOrder_tab_name() {
        return order_tab_name;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getOrg_order_no() {
        return org_order_no;
    }

    public String getSet_stat() {
        return set_stat;
    }

    public String getSet_time() {
        return set_time;
    }

    public String getStat_name() {
        return stat_name;
    }

    public String getTrans_type() {
        return trans_type;
    }

    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }

    public void setAvail_balance(String avail_balance) {
        this.avail_balance = avail_balance;
    }

    public void setDc_type(String dc_type) {
        this.dc_type = dc_type;
    }

    public void setOrder_amt(String order_amt) {
        this.order_amt = order_amt;
    }

    public void setOrder_tab_name(String order_tab_name) {
        this.order_tab_name = order_tab_name;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setOrg_order_no(String org_order_no) {
        this.org_order_no = org_order_no;
    }

    public void setSet_stat(String set_stat) {
        this.set_stat = set_stat;
    }

    public void setSet_time(String set_time) {
        this.set_time = set_time;
    }

    public void setStat_name(String stat_name) {
        this.stat_name = stat_name;
    }

    public void setTrans_type(String trans_type) {
        this.trans_type = trans_type;
    }
}
