/*
 * Builds a request object made of a uid, a Req part (action, method, oid, token, stage) and an
 * optional Params part (driver id, start adcode, start location, stage). Callers fill a Builder
 * through its chained add methods and then call build. build passes the Builder to the
 * constructor, which copies its values into new Req and Params objects. The one stage value goes
 * into both parts. Params is created only when a start location was added; otherwise getParams
 * returns null.
 */
package com.lh.baseutil.entity;

public class SocRecommendBean {

    private String uid;
    private Req req;
    private Params params;

    /**
     * An instance method, not a constructor, despite its name. It returns a new bean built from a
     * default Builder: method is suggest, stage is 0 and every string is null, so that bean has no
     * params.
     */
    public SocRecommendBean SocRecommendBean() {
        return new SocRecommendBean(new SocRecommendBean.Builder());
    }

    /**
     * Values are copied at call time, so later add calls on the same Builder do not change a bean
     * that is already built.
     */
    public SocRecommendBean(Builder builder) {
        uid = builder.uid;
        // Req receives the Builder's oid and token as they are, so unset ones arrive as null, not
        // as Req's empty-string defaults.
        req = new Req(builder.action, builder.method, builder.oid, builder.token, builder.stage);
        // Without a start location, params stays null, and any driver id and adcode that were set
        // are dropped.
        if (builder.start_location != null) {
            // Copies lat and lng into a fresh LocationBean instead of keeping the Builder's
            // object, so later changes to that object leave this bean unchanged.
            params = new Params(builder.driver_id, builder.start_adcode, new Params.LocationBean(builder.start_location.getLat(), builder.start_location.getLng()), builder.stage);
        }

    }

    public Params getParams() {
        return params;
    }

    public Req getReq() {
        return req;
    }

    public String getUid() {
        return uid;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public void setReq(Req req) {
        this.req = req;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public static class Req {
        /**
         * These defaults apply only with the no-argument constructor; the five-argument one
         * overwrites them all, including with null.
         */
        private String method = req_method_suggest;
        private String oid = "";
        private String token = "";
        private int stage = 0;

        public static final String req_method_suggest = "suggest";//标准
        public static final String req_action_get = "get";//标准
        public static final String req_action_del = "del";//标准
        /**
         * No default, so action is null unless it is set.
         */
        private String action;


        public Req() {
        }

        public Req(String action, String method, String oid, String token, int stage) {
            this.action = action;
            this.method = method;
            this.oid = oid;
            this.token = token;
            this.stage = stage;
        }

        public String getAction() {
            return action;
        }

        public String getMethod() {
            return method;
        }

        public String getOid() {
            return oid;
        }

        public int getStage() {
            return stage;
        }

        public String getToken() {
            return token;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    public static class Params {

        private String driver_id;
        private String start_adcode;
        private LocationBean start_location;
        /**
         * Setting stage here changes only Params; Req keeps its own copy.
         */
        private int stage;


        public Params() {
        }

        public Params(String driver_id, String start_adcode, LocationBean start_location, int stage) {
            this.driver_id = driver_id;
            this.start_adcode = start_adcode;
            this.start_location = start_location;
            this.stage = stage;
        }

        public String getDriver_id() {
            return driver_id;
        }

        public int getStage() {
            return stage;
        }

        public String getStart_adcode() {
            return start_adcode;
        }

        public LocationBean getStart_location() {
            return start_location;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public void setStart_adcode(String start_adcode) {
            this.start_adcode = start_adcode;
        }

        public void setStart_location(LocationBean start_location) {
            this.start_location = start_location;
        }

        public static class LocationBean {

            private double lat;
            private double lng;

            /**
             * There is no no-argument constructor, so a LocationBean always starts with both
             * coordinates.
             */
            public LocationBean(double lat, double lng) {
                this.lat = lat;
                this.lng = lng;
            }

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
     * Each add method stores one value and returns this same Builder, so calls chain, and a
     * repeated call keeps only the last value. build may be called more than once, and each call
     * returns a separate bean.
     */
    public static final class Builder {
        private String uid;
        /**
         * Starts as the suggest constant, so method stays non-null unless addMethod is given null.
         * The other strings start null and stage starts at 0.
         */
        private String method = Req.req_method_suggest;
        private String oid;
        private String token;
        private int stage;
        private String action;
        private String driver_id;
        private String start_adcode;
        private Params.LocationBean start_location;

        public Builder() {
        }

        public Builder addAction(String action) {
            this.action = action;
            return this;
        }

        public Builder addDriver_id(String driver_id) {
            this.driver_id = driver_id;
            return this;
        }

        public Builder addMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder addOid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder addStage(int stage) {
            this.stage = stage;
            return this;
        }

        public Builder addStartLocation(Params.LocationBean start_location) {
            this.start_location = start_location;
            return this;
        }

        public Builder addStart_adcode(String start_adcode) {
            this.start_adcode = start_adcode;
            return this;
        }

        public Builder addToken(String token) {
            this.token = token;
            return this;
        }

        public Builder addUid(String uid) {
            this.uid = uid;
            return this;
        }

        public SocRecommendBean build() {
            return new SocRecommendBean(this);
        }

        public String getDriver_id() {
            return driver_id;
        }

        public String getStart_adcode() {
            return start_adcode;
        }
    }
}
