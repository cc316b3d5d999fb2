/*
 * Top-level model: a version number and the list of Cities, whose accessors use the name CityList
 * while the field is cities.
 */
package com.dranevo.api.sdk.model.comm.returns.line;

import java.util.ArrayList;

public class Line {
    public int version;
    public ArrayList<Cities> cities;

    public ArrayList<Cities> getCityList() {
        return cities;
    }

    public int getVersion() {
        return version;
    }

    public void setCityList(ArrayList<Cities> cities) {
        this.cities = cities;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
