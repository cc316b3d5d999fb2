/*
 * Holds a thumbnail URL and a full-image URL; getUrl and setUrl use the raw field, and the
 * thumbnail accessors use the thumbnail field.
 */
package com.dranevo.taxi.model.response;

import java.io.Serializable;

public class IdentifyImage implements Serializable {

	String thumbnail;
	String raw;

	/**
	 * 获取驾驶证的缩略图
	 */
	public String getThumbnailUrl() {
		return thumbnail;
	}

	/**
	 * 获取整个驾驶证的截图
	 */

	public String getUrl() {
		return raw;
	}

	public void setThumbnailUrl(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setUrl(String url) {
		this.raw = url;
	}
}
