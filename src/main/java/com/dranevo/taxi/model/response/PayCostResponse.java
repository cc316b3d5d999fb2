/*
 * Carries one payment plan's fields as text and implements Parcelable, so an instance can be
 * written to and rebuilt from an Android Parcel. writeToParcel writes the ten strings in a fixed
 * order, and the Parcel constructor reads them back in that same order. CREATOR is the entry point
 * Android uses to rebuild single instances and arrays.
 */
package com.dranevo.taxi.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class PayCostResponse implements Parcelable {

    private String id_code;
    private String order_amt;
    private String cate_name;
    private String cycle_num;
    private String times;
    private String next_date;
    private String charge_stat;
    private String all_amt;
    private String last_date;
    private String balance;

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

    /**
     * times is the only field with a setter; the others change only through the Parcel
     * constructor.
     */
    public void setTimes(String times) {
        this.times = times;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in PayCostResponse(Parcel); swapping or
        // adding a field on one side only shifts every later value into the wrong field.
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
     * No-argument constructor; every field stays null until set.
     */
    public PayCostResponse() {
    }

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
     * Android looks up this public static field by name to rebuild instances, so it must keep the
     * name CREATOR.
     */
    public static final Parcelable.Creator<PayCostResponse> CREATOR = new Parcelable.Creator<PayCostResponse>() {
        @Override
        public PayCostResponse createFromParcel(Parcel source) {
            return new PayCostResponse(source);
        }

        @Override
        public PayCostResponse[] newArray(int size) {
            return new PayCostResponse[size];
        }
    };
}
