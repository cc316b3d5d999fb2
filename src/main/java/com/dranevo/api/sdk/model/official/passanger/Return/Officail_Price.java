/*
 * Pairs an integer total price with an OfficialPriceDetail breakdown.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

import com.dranevo.api.sdk.model.official.passanger.Return.OrderList.OfficialPriceDetail;

public class Officail_Price {
	public int price;
	private OfficialPriceDetail price_detail;

	public int getPrice() {
		return price;
	}

	public OfficialPriceDetail getPriceDetail() {
		return price_detail;
	}

	/**
	 * Only setter for price_detail; getPriceDetail returns whatever was passed here, or null
	 * before any call.
	 */
	public void setMinuteprice(OfficialPriceDetail price_detail) {
		this.price_detail = price_detail;
	}

	public void setPrice(int price) {
		this.price = price;
	}
}
