/*
 * Holds the preference key string used for driver vehicle data.
 */
package com.lh.baseutil.db;

public class DriverVehicleDb {

    /**
     * 司机车辆信息
     */
    public static final String DRIVER_VEHICLE_INFO = "driver_vehicle_info";
}
