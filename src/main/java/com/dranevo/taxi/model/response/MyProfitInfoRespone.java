/*
 * Holds one profit record as 22 string fields with a getter and setter for each, covering amounts,
 * ratio, status code and name, dates, an image source and contact fields. Unlike
 * MyPayRecordResponse it does not implement Parcelable, so it cannot be placed in a Parcel as it
 * stands. No field is computed from another and no setter checks its input; every value is kept
 * exactly as supplied, and every getter returns null until its setter has run.
 */
package com.dranevo.taxi.model.response;

public class MyProfitInfoRespone {

    /**
     * all_share_amt and share_amt are stored independently; the class never sums entries or
     * compares the two.
     */
    private String all_share_amt;
    private String cate_name;
    private String charge_amt;
    private String contract_id;
    private String contract_name;
    private String end_date;
    /**
     * The image source is kept as a plain string; nothing here loads or validates it.
     */
    private String img_src;
    private String keep_amt;
    private String remark;
    private String share_amt;
    private String share_code;
    private String share_id;
    private String share_name;
    /**
     * The ratio is a string, so any arithmetic on it needs parsing by the caller, which must
     * handle null or malformed text.
     */
    private String share_ratio;
    /**
     * share_stat and share_stat_name are separate fields; nothing keeps the name consistent with
     * the status value.
     */
    private String share_stat;
    private String share_stat_name;
    private String share_type;
    private String start_date;
    /**
     * user_c_nm, user_c_phone and user_c_role belong together as one contact, and user_d_nm stands
     * apart; all four are stored without checks.
     */
    private String user_c_nm;
    private String user_c_phone;
    private String user_c_role;
    private String user_d_nm;

    public String getAll_share_amt() {
        return all_share_amt;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getCharge_amt() {
        return charge_amt;
    }

    public String getContract_id() {
        return contract_id;
    }

    public String getContract_name() {
        return contract_name;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getImg_src() {
        return img_src;
    }

    public String getKeep_amt() {
        return keep_amt;
    }

    public String getRemark() {
        return remark;
    }

    public String getShare_amt() {
        return share_amt;
    }

    public String getShare_code() {
        return share_code;
    }

    public String getShare_id() {
        return share_id;
    }

    public String getShare_name() {
        return share_name;
    }

    public String getShare_ratio() {
        return share_ratio;
    }

    public String getShare_stat() {
        return share_stat;
    }

    public String getShare_stat_name() {
        return share_stat_name;
    }

    public String getShare_type() {
        return share_type;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getUser_c_nm() {
        return user_c_nm;
    }

    public String getUser_c_phone() {
        return user_c_phone;
    }

    public String getUser_c_role() {
        return user_c_role;
    }

    public String getUser_d_nm() {
        return user_d_nm;
    }

    /**
     * Setters accept null and empty strings alike and overwrite any earlier value.
     */
    public void setAll_share_amt(String all_share_amt) {
        this.all_share_amt = all_share_amt;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public void setCharge_amt(String charge_amt) {
        this.charge_amt = charge_amt;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public void setContract_name(String contract_name) {
        this.contract_name = contract_name;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public void setKeep_amt(String keep_amt) {
        this.keep_amt = keep_amt;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShare_amt(String share_amt) {
        this.share_amt = share_amt;
    }

    public void setShare_code(String share_code) {
        this.share_code = share_code;
    }

    public void setShare_id(String share_id) {
        this.share_id = share_id;
    }

    public void setShare_name(String share_name) {
        this.share_name = share_name;
    }

    public void setShare_ratio(String share_ratio) {
        this.share_ratio = share_ratio;
    }

    public void setShare_stat(String share_stat) {
        this.share_stat = share_stat;
    }

    public void setShare_stat_name(String share_stat_name) {
        this.share_stat_name = share_stat_name;
    }

    public void setShare_type(String share_type) {
        this.share_type = share_type;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setUser_c_nm(String user_c_nm) {
        this.user_c_nm = user_c_nm;
    }

    public void setUser_c_phone(String user_c_phone) {
        this.user_c_phone = user_c_phone;
    }

    public void setUser_c_role(String user_c_role) {
        this.user_c_role = user_c_role;
    }

    public void setUser_d_nm(String user_d_nm) {
        this.user_d_nm = user_d_nm;
    }
}
