/*
 * Serializable model class that declares no fields or methods of its own.
 */
package com.dranevo.api.sdk.model.driver_account;

import java.io.Serializable;

public class OrderDetailInfo implements Serializable {
}
