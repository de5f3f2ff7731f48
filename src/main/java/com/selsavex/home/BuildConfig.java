package com.selsavex.home;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selsavex.home";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 202312061;
  public static final String VERSION_NAME = "2.1.6";
  // Fields from build type: release
  public static final Boolean DEV_MODE = false;
}
