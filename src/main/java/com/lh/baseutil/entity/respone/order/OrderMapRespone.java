/*
 * Carries the current schedule, when there is one, and a list of order locations waiting to be
 * pooled. The nested ScheduleBean holds the schedule's status, today's counts, route ends, its
 * orders and the departure window, and it turns the text face-match flag into a boolean.
 * OrderInviteBean describes one invited order using its own nested location types, which are
 * separate from the Order.OrderLocationBean used by the top-level list. Every nested type is
 * Serializable, so the whole response can be passed as one object.
 */
package com.lh.baseutil.entity.respone.order;

import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderLocation;

import java.io.Serializable;
import java.util.List;

public class OrderMapRespone implements Serializable {

    /**
     * Callers must check this for null before reading any ScheduleBean field.
     */
    private ScheduleBean schedule;//出行行程，未开启时为null
    /**
     * Uses Order.OrderLocationBean from the shared Order class, not the nested
     * OrderInviteBean.OrderLocationBean below, which has its own location type.
     */
    private List<Order.OrderLocationBean> order;//待拼单列表

    public List<Order.OrderLocationBean> getOrder() {
        return order;
    }
    public ScheduleBean getSchedule() {
        return schedule;
    }
    public void setOrder(List<Order.OrderLocationBean> order) {
        this.order = order;
    }
    public void setSchedule(ScheduleBean schedule) {
        this.schedule = schedule;
    }

    /**
     * A snapshot of the current schedule. Its status codes run from 0 to 7 as given in the field
     * comment, which is a different numbering from the status comments in HomeScheduleBean and
     * GrabScheduleDetailRespone.
     */
    public static class ScheduleBean implements Serializable {
        private int status; //行程状态: 0-行程刚刚完成，1-准备出发，2-正在行驶，3-暂时中断，4-司机临时休息，5-司机暂停接单，6-取消行程，7-派单刚刚完成
        private int d_user_count;//今日接单乘客数
        private int d_allcar_count;//今日接单次数
        private String start_adcode_name;//默认第一个上车点
        private OrderLocation start_location;
        private String end_adcode_name;//默认第一个目的地
        /**
         * Full Order objects on this schedule, unlike the top-level list, which holds only order
         * locations.
         */
        private List<Order> order_list;
        private OrderLocation end_location;
        private String schedule_id;//行程ID
        /**
         * Stored as text; read it through getFace_matched, which turns it into a boolean.
         */
        private String face_matched;//是否已面对面验证： 1-是，0-否
        private String schedule_time; // 行程出发时间
        private String schedule_time_latest;//行程最晚出发时间

        public int getD_allcar_count() {
            return d_allcar_count;
        }

        public int getD_user_count() {
            return d_user_count;
        }

        public String getEnd_adcode_name() {
            return end_adcode_name;
        }

        public OrderLocation getEnd_location() {
            return end_location;
        }

        /**
         * Only the exact string "1" gives true. Null, "0", " 1" or any other text gives false.
         * Calling equals on the literal means a null field does not throw.
         */
        public boolean getFace_matched() {
            return "1".equals(face_matched);
        }

