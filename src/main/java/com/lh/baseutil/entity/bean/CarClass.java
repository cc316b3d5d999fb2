/*
 * Serializable vehicle class description: a name, an integer level, a type code as text and a seat
 * count.
 */
package com.lh.baseutil.entity.bean;

import java.io.Serializable;

public class CarClass implements Serializable{

	private String car_class_name;

	private int clevel;

	private String ctype;

	/**
	 * Seat count is an int here, unlike the seats string in the driver vehicle record, which is
	 * parsed on read.
	 */
	private int seat_num;

	public String getCar_class_name() {
		return car_class_name;
	}

	public int getClevel() {
		return clevel;
	}

	public String getCtype() {
		return ctype;
	}

	public int getSeat_num() {
		return seat_num;
	}

	public void setCar_class_name(String car_class_name) {
		this.car_class_name = car_class_name;
	}

	public void setClevel(int clevel) {
		this.clevel = clevel;
	}

	public void setCtype(String ctype) {
		this.ctype = ctype;
	}

	public void setSeat_num(int seat_num) {
		this.seat_num = seat_num;
	}
}
