package com.dorvavio.smartbike;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.cnpc.smartbike";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cnpc";
  public static final int VERSION_CODE = 20190127;
  public static final String VERSION_NAME = "1.1.2";
}
