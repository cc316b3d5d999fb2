/*
 * Holds one order as a mutable bean, with a nested OrderLocationBean for the start and end
 * OrderLocation points, a PriceDetailBean for money fields and an Evaluate for the rating result.
 * Most members store and return a field. A few derive values instead: getSimilarity formats the
 * stored text, and isStart uses order_action_status to decide whether getShort_address reads the
 * start or the end point. compareTo sorts orders by the location bean's start_sort, so sorting
 * needs order_location set on every element. Because the class is Serializable, every
 * non-transient field type it holds must be serializable when non-null.
 */
package com.lh.baseutil.entity.bean;

import android.text.TextUtils;

import com.lh.baseutil.entity.bean.ad.YiLongBean;
import com.lh.baseutil.utils.FormatUtil;

import java.io.Serializable;

public class Order implements Serializable, Comparable<Order> {


    private String order_id;
    private int order_status;
    private int order_type;
    /**
     * Read by isStart: a value of 2 or less makes location lookups use the start point, and
     * anything higher uses the end point.
     */
    private int order_action_status;
    private int passenger_order_action_status;
    private int pay_status;
    private String order_activity_type;
    private int business_type;
    private int order_invite_status;
    private String appoint_time;
    private String appoint_time_latest;
    private String estimated_arrival_time;
    /**
     * The nested objects stay null until set. Only getShort_address checks order_location for null
     * before using it.
     */
    private PriceDetailBean price_detail;
    private OrderLocationBean order_location;
    private String contact_phone;
    private String contact_vphone;
    private String app_channel;
    private String app_channel_id;
    private String app_channel_name;
    private String pre_take_order;
    private String arrive_start_point_time;
    private int cancel_by;
    private int insure_status;
    private String similarity;
    private boolean is_packaged;
    private boolean loadConfigEndAddress;

    /**
     * Nested Evaluate holding an int result and a message. It is null unless the setter is called.
     */
    private Evaluate evaluation;

    public Evaluate getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(Evaluate evaluation) {
        this.evaluation = evaluation;
    }

    public boolean isLoadConfigEndAddress() {
        return loadConfigEndAddress;
    }

    public void setLoadConfigEndAddress(boolean loadConfigEndAddress) {
        this.loadConfigEndAddress = loadConfigEndAddress;
    }

    public int getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getOrder_action_status() {
        return order_action_status;
    }

    public void setOrder_action_status(int order_action_status) {
        this.order_action_status = order_action_status;
    }

    public int getPassenger_order_action_status() {
        return passenger_order_action_status;
    }

    public void setPassenger_order_action_status(int passenger_order_action_status) {
        this.passenger_order_action_status = passenger_order_action_status;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getOrder_activity_type() {
        return order_activity_type;
    }

    public void setOrder_activity_type(String order_activity_type) {
        this.order_activity_type = order_activity_type;
    }

    public int getOrder_invite_status() {
        return order_invite_status;
    }

    public void setOrder_invite_status(int order_invite_status) {
        this.order_invite_status = order_invite_status;
    }

    public String getAppoint_time() {
        return appoint_time;
    }

    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }

    public String getAppoint_time_latest() {
        return appoint_time_latest;
    }

    public void setAppoint_time_latest(String appoint_time_latest) {
        this.appoint_time_latest = appoint_time_latest;
    }

    public String getEstimated_arrival_time() {
        return estimated_arrival_time;
    }

    public void setEstimated_arrival_time(String estimated_arrival_time) {
        this.estimated_arrival_time = estimated_arrival_time;
    }

    public PriceDetailBean getPrice_detail() {
        return price_detail;
    }

    public void setPrice_detail(PriceDetailBean price_detail) {
        this.price_detail = price_detail;
    }

    public OrderLocationBean getOrder_location() {
        return order_location;
    }