        public List<Order> getOrder_list() {
            return order_list;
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

        public String getStart_adcode_name() {
            return start_adcode_name;
        }

        public OrderLocation getStart_location() {
            return start_location;
        }

        public int getStatus() {
            return status;
        }

        public void setD_allcar_count(int d_allcar_count) {
            this.d_allcar_count = d_allcar_count;
        }

        public void setD_user_count(int d_user_count) {
            this.d_user_count = d_user_count;
        }

        public void setEnd_adcode_name(String end_adcode_name) {
            this.end_adcode_name = end_adcode_name;
        }

        public void setEnd_location(OrderLocation end_location) {
            this.end_location = end_location;
        }

        /**
         * The setter takes the text while the getter returns a boolean, so a round trip loses the
         * original string; for example, "0" and null both read back as false.
         */
        public void setFace_matched(String face_matched) {
            this.face_matched = face_matched;
        }

        public void setOrder_list(List<Order> order_list) {
            this.order_list = order_list;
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

        public void setStart_adcode_name(String start_adcode_name) {
            this.start_adcode_name = start_adcode_name;
        }

        public void setStart_location(OrderLocation start_location) {
            this.start_location = start_location;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public static class StartLocationBean implements Serializable{
        }

        public static class EndLocationBean implements Serializable{
        }
    }

    /**
     * One invited order: its route, status, payment state, passenger contact details and booking
     * window. Per its field comment, order_type tells a chartered order apart from a normal one.
     */
    public static class OrderInviteBean implements Serializable{

        private OrderLocationBean order_location;//订单起始点和上车点
        private String order_id;//订单ID
        /**
         * The status codes are not contiguous: they run from 0 to 7 and then jump to 75. A range
         * check such as status <= 7 would therefore miss the case where the driver closed the
         * order.
         */
        private int order_status;//订单状态 0:未接单，1：已接单则依据司机确认顺序，2：已确认，3：行中，4：已完成，5：系统取消，6：乘客取消 7.已过期,75.司机关闭订单
        /**
         * Compare against the listed codes rather than treating any non-zero value as paid,
         * because 2 means partly paid and 3 means refunded.
         */
        private int pay_status;//订单支付状态如下(只用于判断是否需要支付)0：未支付，1：已支付，2：部分支付，3:已退款
        private String contact_phone;//乘客联系电话
        private String contact_name;//乘客联系姓名
        private int order_type;//0:包车单 1:普通单
        private String appoint_time;//预约时间
        private String appoint_time_latest;//最晚预约时间
        public String getAppoint_time() {
            return appoint_time;
        }
        public String getAppoint_time_latest() {
            return appoint_time_latest;
        }
        public String getContact_name() {
            return contact_name;
        }
        public String getContact_phone() {
            return contact_phone;
        }
        public String getOrder_id() {
            return order_id;
        }
        public OrderLocationBean getOrder_location() {
            return order_location;
        }
        public int getOrder_status() {
            return order_status;
        }
        public int getOrder_type() {
            return order_type;
        }
        public int getPay_status() {
            return pay_status;
        }
        public void setAppoint_time(String appoint_time) {
            this.appoint_time = appoint_time;
        }

        public void setAppoint_time_latest(String appoint_time_latest) {
            this.appoint_time_latest = appoint_time_latest;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public void setContact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOrder_location(OrderLocationBean order_location) {
            this.order_location = order_location;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        /**
         * Shares its simple name with Order.OrderLocationBean and with the top-level
         * OrderLocationBean class, so the import in a file decides which one it gets. This one
         * holds a StartLocationBeanX for each end of the trip.
         */
        public static class OrderLocationBean implements Serializable {

            private String order_id;
            private StartLocationBeanX start_location;
            /**
             * The end point also uses StartLocationBeanX, so both ends share the same location
             * shape.
             */
            private StartLocationBeanX end_location;
            public String getOrder_id() {
                return order_id;
            }
            public StartLocationBeanX getStart_location() {
                return start_location;
            }
            public StartLocationBeanX getEnd_location() {
                return end_location;
            }
            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setStart_location(StartLocationBeanX start_location) {
                this.start_location = start_location;
            }

            public void setEnd_location(StartLocationBeanX end_location) {
                this.end_location = end_location;
            }

            /**
             * Describes one place: an int region code and its name, a full and a short address,
             * and latitude and longitude. The coordinates are kept as strings, so they must be
             * parsed before any numeric use.
             */
            public static class StartLocationBeanX implements Serializable{
                private int adcode;
                private String adcode_name;
                private String address;
                private String short_address;
                private String lat;  //纬度
                private String lng;  //经度
                public int getAdcode() {
                    return adcode;
                }
                public String getAdcode_name() {
                    return adcode_name;
                }
                public String getAddress() {
                    return address;
                }
                public String getLat() {
                    return lat;
                }
                public String getLng() {
                    return lng;
                }
                public String getShort_address() {
                    return short_address;
                }
                public void setAdcode(int adcode) {
                    this.adcode = adcode;
                }
                public void setAdcode_name(String adcode_name) {
                    this.adcode_name = adcode_name;
                }
                public void setAddress(String address) {
                    this.address = address;
                }
                /**
                 * No format check is done, so any string, including an empty one, is accepted as
                 * it is.
                 */
                public void setLat(String lat) {
                    this.lat = lat;
                }
                public void setLng(String lng) {
                    this.lng = lng;
                }

                public void setShort_address(String short_address) {
                    this.short_address = short_address;
                }
            }
        }
    }
}
