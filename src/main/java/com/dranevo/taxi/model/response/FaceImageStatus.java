/*
 * Holds one boolean, exist, defaulting to false, with plain accessors.
 */
package com.dranevo.taxi.model.response;

public class FaceImageStatus {

	/**
	 * exist : false
	 */

	public boolean exist;

	public boolean isExist() {
		return exist;
	}

	public void setExist(boolean exist) {
		this.exist = exist;
	}
}
