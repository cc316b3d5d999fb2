/*
 * Describes one friend driver with ID, name, car number, status and cooperation count. These are
 * exposed both as public fields and through matching getters and setters. Because the fields are
 * public, the accessors add no checks and read or write the same values that direct access does.
 */
package com.dranevo.api.sdk.model.driver.port;

public class DriverFriend {

    /**
     * friend_driver_id : 1111
     * friend_driver_name : helloworld
     * friend_driver_car_number : 豫A0001
     * friend_driver_status : 0
     * cooperation_times : 10
     */

    public String friend_driver_id;
    public String friend_driver_name;
    public String friend_driver_car_number;
    /**
     * Status and cooperation count are ints, so a value that is never set reads as 0.
     */
    public int friend_driver_status;
    public int cooperation_times;

    public String getFriend_driver_id() {
        return friend_driver_id;
    }

    public void setFriend_driver_id(String friend_driver_id) {
        this.friend_driver_id = friend_driver_id;
    }

    public String getFriend_driver_name() {
        return friend_driver_name;
    }

    public void setFriend_driver_name(String friend_driver_name) {
        this.friend_driver_name = friend_driver_name;
    }

    public String getFriend_driver_car_number() {
        return friend_driver_car_number;
    }

    public void setFriend_driver_car_number(String friend_driver_car_number) {
        this.friend_driver_car_number = friend_driver_car_number;
    }

    public int getFriend_driver_status() {
        return friend_driver_status;
    }

    public void setFriend_driver_status(int friend_driver_status) {
        this.friend_driver_status = friend_driver_status;
    }

    public int getCooperation_times() {
        return cooperation_times;
    }

    public void setCooperation_times(int cooperation_times) {
        this.cooperation_times = cooperation_times;
    }

    /**
     * isCheck has no accessor, does not appear in the sample and starts false, so it is read and
     * written only through the field itself.
     */
    public boolean isCheck = false;
}
