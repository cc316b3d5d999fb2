/*
 * Serializable class declaring no fields, so it holds no data itself.
 */
package com.dranevo.api.sdk.model.driver.port;

import java.io.Serializable;

public class RecommendList implements Serializable {
}
