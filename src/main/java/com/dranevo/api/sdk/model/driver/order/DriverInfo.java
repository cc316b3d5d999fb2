package com.dranevo.api.sdk.model.driver.order;

import java.io.Serializable;

public class DriverInfo implements Serializable {
	public int status;
	public String message;
	public DriverDetail info;
}
