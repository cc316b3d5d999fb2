package com.dranevo.api.sdk.model.driver;

import android.content.Context;
import com.dranevo.api.sdk.model.base.BaseRequest;

public class DistributeListBuild extends BaseRequest {

	public DistributeListBuild() {
	}

	public DistributeListBuild(Context context) {
		super(context);
	}
	public String start_order_id;
	public int direction;
	public int count;
}