    public void setOrder_location(OrderLocationBean order_location) {
        this.order_location = order_location;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getContact_vphone() {
        return contact_vphone;
    }

    public void setContact_vphone(String contact_vphone) {
        this.contact_vphone = contact_vphone;
    }

    public String getApp_channel() {
        return app_channel;
    }

    public void setApp_channel(String app_channel) {
        this.app_channel = app_channel;
    }

    public String getApp_channel_id() {
        return app_channel_id;
    }

    public void setApp_channel_id(String app_channel_id) {
        this.app_channel_id = app_channel_id;
    }

    public String getApp_channel_name() {
        return app_channel_name;
    }

    public void setApp_channel_name(String app_channel_name) {
        this.app_channel_name = app_channel_name;
    }

    public String getPre_take_order() {
        return pre_take_order;
    }

    public void setPre_take_order(String pre_take_order) {
        this.pre_take_order = pre_take_order;
    }

    public String getArrive_start_point_time() {
        return arrive_start_point_time;
    }

    public void setArrive_start_point_time(String arrive_start_point_time) {
        this.arrive_start_point_time = arrive_start_point_time;
    }

    public int getCancel_by() {
        return cancel_by;
    }

    public void setCancel_by(int cancel_by) {
        this.cancel_by = cancel_by;
    }

    public int getInsure_status() {
        return insure_status;
    }

    public void setInsure_status(int insure_status) {
        this.insure_status = insure_status;
    }

    public String getSimilarity() {
        // Returns an empty string when similarity is null or empty. Otherwise the text is parsed
        // with Double.parseDouble and the double goes to FormatUtil.onFormatInt, so non-numeric
        // text such as "abc" throws NumberFormatException here rather than in the setter.
        return TextUtils.isEmpty(similarity) ? "" : FormatUtil.onFormatInt(Double.parseDouble(similarity));
    }

    /**
     * Set explicitly to false, which is also the Java default for a boolean field.
     */
    private boolean show_free_commission_tag = false;

    public boolean isShow_free_commission_tag() {
        return show_free_commission_tag;
    }

    public void setShow_free_commission_tag(boolean value) {
        this.show_free_commission_tag = value;
    }

    private String driver_oid;
    private String voice;
    private String channel_id;

    public String getDriver_oid() {
        return driver_oid;
    }

    public void setDriver_oid(String driver_oid) {
        this.driver_oid = driver_oid;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    /**
     * Stores the raw text unchanged. Formatting happens only when getSimilarity reads it, so what
     * is set is not what is read back.
     */
    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    private String order_message;
    private String contact_name;
    private String avatar;
    private int order_subtype;
    /**
     * Both distances default to 0.0, so an unset value cannot be told apart from a real zero.
     */
    private double start_mile;
    private double end_mile;
    private int count;

    public String getOrder_message() {
        return order_message;
    }

    public void setOrder_message(String order_message) {
        this.order_message = order_message;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getOrder_subtype() {
        return order_subtype;
    }

    public void setOrder_subtype(int order_subtype) {
        this.order_subtype = order_subtype;
    }

    public double getStart_mile() {
        return start_mile;
    }

    public void setStart_mile(double start_mile) {
        this.start_mile = start_mile;
    }

    public double getEnd_mile() {
        return end_mile;
    }

    public void setEnd_mile(double end_mile) {
        this.end_mile = end_mile;
    }

    private int vehicle_call_key;

    public int getVehicle_call_key() {
        return vehicle_call_key;
    }

    public void setVehicle_call_key(int vehicle_call_key) {
        this.vehicle_call_key = vehicle_call_key;
    }

    public boolean isIs_packaged() {
        return is_packaged;
    }

    public void setIs_packaged(boolean is_packaged) {
        this.is_packaged = is_packaged;
    }

    public String getCountStr() {
        // Appends a fixed suffix to the number, so a count of 3 gives "3人".
        // OrderSortBean.getCountStr returns the bare number instead.
        return count + "人";
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getShort_address() {
        // With no location bean the result is an empty string rather than null.
        if (getOrder_location() == null) {
            return "";
        }
        // Picks the start point while isStart holds and the end point otherwise. The chosen
        // OrderLocation must be non-null, because it is dereferenced without a check.
        return isStart() ? getOrder_location().getStart_location().getShort_address()
                : getOrder_location().getEnd_location().getShort_address();
    }

    public boolean isStart() {
        // Compares the action status to 2. For example, 0 (the default) and 2 select the start
        // point, and 3 selects the end point.
        return order_action_status <= 2;
    }

    /**
     * Pairs an order's start and end OrderLocation with their sort positions and a distance
     * string. Order.compareTo reads start_sort, while getShort_address and
     * getOrder_location(boolean) each pick one of the two points.
     */
    public static class OrderLocationBean implements Serializable {

        /**
         * The position used by Order.compareTo when ordering a list of orders.
         */
        private int start_sort;
        private String distance;
        private OrderLocation end_location;
        private OrderLocation start_location;
        /**
         * This field is separate from the enclosing Order's order_id, and nothing here keeps the
         * two equal.
         */
        private String order_id;
        private int end_sort;

        public int getStart_sort() {
            return start_sort;
        }

        public void setStart_sort(int start_sort) {
            this.start_sort = start_sort;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public OrderLocation getEnd_location() {
            return end_location;
        }

        public void setEnd_location(OrderLocation end_location) {
            this.end_location = end_location;
        }

        public OrderLocation getStart_location() {
            return start_location;
        }

        public void setStart_location(OrderLocation start_location) {
            this.start_location = start_location;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getEnd_sort() {
            return end_sort;
        }

        public void setEnd_sort(int end_sort) {
            this.end_sort = end_sort;
        }


    }

    public static class Evaluate implements Serializable {

        private int result;
        private String message;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    @Override
    public int compareTo(Order another) {
        // Sorts ascending by start_sort, so an order with start_sort 1 comes before one with 3.
        // Integer.compare avoids the overflow that subtraction would cause near Integer.MIN_VALUE.
        // A null order_location on either side throws NullPointerException. Orders with equal
        // start_sort compare as 0 even when their ids differ.
        return Integer.compare(this.getOrder_location().getStart_sort(), another.getOrder_location().getStart_sort());
    }

    public boolean getIsUnShowEnd() {
        // True only when show_end is exactly 0. The initial value -1 and any other value give
        // false.
        return this.show_end == 0 ? true : false;
    }

    public void setShow_end(int show_end) {
        this.show_end = show_end;
    }

    public int getShow_end() {
        return show_end;
    }

    /**
     * Starts at -1, so getIsUnShowEnd returns false until a 0 is set.
     */
    private int show_end = -1;

    public OrderLocation getOrder_location(boolean syncat) {
        // true returns the start point and false returns the end point. Unlike the no-argument
        // getter's caller getShort_address, this dereferences order_location with no null check,
        // so an unset bean throws NullPointerException.
        return syncat ? order_location.getStart_location() : order_location.getEnd_location();
    }

    private YiLongBean yi_long;

    public YiLongBean getYi_long() {
        return null;
    }

    public void setYi_long(YiLongBean yi_long) {
        this.yi_long = yi_long;
    }
}
