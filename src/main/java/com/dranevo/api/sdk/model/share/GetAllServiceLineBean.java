/*
 * Plain holder of two public strings, app and version, with no accessors.
 */
package com.dranevo.api.sdk.model.share;

public class GetAllServiceLineBean {


    /**
     * app : <APP_ID>
     * version : 1
     */

    public String app;
    public String version;
}
