/*
 * Names the server request paths for submitting, fetching, initializing and listing a driver's
 * daily data, one path string per constant.
 */
package com.dranevo.taxi.enumeration;

public enum  DataInterfaceEnum {
    SUBMITDRIVERDAILYDATA("/driver/dailyData/submitDriverDailyData"),
    GETDRIVERDAILYDATA("/driver/dailyData/getDriverDailyData"),
    INITDRIVERDAILYDATA("/driver/dailyData/initDriverDailyDataConfig"),
    SUBMITDRIVERNOTDRIVINGDATA("/driver/dailyData/submitDriverNotDrivingData"),
    FINDDRIVERDAILYDATAS("/driver/dailyData/findDriverDailyDatas")
    ;
    DataInterfaceEnum(String code){
        this.code=code;
    }
    String code;

    public String getCode() {
        return code;
    }

    /**
     * Each enum constant is a single shared instance, so this changes the path for every caller of
     * that constant.
     */
    public void setCode(String code) {
        this.code = code;
    }
}
