/*
 * Describes how an order is paid: a gateway string, a user price and two counts as ints, and an
 * optional AAInfo that breaks the amount down by department through a list of Info entries. AAInfo
 * and Info are inner, not static nested, classes, so an AAInfo can only be created from a
 * PayDetail instance, as payDetail.new AAInfo(), and an Info only from an AAInfo. Note that
 * user_price is an int here but a String inside AAInfo.
 */
package com.dranevo.api.sdk.model.official.passanger.Return.OrderList;

import java.util.List;

/**
 * 支付方式
 */

public class PayDetail {
    public int user_price;
    public int aa_users;
    public int aa_departs;
    public String gateway;
    public AAInfo aa_info;

    public AAInfo getAAInfo() {
        return aa_info;
    }

    public void setAAInfo(AAInfo aa_info) {
        this.aa_info = aa_info;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    /**
     * Non-static inner class: each instance keeps a reference to the PayDetail that created it.
     */
    public class AAInfo{
        public List<Info> info;
        public String users;
        public String departs;
        public String user_price;

        /**
         * getList and setList read and write the info field.
         */
        public List<Info> getList() {
            return info;
        }

        public void setList(List<Info> info) {
            this.info = info;
        }

        public String getUsers() {
            return users;
        }

        public void setUsers(String users) {
            this.users = users;
        }

        public String getDeparts() {
            return departs;
        }

        public void setDeparts(String departs) {
            this.departs = departs;
        }

        public String getUser_price() {
            return user_price;
        }

        public void setUser_price(String user_price) {
            this.user_price = user_price;
        }

        /**
         * Inner class of AAInfo; each entry holds one department's price, name and count as
         * strings.
         */
        public class Info{
            public String price;
            public String depart_name;
            public String count;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getDepartName() {
                return depart_name;
            }

            public void setDepartName(String depart_name) {
                this.depart_name = depart_name;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }
}
