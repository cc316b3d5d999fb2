/*
 * Empty subclass of driver.order.Address, usable wherever a distinct Start type is needed.
 */
package com.dranevo.api.sdk.model.passanger.Return.MyOrderList;

import com.dranevo.api.sdk.model.driver.order.Address;

import java.io.Serializable;

public class Start extends Address implements Serializable {
	/** 起点, 字段同 driver.order.Address */
}
