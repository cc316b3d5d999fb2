/*
 * Response to putting a car into service: status and message, the city line and line IDs, channel
 * states and a standby-ranking value.
 */
package com.dranevo.api.sdk.model.driver.port;

public class DriverActivecar {

    /**
     * status : 0
     * message : 微信登录成功
     * city_line_id : city1427212190251311103
     * line_id : bl1427326213325183293
     * channel_status : {"dispatch_ch_status":0,"self_ch_status":1}
     * driver_view_standby_ranking : 1
     */

    public int status;
    public String message;
    public String city_line_id;
    public String line_id;
    public ChannelStatus channel_status;
    public int driver_view_standby_ranking;

    /**
     * As a non-static inner class, each ChannelStatus holds a reference to an enclosing
     * DriverActivecar and cannot be created without one.
     */
    public class ChannelStatus {
        /**
         * dispatch_ch_status : 0
         * self_ch_status : 1
         */

        public int dispatch_ch_status;
        public int self_ch_status;
    }
}
