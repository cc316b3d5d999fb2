/*
 * Request for a batch of dispatch ids. order_type lists the types asked for and defaults to 0
 * through 5 plus 8, leaving out 6 and 7.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class DispatchIdsBuild extends BaseRequest{
	public int need_prepay = 0; //	0不需要，1需要  注意：是否需要预付款订单，注意:1需要预付款的情况下数据返回说 明： 表示返回的dispatch_id均为预付款订单
	public int count = 10; //查的数量
	public int[] order_type = new int[]{0,1,2,3,4,5,8};
	public DispatchIdsBuild(Context context) {
		super(context);
	}
}
