/*
 * Request model that keeps the base Context setup, then sets cmd to 3, start_id to 0 and count to
 * 2.
 */
package com.dranevo.api.sdk.model.comm;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class OffLineBuild extends BaseRequest{
	public int cmd;
	public String uid;
	public long start_id;
	public int count;
	public OffLineBuild(Context self) {
		super(self);
		this.cmd = 3;
		this.start_id  = 0;
		this.count = 2;
	}
	
}
