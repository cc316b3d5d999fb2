/*
 * Grab-order conditions whose distance ranges are stored as text. Any value over 30 is saved as
 * "-1" and read back as "31", and the setters return this so calls can be chained.
 */
package com.lh.baseutil.entity.bean;

/**
 * 抢单条件的实体
 */
public class GrabOptionBean {
    private String end_distance_range;
    private String order_type;
    private String similar;
    private String start_distance_range;

    public String getEnd_distance_range() {
        // Maps a stored "-1" to "31", so 45 set earlier reads back as "31". An explicit -1 also
        // reads back as "31".
        return "-1".equals(end_distance_range) ? "31" : end_distance_range;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getSimilar() {
        return similar;
    }

    public String getStart_distance_range() {
        return "-1".equals(start_distance_range) ? "31" : start_distance_range;
    }

    public GrabOptionBean setEnd_distance_range(int end_distance_range) {
        // Values above 30 collapse to -1, so 45 is stored as "-1". Values of 30 and below,
        // negatives included, are kept as given.
        this.end_distance_range = String.valueOf(end_distance_range > 30 ? -1 : end_distance_range);
        return this;
    }

    public GrabOptionBean setOrder_type(String order_type) {
        this.order_type = order_type;
        return this;
    }

    public GrabOptionBean setSimilar(String similar) {
        this.similar = similar;
        return this;
    }

    public GrabOptionBean setStart_distance_range(int start_distance_range) {
        this.start_distance_range = String.valueOf(start_distance_range > 30 ? -1 : start_distance_range);
        return this;
    }
}
