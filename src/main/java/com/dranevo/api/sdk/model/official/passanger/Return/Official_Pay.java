/*
 * Wraps a Detail of four payment strings, data, alipay_sign, alipay_sign_type and gateway, each
 * with a getter and a setter.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

public class Official_Pay {

	public Detail detail;

	public Detail getDetail() {
		return detail;
	}

	public void setDetail(Detail detail) {
		this.detail = detail;
	}

	/**
	 * Accessor names differ from the fields: getSign and getSign_type map to alipay_sign and
	 * alipay_sign_type, and geteWay and seteWay map to gateway, which unlike the others is
	 * package-private.
	 */
	public class Detail {

		public String alipay_sign;

		public String alipay_sign_type;

		public String data;

		String gateway;

		public String getData() {
			return data;
		}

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

		public void seteWay(String gateway) {
			this.gateway = gateway;
		}
	}

}
