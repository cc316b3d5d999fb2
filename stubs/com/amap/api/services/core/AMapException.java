// Stand-in for the AMap search SDK's com.amap.api.services.core.AMapException (SDK not served):
// a search error with its numeric code; CODE_AMAP_SUCCESS is the code of a successful search.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** No result could be computed from the request alone (no search service stands behind it). */
    public static final int CODE_AMAP_NO_RESULT = 1901;

    private final int errorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
