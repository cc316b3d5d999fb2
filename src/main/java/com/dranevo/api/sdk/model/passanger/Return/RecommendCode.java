/*
 * Holds recommendation details in one nested Detail object: the code itself, a used code, a use
 * count and a uid, all strings.
 */
package com.dranevo.api.sdk.model.passanger.Return;

public class RecommendCode {
	public Detail detail;

	public Detail getDetail() {
		return detail;
	}

	public void setDetail(Detail detail) {
		this.detail = detail;
	}

	public class Detail {
		public String recommend_code;
		public String used_recommend_code;
		/**
		 * A String, so the count must be parsed before any arithmetic.
		 */
		public String used_times;
		/**
		 * Has no accessor here and is reached only through the public field.
		 */
		public String uid;

		public String getRecommend_code() {
			return recommend_code;
		}

		public String getUsed_recommend_code() {
			return used_recommend_code;
		}

		public String getUsed_times() {
			return used_times;
		}

		public void setRecommend_code(String recommend_code) {
			this.recommend_code = recommend_code;
		}

		public void setUsed_recommend_code(String used_recommend_code) {
			this.used_recommend_code = used_recommend_code;
		}

		public void setUsed_times(String used_times) {
			this.used_times = used_times;
		}
	}
}
