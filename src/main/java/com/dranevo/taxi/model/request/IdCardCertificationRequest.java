/*
 * Collects the values read from an identity card (name, number, birthday, sex, nation and address)
 * plus a list of image records into one BaseRequest.
 */
package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

import java.util.List;

public class IdCardCertificationRequest extends BaseRequest {

    private String address;
    /**
     * Dates are plain strings, and no format is checked here.
     */
    private String birthday;
    private String driver_name;
    private String id_card;
    private String nation;
    /**
     * Sex is kept as a string here, whereas RegisterRequestBean stores it as an int.
     */
    private String sex;
    /**
     * Holds the caller's list itself, not a copy, so adding to it after setImages changes what
     * this request carries; it is null until set.
     */
    private List<ImagesBean> images;


    public IdCardCertificationRequest(Context context) {
        super(context);
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getId_card() {
        return id_card;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public String getNation() {
        return nation;
    }

    public String getSex() {
        return sex;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

}
