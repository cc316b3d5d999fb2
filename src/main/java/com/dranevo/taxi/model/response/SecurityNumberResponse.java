/*
 * Holds bind_id and tel_x as text; only tel_x has a getter.
 */
package com.dranevo.taxi.model.response;

public class SecurityNumberResponse {

    private String bind_id;
    private String tel_x;

    public String getTel_x() {
        return tel_x;
    }
}
