/*
 * Builds an order request with one trip element, whose start comes from a BDLocationResult and
 * whose end comes from a Baidu PoiInfo. The constructor copies in the app version name.
 * setElements creates the single Elements entry on first use and refreshes both ends on every
 * call. The phone, time, line id, minutes and miles are set separately. Each AddressInfo maps its
 * source to location, city, address, street, province and district.
 */
package com.dranevo.taxi.model.request;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Location;
import com.dranevo.taxi.model.BDLocationResult;

import java.util.ArrayList;

public class SubmitOrderRequest extends BaseRequest {
    private String tel;
    private String time;
    /**
     * These fixed defaults have no setters, so every request carries order type 8, origin 801,
     * client type 0, estimate 1 and travel type 0.
     */
    private int order_type = 8;
    private int order_origin = 801;
    private int client_type = 0;
    private int estimate = 1;
    private int travel_type = 0;
    private int minutes;
    private int miles;
    private String line_id;
    private String version;

    private ArrayList<Elements> elements;

    public SubmitOrderRequest(Context context) {
        super(context);
        // Set once here from SystemUtil and has no setter, so it cannot change later.
        version = SystemUtil.getAppVersionName(context);
    }

    /**
     * After this call the list holds exactly one Elements. lot_code, phone and name are used only
     * when an end or a start is first created, and later calls ignore them, so the first values
     * stay.
     */
    public void setElements(BDLocationResult bdLocationResult, PoiInfo poiInfo, String lot_code, String phone, String name) {

        if (elements == null) {
            elements = new ArrayList<>();
            elements.add(new Elements());
        }
        // The end is updated before the start, but they are separate AddressInfo objects, so the
        // order does not change the result.
        elements.get(0).updateEndAddress(poiInfo, lot_code);
        elements.get(0).updateStartAddress(bdLocationResult, lot_code, phone, name);

    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public void setMiles(int miles) {
        this.miles = miles;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTime(String time) {
        this.time = time;
    }


    class AddressInfo {
        private String name;
        private String phone;
        private Location location;
        private String city;
        private String address;
        private String street;
        private String province;
        private String lot_code;
        private String district;
        /**
         * Starts at 1, and no shown code changes it.
         */
        private int need_sms = 1;

        /**
         * A null poiInfo leaves every field null except need_sms, which stays 1, and the lot code
         * is not stored either.
         */
        public AddressInfo(PoiInfo poiInfo, String code) {
            if (poiInfo != null) {
                LatLng latLng = poiInfo.location;
                location = new Location(latLng.longitude, latLng.latitude);
                city = poiInfo.getCity();
                // Puts the city in front when the POI name does not already start with it: city
                // "Hangzhou" and name "West Lake" give "HangzhouWest Lake", while "Hangzhou
                // Station" is kept as it is.
                if (!poiInfo.getName().startsWith(city)) {
                    address = city + poiInfo.getName();
                } else {
                    address = poiInfo.getName();
                }
                street = poiInfo.getAddress();
                province = poiInfo.getProvince();
                district = poiInfo.getArea();
                lot_code = code;
            }
        }

        /**
         * Uses the same field mapping as the PoiInfo constructor but leaves lot_code alone, so the
         * code from the first call remains.
         */
        public void updateAddressInfo(PoiInfo poiInfo) {
            if (poiInfo != null) {
                LatLng latLng = poiInfo.location;
                location = new Location(latLng.longitude, latLng.latitude);
                city = poiInfo.getCity();
                if (!poiInfo.getName().startsWith(city)) {
                    address = city + poiInfo.getName();
                } else {
                    address = poiInfo.getName();
                }
                street = poiInfo.getAddress();
                province = poiInfo.getProvince();
                district = poiInfo.getArea();
            }
        }

        /**
         * Refreshes the same fields as the BDLocationResult constructor but keeps the lot_code,
         * phone and name set when the start was created.
         */
        public void updateAddressInfo(BDLocationResult bdLocationResult) {
            if (bdLocationResult != null) {
                location = new Location(bdLocationResult.getLongitude(), bdLocationResult.getLatitude());
                city = bdLocationResult.getCity();
                // replaceFirst reads the country and province as regular expressions and removes
                // only the first match of each: "ChinaZhejiangHangzhou Road 1" with "China" and
                // "Zhejiang" becomes "Hangzhou Road 1".
                address = bdLocationResult.getAddress().replaceFirst(bdLocationResult.getCountry(), "")
                        .replaceFirst(bdLocationResult.getProvince(), "");
                street = bdLocationResult.getStreet();
                province = bdLocationResult.getProvince();
                district = bdLocationResult.getDistrict();
            }

        }

        public AddressInfo(BDLocationResult bdLocationResult, String lot_code, String phone, String name) {
            if (bdLocationResult != null) {
                location = new Location(bdLocationResult.getLongitude(), bdLocationResult.getLatitude());
                city = bdLocationResult.getCity();
                address = bdLocationResult.getAddress().replaceFirst(bdLocationResult.getCountry(), "")
                        .replaceFirst(bdLocationResult.getProvince(), "");
                street = bdLocationResult.getStreet();
                province = bdLocationResult.getProvince();
                district = bdLocationResult.getDistrict();
                this.lot_code = lot_code;
                this.phone = phone;
                this.name = name;
            }
        }
    }

    class Elements {
        private int count = 1;
        private AddressInfo start;
        private AddressInfo end;

        public void updateEndAddress(PoiInfo poiInfo, String lot_code) {
            if (end != null) {
                end.updateAddressInfo(poiInfo);
            } else {
                end = new AddressInfo(poiInfo, lot_code);
            }
        }

        public void updateStartAddress(BDLocationResult bdLocationResult, String lot_code, String phone, String name) {
            if (start != null) {
                start.updateAddressInfo(bdLocationResult);
            } else {
                start = new AddressInfo(bdLocationResult, lot_code, phone, name);
            }
        }
    }

}
