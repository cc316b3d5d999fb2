/*
 * Reply holder with a message, a status, a count and a list of DriverFriend entries in result.
 */
package com.dranevo.api.sdk.model.driver.returns;

import com.dranevo.api.sdk.model.driver.port.DriverFriend;

import java.util.List;

public class GetFriendListBack {
    public String message;
    public List<DriverFriend> result;
    public int count;
    public int status;
}
