/*
 * Holds four strings read from an ID card (name, ID number, nation and sex) with plain accessors,
 * and is Serializable so it can travel whole.
 */
package com.dranevo.taxi.model.response;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, changing the fields changes the derived one, and earlier
 * serialized copies can no longer be read.
 */
public class IDCardDataBean implements Serializable {

	/**
	 * driver_name:司机姓名
	 * id_card:身份证号
	 * nation:民族
	 * sex:性别
	 *
	 */

	private String driver_name;
	private String id_card;
	private String nation;
	private String sex;

	public String getDriver_name() {
		return driver_name;
	}

	public String getId_card() {
		return id_card;
	}

	public String getNation() {
		return nation;
	}

	public String getSex() {
		return sex;
	}

	public void setDriver_name(String driver_name) {
		this.driver_name = driver_name;
	}

	public void setId_card(String id_card) {
		this.id_card = id_card;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}
}
