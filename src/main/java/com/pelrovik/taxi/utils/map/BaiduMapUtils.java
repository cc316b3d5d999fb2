/*
 * Declares an empty class with no members.
 */
package com.pelrovik.taxi.utils.map;

public class BaiduMapUtils {
}
