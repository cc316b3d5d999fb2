package com.pelrovik.taxi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelrovik.taxi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 20260930;
  public static final String VERSION_NAME = "1.2.28";
  public static final boolean LOG_DEBUG = false;
}
