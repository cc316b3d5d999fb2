/*
 * Holds bank-card information as strings: status and message, the registration and binding states,
 * one bank_card_no and bank_code pair, and a list of further card pairs in ListBean. Every field
 * is private with a plain getter and setter, and no value is parsed or checked here.
 */
package com.dranevo.api.sdk.model.driver.order;

import java.util.List;

public class BankCiticInfo {

    private String status;
    private String bank_card_no;
    /**
     * isMoreCard is kept as a string, not a boolean, so its value has to be compared as text.
     */
    private String isMoreCard;
    private String reg_stat;
    private String bank_code;
    private String bind_card_stat;
    private String message;
    /**
     * list stays null until set; the getter returns the stored list itself.
     */
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBank_card_no() {
        return bank_card_no;
    }

    public void setBank_card_no(String bank_card_no) {
        this.bank_card_no = bank_card_no;
    }

    public String getIsMoreCard() {
        return isMoreCard;
    }

    public void setIsMoreCard(String isMoreCard) {
        this.isMoreCard = isMoreCard;
    }

    public String getReg_stat() {
        return reg_stat;
    }

    public void setReg_stat(String reg_stat) {
        this.reg_stat = reg_stat;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getBind_card_stat() {
        return bind_card_stat;
    }

    public void setBind_card_stat(String bind_card_stat) {
        this.bind_card_stat = bind_card_stat;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so entries can be built without an outer instance; each holds the same two fields as
     * the outer card pair.
     */
    public static class ListBean {

        private String bank_card_no;
        private String bank_code;

        public String getBank_card_no() {
            return bank_card_no;
        }

        public void setBank_card_no(String bank_card_no) {
            this.bank_card_no = bank_card_no;
        }

        public String getBank_code() {
            return bank_code;
        }

        public void setBank_code(String bank_code) {
            this.bank_code = bank_code;
        }
    }
}
