/*
 * Public holder for an access token and a user id.
 */
package com.dranevo.taxi.model;

public class LoginMsg {
	public String access_token;
    public String uid;
}
