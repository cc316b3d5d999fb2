/*
 * Response model that pairs a driver id, a driver reward and an assigned driver name with an
 * order_detail describing the cargo and the start and end points. The order detail's start and end
 * fields, and the location fields of the start and end classes here, use types nested in
 * GetOrderReturnResBean, so parsed route data lands in that class's types. Every member is a
 * private field with a plain getter and setter.
 */
package com.dranevo.api.sdk.model.share;

public class GetOrderBackAmtResBean {

    /**
     * order_detail : {"count":1,"start":{"address":"天安赛格大厦","location":{"lng":114.065567,"lat":22.530791},"name":"","need_sms":0},"end":{"address":"华润万家(华盈公寓)","addresssub":"","location":{"lng":114.090927,"lat":22.536464},"name":"","need_sms":0},"volume":2,"weight":2,"is_mutiple_oncar":0}
     * driver_id : 204
     * driver_reward : 15
     */

    private OrderDetailBean order_detail;
    /**
     * driver_id and driver_reward are Strings even though the sample shows plain numbers (204 and
     * 15). Arithmetic on the reward therefore needs parsing first: Integer.parseInt("15") gives
     * 15, while a null or blank value throws NumberFormatException.
     */
    private String driver_id;
    private String driver_reward;
    /**
     * assign_driver_name is not in the sample above and stays null unless it is set.
     */
    private String assign_driver_name;

    public String getAssign_driver_name() {
        return assign_driver_name;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getDriver_reward() {
        return driver_reward;
    }

    public OrderDetailBean getOrder_detail() {
        return order_detail;
    }

    public void setAssign_driver_name(String assign_driver_name) {
        this.assign_driver_name = assign_driver_name;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setDriver_reward(String driver_reward) {
        this.driver_reward = driver_reward;
    }

    public void setOrder_detail(OrderDetailBean order_detail) {
        this.order_detail = order_detail;
    }

    /**
     * Cargo and route summary for the order. count, volume and weight are ints (pallets, cubic
     * volume and tons per the notes), so a fractional amount such as 1.5 tons can't be held; the
     * sample gives count 1, volume 2 and weight 2.
     */
    public static class OrderDetailBean {
        /**
         * 出发地
         */


        private GetOrderReturnResBean.OrderDetailBean.StartBean start;
        /**
         * 目的地
         */
        private GetOrderReturnResBean.OrderDetailBean.EndBean end;
        /**
         * count : 1
         * 托数
         */

        private int count;
        /**
         * 方量
         */
        private int volume;
        /**
         * 吨数
         */
        private int weight;
        /**
         * 是否开启了拼单服务   0：未开启
         */
        private int is_mutiple_oncar;

        public int getCount() {
            return count;
        }

        /**
         * getEnd and getStart use GetOrderReturnResBean's nested types, not the EndBean and
         * StartBean declared below, so an instance of this file's EndBean can't be passed to
         * setEnd.
         */
        public GetOrderReturnResBean.OrderDetailBean.EndBean getEnd() {
            return end;
        }

        /**
         * Going by the field note, 0 means pooling is not enabled, and no value for enabled is
         * named here, so a test for off compares with 0.
         */
        public int getIs_mutiple_oncar() {
            return is_mutiple_oncar;
        }

        public GetOrderReturnResBean.OrderDetailBean.StartBean getStart() {
            return start;
        }

        public int getVolume() {
            return volume;
        }

        public int getWeight() {
            return weight;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setEnd(GetOrderReturnResBean.OrderDetailBean.EndBean end) {
            this.end = end;
        }

        public void setIs_mutiple_oncar(int is_mutiple_oncar) {
            this.is_mutiple_oncar = is_mutiple_oncar;
        }

        public void setStart(GetOrderReturnResBean.OrderDetailBean.StartBean start) {
            this.start = start;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        /**
         * 出发地
         */
        public static class StartBean {
            /**
             * address : 天安赛格大厦
             * location : {"lng":114.065567,"lat":22.530791}
             * name :
             * need_sms : 0
             */

            private String address;
            /**
             * location is typed as GetOrderReturnResBean's LocationBeanX, not the LocationBeanX
             * declared just below, so getLocation returns that other class's type.
             */
            private GetOrderReturnResBean.OrderDetailBean.StartBean.LocationBeanX location;
            private String name;
            /**
             * need_sms is an int flag; the sample gives 0, and no other value is named here.
             */
            private int need_sms;
            /**
             * Only the start point has a phone; EndBean has addresssub instead and no phone.
             */
            private String phone;

            public String getAddress() {
                return address;
            }

            public GetOrderReturnResBean.OrderDetailBean.StartBean.LocationBeanX getLocation() {
                return location;
            }

            public String getName() {
                return name;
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

            public void setLocation(GetOrderReturnResBean.OrderDetailBean.StartBean.LocationBeanX location) {
                this.location = location;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNeed_sms(int need_sms) {
                this.need_sms = need_sms;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            /**
             * Holds lat and lng as doubles in degrees. A missing coordinate reads as 0.0, which is
             * itself a valid point, so it can't signal absence.
             */
            public static class LocationBeanX {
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
         * 目的地
         */
        public static class EndBean {
            /**
             * address : 华润万家(华盈公寓)
             * addresssub :
             * location : {"lng":114.090927,"lat":22.536464}
             * name :
             * need_sms : 0
             */

            private String address;
            /**
             * addresssub is a second address string; it is empty in the sample.
             */
            private String addresssub;
            /**
             * As with the start point, this location field is typed from GetOrderReturnResBean,
             * not from the LocationBean declared below.
             */
            private GetOrderReturnResBean.OrderDetailBean.EndBean.LocationBean location;
            private String name;
            private int need_sms;

            public String getAddress() {
                return address;
            }

            public String getAddresssub() {
                return addresssub;
            }

            public GetOrderReturnResBean.OrderDetailBean.EndBean.LocationBean getLocation() {
                return location;
            }

            public String getName() {
                return name;
            }

            public int getNeed_sms() {
                return need_sms;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAddresssub(String addresssub) {
                this.addresssub = addresssub;
            }

            public void setLocation(GetOrderReturnResBean.OrderDetailBean.EndBean.LocationBean location) {
                this.location = location;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNeed_sms(int need_sms) {
                this.need_sms = need_sms;
            }

            /**
             * Same shape as the start location class, with lat and lng as doubles, but declared
             * separately, so the two types are not interchangeable.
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
