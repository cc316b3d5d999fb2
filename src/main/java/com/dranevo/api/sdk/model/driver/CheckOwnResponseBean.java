/*
 * Serializable class with no fields, so it carries no data itself.
 */
package com.dranevo.api.sdk.model.driver;

import java.io.Serializable;

public class CheckOwnResponseBean implements Serializable {
}
