/*
 * Wraps a TCInfo holding two strings, service_tel and tc_id; neither class has setters.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

public class Officail_TC {
	public TCInfo info;

	public TCInfo getInfo() {
		return info;
	}

	public class TCInfo {
		public String service_tel;
		public String tc_id;

		public String getService_tel() {
			return service_tel;
		}

		public String getTc_id() {
			return tc_id;
		}

	}
}
