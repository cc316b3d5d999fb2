/*
 * Models a home-screen activity entry: a link, start and end times kept as strings, and a nested
 * ImageBean with two image URLs. Accessors do no parsing, so comparing times is left to callers.
 */
package com.dranevo.taxi.model.response;

/**
 * url	String		Y	活动跳转链接
 * start_time	String	Y	活动开始时间
 * end_time	String	Y	活动结束时间
 * image		Object	Y	图片访问路径
 */

public class HomeActRespone {

	private String url;
	private String start_time;
	private String end_time;
	/**
	 * Null when the reply has no image object; getImage does not create one.
	 */
	private ImageBean image;

	public String getUrl() {
		return url;
	}

	public String getStart_time() {
		return start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public ImageBean getImage() {
		return image;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setImage(ImageBean image) {
		this.image = image;
	}

	/**
	 * Holds one image URL per service kind, fastbus and netcar, and the caller picks which one to
	 * show.
	 */
	public static class ImageBean {
		private String fastbus_url;
		private String netcar_url;

		public String getFastbus_url() {
			return fastbus_url;
		}

		public String getNetcar_url() {
			return netcar_url;
		}

		public void setFastbus_url(String fastbus_url) {
			this.fastbus_url = fastbus_url;
		}

		public void setNetcar_url(String netcar_url) {
			this.netcar_url = netcar_url;
		}
	}
}
