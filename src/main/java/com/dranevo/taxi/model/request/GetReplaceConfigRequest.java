/*
 * Pairs an app type number with an area code; unlike most requests here it does not extend
 * BaseRequest and needs no Context.
 */
package com.dranevo.taxi.model.request;

public class GetReplaceConfigRequest {

    private int appType;
    private String areaCode;

    /**
     * Both values must be given at construction; the setters only replace them.
     */
    public GetReplaceConfigRequest(int appType, String areaCode) {
        this.appType = appType;
        this.areaCode = areaCode;
    }

    public int getAppType() {
        return appType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
