package com.dranevo.androidapi.util;

/**
 * 数值处理
 */
public class DataUtil {

	/**
	 * 四舍五入取整, 如 1234.5 得 1235
	 */
	public static int getIntRoundOff(double value) {
		return (int) Math.round(value);
	}
}
