/*
 * Wraps one flag, is_first_login, read through getFirstLogin and written through setFirstLogin.
 */
package com.dranevo.api.sdk.model.passanger.Return;

public class Code {
	public boolean is_first_login;

	public boolean getFirstLogin() {
		return is_first_login;
	}

	public void setFirstLogin(boolean is_first_login) {
		this.is_first_login = is_first_login;
	}
}
