/*
 * Response model with a reason string and an order_detail. The order_detail holds a start and an
 * end, each made of an address string and a location of lat and lng doubles. StartBean and EndBean
 * have the same shape but use separate location classes, LocationBeanX and LocationBean, so a
 * location of one cannot be assigned to the other's field; copy lat and lng across instead. All
 * fields are private and are matched to JSON keys by field name.
 */
package com.dranevo.api.sdk.model.share;

import java.io.Serializable;

public class GetOrderReturnResBean implements Serializable {
	private String reason;
	private OrderDetailBean order_detail;

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public OrderDetailBean getOrder_detail() {
		return order_detail;
	}

	public void setOrder_detail(OrderDetailBean order_detail) {
		this.order_detail = order_detail;
	}

	/**
	 * Static nested, so GetOrderResBean can extend it and its instances need no enclosing
	 * GetOrderReturnResBean.
	 */
	public static class OrderDetailBean implements Serializable {
		private StartBean start;
		private EndBean end;

		public StartBean getStart() {
			return start;
		}

		public void setStart(StartBean start) {
			this.start = start;
		}

		public EndBean getEnd() {
			return end;
		}

		public void setEnd(EndBean end) {
			this.end = end;
		}

		public static class StartBean implements Serializable {
			private String address;
			private LocationBeanX location;

			public String getAddress() {
				return address;
			}

			public void setAddress(String address) {
				this.address = address;
			}

			public LocationBeanX getLocation() {
				return location;
			}

			public void setLocation(LocationBeanX location) {
				this.location = location;
			}

			/**
			 * Same lat and lng pair as EndBean.LocationBean but a distinct type; values missing
			 * from the JSON stay 0.0.
			 */
			public static class LocationBeanX implements Serializable {
				private double lat;
				private double lng;

				public double getLat() {
					return lat;
				}

				public void setLat(double lat) {
					this.lat = lat;
				}

				public double getLng() {
					return lng;
				}

				public void setLng(double lng) {
					this.lng = lng;
				}
			}
		}

		public static class EndBean implements Serializable {
			private String address;
			private LocationBean location;

			public String getAddress() {
				return address;
			}

			public void setAddress(String address) {
				this.address = address;
			}

			public LocationBean getLocation() {
				return location;
			}

			public void setLocation(LocationBean location) {
				this.location = location;
			}

			public static class LocationBean implements Serializable {
				private double lat;
				private double lng;

				public double getLat() {
					return lat;
				}

				public void setLat(double lat) {
					this.lat = lat;
				}

				public double getLng() {
					return lng;
				}

				public void setLng(double lng) {
					this.lng = lng;
				}
			}
		}
	}
}
