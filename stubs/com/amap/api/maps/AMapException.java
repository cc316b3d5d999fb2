// Stand-in for the AMap SDK's com.amap.api.maps.AMapException (SDK not served): the checked error
// the map and navigation entry points declare.
package com.amap.api.maps;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
