/*
 * Holds a profit-detail reply: status, message, count and a total amount string at the top level,
 * plus a list of DataBean entries, each with one share amount, a sequence value and a transaction
 * time. The class only stores what its setters receive.
 */
package com.dranevo.taxi.model.response;

import java.util.List;

public class MyProfitDetailRespone {

    /**
     * count is an int, so it reads 0 rather than null when never set, and nothing ties it to the
     * size of data.
     */
    private int count;
    private String message;
    private String share_amt_total;
    private String status;
    /**
     * data stays null until setData is called; an empty reply is not turned into an empty list
     * here.
     */
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getShare_amt_total() {
        return share_amt_total;
    }

    public String getStatus() {
        return status;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShare_amt_total(String share_amt_total) {
        this.share_amt_total = share_amt_total;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataBean {

        private String share_amt;
        private String sys_seq;
        private String trans_time;

        public String getShare_amt() {
            return share_amt;
        }

        public String getSys_seq() {
            return sys_seq;
        }

        public String getTrans_time() {
            return trans_time;
        }

        public void setShare_amt(String share_amt) {
            this.share_amt = share_amt;
        }

        public void setSys_seq(String sys_seq) {
            this.sys_seq = sys_seq;
        }

        public void setTrans_time(String trans_time) {
            this.trans_time = trans_time;
        }
    }
}
