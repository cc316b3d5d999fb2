package com.lh.baseutil.gclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lh.baseutil.sdk.SDK;

public class GMsgBroadcastReceiver extends BroadcastReceiver{
	public static final String TAG = "G_CLIENT_MSG";

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String action = intent.getAction();
			// A null action throws here, and the catch below logs it.
			if (action.equals(TAG)) {
				String msg = intent.getStringExtra("msg");
				GMsg data = new GMsg(msg);
				// Observers run on the receiver's thread; their exceptions are also logged.
				SDK.ins.publisher.publish(data);
			}
		} catch (Exception e) {
			Log.e(TAG, "Failed to handle message broadcast", e);
		}
	}

}
