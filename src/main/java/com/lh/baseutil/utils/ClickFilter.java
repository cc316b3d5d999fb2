/*
 * Rejects calls that come within an interval of the previous call, using one static timestamp
 * shared by every caller.
 */
package com.lh.baseutil.utils;

/**
 * @describe: 快速点击 util
 */
public class ClickFilter {

  public static final long INTERVAL = 300;

  private static long lastClickTime;

  public static boolean filter() {
    return filter(INTERVAL);
  }

  public static boolean filter(long interval) {
    long time = System.currentTimeMillis();
    if (time - lastClickTime > interval) {
      lastClickTime = time;
      return true;
    }

    // The timestamp moves even on rejection, so taps every 200 ms stay blocked for as long as they
    // continue.
    lastClickTime = time;
    return false;
  }
}
