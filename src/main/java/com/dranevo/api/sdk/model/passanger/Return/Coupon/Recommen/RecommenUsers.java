/*
 * Serializable model class that declares no fields or methods of its own.
 */
package com.dranevo.api.sdk.model.passanger.Return.Coupon.Recommen;

import java.io.Serializable;

public class RecommenUsers implements Serializable {
}
