/*
 * Declares an empty utility class with no members.
 */
package com.pelrovik.taxi.utils;

public class BaiduMapViewUtil {

}
