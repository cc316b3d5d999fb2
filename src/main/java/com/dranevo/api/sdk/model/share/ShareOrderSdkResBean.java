/*
 * Holds many order values as private fields, each read and written by one getter and one setter
 * with no computation or checks, plus static nested holders for driver options, a price breakdown
 * and start and end points with coordinates. Nested objects and Object-typed fields are null until
 * set, ints read 0 and doubles 0.0, so an unset value cannot be told apart from a real zero.
 * Several names recur at two levels, such as actual_price and line_id, and nothing keeps those
 * copies in step.
 */
package com.dranevo.api.sdk.model.share;

/**
 * Unlike the request classes beside it, this does not extend BaseRequest and has only the implicit
 * no-argument constructor, so it is created without a Context.
 */
public class ShareOrderSdkResBean {

    /**
     * Identifiers, times and codes in this class are kept as Strings and never parsed, so any
     * format, including an empty string, passes through untouched.
     */
    private String order_id;
    private String order_time;
    private String message;
    private String title;
    private String body;
    private String app;
    private String passenger_id;
    private String driver_id;
    private String driver_name;
    private String driver_phone;
    private String status;
    private String pay_status;
    private String phone;
    private String source_oc_code;
    private String assign_oc_code;
    private String vehicle_type_id;
    private String car_level;
    /**
     * Price fields here are ints, so they hold whole numbers only; a value with a fractional part
     * must be rounded before it is set.
     */
    private int price;
    /**
     * Separate from PriceDetailBean.actual_price; setting one leaves the other unchanged, so a
     * reader must choose which copy to trust.
     */
    private int actual_price;
    private String line_id;
    private String car_type;
    /**
     * travel_type, order_type and appoint_type are int codes whose meaning is not defined in this
     * class; 0 is both the default and a storable value.
     */
    private int travel_type;
    private int order_type;
    private int appoint_type;
    private String appoint_time;
    /**
     * Not derived from price or actual_price: with price 100 and actual_price 80 set, total_price
     * still reads 0 until setTotal_price runs.
     */
    private int total_price;
    private String coupon_meta;
    /**
     * A String rather than a boolean, so code testing it must compare text and handle null.
     */
    private String is_package;
    /**
     * urge_times and urgen are two independent ints; neither setter touches the other.
     */
    private int urge_times;
    private int urgen;
    /**
     * cancel_reason text and reason_type number are set separately, with no check that they agree.
     */
    private String cancel_reason;
    private int reason_type;
    private String car_NO;
    /**
     * An int, so leading zeros or non-digit characters cannot be held here.
     */
    private int back_telphone;
    private String seat_num;
    private String calc_type;
    private int driver_fee;
    private String business_type;
    private String schedule_date;
    /**
     * Distinct from the String status and pay_status fields; the class does not link them, so one
     * can change while the others keep old values.
     */
    private int order_status;
    private int order_origin;
    /**
     * The three nested holders are stored by reference and start null, so callers must null-check
     * getDriver_option, getPrice_detail and getOrder_detail before reading into them.
     */
    private DriverOptionBean driver_option;
    private PriceDetailBean price_detail;
    private OrderDetailBean order_detail;
    private int valuate_status;
    /**
     * Declared as Object, these accept any value; readers must test the runtime type with
     * instanceof before casting, or a mismatch throws ClassCastException.
     */
    private Object car_type_name;
    private Object channel_id;
    private Object order_message;
    private Object coupon_id;
    private Object end_location;
    private Object service_user;

    /**
     * Also typed Object, so it follows the same casting rule as the group above.
     */
    private Object order_name;

    /**
     * Each getter returns its field as stored: 0 for an int never set, null for a reference.
     */
    public int getActual_price() {
        return actual_price;
    }

    public String getApp() {
        return app;
    }

    public String getAppoint_time() {
        return appoint_time;
    }

    public int getAppoint_type() {
        return appoint_type;
    }

    public String getAssign_oc_code() {
        return assign_oc_code;
    }

    public int getBack_telphone() {
        return back_telphone;
    }

