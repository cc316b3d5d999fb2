/*
 * Prepayment details: price, currency id, body and title text, and a contact phone.
 */
package com.dranevo.api.sdk.model.driver;

public class PrePay {
	public double price;
	public int currency_id;
	public String body;
	public String title;
	public String contact_phone;
}
