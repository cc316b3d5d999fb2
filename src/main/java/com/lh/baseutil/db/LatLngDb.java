/*
 * Persists latitude and longitude as strings through MMkvUtils under two separate keys.
 */
package com.lh.baseutil.db;

import com.lh.baseutil.utils.MMkvUtils;

public class LatLngDb {
    public static final String DB_LAT="db_bbx_lat";
    public static final String DB_LNG="db_bbx_lng";


    /**
     * Synchronized on the class, so neither getter can run between the latitude write and the
     * longitude write.
     */
    public static synchronized void updateLatLng(String lat,String lng){
        MMkvUtils.putStringValue(DB_LAT,lat);
        MMkvUtils.putStringValue(DB_LNG,lng);
    }

    public static synchronized String getLat(){
        return MMkvUtils.getStringValue(DB_LAT);
    }
    public static synchronized String getLng(){
        return MMkvUtils.getStringValue(DB_LNG);
    }


}
