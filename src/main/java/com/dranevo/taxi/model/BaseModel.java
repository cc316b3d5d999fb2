/*
 * Adds nothing to the SDK Order; other model classes here extend it.
 */
package com.dranevo.taxi.model;

import com.dranevo.api.sdk.model.driver.order.Order;

public class BaseModel extends Order {
}
