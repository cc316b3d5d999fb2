/*
 * Holds one schedule entry for a list on the home screen. It implements MultiItemEntity so a
 * multi-type list adapter from BaseRecyclerViewAdapterHelper can choose a row layout for each
 * item. getItemType works out that layout key from the type field and from whether preview_order
 * is set. All other members only store and return fields. Because type starts at -1, an entry
 * whose type is never set is handled like any type other than 0 or 3.
 */
package com.lh.baseutil.entity.respone.main;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderLocation;

public class HomeScheduleBean implements MultiItemEntity {
    /**
     * 行程类型：0对应网约包车条目，3对应网约车条目，其余按是否有预览订单区分
     */
    private int type = -1;

    //1.拼车/专车/小巴，2.拼车/专车/小巴，有预览订单，3.网约车，4.网约包车
    public final static int ITEM_FIRST_LEVEL = 1;
    /**
     * These four constants are the only values getItemType can return, so they serve as the
     * view-type keys reported through MultiItemEntity.
     */
    public final static int ITEM_SECOND_LEVEL = 2;
    public final static int ITEM_NETCAR_LEVEL = 3;
    public final static int ITEM_BBX_ORDER_LEVEL = 4;

    private String schedule_id;//行程ID
    private OrderLocation start_location;
    private OrderLocation end_location;
    private String schedule_time;//行程出发时间
    private String schedule_time_latest;//行程最晚出发时间
    private int grab_mode;//接单模式,0-被动派单,1-主动抢单
    private int status;  //行程状态 1正常 2司机开始接单 3取消抢单 4休息 5暂停 6取消行程
    private int d_allcar_count;//今日接单总数
    private int d_user_count;//今日服务乘客数
    private int business_type; //服务区域 1 普通 2 包年 3 包月
    private int is_accept_order;//是否在接单时间内 0:不在 1:在
    private int left_seat;//剩余空座位
    private int max_passenger;//座位数
    /**
     * Whether this is null or set decides between ITEM_FIRST_LEVEL and ITEM_SECOND_LEVEL in
     * getItemType, except for types 0 and 3.
     */
    private Order preview_order;//点下一单预览

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBusiness_type() {
        return business_type;
    }

    public int getD_allcar_count() {
        return d_allcar_count;
    }

    public int getD_user_count() {
        return d_user_count;
    }

    public OrderLocation getEnd_location() {
        return end_location;
    }

    public int getGrab_mode() {
        return grab_mode;
    }

    public int getIs_accept_order() {
        return is_accept_order;
    }

    /**
     * Checks type 0 first, then type 3, then looks at preview_order. For example, type 5 with no
     * preview gives 1, type 5 with a preview gives 2, type 3 gives 3 with or without a preview,
     * and type 0 gives 4.
     */
    @Override
    public int getItemType() {
        if (getType() == 0){
            return ITEM_BBX_ORDER_LEVEL;//网约包车
        }
        // The nested ternary reads as follows: if type is not 3, pick 1 or 2 depending on
        // preview_order; otherwise return 3. A preview order therefore has no effect for type 3.
        return getType() != 3
                ? preview_order == null
                ? ITEM_FIRST_LEVEL
                : ITEM_SECOND_LEVEL
                : ITEM_NETCAR_LEVEL;//网约车
    }

    public int getLeft_seat() {
        return left_seat;
    }

    public int getMax_passenger() {
        return max_passenger;
    }

    public Order getPreview_order() {
        return preview_order;
    }

    public String getSchedule_id() {
        return schedule_id;
    }

    public String getSchedule_time() {
        return schedule_time;
    }

    public String getSchedule_time_latest() {
        return schedule_time_latest;
    }

    public OrderLocation getStart_location() {
        return start_location;
    }

    public int getStatus() {
        return status;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public void setD_allcar_count(int d_allcar_count) {
        this.d_allcar_count = d_allcar_count;
    }

    public void setD_user_count(int d_user_count) {
        this.d_user_count = d_user_count;
    }

    public void setEnd_location(OrderLocation end_location) {
        this.end_location = end_location;
    }

    public void setGrab_mode(int grab_mode) {
        this.grab_mode = grab_mode;
    }

    public void setIs_accept_order(int is_accept_order) {
        this.is_accept_order = is_accept_order;
    }

    public void setLeft_seat(int left_seat) {
        this.left_seat = left_seat;
    }

    public void setMax_passenger(int max_passenger) {
        this.max_passenger = max_passenger;
    }

    /**
     * Setting or clearing the preview changes what getItemType returns for every type other than 0
     * and 3.
     */
    public void setPreview_order(Order preview_order) {
        this.preview_order = preview_order;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    public void setSchedule_time(String schedule_time) {
        this.schedule_time = schedule_time;
    }

    public void setSchedule_time_latest(String schedule_time_latest) {
        this.schedule_time_latest = schedule_time_latest;
    }

    public void setStart_location(OrderLocation start_location) {
        this.start_location = start_location;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
