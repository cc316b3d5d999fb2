package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/** Body of adding a contact passenger. */
public class AddPassengerRequest extends BaseRequest {
    private String user_id;
    private String user_name;
    private String user_type;
    private String id_type;
    private String id_card;
    private String contact_phone;

    public AddPassengerRequest(Context context) {
        super(context);
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getId_type() {
        return id_type;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

}
