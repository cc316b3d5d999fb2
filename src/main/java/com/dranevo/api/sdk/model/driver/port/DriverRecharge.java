/*
 * Serializable wrapper whose info field holds one RechargeInfo.
 */
package com.dranevo.api.sdk.model.driver.port;

import java.io.Serializable;

public class DriverRecharge implements Serializable {
	public RechargeInfo info;
}
