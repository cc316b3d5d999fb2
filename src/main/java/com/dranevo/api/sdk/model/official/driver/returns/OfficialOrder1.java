/*
 * Holds a dispatched order with a smaller field set than OfficialOrder, and reads its string
 * fields the same way: Integer.parseInt for status, type, price and coupon_meta, and a new Gson
 * for the JSON held in vehicle_detail, price_detail, end_location and pay_detail. Start and end
 * data come from order_detail, which has no setter in this class. Name masking here keeps only the
 * first character and adds no honorific.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

import android.text.TextUtils;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.End;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Locations;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Start;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.google.gson.Gson;

import java.io.Serializable;

public class OfficialOrder1 implements Serializable, Cloneable {
	public static final int CHARTERED = 1;
	/**
	 * isGoods compares getOrder_type against this value.
	 */
	public static final int GOODS = 2;
	// 趟次分配
	public static final int STATUS_ASSIGN = 2;
	public static final int STATUS_REASSIGN = 3;
	// 上车接达中
	public static final int STATUS_ONCAR = 4;
	/**
	 * isNaviPass counts every status above this one as passed.
	 */
	public static final int STATUS_OFFCAR = 10;
	public static final int STATUS_FINISH = 100;
	public static final int STATUS_PASSANGER_CANCEL = 20;
	public static final int STATUS_DRIVER_CANCEL = 21;
	public static final int STATUS_SERVICE_CANCEL = 22;
	public String id;
	public String car_NO;
	public String tc_id;
	public String tc_name;
	public String depart_id;
	public String depart_name;
	public String driver_id;
	public String driver_name;
	public String driver_phone;
	public String car_seats;
	// 紧急订单标志
	public String urgen;

	// 订单创建时间
	public String order_time;
	// 乘客预约出行时间
	public String appoint_time;

	public String dispatch_time;
	// 路单id.
	public String porder_id;
	public String type;
	public String status;
	public String passenger_id;
	public String order_id;
	// 订单状态
	public String order_status;

	// 订单类型 0:拼车, 1:包车, 2:货运
	public String order_type;
	public boolean isFrom = true;

	// 订单状态
	public void setOrderStatus(String order_status) {
		this.order_status = order_status;
	}

	/**
	 * @return 订单状态
	 */
	public int getOrder_status() {
		// Empty or null gives -1, so isNaviPass is false; a non-numeric value throws
		// NumberFormatException.
		if (!TextUtils.isEmpty(order_status)) {
			return Integer.parseInt(order_status);
		}
		return -1;
	}

	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	/**
	 * @return 订单类型 0:拼车, 1:包车, 2:货运
	 */
	public int getOrder_type() {
		// An unset type gives -1, which matches neither CHARTERED nor GOODS.
		if (!TextUtils.isEmpty(order_type)) {
			return Integer.parseInt(order_type);
		}
		return -1;
	}

	public String start_time;
	public String phone;
	public String order_message;
	public String back_telphone;
	// 预约类型
	public String appoint_type;
	public String round_trip;
	public String reason_type;
	public String arrive_time;
	public double miles;
	public String actual_price;
	public String optime;
	// 预计行驶时长
	public String appoint_duration;

	/**
	 * 订单价格
	 */
	public String price;
	// 乘客优惠券id(被使用的优惠券)
	public String coupon_id;
	public String line_id;
	public String vehicle_type_id;
	// 订单支付状态
	public String pay_status;
	public String urge_times;
	public String order_name;
	public String audit_status;
	public String valuate_status;
	public String root_org_id;
	public String is_package;
	// 订单来源
	public String order_origin;
	public String own_expense;
	public String travel_type;
	public String pay_detail;

	/**
	 * A shallow copy through Object.clone that shares order_detail with the original, so
	 * setStartAddress on either one changes both; null if clone throws.
	 */
	public OfficialOrder1 Clone() {
		try {
			return (OfficialOrder1) super.clone();
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Null when order_detail or its end Address is missing.
	 */
	public GpsInfo getEndGps() {
		if (getEnd() != null)
			return getEnd().getLocation();
		else {
			return null;
		}
	}

	public GpsInfo getStartGps() {
		if (getStart() != null)
			return getStart().getLocation();
		else {
			return null;
		}
	}

	public String getStartAddress() {
		if (getStart() != null && getStart().address != null) {
			return getStart().address;
		} else {
			return "";
		}
	}

	public String getEndAddress() {
		if (getEnd() != null && getEnd().address != null) {
			return getEnd().address;
		} else {
			return "";
		}
	}

	// 写入本订单起点的地址(无起点时不改动)
	public void setStartAddress(String address) {
		Locations locations = new Locations();
		locations.start = new Start();
		locations.start.address = address;
		// The new address is written into the shared Address in order_detail; without a start it
		// is not stored anywhere.
		if (getStart() != null) {
			getStart().address = address;
		}
	}

	// 写入本订单终点的地址(无终点时不改动)
	public void setEndAddress(String address) {
		Locations locations = new Locations();
		locations.end = new End();
		locations.end.address = address;
		if (getEnd() != null) {
			getEnd().address = address;
		}
	}

	/**
	 * With mask true the sex field is ignored, unlike OfficialOrder.getStartName.
	 */
	public String getStartName(boolean mask) {
		if (getStart() != null) {
			String name = getStart().name;
			if (!TextUtils.isEmpty(name)) {
				if (!mask) {
					return name;
				} else {
					if (name.length() >= 1) {
						try {
							// Keeps the first character and adds one * per remaining character: a
							// three-character name becomes its first character plus **, and a
							// one-character name comes back unchanged.
							String dst = name.substring(0, 1);
							for (int i = 0; i < name.length() - 1; i++) {
								dst += "*";
							}
							return dst;
						} catch (Exception e) {
							e.printStackTrace();
							return "";
						}
					} else {
						return "";
					}
				}
			} else {
				return "";
			}
		} else {
			return "";
		}
	}

	/**
	 * Same rules as getStartName, applied to the end Address's name.
	 */
	public String getEndName(boolean mask) {
		if (getEnd() != null) {
			String name = getEnd().name;
			if (!TextUtils.isEmpty(name)) {
				if (!mask) {
					return name;
				} else {
					if (name.length() >= 1) {
						try {
							String dst = name.substring(0, 1);
							for (int i = 0; i < name.length() - 1; i++) {
								dst += "*";
							}
							return dst;
						} catch (Exception e) {
							e.printStackTrace();
							return "";
						}
					} else {
						return "";
					}
				}
			} else {
				return "";
			}
		} else {
			return "";
		}
	}

	/**
	 * 订单信息
	 */
	OrderDetail order_detail;
	/**
	 * 预估价格明细
	 */
	String price_detail;
	/**
	 * 车辆信息
	 */
	String vehicle_detail;

	public void setVehicle_detail(String vehicle_detail) {
		this.vehicle_detail = vehicle_detail;
	}

	/**
	 * @return 车辆信息
	 */
	public VehicleDetail getVehicle_detail() {
		if (!TextUtils.isEmpty(vehicle_detail)) {
			// A new Gson parse on each call, so changes to the returned object do not reach the
			// stored string.
			return new Gson().fromJson(vehicle_detail, VehicleDetail.class);
		}

		else
			return null;
	}

	public String getVehicle_details() {
		return vehicle_detail;
	}

	public void setPrice_detail(String price_detail) {
		this.price_detail = price_detail;
	}

	public void setPriceDetail(PriceDetail priceDetail) {
		if (priceDetail != null) {
			// JsonBuild output goes into the string that getPrice_detail parses; null leaves the
			// current value.
			price_detail = new JsonBuild().setModel(priceDetail).getJson2();
		}
	}

	/**
	 * @return 预估价格明细
	 */
	public PriceDetail getPrice_detail() {
		if (!TextUtils.isEmpty(price_detail)) {
			return new Gson().fromJson(price_detail, PriceDetail.class);
		} else {
			return null;
		}
	}

	/**
	 * @return 价格明细
	 */
	public String getPrice_details() {
		return price_detail;
	}

	/**
	 * 预约时间点(hh:mm)
	 */
	public String getHourTime() {

		// Formats appoint_time as hours and minutes through TimeUtil.changeTimeFormat.
		return TimeUtil.changeTimeFormat(getTime(), "HH:mm");
	}

	/**
	 * All start-based accessors go through this method, so they give empty or null when
	 * order_detail is unset.
	 */
	public Address getStart() {
		if (getOrder_detail() != null && getOrder_detail().start != null) {
			return getOrder_detail().start;
		} else {
			return null;
		}
	}

	public Address getEnd() {
		if (getOrder_detail() != null && getOrder_detail().end != null) {
			return getOrder_detail().end;
		} else {
			return null;
		}
	}

	/**
	 * @return 订单信息
	 */
	public OrderDetail getOrder_detail() {
		return order_detail;
	}

	String end_location;

	/**
	 * Reads only the end_location string, not order_detail; it stays null unless that field is
	 * filled, as this class has no setter for it.
	 */
	public GpsInfo getEnd_location() {
		if (!TextUtils.isEmpty(end_location)) {
			return new Gson().fromJson(end_location, GpsInfo.class);
		} else
			return null;
	}

	public String getEnd_locations() {
		return end_location;
	}

	/**
	 * 订单状态是否已越过 STATUS_OFFCAR
	 */
	public boolean isNaviPass() {
		// Cancel codes and STATUS_FINISH give true, and an unset status gives false.
		if (getOrder_status() > STATUS_OFFCAR) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @return 是否是货单
	 */
	public boolean isGoods() {
		return getOrder_type() == GOODS;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * @return 订单价格
	 */
	public int getPrice() {
		// An empty price gives 0; a decimal string throws NumberFormatException.
		if (!TextUtils.isEmpty(price)) {
			return Integer.parseInt(price);
		} else {
			return 0;
		}
	}

	/**
	 * @return 订单时间
	 */
	public String getTime() {
		return appoint_time;
	}

	public void setTime(String time) {
		this.appoint_time = time;
	}

	/**
	 * 原始数据
	 */
	public String jsonData;
	public String cancel_reason;

	/**
	 * An empty value gives 0, not -1 as in getOrder_status.
	 */
	public int getCoupon_meta() {
		String c = "";
		if (!TextUtils.isEmpty(coupon_meta)) {
			c = coupon_meta;
			return Integer.parseInt(c);
		}
		return 0;
	}

	public void setCoupon_meta(String coupon_meta) {
		this.coupon_meta = coupon_meta;
	}

	public String coupon_meta;
}
