package com.dranevo.taxi.constant;

/**
 * Constants of the BBX module.
 */
public class Constants {
    /** app_channel of orders that come from the Baidu channel. */
    public static final String BAIDU = "baidu";
    /** Query appended to the service agreement page so it opens the driver's service terms. */
    public static final String WEBVIEW_SERIVICE_ID = "?service_id=driver";
}
