/*
 * Serializable log upload record with uid, version and data text; encode URL-encodes data in
 * place.
 */
package com.dranevo.api.sdk.model.base;

import java.io.Serializable;

public class Log implements Serializable {
	public String uid;
	public String version;
	public String data;

	/**
	 * 日志内容 URL 编码后上传
	 */
	public void encode() {
		try {
			if (data != null) {
				// Each call encodes again, so calling twice turns every % into %25.
				data = java.net.URLEncoder.encode(data, "UTF-8");
			}
		} catch (java.io.UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
