/*
 * Holds one order as a tree of plain data beans: top-level order fields, a DriverOptionBean with
 * its CarTypeInfoBean and a list of strings, a PriceDetailBean, and an OrderDetailBean whose
 * StartBean and EndBean each carry a coordinate bean. Almost every value is kept as text; only
 * actual_price and OrderDetailBean.count are int, coordinates are double and pre_count_down is
 * Object. Getters and setters store and return references with no checks and no copies, so a
 * nested bean stays null until its setter runs. The one accessor that does real work is
 * PriceDetailBean.getSale_amount, which parses its stored text into a number.
 */
package com.dranevo.taxi.model.response;

import android.text.TextUtils;

import java.util.List;

public class OrderResponse {

    /**
     * Nested driver-side options; null until setDriver_option runs, so anything reading
     * getDriver_option must check for null before going into its fields.
     */
    private DriverOptionBean driver_option;

    /**
     * Price kept as text at this level; PriceDetailBean holds its own price and itemised figures,
     * and nothing in this class keeps the two in step.
     */
    private String price;
    private String flights_id;
    private String driver_id;
    /**
     * Status held as text; no status values are defined in this class, so any comparison uses
     * plain string matching by the caller.
     */
    private String order_status;
    private String travel_type;
    private String passenger_id;
    private String line_id;
    private String calc_type;
    private String business_type;
    private String appoint_type;
    private String order_type;
    private String appoint_time;
    /**
     * Kept alongside driver_id as a separate field; nothing here sets one from the other.
     */
    private String origin_driver_id;
    /**
     * Text at this level, while OrderDetailBean.count is an int; the two are separate fields set
     * independently, so an unset one reads null here and 0 there.
     */
    private String count;
    private String order_origin;
    private String order_id;
    private String dispatched_id;
    /**
     * DriverOptionBean also has a coupon_id; the two copies are independent fields.
     */
    private  String coupon_id;
    /**
     * Null until setPrice_detail runs; the coupon amount and the int actual_price are reached
     * through it.
     */
    private PriceDetailBean price_detail;
    /**
     * Null until setOrder_detail runs; holds the status flags, car data and the start and end
     * places.
     */
    private OrderDetailBean order_detail;

    /**
     * Itemised pricing for the order. Only five of its fields, actual_price, discount_paymode,
     * sale_amount, sale_id and sale_type, have a getter and a setter, and discountAmt is public;
     * the remaining fields have no accessor in this class.
     */
    public static class PriceDetailBean {

        private String total;
        private String discount_paymode;
        private String discount_type;
        /**
         * Public with no getter or setter, so code reads and writes it directly as text.
         */
        public String discountAmt;
        private String time_price;
        private String mile_price;
        private String over_distance;
        private String package_fee;
        private String base_price;
        private String price;
        private String schedule_fee;
        private String board_lodging;
        private String remote_fee;
        private String highwey_fee;
        private String driver_other_fee;
        private String currency_id;
        private String base_discount;
        /**
         * Whole number, unlike the text price fields around it; it reads 0 when never set, which
         * looks the same as a real zero.
         */
        private int actual_price;
        private String ALIPAY;
        private String WEIXIN;
        private String calc_type;
        private String WEIXIN_JSAPI;
        private String base_discount_type;
        private String distance_miles;
        private String LINE;
        private String pay_mode;
        private String WEIXIN_NATIVE;
        private String origin_base_discount;
        private String driver_reward;

        /**
         * A separate field from sale_amount; getSale_amount does not read it.
         */
        private String mSaleAmount;
        private  String metered_fee;
        //优惠券额度
        private String sale_amount;
        private String sale_id;
        private String sale_type;

        private String estimate_price;
        private String formula_price;
        private String combo_total;
        private String combo_price;
        private String child_fee;
        private String serialVersionUID;

        public int getActual_price() {
            return actual_price;
        }

        public String getDiscount_paymode() {
            return discount_paymode;
        }

