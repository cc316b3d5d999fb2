/*
 * Extends Baidu's offline map search record with a sort-letter string, an int progress that starts
 * at 0, and a Flag that starts at NO_STATUS.
 */
package com.dranevo.taxi.model;

import com.baidu.mapapi.map.offline.MKOLSearchRecord;

public class SortModel extends MKOLSearchRecord {

	private String sortLetters;  //显示数据拼音的首字母

	private int progress = 0;
	private Flag flag = Flag.NO_STATUS;

	public Flag getFlag() {
		return flag;
	}

	public int getProgress() {
		return progress;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setFlag(Flag flag) {
		this.flag = flag;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}


	/**
	 * Four states: none, paused, downloading and finished. Nothing here enforces the order of
	 * moves between them.
	 */
	public enum Flag{
		NO_STATUS,
		PAUSE,
		DOWNLOADING,
		FINISH
	}
}