    public String getBody() {
        return body;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public String getCalc_type() {
        return calc_type;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public String getCar_NO() {
        return car_NO;
    }

    public String getCar_level() {
        return car_level;
    }

    public String getCar_type() {
        return car_type;
    }

    /**
     * Returns Object, so the caller needs a checked cast; null comes back when nothing was set.
     */
    public Object getCar_type_name() {
        return car_type_name;
    }

    public Object getChannel_id() {
        return channel_id;
    }

    public Object getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_meta() {
        return coupon_meta;
    }

    public int getDriver_fee() {
        return driver_fee;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    /**
     * Hands back the held instance itself, so setters called on the result change this object's
     * driver options.
     */
    public DriverOptionBean getDriver_option() {
        return driver_option;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public Object getEnd_location() {
        return end_location;
    }

    public String getIs_package() {
        return is_package;
    }

    public String getLine_id() {
        return line_id;
    }

    public String getMessage() {
        return message;
    }

    public OrderDetailBean getOrder_detail() {
        return order_detail;
    }

    public String getOrder_id() {
        return order_id;
    }

    public Object getOrder_message() {
        return order_message;
    }

    public Object getOrder_name() {
        return order_name;
    }

    public int getOrder_origin() {
        return order_origin;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getOrder_time() {
        return order_time;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getPassenger_id() {
        return passenger_id;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getPhone() {
        return phone;
    }

    public int getPrice() {
        return price;
    }

    public PriceDetailBean getPrice_detail() {
        return price_detail;
    }

    public int getReason_type() {
        return reason_type;
    }

    public String getSchedule_date() {
        return schedule_date;
    }

    public String getSeat_num() {
        return seat_num;
    }

    public Object getService_user() {
        return service_user;
    }

    public String getSource_oc_code() {
        return source_oc_code;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal_price() {
        return total_price;
    }

    public int getTravel_type() {
        return travel_type;
    }

    public int getUrge_times() {
        return urge_times;
    }

    public int getUrgen() {
        return urgen;
    }

    public int getValuate_status() {
        return valuate_status;
    }

    public String getVehicle_type_id() {
        return vehicle_type_id;
    }

    /**
     * Setters assign without validation; negative prices, null strings and values that contradict
     * other fields are all accepted as given.
     */
    public void setActual_price(int actual_price) {
        this.actual_price = actual_price;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }

    public void setAppoint_type(int appoint_type) {
        this.appoint_type = appoint_type;
    }

    public void setAssign_oc_code(String assign_oc_code) {
        this.assign_oc_code = assign_oc_code;
    }

    public void setBack_telphone(int back_telphone) {
        this.back_telphone = back_telphone;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public void setCalc_type(String calc_type) {
        this.calc_type = calc_type;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public void setCar_NO(String car_NO) {
        this.car_NO = car_NO;
    }

    public void setCar_level(String car_level) {
        this.car_level = car_level;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    /**
     * Any object is accepted, and it keeps whatever runtime type it was given.
     */
    public void setCar_type_name(Object car_type_name) {
        this.car_type_name = car_type_name;
    }

    public void setChannel_id(Object channel_id) {
        this.channel_id = channel_id;
    }

    public void setCoupon_id(Object coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_meta(String coupon_meta) {
        this.coupon_meta = coupon_meta;
    }

    public void setDriver_fee(int driver_fee) {
        this.driver_fee = driver_fee;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public void setDriver_option(DriverOptionBean driver_option) {
        this.driver_option = driver_option;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public void setEnd_location(Object end_location) {
        this.end_location = end_location;
    }

    public void setIs_package(String is_package) {
        this.is_package = is_package;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrder_detail(OrderDetailBean order_detail) {
        this.order_detail = order_detail;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_message(Object order_message) {
        this.order_message = order_message;
    }

    public void setOrder_name(Object order_name) {
        this.order_name = order_name;
    }

    public void setOrder_origin(int order_origin) {
        this.order_origin = order_origin;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setPassenger_id(String passenger_id) {
        this.passenger_id = passenger_id;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPrice_detail(PriceDetailBean price_detail) {
        this.price_detail = price_detail;
    }

    public void setReason_type(int reason_type) {
        this.reason_type = reason_type;
    }

    public void setSchedule_date(String schedule_date) {
        this.schedule_date = schedule_date;
    }

    public void setSeat_num(String seat_num) {
        this.seat_num = seat_num;
    }

    public void setService_user(Object service_user) {
        this.service_user = service_user;
    }

    public void setSource_oc_code(String source_oc_code) {
        this.source_oc_code = source_oc_code;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_price(int total_price) {
        this.total_price = total_price;
    }

    public void setTravel_type(int travel_type) {
        this.travel_type = travel_type;
    }

    public void setUrge_times(int urge_times) {
        this.urge_times = urge_times;
    }

    public void setUrgen(int urgen) {
        this.urgen = urgen;
    }

    public void setValuate_status(int valuate_status) {
        this.valuate_status = valuate_status;
    }

    public void setVehicle_type_id(String vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }

    /**
     * Static holder whose coupon_id and order_message are Strings, while the outer fields of the
     * same names are Object; the two levels are filled separately and never copied between.
     */
    public static class DriverOptionBean {

        private String coupon_id;
        /**
         * An int with no range enforced; unset reads as 0.
         */
        private int new_order;
        private String line_id;
        private int travel_type;
        private int appoint_type;
        private String appoint_time;
        private int price;
        private int origin_type;
        private int order_type;
        private String order_message;

        public String getAppoint_time() {
            return appoint_time;
        }

        public int getAppoint_type() {
            return appoint_type;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getLine_id() {
            return line_id;
        }

        public int getNew_order() {
            return new_order;
        }

        public String getOrder_message() {
            return order_message;
        }

        public int getOrder_type() {
            return order_type;
        }

        public int getOrigin_type() {
            return origin_type;
        }

        public int getPrice() {
            return price;
        }

        public int getTravel_type() {
            return travel_type;
        }

        public void setAppoint_time(String appoint_time) {
            this.appoint_time = appoint_time;
        }

        public void setAppoint_type(int appoint_type) {
            this.appoint_type = appoint_type;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setLine_id(String line_id) {
            this.line_id = line_id;
        }

        public void setNew_order(int new_order) {
            this.new_order = new_order;
        }

        public void setOrder_message(String order_message) {
            this.order_message = order_message;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public void setOrigin_type(int origin_type) {
            this.origin_type = origin_type;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setTravel_type(int travel_type) {
            this.travel_type = travel_type;
        }
    }

    /**
     * Static holder for price figures; no method relates them, so estimate_price, base_price,
     * base_discount, schedule_fee, sale_amount and actual_price are never summed or checked
     * against one another.
     */
    public static class PriceDetailBean {

        private int estimate_price;
        private int base_price;
        private int base_discount;
        private int schedule_fee;
        private int sale_id;
        private int sale_type;
        private int sale_amount;
        private int actual_price;
        /**
         * The only double among the amounts; comparing it with the int fields promotes them to
         * double, and a value like 0.1 is not held exactly.
         */
        private double driver_reward;
        /**
         * Stored beside the amounts but used by no method here, so no amount is converted by it.
         */
        private int currency_id;

        public int getActual_price() {
            return actual_price;
        }

        public int getBase_discount() {
            return base_discount;
        }

        public int getBase_price() {
            return base_price;
        }

        public int getCurrency_id() {
            return currency_id;
        }

        public double getDriver_reward() {
            return driver_reward;
        }

        public int getEstimate_price() {
            return estimate_price;
        }

        public int getSale_amount() {
            return sale_amount;
        }

        public int getSale_id() {
            return sale_id;
        }

        public int getSale_type() {
            return sale_type;
        }

        public int getSchedule_fee() {
            return schedule_fee;
        }

        public void setActual_price(int actual_price) {
            this.actual_price = actual_price;
        }

        public void setBase_discount(int base_discount) {
            this.base_discount = base_discount;
        }

        public void setBase_price(int base_price) {
            this.base_price = base_price;
        }

        public void setCurrency_id(int currency_id) {
            this.currency_id = currency_id;
        }

        public void setDriver_reward(double driver_reward) {
            this.driver_reward = driver_reward;
        }

        public void setEstimate_price(int estimate_price) {
            this.estimate_price = estimate_price;
        }

        public void setSale_amount(int sale_amount) {
            this.sale_amount = sale_amount;
        }

        public void setSale_id(int sale_id) {
            this.sale_id = sale_id;
        }

        public void setSale_type(int sale_type) {
            this.sale_type = sale_type;
        }

        public void setSchedule_fee(int schedule_fee) {
            this.schedule_fee = schedule_fee;
        }
    }

    /**
     * Static holder grouping a start point, an end point and two ints; start and end stay null
     * until set.
     */
    public static class OrderDetailBean {

        private StartBean start;
        private EndBean end;
        private int count;
        /**
         * An int rather than a boolean, so any number can be stored and callers decide which
         * values count.
         */
        private int is_mutiple_oncar;

        public int getCount() {
            return count;
        }

        public EndBean getEnd() {
            return end;
        }

        public int getIs_mutiple_oncar() {
            return is_mutiple_oncar;
        }

        public StartBean getStart() {
            return start;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setEnd(EndBean end) {
            this.end = end;
        }

        public void setIs_mutiple_oncar(int is_mutiple_oncar) {
            this.is_mutiple_oncar = is_mutiple_oncar;
        }

        public void setStart(StartBean start) {
            this.start = start;
        }

        /**
         * The start side carries a phone field that EndBean lacks; need_sms is an int on each
         * side, set independently.
         */
        public static class StartBean {

            private String address;
            private String phone;
            private LocationBeanX location;
            private int need_sms;

            public String getAddress() {
                return address;
            }

            public LocationBeanX getLocation() {
                return location;
            }

            public int getNeed_sms() {
                return need_sms;
            }

            public String getPhone() {
                return phone;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setLocation(LocationBeanX location) {
                this.location = location;
            }

            public void setNeed_sms(int need_sms) {
                this.need_sms = need_sms;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            /**
             * Same two double fields as EndBean.LocationBean but a separate type, so a start
             * location cannot be assigned to an end location without copying lat and lng across.
             */
            public static class LocationBeanX {

                /**
                 * Coordinates default to 0.0, so an unset location reads as latitude 0, longitude
                 * 0 rather than as missing.
                 */
                private double lat;
                private double lng;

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

        /**
         * End-side holder with address, location and need_sms, and no phone field.
         */
        public static class EndBean {

            private String address;
            private LocationBean location;
            private int need_sms;

            public String getAddress() {
                return address;
            }

            public LocationBean getLocation() {
                return location;
            }

            public int getNeed_sms() {
                return need_sms;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setLocation(LocationBean location) {
                this.location = location;
            }

            public void setNeed_sms(int need_sms) {
                this.need_sms = need_sms;
            }

            /**
             * Mirror of StartBean.LocationBeanX with its own lat and lng doubles defaulting to
             * 0.0.
             */
            public static class LocationBean {

                private double lat;
                private double lng;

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
    }
}
