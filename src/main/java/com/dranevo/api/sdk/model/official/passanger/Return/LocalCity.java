/*
 * Holds a two-level city listing: a list of AllCityList groups, each with its own name, pinyin and
 * short pinyin and a nested list of CityList entries carrying the same three strings. The types
 * only store and return references; nothing is sorted, deduplicated or checked, and every list
 * stays null until its setter runs.
 */
package com.dranevo.api.sdk.model.official.passanger.Return;

import java.util.ArrayList;

public class LocalCity {
	ArrayList<AllCityList> allcityList;

	public ArrayList<AllCityList> getAllCityList() {
		return allcityList;
	}

	public void setAllCityList(ArrayList<AllCityList> allcityList) {
		this.allcityList = allcityList;
	}

	/**
	 * Non-static inner class, so each instance needs an enclosing LocalCity and is created as
	 * outer.new AllCityList().
	 */
	public class AllCityList {
		String name;
		String pinyin;
		String shortPinyin;
		ArrayList<CityList> cityList;

		public ArrayList<CityList> getCityList() {
			return cityList;
		}

		public String getName() {
			return name;
		}

		public String getPinyin() {
			return pinyin;
		}

		public String getShortPinyin() {
			return shortPinyin;
		}

		public void setCityList(ArrayList<CityList> cityList) {
			this.cityList = cityList;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setPinyin(String pinyin) {
			this.pinyin = pinyin;
		}

		public void setShortPinyin(String shortPinyin) {
			this.shortPinyin = shortPinyin;
		}

		public class CityList {
			String name;
			String pinyin;
			String shortPinyin;

			public String getName() {
				return name;
			}

			public String getPinyin() {
				return pinyin;
			}

			public String getShortPinyin() {
				return shortPinyin;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setPinyin(String pinyin) {
				this.pinyin = pinyin;
			}

			public void setShortPinyin(String shortPinyin) {
				this.shortPinyin = shortPinyin;
			}

		}
	}
}
