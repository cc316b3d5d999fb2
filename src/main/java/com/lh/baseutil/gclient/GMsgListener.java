/*
 * Forwards each raw message string from the com.gim listener callback as a broadcast, with the
 * GMsgBroadcastReceiver action, limited to this app's own package.
 */
package com.lh.baseutil.gclient;

import android.content.Context;
import android.content.Intent;

import com.gim.listener;

public class GMsgListener implements listener{

	private Context context;
	public GMsgListener(Context context) {
		this.context = context;
	}
	@Override
	public void handleMessage(String msg) {
		Intent i = new Intent();
		i.setAction(GMsgBroadcastReceiver.TAG);
		i.setPackage(context.getPackageName());
		i.putExtra("msg",msg);
		context.sendBroadcast(i);
		
	}

}
