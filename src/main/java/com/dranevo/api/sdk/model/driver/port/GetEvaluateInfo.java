package com.dranevo.api.sdk.model.driver.port;

import java.io.Serializable;
import java.util.List;

public class GetEvaluateInfo implements Serializable {
	public int status;
	public List<EvaluateInfo> info;
}
