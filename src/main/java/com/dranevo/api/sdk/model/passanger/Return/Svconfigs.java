/*
 * Holds a versioned configuration stamped with a long time_stamp. Its line part lists cities, each
 * listing destination cities with a line id and a service phone. Line, Cities and ToCities are
 * nested non-static classes, so each instance lives inside an enclosing instance of the level
 * above.
 */
package com.dranevo.api.sdk.model.passanger.Return;

import java.util.ArrayList;

public class Svconfigs {
	public int version;
	public long time_stamp;
	public Line line;

	public Line getLine() {
		return line;
	}

	public long getTime_stamp() {
		return time_stamp;
	}

	public int getVersion() {
		return version;
	}

	public void setLine(Line line) {
		this.line = line;
	}

	public void setTime_stamp(long time_stamp) {
		this.time_stamp = time_stamp;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	/**
	 * Package-private, so code outside this package can call getLine but cannot name the Line
	 * type.
	 */
	class Line {
		/**
		 * Line keeps its own versiion, separate from the outer version; nothing here keeps the two
		 * in step.
		 */
		public int versiion;
		public ArrayList<Cities> cities;

		public ArrayList<Cities> getCities() {
			return cities;
		}

		public int getVersiion() {
			return versiion;
		}

		public void setCities(ArrayList<Cities> cities) {
			this.cities = cities;
		}

		public void setVersiion(int versiion) {
			this.versiion = versiion;
		}

		class Cities {
			public String name;
			public ArrayList<ToCities> to_cities;

			public String getName() {
				return name;
			}

			public ArrayList<ToCities> getToCitiesList() {
				return to_cities;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setToCitiesList(ArrayList<ToCities> to_cities) {
				this.to_cities = to_cities;
			}

			class ToCities {
				public String line_id;
				public String name;
				public String service_phone;

				public String getLine_id() {
					return line_id;
				}

				public String getName() {
					return name;
				}

				public String getService_phone() {
					return service_phone;
				}

				public void setLine_id(String line_id) {
					this.line_id = line_id;
				}

				public void setName(String name) {
					this.name = name;
				}

				public void setService_phone(String service_phone) {
					this.service_phone = service_phone;
				}
			}
		}
	}
}
