/*
 * Holds a full image URL and a thumbnail URL, exposed through getters only.
 */
package com.dranevo.taxi.model.response;

public class ImageUploadResponse {
	/**
	 * 完整的图片URL信息
	 */
	private String raw;
	/**
	 * 缩略图的URL
	 */
	private String thumbnail;

	public String getRaw() {
		return raw;
	}

	public String getThumbnail() {
		return thumbnail;
	}
}
