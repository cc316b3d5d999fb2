/*
 * Holds two public string identifiers, line_id and passenger_id, with no accessors or checks.
 */
package com.dranevo.taxi.model.response;

public class MySubstituteResponse {
    public String line_id;
    public String passenger_id;
}
