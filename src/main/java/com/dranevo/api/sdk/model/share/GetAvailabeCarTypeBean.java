/*
 * Request for the car types available on a trip. It carries the start and end points as
 * LocationBean pairs and an int order type, filled through setters or the public fields after
 * construction with a Context.
 */
package com.dranevo.api.sdk.model.share;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

/**
 * 获取可用车型列表
 */
public class GetAvailabeCarTypeBean extends BaseRequest{

    /**
     * 起点位置
     */
    public LocationBean start_location;
    /**
     * 终点位置
     */
    public LocationBean end_location;
    /**
     * 订单类型
     */
    public int order_type;

    public GetAvailabeCarTypeBean(Context context) {
        super(context);
    }

    public LocationBean getEnd_location() {
        return end_location;
    }

    /**
     * order_type is a primitive int, so it holds 0 until it is set.
     */
    public int getOrder_type() {
        return order_type;
    }

    public LocationBean getStart_location() {
        return start_location;
    }

    public void setEnd_location(LocationBean end_location) {
        this.end_location = end_location;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setStart_location(LocationBean start_location) {
        this.start_location = start_location;
    }


    /**
     * LocationBean is static nested, so a point can be created on its own with new
     * GetAvailabeCarTypeBean.LocationBean(). lng and lat are doubles such as 113.871043 and
     * 22.5679 from the sample, and a coordinate that was never set reads as 0.0, which can't be
     * told apart from a real zero.
     */
    public static class LocationBean {
        /**
         * lng : 113.871043
         * lat : 22.5679
         */

        public double lng;
        public double lat;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
