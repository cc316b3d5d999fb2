/*
 * Wraps an identification result: a success flag, parsed info, a file name and image URLs.
 */
package com.dranevo.taxi.model.response;

import java.io.Serializable;

public class IdentifyResponse implements Serializable {

	/**
	 * info_Positive:json格式的结果
	 * images:驾驶证 缩略图和原图
	 */
	boolean success = true;

	DataPayIdentifyResponse info_Positive;

	String fileName;
	IdentifyImage images;

	/**
	 * success starts as true, so it reads true until setSuccess(false) is called.
	 */
	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * 返回一个DataPayIdentifyResponse 用于解析 各个参数
	 */
	public DataPayIdentifyResponse getInfo_Positive() {
		return info_Positive;
	}

	public void setInfo_Positive(DataPayIdentifyResponse info_Positive) {
		this.info_Positive = info_Positive;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Never returns null: the first call stores a new empty IdentifyImage, and later calls return
	 * that same instance until setImages replaces it.
	 */
	public IdentifyImage getImages() {
		if (images == null) images = new IdentifyImage();
		return images;
	}

	public void setImages(IdentifyImage images) {
		this.images = images;
	}

}
