/*
 * Serializable wrapper whose info field lists EvaluateInfo entries.
 */
package com.dranevo.api.sdk.model.driver.port;

import java.io.Serializable;
import java.util.List;

public class GetEvaluateInfo implements Serializable {
	public List<EvaluateInfo> info;
}
