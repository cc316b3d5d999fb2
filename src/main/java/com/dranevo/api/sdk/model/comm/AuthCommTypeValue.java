/*
 * Collects six string key constants; as interface fields they are implicitly public, static and
 * final, and implementers can use them unqualified.
 */
package com.dranevo.api.sdk.model.comm;

public interface AuthCommTypeValue {
	public static final String SEX_TYPE = "sex_type";
	public static final String NOCATOIN_TYPE = "nocation_type";
	public static final String CAR_TYPE = "car_type";
	public static final String CAR_TYPE_MODEL = "car_type_model";
	public static final String USE_TYPE = "use_type";
	public static final String EFFECTIVE_TYPE = "effective_type";
}
