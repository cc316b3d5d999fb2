/*
 * Describes the route part of an order: a rider count, start and end station records, and the list
 * of pooled passengers. Each StationBean keeps an address, an area level and the location twice,
 * once as a parsed LocationBean and once as JSON text, and PassengerBean chooses between the two.
 * LocationBean stores coordinates as strings and converts them on each read.
 */
package com.dranevo.taxi.fastbus.entity.response;

import com.dranevo.api.sdk.model.driver.returns.PassengersBean;
import com.dranevo.taxi.fastbus.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class PassengerOrderDetail implements Serializable {
    private final String station_location;

    public PassengerOrderDetail() {
        station_location = "station_location";
    }

    public int getCount() {
        return count;
    }

    public StationBean getEnd() {
        return end;
    }

    public List<PassengersBean> getPassenger() {
        return passenger;
    }

    public StationBean getStart() {
        return start;
    }

    private int count;//乘车人数
    private StationBean start;
    private StationBean end;
    private List<PassengersBean> passenger;//拼车乘客信息

    public void setPassenger(List<PassengersBean> passenger) {
        this.passenger = passenger;
    }

    public static class StationBean implements Serializable {
            private String address;
            private int area_level;
            // JSON text of a LocationBean
            private String station_location;
            private String station_name;

        public String getAddress() {
            return address;
        }

        public int getArea_level() {
            return area_level;
        }

        /**
         * Parsed coordinates; this can be null whether or not station_location holds text, and
         * PassengerBean falls back to this object when the JSON text is empty or unreadable.
         */
        public LocationBean getLocation() {
            return location;
        }

        public String getStation_location() {
            return station_location;
        }

        public String getStation_name() {
            return station_name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setStation_location(String station_location) {
            this.station_location = station_location;
        }

        public void setStation_name(String station_name) {
            this.station_name = station_name;
        }

        private LocationBean location;

            public static class LocationBean implements Serializable {
                private String lat;
                private String lng;

                /**
                 * Converts the stored string through StringUtils.parseStringToDouble on every
                 * call; nothing is cached.
                 */
                public double getLat() {
                    return StringUtils.parseStringToDouble(lat);
                }

                public double getLng() {
                    return StringUtils.parseStringToDouble(lng);
                }
            }
    }
}
