/*
 * Request model extending BaseRequest that carries seven string fields. When JsonBuild serializes
 * it, each non-null field becomes a key of the same name, written before any BaseRequest fields.
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class AddBankInfoBuild extends BaseRequest {
	public String acctName;
	public String bankNo;
	public String bankCode;
	public String driverID;
	public String driverPhone;
	public String carNo;
	public String userName;

	public AddBankInfoBuild() {
	}

	public AddBankInfoBuild(Context context) {
		super(context);
	}
}
