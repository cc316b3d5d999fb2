/*
 * Describes one element: a count, car and driver identifiers, start and end points typed by nested
 * classes of MyOrderList, and volume and weight figures. Every field is public, so these getters
 * and setters are only one way in. Nothing checks the values or links them across fields.
 */
package com.dranevo.api.sdk.model.passanger.Return;

import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.End;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Start;

public class Elements {

	public int count;
	public String car_NO;
	public String driver_id;

	public Start start;
	public End end;
	public int volume;
	public int weight;

	/**
	 * Stored as an int; this class puts no limit on the values it accepts.
	 */
	public int is_mutiple_oncar;

	public String getCar_NO() {
		return car_NO;
	}

	public int getCount() {
		return count;
	}

	public String getDriver_id() {
		return driver_id;
	}

	public End getEnd() {
		return end;
	}

	public int getIs_mutiple_oncar() {
		return is_mutiple_oncar;
	}

	public Start getStart() {
		return start;
	}

	public int getVolume() {
		return volume;
	}

	public int getWeight() {
		return weight;
	}

	public void setCar_NO(String car_NO) {
		this.car_NO = car_NO;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setDriver_id(String driver_id) {
		this.driver_id = driver_id;
	}

	public void setEnd(End end) {
		this.end = end;
	}

	public void setIs_mutiple_oncar(int is_mutiple_oncar) {
		this.is_mutiple_oncar = is_mutiple_oncar;
	}

	public void setStart(Start start) {
		this.start = start;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

}
