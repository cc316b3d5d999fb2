package com.dranevo.taxi.model.response;

/**
 * A place found by the address search: title, address parts and its position.
 */
public class TencentLoactionBean {
    private String title;
    private String address;
    private String province;
    private String city;
    private String district;
    private Location location;

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public Location getLocation() {
        return location;
    }

    public static class Location {
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
