/*
 * Serializable model class that declares no fields or methods of its own.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

import java.io.Serializable;

public class Officail_Cancel implements Serializable {
}
