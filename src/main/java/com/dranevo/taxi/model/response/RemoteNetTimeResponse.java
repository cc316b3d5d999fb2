/*
 * Holds one long time_stamp, read through its getter; it reads 0 until assigned.
 */
package com.dranevo.taxi.model.response;

public class RemoteNetTimeResponse {

    private long time_stamp;

    public long getTime_stamp() {
        return time_stamp;
    }
}
