/*
 * Carries one integer cancellation price, read and written through getCancelPrice and
 * setCancelPrice.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

public class Offciail_CancelPrice {

	public int price;

	public int getCancelPrice() {
		return price;
	}

	public void setCancelPrice(int price) {
		this.price = price;
	}
}
