/*
 * Holds a decoded response with an activity launch icon and a list of activity entries; each entry
 * exposes its poster, popup interval and gateway through its own accessors.
 */
package com.dranevo.api.sdk.model.passanger.Return;

import java.util.List;

public class ActivityContent {
	
	public String activity_lauch_icon;

	public List<Details> list;

	public List<Details> getList() {
		return list;
	}

	public void setList(List<Details> list) {
		this.list = list;
	}

	public class Details {
		public int astatus;
		public String end_time;
		public String gateway;
		public String id;
		public String name;
		public String poster;
		public String start_time;
		public int type;
		public int popup_interval;
		
		public String getPoster(){
			return poster;
		}
		
		/**
		 * Returns popup_interval; start_time and end_time are reached only through the public
		 * fields.
		 */
		public int getTime(){
			return popup_interval;
		}
		public String gatEway(){
			return gateway;
		}
	}

}
