/*
 * Holds a driver's profile and licence state: six strings such as name, ID number, phone and
 * plate, three boolean certification flags and four integers. It implements Parcelable so it can
 * pass between Android components; writeToParcel and the Parcel constructor move all thirteen
 * fields in one shared order, and CREATOR rebuilds instances from that stream.
 */
package com.dranevo.taxi.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetPersonalInfoResponse implements Parcelable {

	//司机当前姓名
	private String driver_name;
	//司机当前身份证号
	private String id_card;
	//当前是否在版
	private boolean id_card_cerrified;
	//当前手机号码
	private String telphone;
	//当前的驾驶证
	private boolean driving_license_cerrified;
	//领取驾证的时间
	private String get_driver_license_date;
	//车牌号
	private String car_number;
	//当前汽车行驶证是否在版
	private boolean car_cerrified;
	//网约车驾驶证 是否在板
	private int net_driver_license_status;
	//网约车行驶证 是否在板
	private int net_car_license_status;
	//颜色的标识
	private int vehicle_color_id;
	//颜色的名称
	private String vehicle_color_name;

	//个人信息状态（1在版2过期）
	private int id_card_cerrified_status;

	/**
	 * Field defaults apply here: null strings, false flags and zero integers.
	 */
	public GetPersonalInfoResponse() {
	}

	public String getCar_number() {
		return car_number;
	}

	public String getDriver_name() {
		return driver_name;
	}

	public String getGet_driver_license_date() {
		return get_driver_license_date;
	}

	public String getId_card() {
		return id_card;
	}




	public int getId_card_cerrified_status() {
		return id_card_cerrified_status;
	}

	public int getNet_car_license_status() {
		return net_car_license_status;
	}

	public int getNet_driver_license_status() {
		return net_driver_license_status;
	}

	public String getTelphone() {
		return telphone;
	}

	public int getVehicle_color_id() {
		return vehicle_color_id;
	}

	public String getVehicle_color_name() {
		return vehicle_color_name;
	}

	public boolean isCar_cerrified() {
		return car_cerrified;
	}

	public boolean isDriving_license_cerrified() {
		return driving_license_cerrified;
	}

	public boolean isId_card_cerrified() {
		return id_card_cerrified;
	}

	public void setCar_cerrified(boolean car_cerrified) {
		this.car_cerrified = car_cerrified;
	}

	public void setCar_number(String car_number) {
		this.car_number = car_number;
	}

	public void setDriver_name(String driver_name) {
		this.driver_name = driver_name;
	}



	public void setDriving_license_cerrified(boolean driving_license_cerrified) {
		this.driving_license_cerrified = driving_license_cerrified;
	}

	public void setGet_driver_license_date(String get_driver_license_date) {
		this.get_driver_license_date = get_driver_license_date;
	}

	public void setId_card(String id_card) {
		this.id_card = id_card;
	}

	public void setId_card_cerrified(boolean id_card_cerrified) {
		this.id_card_cerrified = id_card_cerrified;
	}

	public void setId_card_cerrified_status(int id_card_cerrified_status) {
		this.id_card_cerrified_status = id_card_cerrified_status;
	}


	public void setNet_car_license_status(int net_car_license_status) {
		this.net_car_license_status = net_car_license_status;
	}

	public void setNet_driver_license_status(int net_driver_license_status) {
		this.net_driver_license_status = net_driver_license_status;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}

	public void setVehicle_color_id(int vehicle_color_id) {
		this.vehicle_color_id = vehicle_color_id;
	}

	public void setVehicle_color_name(String vehicle_color_name) {
		this.vehicle_color_name = vehicle_color_name;
	}





	///////////////序列化/////////////

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// These writes are the wire format and must stay in the same order as the reads in the
		// Parcel constructor; inserting or moving one write shifts every later read into the wrong
		// field, often with no exception.
		dest.writeString(this.driver_name);
		dest.writeString(this.id_card);
		// Booleans go out as one byte, 1 for true and 0 for false, and the constructor turns any
		// nonzero byte back into true.
		dest.writeByte(this.id_card_cerrified ? (byte) 1 : (byte) 0);
		dest.writeString(this.telphone);
		dest.writeByte(this.driving_license_cerrified ? (byte) 1 : (byte) 0);
		dest.writeString(this.get_driver_license_date);
		dest.writeByte(this.car_cerrified ? (byte) 1 : (byte) 0);
		// car_number is written after car_cerrified even though it is declared first; the reads
		// follow this write order, not the declaration order.
		dest.writeString(this.car_number);

		// A new field is best added at the end, in both this method and the constructor, so the
		// existing sequence stays intact.
		dest.writeInt(this.net_driver_license_status);
		dest.writeInt(this.net_car_license_status);
		dest.writeInt(this.vehicle_color_id);
		dest.writeString(this.vehicle_color_name);
		dest.writeInt(this.id_card_cerrified_status);
	}

	/**
	 * Reads mirror writeToParcel one for one; for example, when id_card_cerrified was written as
	 * true, readByte returns 1 and the comparison with 0 yields true.
	 */
	protected GetPersonalInfoResponse(Parcel in) {
		this.driver_name = in.readString();
		this.id_card = in.readString();
		this.id_card_cerrified = in.readByte() != 0;
		this.telphone = in.readString();
		this.driving_license_cerrified = in.readByte() != 0;
		this.get_driver_license_date = in.readString();
		this.car_cerrified = in.readByte() != 0;
		this.car_number = in.readString();

		this.net_driver_license_status = in.readInt();
		this.net_car_license_status = in.readInt();
		this.vehicle_color_id = in.readInt();
		this.vehicle_color_name = in.readString();
		this.id_card_cerrified_status = in.readInt();
	}

	/**
	 * The platform looks up this static field by name when unparceling; createFromParcel delegates
	 * to the protected constructor, and newArray returns an array of the requested size filled
	 * with nulls.
	 */
	public static final Parcelable.Creator<GetPersonalInfoResponse> CREATOR = new Parcelable.Creator<GetPersonalInfoResponse>() {
		@Override
		public GetPersonalInfoResponse createFromParcel(Parcel source) {
			return new GetPersonalInfoResponse(source);
		}

		@Override
		public GetPersonalInfoResponse[] newArray(int size) {
			return new GetPersonalInfoResponse[size];
		}
	};
}
