/*
 * Carries the same seven passenger strings as PassengerReqBean, plus three boolean flags: isShow,
 * isSelect and isLastSelect. It is Serializable with no serialVersionUID declared, so field
 * changes alter the derived id.
 */
package com.dranevo.api.sdk.model.driver.returns;

import java.io.Serializable;

public class PassengersBean implements Serializable{
    private String contact_phone;
    private String id;
    private String id_card;
    private String id_type;
    private String uid;
    private String user_name;
    private String user_type;
    /**
     * The three flags start false and change only through their setters; no reply data shown here
     * fills them.
     */
    private boolean isShow;
    private boolean isSelect;
    private boolean isLastSelect;

    public String getContact_phone() {
        return contact_phone;
    }

    public String getId() {
        return id;
    }

    public String getId_card() {
        return id_card;
    }

    public String getId_type() {
        return id_type;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_type() {
        return user_type;
    }

    /**
     * Getter and setter both keep the Is prefix, so JavaBeans naming gives a property called
     * isLastSelect that matches the field. The same holds for isSelect and isShow.
     */
    public boolean isIsLastSelect() {
        return isLastSelect;
    }

    public boolean isIsSelect() {
        return isSelect;
    }

    public boolean isIsShow() {
        return isShow;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public void setIsLastSelect(boolean isLastSelect) {
        this.isLastSelect = isLastSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
