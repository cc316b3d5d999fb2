/*
 * Holds a service area's code, name, integer in-city type and in-city phone, and can pass between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle the four
 * fields in one fixed order, and CREATOR rebuilds instances.
 */
package com.dranevo.taxi.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class DriveringServiceLotBean implements Parcelable{

	/**
	 * lot_code : 330200
	 * lot_name : 宁波
	 * incity_type : 1
	 */

	private String lot_code;
	private String lot_name;
	private int incity_type;
	private String incity_phone;

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match the reads in the Parcel constructor; swapping two string writes
		// would silently swap those values on the receiving side.
		dest.writeString(this.lot_code);
		dest.writeString(this.lot_name);
		dest.writeInt(this.incity_type);
		dest.writeString(this.incity_phone);
	}

	public DriveringServiceLotBean() {
	}

	protected DriveringServiceLotBean(Parcel in) {
		this.lot_code = in.readString();
		this.lot_name = in.readString();
		this.incity_type = in.readInt();
		this.incity_phone = in.readString();
	}

	/**
	 * Required by Parcelable: createFromParcel delegates to the protected constructor, and
	 * newArray allocates an array of the given size filled with nulls.
	 */
	public static final Creator<DriveringServiceLotBean> CREATOR = new Creator<DriveringServiceLotBean>() {
		@Override
		public DriveringServiceLotBean createFromParcel(Parcel source) {
			return new DriveringServiceLotBean(source);
		}

		@Override
		public DriveringServiceLotBean[] newArray(int size) {
			return new DriveringServiceLotBean[size];
		}
	};

	public void setIncity_phone(String incity_phone) {
		this.incity_phone = incity_phone;
	}

	public void setIncity_type(int incity_type) {
		this.incity_type = incity_type;
	}

	public void setLot_code(String lot_code) {
		this.lot_code = lot_code;
	}

	public void setLot_name(String lot_name) {
		this.lot_name = lot_name;
	}

	public String getIncity_phone() {
		return incity_phone;
	}

	public int getIncity_type() {
		return incity_type;
	}

	public String getLot_code() {
		return lot_code;
	}

	public String getLot_name() {
		return lot_name;
	}
}
