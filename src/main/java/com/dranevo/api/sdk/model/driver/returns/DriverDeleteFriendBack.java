package com.dranevo.api.sdk.model.driver.returns;

/**
 * Reply to deleting a friend: a numeric status plus message text.
 */
public class DriverDeleteFriendBack {
    public int status;
    public String message;
}
