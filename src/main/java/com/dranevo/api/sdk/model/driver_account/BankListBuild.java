/*
 * Model whose data list holds BankCode entries, each a bankCode and bankName string pair; BankCode
 * is a non-static inner class.
 */
package com.dranevo.api.sdk.model.driver_account;

import java.io.Serializable;
import java.util.List;

public class BankListBuild implements Serializable {
	public List<BankCode> data;

	public class BankCode implements Serializable {
		public String bankCode;
		public String bankName;
	}
}
