/*
 * Wraps a UserInfo record of account strings; only real_name and role_name have getters, and the
 * other fields are read directly as public fields.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

public class Officail_Info {
	public UserInfo info;

	public UserInfo getInfo() {
		return info;
	}

	public class UserInfo {
		public String authority;
		public String phone;
		public String real_name;
		public String role_name;
		public String sex;
		public String uid;
		public String user_name;

		public String getRealName() {
			return real_name;
		}

		public String getRoleName() {
			return role_name;
		}
	}

}
