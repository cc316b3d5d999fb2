package com.example.Util;

/**
 * The list module's name for the dp/px conversions: dip2px and px2dip are those of
 * com.dranevo.androidapi.util.DensityUtil, inherited.
 */
public class DensityUtil extends com.dranevo.androidapi.util.DensityUtil {
}
