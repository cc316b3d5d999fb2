/*
 * Request carrying an access token and a uid; the Context only reaches the BaseRequest
 * constructor.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class CheckOwnBean extends BaseRequest{
	public String access_token;
	public String uid;
	public CheckOwnBean(Context context) {
		super(context);
	}
}
