/*
 * Holds a status code, a message and a Detail with payment data as text. Detail is an inner,
 * non-static class, so creating one needs an enclosing instance, as in response.new Detail().
 */
package com.dranevo.taxi.model.response;

public class PayResponse {

    private int status;
    private String message;
    //    包含付款信息
    public Detail detail;

    public Detail getDetail() {
        return detail;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public class Detail {

        public String data;
        public String result;
        public String alipay_sign;
        /**
         * Package-private, unlike its public siblings; code outside the package reaches it only
         * through geteWay and seteWay.
         */
        String gateway;
        public String alipay_sign_type;

        public String getData() {
            return data;
        }

        public String getResult() {
            return result;
        }

        /**
         * Returns alipay_sign; setSign writes the same field.
         */
        public String getSign() {
            return alipay_sign;
        }

        public String getSign_type() {
            return alipay_sign_type;
        }

        public String geteWay() {
            return gateway;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setSign(String sign) {
            this.alipay_sign = sign;
        }

        public void setSign_type(String sign_type) {
            this.alipay_sign_type = sign_type;
        }

        public void seteWay(String eWay) {
            this.gateway = eWay;
        }
    }
}
