/*
 * Serializable model class that declares no fields or methods of its own.
 */
package com.dranevo.api.sdk.model.passanger.Return.Coupon;

import java.io.Serializable;

public class CouponList implements Serializable {
}
