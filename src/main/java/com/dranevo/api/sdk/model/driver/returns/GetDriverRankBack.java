/*
 * Holds a single public integer named result.
 */
package com.dranevo.api.sdk.model.driver.returns;

public class GetDriverRankBack {
    public int result;
}
