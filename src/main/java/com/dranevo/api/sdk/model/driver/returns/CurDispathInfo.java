/*
 * Carries a private cur_pre_dispatched_id, exposed only through its getter, and a public
 * CurDispatchDetail named infos.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class CurDispathInfo {
	private String cur_pre_dispatched_id;
	public CurDispatchDetail infos;
	public String getCur_pre_dispatched_id() {
		return cur_pre_dispatched_id;
	}
}
