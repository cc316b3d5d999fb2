/*
 * Holds bank card binding information: a card number and bank code, binding, registration and
 * status flags, a message, a user level and a list of further cards. Every flag, isMoreCard
 * included, is kept as a String, so callers compare text rather than numbers or booleans.
 */
package com.lh.baseutil.entity.agent;

import java.util.List;

/**
 * 千薯的状态
 */

public class BankCiticInfo {
    private String bank_card_no;
    private String bank_code;
    /**
     * A String like every other flag here; compare it with equals, not ==.
     */
    private String bind_card_stat;
    private String isMoreCard;
    private String message;
    private String reg_stat;
    private String status;
    private String user_level;
    /**
     * Null until setList is called; each entry has the same two fields, card number and bank code,
     * as the top level.
     */
    private List<ListBean> list;

    public String getBank_card_no() {
        return bank_card_no;
    }

    public String getBank_code() {
        return bank_code;
    }

    public String getBind_card_stat() {
        return bind_card_stat;
    }

    /**
     * Returns the raw text; this class interprets none of these values.
     */
    public String getIsMoreCard() {
        return isMoreCard;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public String getReg_stat() {
        return reg_stat;
    }

    public String getStatus() {
        return status;
    }

    public String getUser_level() {
        return user_level;
    }

    public void setBank_card_no(String bank_card_no) {
        this.bank_card_no = bank_card_no;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public void setBind_card_stat(String bind_card_stat) {
        this.bind_card_stat = bind_card_stat;
    }

    public void setIsMoreCard(String isMoreCard) {
        this.isMoreCard = isMoreCard;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReg_stat(String reg_stat) {
        this.reg_stat = reg_stat;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    /**
     * One card as a card number and bank code pair, with no other data.
     */
    public static class ListBean {
        private String bank_card_no;
        private String bank_code;

        public String getBank_card_no() {
            return bank_card_no;
        }

        public String getBank_code() {
            return bank_code;
        }

        public void setBank_card_no(String bank_card_no) {
            this.bank_card_no = bank_card_no;
        }

        public void setBank_code(String bank_code) {
            this.bank_code = bank_code;
        }
    }
}
