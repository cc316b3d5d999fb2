/*
 * Callback that receives each published GMsg; GMsgPublisher ignores the int it returns.
 */
package com.lh.baseutil.gclient;

public interface Observer {

	public int onNotify(GMsg  data);
}
