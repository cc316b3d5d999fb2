/*
 * Holds only static keep-alive settings: a previous and a current task id, a stored Login, a
 * running flag and an 8000 ms refresh delay.
 */
package com.dranevo.taxi.net.task;

import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.taxi.interfaces.comm.HttpComm;

/**
 * 司机在线状态
 */
public class KeepAliveTask implements CommValues, HttpComm {
    private static final String TAG = "KeepAliveTask";
    private static long previousTaskId = -1;
    private static Login login;
    public static long taskId;
    public static boolean isTask;
    public static long nextRefreshDelay = 8 * 1000;

}
