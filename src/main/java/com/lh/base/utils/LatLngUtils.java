/*
 * Declares the LatLngUtils class, which has no members.
 */
package com.lh.base.utils;

public class LatLngUtils {
}
