/*
 * Request object extending BaseRequest with id, amount and paging fields; the constructor only
 * hands the Android Context to BaseRequest.
 */
package com.dranevo.api.sdk.model.driver.mypay;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class GetMyPayBuild extends BaseRequest {
	public String driver_id;
	public String contract_id;
	public String curr_num;
	public String order_amt;
	public String charge_id;
	public int rows;
	public int page;

	public GetMyPayBuild(Context context) {
		super(context);
	}
}
