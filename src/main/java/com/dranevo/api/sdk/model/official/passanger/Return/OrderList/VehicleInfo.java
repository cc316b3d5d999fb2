/*
 * Serializable model class that declares no fields or methods of its own.
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList;

import java.io.Serializable;

public class VehicleInfo implements Serializable {
}
