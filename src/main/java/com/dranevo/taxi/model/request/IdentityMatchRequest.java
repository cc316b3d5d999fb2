/*
 * Pairs an id card number with a user name in a BaseRequest; both stay null until their setters
 * run, and nothing checks one against the other.
 */
package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class IdentityMatchRequest extends BaseRequest {

    private String id_card;
    private String user_name;

    public IdentityMatchRequest(Context context) {
        super(context);
    }

    public String getId_card() {
        return id_card;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
