/*
 * Serializable model class that declares no fields or methods of its own.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

import java.io.Serializable;

public class TcInfo implements Serializable {
}