        /**
         * Turns the stored coupon text into a number. Null or an empty string gives 0, so a
         * missing value reads the same as a zero coupon. Otherwise Double.parseDouble is used:
         * "12.5" gives 12.5 and surrounding spaces are trimmed, but text that is not a number,
         * including a string made only of spaces, throws NumberFormatException to the caller.
         */
        public double getSale_amount() {
           return TextUtils.isEmpty(sale_amount) ? 0 : Double.parseDouble(sale_amount);
        }

        public String getSale_id() {
            return sale_id;
        }

        public String getSale_type() {
            return sale_type;
        }

        public void setActual_price(int actual_price) {
            this.actual_price = actual_price;
        }

        public void setDiscount_paymode(String discount_paymode) {
            this.discount_paymode = discount_paymode;
        }

        /**
         * Stores the text unchecked; a value that is not a number only fails later, when
         * getSale_amount parses it.
         */
        public void setSale_amount(String sale_amount) {
            this.sale_amount = sale_amount;
        }

        public void setSale_id(String sale_id) {
            this.sale_id = sale_id;
        }

        public void setSale_type(String sale_type) {
            this.sale_type = sale_type;
        }
    }

    /**
     * Order and car options on the driver side. Every field has a plain getter and setter with no
     * conversion, so price and sale_amount come back exactly as stored text, unlike
     * PriceDetailBean.getSale_amount which parses.
     */
    public static class DriverOptionBean {

        /**
         * Text, not a number; it must be parsed before any time comparison.
         */
        private String timestamp;
        private String oc_code;
        private String car_class_id;
        private String price;
        private String travel_type;
        private String car_type;
        private String business_type;
        private String channel_type;
        private String order_phone;
        private String line_id;
        private String order_type;
        private String reassign_type;
        private String flights_id;
        private String appoint_type;
        private String app;
        private String order_message;
        private String order_time;
        private String coupon_id;
        private String sale_id;
        private String sale_amount;
        private String share_count;
        private String sale_type;
        /**
         * Nested car details, separate from the car_type text field above; nothing keeps the two
         * in sync.
         */
        private CarTypeInfoBean car_type_info;
        private String schedule_fee;
        private String origin_type;
        private String appoint_time;
        private String flights_no;
        private String reassign_reason;

        /**
         * Null until setCancel_drivers runs.
         */
        private List<String> cancel_drivers;

        public String getTimestamp() {
            return timestamp;
        }

        public String getOc_code() {
            return oc_code;
        }

        public String getCar_class_id() {
            return car_class_id;
        }

        public String getPrice() {
            return price;
        }

        public String getTravel_type() {
            return travel_type;
        }

        public String getCar_type() {
            return car_type;
        }

        public String getBusiness_type() {
            return business_type;
        }

        public String getChannel_type() {
            return channel_type;
        }

        public String getOrder_phone() {
            return order_phone;
        }

