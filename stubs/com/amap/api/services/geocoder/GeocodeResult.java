// Stand-in for the AMap search SDK's com.amap.api.services.geocoder.GeocodeResult (SDK not served):
// the query with the addresses found for it.
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {
    private final GeocodeQuery query;
    private final List<Object> addresses;

    public GeocodeResult(GeocodeQuery query, List<Object> addresses) {
        this.query = query;
        this.addresses = addresses;
    }

    public GeocodeQuery getGeocodeQuery() {
        return query;
    }

    public List<Object> getGeocodeAddressList() {
        return addresses;
    }
}
