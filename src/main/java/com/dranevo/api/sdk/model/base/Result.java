/*
 * Serializable class with no fields or methods of its own.
 */
package com.dranevo.api.sdk.model.base;

import java.io.Serializable;

public class Result implements Serializable {
}
