/*
 * Serializable model class that declares no fields or methods of its own.
 */
package com.dranevo.api.sdk.model.official.driver;

import java.io.Serializable;

public class Login implements Serializable {
}
