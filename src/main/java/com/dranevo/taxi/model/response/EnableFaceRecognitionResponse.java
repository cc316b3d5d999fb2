/*
 * Carries two integer flags, matched_face and enable_face, whose sample values are 1; accessors
 * read and write them directly.
 */
package com.dranevo.taxi.model.response;

public class EnableFaceRecognitionResponse {

	/**
	 * matched_face : 1
	 * enable_face : 1
	 */

	private int matched_face;
	private int enable_face;

	public int getEnable_face() {
		return enable_face;
	}

	public int getMatched_face() {
		return matched_face;
	}

	public void setEnable_face(int enable_face) {
		this.enable_face = enable_face;
	}

	public void setMatched_face(int matched_face) {
		this.matched_face = matched_face;
	}
}
