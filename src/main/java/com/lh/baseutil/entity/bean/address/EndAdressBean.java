/*
 * Represents one destination entry in a sectioned list built on SectionEntity from
 * BaseRecyclerViewAdapterHelper, where a row is either a section header or an address item.
 * Address fields, coordinates included, are held as Strings, and two flags mark the entry as
 * history or hot.
 */
package com.lh.baseutil.entity.bean.address;

import com.chad.library.adapter.base.entity.SectionEntity;

public class EndAdressBean extends SectionEntity {

    private String address;
    private String adcode;
    private String lng;
    private String lat;
    private String short_address;
    private String adcode_name;
    /**
     * Starts true, so each entry from either constructor counts as history unless
     * setHistort(false) is called.
     */
    private boolean isHistort = true;
    private boolean isHot;

    public String getAddress() {
        return address;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getShort_address() {
        return short_address;
    }

    public String getAdcode_name() {
        return adcode_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setShort_address(String short_address) {
        this.short_address = short_address;
    }

    public void setAdcode_name(String adcode_name) {
        this.adcode_name = adcode_name;
    }

    public boolean isHistort() {
        return isHistort;
    }

    public void setHistort(boolean histort) {
        isHistort = histort;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    /**
     * isHeader and header go to SectionEntity, and isHot is stored on this entry; all address
     * fields stay null.
     */
    public EndAdressBean(boolean isHeader, String header, boolean isHot) {
        super(isHeader, header);
        this.isHot = isHot;
    }

    /**
     * Leaves every address field null and isHot false, so callers fill the entry through the
     * setters.
     */
    public EndAdressBean() {
    }
}
