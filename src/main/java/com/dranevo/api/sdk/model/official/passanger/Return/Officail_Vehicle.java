/*
 * Holds a vehicle list result: a count kept as a String and a list of VehicleList records. count
 * is set independently of list, so nothing keeps it equal to list.size(); callers that want the
 * number of records actually held should use the list itself.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

import java.util.ArrayList;

public class Officail_Vehicle {
	public String count;
	public ArrayList<VehicleList> list;

	public String getCount() {
		return count;
	}

	public ArrayList<VehicleList> getList() {
		return list;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setList(ArrayList<VehicleList> list) {
		this.list = list;
	}

	/**
	 * Non-static inner class, so instances need an enclosing Officail_Vehicle. Every field is a
	 * String, including seat_num, level and create_time, so any numeric or time use needs parsing
	 * by the caller.
	 */
	public class VehicleList {
		public String class_id;
		public String create_time;
		public String level;
		public String otype;
		public String ownner_address;
		public String ownner_name;
		public String ownner_phone;
		public String plate_no;
		public String privates;
		public String seat_num;
		public String status;
		public String tc_id;
		public String vclassname;
		public String vehicle_id;
		public String vehicle_no;
		public String vname;
		public String vtype;
		public String vtypename;

		public String getClass_Id() {
			return class_id;
		}

		public String getCreate_time() {
			return create_time;
		}

		public String getLevel() {
			return level;
		}

		public String getOtype() {
			return otype;
		}

		public String getOwnner_address() {
			return ownner_address;
		}

		public String getOwnner_name() {
			return ownner_name;
		}

		public String getOwnner_phone() {
			return ownner_phone;
		}

		public String getPlate_No() {
			return plate_no;
		}

		public String getPrivates() {
			return privates;
		}

		public String getSeat_Num() {
			return seat_num;
		}

		public String getStatus() {
			return status;
		}

		public String getTc_id() {
			return tc_id;
		}

		public String getVclassname() {
			return vclassname;
		}

		public String getVehicle_Id() {
			return vehicle_id;
		}

		public String getVehicle_No() {
			return vehicle_no;
		}

		public String getVname() {
			return vname;
		}

		public String getVtype() {
			return vtype;
		}

		public String getVtypename() {
			return vtypename;
		}

		/**
		 * privates is the only VehicleList field with a setter; the others are written through
		 * their public fields.
		 */
		public void setPrivates(String privates) {
			this.privates = privates;
		}

	}

}
