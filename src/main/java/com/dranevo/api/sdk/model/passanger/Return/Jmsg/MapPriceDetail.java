/*
 * Holds a fare breakdown at a position: distance, distance and time prices, total, timer start and
 * coordinates, all as strings. Only getters are exposed, so values are set through the public
 * fields.
 */
package com.dranevo.api.sdk.model.passanger.Return.Jmsg;

public class MapPriceDetail {

    public String distance;
    public String distanceprice;
    public String lat;
    public String lon;
    public String timeprice;
    public String timerStart;
    public String totalprice;

    public String getDistance() {
        return distance;
    }

    public String getDistanceprice() {
        return distanceprice;
    }

    public String getLat() {
        return lat;
    }

    /**
     * Reads the lon field.
     */
    public String getLng() {
        return lon;
    }

    public String getTimeprice() {
        return timeprice;
    }

    public String getTimerStart() {
        return timerStart;
    }

    public String getTotalprice() {
        return totalprice;
    }
}
