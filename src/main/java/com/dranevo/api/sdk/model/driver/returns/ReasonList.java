/*
 * Serializable wrapper whose list field holds CancelReason entries.
 */
package com.dranevo.api.sdk.model.driver.returns;

import java.io.Serializable;
import java.util.List;

public class ReasonList implements Serializable {
	public List<CancelReason> list;
}
