/*
 * Holds one coupon record (expiry text, id, line text, a Metadata block of usage conditions, an
 * integer sum, a tag and a type) with plain getters and setters. It also orders coupons by sum, so
 * a sorted list puts the largest sum first.
 */
package com.dranevo.api.sdk.model.passanger.Return.Coupon;

public class Coupons implements Comparable<Coupons>{

    public String expire_time;
    public int id;
    public String line_cn;
    public Metadata metadata;
    public int sum;
    public String tag;
    public int type;

    public String getExpire_time() {
        return expire_time;
    }

    public int getId() {
        return id;
    }

    public String getLine_CN() {
        return line_cn;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    /**
     * Boxes the int field into an Integer so that compareTo below can call Integer.compareTo on
     * it.
     */
    public Integer getSum() {
        return sum;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLine_CN(String line_cn) {
        this.line_cn = line_cn;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }


    // Sorts coupons by sum, largest first
    @Override
    public int compareTo(Coupons coupons) {
        // The argument's sum is compared against this one's, which reverses natural order. With
        // this sum 5 and the other 10, 10.compareTo(5) is positive, so this coupon sorts after the
        // other; equal sums give 0.
        return coupons.getSum().compareTo(getSum());
    }
}
