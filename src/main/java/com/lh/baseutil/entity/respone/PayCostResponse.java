/*
 * Parcelable holder for a pay-cost summary, so it can be passed between Android components.
 * CREATOR rebuilds an instance through the protected Parcel constructor, which reads the ten
 * strings in the same order that writeToParcel writes them. In this code only times has a setter;
 * the other fields get values only from the Parcel constructor, and the no-argument constructor
 * leaves them null.
 */
package com.lh.baseutil.entity.respone;

import android.os.Parcel;
import android.os.Parcelable;

public class PayCostResponse implements Parcelable {

    private String balance;
    private String cate_name;
    private String order_amt;
    private String id_code;
    private String last_date;
    private String cycle_num;
    private String next_date;
    private String charge_stat;
    private String all_amt;
    private String times;

    /**
     * Required by the Parcelable contract. newArray returns an array of the given size that holds
     * only nulls.
     */
    public static final Creator<PayCostResponse> CREATOR = new PayCostResponse.Creator<PayCostResponse>() {
        @Override
        public PayCostResponse createFromParcel(Parcel in) {
            return new PayCostResponse(in);
        }

        @Override
        public PayCostResponse[] newArray(int size) {
            return new PayCostResponse[size];
        }
    };

    public String getAll_amt() {
        return all_amt;
    }

    public String getBalance() {
        return balance;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getCharge_stat() {
        return charge_stat;
    }

    public String getCycle_num() {
        return cycle_num;
    }

    public String getId_code() {
        return id_code;
    }

    public String getLast_date() {
        return last_date;
    }

    public String getNext_date() {
        return next_date;
    }

    public String getOrder_amt() {
        return order_amt;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format, from id_code first to balance last. Any field that is
     * added, removed or reordered here needs the same change in the Parcel constructor; otherwise
     * every later field is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id_code);
        dest.writeString(this.order_amt);
        dest.writeString(this.cate_name);
        dest.writeString(this.cycle_num);
        dest.writeString(this.times);
        dest.writeString(this.next_date);
        dest.writeString(this.charge_stat);
        dest.writeString(this.all_amt);
        dest.writeString(this.last_date);
        dest.writeString(this.balance);
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them; a string written as null
     * comes back as null.
     */
    protected PayCostResponse(Parcel in) {
        this.id_code = in.readString();
        this.order_amt = in.readString();
        this.cate_name = in.readString();
        this.cycle_num = in.readString();
        this.times = in.readString();
        this.next_date = in.readString();
        this.charge_stat = in.readString();
        this.all_amt = in.readString();
        this.last_date = in.readString();
        this.balance = in.readString();
    }

    /**
     * Leaves every field null, for building the object without a parcel.
     */
    public PayCostResponse() {
    }
}
