/*
 * Broadcast receiver that keeps the activity passed to its constructor and, on each broadcast,
 * checks whether that activity is finishing.
 */
package com.dranevo.taxi.interfaces.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BaseBroadcast extends BroadcastReceiver {
	Activity ac;

	public BaseBroadcast(Activity ac) {
		this.ac = ac;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Activity ac = this.ac;
		if ((ac != null) && ac.isFinishing()) {

		}
	}

}
