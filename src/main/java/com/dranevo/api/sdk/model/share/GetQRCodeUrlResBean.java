/*
 * Response model with an int status, a url string and a qr_id string.
 */
package com.dranevo.api.sdk.model.share;

import java.io.Serializable;

public class GetQRCodeUrlResBean implements Serializable {
	public int status;
	public String url;
	public String qr_id;
}
