/*
 * Carries the payment details for a passenger request. A Pay wraps one Detail that holds a data
 * string, an Alipay signature, the signature type and a gateway value, each read and written
 * through plain accessors.
 */
package com.dranevo.api.sdk.model.passanger.Return.pay;

public class Pay {
    public Detail detail;

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    /**
     * Detail is a non-static inner class, so every instance needs an enclosing Pay; from outside
     * it is created as pay.new Detail().
     */
    public class Detail{
        public String data;
        public String alipay_sign;
        public String alipay_sign_type;
        /**
         * gateway has package access, unlike the public fields beside it; seteWay and geteWay are
         * its accessors.
         */
        String gateway;

        public String getData() {
            return data;
        }

        /**
         * The accessor names drop the alipay_ prefix, so the property names seen through these
         * methods (sign, sign_type) differ from the field names.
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

        public void setSign(String alipay_sign) {
            this.alipay_sign = alipay_sign;
        }

        public void setSign_type(String alipay_sign_type) {
            this.alipay_sign_type = alipay_sign_type;
        }

        public void seteWay(String e_way) {
            this.gateway = e_way;
        }
    }
}
