package com.lh.baseutil.gclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lh.baseutil.sdk.SDK;

public class GMsgBroadcastReceiver extends BroadcastReceiver{
	public static final String TAG = "G_CLIENT_MSG";

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String action = intent.getAction();
			// A null action throws here, and the empty catch below drops it silently.
			if (action.equals(TAG)) {
				String msg = intent.getStringExtra("msg");
				GMsg data = new GMsg(msg);
				// Observers run on the receiver's thread; their exceptions are also swallowed.
				SDK.ins.publisher.publish(data);
			}
		} catch (Exception e) {
		}
	}

}
