/*
 * Counts orders for a caller-built CountOrderBuild and reports to a Back callback that must be
 * non-null, since both handlers call it without a check.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.CountOrderBuild;
import com.dranevo.api.sdk.net.driver.conn.CountOrderNet;
import com.dranevo.taxi.net.base.BaseBBXTask;

/**
 * 查询订单数量
 */
public class GetOrderCountTask extends BaseBBXTask{
	public CountOrderBuild build;
	public GetOrderCountTask(Context context, CountOrderBuild build,
			Back back) {
		super(context, false, back);
		this.build = build;
		this.back = back;
	}
	@Override
	protected Object doInBackground(Object... params) {
		// No credentials are added here; the build must already carry what the server needs.
		return new CountOrderNet(context, build.toJson());
	}
	@Override
	public void onFailed(int type, String msg, Object cls) {
		super.onFailed(type, msg, cls);
		back.fail(type, msg, cls);
	}
	@Override
	public void onSuccess(Object cls) {
		back.success(cls);
	}
}
