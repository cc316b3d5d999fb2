/*
 * Wraps a VclassInfo record of vehicle class strings; setInFo replaces the whole record, while
 * VclassInfo itself offers only getters.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

public class Official_VclassInfo {
	public VclassInfo info;

	public VclassInfo getInfo() {
		return info;
	}

	public void setInFo(VclassInfo info) {
		this.info = info;
	}

	/**
	 * Non-static inner class needing an enclosing Official_VclassInfo; description has no getter,
	 * and every value, seat_num and level included, is a String.
	 */
	public class VclassInfo {
		public String class_id;
		public String create_time;
		public String description;
		public String level;
		public String seat_num;
		public String tc_id;
		public String vname;
		public String vtype;

		public String getClass_Id() {
			return class_id;
		}

		public String getCreate_time() {
			return create_time;
		}

		public String getLevel() {
			return level;
		}

		public String getSeat_Num() {
			return seat_num;
		}

		public String getTc_id() {
			return tc_id;
		}

		public String getVname() {
			return vname;
		}

		public String getVtype() {
			return vtype;
		}

	}

}
