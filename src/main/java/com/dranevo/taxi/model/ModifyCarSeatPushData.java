/*
 * Public holder for a pushed max_user value plus title and body text.
 */
package com.dranevo.taxi.model;

public class ModifyCarSeatPushData {
    public int max_user;
    public String title;
    public String body;
}