        public String getLine_id() {
            return line_id;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getReassign_type() {
            return reassign_type;
        }

        public String getFlights_id() {
            return flights_id;
        }

        public String getAppoint_type() {
            return appoint_type;
        }

        public String getApp() {
            return app;
        }

        public String getOrder_message() {
            return order_message;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getSale_id() {
            return sale_id;
        }

        /**
         * Returns the raw text, which may be null or empty; a caller wanting a number must parse
         * it itself, unlike PriceDetailBean.getSale_amount.
         */
        public String getSale_amount() {
            return sale_amount;
        }

        public String getShare_count() {
            return share_count;
        }

        public String getSale_type() {
            return sale_type;
        }

        public CarTypeInfoBean getCar_type_info() {
            return car_type_info;
        }

        public String getSchedule_fee() {
            return schedule_fee;
        }

        public String getOrigin_type() {
            return origin_type;
        }

        public String getAppoint_time() {
            return appoint_time;
        }

        public String getFlights_no() {
            return flights_no;
        }

        public String getReassign_reason() {
            return reassign_reason;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * bean.
         */
        public List<String> getCancel_drivers() {
            return cancel_drivers;
        }

        /**
         * Keeps the caller's list by reference, so later changes to that list are seen here too.
         */
        public void setCancel_drivers(List<String> cancel_drivers) {
            this.cancel_drivers = cancel_drivers;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setOc_code(String oc_code) {
            this.oc_code = oc_code;
        }

        public void setCar_class_id(String car_class_id) {
            this.car_class_id = car_class_id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTravel_type(String travel_type) {
            this.travel_type = travel_type;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public void setBusiness_type(String business_type) {
            this.business_type = business_type;
        }

        public void setChannel_type(String channel_type) {
            this.channel_type = channel_type;
        }

        public void setOrder_phone(String order_phone) {
            this.order_phone = order_phone;
        }

        public void setLine_id(String line_id) {
            this.line_id = line_id;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public void setReassign_type(String reassign_type) {
            this.reassign_type = reassign_type;
        }

        public void setFlights_id(String flights_id) {
            this.flights_id = flights_id;
        }

        public void setAppoint_type(String appoint_type) {
            this.appoint_type = appoint_type;
        }

        public void setApp(String app) {
            this.app = app;
        }

        public void setOrder_message(String order_message) {
            this.order_message = order_message;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setSale_id(String sale_id) {
            this.sale_id = sale_id;
        }

        public void setSale_amount(String sale_amount) {
            this.sale_amount = sale_amount;
        }

        public void setShare_count(String share_count) {
            this.share_count = share_count;
        }

        public void setSale_type(String sale_type) {
            this.sale_type = sale_type;
        }

        /**
         * Keeps the given bean by reference; changes made to it after this call show through
         * getCar_type_info.
         */
        public void setCar_type_info(CarTypeInfoBean car_type_info) {
            this.car_type_info = car_type_info;
        }

        public void setSchedule_fee(String schedule_fee) {
            this.schedule_fee = schedule_fee;
        }

        public void setOrigin_type(String origin_type) {
            this.origin_type = origin_type;
        }

        public void setAppoint_time(String appoint_time) {
            this.appoint_time = appoint_time;
        }

        public void setFlights_no(String flights_no) {
            this.flights_no = flights_no;
        }

        public void setReassign_reason(String reassign_reason) {
            this.reassign_reason = reassign_reason;
        }

        /**
         * Car type, seat_num and car_level, all as text; seat_num must be parsed before any
         * arithmetic.
         */
        public static class CarTypeInfoBean {

            private String car_type;
            private String seat_num;
            private String car_level;

            public String getCar_type() {
                return car_type;
            }

            public String getSeat_num() {
                return seat_num;
            }

            public String getCar_level() {
                return car_level;
            }

            public void setCar_type(String car_type) {
                this.car_type = car_type;
            }

            public void setSeat_num(String seat_num) {
                this.seat_num = seat_num;
            }

            public void setCar_level(String car_level) {
                this.car_level = car_level;
            }
        }
    }

    public String getAppoint_time() {
        return appoint_time;
    }

    public String getAppoint_type() {
        return appoint_type;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public String getCalc_type() {
        return calc_type;
    }

    public String getCount() {
        return count;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getDispatched_id() {
        return dispatched_id;
    }

    public String getDriver_id() {
        return driver_id;
    }

    /**
     * May return null when no driver option was set.
     */
    public DriverOptionBean getDriver_option() {
        return driver_option;
    }

    public String getFlights_id() {
        return flights_id;
    }

    public String getLine_id() {
        return line_id;
    }

    public OrderDetailBean getOrder_detail() {
        return order_detail;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_origin() {
        return order_origin;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getOrigin_driver_id() {
        return origin_driver_id;
    }

    public String getPassenger_id() {
        return passenger_id;
    }

    public String getPrice() {
        return price;
    }

    /**
     * May return null; the coupon figure is read through it, as in
     * getPrice_detail().getSale_amount(), which throws a NullPointerException if no price detail
     * was set.
     */
    public PriceDetailBean getPrice_detail() {
        return price_detail;
    }

    public String getTravel_type() {
        return travel_type;
    }

    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }

    public void setAppoint_type(String appoint_type) {
        this.appoint_type = appoint_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public void setCalc_type(String calc_type) {
        this.calc_type = calc_type;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setDispatched_id(String dispatched_id) {
        this.dispatched_id = dispatched_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    /**
     * Stores the bean by reference, so edits to it after the call are visible through
     * getDriver_option.
     */
    public void setDriver_option(DriverOptionBean driver_option) {
        this.driver_option = driver_option;
    }

    public void setFlights_id(String flights_id) {
        this.flights_id = flights_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public void setOrder_detail(OrderDetailBean order_detail) {
        this.order_detail = order_detail;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_origin(String order_origin) {
        this.order_origin = order_origin;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setOrigin_driver_id(String origin_driver_id) {
        this.origin_driver_id = origin_driver_id;
    }

    public void setPassenger_id(String passenger_id) {
        this.passenger_id = passenger_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_detail(PriceDetailBean price_detail) {
        this.price_detail = price_detail;
    }

    public void setTravel_type(String travel_type) {
        this.travel_type = travel_type;
    }


    /**
     * Per-order details: status flags and car data as text, an int count, an untyped
     * pre_count_down and the start and end places.
     */
    public static class OrderDetailBean {
        private String is_mutiple_oncar;
        private String map_load_status;
        private String level;
        private String sure_on_car;
        /**
         * Typed as Object, so it can hold any value or null; callers must check its runtime type
         * before casting.
         */
        private Object pre_count_down;
        private String pre_pay;
        private String days;
        private String sure_on_car_status;
        private String car_NO;
        /**
         * A second driver_id, separate from the top-level OrderResponse driver_id; each one is set
         * on its own.
         */
        private String driver_id;
        /**
         * Int, so it reads 0 when never set, whereas the top-level count is text and reads null.
         */
        private int count;
        private String source_oc_code;
        private String valuate_status;
        /**
         * End place; null until setEnd runs.
         */
        private EndBean end;
        /**
         * Start place; null until setStart runs.
         */
        private StartBean start;

        public String getIs_mutiple_oncar() {
            return is_mutiple_oncar;
        }

        public String getMap_load_status() {
            return map_load_status;
        }

        public String getLevel() {
            return level;
        }

        public String getSure_on_car() {
            return sure_on_car;
        }

        public Object getPre_count_down() {
            return pre_count_down;
        }

        public String getPre_pay() {
            return pre_pay;
        }

        public String getDays() {
            return days;
        }

        public String getSure_on_car_status() {
            return sure_on_car_status;
        }

        public String getCar_NO() {
            return car_NO;
        }

        public String getDriver_id() {
            return driver_id;
        }

        public int getCount() {
            return count;
        }

        public String getSource_oc_code() {
            return source_oc_code;
        }

        public String getValuate_status() {
            return valuate_status;
        }

        public EndBean getEnd() {
            return end;
        }

        public StartBean getStart() {
            return start;
        }


        public void setIs_mutiple_oncar(String is_mutiple_oncar) {
            this.is_mutiple_oncar = is_mutiple_oncar;
        }

        public void setMap_load_status(String map_load_status) {
            this.map_load_status = map_load_status;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setSure_on_car(String sure_on_car) {
            this.sure_on_car = sure_on_car;
        }

        /**
         * Accepts any object with no check, so the stored type depends only on the caller.
         */
        public void setPre_count_down(Object pre_count_down) {
            this.pre_count_down = pre_count_down;
        }

        public void setPre_pay(String pre_pay) {
            this.pre_pay = pre_pay;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public void setSure_on_car_status(String sure_on_car_status) {
            this.sure_on_car_status = sure_on_car_status;
        }

        public void setCar_NO(String car_NO) {
            this.car_NO = car_NO;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setSource_oc_code(String source_oc_code) {
            this.source_oc_code = source_oc_code;
        }

        public void setValuate_status(String valuate_status) {
            this.valuate_status = valuate_status;
        }

        public void setEnd(EndBean end) {
            this.end = end;
        }

        public void setStart(StartBean start) {
            this.start = start;
        }

        /**
         * End place description: address parts and phone as text, plus a LocationBean with
         * coordinates. Unlike StartBean it has no name field.
         */
        public static class EndBean {
            private String province;
            private String city_cn;
            private String need_sms;
            private String address;
            private String city_code;
            private String city;
            private String district;
            private String phone;
            private String street;
            private String lot_code;
            /**
             * Null until setLocation runs, so getLocation().getLat() needs a null check first.
             */
            private LocationBean location;


            public String getProvince() {
                return province;
            }

            public String getCity_cn() {
                return city_cn;
            }

            public String getNeed_sms() {
                return need_sms;
            }

            public String getAddress() {
                return address;
            }

            public String getCity_code() {
                return city_code;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getPhone() {
                return phone;
            }

            public String getStreet() {
                return street;
            }

            public String getLot_code() {
                return lot_code;
            }

            public LocationBean getLocation() {
                return location;
            }


            public void setProvince(String province) {
                this.province = province;
            }

            public void setCity_cn(String city_cn) {
                this.city_cn = city_cn;
            }

            public void setNeed_sms(String need_sms) {
                this.need_sms = need_sms;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCity_code(String city_code) {
                this.city_code = city_code;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            public void setLot_code(String lot_code) {
                this.lot_code = lot_code;
            }

            public void setLocation(LocationBean location) {
                this.location = location;
            }

            /**
             * Coordinates as doubles; both default to 0.0, so an unset location reads as 0,0 and
             * cannot be told apart from a real point at 0,0.
             */
            public static class LocationBean {
                private double lng;
                private double lat;


                public double getLng() {
                    return lng;
                }

                public double getLat() {
                    return lat;
                }


                public void setLng(double lng) {
                    this.lng = lng;
                }

                public void setLat(double lat) {
                    this.lat = lat;
                }
            }
        }

        /**
         * Start place description with the same address fields as EndBean plus name.
         */
        public static class StartBean {
            private String address;
            private String city_cn;
            private String city_code;
            private String city;
            private String district;
            private String province;
            private String phone;
            private String need_sms;
            private String name;
            private String street;
            private String lot_code;
            /**
             * Uses LocationBeanX, a distinct type from EndBean's LocationBean although both hold
             * lng and lat, so a location from one bean cannot be assigned to the other.
             */
            private LocationBeanX location;


            public String getAddress() {
                return address;
            }


            public String getCity_cn() {
                return city_cn;
            }

            public String getCity_code() {
                return city_code;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getProvince() {
                return province;
            }

            public String getPhone() {
                return phone;
            }

            public String getNeed_sms() {
                return need_sms;
            }

            public String getName() {
                return name;
            }

            public String getStreet() {
                return street;
            }

            public String getLot_code() {
                return lot_code;
            }

            public LocationBeanX getLocation() {
                return location;
            }


            public void setAddress(String address) {
                this.address = address;
            }


            public void setCity_cn(String city_cn) {
                this.city_cn = city_cn;
            }

            public void setCity_code(String city_code) {
                this.city_code = city_code;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setNeed_sms(String need_sms) {
                this.need_sms = need_sms;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            public void setLot_code(String lot_code) {
                this.lot_code = lot_code;
            }

            public void setLocation(LocationBeanX location) {
                this.location = location;
            }

            /**
             * Same shape as LocationBean; lng and lat default to 0.0 when never set.
             */
            public static class LocationBeanX {
                private double lng;
                private double lat;


                public double getLng() {
                    return lng;
                }

                public double getLat() {
                    return lat;
                }


                public void setLng(double lng) {
                    this.lng = lng;
                }

                public void setLat(double lat) {
                    this.lat = lat;
                }
            }
        }
    }
}
