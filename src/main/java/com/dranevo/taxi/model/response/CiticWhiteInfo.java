/*
 * Holds an approval record (its id, state and remark, plus a recommender's phone and name)
 * together with an int status and a message. It implements Parcelable so it can be written into an
 * Android Parcel and rebuilt. writeToParcel and the Parcel constructor must handle the fields in
 * the same order: one int followed by six strings. CREATOR is the entry point the platform uses to
 * rebuild instances and arrays.
 */
package com.dranevo.taxi.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CiticWhiteInfo implements Parcelable {


    private int status;
    private String message;
    private String appro_id;// 审批id
    private String appro_stat;// 审批状态
    private String remark;// 审批信息
    private String to_driver_phone;// 推荐人手机号
    private String to_driver_name;// 推荐人名字

    public String getAppro_id() {
        return appro_id;
    }


    public String getAppro_stat() {
        return appro_stat;
    }

    public String getMessage() {
        return message;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getTo_driver_name() {
        return to_driver_name;
    }

    public String getTo_driver_phone() {
        return to_driver_phone;
    }


    public void setAppro_id(String appro_id) {
        this.appro_id = appro_id;
    }

    public void setAppro_stat(String appro_stat) {
        this.appro_stat = appro_stat;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTo_driver_name(String to_driver_name) {
        this.to_driver_name = to_driver_name;
    }

    public void setTo_driver_phone(String to_driver_phone) {
        this.to_driver_phone = to_driver_phone;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order in the Parcel constructor. Adding, removing or moving
        // a field on one side only shifts every later value onto the wrong field.
        dest.writeInt(this.status);
        dest.writeString(this.message);
        dest.writeString(this.appro_id);
        dest.writeString(this.appro_stat);
        dest.writeString(this.remark);
        dest.writeString(this.to_driver_phone);
        dest.writeString(this.to_driver_name);
    }

    /**
     * Declared explicitly because adding the Parcel constructor removes the implicit no-arg one.
     */
    public CiticWhiteInfo() {
    }

    protected CiticWhiteInfo(Parcel in) {
        this.status = in.readInt();
        this.message = in.readString();
        this.appro_id = in.readString();
        this.appro_stat = in.readString();
        this.remark = in.readString();
        this.to_driver_phone = in.readString();
        this.to_driver_name = in.readString();
    }

    public static final Parcelable.Creator<CiticWhiteInfo> CREATOR = new Parcelable.Creator<CiticWhiteInfo>() {
        @Override
        public CiticWhiteInfo createFromParcel(Parcel source) {
            return new CiticWhiteInfo(source);
        }

        @Override
        public CiticWhiteInfo[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new CiticWhiteInfo[size];
        }
    };
}
