/*
 * Holds a service phone, a launch page, a url and a count from a response.
 */
package com.dranevo.api.sdk.model.passanger.Return;

public class LocationInfo {
	public String service_phone;
	public String launch_page;
	public String purl;
	public int pcount;

	/**
	 * Reads pcount; likewise getUrl and setUrl work on purl, so searching by accessor name will
	 * not find the field.
	 */
	public int getCount() {
		return pcount;
	}

	public String getLaunch_page() {
		return launch_page;
	}

	public String getService_phone() {
		return service_phone;
	}

	public String getUrl() {
		return purl;
	}

	public void setCount(int pcount) {
		this.pcount = pcount;
	}

	public void setLaunch_page(String launch_page) {
		this.launch_page = launch_page;
	}

	public void setService_phone(String service_phone) {
		this.service_phone = service_phone;
	}

	public void setUrl(String purl) {
		this.purl = purl;
	}
}
