/*
 * Request body for the recommend socket service, built through its Builder and serialized to JSON
 * by field name. The uid sits at the top level, a Req holds action, method, oid, token and stage,
 * and a Params holds the driver, dispatch and line ids. The constructor copies builder values into
 * fresh Req and Params objects, so later Builder changes do not reach a built bean. Req and Params
 * also have no-argument constructors and setters for deserialization or manual editing.
 */
package com.dranevo.taxi.activity.recommend;

public class SocRecommendBean {

    private String uid;
    private Req req;
    private Params params;

    public SocRecommendBean(Builder builder) {
        this.uid = builder.uid;
        // Builder values overwrite every Req default: a builder with no addStage call yields stage
        // 0, not STAGE_DISPATCHED, and an unset oid or token stays null instead of empty.
        this.req = new Req(builder.action, builder.method, builder.oid, builder.token, builder.stage);
        this.params = new Params(builder.driver_id, builder.dispatched_id, builder.line_id);
    }

    /**
     * Declares a return type, so this is an instance method rather than a constructor; it returns
     * a bean from an empty Builder, whose method is "suggest" and whose other values are null or
     * 0.
     */
    public SocRecommendBean SocRecommendBean(){
        return new SocRecommendBean(new Builder());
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

    /**
     * Each add method stores one value and returns the same Builder for chaining; calling one
     * twice keeps the last value, and each build call makes a bean with its own Req and Params.
     */
    public static final class Builder {
        private String uid;
        private String driver_id;
        private String dispatched_id;
        private String line_id;

        /**
         * Default used when addMethod is never called; both RecommendUtils paths set it, to
         * req_method_suggest or a caller-given method.
         */
        private String method = "suggest";
        private String action;
        private String oid;
        private String token;
        private int stage;


        public Builder() {
        }

        public Builder addAction(String action) {
            this.action = action;
            return this;
        }

        public Builder addDispatchedId(String dispatched_id) {
            this.dispatched_id = dispatched_id;
            return this;
        }

        public Builder addDriverId(String driver_id) {
            this.driver_id = driver_id;
            return this;
        }

        public Builder addLineId(String line_id) {
            this.line_id = line_id;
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
    }

    public static class Req {

        /**
         * Method value sent by RecommendUtils subscribe requests and by default cancels; get and
         * del are action values, with del used for cancelling.
         */
        public static final String req_method_suggest = "driver_arrive_suggest";
        public static final String req_action_get = "get";
        public static final String req_action_del = "del";

        /**
         * These initial values apply only through the no-argument constructor, since the
         * five-argument one assigns all five fields.
         */
        private String method = "suggest";
        private String action;
        private String oid = "";
        private String token = "";

        private int stage = RecommendUtils.STAGE_DISPATCHED;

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

        public Req() {

        }

        public Req(String action, String method, String oid, String token, int stage) {
            this.action = action;
            this.method = method;
            this.oid = oid;
            this.token = token;
            this.stage = stage;
        }
    }

    /**
     * Dispatch-specific ids; a cancel request built without them carries a Params whose three
     * fields are null.
     */
    public static class Params {

        private String driver_id;
        private String dispatched_id;
        private String line_id;

        public Params(String driver_id, String dispatched_id, String line_id) {
            this.driver_id = driver_id;
            this.dispatched_id = dispatched_id;
            this.line_id = line_id;
        }

        public String getDispatched_id() {
            return dispatched_id;
        }

        public String getDriver_id() {
            return driver_id;
        }

        public String getLine_id() {
            return line_id;
        }

        public void setDispatched_id(String dispatched_id) {
            this.dispatched_id = dispatched_id;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        public void setLine_id(String line_id) {
            this.line_id = line_id;
        }

        public Params() {

        }
    }


}
